/*
 * Holds a reply of three strings (lsh, flag, msg) and prints all three through toString.
 */
package com.allelia.my.webcloudmark.model;

public class LoginBean
{
    private String lsh;
    private String flag;
    private String msg;

    public void setLsh(String lsh)
    {
        this.lsh = lsh;
    }

    public void setFlag(String flag)
    {
        this.flag = flag;
    }

    public void setMsg(String msg)
    {
        this.msg = msg;
    }

    public String getLsh()
    {
        return lsh;
    }

    public String getFlag()
    {
        return flag;
    }

    public String getMsg()
    {
        return msg;
    }

    @Override
    public String toString()
    {
        // Null fields print as the word null inside the quotes, so an unset flag gives flag='null'
        // and cannot be told apart from the text "null".
        final StringBuffer sb = new StringBuffer("LoginBean{");
        sb.append("lsh='").append(lsh).append('\'');
        sb.append(", flag='").append(flag).append('\'');
        sb.append(", msg='").append(msg).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
