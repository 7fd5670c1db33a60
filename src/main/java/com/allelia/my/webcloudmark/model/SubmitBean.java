/*
 * Holds a submit result as four Strings (systime, flag, updatecnt and msg), stored and returned
 * unchanged. Unlike RoleBean and ShouyeBean, it does not implement Serializable.
 */
package com.allelia.my.webcloudmark.model;

/**
 * @fileName SubmitBean
 */
public class SubmitBean {

    private String systime;
    private String flag;
    /**
     * updatecnt stays text; a caller that needs a number must parse it and handle null.
     */
    private String updatecnt;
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

    public String getUpdatecnt() {
        return updatecnt;
    }

    public void setUpdatecnt(String updatecnt) {
        this.updatecnt = updatecnt;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    @Override
    public String toString() {
        // Every field is quoted, so a null systime prints systime='null'.
        final StringBuffer sb = new StringBuffer("SubmitBean{");
        sb.append("systime='").append(systime).append('\'');
        sb.append(", flag='").append(flag).append('\'');
        sb.append(", updatecnt='").append(updatecnt).append('\'');
        sb.append(", msg='").append(msg).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
