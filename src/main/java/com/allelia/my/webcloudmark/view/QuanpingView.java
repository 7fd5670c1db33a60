/*
 * Full-screen viewer for a vertical stack of bitmaps that can be dragged with one finger and
 * pinch-zoomed with two. setBitmaps sizes the view to the stacked images at viewWidth, the screen
 * width less 50 dp. onDraw scales the canvas by scale about the screen centre, shifts it by
 * offsetX and offsetY, then paints the images top to bottom. onTouchEvent turns single-finger
 * moves into offsets and two-finger moves into scale, and clamps scale to between 0.5 and 2 when a
 * finger lifts. touchMode and the two drag flags are static, so every instance shares them.
 */
package com.allelia.my.webcloudmark.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.allelia.my.webcloudmark.utils.ScreenUtil;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

public class QuanpingView extends ImageView {
    private Context context;
    private Canvas canvas;
    private Bitmap currentBitmap;//当前绘制的bitmap
    private Paint  redPaint,greenPaint, bitmapPaint, textPaint;
    private List<Bitmap> bitmaps = new ArrayList<>();  //bitmap图

    private int strokeWidth = 5;
    private int viewWidth, viewHeight;

    private Rect srcRect,dstRect;
    /**
     * Zoom used by onDraw; it is clamped only on ACTION_UP, so during a pinch it can pass outside
     * 0.5 to 2.
     */
    public float scale=1;
    public int pageIndex =0;
    private float lastScale=1;

    private float lastDistance;
    /**
     * Set to 2 by single-finger events and 1 by two-finger events, before the branches that test
     * it.
     */
    public static int touchMode=0;
    /**
     * Vertical dragging happens when either this or forceVerticalDrag is true.
     */
    public static boolean allowVerticalDrag=true;
    public static boolean forceVerticalDrag=false;

    public QuanpingView(Context context) {
        super(context);
        this.context=context;
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);//禁用硬件加速
        init();
        initMatrix();
    }

    public QuanpingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        init();
        initMatrix();

    }

    public QuanpingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context=context;
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        init();

        initMatrix();
    }

    private OnImageClickListener clickListener;
    public void setOnClickListener(OnImageClickListener listener)
    {
        this.clickListener=listener;

    }
    public interface OnImageClickListener {

    }

    private Matrix matrix;
    //初始化Matrix对象,完成后调用setImageMatrix完成对图片的变换
    private void initMatrix()
    {
        matrix=new Matrix();
        setImageMatrix(matrix);
    }

    public void setBitmaps(List<Bitmap> bitmaps) {
        this.bitmaps = bitmaps;
        int imagesHeight = 0;
        for (Bitmap bitmap : this.bitmaps) {
            imagesHeight += bitmap.getHeight() * viewWidth / bitmap.getWidth();
        }
        // Height is exactly the stacked image heights with no margin: two 1000x2000 bitmaps at
        // viewWidth 1000 give 4000.
        viewHeight = imagesHeight;
        requestLayout();//重新计算位置和大小
        this.invalidate();
    }
    public void init() {

        initPaints();
        bitmapPaint = new Paint(Paint.DITHER_FLAG);
        // Screen width less 50 dp; setBitmaps and onDraw scale every image to this width.
        viewWidth = (int) (ScreenUtil.getScreenWidth(context)- ScreenUtil.dp2px(context,50));
        // Starts at screen height until setBitmaps replaces it with the stacked height.
        viewHeight=(int) ScreenUtil.getScreenHeight(context);

    }

    private void initPaints() {

        redPaint = new Paint();
        redPaint.setStyle(Paint.Style.STROKE);
        redPaint.setStrokeJoin(Paint.Join.ROUND);
        redPaint.setStrokeCap(Paint.Cap.ROUND);
        redPaint.setAntiAlias(true);
        redPaint.setDither(true);//防抖
        redPaint.setStrokeWidth(strokeWidth);
        redPaint.setColor(Color.RED);//设置默认的画笔颜色

        textPaint = new Paint();
        textPaint.setStrokeWidth(10);

        textPaint.setTextSize(50);

        textPaint.setColor(Color.RED);//设置默认的画笔颜色
        textPaint.setTextAlign(Paint.Align.LEFT);

        greenPaint = new Paint();
        greenPaint.setStyle(Paint.Style.STROKE);
        greenPaint.setStrokeJoin(Paint.Join.ROUND);
        greenPaint.setStrokeCap(Paint.Cap.ROUND);
        greenPaint.setAntiAlias(true);
        greenPaint.setDither(true);//防抖
        greenPaint.setStrokeWidth(strokeWidth);
        greenPaint.setColor(Color.GREEN);//设置默认的画笔颜色
    }


    @Override
    public void onDraw(Canvas canvas) {
        this.canvas=canvas;
        // The pivot at screen centre makes zoom grow outward from the middle of the screen rather
        // than the top-left.
        canvas.scale(scale, scale, ScreenUtil.getScreenWidth(context)/2f, ScreenUtil.getScreenHeight(context)/2f);
        // The translate comes after the scale, so offsets are scaled too: an offset of 100 at
        // scale 2 moves the content 200 screen pixels.
        canvas.translate(offsetX,offsetY);
        //绘制顺序按照代码的顺序执行,所以需要最先画的图片最先执行,如果最后执行的话,会盖住其他的view
        int bottom = 0, top = 0;
        int width, height;
        for (Bitmap b : bitmaps) {
            currentBitmap = b;
            width = currentBitmap.getWidth();
            height = currentBitmap.getHeight();
            srcRect = new Rect(0, 0, width, height);
            // Each image starts at the previous bottom, stacked edge to edge with the same integer
            // heights setBitmaps summed.
            dstRect = new Rect(0, top, viewWidth, viewWidth * height / width + bottom);
            bottom = viewWidth * height / width + bottom;
            canvas.drawBitmap(currentBitmap, srcRect, dstRect, bitmapPaint);
            top = bottom;
        }
    }





    private PointF startPoint=new PointF(0,0);
    /**
     * Last finger position, stored as whole pixels; drag deltas are measured from it.
     */
    private PointF lastPoint=new PointF(0,0);  //上一次触摸点的坐标
    private PointF tempPoint=new PointF(0,0);
    private float offsetX=0,offsetY=0;  //拖动的偏移量
    @Override
    public boolean onTouchEvent(MotionEvent event) {

        //识别触摸点数量
        int count = event.getPointerCount();
        if (count == 1) {

            touchMode=2;

            //获取当前触摸动作
            switch (event.getAction()) {

                case MotionEvent.ACTION_DOWN:


                    if (touchMode==2){
                        // Records where the finger landed, so the first move measures from here.
                        lastPoint.x=(int) event.getX();
                        lastPoint.y=(int) event.getY();
                    }

                    return true;
                case MotionEvent.ACTION_UP:
                    Logger.d("抬起时的缩放倍数");
                    if (scale<0.5){  //松开后让缩放倍数回到允许范围
                        scale=0.5f;
                    }

                    if (scale>2){
                        scale=2f;
                    }
                    Logger.d("检查缩放倍数后的"+scale);
                    // Keeps the clamped value as the base for the next pinch.
                    lastScale=scale;
                    invalidate();

                    break;
                case MotionEvent.ACTION_MOVE:
                    if (touchMode==2){
                // Positions are cast to int, so moves under a pixel are ignored; the parent is
                // told not to intercept so it does not take over the horizontal drag.
                if ((int) event.getX()!=lastPoint.x){
                    getParent().requestDisallowInterceptTouchEvent(true);
                    Logger.d("移动中x"+(int) event.getX()+"起始x"+lastPoint.x);
                    offsetX += (int) event.getX()-lastPoint.x;
                    lastPoint.x=(int) event.getX();
                }
                        if (allowVerticalDrag||forceVerticalDrag) {
                            getParent().requestDisallowInterceptTouchEvent(true);
                            if ((int)event.getY()!=lastPoint.y){
                                Logger.d("移动中y"+(int) event.getY()+"起始y"+lastPoint.y);
                                // Adds the raw screen delta, which onDraw then multiplies by
                                // scale.
                                offsetY += (int) event.getY()-lastPoint.y;
                                Logger.d("移动的"+offsetY);
                                lastPoint.y=((int) event.getY());
                            }

                        }

                        invalidate();
                    }
                    break;

            }
        }else if (count==2){
            touchMode=1;
            getParent().requestDisallowInterceptTouchEvent(true);
            switch(event.getAction() & MotionEvent.ACTION_MASK){  //多点用getaction(),只取后8位,去除index,所以需要位与一下
                case MotionEvent.ACTION_POINTER_DOWN:
                    if (touchMode==1)
                    lastDistance=distance(event);
                    break;
                // This branch runs only with two pointers, so 1 minus the action index picks the
                // other one: if index 0 lifts, index 1 stays.
                case MotionEvent.ACTION_POINTER_UP:
                    // The finger that stays down is where the next one-finger drag goes on from.
                    lastPoint.x=(int) event.getX(1-event.getActionIndex());
                    lastPoint.y=(int) event.getY(1-event.getActionIndex());
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (touchMode==1){
                        float currentDist=distance(event);
                        // Ratio of finger distances times the previous scale: going from 200 to
                        // 300 pixels apart at lastScale 1 gives 1.5.
                        scale =(currentDist/lastDistance)*lastScale;
                        invalidate();
                        lastDistance=currentDist;lastScale=scale;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    Logger.d("抬起时的缩放倍数");
                    if (scale<0.5){  //松开后让缩放倍数回到允许范围
                        scale=0.5f;
                    }

                    if (scale>2){
                        scale=2f;
                    }
                    Logger.d("检查缩放倍数后的"+scale);
                    lastScale=scale;
                    invalidate();
                    // Reads the canvas kept by onDraw, so a draw must have happened first; the
                    // view's measured size then becomes that canvas size.
                    viewWidth= canvas.getWidth();
                    viewHeight=canvas.getHeight();
                    requestLayout();
                    break;
            }
        }

        // Every event is consumed, so the parent never receives touches this view saw.
        return true;
    }

    //计算双指的距离
    private float distance(MotionEvent event) {
        float x1=event.getX();
        float y1=event.getY();
        float x2=event.getX(1);
        float y2=event.getY(1);

        return (float) Math.sqrt((x1-x2)*(x1-x2)+(y1-y2)*(y1-y2));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Ignores the parent's measure specs and reports viewWidth by viewHeight as last set.
        setMeasuredDimension(viewWidth, viewHeight);
    }

}
