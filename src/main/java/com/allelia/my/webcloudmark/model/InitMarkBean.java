/*
 * Holds one reply as nested mutable objects: a top-level systime, flag and msg envelope plus one
 * DataBean payload. DataBean groups one project, paper, item and teacher with lists of subitems,
 * tasks and three kinds of dictionaryid/dictionaryname pairs. No type here computes or checks
 * anything: each setter stores the given reference and each getter returns that same reference. So
 * a list read from one holder and then changed is changed for every holder that shares it. Unset
 * String and List fields read as null and unset int fields read as 0.
 */
package com.allelia.my.webcloudmark.model;

import java.util.List;

/**
 * Status values are plain strings, so compare them with equals, calling it on the expected
 * constant so that a missing flag or msg yields false instead of a NullPointerException.
 */
public class InitMarkBean {

    /**
     * systime is kept as text and nothing here parses it, so any time arithmetic needs the caller
     * to parse it and handle a null or malformed value first.
     */
    private String systime;
    private String flag;
    /**
     * data is null until set, so a chain such as getData().getPaper().getPapername() must check
     * each level, because one missing level throws a NullPointerException on the next call.
     */
    private DataBean data;
    private String msg;

    public String getSystime() {
        return systime;
    }

    public void setSystime(String systime) {
        this.systime = systime;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Declared static, so it can be created on its own as new InitMarkBean.DataBean() without an
     * enclosing InitMarkBean; the same holds for every bean nested inside it.
     */
    public static class DataBean {

        /**
         * These four are single objects, not lists, so a reply carries at most one project, paper,
         * item and teacher; each is null until set.
         */
        private ProjectBean project;
        private PaperBean paper;
        private ItemBean item;
        private TeacherBean teacher;
        /**
         * The lists are held by reference and never copied or defaulted, so every list getter
         * returns null when unset, not an empty list; iterate only after a null check.
         */
        private List<SubitemBean> subitem;
        /**
         * mark_notes and problem_image keep their underscores, and their accessors follow the same
         * spelling, so the bean property names are exactly mark_notes and problem_image. Renaming
         * a field or its accessor changes the name that any name-based binding sees.
         */
        private List<MarkNotesBean> mark_notes;
        private List<ProblemImageBean> problem_image;
        private List<TaskBean> task;
        private List<TasktypenameBean> tasktypename;
        /**
         * The wildcard leaves the element type unknown: elements read back only as Object and must
         * be cast, and nothing but null can be added through this reference. setBufferTask accepts
         * a list of any element type.
         */
        private List<?> bufferTask;

        public ProjectBean getProject() {
            return project;
        }

        public void setProject(ProjectBean project) {
            this.project = project;
        }

        public PaperBean getPaper() {
            return paper;
        }

        public void setPaper(PaperBean paper) {
            this.paper = paper;
        }

        public ItemBean getItem() {
            return item;
        }

        public void setItem(ItemBean item) {
            this.item = item;
        }

        public TeacherBean getTeacher() {
            return teacher;
        }

        public void setTeacher(TeacherBean teacher) {
            this.teacher = teacher;
        }

        public List<SubitemBean> getSubitem() {
            return subitem;
        }

        public void setSubitem(List<SubitemBean> subitem) {
            this.subitem = subitem;
        }

        public List<MarkNotesBean> getMark_notes() {
            return mark_notes;
        }

        public void setMark_notes(List<MarkNotesBean> mark_notes) {
            this.mark_notes = mark_notes;
        }

        public List<ProblemImageBean> getProblem_image() {
            return problem_image;
        }

        public void setProblem_image(List<ProblemImageBean> problem_image) {
            this.problem_image = problem_image;
        }

        /**
         * Returns the held list itself, so a caller that removes a task after handling it changes
         * what every later getTask() call sees.
         */
        public List<TaskBean> getTask() {
            return task;
        }

        public void setTask(List<TaskBean> task) {
            this.task = task;
        }

        public List<TasktypenameBean> getTasktypename() {
            return tasktypename;
        }

        public void setTasktypename(List<TasktypenameBean> tasktypename) {
            this.tasktypename = tasktypename;
        }

        public List<?> getBufferTask() {
            return bufferTask;
        }

        public void setBufferTask(List<?> bufferTask) {
            this.bufferTask = bufferTask;
        }

        /**
         * Carries only projectname; no identifier is kept here, so matching a project goes by the
         * projectid strings on ItemBean and SubitemBean.
         */
        public static class ProjectBean {

            private String projectname;

            public String getProjectname() {
                return projectname;
            }

            public void setProjectname(String projectname) {
                this.projectname = projectname;
            }
        }

        /**
         * Every setting here is stored as a String, including the 0/1 switches, so "0" and "1"
         * must be compared as text with equals. Numeric-looking values such as autoMarkTime must
         * be parsed before any arithmetic, and Integer.parseInt throws NumberFormatException on
         * null, empty or non-digit text.
         */
        public static class PaperBean {

            private String papername;
            private String markStatus;      //请求判断 书号分卷是否 完成评卷 在0为正在评卷，为1则是完成
            private String imageurl;        //处理图片转换服务地址
            private String autoMarkFlag;    //判断是否请求判卷数据
            private String autoMarkTime;    //判卷数据请求时间
            private String getTaskRule;     //任务图片默认的获取规则
            private String distributesum;   //分配任务的类型
            private String autoMarkGetImage;//获取自动判卷的图片地址
            private String isStartAutoMark; //0未开始图书参与自动判卷,1开始图书参与自动判卷
            private String isTaskControl;   //是否启用图像拆分任务功能（只针对于，主观题）
            /**
             * The spelling markpanelautocomit is used as it stands by the field and both
             * accessors, so a lookup by property name must use exactly this spelling.
             */
            private String markpanelautocomit;  //获取自动提交
            private String updatemarksum;   //获取任务后是否权限改分

            public String getUpdatemarksum() {
                return updatemarksum;
            }

            public void setUpdatemarksum(String updatemarksum) {
                this.updatemarksum = updatemarksum;
            }

            public String getIsStartAutoMark() {
                return isStartAutoMark;
            }

            public void setIsStartAutoMark(String isStartAutoMark) {
                this.isStartAutoMark = isStartAutoMark;
            }

            public String getMarkpanelautocomit() {
                return markpanelautocomit;
            }

            public void setMarkpanelautocomit(String markpanelautocomit) {
                this.markpanelautocomit = markpanelautocomit;
            }

            public String getIsTaskControl() {
                return isTaskControl;
            }

            public void setIsTaskControl(String isTaskControl) {
                this.isTaskControl = isTaskControl;
            }

            public String getDistributesum() {
                return distributesum;
            }

            public void setDistributesum(String distributesum) {
                this.distributesum = distributesum;
            }

            public String getAutoMarkGetImage() {
                return autoMarkGetImage;
            }

            public void setAutoMarkGetImage(String autoMarkGetImage) {
                this.autoMarkGetImage = autoMarkGetImage;
            }

            /**
             * The field name getTaskRule already begins with get, so its accessors are
             * getGetTaskRule and setGetTaskRule while the bean property is named getTaskRule. A
             * search for a method called getTaskRule() will not find it.
             */
            public String getGetTaskRule() {
                return getTaskRule;
            }

            public void setGetTaskRule(String getTaskRule) {
                this.getTaskRule = getTaskRule;
            }

            public String getAutoMarkTime() {
                return autoMarkTime;
            }

            public void setAutoMarkTime(String autoMarkTime) {
                this.autoMarkTime = autoMarkTime;
            }

            public String getMarkStatus() {
                return markStatus;
            }

            public void setMarkStatus(String markStatus) {
                this.markStatus = markStatus;
            }

            public String getImageurl() {
                return imageurl;
            }

            public void setImageurl(String imageurl) {
                this.imageurl = imageurl;
            }

            public String getAutoMarkFlag() {
                return autoMarkFlag;
            }

            public void setAutoMarkFlag(String autoMarkFlag) {
                this.autoMarkFlag = autoMarkFlag;
            }

            public String getPapername() {
                return papername;
            }

            public void setPapername(String papername) {
                this.papername = papername;
            }
        }

        /**
         * Mixes int fields (displayorder, tolerance, step) with String ones, including identifiers
         * and minreadtime. The int fields read 0 when unset, so a value sent as 0 and an absent
         * value look the same.
         */
        public static class ItemBean {

            private String answerdes;//答案说明
            private String createtime;//创建的时间
            private String projectid;//项目id
            private String shortcut;
            private int displayorder;//显示顺序
            private String choiceitem;//显示目录结构
            private String itemid;//大题id
            /**
             * Stored unchecked, so a negative or very large tolerance is kept exactly as given.
             */
            private int tolerance;//容错值
            private String difftype;//题型
            private String itemtype;//大题类型，是否是填空，还是主观题答案。
            private String paperid;//图书id
            /**
             * The only int status field in this bean. Because an unset int reads 0, which is also
             * the first listed state, a reply that omits step cannot be told apart from one at
             * that state.
             */
            private int step;//0未评卷，1整卷分配中，2整卷冻结中，3。4归档中
            private String imageratio;//缩放大小
            private String pagenamecut;//当前大题的页码
            private String imageshow;//图片地址
            /**
             * Unlike the int fields beside it, minreadtime is text; comparing two such values as
             * strings orders them by character, so parse them before treating them as numbers.
             */
            private String minreadtime;
            private String createuser;//创建者ID
            private String itemname;
            private String diffctltype;

            public String getItemtype() {
                return itemtype;
            }

            public void setItemtype(String itemtype) {
                this.itemtype = itemtype;
            }

            public String getMinreadtime() {
                return minreadtime;
            }

            public void setMinreadtime(String minreadtime) {
                this.minreadtime = minreadtime;
            }

            public String getImageshow() {
                return imageshow;
            }

            public void setImageshow(String imageshow) {
                this.imageshow = imageshow;
            }

            public String getPagenamecut() {
                return pagenamecut;
            }

            public void setPagenamecut(String pagenamecut) {
                this.pagenamecut = pagenamecut;
            }

            public String getImageratio() {
                return imageratio;
            }

            public void setImageratio(String imageratio) {
                this.imageratio = imageratio;
            }

            public String getItemid() {
                return itemid;
            }

            public void setItemid(String itemid) {
                this.itemid = itemid;
            }

            public String getChoiceitem() {
                return choiceitem;
            }

            public void setChoiceitem(String choiceitem) {
                this.choiceitem = choiceitem;
            }

            public String getShortcut() {
                return shortcut;
            }

            public void setShortcut(String shortcut) {
                this.shortcut = shortcut;
            }

            public String getCreatetime() {
                return createtime;
            }

            public void setCreatetime(String createtime) {
                this.createtime = createtime;
            }

            public String getCreateuser() {
                return createuser;
            }

            public void setCreateuser(String createuser) {
                this.createuser = createuser;
            }

            public String getDiffctltype() {
                return diffctltype;
            }

            public void setDiffctltype(String diffctltype) {
                this.diffctltype = diffctltype;
            }

            public String getItemname() {
                return itemname;
            }

            public void setItemname(String itemname) {
                this.itemname = itemname;
            }

            public String getAnswerdes() {
                return answerdes;
            }

            public void setAnswerdes(String answerdes) {
                this.answerdes = answerdes;
            }

            /**
             * Returns the primitive directly, so there is no null case; an unset tolerance simply
             * yields 0.
             */
            public int getTolerance() {
                return tolerance;
            }

            public void setTolerance(int tolerance) {
                this.tolerance = tolerance;
            }

            public String getProjectid() {
                return projectid;
            }

            public void setProjectid(String projectid) {
                this.projectid = projectid;
            }

            public int getDisplayorder() {
                return displayorder;
            }

            public void setDisplayorder(int displayorder) {
                this.displayorder = displayorder;
            }

            public String getDifftype() {
                return difftype;
            }

            public void setDifftype(String difftype) {
                this.difftype = difftype;
            }

            public String getPaperid() {
                return paperid;
            }

            public void setPaperid(String paperid) {
                this.paperid = paperid;
            }

            public int getStep() {
                return step;
            }

            public void setStep(int step) {
                this.step = step;
            }
        }

        /**
         * All counts are strings. Comparing finishcnt with teacherMaxWorkCnt as text misorders
         * them: "12".compareTo("9") is negative although 12 is greater than 9. Parse both with
         * Integer.parseInt, which throws on null or empty input, before testing whether the limit
         * is reached.
         */
        public static class TeacherBean {

            private String teacherMaxWorkCnt;
            private String teachername;
            private String finishcnt;
            private String markrolename;

            public String getMarkrolename() {
                return markrolename;
            }

            public void setMarkrolename(String markrolename) {
                this.markrolename = markrolename;
            }

            public String getTeacherMaxWorkCnt() {
                return teacherMaxWorkCnt;
            }

            public void setTeacherMaxWorkCnt(String teacherMaxWorkCnt) {
                this.teacherMaxWorkCnt = teacherMaxWorkCnt;
            }

            public String getFinishcnt() {
                return finishcnt;
            }

            public void setFinishcnt(String finishcnt) {
                this.finishcnt = finishcnt;
            }

            public String getTeachername() {
                return teachername;
            }

            public void setTeachername(String teachername) {
                this.teachername = teachername;
            }
        }

        /**
         * Each subitem repeats itemid, paperid and projectid as strings, and no object reference
         * links it to its ItemBean. Matching a subitem to its item means comparing itemid values
         * with equals.
         */
        public static class SubitemBean {

            private String itemid;
            /**
             * minmark and maxmark are stored as given with no check that minmark does not exceed
             * maxmark. Both read 0 when unset, so a range from 0 to 0 may mean the values were
             * never provided.
             */
            private int minmark;
            private String subitemname;
            private String markchoice;
            private int displayorder;
            private int rby;
            private int rbx;
            private int maxmark;
            /**
             * The four ints ltx, lty, rbx and rby accept any value, including negatives, and read
             * 0 when unset; nothing here keeps one pair below or right of the other.
             */
            private int ltx;
            private int lty;
            /**
             * mintagqty and maxtagqty form another unchecked pair: a minimum above the maximum is
             * stored unchanged, so any range test belongs to the caller.
             */
            private int mintagqty;
            private int maxtagqty;
            private String subitemid;
            private String projectid;
            private String paperid;
            private int tolerance;

            public String getSubitemid() {
                return subitemid;
            }

            public void setSubitemid(String subitemid) {
                this.subitemid = subitemid;
            }

            public int getMintagqty() {
                return mintagqty;
            }

            public void setMintagqty(int mintagqty) {
                this.mintagqty = mintagqty;
            }

            public int getMaxtagqty() {
                return maxtagqty;
            }

            public void setMaxtagqty(int maxtagqty) {
                this.maxtagqty = maxtagqty;
            }

            public int getRbx() {
                return rbx;
            }

            public void setRbx(int rbx) {
                this.rbx = rbx;
            }

            public int getRby() {
                return rby;
            }

            public void setRby(int rby) {
                this.rby = rby;
            }

            public String getItemid() {
                return itemid;
            }

            public void setItemid(String itemid) {
                this.itemid = itemid;
            }

            public String getMarkchoice() {
                return markchoice;
            }

            public void setMarkchoice(String markchoice) {
                this.markchoice = markchoice;
            }

            public String getSubitemname() {
                return subitemname;
            }

            public void setSubitemname(String subitemname) {
                this.subitemname = subitemname;
            }

            public int getMinmark() {
                return minmark;
            }

            public void setMinmark(int minmark) {
                this.minmark = minmark;
            }

            public int getLty() {
                return lty;
            }

            public void setLty(int lty) {
                this.lty = lty;
            }

            public int getMaxmark() {
                return maxmark;
            }

            public void setMaxmark(int maxmark) {
                this.maxmark = maxmark;
            }

            public int getLtx() {
                return ltx;
            }

            public void setLtx(int ltx) {
                this.ltx = ltx;
            }

            public int getTolerance() {
                return tolerance;
            }

            public void setTolerance(int tolerance) {
                this.tolerance = tolerance;
            }

            public String getProjectid() {
                return projectid;
            }

            public void setProjectid(String projectid) {
                this.projectid = projectid;
            }

            public int getDisplayorder() {
                return displayorder;
            }

            public void setDisplayorder(int displayorder) {
                this.displayorder = displayorder;
            }

            public String getPaperid() {
                return paperid;
            }

            public void setPaperid(String paperid) {
                this.paperid = paperid;
            }
        }

        /**
         * MarkNotesBean, ProblemImageBean and TasktypenameBean have the same two string fields but
         * are separate types. A List<MarkNotesBean> cannot be passed where a
         * List<ProblemImageBean> is expected, so shared handling needs a copy into the other type
         * or code per type.
         */
        public static class MarkNotesBean {

            private String dictionaryid;
            private String dictionaryname;

            public String getDictionaryname() {
                return dictionaryname;
            }

            public void setDictionaryname(String dictionaryname) {
                this.dictionaryname = dictionaryname;
            }

            public String getDictionaryid() {
                return dictionaryid;
            }

            public void setDictionaryid(String dictionaryid) {
                this.dictionaryid = dictionaryid;
            }
        }

        /**
         * Same shape as MarkNotesBean but a distinct type; values from the two lists are never
         * interchangeable without conversion.
         */
        public static class ProblemImageBean {

            private String dictionaryid;
            private String dictionaryname;

            public String getDictionaryname() {
                return dictionaryname;
            }

            public void setDictionaryname(String dictionaryname) {
                this.dictionaryname = dictionaryname;
            }

            public String getDictionaryid() {
                return dictionaryid;
            }

            public void setDictionaryid(String dictionaryid) {
                this.dictionaryid = dictionaryid;
            }
        }

        /**
         * taskid and tasktype are strings and encryptid is an int; each task stands alone, with no
         * link back to an item or subitem.
         */
        public static class TaskBean {

            private String imagepath;
            private String tasktype;//任务类型
            private String taskid;      //任务id
            /**
             * Being an int, encryptid reads 0 when the reply omits it, so a test for the value 1
             * treats an absent value the same as an explicit 0.
             */
            private int encryptid;      //1表示 需要做加密处理

            public String getTasktype() {
                return tasktype;
            }

            public void setTasktype(String tasktype) {
                this.tasktype = tasktype;
            }

            public String getImagepath() {
                return imagepath;
            }

            public void setImagepath(String imagepath) {
                this.imagepath = imagepath;
            }

            public String getTaskid() {
                return taskid;
            }

            public void setTaskid(String taskid) {
                this.taskid = taskid;
            }

            public int getEncryptid() {
                return encryptid;
            }

            public void setEncryptid(int encryptid) {
                this.encryptid = encryptid;
            }
        }

        /**
         * Fields are declared in the reverse order of the two similar beans above; declaration
         * order has no effect on the accessors.
         */
        public static class TasktypenameBean {

            private String dictionaryname;
            private String dictionaryid;

            public String getDictionaryname() {
                return dictionaryname;
            }

            public void setDictionaryname(String dictionaryname) {
                this.dictionaryname = dictionaryname;
            }

            public String getDictionaryid() {
                return dictionaryid;
            }

            public void setDictionaryid(String dictionaryid) {
                this.dictionaryid = dictionaryid;
            }
        }
    }
}
