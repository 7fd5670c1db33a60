/*
 * Wraps flag and msg strings with a DataBean whose only content is a list of TaskBean records.
 * Each record holds string ids, a type, an image path and an untyped ordertable list. Values are
 * stored and returned unchanged, with no validation or parsing, and unset parts stay null. This
 * TaskBean has the same fields and printed form as MarkBean.DataBean.TaskBean but is a separate
 * class, so moving tasks between the two models means copying field by field.
 */
package com.allelia.my.webcloudmark.model;

import java.util.List;

/**
 * 这是拿任务返回的bean类
 */
public class NewTaskBean {

    private String flag;
    private DataBean data;
    private String msg;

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
        // A fresh object prints NewTaskBean{flag='null', data=null, msg='null'}. When data is set,
        // its DataBean and each TaskBean print in full.
        final StringBuffer sb = new StringBuffer("NewTaskBean{");
        sb.append("flag='").append(flag).append('\'');
        sb.append(", data=").append(data);
        sb.append(", msg='").append(msg).append('\'');
        sb.append('}');
        return sb.toString();
    }

    public static class DataBean {
        /**
         * The list reference is stored and returned without copying, so edits to it after setTask
         * show up here.
         */
        private List<TaskBean> task;

        public List<TaskBean> getTask() {
            return task;
        }

        public void setTask(List<TaskBean> task) {
            this.task = task;
        }

        @Override
        public String toString() {
            final StringBuffer sb = new StringBuffer("DataBean{");
            sb.append("task=").append(task);
            sb.append('}');
            return sb.toString();
        }

        public static class TaskBean {

            private String taskid;
            private String encryptid;
            private String itemid;
            private String tasktype;
            private String paperid;
            private String imagepath;
            /**
             * Elements are readable only as Object, so their type must be checked before use.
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
    }
}
