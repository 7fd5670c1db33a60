/*
 * Draws and animates a two-state toggle: a rounded track whose fill switches between an on and an
 * off colour, and a round thumb that slides between the ends. Layout attributes and, when both on
 * colours are left at their defaults, the theme's primary colours set the look; onSizeChanged
 * turns the size into track and thumb geometry that onDraw reuses. A tap or setOpenedWithAnimation
 * records previousState and currentState and resets colorProgress and slideProgress to 1; each
 * onDraw lowers both by progressStep and redraws until both reach 0, while getThumbOffset reads
 * the state pair to place the thumb. Only the opened flag survives saved instance state.
 */
package com.allelia.my.webcloudmark.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

import com.allelia.my.webcloudmark.R;

public class SwitchView extends View {
    private final Paint paint;

    /**
     * Defaults are the built-in colours, shadow on and closed. currentState and previousState
     * start equal, so the first draw places the thumb at its end position without sliding.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public SwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);

        paint = new Paint();
        trackPath = new Path();
        thumbPath = new Path();
        thumbRect = new RectF();
        hasValidSize = false;

        setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.SwitchView);
        onColor = attributes.getColor(R.styleable.SwitchView_switchOnColor, defaultOnColor);
        onStrokeColor = attributes.getColor(R.styleable.SwitchView_switchOnStrokeColor,
                defaultOnStrokeColor);
        shadowEnabled = attributes.getBoolean(R.styleable.SwitchView_switchShadow, true);
        opened = attributes.getBoolean(R.styleable.SwitchView_switchOpened, false);
        currentState = opened ? STATE_OPEN : STATE_CLOSE;
        previousState = currentState;
        attributes.recycle();

        // Theme colours replace the defaults only when neither attribute changed them; a theme
        // value of 0 keeps the default, and a failing lookup is printed and leaves the colours as
        // they were.
        if (onColor == defaultOnColor && onStrokeColor == defaultOnStrokeColor) {
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    TypedValue colorPrimary = new TypedValue();
                    context.getTheme().resolveAttribute(android.R.attr.colorPrimary, colorPrimary, true);
                    if (colorPrimary.data != 0) {
                        onColor = colorPrimary.data;
                    }

                    TypedValue colorPrimaryDark = new TypedValue();
                    context.getTheme().resolveAttribute(android.R.attr.colorPrimaryDark, colorPrimaryDark, true);
                    if (colorPrimaryDark.data != 0) {
                        onStrokeColor = colorPrimaryDark.data;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    public SwitchView(Context context) {
        this(context, null);
    }
    public void setShadow(boolean shadow) {
        shadowEnabled = shadow;
        invalidate();
    }
    public boolean isOpened() {
        return opened;
    }
    /**
     * Changes state without restarting either progress, so once the animations have finished the
     * next frame draws the end position directly. Asking for the current state does nothing.
     */
    public void setOpened(boolean opened) {
        final int newState = opened ? STATE_OPEN : STATE_CLOSE;
        if (newState != currentState) {
            setState(newState);
        }
    }
    /**
     * The slide always restarts; the colour animation restarts only when the track colour flips,
     * which includes leaving STATE_SCROLLING_RIGHT for open, since onDraw draws that state with
     * off colours. Example: STATE_OPEN to STATE_CLOSE matches the second clause, so colorProgress
     * becomes 1.
     */
    public void setOpenedWithAnimation(boolean opened) {
        final int newState = opened ? STATE_OPEN : STATE_CLOSE;
        if (newState != currentState) {
            if ((newState == STATE_OPEN && (currentState == STATE_CLOSE || currentState == STATE_SCROLLING_RIGHT )) ||
                    (newState == STATE_CLOSE && (currentState == STATE_OPEN || currentState == STATE_SCROLLING_LEFT))) {
                colorProgress = 1f;
            }
            slideProgress = 1f;
            setState(newState);
        }
    }

    /**
     * opened changes only for STATE_OPEN or STATE_CLOSE targets; scrolling states leave it. The
     * state left behind goes to previousState for getThumbOffset, and postInvalidate also works
     * off the UI thread.
     */
    private void setState(int state) {
        if (!opened && state == STATE_OPEN) {
            opened = true;
        } else if (opened && state == STATE_CLOSE) {
            opened = false;
        }
        previousState = currentState;
        currentState = state;
        postInvalidate();
    }
    /**
     * An EXACTLY spec is used as given; otherwise width is 56 dp rounded plus horizontal padding,
     * height is that width times heightRatio plus vertical padding, each capped by an AT_MOST
     * size. Example: density 2, no padding gives 112 by (int)(112 * 0.68) = 76.
     */
    @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width;
        int height;

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        if (widthMode == MeasureSpec.EXACTLY) {
            width = widthSize;
        } else {
            width = (int) (56 * getResources().getDisplayMetrics().density + 0.5f);
            width += getPaddingLeft() + getPaddingRight();
            if (widthMode == MeasureSpec.AT_MOST) {
                width = Math.min(width, widthSize);
            }
        }

        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        if (heightMode == MeasureSpec.EXACTLY) {
            height = heightSize;
        } else {
            height = (int)(width * heightRatio);
            height += getPaddingTop() + getPaddingBottom();
            if (heightMode == MeasureSpec.AT_MOST) {
                height = Math.min(height, heightSize);
            }
        }
        setMeasuredDimension(width, height);
    }
    @Override protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;

        // A view no larger than its padding gets no geometry, and onDraw then draws nothing.
        hasValidSize = viewWidth > getPaddingLeft() + getPaddingRight() &&
                viewHeight > getPaddingTop() + getPaddingBottom();

        if (hasValidSize) {
            int width = viewWidth - getPaddingLeft() - getPaddingRight();
            int height = viewHeight - getPaddingTop() - getPaddingBottom();

            // Fits a box with height over width equal to heightRatio into the content area and
            // centres it: a relatively tall area keeps full width and splits spare height d above
            // and below, otherwise full height is kept and spare width split. Example: a 200 by
            // 100 area gives 136 >= 100, so d = (int)(200 - 147.06) = 52, trimming 26 per side.
            if (width * heightRatio < height) {
                trackStartX = getPaddingLeft();
                trackEndX = viewWidth - getPaddingRight();
                int d = (int)(height - width * heightRatio);
                trackStartY = getPaddingTop() + d / 2;
                trackEndY = getHeight() - getPaddingBottom() - d / 2;
            } else {
                int d = (int)(width - height / heightRatio);
                trackStartX = getPaddingLeft() + d / 2;
                trackEndX = getWidth() - getPaddingRight() - d / 2;
                trackStartY = getPaddingTop();
                trackEndY = getHeight() - getPaddingBottom();
            }

            // whole pixels
            padding = (int)((trackEndY - trackStartY) * TRACK_PADDING_RATIO);
            trackLeft = trackStartX;
            trackTop = trackStartY + padding;
            trackRight = trackEndX;
            trackBottom = trackEndY - padding;

            trackWidth = trackRight - trackLeft;
            trackHeight = trackBottom - trackTop;

            centerX = (trackRight + trackLeft) / 2f;
            centerY = (trackBottom + trackTop) / 2f;

            leftBound = trackLeft;
            topBound = trackTop;
            bottomBound = trackBottom;
            // The thumb is as tall as the track, so at rest it fills the left cap; leftCapRight is
            // its right edge.
            thumbDiameter = trackBottom - trackTop;
            leftCapRight = trackLeft + thumbDiameter;

            // With trackHeight 82 this gives thumbRadius 38.95, thumbOffset 7.79, how far the
            // thumb stretches while sliding, and borderWidth 4.1, the ring between thumb and track
            // edge.
            thumbRadius = (thumbDiameter / 2.0f) * THUMB_RATIO;
            thumbOffset = thumbRadius * MAX_MIDDLE_OFFSET_RATIO;
            borderWidth = (thumbDiameter / 2 - thumbRadius) * 2;

            // leftThumbX and rightThumbX are the thumb's left edge at the closed and open ends;
            // the Mid values lie thumbOffset inward and serve the transitions involving a
            // scrolling state.
            rightThumbX = trackRight - thumbDiameter;
            rightThumbMid = rightThumbX - thumbOffset;
            leftThumbX = trackLeft;
            leftThumbMid = leftThumbX + thumbOffset;

            // Scaling the track by innerScale leaves borderWidth / 2 on each side: 1 - 4.1 / 82 =
            // 0.95 with the numbers above.
            innerScale = 1 - (borderWidth / trackHeight);

            // The first arcTo draws the left half-circle from 90 through 180 to 270 degrees, the
            // second adds a straight top edge and the right half-circle, and close adds the bottom
            // edge.
            trackPath.reset();
            RectF rectF = new RectF();
            rectF.top = trackTop;
            rectF.bottom = trackBottom;
            rectF.left = trackLeft;
            rectF.right = trackLeft + trackHeight;
            trackPath.arcTo(rectF, 90, 180);
            rectF.left = trackRight - trackHeight;
            rectF.right = trackRight;
            trackPath.arcTo(rectF, 270, 180);
            trackPath.close();

            // Only top and bottom last from here; updateThumbPath overwrites left and right on
            // every frame.
            thumbRect.left = leftBound;
            thumbRect.right = leftCapRight;
            thumbRect.top = topBound + borderWidth / 2;
            thumbRect.bottom = bottomBound - borderWidth / 2;

            // Black at the resting thumb's centre fading to transparent at thumbRadius; built once
            // per size change and moved by the canvas translation in onDraw.
            final float cx = (leftCapRight + leftBound) / 2;
            final float cy = (bottomBound + topBound) / 2;
            shadowGradient = new RadialGradient(cx, cy, thumbRadius,
                    Color.BLACK, Color.TRANSPARENT, Shader.TileMode.CLAMP);
        }
    }
    /**
     * Two half-circles joined by straight edges, the right one shifted by thumbOffset * progress:
     * progress 0 gives a circle thumbDiameter - borderWidth wide, 77.9 with the numbers above, and
     * progress 1 stretches it to 85.69.
     */
    private void updateThumbPath(float progress) {
        thumbPath.reset();

        // left
        thumbRect.left = leftBound + borderWidth / 2;
        thumbRect.right = leftCapRight - borderWidth / 2;
        thumbPath.arcTo(thumbRect, 90, 180);

        // right
        thumbRect.left = leftBound + thumbOffset * progress + borderWidth / 2;
        thumbRect.right = leftCapRight + thumbOffset * progress - borderWidth / 2;
        thumbPath.arcTo(thumbRect, 270, 180);
        thumbPath.close();
    }
    /**
     * Horizontal offset of the thumb for the change from the previous to the current state.
     */
    private float getThumbOffset(final float progress) {
        float offset = 0;
        // Different state pairs can share a difference, so some cases also check currentState: -2
        // covers SCROLLING_LEFT to CLOSE and OPEN to SCROLLING_RIGHT, -1 also CLOSE after
        // SCROLLING_RIGHT, 1 also OPEN after SCROLLING_LEFT, and 0 falls to default. Where the
        // thumb moves, progress 1 gives the start position and 0 the end.
        switch (currentState - previousState) {
            case (STATE_CLOSE - STATE_OPEN): {
                // STATE_OPEN -> STATE_CLOSE
                offset = leftThumbX + (rightThumbX - leftThumbX) * progress;
                break;
            }
            case (STATE_CLOSE - STATE_SCROLLING_LEFT): {
                // STATE_SCROLLING_LEFT -> STATE_CLOSE
                if (currentState == STATE_CLOSE) {
                    offset = leftThumbX + (rightThumbMid - leftThumbX) * progress;
                } else if (currentState == STATE_SCROLLING_RIGHT) {
                    offset = leftThumbMid + (rightThumbX - leftThumbMid) * progress;
                }
                break;
            }
            case (STATE_SCROLLING_LEFT - STATE_OPEN): {
                // STATE_OPEN -> STATE_SCROLLING_LEFT
                if (currentState == STATE_SCROLLING_LEFT) {
                    offset = rightThumbMid + (rightThumbX - rightThumbMid) * progress;
                } else if (currentState == STATE_CLOSE) {
                    offset = leftThumbX;
                }
                break;
            }
            case (STATE_SCROLLING_RIGHT - STATE_CLOSE): { // STATE_CLOSE -> STATE_SCROLLING_RIGHT
                if (currentState == STATE_SCROLLING_RIGHT) {
                    offset = leftThumbX;
                } else if (currentState == STATE_OPEN) {
                    offset = rightThumbX - (rightThumbX - rightThumbMid) * progress;
                }
                break;
            }
            case (STATE_OPEN - STATE_SCROLLING_RIGHT): { // STATE_SCROLLING_RIGHT -> STATE_OPEN
                if (currentState == STATE_OPEN) {
                    offset = rightThumbX - (rightThumbX - leftThumbX) * progress;
                } else if (currentState == STATE_OPEN) {
                    offset = rightThumbMid - (rightThumbMid - leftThumbX) * progress;
                }
                break;
            }
            case (STATE_OPEN - STATE_CLOSE): { // STATE_CLOSE -> STATE_OPEN
                offset = rightThumbX - (rightThumbX - leftThumbX) * progress;
                break;
            }
            default: {
                if (currentState == STATE_CLOSE) {
                    offset = leftThumbX;
                } else if (currentState == STATE_OPEN) {
                    offset = rightThumbX;
                }
                break;
            }
        }
        // Made relative to the closed position because the thumb path is built at leftBound, which
        // equals leftThumbX.
        offset -= leftThumbX;
        return offset;
    }
    @Override protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if(!hasValidSize) {
            return;
        }

        paint.setAntiAlias(true);
        // Follows currentState, not the field, counting STATE_SCROLLING_LEFT as on; after a tap
        // currentState is already final, so the track colour switches on the first frame and only
        // the overlay and thumb animate.
        final boolean opened = currentState == STATE_OPEN || currentState == STATE_SCROLLING_LEFT;

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(opened ? onColor : offColor);
        canvas.drawPath(trackPath, paint);

        // Lowered before drawing, so an animation started at 1 lasts about ten frames and its
        // first frame already uses 0.9.
        colorProgress -= progressStep;
        if (colorProgress <= 0) {
            colorProgress = 0;
        }

        slideProgress -= progressStep;
        if (slideProgress <= 0) {
            slideProgress = 0;
        }

        // AccelerateInterpolator(2f) raises the progress to the fourth power: 0.9 maps to about
        // 0.66 and 0.5 to 0.0625, so most movement happens in the first frames.
        final float colorV = interpolator.getInterpolation(colorProgress);
        final float slideV = interpolator.getInterpolation(slideProgress);

        // The white overlay shrinks from innerScale to 0 toward a pivot moving right of centre
        // while turning on, revealing onColor, and grows back while turning off; settled, it is
        // innerScale when off and 0 when on.
        final float s = innerScale * (opened ? colorV : (1 - colorV));
        final float tx = (opened ? (1 - colorV) : colorV) * (trackRight - centerX - thumbRadius);
        canvas.save();
        canvas.scale(s, s, tx + centerX, centerY);

        paint.setColor(Color.WHITE);
        canvas.drawPath(trackPath, paint);

        canvas.restore();

        canvas.save();
        // The thumb moves to this frame's horizontal position and down by padding; path progress
        // is reversed only if currentState is a scrolling state, which a tap passes through before
        // any draw.
        canvas.translate(getThumbOffset(slideV), padding);

        final boolean releasedState = (currentState == STATE_SCROLLING_RIGHT || currentState == STATE_SCROLLING_LEFT);
        final float progress = releasedState ? (1f - slideV) : slideV;
        updateThumbPath(progress);

        // Drawn before the canvas moves back up by padding, so the shadow sits lower than the
        // white thumb and shows beneath it; clearing the shader keeps later fills plain.
        if (shadowEnabled) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(0xFF333333);
            paint.setShader(shadowGradient);
            canvas.drawPath(thumbPath, paint);
            paint.setShader(null);
        }
        canvas.translate(0, -padding);

        // The white thumb is drawn at THUMB_SCALE and outlined with a stroke half the border width
        // in the on or off stroke colour.
        canvas.scale(THUMB_SCALE, THUMB_SCALE, thumbDiameter / 2, thumbDiameter / 2);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        canvas.drawPath(thumbPath, paint);

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(borderWidth * .5f);
        paint.setColor(opened ? onStrokeColor : offStrokeColor);
        canvas.drawPath(thumbPath, paint);
        canvas.restore();

        // paint is shared by every draw; resetting drops the stroke settings, and anti-aliasing is
        // set again at the top.
        paint.reset();

        // Redrawing until both progresses reach 0 drives the animation without a separate
        // animator.
        if (colorProgress > 0 || slideProgress > 0) { // loop if necessary
            invalidate();
        }
    }

    /**
     * Taps are accepted only in OPEN or CLOSE once one of the animations has finished. ACTION_DOWN
     * returns true so that ACTION_UP is delivered. stateListener is called only once one is set.
     */
    @Override public boolean onTouchEvent(MotionEvent event) {
        // taps are handled only in a settled state
        if ((currentState == STATE_OPEN || currentState == STATE_CLOSE) &&
                colorProgress * slideProgress == 0) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    return true;
                case MotionEvent.ACTION_UP:
                    // Passing through the scrolling state leaves previousState at
                    // STATE_SCROLLING_RIGHT or STATE_SCROLLING_LEFT, which getThumbOffset reads
                    // for the slide. setOpenedWithAnimation sets opened before stateListener is
                    // told, so isOpened already returns the new value there.
                    previousState = currentState;
                    slideProgress = 1f;
                    if (currentState == STATE_CLOSE) {
                        setState(STATE_SCROLLING_RIGHT);
                        setOpenedWithAnimation(true);
                        if (stateListener != null) {
                            stateListener.toggleToOn(this);
                        }
                    } else if (currentState == STATE_OPEN) {
                        setState(STATE_SCROLLING_LEFT);
                        setOpenedWithAnimation(false);
                        if (stateListener != null) {
                            stateListener.toggleToOff(this);
                        }
                    }
                    // Called directly here; the accepted ACTION_DOWN returned before reaching
                    // super.onTouchEvent.
                    if (clickListener != null) {
                        clickListener.onClick(this);
                    }
                    break;
                default:
                    break;
            }
        }
        // Every event except an accepted ACTION_DOWN also reaches the default View handling.
        return super.onTouchEvent(event);
    }

    /**
     * Kept so the tap handler can call it itself; super also makes the view clickable.
     */
    @Override public void setOnClickListener(OnClickListener l) {
        super.setOnClickListener(l);
        clickListener = l;
    }
    /**
     * Because null throws, a set stateListener can be replaced but never cleared.
     */
    public void setOnStateChangedListener(OnStateChangedListener listener) {
        if (listener == null) {
            throw new IllegalArgumentException("empty listener");
        }
        stateListener = listener;
    }
    /**
     * Only opened is saved, so a restored view comes back settled in STATE_OPEN or STATE_CLOSE.
     */
    @Override public Parcelable onSaveInstanceState() {
        final Parcelable superState = super.onSaveInstanceState();
        final SavedState savedState = new SavedState(superState);
        savedState.opened = this.opened;
        return savedState;
    }
    /**
     * state must be the SavedState this view produced, or the cast throws ClassCastException;
     * previousState and both progresses are left unchanged.
     */
    @Override public void onRestoreInstanceState(Parcelable state) {
        final SavedState savedState = (SavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());
        this.opened = savedState.opened;
        this.currentState = opened ? STATE_OPEN : STATE_CLOSE;
        invalidate();
    }
    static final class SavedState extends BaseSavedState {
        private boolean opened;
        SavedState(Parcelable superState) {
            super(superState);
        }
        /**
         * Reads in the order writeToParcel wrote: superclass state first, then opened as 1 or 0.
         */
        private SavedState(Parcel in) {
            super(in);
            opened = in.readInt() == 1;
        }
        public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.Creator<SavedState>() {
            @Override public SavedState createFromParcel(Parcel in) {
                return new SavedState(in);
            }
            @Override public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
        @Override public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(opened ? 1 : 0);
        }
    }
    /**
     * getThumbOffset switches on currentState - previousState, so changing any value changes which
     * transitions share a difference.
     */
    private static final int STATE_CLOSE             = 1;
    private static final int STATE_SCROLLING_RIGHT   = 2;
    private static final int STATE_SCROLLING_LEFT    = 3;
    private static final int STATE_OPEN              = 4;
    /**
     * heightRatio is track height over width; progressStep is what each frame takes off both
     * progresses.
     */
    private final float heightRatio = 0.68f;
    private final float progressStep = 0.1f;
    /**
     * TRACK_PADDING_RATIO insets the track vertically, THUMB_RATIO sizes the thumb within the
     * track height, and MAX_MIDDLE_OFFSET_RATIO is the share of thumbRadius the thumb stretches
     * while sliding.
     */
    private static final float TRACK_PADDING_RATIO = 0.09f;
    private static final float THUMB_SCALE = 0.98f;
    private static final float THUMB_RATIO = 0.95f;
    private static final float MAX_MIDDLE_OFFSET_RATIO = 0.2f;
    /**
     * The constructor compares the on colours to these defaults to decide whether theme colours
     * replace them.
     */
    private final int defaultOnColor = 0xFF4BD763;
    private final int defaultOnStrokeColor = 0xFF3AC652;
    private final int offColor = 0xFFE3E3E3;
    private final int offStrokeColor = 0xFFBFBFBF;
    private final AccelerateInterpolator interpolator = new AccelerateInterpolator(2f);
    /**
     * Set only in onSizeChanged, and only when the size is valid.
     */
    private float leftBound;
    private float bottomBound;
    private float thumbDiameter;
    private float thumbRadius;
    private float thumbOffset;
    private float leftThumbMid;
    private float rightThumbMid;
    private float leftThumbX;
    private float rightThumbX;
    private float leftCapRight;
    private float borderWidth;
    private float topBound;
    private float trackLeft;
    private float trackTop;
    private float trackRight;
    private float trackBottom;
    private int trackStartX;
    private int trackEndX;
    private int trackStartY;
    private int trackEndY;
    private float centerX;
    private float centerY;
    private float trackWidth;
    private float trackHeight;
    private float innerScale;
    private int viewWidth;
    private int viewHeight;
    private float padding;
    private boolean shadowEnabled;
    /**
     * slideProgress and colorProgress run from 1 down to 0 during an animation; 0 means finished.
     */
    private float slideProgress;
    private int currentState;
    private int previousState;
    private float colorProgress;
    private Path trackPath;
    private Path thumbPath;
    private RectF thumbRect;
    private RadialGradient shadowGradient;
    private OnClickListener clickListener;
    private OnStateChangedListener stateListener;
    private boolean opened;
    private int onColor;
    private int onStrokeColor;
    private boolean hasValidSize;
    public interface OnStateChangedListener {
        void toggleToOn(SwitchView view);
        void toggleToOff(SwitchView view);
    }
}
