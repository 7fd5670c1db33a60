/*
 * Holds a reply with two text fields, flag and msg. Both stay null until their setters are called.
 */
package com.allelia.my.webcloudmark.model;

public class QuitSystemBean
{
    private String flag;
    private String msg;

    public void setFlag(String flag)
    {
        this.flag = flag;
    }

    public void setMsg(String msg)
    {
        this.msg = msg;
    }

    public String getFlag()
    {
        return flag;
    }

    public String getMsg()
    {
        return msg;
    }
}
