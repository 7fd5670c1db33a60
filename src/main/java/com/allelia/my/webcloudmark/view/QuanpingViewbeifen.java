/*
 * Shows a list of bitmaps one below another, each scaled to the view width, and lets the user drag
 * them with one finger and zoom them with two. setBitmaps sums the scaled heights into viewHeight,
 * which onMeasure reports together with a width taken from the screen. onTouchEvent updates
 * offsetX, offsetY and scale, and onDraw applies them to the canvas, scaling about the last pinch
 * midpoint and then translating, before drawing each bitmap into its slot.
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
import android.widget.ImageView;

import com.allelia.my.webcloudmark.utils.ScreenUtil;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

public class QuanpingViewbeifen extends ImageView {

    private Canvas canvas;

    private Paint textPaint,  redPaint,  greenPaint;

    /**
     * viewWidth is fixed in init; viewHeight starts at the screen height and is replaced by the
     * total scaled image height in setBitmaps.
     */
    private int viewWidth,viewHeight;

    private List<Bitmap> bitmaps=new ArrayList<Bitmap>();

    private Paint bitmapPaint;// 画bitmap的paint

    private Bitmap currentBitmap;
    private Rect srcRect,dstRect;

    private int strokeWidth = 5;// 画笔宽度

    public int selectedIndex=0;

    public float scale = 1f;// 缩放的倍数

    /**
     * lastScale is the base each pinch step multiplies; it is advanced on every two-finger move.
     */
    private float lastScale = 1f;// 上次缩放的大小，默认为1倍

    private float lastSpacing;// 多点触摸的时候，两根手指的上一次距离

    /**
     * Set when the second finger goes down and kept until the next second-finger down.
     */
    private PointF scaleCenter = new PointF(0, 0);// 缩放的中心点

    private PointF tempPoint = new PointF(0, 0);
    // 当前手指触碰的点
    private PointF lastTouch = new PointF(0, 0);
    /**
     * The offsets are applied after the canvas is scaled, so on screen they move the images by
     * offset times scale.
     */
    private float offsetY = 0;
    private float offsetX = 0;
    private OnImageClickListener listener;// 点击事件的接口

    private Matrix imageMatrix;

    private Context context;
    public QuanpingViewbeifen(Context context){
        super(context);
        this.context = context;
        setLayerType(LAYER_TYPE_SOFTWARE, null);

        init();
        initImageMatrix();
    }

    public QuanpingViewbeifen(Context context, AttributeSet attrs){
        super(context, attrs);
        this.context = context;
        setLayerType(LAYER_TYPE_SOFTWARE, null);

        init();
        initImageMatrix();
    }

    public QuanpingViewbeifen(Context context, AttributeSet attrs, int styleId){
        super(context, attrs, styleId);
        this.context = context;
        setLayerType(LAYER_TYPE_SOFTWARE, null);

        init();
        initImageMatrix();
    }

    /**
     * 监听器接口
     *
     */
    public interface OnImageClickListener {
    }

    /**
     * Overloads rather than overrides View.setOnClickListener, because the parameter type is
     * OnImageClickListener.
     */
    public void setOnClickListener(OnImageClickListener listener) {
        this.listener = listener;
    }

    /**
     * 设置imageMatrix初始值
     */
    private void initImageMatrix() {

        imageMatrix = new Matrix();
        //设置ImageView的图片矩阵
        setImageMatrix(imageMatrix);


    }


    /**
     * 设置需要加载的图片
     *
     * @param bitmaps
     */
    public void setBitmaps(List<Bitmap> bitmaps) {
        // Each bitmap adds viewWidth * height / width in integer pixels, the same formula onDraw
        // uses, so the measured height matches the drawn column. Example: viewWidth 1000 and a 500
        // by 750 bitmap add 1500. An empty list gives height 0, and a bitmap of width 0 makes the
        // division throw ArithmeticException.
        this.bitmaps = bitmaps;
        int imagesHeight=0;
        for(Bitmap bitmap:bitmaps){
            imagesHeight=imagesHeight+viewWidth*bitmap.getHeight()/bitmap.getWidth();
        }
        this.viewHeight=imagesHeight;
        // requestLayout makes onMeasure run again with the new viewHeight.
        requestLayout();
        invalidate();
    }

    /**
     * 初始化数据
     */
    public void init() {
        initPaints();

        bitmapPaint=new Paint(Paint.DITHER_FLAG);
        // Screen width less 50 dp, truncated; computed once here and used both for measuring and
        // for the scaled image heights.
        viewWidth = (int) (ScreenUtil.getScreenWidth(context)-ScreenUtil.dp2px(context,50));
        viewHeight = (int) ScreenUtil.getScreenHeight(context);
    }





    /**
     * 初始化画笔
     */
    private void initPaints() {
        redPaint = new Paint();
        redPaint.setStyle(Paint.Style.STROKE);
        redPaint.setStrokeJoin(Paint.Join.ROUND);
        redPaint.setStrokeCap(Paint.Cap.ROUND);
        redPaint.setAntiAlias(true);
        redPaint.setDither(true);
        redPaint.setStrokeWidth(strokeWidth);
        redPaint.setColor(Color.RED);
        
        // 绘制文字的画笔
        textPaint = new Paint();
        textPaint.setStrokeWidth(10);
        textPaint.setTextSize(50);
        textPaint.setColor(Color.RED);
        textPaint.setTextAlign(Paint.Align.LEFT);

        // 绿色描边画笔
        greenPaint = new Paint();
        greenPaint.setStyle(Paint.Style.STROKE);
        greenPaint.setStrokeJoin(Paint.Join.ROUND);
        greenPaint.setStrokeCap(Paint.Cap.ROUND);
        greenPaint.setAntiAlias(true);
        greenPaint.setDither(true);
        greenPaint.setStrokeWidth(strokeWidth);
        greenPaint.setColor(Color.GREEN);
    }

    @Override
    public void onDraw(Canvas canvas) {
        this.canvas=canvas;
        // Scale comes before translate, so the offsets are in scaled units: a 10 pixel drag at
        // scale 2 moves the images 20 pixels.
        canvas.scale(scale,scale, scaleCenter.x,scaleCenter.y);
        Logger.d("移动x"+offsetX+"移动y"+offsetY);
        canvas.translate(offsetX,offsetY);


        // top and bottom walk down the column so each destination rect starts where the previous
        // one ended. Example: viewWidth 1000 with bitmaps of 500x750 and 1000x500 gives rects from
        // 0 to 1500 and from 1500 to 2000.
        int top=0;
        int bottom=0;
        for(Bitmap bitmap:bitmaps) {
            currentBitmap = bitmap;
            srcRect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());

            // 图片按视图宽度等比缩放后依次向下排列
            dstRect = new Rect(0, top, viewWidth,
                    bottom + viewWidth * bitmap.getHeight() / bitmap.getWidth());
            bottom = bottom + viewWidth * bitmap.getHeight() / bitmap.getWidth();
            top = bottom;

            canvas.drawBitmap(bitmap, srcRect, dstRect, bitmapPaint);
        }

    }


    /**
     * 触屏事件
     *
     * @return 是否需要监听下次事件 事实上没有用
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only one or two pointers are handled; with three or more the event is consumed and
        // ignored.
        int pointerCount = event.getPointerCount();
        if(pointerCount==1) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // The down position is the reference the drag thresholds below are measured
                    // from.
                    lastTouch.x = (int) event.getX();
                    lastTouch.y = (int) event.getY();
                    break;
                // An axis is only moved when the finger has gone more than 10 px either way
                // since lastTouch. lastTouch is updated only when that happens, so smaller moves
                // accumulate until they pass the threshold.
                case MotionEvent.ACTION_MOVE:
                    // 移动标记
                    boolean isMove=false;
                    // 移动的距离
                    if (Math.abs((int) event.getX() - lastTouch.x) > 10) {
                        Logger.d("移动中x"+(int) event.getX()+"起始x"+lastTouch.x);
                        offsetX += ((int) event.getX() - lastTouch.x);
                        lastTouch.x = (int) event.getX();
                        isMove=true;
                    }
                    if (Math.abs((int) event.getY() - lastTouch.y) > 10) {
                        Logger.d("移动中y"+(int) event.getY()+"起始y"+lastTouch.y);
                        offsetY += ((int) event.getY() - lastTouch.y);
                        lastTouch.y = (int) event.getY();
                        isMove=true;
                    }
                    invalidate();

                    if (isMove) {
                        invalidate();
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    invalidate();
                    break;
            }
        }else if(pointerCount==2){
            // 多点触摸
            getParent().requestDisallowInterceptTouchEvent(true);//处理手势事件，请不要将手势事件传递随父view
            // Masking off the pointer index lets ACTION_POINTER_DOWN and ACTION_POINTER_UP match
            // whichever finger changed.
            switch (event.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_UP:

                    lastScale = scale;
                    break;
                case MotionEvent.ACTION_POINTER_UP:
                    // The finger that stays down is where the next one-finger drag goes on from.
                    lastTouch.x = (int) event.getX(1 - event.getActionIndex());
                    lastTouch.y = (int) event.getY(1 - event.getActionIndex());
                    break;
                case MotionEvent.ACTION_POINTER_DOWN:
                    // 多点触控的时候，记录手指间距
                    lastSpacing = spacing(event);
                    // 记录触屏中点
                    scaleCenter = midPoint(event);
                    break;
                case MotionEvent.ACTION_MOVE:
                    // 计算拉伸的大小，两指拉伸是在之前拉伸比例的基础上计算的
                    float newSpacing = spacing(event);// 新的间距
                    // Each move multiplies the scale by the spacing ratio since the previous move,
                    // and lastSpacing and lastScale are then advanced, so the steps compound.
                    // Example: lastScale 1.5 and spacing going from 200 to 300 give scale 2.25. No
                    // lower or upper bound is applied.
                    scale = newSpacing / lastSpacing * lastScale;

                    System.out.println("actionmoveaaaaaa"+scale+"====");
                    invalidate();//刷新view
                    System.out.println("actionmove" + scale + "====");
                    lastSpacing = newSpacing;
                    lastScale = scale;
                    System.out.println("actionmove收费的大幅 2===");
                    break;
            }
        }
        // Every event is consumed, so the view keeps receiving the rest of each gesture.
        return true;
    }
    /**
     * 获取中点
     *
     * @param event 触摸事件
     * @return 中轴点坐标
     */
    private PointF midPoint(MotionEvent event) {
        // pivot中轴点
        PointF pivot = new PointF();
        // Uses pointers 0 and 1, so the midpoint is between the first two fingers.
        pivot.x = (event.getX() + event.getX(1)) / 2;
        pivot.y = (event.getY() + event.getY(1)) / 2;
        return pivot;
    }

    /**
     * 获取两根手指距离
     *
     * @param event 触摸的事件
     * @return 两根手指的距离值
     */
    private float spacing(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        float x_1 = event.getX(1);
        float y_1 = event.getY(1);
        // Straight-line distance between pointers 0 and 1; for example (0,0) and (30,40) give 50.
        return (float) Math.sqrt((x - x_1) * (x - x_1) + (y - y_1) * (y - y_1));
    }



    /**
     * 使用根据图片计算出的宽高作为测量结果
     *
     * @param widthMeasureSpec  宽的测量模式
     * @param heightMeasureSpec 高的测量模式
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The measure specs are ignored: the size is always viewWidth by viewHeight, even beyond
        // what the parent offers.
        setMeasuredDimension(viewWidth, viewHeight);
    }

}
