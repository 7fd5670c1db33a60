/*
 * contentView.getContext() must be an Activity, or the cast in the constructor throws
 * ClassCastException. The activity's window must already be attached, because showAtLocation needs
 * the decor view's token.
 */
package com.allelia.my.webcloudmark.view;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

/**
 * 菜单弹出框. Building it also shows it centered over the activity the content view was inflated
 * with.
 */
public class MenuPopupWindow extends PopupWindow {

    public MenuPopupWindow(View contentView, int width, int height, boolean focusable) {
        // Width and height are pixel sizes or LayoutParams constants. With focusable true the
        // popup receives key events, including Back.
        super(contentView, width, height, focusable);
        // The content view is not attached yet and has no window token; the activity's decor view
        // has one.
        showAtLocation(((Activity) contentView.getContext()).getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }
}
