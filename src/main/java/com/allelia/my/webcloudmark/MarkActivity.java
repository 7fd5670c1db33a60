/*
 * Runs the screen for scoring papers shown as images: it requests a list of marking tasks, draws
 * each task's subitem images in MyView with one scaled region per subitem, and lets the marker
 * type scores on a keypad. bindViews reads the task ids from the intent, then loadMarkInfo posts
 * them and hands the reply to MarkLoadCallback; loadAndShowPage sets up the task at
 * currentTaskIndex. Keys build the text in scoreText through handleNumberKey or handleInputKey
 * until commitScore validates it, stores it in markView and subitemScores, and moves to the next
 * unscored subitem. Once every subitem is scored, submitTotal and submitScores post the sheet;
 * submitAbnormal posts a flagged zero-score sheet instead, and requestReview fetches earlier tasks
 * that can be rescored. The lists subItems, subitemScores, regions, coordsX and coordsY are kept
 * index-aligned per subitem, with -1 marking an unscored subitem.
 */
package com.allelia.my.webcloudmark;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.allelia.my.webcloudmark.adapter.ButtonAdapter;
import com.allelia.my.webcloudmark.api.RetrofitClient;
import com.allelia.my.webcloudmark.model.BufferBean;
import com.allelia.my.webcloudmark.model.MarkBean;
import com.allelia.my.webcloudmark.utils.NetworkChangeReceiver;
import com.allelia.my.webcloudmark.utils.ScreenUtil;
import com.allelia.my.webcloudmark.utils.SharePreferenceUtil;
import com.allelia.my.webcloudmark.utils.SharedPrefUtil;
import com.allelia.my.webcloudmark.view.CustomDialog;
import com.allelia.my.webcloudmark.view.GridViewForScrollView;
import com.allelia.my.webcloudmark.view.MenuPopupWindow;
import com.allelia.my.webcloudmark.view.MyPop;
import com.allelia.my.webcloudmark.view.MyView;
import com.allelia.my.webcloudmark.view.SwitchView;
import com.allelia.my.webcloudmark.view.TitlePopupWindow;
import com.orhanobut.logger.Logger;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements View.OnClickListener so bindViews, showAbnormalDialog and showMenuPopup can pass this
 * for their views, routing those clicks into the one switch in onClick; other controls use
 * separate listener classes that are handed this activity.
 */
public class MarkActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * 顶层的线性布局
      */
    private LinearLayout rootLayout;

    /**
     * 题目信息
     */
    TextView totalScoreText;//已打总分
    private TextView titleNumText;//试卷号
    TextView subitemMarkText;//小题分
    private TextView subitemNameText;//小题题号
    private ImageButton menuButton;//菜单
    private LinearLayout  titleLayout;//标题栏布局
    /**
     * 键盘布局
     */
    private Button titleButton;//顶部按钮
    TextView scoreText;//分数文本框
    private TextView abnormalText;//异常卷
    private TextView viewAllText;//查看全卷
    private TextView exchangeText;//转换身份
    private TextView exitText;//退出系统
    private Button num0Button;//键盘0
    private Button num1Button;//键盘1
    private Button num2Button;//键盘2
    private Button num3Button;//键盘3
    private Button num4Button;//键盘4
    private Button num5Button;//键盘5
    private Button num6Button;//键盘6
    private Button num7Button;//键盘7
    private Button num8Button;//键盘8
    private Button num9Button;//键盘9
    private Button pointButton;//小数点
    private ImageButton deleteButton;//删除
    private Button submitButton;//确定
    private Button allZeroButton;//全零
    private Button confirmButton;//确认
    private Button commitButton;//提交
    private GridViewForScrollView numberGrid;
    /**
     * pointPressed, decimalLimitReached and firstInput together form the keypad entry state:
     * firstInput makes the next key replace the text, pointPressed refuses a second '.', and
     * decimalLimitReached, set when '5' follows the point, refuses any further key. commitScore
     * and the delete key reset all three along with scoreText, so each new entry starts from the
     * same state.
     */
    boolean pointPressed=false; //防止多次输入小数点
    boolean decimalLimitReached=false;//控制小数位数
    boolean firstInput=true;
    private StringBuilder inputBuilder;
    /**
     * Window for the double back press in onBackPressed, in milliseconds measured with
     * SystemClock.uptimeMillis.
     */
    private static final long TIME_INTERVAL=2000;
    private long lastBackTime=0;

    private Button menuTopButton;
    /**
     * 主视图
     */
    private ScrollView scrollView;//滚动视图
    /**
     * markView keeps one score cell per subitem as a string, "-1" while unscored, plus
     * selectedIndex for the cell being written; commitScore keeps it in step with subitemScores.
     */
    MyView markView; //显示答题卡的视图
    Context context;
    /**
     * Page images for the task on screen; loadAndShowPage swaps in an empty list before its loader
     * thread runs, hands the list to markView afterwards, and takes the region scale from the last
     * entry's width.
     */
    List<Bitmap> bitmaps=new ArrayList<>();
    /**
     * regions, coordsX and coordsY hold one entry per subitem in subItems order: regions are
     * scaled to the screen for drawing, while coordsX and coordsY keep the unscaled top-left
     * corner plus 10 for the submitted detail string.
     */
    private List<MyView.FloatRect> regions=new ArrayList<MyView.FloatRect>();//选区坐标集合
    private List<Integer> coordsX=new ArrayList<Integer>();//坐标X集合
    private List<Integer> coordsY=new ArrayList<Integer>();//坐标Y集合

    private List<String> numberChoices;//数值的集合
    private List<String> choices;//要显示的集合

    /**
     * 事务
     */
    private String itemId;//科目ID
    private String paperId; //试卷ID
    private String teacherId; //老师
    private String roleId; //角色
    /**
     * Static, so all instances share one cache, and each onCreate replaces it with a fresh
     * BitmapLruCache; keys are full image URLs, as built in loadPageImages and read by loadBitmap
     * and startLoadTask.
     */
    public static android.support.v4.util.LruCache<String, Bitmap> imageCache;

    /**
     * 异常卷
     */
    private LinearLayout item1Layout;
    private LinearLayout item2Layout;
    private LinearLayout item3Layout;
    private LinearLayout item4Layout;
    private Button   cancelButton;
    Dialog abnormalDialog;

    /**
     * 各小题的滚动高度
     */
    private List<Float> heights;
    /**
     * 分数
     */
    float totalScore=0;//全部小题分
    /**
     * One entry per subitem; -1 marks a subitem not yet scored, which updateTotalScore skips and
     * showSubitemScore displays as 0.0. loadAndShowPage rebuilds it for each task and
     * submitAbnormal replaces it with zeros.
     */
    List<Float> subitemScores=new ArrayList<Float>();//小题的分
    /**
     * 菜单弹窗
     */
    private TextView reviewText;
    private View menuPopupView;
    MenuPopupWindow menuPopup;
    private LinearLayout popupLayout;
    private View closeView;
    private int popupHeight;

    //网络状态接收器
    private NetworkChangeReceiver networkReceiver;

    /* 记录走查滚动的页数和小题数 */
    int currentTaskIndex=0;
    int currentSubitemIndex=0;

    //当前试卷的图片路径
    private String imagePath;

    /** 小题集合*/
    List<MarkBean.DataBean.SubitemBean> subItems;

    /** 状态标志位*/
    boolean hasTask=true;//是否有任务继续
    /**
     * True when the task on screen is a BufferTaskBean whose earlier scores loadAndShowPage filled
     * in; it keeps loadAndShowPage from resetting the scores to -1 and keeps commitScore from
     * skipping subitems that already hold a score.
     */
    public boolean scoresPreloaded=false;//是否预加分数

    /*
    阅卷任务列表（TaskBean 或 BufferTaskBean）
     */
    List dataList;

    /**
     * 回评
     */
    MarkBean.DataBean markData;//题目的总数据
    MyPop bufferPopup;
    MarkBean.DataBean.TeacherBean teacher;
    String imageBaseUrl;
    /**
     * 数字按钮所在的FrameLayout
     */
    FrameLayout numberLayout;
    private int screenWidth,screenHeight;//屏幕宽高
    boolean useBigButtons=false;//是否用大按钮
    boolean useZeroOption=false;//是否使用全零输入
    boolean autoCommit=false;//是否可以自动提交
    boolean networkConnected=true;//网络是否连接
    SwitchView bigButtonSwitch;//大按钮的开关
    SwitchView zeroSwitch; //全零开关
    SwitchView autoCommitSwitch;//自动提交的开关
    /*
     重新提交缓存任务字段
     */
    List<MarkBean.DataBean.BuffertaskBean> recentTaskIds = new ArrayList<>();
    /*
    标题传值
     */
    private String teacherName;
    private String itemName;
    private String itemFlags;
    /*
    滑动按钮尺寸
     */
    private int buttonWidthDp=60;
    private int buttonHeightDp=50;
    private int bigButtonWidthDp=72;
    private int bigButtonHeightDp=60;
    /* 标题弹窗中显示的数量 */
    int markedCount=0,unmarkedCount=0;
    private TextView tiText;
    private TextView heroText;
    /**
     * Read by setupSubitemChoices both as a bound on maxmark and as an extra key label when the
     * step is 0.5.
     */
    private static int JIUWUZHUNSHU=5;

    /**
     * Holds each prefetch BitmapLoadTask from the moment startLoadTask runs it until its
     * onPostExecute removes it, so the set lists the prefetches that have not yet delivered a
     * result.
     */
    private Set<BitmapLoadTask> loadingTasks = new HashSet<>();


    /**
     * onResume（）广播接受者的注册
     */
    @Override
    protected void onResume() {

        // The receiver is created once and reused, but its three listeners are replaced on every
        // resume; the registration here pairs with unregisterReceiver in onPause, so
        // CONNECTIVITY_ACTION broadcasts arrive only while this screen is resumed.
        if(networkReceiver==null){
            networkReceiver=new NetworkChangeReceiver();
        }
        networkReceiver.setNoNetworkListener(new NoNetworkListener(this));
        networkReceiver.setConnectedListener(new NetworkConnectedListener(this));
        networkReceiver.setMobileOnlyListener(new MobileDataListener(this));
        IntentFilter intentFilter=new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(networkReceiver,intentFilter);
        super.onResume();
    }

    /**
     * onPause（）广播接受者的注销
     */
    @Override
    protected void onPause() {
        unregisterReceiver(networkReceiver);
        super.onPause();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The steps below run in a fixed order: the window feature and flags come before
        // setContentView, the screen size is read before bindViews sizes titleLayout from it, and
        // bindViews, which copies paperId, itemId, roleId and itemFlags from the intent, must run
        // before loadMarkInfo puts those ids in the request.
        super.onCreate(savedInstanceState);
        // A window feature has to be requested before setContentView; requesting it after the
        // content is set makes Android throw.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_mark);
        ActivityStack.getInstance().addActivity(this);
        // One eighth of the maximum heap, in bytes, is passed to BitmapLruCache; for example a 256
        // MB heap gives 32 MB.
        int cacheSize = (int) (Runtime.getRuntime().maxMemory() / 8);
        imageCache = new BitmapLruCache(this, cacheSize);
        context=this;
        screenWidth = (int) ScreenUtil.getScreenWidth(this);
        screenHeight = (int) ScreenUtil.getScreenHeight(this);
        titleButton= (Button) findViewById(R.id.bt_title);
        titleButton.setOnClickListener(this);
        /* 滑动按钮布局*/
        numberLayout= (FrameLayout) findViewById(R.id.framelayout);
        /*
        数值布局
         */
        numberChoices=new ArrayList<>();
        // numberChoices starts as the ten digits 0 to 9; setupSubitemChoices replaces it per
        // subitem when the maximum mark needs it.
        numberChoices.add("0");
        numberChoices.add("1");
        numberChoices.add("2");
        numberChoices.add("3");
        numberChoices.add("4");
        numberChoices.add("5");
        numberChoices.add("6");
        numberChoices.add("7");
        numberChoices.add("8");
        numberChoices.add("9");
        /**
         * 加载视图
         */
        bindViews();
        /**
         * 请求阅卷数据
         */
        loadMarkInfo();
    }

    /**
     * 底部菜单按钮的设计
     */
    void setupBottomButtons(FrameLayout frameLayout) {
        // Uses the normal or the big button size depending on useBigButtons and gives the score
        // text, delete and submit controls that size with weight 1 each. Nothing is changed when
        // frameLayout is null. The listeners set here replace the ones from bindViews, because a
        // view keeps a single click listener.
        int buttonHeightPx = dpToPx(buttonHeightDp);
        int buttonWidthPx=dpToPx(buttonWidthDp);
        if(useBigButtons){
            buttonHeightPx = dpToPx(bigButtonHeightDp);
            buttonWidthPx=dpToPx(bigButtonWidthDp);
        }
        if(frameLayout!=null){
            LinearLayout.LayoutParams scoreTextParams=new LinearLayout.LayoutParams(buttonWidthPx, buttonHeightPx,1);
            scoreText.setBackgroundResource(R.drawable.yushefenzhi_kuangxiao);
            scoreTextParams.setMargins(0,1,0,0);
            scoreText.setLayoutParams(scoreTextParams);
            LinearLayout.LayoutParams deleteButtonParams=new LinearLayout.LayoutParams(buttonWidthPx, buttonHeightPx,1);
            deleteButton.setBackgroundResource(R.drawable.shanchu_anniuxiao);
            deleteButton.setOnClickListener(new ResetScoreClickListener(this));
            deleteButtonParams.setMargins(0,1,0,0);
            deleteButton.setLayoutParams(deleteButtonParams);
            LinearLayout.LayoutParams submitButtonParams=new LinearLayout.LayoutParams(buttonWidthPx, buttonHeightPx,1);
            submitButton.setBackgroundResource(R.drawable.bt_select1);
            submitButton.setTextColor(getResources().getColor(R.color.write));
            submitButton.setOnClickListener(new SubmitClickListener(this));
            submitButtonParams.setMargins(0,1,0,0);
            submitButton.setLayoutParams(submitButtonParams);
        }
    }

    /**
     * 数字按钮的布局设计
     */
    private void setupNumberGrid(FrameLayout frameLayout, int buttonCount, List<String> buttonLabels) {

        int buttonHeightPx=dpToPx(buttonHeightDp);
        int buttonWidthPx=dpToPx(buttonWidthDp);
        if(useBigButtons){
            buttonHeightPx=dpToPx(bigButtonHeightDp);
            buttonWidthPx=dpToPx(bigButtonWidthDp);
        }
        // More than six keys are split over two rows with the column count rounded up, e.g. 12
        // keys give 2 rows of 6 and 7 keys give 4 columns; the grid is then sized columns times
        // button width by rows times button height.
        int rows=1;
        if(buttonCount>6){
            rows = 2;
            buttonCount = (buttonCount + 1) / 2;
        }
        if(frameLayout!=null){
            // The first call creates the grid and adds it to frameLayout; later calls reuse it,
            // resizing it and swapping in a new adapter, and set MarkKeyClickListener where the
            // first call set ScoreKeyItemClickListener.
            if(numberGrid==null){
                numberGrid = new GridViewForScrollView(context);
                numberGrid.setNumColumns(buttonCount);
                numberGrid.setBackgroundResource(R.color.writeTou);
                FrameLayout.LayoutParams gridParams = new FrameLayout.LayoutParams(
                        buttonCount * buttonWidthPx,
                        buttonHeightPx*rows);
                gridParams.gravity = Gravity.BOTTOM; // 设置为底部对齐
                // 设置列间距
                numberGrid.setHorizontalSpacing(1);

                // 设置速度缩放比例
                numberGrid.setVelocityScale(1);

                // 将LayoutParams应用到numberGrid
                numberGrid.setLayoutParams(gridParams);

                ButtonAdapter adapter=new ButtonAdapter(context,buttonLabels);
                numberGrid.setAdapter(adapter);
                numberGrid.setVerticalScrollBarEnabled(false);
                numberGrid.setOnItemClickListener(new ScoreKeyItemClickListener(this)); // 设置点击事件监听器
                frameLayout.addView(numberGrid); // 将GridView添加到FrameLayout中
            }else if(numberGrid!=null){
                numberGrid.setNumColumns(buttonCount);
                // 设置列间距
                numberGrid.setHorizontalSpacing(1);

                // 设置速度缩放比例
                numberGrid.setVelocityScale(1);
                FrameLayout.LayoutParams gridParams = new FrameLayout.LayoutParams(
                        buttonCount * buttonWidthPx,
                        buttonHeightPx*rows);
                gridParams.gravity = Gravity.BOTTOM; // 设置为底部对齐
                // 将LayoutParams应用到numberGrid
                numberGrid.setLayoutParams(gridParams);
                // 更新按钮数目
                ButtonAdapter adapter=new ButtonAdapter(context,buttonLabels);
                numberGrid.setAdapter(adapter);
                numberGrid.setOnItemClickListener(new MarkKeyClickListener(this));
            }
        }
    }
    /**
     * 请求阅卷任务数据
     */
    private void loadMarkInfo() {
        JSONObject jsonObject = new JSONObject();
        // teacherId from SharePreferenceUtil replaces the value bindViews read from the intent. A
        // JSONException is only printed and the request is still sent with the fields already put;
        // enqueue returns at once and the reply reaches MarkLoadCallback.
        SharePreferenceUtil sharePreferenceUtil=new SharePreferenceUtil(this);
        teacherId=sharePreferenceUtil.getTeacherId();
        try {
            jsonObject.put("paperid",paperId);
            jsonObject.put("itemid", itemId);
            jsonObject.put("teacherid", teacherId);
            jsonObject.put("roleid", roleId);
            jsonObject.put("itemflags",itemFlags);
            jsonObject.put("lsh", SharedPrefUtil.getSharedPreference(context,"userInfo","lsd",""));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RetrofitClient.getInstance().getApi().initMark(jsonObject.toString()).enqueue(new MarkLoadCallback(this));
    }


    /**
     * 页面分组的图片预加载
     * @param paperRealPath 试卷的路径
     * @param subitems 小题的集合
     * @param offset 滚动的页数
     */
    void loadPageImages(String paperRealPath, List<MarkBean.DataBean.SubitemBean> subitems, int offset) {
        // Prefetches the page images of the task at offset into imageCache without showing them:
        // each URL is paperRealPath, then the task's imagepath, then one subitem's inpagename, and
        // startLoadTask skips URLs already cached. An offset at or past the end of dataList, such
        // as the last task's index plus one, does nothing.
        if (dataList != null) {
            if (offset < dataList.size()) {
                if (dataList.get(offset) instanceof BufferBean.DataBean.BufferTaskBean) {
                    imagePath= ((BufferBean.DataBean.BufferTaskBean) dataList.get(offset)).getImagepath();
                } else {
                    imagePath = ((MarkBean.DataBean.TaskBean) dataList.get(offset)).getImagepath();
                }
                String fullPath = paperRealPath + imagePath;
                // confirmButton is disabled here and enabled again only at the end of
                // loadAndShowPage, which calls this method before reaching that point.
                confirmButton.setEnabled(false);
                for (int i = 0; i < subitems.size(); i++) {
                    String inPageName = subitems.get(i).getInpagename();
                    startLoadTask(fullPath + inPageName);
                }
            }
        }
    }


    /**
     * 选择数字的方法
     * @param markBean
     * @param currentSubitem
     */
    void setupSubitemChoices(MarkBean.DataBean markBean, int currentSubitem) {
        // Builds the key labels for the subitem at currentSubitem and hands them to
        // setupNumberGrid. A non-empty markchoice is a colon-separated list of allowed scores used
        // as the keys, but with more than five entries the keys become plain digits instead; an
        // empty markchoice gives digits from 0 up to maxmark. Nothing happens when the subitem
        // list is null.
        List<MarkBean.DataBean.SubitemBean> subitemList = markBean.getSubitem();
        if (subitemList != null) {
            MarkBean.DataBean.SubitemBean subitem = subitemList.get(currentSubitem);
            String choiceString = subitem.getMarkchoice();
            choices = new ArrayList<>();
            if (!choiceString.equals("")) {
                String[] arrays = choiceString.split(":");
                // Example: "0:1:2:3:4:5" has six entries, so with maxmark 6 the keys are "0" to
                // "6"; a maxmark of 9 or more gives the ten digits, from which larger scores are
                // typed digit by digit.
                if(arrays.length>5){
                    int maxMark = subitem.getMaxmark();
                    numberChoices=new ArrayList<>();
                    if (maxMark < 9) {
                        for (int i = 0; i <= maxMark; i++) {
                            numberChoices.add("" + i);
                        }
                    } else {
                        numberChoices.add("0");
                        numberChoices.add("1");
                        numberChoices.add("2");
                        numberChoices.add("3");
                        numberChoices.add("4");
                        numberChoices.add("5");
                        numberChoices.add("6");
                        numberChoices.add("7");
                        numberChoices.add("8");
                        numberChoices.add("9");
                    }
                    // From here choices and numberChoices are the same list, so the '.' and "全零"
                    // added below also end up in numberChoices.
                    choices= numberChoices;
                }else{
                    for (int i = 0; i < arrays.length; i++) {
                        choices.add(arrays[i]);
                    }
                }
                // A step of "0.5" adds a '.' key so a half can be typed; any other step adds none.
                if (markBean.getItem().getStep().equals("0.5")) {
                    choices.add(".");
                }
                // 判断 "全零" 是否存在
                if (useZeroOption) {
                    boolean containsZero = false;
                    for (int i = 0; i < choices.size(); i++) {
                        if (choices.get(i).equals("全零")) {
                            containsZero = true;
                            break;
                        }
                    }
                    if (!containsZero){
                        // 在数值集合末尾添加 "全零"
                        choices.add("全零");
                    }
                }
                // Example for the insertion below: 11 keys get "#" at index 5, giving 12 keys that
                // setupNumberGrid lays out as two rows of 6.
                if(choices.size()>6){
                    // 判断按钮列表的长度是否为偶数，如果是奇数则在列表的正中间插入"#"
                    if (choices.size() % 2 != 0) {
                        choices.add(choices.size() / 2, "#");
                    }
                }
            } else {
                int maxMark = subitem.getMaxmark();
                String step = markBean.getItem().getStep();
                if (maxMark < 9) {
                    choices = new ArrayList<>();
                    for (int i = 0; i <= maxMark; i++) {
                        choices.add("" + i);
                    }
                    // Example: maxmark 3 with step 0.5 gives keys 0, 1, 2, 3, 5 and '.', so a half
                    // such as 2.5 can still be typed.
                    if (maxMark < (JIUWUZHUNSHU)&&step.equals("0.5")) {
                        choices.add("" + (JIUWUZHUNSHU));
                    }
                } else {
                    numberChoices = new ArrayList<>();
                    numberChoices.add("0");
                    numberChoices.add("1");
                    numberChoices.add("2");
                    numberChoices.add("3");
                    numberChoices.add("4");
                    numberChoices.add("5");
                    numberChoices.add("6");
                    numberChoices.add("7");
                    numberChoices.add("8");
                    numberChoices.add("9");
                    choices= numberChoices;
                }
                // 判断 "." 是否存在
                if (step.equals("0.5")) {
                    choices.add(".");
                }
                // 判断 "全零" 是否存在
                if (useZeroOption) {
                    boolean containsZero = false;
                    for (int i = 0; i < choices.size(); i++) {
                        if (choices.get(i).equals("全零")) {
                            containsZero = true;
                            break;
                        }
                    }
                    if (!containsZero){
                        // 在数值集合末尾添加 "全零"
                        choices.add("全零");
                    }

                }
                if(choices.size()>6){
                    // 判断按钮列表的长度是否为偶数，如果是奇数则在列表的正中间插入"#"
                    if (choices.size() % 2 != 0) {
                        choices.add(choices.size() / 2, "#");
                    }
                }
            }
            setupNumberGrid(numberLayout, choices.size(), choices); // 初始化数字按钮

        }
    }


    @SuppressLint("NewApi")
    public void cacheBitmap(String key, Bitmap bitmap) {
        // Keeps the first bitmap stored for a key; a later bitmap for the same URL is dropped
        // instead of replacing it.
        if (getCachedBitmap(key) == null) {

            imageCache.put(key, bitmap);
        }
    }


    @SuppressLint("NewApi")
    public Bitmap getCachedBitmap(String key) {
        return imageCache.get(key);
    }


    /**
     * Returns the cached bitmap when present, otherwise downloads it on the calling thread without
     * adding it to the cache; any exception is printed and the result is null.
     */
    Bitmap loadBitmap(String imagePath) {
        Bitmap bitmap = getCachedBitmap(imagePath);
        if (bitmap == null) {
            try {
                bitmap = downloadBitmap(imagePath);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return bitmap;
    }


    /**
     * The cache check is made when the task starts, so two calls for the same URL before the first
     * download finishes start two downloads, and cacheBitmap keeps whichever result is stored
     * first.
     */
    private void startLoadTask(String imagePath) {
        if (getCachedBitmap(imagePath) == null) {
            BitmapLoadTask loadTask = new BitmapLoadTask();
            loadingTasks.add(loadTask);
            loadTask.execute(imagePath);
        }
    }

    /**
     * Shows the task at offset: it rebuilds the keys for the current subitem, fills the header
     * and, for a BufferTaskBean, the earlier scores, prefetches the next task, loads this task's
     * images on a separate thread and waits for it, then sets up the scaled subitem regions and
     * enables confirmButton. An empty dataList only clears markView.
     */
    final void loadAndShowPage(String realPapaerPath, List<MarkBean.DataBean.SubitemBean> subitems, int offset) {

        bitmaps=new ArrayList<>();
        regions=new ArrayList<>();
        markView.selectedIndex=0;
        if (dataList.size() == 0) {
            markView.clear();
        } else {
            setupSubitemChoices(markData,currentSubitemIndex);//初始化打分按钮
            scrollView.scrollTo(0,0);
            // The type test uses currentTaskIndex while the entry is fetched with offset, so the
            // two have to refer to the same task.
            if(currentTaskIndex<dataList.size()){
                if (dataList.get(currentTaskIndex) instanceof BufferBean.DataBean.BufferTaskBean) {
                    BufferBean.DataBean.BufferTaskBean bufferTask = (BufferBean.DataBean.BufferTaskBean) dataList.get(offset);
                    titleNumText.setText(bufferTask.getEncryptid() + "");
                    // Each ';' part is parsed after its "id:" prefix, so "1:3.5;12:2" gives 3.5
                    // and 2.0.
                    String[] parts = bufferTask.getSubitemmark().split(";");
                    List<String> subitemList = new ArrayList<>();
                    subitemScores=new ArrayList<>();
                    float total=0;
                    for (int i=0;i<parts.length;i++) {
                        Float subitemscore = Float.valueOf(parts[i].substring(parts[i].indexOf(':') + 1, parts[i].length()));
                        subitemList.add(subitemscore + "");
                        subitemScores.add(subitemscore);
                        total+=subitemscore;
                    }
                    markView.setScores(subitemList);//直接拿到分数
                    scoresPreloaded=true;
                    showSubitemScore(currentSubitemIndex);
                    totalScoreText.setText(""+total);
                } else {
                    titleNumText.setText(((MarkBean.DataBean.TaskBean) dataList.get(offset)).getEncryptid() + "");
                    scoresPreloaded=false;
                }
                //预加载下一份试卷的图片
                loadPageImages(realPapaerPath, markData.getSubitem(), offset + 1);
                String path="";
                if (dataList != null) {
                    if (offset < dataList.size()) {
                        if (dataList.get(currentTaskIndex) instanceof BufferBean.DataBean.BufferTaskBean) {
                            imagePath= ((BufferBean.DataBean.BufferTaskBean) dataList.get(offset)).getImagepath();
                        } else {
                            imagePath = ((MarkBean.DataBean.TaskBean) dataList.get(offset)).getImagepath();
                        }
                        path = realPapaerPath + imagePath;
                    }
                }
                confirmButton.setEnabled(false);
                // join makes this call wait until the PageBitmapLoader thread has ended, so
                // bitmaps is read below only after that thread is done; an interrupt is logged and
                // the method carries on with whatever bitmaps holds.
                Thread thread=new Thread(new PageBitmapLoader(this, subitems,path));
                thread.start();
                try {
                    thread.join();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    Logger.d("插入线程出现错误");
                }
                coordsX=new ArrayList<Integer>();//坐标X集合
                coordsY=new ArrayList<Integer>();//坐标Y集合
                if (bitmaps.size() > 0) {
                    //传递对象到myView
                    markView.setBitmaps(bitmaps);
                }
                // Each pass overwrites scale, so the last bitmap's width decides it; e.g. a
                // 2160-pixel-wide image on a 1080-pixel screen gives 0.5, and with no bitmaps
                // scale stays 1.
                float scale=1f;
                for (int i = 0; i < bitmaps.size(); i++) {
                    int width = bitmaps.get(i).getWidth();
                    screenWidth=(int) ScreenUtil.getScreenWidth(this);
                    scale=(float)screenWidth/width;
                }
                subItems = markData.getSubitem();//获取小题信息
                // For a new task every subitem starts as -1 in both subitemScores and markView,
                // the marker that commitScore and hasUnscoredSubitem test for.
                if(!scoresPreloaded){
                    subitemScores=new ArrayList<>();
                    for(int i=0;i<subItems.size();i++){
                        subitemScores.add(i,-1f);
                    }
                    List<String> preScores=new ArrayList<>();
                    for(int i=0;i<subItems.size();i++){
                        preScores.add("-1");
                    }
                    markView.setScores(preScores);
                }
                subitemNameText.setText(subItems.get(currentSubitemIndex).getSubitemname());
                for (int i = 0; i < subItems.size(); i++) {
                    MarkBean.DataBean.SubitemBean subitem=subItems.get(i);
                    // Example with scale 0.5, ltx 100 and lty 200: the drawn rect starts at (50,
                    // 100), while coordsX and coordsY get the unscaled 110 and 210.
                    MyView.FloatRect rect = new MyView.FloatRect(subitem.getLtx()*scale,
                            subitem.getLty()*scale, subitem.getRbx()*scale, subitem.getRby()*scale);
                    coordsX.add((int) (subitem.getLtx()+10));
                    coordsY.add((int) (subitem.getLty()+10));
                    regions.add(rect);
                }
                //传递到myView
                markView.setReactCoordinates(regions);
                // heights is read from markView after the regions are set; commitScore scrolls to
                // heights[i] times markView.scaleFactor when it moves to subitem i.
                heights=markView.getHeights();
                /* 确认按钮重新开启 */
                confirmButton.setEnabled(true);
            }
        }
    }

    /**
     * Prefetch download: doInBackground runs off the main thread and stores a decoded bitmap in
     * imageCache under its URL, and onPostExecute, back on the main thread, removes the task from
     * loadingTasks; the bitmap is not displayed here.
     */
    class BitmapLoadTask extends AsyncTask<String, Void, Bitmap> {
        private String imagePath;
        @Override
        protected Bitmap doInBackground(String... params) {
            imagePath=params[0];
            Bitmap bitmap = downloadBitmap(params[0]);
            if (bitmap != null) {
                cacheBitmap(params[0], bitmap);
            }
            return bitmap;
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            onBitmapLoaded(bitmap);
        }


        protected void onBitmapLoaded(Bitmap bitmap) {
            super.onPostExecute(bitmap);
            loadingTasks.remove(this);
        }



    }

    /**
     * Opens a plain HttpURLConnection and decodes the response body; a malformed URL or an
     * IOException gives null, and so does a body BitmapFactory cannot decode.
     */
    private Bitmap downloadBitmap(String url) {
        Bitmap bitmap = null;
        URL Imagurl = null;
        try {
            Imagurl = new URL(url);
        } catch (MalformedURLException e) {

            e.printStackTrace();
            return null;
        }
        try {
            HttpURLConnection conn = (HttpURLConnection) Imagurl.openConnection();
            conn.setDoInput(true);
            conn.connect();
            InputStream is = conn.getInputStream();
            bitmap = BitmapFactory.decodeStream(is);
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * 页面控件初始化
     */
    private void bindViews() {
        /**
         * 初始化控件
         */
        scrollView = (ScrollView) findViewById(R.id.scrollView);
        rootLayout= (LinearLayout) findViewById(R.id.activity_mark);
        titleLayout= (LinearLayout) findViewById(R.id.ll_title);
        // titleLayout gets the full screen width and height that onCreate read before calling this
        // method.
        LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(screenWidth, screenHeight);
        titleLayout.setLayoutParams(layoutParams);
        /**
         * 初始化键盘控件
         */
        titleNumText = (TextView) findViewById(R.id.tv_titlenum);
        totalScoreText = (TextView) findViewById(R.id.total_tv);
        subitemNameText = (TextView) findViewById(R.id.subitem_tv);
        subitemMarkText = (TextView) findViewById(R.id.subitem_mark_tv);
        scoreText = (TextView) findViewById(R.id.tv_score);
        menuTopButton= (Button) findViewById(R.id.bt_menu);
        menuTopButton.setOnClickListener(new MarkClickListener(this));
        deleteButton= (ImageButton) findViewById(R.id.delete);
        submitButton= (Button) findViewById(R.id.bt_commit);
        num0Button=(Button)findViewById(R.id.num0);
        num1Button=(Button)findViewById(R.id.num1);
        num2Button=(Button)findViewById(R.id.num2);
        num3Button=(Button)findViewById(R.id.num3);
        num4Button=(Button)findViewById(R.id.num4);
        num5Button=(Button)findViewById(R.id.num5);
        num6Button=(Button)findViewById(R.id.num6);
        num7Button=(Button)findViewById(R.id.num7);
        num8Button=(Button)findViewById(R.id.num8);
        num9Button=(Button)findViewById(R.id.num9);
        pointButton=(Button)findViewById(R.id.point);
        allZeroButton= (Button) findViewById(R.id.all_zero);
        confirmButton= (Button) findViewById(R.id.confirm);
        commitButton= (Button) findViewById(R.id.commit);
        menuButton= (ImageButton) findViewById(R.id.menu);
        // markView is created in code and inserted as the first child of rootLayout, ahead of the
        // views from the layout file.
        markView=new MyView(context);
        markView.setBackgroundResource(R.color.write);
        rootLayout.addView(markView,0);
        /** 触摸按键的监听*/
        markView.setOnClickListener(new ScoreChangeListenerImpl(this));

        markView.setLayerType(View.LAYER_TYPE_NONE, null);
        /**
         * 页面控件点击事件
         */
        deleteButton.setOnClickListener(this);
        num0Button.setOnClickListener(this);
        num1Button.setOnClickListener(this);
        num2Button.setOnClickListener(this);
        num3Button.setOnClickListener(this);
        num4Button.setOnClickListener(this);
        num5Button.setOnClickListener(this);
        num6Button.setOnClickListener(this);
        num7Button.setOnClickListener(this);
        num8Button.setOnClickListener(this);
        num9Button.setOnClickListener(this);
        pointButton.setOnClickListener(this);
        allZeroButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        commitButton.setOnClickListener(this);
        menuButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        // The intent extras supply the task ids sent with every request; teacherId read here is
        // replaced in loadMarkInfo by the stored value.
        if (getIntent() != null) {
            teacherId = getIntent().getStringExtra("teacherid");
            paperId = getIntent().getStringExtra("paperid");
            itemId = getIntent().getStringExtra("itemid");
            roleId = getIntent().getStringExtra("roleid");
            itemFlags=getIntent().getStringExtra("Itemflags");
            teacherName=getIntent().getStringExtra("teachername");
            itemName=getIntent().getStringExtra("itemname");
        }
    }


    /**
     * Updates the subitem name and score labels for one index; an unscored -1 is shown as "0.0",
     * e.g. scores [2.5, -1] show 2.5 for index 0 and 0.0 for index 1.
     */
    void showSubitemScore(int currentSubitemIndex){
        subitemNameText.setText(subItems.get(currentSubitemIndex).getSubitemname());
        if(subitemScores.get(currentSubitemIndex)==-1){
            subitemMarkText.setText("0.0");
        }else{
            subitemMarkText.setText(String.valueOf(subitemScores.get(currentSubitemIndex)));
        }
    }


    /**
     * 小题打分的情况
     * @param
     */
    final void commitScore(){
        // Checks run in order: network, task, empty text (which submits the whole sheet when
        // nothing is unscored), a lone '.', then isValidChoice, isValidStep and isInSubitemRange;
        // each failure shows a message and clears the entry state. On success the score goes into
        // markView and subitemScores and the index moves to the next unscored subitem.
        if(!networkConnected){
            Toast.makeText(context, "没有网络连接", Toast.LENGTH_SHORT).show();
        }else if(!hasTask){
            Toast.makeText(context, "没有阅卷任务", Toast.LENGTH_SHORT).show();
        }else if(scoreText.getText().toString().equals("")){
            if(!hasUnscoredSubitem()){
                submitTotal();
            }else{
                Toast.makeText( context, "提交分数不合理,不能为空", Toast.LENGTH_SHORT ).show();
            }
        }else if(scoreText.getText().toString().equals(".")){
            Toast.makeText( context, "提交分数不合理", Toast.LENGTH_SHORT ).show();
            scoreText.setText("");
            subitemMarkText.setText("");
            pointPressed = false;
            firstInput = true;
        }else{
            float mark=0;
            // A trailing point is dropped before parsing, so "3." is taken as 3.0.
            if(scoreText.getText().toString().endsWith(".")){
                //以.结尾是小数
                mark=Float.parseFloat(scoreText.getText().toString().substring(0,scoreText.length()-1));
            }else{
                mark=Float.parseFloat(scoreText.getText().toString().trim());
            }
            if (!isValidChoice(markData, currentSubitemIndex, mark)){
                Toast.makeText( context, "提交分数不合格", Toast.LENGTH_SHORT ).show();
                subitemMarkText.setText("");
                pointPressed = false;
                scoreText.setText("");
                decimalLimitReached = false;
                firstInput = true;
            }else if(!isValidStep(mark)){
                Toast.makeText( context, "提交分数不合格，只能打"+markData.getItem().getStep()+"的倍数", Toast.LENGTH_SHORT ).show();
                subitemMarkText.setText("");
                pointPressed = false;
                scoreText.setText("");
                decimalLimitReached = false;
                firstInput = true;
            }else if(!isInSubitemRange( mark, currentSubitemIndex)){
                Toast.makeText( context, "提交分数不合格，超出范围", Toast.LENGTH_SHORT ).show();
                subitemMarkText.setText("");
                pointPressed = false;
                scoreText.setText("");
                decimalLimitReached = false;
                firstInput = true;
            }else{
                if(subItems.size() > currentSubitemIndex) {
                    markView.setScrore(scoreText.getText().toString().trim());
                    markView.selectedIndex++;
                    markView.invalidate();
                    // If subitemScores is shorter than subItems, the entry stops here with a
                    // message before the index moves.
                    if(currentSubitemIndex<subitemScores.size()){
                        subitemScores.set(currentSubitemIndex,mark);
                    }else{
                        Toast.makeText( context, "提交分数错误", Toast.LENGTH_SHORT ).show();
                        return;
                    }
                    currentSubitemIndex++;
                    // After the last subitem, the first markView cell still holding "-1" becomes
                    // the current subitem again.
                    if(currentSubitemIndex>=subItems.size()){
                        List<String> scores=markView.getScores();
                        //核查提交的分数
                        for(int i=0;i<scores.size();i++){
                            if(scores.get(i).equals("-1")){
                                Toast.makeText( context, "第"+(i+1)+"个小题还没有打分", Toast.LENGTH_SHORT ).show();
                                markView.selectedIndex=i;
                                markView.invalidate();
                                scoreText.setText("");
                                currentSubitemIndex=i;
                                showSubitemScore(currentSubitemIndex);
                                updateTotalScore();
                                break;
                            }
                        }
                    }else{
                        // For a new task, subitems already scored are skipped, e.g. with cells [2,
                        // -1, 3, -1] and the index moving to 2, it stops at 3; with
                        // scoresPreloaded every subitem is visited in turn.
                        if(!scoresPreloaded){
                            while(!markView.getScore(currentSubitemIndex).equals("-1")){
                                currentSubitemIndex++;
                                if(currentSubitemIndex==subItems.size()){
                                    break;
                                }
                            }
                        }
                        if(currentSubitemIndex<subItems.size()){
                            markView.selectedIndex=currentSubitemIndex;
                            markView.invalidate();
                            scoreText.setText("");
                            showSubitemScore(currentSubitemIndex);
                            updateTotalScore();
                        }
                    }
                }
                // A new task is submitted automatically once every subitem is scored; a
                // BufferTaskBean only gets its total refreshed and waits for the commit key.
                if(subItems.size()==currentSubitemIndex){
                    updateTotalScore();
                    if(!(dataList.get(currentTaskIndex) instanceof BufferBean.DataBean.BufferTaskBean)){
                        if(!hasUnscoredSubitem()){
                            submitTotal();
                        }
                    }
                }else{
                    setupSubitemChoices(markData,currentSubitemIndex);//自动跳转 更新打分按钮
                    scrollView.scrollTo( 0, Math.round(heights.get(currentSubitemIndex)*markView.scaleFactor) );
                }
                pointPressed = false;
                scoreText.setText("");
                decimalLimitReached = false;
                firstInput = true;
            }
        }
    }


    /**
     * Sums only scored entries, e.g. [3.0, -1, 2.5] shows 5.5.
     */
    private void updateTotalScore(){
        float total=0;
        for(int i=0;i<subitemScores.size();i++){
            if(subitemScores.get(i)!=-1){
                total+=subitemScores.get(i);
            }
        }
        totalScoreText.setText(""+total);
    }

    /**
     * More than a test: at the first "-1" cell in markView it shows a message, selects that
     * subitem, makes it current and refreshes the labels, then returns true; it returns false when
     * every cell holds a score.
     */
    private boolean hasUnscoredSubitem(){
        boolean result=false;
        List<String> scores=markView.getScores();
        for(int i=0;i<scores.size();i++){
            if(!scores.get(i).equals("-1")){
                continue;
            }else{
                Toast.makeText( context, "第"+(i+1)+"个小题还没有打分", Toast.LENGTH_SHORT ).show();
                markView.selectedIndex=i;
                markView.invalidate();
                scoreText.setText("");
                currentSubitemIndex=i;
                showSubitemScore(currentSubitemIndex);
                updateTotalScore();
                result=true;
                break;
            }
        }
        return result;
    }


    /**
     * 提交评卷
     * @param score
     */
    void submitScores(float score,int offset){
        // Posts the score for the task at offset; the type tests use currentTaskIndex, so offset
        // must be that same index, which submitTotal passes. The JSON carries the task fields, the
        // strings from the builders below and the submission time as begintime. A TaskBean goes
        // with isupdate "0"; a BufferTaskBean with isupdate "1" and its old subitemmark prefixed
        // by "0@". Nothing is sent when offset is past the end.
        String taskId="";
        if(offset<dataList.size()){
            if (dataList.get(currentTaskIndex) instanceof BufferBean.DataBean.BufferTaskBean) {
                MarkBean.DataBean.BuffertaskBean bufferTask = new MarkBean.DataBean.BuffertaskBean();
                bufferTask.setTaskid(((BufferBean.DataBean.BufferTaskBean) dataList.get(offset)).getTaskid());
                recentTaskIds.add(bufferTask);
            }if (dataList.get(currentTaskIndex) instanceof MarkBean.DataBean.TaskBean){
                MarkBean.DataBean.BuffertaskBean bufferTask = new MarkBean.DataBean.BuffertaskBean();
                bufferTask.setTaskid(((MarkBean.DataBean.TaskBean) dataList.get(offset)).getTaskid());
                recentTaskIds.add(bufferTask);
            }
            // Example: on the 11th call the list holds 11 ids, so the first is removed and sent as
            // buffertaskid; until then buffertaskid is the empty string.
            if(recentTaskIds.size() > 10){
                taskId=recentTaskIds.get(0).getTaskid();
                recentTaskIds.remove(0);
            }
            Logger.d(recentTaskIds.toString());
            JSONObject jsonObject =new JSONObject();
            if(dataList.get(currentTaskIndex) instanceof MarkBean.DataBean.TaskBean){
                try {
                    jsonObject.put("taskid",((MarkBean.DataBean.TaskBean)dataList.get(currentTaskIndex)).getTaskid());
                    jsonObject.put("buffertaskid", taskId);
                    jsonObject.put("paperid",paperId);
                    jsonObject.put("itemid", itemId);
                    jsonObject.put("encryptid",""+((MarkBean.DataBean.TaskBean)dataList.get(currentTaskIndex)).getEncryptid());
                    jsonObject.put("tasktype", ((MarkBean.DataBean.TaskBean)dataList.get(currentTaskIndex)).getTasktype());
                    jsonObject.put("teacherid",teacherId);
                    jsonObject.put("roleid", roleId);
                    jsonObject.put("marksum",""+score);
                    jsonObject.put("subitemmark",buildSubitemMarkString(subitemScores));
                    jsonObject.put("detail",buildSubitemDetail(subitemScores));
                    jsonObject.put("begintime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(new Date(System.currentTimeMillis())));
                    jsonObject.put("problemflag","0");
                    jsonObject.put("isupdate","0");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            if(dataList.get(currentTaskIndex) instanceof BufferBean.DataBean.BufferTaskBean){
                try {
                    jsonObject.put("taskid",((BufferBean.DataBean.BufferTaskBean)dataList.get(currentTaskIndex)).getTaskid());
                    jsonObject.put("buffertaskid", taskId);
                    jsonObject.put("paperid",paperId);
                    jsonObject.put("itemid", itemId);
                    jsonObject.put("encryptid",""+((BufferBean.DataBean.BufferTaskBean)dataList.get(currentTaskIndex)).getEncryptid());
                    jsonObject.put("tasktype", ((BufferBean.DataBean.BufferTaskBean)dataList.get(currentTaskIndex)).getTasktype());
                    jsonObject.put("teacherid",teacherId);
                    jsonObject.put("roleid", roleId);
                    jsonObject.put("marksum",""+score);
                    jsonObject.put("subitemmark",buildSubitemMarkString(subitemScores));
                    jsonObject.put("isupdate_subitemmark","0@"+((BufferBean.DataBean.BufferTaskBean)dataList.get(currentTaskIndex)).getSubitemmark());
                    jsonObject.put("detail",buildSubitemDetail(subitemScores));
                    jsonObject.put("begintime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(new Date(System.currentTimeMillis())));
                    jsonObject.put("problemflag","0");
                    jsonObject.put("isupdate","1");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
            RetrofitClient.getInstance().getApi().submitMark(jsonObject.toString()).enqueue(new MarkSubmitCallback(this));
        }
    }
    /**
     * 提交时需要的小题详细列表
     * @param subitemScores
     * @return
     */
    private String buildSubitemDetail(List<Float> subitemScores) {
        // Concatenates one "{1,id,x,y,score}" group per score with no separator, e.g. subitem 11
        // with coordsX 110, coordsY 210 and score 3.0 gives "{1,11,110,210,3.0}"; coordsX, coordsY
        // and subItems must be at least as long as subitemScores.
        StringBuilder subitemDetailBuilder=new StringBuilder();
        String xValue;
        String yValue;
        for(int i=0;i<subitemScores.size();i++){
            xValue=String.valueOf(coordsX.get(i));
            yValue=String.valueOf(coordsY.get(i));
            subitemDetailBuilder.append("{1," + subItems.get(i).getSubitemid() + "," + xValue + "," + yValue + "," + String.valueOf(subitemScores.get(i))+"}");
        }
        return subitemDetailBuilder.toString();
    }
    /**
     * 提交有问题卷时warnTag 需要有问题字符串
     * @param abnormalDetail
     * @return
     */
    private String buildAbnormalDetail(String abnormalDetail) {
        // Same groups as buildSubitemDetail but each with score 0, followed by one "{4,50,20,...}"
        // group ending in abnormalDetail.
        StringBuilder subitemDetailBuilder=new StringBuilder();
        String xValue;
        String yValue;
        for(int i=0;i<subitemScores.size();i++){
            xValue=String.valueOf(coordsX.get(i));
            yValue=String.valueOf(coordsY.get(i));
            subitemDetailBuilder.append("{1," + subItems.get(i).getSubitemid() + "," + xValue + "," + yValue + "," + 0+"}");
        }
        subitemDetailBuilder.append("{4,50,20,"+abnormalDetail+"}");
        return subitemDetailBuilder.toString();
    }
    /**
     * 提交时需要的小题分字符串
     * @param subitemScores
     * @return
     */
    private String buildSubitemMarkString(List<Float> subitemScores) {
        // Joins "id:score" pairs with ';' by appending one after every pair and cutting the last,
        // e.g. ids 11 and 12 with 3.0 and 2.5 give "11:3.0;12:2.5"; the cut needs at least one
        // pair. loadAndShowPage parses this same form from a BufferTaskBean.
        StringBuilder subitemsDetail=new StringBuilder();
        for(int i=0;i<subitemScores.size();i++){
            subitemsDetail.append(subItems.get(i).getSubitemid()+":"+String.valueOf(subitemScores.get(i))+";");
        }
        return subitemsDetail.substring(0, subitemsDetail.length()-1);
    }

    /**
     * 评分规则判断方法
     * @param mark
     */
    private boolean isValidStep(float mark){
        // Only the steps "1" and "0.5" are recognised; any other step string rejects every mark.
        // Halves are exact in float, so 2.5 % 0.5 is 0 and passes while 2.3 fails.
        boolean stepValid=false;
        String step=markData.getItem().getStep();
        if(step.equals("1")){
            if(mark%1==0){
                stepValid=true;
            }else{
                stepValid=false;
            }
        }else if(step.equals("0.5")){
            if(mark%0.5==0){
                stepValid=true;
            }else{
                stepValid=false;
            }
        }
        return stepValid;
    }
    /**
     * 判断分数在区间内
     * @param mark
     * @return
     */
    private boolean isInSubitemRange(float mark,int currentSubitemIndex){
        // Bounds are inclusive, e.g. min 0 and max 6 accept both 0 and 6; a null subItems rejects
        // every mark.
        boolean rangeValid=false;
        if(subItems!=null){
            MarkBean.DataBean.SubitemBean bean = subItems.get(currentSubitemIndex);
            if(bean.getMinmark()<=mark&&bean.getMaxmark()>=mark){
                rangeValid=true;
            }else{
                rangeValid=false;
            }
        }
        return rangeValid;
    }

    /**
     * With an empty markchoice any mark passes, leaving the step and range checks to decide;
     * otherwise the mark must equal one of the colon-separated entries read as floats, e.g.
     * "0:2:4" accepts 2 and rejects 3. This check uses the list even when it has more than five
     * entries, where setupSubitemChoices shows digits instead.
     */
    private boolean isValidChoice(MarkBean.DataBean markBean, int currentSubitem, float userInput) {
        boolean isValidChoice = false;
        List<MarkBean.DataBean.SubitemBean> subitemList = markBean.getSubitem();
        MarkBean.DataBean.SubitemBean subitem = subitemList.get(currentSubitem);
        String choiceString = subitem.getMarkchoice();
        if (!choiceString.equals("")) {
            List<String> availableChoices=new ArrayList<>();
            String[] arrays = choiceString.split(":");
            for (int i = 0; i < arrays.length; i++) {
                availableChoices.add(arrays[i]);
            }
            for (String choice : availableChoices) {
                if (Float.parseFloat(choice)==userInput) {
                    isValidChoice = true;
                    break;
                }
            }
        }else{
            isValidChoice=true;
        }
        return isValidChoice;
    }

    @Override
    public void onClick(View v) {
        // One dispatcher for every view given this as its listener: keypad buttons, the
        // abnormal-sheet dialog items and the menu popup entries.
        switch (v.getId()){
            /* 重做按钮 */
            case R.id.delete:
                // The delete key clears the typed entry and writes -1 through previewScore into
                // markView's selected cell; subitemScores keeps its value.
                subitemMarkText.setText("0");
                pointPressed = false;
                scoreText.setText("");
                decimalLimitReached = false;
                firstInput = true;
                if(!hasTask){
                    Toast.makeText( context, "没有阅卷任务", Toast.LENGTH_SHORT ).show();
                }else{
                    previewScore(-1f,currentSubitemIndex);
                }
                break;
            /** 确定分数键盘*/
            case R.id.bt_commit:
                commitScore();
                break;
            case R.id.num0:
                handleNumberKey(v);
                break;
            case R.id.num1:
                handleNumberKey(v);
                break;
            case R.id.num2:
                handleNumberKey(v);
                break;
            case R.id.num3:
                handleNumberKey(v);
                break;
            case R.id.num4:
                handleNumberKey(v);
                break;
            case R.id.num5:
                handleNumberKey(v);
                break;
            case R.id.num6:
                handleNumberKey(v);
                break;
            case R.id.num7:
                handleNumberKey(v);
                break;
            case R.id.num8:
                handleNumberKey(v);
                break;
            case R.id.num9:
                handleNumberKey(v);
                break;
            // handleNumberKey runs before pointPressed is set, so it judges this point against the
            // state before the key.
            case R.id.point:
                handleNumberKey(v);
                pointPressed = true;
                break;
            case R.id.all_zero:
                clearAllScores();
                break;
            case R.id.confirm:
                commitScore();
                break;
            case R.id.commit:
                if(!hasTask){
                    Toast.makeText( context, "没有阅卷任务", Toast.LENGTH_SHORT ).show();
                }else{
                    // Same scan as hasUnscoredSubitem, written inline: the first "-1" cell becomes
                    // current and nothing is sent; otherwise submitTotal posts the sheet.
                    List<String> scores=markView.getScores();
                    boolean findInvalid=false;
                    for(int i=0;i<scores.size();i++){
                        if(scores.get(i).equals("-1")){
                            Toast.makeText( context, "第"+(i+1)+"个小题还没有打分", Toast.LENGTH_SHORT ).show();
                            markView.selectedIndex=i;
                            markView.invalidate();
                            scoreText.setText("");
                            currentSubitemIndex=i;
                            showSubitemScore(currentSubitemIndex);
                            updateTotalScore();
                            findInvalid=true;
                            break;
                        }
                    }
                    if(!findInvalid){
                        submitTotal();
                    }
                }
                break;
            case R.id.menu:
                showMenuPopup();
                break;
            case R.id.bt_title:
                showTitlePopup();
                break;

            //异常卷
            case R.id.item1_noImage:
                // Each of the four dialog items posts the sheet as abnormal with its own tag
                // through submitAbnormal and closes the dialog that showAbnormalDialog opened.
                submitAbnormal(0,currentTaskIndex,"异常卷[没有图像]");
                abnormalDialog.dismiss();
                break;
            case R.id.item2_overspread:
                submitAbnormal(0,currentTaskIndex,"异常卷[图像模糊]");
                abnormalDialog.dismiss();
                break;
            case R.id.item3_erroranswer:
                submitAbnormal(0,currentTaskIndex,"异常卷[错位答题]");
                abnormalDialog.dismiss();
                break;
            case R.id.item4_other:
                submitAbnormal(0,currentTaskIndex,"异常卷[其他问题]");
                abnormalDialog.dismiss();
                break;
            /*回评数据*/
            case R.id.huiping_tv:
                menuPopup.dismiss();
                requestReview();
                break;
            /* 全卷数据 */
            case R.id.all_tv:
                menuPopup.dismiss();
                if(!hasTask){
                    Toast.makeText( context, "没有阅卷任务", Toast.LENGTH_SHORT ).show();
                }else{
                    Intent intent=new Intent(this,QuanJuanActivity.class);
                    intent.putExtra("paperid",paperId);
                    // The image path is taken from whichever task type is on screen.
                    if(dataList.get(currentTaskIndex) instanceof MarkBean.DataBean.TaskBean){
                        intent.putExtra("imagepath",((MarkBean.DataBean.TaskBean)dataList.get(currentTaskIndex)).getImagepath());
                    }
                    if(dataList.get(currentTaskIndex) instanceof BufferBean.DataBean.BufferTaskBean){
                        intent.putExtra("imagepath",((BufferBean.DataBean.BufferTaskBean)dataList.get(currentTaskIndex)).getImagepath());
                    }
                    intent.putExtra("tacherid",teacherId);
                    startActivity(intent);

                }
                break;
            /*异常卷*/
            case R.id.excetp_tv:
                showAbnormalDialog();
                break;
            /* 转换身份 */
            case R.id.exchange_tv:
                // Switching role opens SelectActivity with the teacher id and finishes this
                // screen.
                Intent intent=new Intent(this,SelectActivity.class);
                intent.putExtra("teacherid",teacherId);
                startActivity(intent);
                finish();
                break;
            /*退出系统*/
            case R.id.exits_tv:
                JSONObject requestQuitParam=new JSONObject();
                try {
                    requestQuitParam.put("paperid",paperId);
                    requestQuitParam.put("teacherid",teacherId);
                    requestQuitParam.put("itemid",itemId);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The quit request is queued and the activity finishes at once, without waiting
                // for QuitCallback.
                RetrofitClient.getInstance().getApi().quitSystem(requestQuitParam.toString()).enqueue(new QuitCallback(this));
                finish();
                break;
            /* 关闭选择框 */
            case R.id.viewa:
                if (menuPopup != null) {
                    menuPopup.dismiss();
                }
                break;
        }
    }

    /**
     * Adds every entry of subitemScores with no -1 filter, so the callers in commitScore and
     * onClick run it only after checking that no markView cell holds "-1"; the total is then
     * submitted for currentTaskIndex.
     */
    private void submitTotal() {
        totalScore=0;
        for(int i=0;i<subitemScores.size();i++){
            totalScore+=subitemScores.get(i);
        }
        submitScores(totalScore,currentTaskIndex);
    }

    /**
     * Writes 0 into every markView cell before asking for confirmation, so the zeros show while
     * the dialog is open; AllZeroConfirmListener and AllZeroCancelListener handle the answer, and
     * subitemScores is not changed here.
     */
    final void clearAllScores(){
        if(!hasTask){
            Toast.makeText( context, "没有阅卷任务", Toast.LENGTH_SHORT ).show();
        }else{
            scoreText.setText("");
            fillAllScores(0f);
            CustomDialog.Builder builder=new CustomDialog.Builder(this);
            builder.setMessage("是否确认全零操作！");
            builder.setTitle("提示");
            builder.setPositiveButton("确定", new AllZeroConfirmListener(this));
            builder.setNegativeButton( "取消", new AllZeroCancelListener(this));
            builder.create().show();
        }
    }


    /**
     * Walks selectedIndex up from 0, writing one cell per subitem, then steps back once so the
     * last subitem stays selected, e.g. 4 subitems leave selectedIndex at 3.
     */
    private void fillAllScores(Float score){
        markView.selectedIndex=0;
        for(int i=0;i<subItems.size();i++){
            markView.setScrore(score+"");
            markView.selectedIndex++;
        }
        markView.selectedIndex--;
        markView.invalidate();
    }



    /**
     * Same walk as fillAllScores but with each subitem's own value; the list needs at least as
     * many entries as subItems.
     */
    void fillScoresFromList(List<Float> subitemScores) {
        markView.selectedIndex=0;
        for(int i=0;i<subItems.size();i++){
            markView.setScrore(String.valueOf(subitemScores.get(i)));
            markView.selectedIndex++;
        }
        markView.selectedIndex--;
        markView.invalidate();
    }


    /**
     * Writes the score's text into markView's selected cell and redraws, without touching
     * subitemScores or currentSubitemIndex.
     */
    void previewScore(Float score,int currentSubitemIndex){
        markView.setScrore(score+"");
        markView.invalidate();
    }

    /**
     * Replaces subitemScores with zeros, one per subitem, and posts the sheet with problemflag
     * "1", an empty buffertaskid and the detail from buildAbnormalDetail through submitMarkAgain;
     * both task types send isupdate "0".
     */
    private void submitAbnormal(float score,int offset,String warnTag){
        if(!hasTask){
            Toast.makeText( context, "没有阅卷任务", Toast.LENGTH_SHORT ).show();
        }else{
            totalScore=0;
            subitemScores=new ArrayList<>();
            for(int i=0;i<markData.getSubitem().size();i++){
                subitemScores.add(i,0f);
            }
            JSONObject jsonObject=new JSONObject();
            if(dataList.get(currentTaskIndex) instanceof MarkBean.DataBean.TaskBean){
                try {
                    jsonObject.put("taskid",((MarkBean.DataBean.TaskBean)dataList.get(currentTaskIndex)).getTaskid());
                    jsonObject.put("buffertaskid","");
                    jsonObject.put("paperid",paperId);
                    jsonObject.put("itemid", itemId);
                    jsonObject.put("encryptid",""+((MarkBean.DataBean.TaskBean)dataList.get(currentTaskIndex)).getEncryptid());
                    jsonObject.put("tasktype", ((MarkBean.DataBean.TaskBean)dataList.get(currentTaskIndex)).getTasktype());
                    jsonObject.put("teacherid",teacherId);
                    jsonObject.put("roleid", roleId);
                    jsonObject.put("marksum",""+score);
                    jsonObject.put("subitemmark",buildSubitemMarkString(subitemScores));
                    jsonObject.put("detail", buildAbnormalDetail(warnTag));
                    jsonObject.put("begintime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(new Date(System.currentTimeMillis())));
                    jsonObject.put("problemflag","1");
                    jsonObject.put("isupdate","0");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            if(dataList.get(currentTaskIndex) instanceof BufferBean.DataBean.BufferTaskBean){
                try {
                    jsonObject.put("taskid",((BufferBean.DataBean.BufferTaskBean)dataList.get(currentTaskIndex)).getTaskid());
                    jsonObject.put("buffertaskid","");
                    jsonObject.put("paperid",paperId);
                    jsonObject.put("itemid", itemId);
                    jsonObject.put("encryptid",""+((BufferBean.DataBean.BufferTaskBean)dataList.get(currentTaskIndex)).getEncryptid());
                    jsonObject.put("tasktype", ((BufferBean.DataBean.BufferTaskBean)dataList.get(currentTaskIndex)).getTasktype());
                    jsonObject.put("teacherid",teacherId);
                    jsonObject.put("roleid", roleId);
                    jsonObject.put("marksum",""+score);
                    jsonObject.put("subitemmark",buildSubitemMarkString(subitemScores));
                    jsonObject.put("detail", buildAbnormalDetail(warnTag));
                    jsonObject.put("begintime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(new Date(System.currentTimeMillis())));
                    jsonObject.put("problemflag","1");
                    jsonObject.put("isupdate","0");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            Logger.d(jsonObject.toString());
            RetrofitClient.getInstance().getApi().submitMarkAgain(jsonObject.toString()).enqueue(new SubmitResultCallback(this));
        }
    }
    /**
     * Posts the paper, item, teacher and role ids to getBufferTask, with BufferCallback receiving
     * the reply.
     */
    public void requestReview() {
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("paperid",paperId);
            jsonObject.put("itemid",itemId);
            jsonObject.put("teacherid",teacherId);
            jsonObject.put("roleid",roleId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Logger.d("回评参数信息："+jsonObject.toString());
        RetrofitClient.getInstance().getApi().getBufferTask(jsonObject.toString()).enqueue(new BufferCallback(this));
    }

    /**
     * 创建回评任务弹窗
     * @param bufferTaskBeans
     */
    void showBufferPopup(List<BufferBean.DataBean.BufferTaskBean> bufferTaskBeans){
        // A new MyPop is built on each call and given the tasks plus a BufferTaskSelectListener
        // holding the same list.
        bufferPopup=new MyPop(this);
        bufferPopup.setTasks(bufferTaskBeans);
        bufferPopup.setItemClickListener(new BufferTaskSelectListener(this,bufferTaskBeans));
    }


    /**
     * Linear scan using BufferTaskBean.equals that skips TaskBean entries; returns the first match
     * or -1, e.g. [TaskBean, A, B] searched for B gives 2.
     */
    int indexOfBufferTask(BufferBean.DataBean.BufferTaskBean task, List tasks) {
        int index = -1;
        for (int i = 0; i < tasks.size(); i++) {
            if (tasks.get(i) instanceof BufferBean.DataBean.BufferTaskBean && ((BufferBean.DataBean.BufferTaskBean) tasks.get(i)).equals(task)) {
                index = i;
                break;
            }
        }
        return index;
    }


    /**
     * Same scan as indexOfBufferTask, reporting only whether a match exists.
     */
    boolean containsBufferTask(BufferBean.DataBean.BufferTaskBean task, List tasks) {
        boolean contains = false;
        for (int i = 0; i < tasks.size(); i++) {
            if (tasks.get(i) instanceof BufferBean.DataBean.BufferTaskBean && ((BufferBean.DataBean.BufferTaskBean) tasks.get(i)).equals(task)) {
                contains = true;
                break;
            }
        }
        return contains;
    }


    /**
     * 弹出异常卷选项界面
     */
    public void showAbnormalDialog() {
        // A new Dialog and view are built on each call and the field points to the newest one,
        // which onClick dismisses after a choice; the four items route to onClick and the cancel
        // button to DismissDialogsClickListener.
        abnormalDialog = new Dialog(this);
        abnormalDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater inflater= LayoutInflater.from(this);
        View view=inflater.inflate(R.layout.dialog_abnormal_volume,null);
        item1Layout=(LinearLayout)view.findViewById(R.id.item1_noImage);
        item2Layout=(LinearLayout)view.findViewById(R.id.item2_overspread);
        item3Layout=(LinearLayout)view.findViewById(R.id.item3_erroranswer);
        item4Layout=(LinearLayout)view.findViewById(R.id.item4_other);
        cancelButton=(Button)view.findViewById(R.id.bt_cansel);
        item1Layout.setOnClickListener(this);
        item2Layout.setOnClickListener(this);
        item3Layout.setOnClickListener(this);
        item4Layout.setOnClickListener(this);
        cancelButton.setOnClickListener(new DismissDialogsClickListener(this));
        abnormalDialog.setContentView(view);
        abnormalDialog.show();

    }

    /** 标题框的视图 / 标题弹出框*/
    private View titlePopupView;
    private TitlePopupWindow titlePopupWindow;
    private TextView popupTitleNum;//标题显示
    private TextView popupHeroText;//标题显示
    private TextView popupNumberText;//标题显示
    private TextView popupUnmarkedNumberText;//标题显示
    private TextView popupSumText;//标题显示
    private TextView popupItemNameText;//标题显示
    private void showTitlePopup(){
        // The view is inflated once and kept; its labels are refreshed from the current task,
        // role, counts, total and subitem name on every call, and a new TitlePopupWindow is built
        // each time from the screen width and dpToPx(40).
        if(titlePopupView==null){
            titlePopupView=View.inflate( this,R.layout.title_pop,null );
            popupTitleNum= (TextView) titlePopupView.findViewById(R.id.tv_titlenum);
            popupHeroText= (TextView) titlePopupView.findViewById(R.id.hero_tv);
            popupNumberText= (TextView) titlePopupView.findViewById(R.id.number_tv);
            popupUnmarkedNumberText= (TextView) titlePopupView.findViewById(R.id.wei_number_tv);
            popupSumText= (TextView) titlePopupView.findViewById(R.id.sumnum);
            popupItemNameText= (TextView) titlePopupView.findViewById(R.id.itemName);
        }
        if(dataList!=null){
            if(dataList.size()>currentTaskIndex){
                if(dataList.get(currentTaskIndex) instanceof MarkBean.DataBean.TaskBean){
                    popupTitleNum.setText(""+((MarkBean.DataBean.TaskBean)dataList.get(currentTaskIndex)).getEncryptid());
                }else if(dataList.get(currentTaskIndex) instanceof BufferBean.DataBean.BufferTaskBean){
                    popupTitleNum.setText(""+((BufferBean.DataBean.BufferTaskBean)dataList.get(currentTaskIndex)).getEncryptid());
                }
            }
        }
        if(teacher!=null){
            popupHeroText.setText(teacher.getMarkrolename());
        }
        popupNumberText.setText(markedCount+"");
        popupUnmarkedNumberText.setText(unmarkedCount+"");
        popupSumText.setText(totalScoreText.getText()+"");
        popupItemNameText.setText(subitemNameText.getText().toString());
        popupHeight=(int)( ScreenUtil.getScreenWidth( context ));
        titlePopupWindow=new TitlePopupWindow( titlePopupView,popupHeight,dpToPx(40),true );
        titlePopupWindow.setBackgroundDrawable(new BitmapDrawable());
        titlePopupWindow.setFocusable(true);
        titlePopupWindow.setContentView(titlePopupView);
    }


    /**
     * 创建菜单弹窗
     */
    final void  showMenuPopup() {
        // The menu view is inflated and wired once; the three switches copy useZeroOption,
        // useBigButtons and autoCommit only at that first inflation, so later calls keep whatever
        // the switches show. Each call builds a new MenuPopupWindow with the screen width for both
        // dimensions and refreshes the item and teacher names.
        if(menuPopupView==null){
            menuPopupView=View.inflate( this, R.layout.exame_popup,null );
            popupLayout= (LinearLayout) menuPopupView.findViewById(R.id.ll);
            ViewGroup.LayoutParams layoutParams = popupLayout.getLayoutParams();
            layoutParams.width = (int) ScreenUtil.getScreenWidth(context);
            layoutParams.height = (int) ScreenUtil.getScreenHeight(context);
            popupLayout.setLayoutParams(layoutParams);
            /* 关闭选择框 */
            closeView=menuPopupView.findViewById(R.id.viewa);
            reviewText= (TextView) menuPopupView.findViewById(R.id.huiping_tv);
            abnormalText= (TextView) menuPopupView.findViewById(R.id.excetp_tv);
            viewAllText= (TextView) menuPopupView.findViewById(R.id.all_tv);
            exchangeText= (TextView) menuPopupView.findViewById(R.id.exchange_tv);
            exitText= (TextView) menuPopupView.findViewById(R.id.exits_tv);
            tiText= (TextView) menuPopupView.findViewById(R.id.ti_tv);
            heroText= (TextView) menuPopupView.findViewById(R.id.hero_tv);
            bigButtonSwitch=(SwitchView)menuPopupView.findViewById(R.id.useBigBt_sw);
            zeroSwitch=(SwitchView)menuPopupView.findViewById(R.id.useZero_sw);
            autoCommitSwitch=(SwitchView)menuPopupView.findViewById(R.id.useAutoCommit_sw);
            if(useZeroOption){
                zeroSwitch.setOpened(true);
            }else{
                zeroSwitch.setOpened(false);
            }
            if(useBigButtons){
                bigButtonSwitch.setOpened(true);
            }else{
                bigButtonSwitch.setOpened(false);
            }
            if(autoCommit){
                autoCommitSwitch.setOpened(true);
            }else{
                autoCommitSwitch.setOpened(false);
            }
            closeView.setOnClickListener(this);
            reviewText.setOnClickListener(this);
            abnormalText.setOnClickListener(this);
            viewAllText.setOnClickListener(this);
            exchangeText.setOnClickListener(this);
            exitText.setOnClickListener(this);
            bigButtonSwitch.setOnStateChangedListener(new BigButtonSwitchListener(this));
            zeroSwitch.setOnStateChangedListener(new ZeroButtonSwitchListener(this));
            autoCommitSwitch.setOnStateChangedListener(new AutoCommitSwitchListener(this));
        }
        popupHeight=(int)( ScreenUtil.getScreenWidth( context ));
        int popupWight=(int)(ScreenUtil.getScreenWidth( context ));
        menuPopup=new MenuPopupWindow( menuPopupView, popupWight,popupHeight,true );
        menuPopup.setBackgroundDrawable(new BitmapDrawable());
        tiText.setText(itemName);
        heroText.setText(teacherName);
        menuPopup.setFocusable(true);
        menuPopup.setContentView(menuPopupView);
    }
    /**
     * Truncates rather than rounds, e.g. 50 dp at density 2.75 gives 137.
     */
    private int dpToPx(int dp) {
        float density = getResources().getDisplayMetrics().density;
        return (int) (dp * density);
    }



    /**
     * Used by the fixed keypad buttons. The first key replaces the text, even '.'; after that a
     * second point is refused, and once '5' has followed a point any further key is refused. Other
     * digits after the point are still appended and left for commitScore to judge; e.g. "3", ".",
     * "5" gives "3.5" and then refuses more keys.
     */
    private void handleNumberKey(View v) {
        if (firstInput) {
            String value = ((TextView) v).getText().toString();
            scoreText.setText(value);
            subitemMarkText.setText(scoreText.getText().toString());
            firstInput = false;
        } else if (v.getId() == R.id.point && pointPressed) {
            Toast.makeText(this, "输入格式错误", Toast.LENGTH_SHORT).show();
        } else if (decimalLimitReached) {
            Toast.makeText(this, "最小计数单位为0.5分,不能超出一位小数", Toast.LENGTH_SHORT).show();
        } else {
            if (v.getId() == R.id.num5 && pointPressed) {
                decimalLimitReached = true;
            }
            String value = ((TextView) v).getText().toString().trim();
            inputBuilder = new StringBuilder(scoreText.getText().toString());
            inputBuilder.append(value);
            scoreText.setText(inputBuilder);
            subitemMarkText.setText(scoreText.getText().toString());
        }
    }

    /**
     * Same rules for the grid key labels, except that '.' is tested first: a point typed as the
     * first key becomes "0.", so "." then "5" gives "0.5".
     */
    final void handleInputKey(String value) {
        if (value.equals(".") && !pointPressed) {
            pointPressed = true;
            inputBuilder = new StringBuilder(scoreText.getText().toString());
            if (firstInput) {
                inputBuilder.append(0 + value);
                firstInput = false;
            } else {
                inputBuilder.append(value);
            }
            scoreText.setText(inputBuilder);
            subitemMarkText.setText(scoreText.getText().toString());
        } else if (firstInput) {
            scoreText.setText(value);
            subitemMarkText.setText(scoreText.getText().toString());
            firstInput = false;
        } else if (value.equals(".") && pointPressed) {
            Toast.makeText(this, "输入格式错误", Toast.LENGTH_SHORT).show();
        } else if (decimalLimitReached) {
            Toast.makeText(this, "最小计数单位为0.5分,不能超出一位小数", Toast.LENGTH_SHORT).show();
        } else {
            if (value.equals("5") && pointPressed) {
                decimalLimitReached = true;
            }
            inputBuilder = new StringBuilder(scoreText.getText().toString());
            inputBuilder.append(value);
            scoreText.setText(inputBuilder);
            subitemMarkText.setText(scoreText.getText().toString());
        }
    }
    /**
     * 请求新的阅卷任务
     */
    public void requestNewTask() {
        // Sends the same fields as loadMarkInfo to getNewTask, using the teacherId already held,
        // and hands the reply to NewTaskCallback.
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("paperid",paperId);
            jsonObject.put("itemid",itemId);
            jsonObject.put("teacherid",teacherId);
            jsonObject.put("roleid",roleId);
            jsonObject.put("itemflags",itemFlags);
            jsonObject.put("lsh",SharedPrefUtil.getSharedPreference(context,"userInfo","lsd",""));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RetrofitClient.getInstance().getApi().getNewTask(jsonObject.toString()).enqueue(new NewTaskCallback(this));
    }

    @Override
    public void onBackPressed() {
        // A second back press within TIME_INTERVAL of the first finishes this activity and calls
        // ActivityStack.finishAllSafely; e.g. presses at 10000 and 11500 ms exit, while 10000 and
        // 12500 ms only record the new time and show the hint again.
        long currentTime = SystemClock.uptimeMillis();
        if(currentTime - lastBackTime < TIME_INTERVAL){
            finish();
            ActivityStack.getInstance().finishAllSafely();
        }else{
            lastBackTime = currentTime;
            Toast.makeText(MarkActivity.this,"再次点击退出",Toast.LENGTH_SHORT).show();
        }
    }
}
