/*
 * Models the JSON reply of the buffered-task request, which GsonConverterFactory in RetrofitClient
 * maps onto these fields. The outer bean carries a status flag, a message and the server time,
 * plus a DataBean that wraps the list of BufferTaskBean entries shown by ReviewAdapter. Every
 * scalar is held as a String, so numbers arrive as text and callers must parse them if they need
 * to compute. Getters return the stored references directly. toString on DataBean and
 * BufferTaskBean gives a readable dump for logging.
 */
package com.allelia.my.webcloudmark.model;

import java.util.List;

/**
 * Gson fills fields by reflection, matching field names to JSON keys. Renaming a field here
 * without changing the key leaves that field null.
 */
public class BufferBean {

    /**
     * The status flag is kept as text, and its values are not checked here.
     */
    private String flag;
    /**
     * This stays null when the response has no data object, so callers must check it before
     * reaching into it.
     */
    private DataBean data;
    private String msg;
    /**
     * Server time is stored as text, with no parsing or format applied.
     */
    private String systime;

    /**
     * Returns whatever Gson stored, or null when the key was absent.
     */
    public String getSystime() {
        return systime;
    }

    /**
     * Gson writes the fields directly without calling setters, so these only matter to code that
     * builds or edits a bean itself.
     */
    public void setSystime(String systime) {
        this.systime = systime;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    /**
     * Returns the stored object itself, so changes made through it change this bean.
     */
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
     * Declared static so that Gson can construct it on its own, without an enclosing BufferBean
     * instance.
     */
    public static class DataBean {
        /**
         * This is null when the JSON omits bufferTask; an empty JSON array gives an empty list.
         */
        private List<BufferTaskBean> bufferTask;


        /**
         * Hands out the stored list itself, not a copy, so every holder shares it with this bean.
         */
        public List<BufferTaskBean> getBufferTask() {
            return bufferTask;
        }

        public void setBufferTask(List<BufferTaskBean> bufferTask) {
            this.bufferTask = bufferTask;
        }

        @Override
        public String toString() {
            // StringBuffer appends the list through its own toString, which prints each
            // BufferTaskBean through the override below. A null list prints as "null".
            final StringBuffer sb = new StringBuffer("DataBean{");
            sb.append("bufferTask=").append(bufferTask);
            sb.append('}');
            return sb.toString();
        }

        /**
         * One buffered task. detail, subitemmark and marksum each come as an unsuffixed field plus
         * copies suffixed 1, 2, 3, 4, 7 and 8, while teacherid has only the suffixed copies.
         * Nothing here links the suffixes to each other; each field is read and written on its
         * own.
         */
        public static class BufferTaskBean {

            private String detail1;
            private String detail2;
            private String detail3;
            private String detail4;
            private String detail7;
            private String detail8;
            private String detail;
            /**
             * The subitemmark fields follow the same suffix scheme and are plain strings; their
             * content is not checked here.
             */
            private String subitemmark1;
            private String subitemmark2;
            private String subitemmark3;
            private String subitemmark4;
            private String subitemmark7;
            private String subitemmark8;
            private String subitemmark;
            /**
             * ReviewAdapter shows this in its secret column. Because it is a String, it is
             * displayed exactly as received.
             */
            private String encryptid;
            /**
             * The wildcard element type gives Gson no concrete class to target. Elements therefore
             * come back in Gson's generic forms (maps, lists, strings, numbers as Double, or
             * booleans), and callers must cast them.
             */
            private List<?> ordertable;
            /**
             * Score values, one per suffix, held as strings. Summing or comparing them needs
             * parsing first, and a missing key leaves the field null.
             */
            private String marksum1;
            private String marksum2;
            private String marksum3;
            private String marksum4;
            private String marksum7;
            private String marksum8;
            /**
             * Teacher ids exist only in suffixed form; unlike detail, subitemmark and marksum,
             * there is no plain teacherid.
             */
            private String teacherid1;
            private String teacherid2;
            private String teacherid3;
            private String teacherid4;
            private String teacherid7;
            private String teacherid8;
            /**
             * Path text as sent by the server; nothing here resolves it against a host.
             */
            private String imagepath;
            /**
             * ReviewAdapter prints this in the score column, so a null value shows there as the
             * text "null".
             */
            private String marksum;
            /**
             * tasktype and taskid are also strings, so they must be compared with equals rather
             * than ==.
             */
            private String tasktype;
            private String taskid;
            public String getSubitemmark() {
                return subitemmark;
            }

            public void setSubitemmark(String subitemmark) {
                this.subitemmark = subitemmark;
            }

            public String getDetail() {
                return detail;
            }

            public void setDetail(String detail) {
                this.detail = detail;
            }

            public String getTasktype() {
                return tasktype;
            }

            public void setTasktype(String tasktype) {
                this.tasktype = tasktype;
            }

            /**
             * The accessors for each suffix follow one pattern: each returns or replaces a single
             * field, with no validation or conversion.
             */
            public String getMarksum7() {
                return marksum7;
            }

            public void setMarksum7(String marksum7) {
                this.marksum7 = marksum7;
            }

            public String getMarksum8() {
                return marksum8;
            }

            public void setMarksum8(String marksum8) {
                this.marksum8 = marksum8;
            }

            public String getTaskid() {
                return taskid;
            }

            public void setTaskid(String taskid) {
                this.taskid = taskid;
            }

            public String getMarksum3() {
                return marksum3;
            }

            public void setMarksum3(String marksum3) {
                this.marksum3 = marksum3;
            }

            public String getMarksum2() {
                return marksum2;
            }

            public void setMarksum2(String marksum2) {
                this.marksum2 = marksum2;
            }

            /**
             * Read by ReviewAdapter.bindHolder for every row.
             */
            public String getEncryptid() {
                return encryptid;
            }

            public void setEncryptid(String encryptid) {
                this.encryptid = encryptid;
            }

            public String getMarksum4() {
                return marksum4;
            }

            public void setMarksum4(String marksum4) {
                this.marksum4 = marksum4;
            }

            public String getMarksum1() {
                return marksum1;
            }

            public void setMarksum1(String marksum1) {
                this.marksum1 = marksum1;
            }

            public String getDetail3() {
                return detail3;
            }

            public void setDetail3(String detail3) {
                this.detail3 = detail3;
            }

            public String getDetail4() {
                return detail4;
            }

            public void setDetail4(String detail4) {
                this.detail4 = detail4;
            }


            public String getSubitemmark8() {
                return subitemmark8;
            }

            public void setSubitemmark8(String subitemmark8) {
                this.subitemmark8 = subitemmark8;
            }

            public String getDetail1() {
                return detail1;
            }

            public void setDetail1(String detail1) {
                this.detail1 = detail1;
            }

            public String getDetail2() {
                return detail2;
            }

            public void setDetail2(String detail2) {
                this.detail2 = detail2;
            }

            public String getDetail7() {
                return detail7;
            }

            public void setDetail7(String detail7) {
                this.detail7 = detail7;
            }

            public String getDetail8() {
                return detail8;
            }

            public void setDetail8(String detail8) {
                this.detail8 = detail8;
            }


            public String getSubitemmark1() {
                return subitemmark1;
            }

            public void setSubitemmark1(String subitemmark1) {
                this.subitemmark1 = subitemmark1;
            }


            public String getSubitemmark3() {
                return subitemmark3;
            }

            public void setSubitemmark3(String subitemmark3) {
                this.subitemmark3 = subitemmark3;
            }

            public String getSubitemmark2() {
                return subitemmark2;
            }

            public void setSubitemmark2(String subitemmark2) {
                this.subitemmark2 = subitemmark2;
            }

            public String getSubitemmark4() {
                return subitemmark4;
            }

            public void setSubitemmark4(String subitemmark4) {
                this.subitemmark4 = subitemmark4;
            }

            public String getSubitemmark7() {
                return subitemmark7;
            }

            public void setSubitemmark7(String subitemmark7) {
                this.subitemmark7 = subitemmark7;
            }


            public String getTeacherid3() {
                return teacherid3;
            }

            public void setTeacherid3(String teacherid3) {
                this.teacherid3 = teacherid3;
            }

            public String getTeacherid4() {
                return teacherid4;
            }

            public void setTeacherid4(String teacherid4) {
                this.teacherid4 = teacherid4;
            }

            public String getTeacherid1() {
                return teacherid1;
            }

            public void setTeacherid1(String teacherid1) {
                this.teacherid1 = teacherid1;
            }

            public String getTeacherid2() {
                return teacherid2;
            }

            public void setTeacherid2(String teacherid2) {
                this.teacherid2 = teacherid2;
            }

            public String getTeacherid7() {
                return teacherid7;
            }

            public void setTeacherid7(String teacherid7) {
                this.teacherid7 = teacherid7;
            }

            public String getTeacherid8() {
                return teacherid8;
            }

            public void setTeacherid8(String teacherid8) {
                this.teacherid8 = teacherid8;
            }


            public String getImagepath() {
                return imagepath;
            }

            public void setImagepath(String imagepath) {
                this.imagepath = imagepath;
            }

            public String getMarksum() {
                return marksum;
            }

            public void setMarksum(String marksum) {
                this.marksum = marksum;
            }

            /**
             * Returns the raw list; its element types depend on how Gson parsed the JSON.
             */
            public List<?> getOrdertable() {
                return ordertable;
            }

            /**
             * Accepts a list of any element type, so the compiler cannot check what goes into it.
             */
            public void setOrdertable(List<?> ordertable) {
                this.ordertable = ordertable;
            }

            @Override
            public String toString() {
                // Prints all 32 fields, in a different order from their declaration. A null String
                // prints between the quotes as 'null', so in this dump it looks the same as the
                // text "null".
                final StringBuffer sb = new StringBuffer("BufferTaskBean{");
                sb.append("tasktype='").append(tasktype).append('\'');
                sb.append(", detail='").append(detail).append('\'');
                sb.append(", marksum7='").append(marksum7).append('\'');
                sb.append(", marksum8='").append(marksum8).append('\'');
                sb.append(", taskid='").append(taskid).append('\'');
                sb.append(", marksum3='").append(marksum3).append('\'');
                sb.append(", marksum2='").append(marksum2).append('\'');
                sb.append(", encryptid='").append(encryptid).append('\'');
                sb.append(", marksum4='").append(marksum4).append('\'');
                sb.append(", marksum1='").append(marksum1).append('\'');
                sb.append(", detail3='").append(detail3).append('\'');
                sb.append(", detail4='").append(detail4).append('\'');
                sb.append(", subitemmark8='").append(subitemmark8).append('\'');
                sb.append(", detail1='").append(detail1).append('\'');
                sb.append(", detail2='").append(detail2).append('\'');
                sb.append(", detail7='").append(detail7).append('\'');
                sb.append(", detail8='").append(detail8).append('\'');
                sb.append(", subitemmark1='").append(subitemmark1).append('\'');
                sb.append(", subitemmark3='").append(subitemmark3).append('\'');
                sb.append(", subitemmark2='").append(subitemmark2).append('\'');
                sb.append(", subitemmark4='").append(subitemmark4).append('\'');
                sb.append(", subitemmark7='").append(subitemmark7).append('\'');
                sb.append(", teacherid3='").append(teacherid3).append('\'');
                sb.append(", teacherid4='").append(teacherid4).append('\'');
                sb.append(", teacherid1='").append(teacherid1).append('\'');
                sb.append(", teacherid2='").append(teacherid2).append('\'');
                sb.append(", teacherid7='").append(teacherid7).append('\'');
                sb.append(", teacherid8='").append(teacherid8).append('\'');
                sb.append(", subitemmark='").append(subitemmark).append('\'');
                sb.append(", imagepath='").append(imagepath).append('\'');
                sb.append(", marksum='").append(marksum).append('\'');
                // ordertable is appended without quotes through List.toString, and a null list
                // prints as null.
                sb.append(", ordertable=").append(ordertable);
                sb.append('}');
                return sb.toString();
            }
        }
    }
}
