/*
 * Parses a JSON string with Gson into flag, msg and a data object holding a fullimage list of
 * strings.
 */
package com.allelia.my.webcloudmark.model;

import com.google.gson.Gson;

import java.util.List;

public class QuanJuanBean {

    private String flag;
    private DataEntity data;
    private String msg;

    public static QuanJuanBean objectFromData(String str) {

        // Gson fills fields by name through reflection, not through the setters. Keys must be
        // flag, data and msg, a missing key leaves null, and malformed JSON throws
        // JsonSyntaxException.
        return new Gson().fromJson(str, QuanJuanBean.class);
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getFlag() {
        return flag;
    }

    public DataEntity getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public static class DataEntity {
        private List<String> fullimage;

        public static DataEntity objectFromData(String str) {

            return new Gson().fromJson(str, DataEntity.class);
        }

        public void setFullimage(List<String> fullimage) {
            this.fullimage = fullimage;
        }

        public List<String> getFullimage() {
            return fullimage;
        }
    }
}
