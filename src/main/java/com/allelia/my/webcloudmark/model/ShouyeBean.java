/*
 * Holds a flag, a msg and a list of DataBean entries, where each entry carries projectid,
 * projectname, nodeurl, markurl, gradeid and bz as plain Strings. Values are stored and returned
 * unchanged, with no parsing or checks, so unset fields stay null. Both classes are Serializable,
 * so the bean can go through Java serialization when its list is serializable too.
 */
package com.allelia.my.webcloudmark.model;

import java.io.Serializable;
import java.util.List;

/**
 * @fileName ShouyeBean
 */
public class ShouyeBean implements Serializable{

    private String flag;
    private String msg;
    /**
     * Null until setData is called; getData returns this same list, so edits made through it
     * change the bean.
     */
    private List<DataBean> data;

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // With flag "1", msg null and data null, the result is ShouyeBean{flag='1', msg='null',
        // data=null}; String fields are quoted and the list is not.
        final StringBuffer sb = new StringBuffer("ShouyeBean{");
        sb.append("flag='").append(flag).append('\'');
        sb.append(", msg='").append(msg).append('\'');
        sb.append(", data=").append(data);
        sb.append('}');
        return sb.toString();
    }

    public static class DataBean implements Serializable{

        private String projectid;
        private String projectname;
        /**
         * nodeurl and markurl are kept as text; nothing here checks that they form valid URLs.
         */
        private String nodeurl;
        private String markurl;
        private String gradeid;
        private String bz;

        public String getProjectid() {
            return projectid;
        }


        public void setProjectid(String projectid) {
            this.projectid = projectid;
        }

        public String getProjectname() {
            return projectname;
        }

        public void setProjectname(String projectname) {
            this.projectname = projectname;
        }

        public String getNodeurl() {
            return nodeurl;
        }

        public void setNodeurl(String nodeurl) {
            this.nodeurl = nodeurl;
        }

        public String getMarkurl() {
            return markurl;
        }

        public void setMarkurl(String markurl) {
            this.markurl = markurl;
        }

        public String getGradeid() {
            return gradeid;
        }

        public void setGradeid(String gradeid) {
            this.gradeid = gradeid;
        }

        public String getBz() {
            return bz;
        }

        public void setBz(String bz) {
            this.bz = bz;
        }

        @Override
        public String toString() {
            // Follows the same pattern as the outer toString, which prints each DataBean through
            // this method when the list is a standard one.
            final StringBuffer sb = new StringBuffer("DataBean{");
            sb.append("projectid='").append(projectid).append('\'');
            sb.append(", projectname='").append(projectname).append('\'');
            sb.append(", nodeurl='").append(nodeurl).append('\'');
            sb.append(", markurl='").append(markurl).append('\'');
            sb.append(", gradeid='").append(gradeid).append('\'');
            sb.append(", bz='").append(bz).append('\'');
            sb.append('}');
            return sb.toString();
        }
    }
}
