/*
 * Models a nested record as plain mutable objects. The top level holds systime, flag and msg
 * strings plus one DataBean. DataBean groups single project, paper, item and teacher records with
 * lists of tasks, subitems, three kinds of id and name entries, and buffered task ids. Nothing is
 * computed or validated: each setter stores its argument and each getter returns it unchanged.
 * Parts that are never set stay null, 0 or 0.0f. Only MarkBean, DataBean, TaskBean and
 * BuffertaskBean override toString.
 */
package com.allelia.my.webcloudmark.model;

import java.util.List;

/**
 * 这是阅卷列表的bean类
 */
public class MarkBean {

    /**
     * Like every top-level field this is a raw String, so a caller needing a number or a time must
     * parse it and handle text that does not parse.
     */
    private String systime;
    private String flag;
    /**
     * Holds all of the nested content. It is null until setData is called, so callers must check
     * it before reaching project, task or any other part.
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

    @Override
    public String toString() {
        // Strings are wrapped in single quotes but data is not, and a null field appends as the
        // word null. A fresh object therefore prints MarkBean{systime='null', flag='null',
        // data=null, msg='null'}.
        final StringBuffer sb = new StringBuffer("MarkBean{");
        sb.append("systime='").append(systime).append('\'');
        sb.append(", flag='").append(flag).append('\'');
        // Appending the object calls DataBean.toString, which prints the nested parts in turn.
        sb.append(", data=").append(data);
        sb.append(", msg='").append(msg).append('\'');
        sb.append('}');
        return sb.toString();
    }

    /**
     * Only a container: it has no constructor logic and no checks, and each part is independent,
     * so any subset may be null.
     */
    public static class DataBean {

        /**
         * The four single records below are separate objects. Nothing links them, so a teacher or
         * item set here need not match the paper or project.
         */
        private ProjectBean project;
        private PaperBean paper;
        private ItemBean item;
        private TeacherBean teacher;
        /**
         * The setters and getters pass list references through without copying. A list changed
         * after setData or setTask is changed inside this object too.
         */
        private List<TaskBean> task;
        private List<SubitemBean> subitem;
        /**
         * MarkNotesBean, ProblemImageBean and TasktypenameBean have identical dictionaryid and
         * dictionaryname String fields but are distinct classes, so a list of one type cannot be
         * assigned to a field typed as another.
         */
        private List<MarkNotesBean> mark_notes;
        private List<ProblemImageBean> problem_image;
        private List<TasktypenameBean> tasktypename;
        /**
         * Unlike the underscored list names, this one is camel case. Its elements carry only a
         * task id string.
         */
        private List<BuffertaskBean> bufferTask;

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

        public List<BuffertaskBean> getBufferTask() {
            return bufferTask;
        }

        public void setBufferTask(List<BuffertaskBean> bufferTask) {
            this.bufferTask = bufferTask;
        }

        @Override
        public String toString() {
            // Fields print in this method's own order, with subitem, mark_notes and problem_image
            // before task rather than in declaration order. Lists print as [a, b] using each
            // element's toString. ProjectBean, PaperBean, ItemBean, TeacherBean, SubitemBean and
            // the three dictionary beans do not override toString, so they appear in Object's
            // class-name-and-hash form.
            final StringBuffer sb = new StringBuffer("DataBean{");
            sb.append("project=").append(project);
            sb.append(", paper=").append(paper);
            sb.append(", item=").append(item);
            sb.append(", teacher=").append(teacher);
            sb.append(", subitem=").append(subitem);
            sb.append(", mark_notes=").append(mark_notes);
            sb.append(", problem_image=").append(problem_image);
            // TaskBean and BuffertaskBean elements do override toString, so their fields show in
            // full.
            sb.append(", task=").append(task);
            sb.append(", tasktypename=").append(tasktypename);
            sb.append(", bufferTask=").append(bufferTask);
            sb.append('}');
            return sb.toString();
        }

        /**
         * Two String fields with plain accessors. There is no toString, equals or hashCode, so two
         * instances with equal text are still unequal under equals.
         */
        public static class ProjectBean {

            private String projectname;
            private String projectid;

            public String getProjectname() {
                return projectname;
            }

            public void setProjectname(String projectname) {
                this.projectname = projectname;
            }

            public String getProjectid() {
                return projectid;
            }

            public void setProjectid(String projectid) {
                this.projectid = projectid;
            }
        }

        /**
         * All 21 values are Strings, including the ones named like counts, times and flags.
         * Callers must parse them and handle null when a value was never set. The accessors appear
         * in a different order from the fields, which changes nothing.
         */
        public static class PaperBean {

            /**
             * As Strings these compare by character, not by number: "10".compareTo("9") is
             * negative. Counts must be parsed before being compared.
             */
            private String distributesum;
            private String automarkflag;
            private String studentcount;
            private String distributetype;
            private String imageurl;
            private String reviewtaskcnt;
            private String papername;
            private String messageflag;
            private String isstartautomark;
            private String quitrecovertask;
            private String scrolltomarkrect;
            private String entervalidate;
            private String markstatus;
            private String canmarklastpaper;
            private String remarkstime;
            private String subitemmarkset;
            private String automarktime;
            private String itemtipsvalidate;
            private String markpanelautosubmit;
            private String automarkgetimage;
            /**
             * Every setter in this class simply replaces its field, so setting a value twice keeps
             * only the last one.
             */
            private String markpanel;

            public String getScrolltomarkrect() {
                return scrolltomarkrect;
            }

            public void setScrolltomarkrect(String scrolltomarkrect) {
                this.scrolltomarkrect = scrolltomarkrect;
            }

            public String getQuitrecovertask() {
                return quitrecovertask;
            }

            public void setQuitrecovertask(String quitrecovertask) {
                this.quitrecovertask = quitrecovertask;
            }

            public String getAutomarkflag() {
                return automarkflag;
            }

            public void setAutomarkflag(String automarkflag) {
                this.automarkflag = automarkflag;
            }

            public String getStudentcount() {
                return studentcount;
            }

            public void setStudentcount(String studentcount) {
                this.studentcount = studentcount;
            }

            public String getReviewtaskcnt() {
                return reviewtaskcnt;
            }

            public void setReviewtaskcnt(String reviewtaskcnt) {
                this.reviewtaskcnt = reviewtaskcnt;
            }

            public String getEntervalidate() {
                return entervalidate;
            }

            public void setEntervalidate(String entervalidate) {
                this.entervalidate = entervalidate;
            }

            public String getSubitemmarkset() {
                return subitemmarkset;
            }

            public void setSubitemmarkset(String subitemmarkset) {
                this.subitemmarkset = subitemmarkset;
            }

            public String getCanmarklastpaper() {
                return canmarklastpaper;
            }

            public void setCanmarklastpaper(String canmarklastpaper) {
                this.canmarklastpaper = canmarklastpaper;
            }

            public String getAutomarktime() {
                return automarktime;
            }

            public void setAutomarktime(String automarktime) {
                this.automarktime = automarktime;
            }

            public String getRemarkstime() {
                return remarkstime;
            }

            public void setRemarkstime(String remarkstime) {
                this.remarkstime = remarkstime;
            }

            public String getMarkpanelautosubmit() {
                return markpanelautosubmit;
            }

            public void setMarkpanelautosubmit(String markpanelautosubmit) {
                this.markpanelautosubmit = markpanelautosubmit;
            }

            public String getItemtipsvalidate() {
                return itemtipsvalidate;
            }

            public void setItemtipsvalidate(String itemtipsvalidate) {
                this.itemtipsvalidate = itemtipsvalidate;
            }

            public String getMarkstatus() {
                return markstatus;
            }

            public void setMarkstatus(String markstatus) {
                this.markstatus = markstatus;
            }

            public String getDistributesum() {
                return distributesum;
            }

            public void setDistributesum(String distributesum) {
                this.distributesum = distributesum;
            }

            public String getAutomarkgetimage() {
                return automarkgetimage;
            }

            public void setAutomarkgetimage(String automarkgetimage) {
                this.automarkgetimage = automarkgetimage;
            }

            public String getDistributetype() {
                return distributetype;
            }

            public void setDistributetype(String distributetype) {
                this.distributetype = distributetype;
            }

            public String getImageurl() {
                return imageurl;
            }

            public void setImageurl(String imageurl) {
                this.imageurl = imageurl;
            }

            public String getPapername() {
                return papername;
            }

            public void setPapername(String papername) {
                this.papername = papername;
            }

            public String getMessageflag() {
                return messageflag;
            }

            public void setMessageflag(String messageflag) {
                this.messageflag = messageflag;
            }

            public String getIsstartautomark() {
                return isstartautomark;
            }

            public void setIsstartautomark(String isstartautomark) {
                this.isstartautomark = isstartautomark;
            }

            public String getMarkpanel() {
                return markpanel;
            }

            public void setMarkpanel(String markpanel) {
                this.markpanel = markpanel;
            }

        }

        /**
         * Mixes int fields (itemid, tolerance, remarkratio, paperid, difftype, diffctltype,
         * teachercnt, taskrestrict, teamcnt) with String fields. An int that was never set reads
         * 0, which cannot be told apart from a real 0, while an unset String reads null.
         */
        public static class ItemBean {

            private String marktype;
            private String issendtask1;
            private String step;
            private String notes;
            /**
             * itemid and paperid are ints here but Strings in TaskBean. Matching a task to this
             * item needs a conversion such as Integer.parseInt(task.getItemid()), which throws
             * NumberFormatException on non-numeric text and on null.
             */
            private int itemid;
            private int tolerance;
            private int remarkratio;
            private String markdes;
            private String shortcut;
            /**
             * Kept as a String even though the neighbouring numeric-looking fields are ints, so it
             * needs its own parsing.
             */
            private String minreadtime;
            private int paperid;
            private int difftype;
            private String createuser;
            private String pagename;
            private String imagedetail;
            private String autocreatejudgepaper;
            private String updateuser;
            private String createtime;
            private String imageshow;
            private int diffctltype;
            private int teachercnt;
            private String answerdes;
            private int taskrestrict;
            private String choiceitem;
            private String itemname;
            private int teamcnt;
            private String updatetime;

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

            public String getUpdatetime() {
                return updatetime;
            }

            public void setUpdatetime(String updatetime) {
                this.updatetime = updatetime;
            }

            public int getTeachercnt() {
                return teachercnt;
            }

            public void setTeachercnt(int teachercnt) {
                this.teachercnt = teachercnt;
            }

            public String getMarktype() {
                return marktype;
            }

            public void setMarktype(String marktype) {
                this.marktype = marktype;
            }

            public int getItemid() {
                return itemid;
            }

            public void setItemid(int itemid) {
                this.itemid = itemid;
            }

            public String getPagename() {
                return pagename;
            }

            public void setPagename(String pagename) {
                this.pagename = pagename;
            }

            public String getChoiceitem() {
                return choiceitem;
            }

            public void setChoiceitem(String choiceitem) {
                this.choiceitem = choiceitem;
            }

            public String getAutocreatejudgepaper() {
                return autocreatejudgepaper;
            }

            public void setAutocreatejudgepaper(String autocreatejudgepaper) {
                this.autocreatejudgepaper = autocreatejudgepaper;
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

            public int getTaskrestrict() {
                return taskrestrict;
            }

            public void setTaskrestrict(int taskrestrict) {
                this.taskrestrict = taskrestrict;
            }

            public String getMarkdes() {
                return markdes;
            }

            public void setMarkdes(String markdes) {
                this.markdes = markdes;
            }

            public String getItemname() {
                return itemname;
            }

            public void setItemname(String itemname) {
                this.itemname = itemname;
            }

            public int getTolerance() {
                return tolerance;
            }

            public void setTolerance(int tolerance) {
                this.tolerance = tolerance;
            }

            public int getPaperid() {
                return paperid;
            }

            public void setPaperid(int paperid) {
                this.paperid = paperid;
            }

            public int getRemarkratio() {
                return remarkratio;
            }

            public void setRemarkratio(int remarkratio) {
                this.remarkratio = remarkratio;
            }

            public String getUpdateuser() {
                return updateuser;
            }

            public void setUpdateuser(String updateuser) {
                this.updateuser = updateuser;
            }

            public int getTeamcnt() {
                return teamcnt;
            }

            public void setTeamcnt(int teamcnt) {
                this.teamcnt = teamcnt;
            }

            public int getDiffctltype() {
                return diffctltype;
            }

            public void setDiffctltype(int diffctltype) {
                this.diffctltype = diffctltype;
            }

            public String getAnswerdes() {
                return answerdes;
            }

            public void setAnswerdes(String answerdes) {
                this.answerdes = answerdes;
            }

            public String getIssendtask1() {
                return issendtask1;
            }

            public void setIssendtask1(String issendtask1) {
                this.issendtask1 = issendtask1;
            }

            public String getImagedetail() {
                return imagedetail;
            }

            public void setImagedetail(String imagedetail) {
                this.imagedetail = imagedetail;
            }

            public int getDifftype() {
                return difftype;
            }

            public void setDifftype(int difftype) {
                this.difftype = difftype;
            }

            public String getNotes() {
                return notes;
            }

            public void setNotes(String notes) {
                this.notes = notes;
            }

            public String getStep() {
                return step;
            }

            public void setStep(String step) {
                this.step = step;
            }

        }

        /**
         * Every value is a String, including teacherMaxWorkCnt and finishcnt. Comparing them as
         * text puts "9" after "10", so parse both before any arithmetic or comparison.
         */
        public static class TeacherBean {

            private String teachername;
            private String teacherMaxWorkCnt;
            private String markrolename;
            private String finishcnt;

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
         * Every id here, including itemid and paperid, is a String, unlike the int ids in ItemBean
         * and SubitemBean.
         */
        public static class TaskBean {

            private String taskid;
            private String encryptid;
            private String itemid;
            private String tasktype;
            private String paperid;
            private String imagepath;
            /**
             * A wildcard list: elements can only be read as Object, and nothing but null can be
             * added through this type. Callers must cast or inspect each element.
             */
            private List<?> ordertable;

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

            public String getEncryptid() {
                return encryptid;
            }

            public void setEncryptid(String encryptid) {
                this.encryptid = encryptid;
            }

            public String getItemid() {
                return itemid;
            }

            public void setItemid(String itemid) {
                this.itemid = itemid;
            }

            public String getPaperid() {
                return paperid;
            }

            public void setPaperid(String paperid) {
                this.paperid = paperid;
            }

            public List<?> getOrdertable() {
                return ordertable;
            }

            public void setOrdertable(List<?> ordertable) {
                this.ordertable = ordertable;
            }

            @Override
            public String toString() {
                // Prints tasktype and imagepath first, then the ids, each in single quotes.
                // ordertable is unquoted and shows as [..] or null.
                final StringBuffer sb = new StringBuffer("TaskBean{");
                sb.append("tasktype='").append(tasktype).append('\'');
                sb.append(", imagepath='").append(imagepath).append('\'');
                sb.append(", taskid='").append(taskid).append('\'');
                sb.append(", encryptid='").append(encryptid).append('\'');
                sb.append(", itemid='").append(itemid).append('\'');
                sb.append(", paperid='").append(paperid).append('\'');
                sb.append(", ordertable=").append(ordertable);
                sb.append('}');
                return sb.toString();
            }
        }

        /**
         * Holds int ids and marks, float corner coordinates ltx, lty, rbx and rby, and two untyped
         * Object fields. Unset numbers read 0 or 0.0f.
         */
        public static class SubitemBean {

            private String inpagename;
            private int subitemid;
            private String createtime;
            private float ltx;
            private String createuser;
            private float lty;
            /**
             * Neither setter checks minmark against maxmark, or mintagqty against maxtagqty, so an
             * inverted range is stored as given.
             */
            private int maxmark;
            private int minmark;
            private float rbx;
            private float rby;
            private int tolerance;
            private int itemid;
            private int paperid;
            private int maxtagqty;
            private String notes;
            private String subitemname;
            private int mintagqty;
            /**
             * Typed as Object, so a caller must check the runtime type before using the value.
             * These two are the only Object fields in this class.
             */
            private Object updatetime;
            private Object updateuser;
            private String markchoice;

            public int getMintagqty() {
                return mintagqty;
            }

            public void setMintagqty(int mintagqty) {
                this.mintagqty = mintagqty;
            }

            public int getSubitemid() {
                return subitemid;
            }

            public void setSubitemid(int subitemid) {
                this.subitemid = subitemid;
            }

            public int getMaxtagqty() {
                return maxtagqty;
            }

            public void setMaxtagqty(int maxtagqty) {
                this.maxtagqty = maxtagqty;
            }

            public Object getUpdatetime() {
                return updatetime;
            }

            public void setUpdatetime(Object updatetime) {
                this.updatetime = updatetime;
            }

            public float getRbx() {
                return rbx;
            }

            /**
             * The setter takes an int, which widens to float, so a value stored through it is
             * always whole. For example, setRbx(120) makes getRbx return 120.0f.
             */
            public void setRbx(int rbx) {
                this.rbx = rbx;
            }

            public float getRby() {
                return rby;
            }

            /**
             * Same int-to-float widening as setRbx. The same holds for setLty and setLtx.
             */
            public void setRby(int rby) {
                this.rby = rby;
            }

            public int getItemid() {
                return itemid;
            }

            public void setItemid(int itemid) {
                this.itemid = itemid;
            }

            public String getMarkchoice() {
                return markchoice;
            }

            public void setMarkchoice(String markchoice) {
                this.markchoice = markchoice;
            }

            public Object getUpdateuser() {
                return updateuser;
            }

            public void setUpdateuser(Object updateuser) {
                this.updateuser = updateuser;
            }

            public String getSubitemname() {
                return subitemname;
            }

            public void setSubitemname(String subitemname) {
                this.subitemname = subitemname;
            }

            public String getCreatetime() {
                return createtime;
            }

            public void setCreatetime(String createtime) {
                this.createtime = createtime;
            }

            public int getMinmark() {
                return minmark;
            }

            public void setMinmark(int minmark) {
                this.minmark = minmark;
            }

            public float getLty() {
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

            public float getLtx() {
                return ltx;
            }

            public void setLtx(int ltx) {
                this.ltx = ltx;
            }

            public String getCreateuser() {
                return createuser;
            }

            public void setCreateuser(String createuser) {
                this.createuser = createuser;
            }

            public int getTolerance() {
                return tolerance;
            }

            public void setTolerance(int tolerance) {
                this.tolerance = tolerance;
            }

            public String getNotes() {
                return notes;
            }

            public void setNotes(String notes) {
                this.notes = notes;
            }

            public int getPaperid() {
                return paperid;
            }

            public void setPaperid(int paperid) {
                this.paperid = paperid;
            }

            public String getInpagename() {
                return inpagename;
            }

            public void setInpagename(String inpagename) {
                this.inpagename = inpagename;
            }

        }

        /**
         * Has the same shape as ProblemImageBean and TasktypenameBean, with no toString, so inside
         * a printed list it appears only as class name and hash.
         */
        public static class MarkNotesBean {
            private String dictionaryname;

            private String dictionaryid;

            public String getDictionaryid() {
                return dictionaryid;
            }

            public void setDictionaryid(String dictionaryid) {
                this.dictionaryid = dictionaryid;
            }

            public String getDictionaryname() {
                return dictionaryname;
            }

            public void setDictionaryname(String dictionaryname) {
                this.dictionaryname = dictionaryname;
            }
        }

        public static class ProblemImageBean {
            private String dictionaryname;
            private String dictionaryid;

            public String getDictionaryid() {
                return dictionaryid;
            }

            public void setDictionaryid(String dictionaryid) {
                this.dictionaryid = dictionaryid;
            }

            public String getDictionaryname() {
                return dictionaryname;
            }

            public void setDictionaryname(String dictionaryname) {
                this.dictionaryname = dictionaryname;
            }
        }

        public static class TasktypenameBean {

            private String dictionaryid;
            private String dictionaryname;

            public String getDictionaryid() {
                return dictionaryid;
            }

            public void setDictionaryid(String dictionaryid) {
                this.dictionaryid = dictionaryid;
            }

            public String getDictionaryname() {
                return dictionaryname;
            }

            public void setDictionaryname(String dictionaryname) {
                this.dictionaryname = dictionaryname;
            }
        }

        /**
         * The only field is taskid, and it is the only element type of the DataBean lists besides
         * TaskBean that prints its content.
         */
        public static class BuffertaskBean {

            private String taskid;

            public void setTaskid(String taskid) {
                this.taskid = taskid;
            }

            public String getTaskid() {
                return taskid;
            }

            @Override
            public String toString() {
                // A taskid of t1 prints as BuffertaskBean{taskid='t1'}, and an unset one prints as
                // taskid='null'.
                final StringBuffer sb = new StringBuffer("BuffertaskBean{");
                sb.append("taskid='").append(taskid).append('\'');
                sb.append('}');
                return sb.toString();
            }
        }
    }
}
