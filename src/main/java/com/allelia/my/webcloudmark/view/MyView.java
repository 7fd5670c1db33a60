/*
 * Marking canvas that stacks a list of bitmaps vertically at screen width and draws boxes, score
 * text, circles and straight lines over them, with pinch zoom. Callers feed it through setBitmaps,
 * setReactCoordinates and setScores or setScrore. onDraw scales the canvas by scaleFactor, then
 * paints the bitmaps first, followed by boxes, circles, scores and lines. onTouchEvent reads the
 * static mode: 3 selects the box under the finger and reports its index, 2 adds a circle, and 1
 * drags a line, while two fingers change scaleFactor. New shapes store touch points divided by
 * scaleFactor, so they share the unscaled units of the boxes.
 */
package com.allelia.my.webcloudmark.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.allelia.my.webcloudmark.utils.ScreenUtil;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

//包含一个Bitmap对象，    绘制的作业图片
public class MyView extends ImageView {
    private Context context;
    private Canvas canvas;
    private Bitmap currentBitmap;//当前绘制的bitmap
    private Paint linePaint, rectPaint, bitmapPaint, textPaint;
    private Path path;
    private Line movingLine;  //移动中的线条
    private List<Line> lines = new ArrayList<>(); //存储绘制完成的线条
    private List<Bitmap> bitmaps = new ArrayList<>();
    private List<FloatRect> rects = new ArrayList<>();
    private List<Circle> circles=new ArrayList<>();
    private List<TextPoint> textPoints = new ArrayList<>();
    /**
     * Matched to textPoints by index: drawScores reads textPoints.get(i) for every score, so
     * textPoints needs at least as many entries.
     */
    public List<String> scores = new ArrayList<>();
    /**
     * Top edge of each box, rebuilt on every setReactCoordinates call.
     */
    private List<Float> heights = new ArrayList<>();
    private int strokeWidth = 5;
    private int viewWidth, viewHeight;
    private int startX,startY,currentX, currentY; //线条的起点和当前终点坐标
    /**
     * Box drawn with the red paint and the one setScrore writes; 0 until a tap selects another.
     */
    public int selectedIndex = 0;
    private Rect srcRect,dstRect;
    /**
     * Zoom applied in onDraw about the origin; the hit test multiplies box edges by it and new
     * shapes divide touch points by it.
     */
    public float scaleFactor=1;
    /**
     * Scale reached at the previous pinch step; the next factor is built on it.
     */
    private float lastScale=1;
    private float lastDistance;
    /**
     * Static, so one value is shared by every MyView; onTouchEvent handles 1 as lines, 2 as
     * circles and 3 as box selection.
     */
    public static int mode=3;// 可选模式
    public float totalScale=1;//图片的缩放倍数
    public MyView(Context context) {
        super(context);
        this.context=context;
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);//禁用硬件加速
        initView();
        initMatrix();
    }

    public MyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        initView();
        initMatrix();

    }

    public MyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context=context;
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        initView();

        initMatrix();
    }

    private RectClickListener rectClickListener;
    /**
     * Overload taking a RectClickListener, separate from View's own setOnClickListener.
     * ACTION_DOWN in mode 3 calls this listener without a null check, so it must be set before a
     * box can be tapped.
     */
    public void setOnClickListener(RectClickListener listener)
    {
        this.rectClickListener=listener;

    }
    public interface RectClickListener{
        void onRectClick(int location);
    }

    private Matrix matrix;
    //初始化Matrix对象,完成后调用setImageMatrix完成对图片的变换
    private void initMatrix()
    {
        matrix=new Matrix();
        setImageMatrix(matrix);
    }

    public void setScrore(String score) {
        // Needs scores.size() > selectedIndex, or set throws IndexOutOfBoundsException.
        // A float -1 written as text, "-1.0", is kept as "-1", the mark of an unscored box.
        scores.set(selectedIndex,score.equals("-1.0") ? "-1" : score);
        invalidate();
    }


    public List<String> getScores() {
        return scores;
    }

    public void setScores(List<String> scores) {
        this.scores = scores;
    }

    public String getScore(int i) {
        return scores.get(i);
    }

    /**
     * Replaces the box list but appends to textPoints, which only clear() empties. Each score is
     * anchored 80 right of and 90 below its box's top-left corner, so a box at (100, 400) puts its
     * score at (180, 490).
     */
    public void setReactCoordinates(List<FloatRect> rects) {
        this.rects = rects;
        heights=new ArrayList<>();
        for (int i = 0; i < this.rects.size(); i++) {  //保存每个矩形框的顶部坐标
            FloatRect rect = this.rects.get(i);
            heights.add(rect.getTop());
            TextPoint textPoint = new TextPoint(rect.getLeft() + 80, rect.getTop() + 90);
            textPoints.add(textPoint);
        }

        invalidate();
    }
    public List<Float> getHeights() {
        return heights;
    }

    public void setBitmaps(List<Bitmap> bitmaps) {
        this.bitmaps = bitmaps;
        int imagesHeight = 0;
        for (Bitmap bitmap : this.bitmaps) {
            // Each bitmap is scaled to viewWidth keeping its aspect, with the multiplication done
            // first in int math: a 1000x2000 bitmap at width 1080 adds 2000*1080/1000 = 2160.
            imagesHeight += bitmap.getHeight() * viewWidth / bitmap.getWidth();
        }
        // Leaves 200 dp below the last image; onMeasure reports this height, which is why
        // requestLayout follows.
        viewHeight = (int) (imagesHeight+ ScreenUtil.dp2px(context,200));
        requestLayout();//重新计算位置和大小
        this.invalidate();
    }
    public void initView() {

        initPaints();
        bitmapPaint = new Paint(Paint.DITHER_FLAG);
        // Set in the constructors before any setBitmaps call can use it for the scaled heights.
        viewWidth = (int) ScreenUtil.getScreenWidth(context);
    }

    private void initPaints() {

        linePaint = new Paint();
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeJoin(Paint.Join.ROUND);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setAntiAlias(true);
        linePaint.setDither(true);//防抖
        linePaint.setStrokeWidth(strokeWidth);
        linePaint.setColor(Color.RED);//设置默认的画笔颜色

        textPaint = new Paint();
        textPaint.setStrokeWidth(10);

        textPaint.setTextSize(50);

        textPaint.setColor(Color.RED);//设置默认的画笔颜色
        textPaint.setTextAlign(Paint.Align.LEFT);

        rectPaint = new Paint();
        rectPaint.setStyle(Paint.Style.STROKE);
        rectPaint.setStrokeJoin(Paint.Join.ROUND);
        rectPaint.setStrokeCap(Paint.Cap.ROUND);
        rectPaint.setAntiAlias(true);
        rectPaint.setDither(true);//防抖
        rectPaint.setStrokeWidth(strokeWidth);
        rectPaint.setColor(Color.GREEN);//设置默认的画笔颜色
    }


    @Override
    public void onDraw(Canvas canvas) {
        this.canvas=canvas;
        // Pivot at 0,0, so every drawn coordinate is multiplied by scaleFactor, matching the hit
        // test in onTouchEvent.
        canvas.scale(scaleFactor,scaleFactor, 0, 0);
        //绘制顺序按照代码的顺序执行,所以需要最先画的图片最先执行,如果最后执行的话,会盖住其他的view
        int bottom = 0, top = 0;
        int width, height;
        for (Bitmap b : bitmaps) {
            currentBitmap=b;
            width = currentBitmap.getWidth();
            height = currentBitmap.getHeight();
            srcRect = new Rect(0, 0, width, height);
            // Each image starts at the previous one's bottom, so images sit edge to edge with the
            // same integer heights that setBitmaps summed.
            dstRect = new Rect(0, top, viewWidth, viewWidth * height / width + bottom);
            bottom = viewWidth * height / width + bottom;
            canvas.drawBitmap(currentBitmap,srcRect,dstRect,bitmapPaint);
            top=bottom;
        }
        // Later draws land on top, so boxes, circles, scores and lines stay visible over the
        // images.
        drawRects(canvas);
        drawCircles(canvas);
        drawScores(canvas);
        drawLines(canvas);
        if (path!=null)
        canvas.drawPath(path, linePaint);
    }



    private void drawLines(Canvas canvas) {
        if (lines.size()>0) {
            for (Line line : lines) {
                Logger.d("画了存储的一条线"+lines.size());
                canvas.drawLine(line.startX, line.startY, line.endX, line.endY, linePaint);
            }
        }
        if (movingLine!=null) {
            Logger.d("画了移动中的一条线");
            canvas.drawLine(movingLine.startX, movingLine.startY, movingLine.endX, movingLine.endY, linePaint);
        }
    }

    private void drawScores(Canvas canvas) {
        for (int i = 0; i < scores.size(); i++) {
            TextPoint textPoint = textPoints.get(i);
            // Both spellings of -1 hide the score, so an unscored box shows no text.
            if (!scores.get(i).equals("-1")&&!scores.get(i).equals("-1.0")){
                canvas.drawText(scores.get(i), textPoint.getX(), textPoint.getY(), textPaint);
            }
        }
    }

    private void drawRects(Canvas canvas) {
        for (int i = 0; i < rects.size(); i++) {
            FloatRect rect = rects.get(i);
            // The selected box uses the red line paint; all others use the green box paint.
            if (i == selectedIndex) {
                canvas.drawRect(rect.left, rect.top, rect.right, rect.bottom, linePaint);
            } else {
                canvas.drawRect(rect.left, rect.top, rect.right, rect.bottom, rectPaint);
            }
        }
    }
    private void drawCircles(Canvas canvas)
    {
        for (Circle circle:circles) {
            Logger.d("画圈了"+circle.x+"    "+circle.y);
            // Radius 50 in canvas units, so it appears as 50*scaleFactor on screen.
            canvas.drawCircle(circle.x,circle.y,50,linePaint);
        }
    }
    /**
     * Resets scores, boxes, text anchors and bitmaps; lines, circles, heights and viewHeight keep
     * their values.
     */
    public void clear() {
        scores = new ArrayList<>();
        rects = new ArrayList<>();
        textPoints = new ArrayList<>();
        bitmaps=new ArrayList<>();
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        //识别触摸点数量
        int count = event.getPointerCount();
        if (count == 1) {
            int eventX = (int) event.getX();
            int eventY = (int) event.getY();
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                
                    if (mode == 3) {

                        int i = 0;
                        for (i = 0; i < rects.size(); i++) {
                            FloatRect rect = rects.get(i);
                            // A tap is inside when it lies within the box scaled by scaleFactor,
                            // edges included; at scaleFactor 2 a box from 100 to 200 wide is hit
                            // for x from 200 to 400. When boxes overlap, the first in the list
                            // wins.
                            if (rect.left*scaleFactor>eventX||rect.right*scaleFactor<eventX||rect.top*scaleFactor>eventY||rect.bottom*scaleFactor<eventY){

                                continue;
                            }else break;
                        }
                        // i equals rects.size() when no box matched, so a miss changes nothing.
                        if (i<rects.size()) {
                            selectedIndex=i;
                            rectClickListener.onRectClick(selectedIndex);
                            invalidate();
                        }

                
                    }
                    if (mode==2){
                        // Stored in canvas units, as onDraw scales the canvas by scaleFactor.
                        Circle circle = new Circle((int) (eventX / scaleFactor), (int) (eventY / scaleFactor));
                        circles.add(circle);

                        invalidate();

                    }
                    if (mode==1) {
                        // Stores the start point in canvas units; no line exists until the first
                        // move.
                        startX=(int) (eventX/scaleFactor);startY=(int) (eventY/scaleFactor);
                        Logger.d("要画线了");
                    }
                    return true;
                case MotionEvent.ACTION_UP:
                
                    if (mode==1) {
                        //没有移动过时没有线条可存储
                        if (movingLine != null) {
                            // Only a press that moved yields a line, so a plain tap stores
                            // nothing.
                            lines.add(movingLine);
                        }
                        Logger.d("存储一条直线");
                        invalidate();
                        movingLine = null;
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                
                    if (mode==1) {
                        currentX=(int) (eventX/scaleFactor);
                        currentY=(int) (eventY/scaleFactor);
                        // Each move rebuilds the line from the fixed start to the current point.
                        movingLine = new Line(startX, startY, currentX, currentY);
                        Logger.d("线条移动中");
                        invalidate();
                        
                    }


                    break;
            }
        }else if (count==2){
            // Stops the parent from taking over the gesture while two fingers are down.
            getParent().requestDisallowInterceptTouchEvent(true);
            switch(event.getAction() & MotionEvent.ACTION_MASK){  //多点用getaction(),只取后8位,去除index,所以需要位与一下
                case MotionEvent.ACTION_POINTER_DOWN:
                    // Baseline distance that the next move's ratio is measured against.
                    lastDistance=distance(event);
                    System.out.println("actiondown 2===");
                    break;
                case MotionEvent.ACTION_MOVE:
                
                        float currentDist=distance(event);
                        // Ratio of finger distances times the previous scale: fingers going from
                        // 200 to 300 pixels apart at lastScale 1 give 1.5, and the next move
                        // builds on that because lastDistance and lastScale are updated below.
                        scaleFactor=(currentDist/lastDistance)*lastScale;
                        totalScale*=scaleFactor;
                        System.out.println("actionmoveaaaaaa"+scaleFactor+"====");
                        this.invalidate();
                        System.out.println("actionmove"+scaleFactor+"====");

                        lastDistance=currentDist;lastScale=scaleFactor;
                        System.out.println("actionmove收费的大幅 2===");

                
                    break;
                case MotionEvent.ACTION_UP:  //松开后的缩放系数要留给下次使用
                
                    lastScale=scaleFactor;
                
                    break;
            }
        }

        // Every event is consumed, so the parent never receives touches this view saw.
        return true;
    }

    //计算双指的距离
    private float distance(MotionEvent event) {
        // getX() without an index reads pointer 0, and getX(1) needs a second pointer, so this is
        // only called with two fingers down.
        float x1=event.getX();
        float y1=event.getY();
        float x2=event.getX(1);
        float y2=event.getY(1);

        return (float) Math.sqrt((x1-x2)*(x1-x2)+(y1-y2)*(y1-y2));
    }

    /**
     * Box edges in unscaled canvas units, the same space onDraw lays the images out in.
     */
    public static class FloatRect {
        float left, top, right, bottom;

        public FloatRect(float left, float top, float right, float bottom) {
            this.left = left;
            this.top = top;
            this.right = right;
            this.bottom = bottom;
        }

        public float getLeft() {
            return left;
        }

        public float getTop() {
            return top;
        }

    }

    class TextPoint {
        float x, y;

        public TextPoint(float x, float y) {
            this.x = x;
            this.y = y;
        }

        public float getY() {
            return y;
        }

        public float getX() {
            return x;
        }
    }

    class Circle{
        int x,y;

        public Circle(int x,int y) {
            this.y = y;
            this.x = x;
        }
    }
    class Line {
        int startX, startY, endX, endY;

        public Line(int startX, int startY, int endX, int endY) {
            this.startX = startX;
            this.startY = startY;
            this.endX = endX;
            this.endY = endY;
        }
    }
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Ignores the parent's measure specs and reports viewWidth by viewHeight; viewHeight stays
        // 0 until setBitmaps runs.
        setMeasuredDimension(viewWidth, viewHeight);
    }

}
