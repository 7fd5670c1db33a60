package com.allelia.my.webcloudmark;

/**
 * Attribute arrays that the custom views read with obtainStyledAttributes.
 */
public final class StyleableAttrs {

    public static final class ViewStyleables {
        /** 0 shadow, 1 on colour, 2 on stroke colour, 3 opened. */
        public static final int[] SwitchView = R.styleable.SwitchView;
    }
}
