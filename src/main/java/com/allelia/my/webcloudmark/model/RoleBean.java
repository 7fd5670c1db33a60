/*
 * Holds role data as a tree of plain Strings. The top level keeps flag, msg, teachername,
 * teacherid_base64 and password_base64, plus a list of DataEntity projects. Each project keeps its
 * id, its name and a list of PaperroleEntity rows, and each row ties an item and a paper to a
 * roleid and a position. Every field is filled through its setter and read back unchanged, with no
 * parsing, checks or defaults, so an unset field stays null. All three classes are Serializable,
 * so the whole tree can go through Java serialization when its lists are serializable too.
 */
package com.allelia.my.webcloudmark.model;

import java.io.Serializable;
import java.util.List;

/**
 * @fileName RoleBean
 * @purpose: 角色信息
 */
public class RoleBean implements Serializable {

    /**
     * This field and teacherid_base64 are stored exactly as set; nothing in this class encodes or
     * decodes them.
     */
    private String password_base64;
    /**
     * flag and msg are plain text; nothing here interprets or checks their values.
     */
    private String flag;
    private String teacherid_base64;
    private String msg;
    private String teachername;
    /**
     * Null until setData is called; getData hands back this same list, so changes made through it
     * show up in this bean and in its toString.
     */
    private List<DataEntity> data;


    public void setPassword_base64(String password_base64) {
        this.password_base64 = password_base64;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setTeacherid_base64(String teacherid_base64) {
        this.teacherid_base64 = teacherid_base64;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setTeachername(String teachername) {
        this.teachername = teachername;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public String getPassword_base64() {
        return password_base64;
    }

    public String getFlag() {
        return flag;
    }

    public String getTeacherid_base64() {
        return teacherid_base64;
    }

    public String getMsg() {
        return msg;
    }

    public String getTeachername() {
        return teachername;
    }

    public List<DataEntity> getData() {
        return data;
    }

    @Override
    public String toString() {
        // Builds one line with every field in declaration order. A null String field prints as
        // 'null' inside the quotes, so flag null and msg "ok" give flag='null', msg='ok'.
        final StringBuffer sb = new StringBuffer("RoleBean{");
        sb.append("password_base64='").append(password_base64).append('\'');
        sb.append(", flag='").append(flag).append('\'');
        sb.append(", teacherid_base64='").append(teacherid_base64).append('\'');
        sb.append(", msg='").append(msg).append('\'');
        sb.append(", teachername='").append(teachername).append('\'');
        // data is appended as an object, so a null list prints as data=null with no quotes. A list
        // prints through its own toString, which for the standard lists is [ ... ] with each
        // DataEntity's toString inside.
        sb.append(", data=").append(data);
        sb.append('}');
        return sb.toString();
    }

    /**
     * One project under the role: its projectid, its projectname and the PaperroleEntity rows that
     * belong to it, stored as set.
     */
    public static class DataEntity implements Serializable {

        private String projectname;
        private String projectid;
        /**
         * Null until setPaperrole; the getter returns the same list instance, not a copy.
         */
        private List<PaperroleEntity> paperrole;


        public void setProjectname(String projectname) {
            this.projectname = projectname;
        }

        public void setProjectid(String projectid) {
            this.projectid = projectid;
        }

        public void setPaperrole(List<PaperroleEntity> paperrole) {
            this.paperrole = paperrole;
        }

        public String getProjectname() {
            return projectname;
        }

        public String getProjectid() {
            return projectid;
        }

        public List<PaperroleEntity> getPaperrole() {
            return paperrole;
        }

        @Override
        public String toString() {
            final StringBuffer sb = new StringBuffer("DataEntity{");
            sb.append("projectname='").append(projectname).append('\'');
            sb.append(", projectid='").append(projectid).append('\'');
            // Nested rows print through the list's toString, so a full RoleBean string shows every
            // level.
            sb.append(", paperrole=").append(paperrole);
            sb.append('}');
            return sb.toString();
        }

        /**
         * One row: itemid and itemname, paperid and papername, roleid, position with positionname,
         * itemflags with itemflagsName, diffctlType, and the markcnt, remarkcnt, problemcnt and
         * judgecnt values.
         */
        public static class PaperroleEntity implements Serializable {
            /**
             * Each field and its name partner are set separately, so the caller must keep position
             * and positionname, or itemflags and itemflagsName, in step.
             */
            private String position;
            private String roleid;
            /**
             * remarkcnt, markcnt, problemcnt and judgecnt are Strings like every other field; any
             * arithmetic on them needs parsing by the caller, which must handle null or
             * non-numeric text.
             */
            private String remarkcnt;
            /**
             * Kept as raw text; no set of allowed values is checked here.
             */
            private String diffctlType;
            private String itemflags;
            // 题目编号（小题）
            private String itemid;
            private String positionname;
            private String itemflagsName;
            private String markcnt;
            // 题目名称（小题）
            private String itemname;
            private String problemcnt;
            private String judgecnt;
            // 试卷编号
            private String paperid;
            // 试卷名
            private String papername;


            public void setPosition(String position) {
                this.position = position;
            }

            public void setRoleid(String roleid) {
                this.roleid = roleid;
            }

            public void setRemarkcnt(String remarkcnt) {
                this.remarkcnt = remarkcnt;
            }

            public void setDiffctlType(String diffctlType) {
                this.diffctlType = diffctlType;
            }

            public void setItemflags(String itemflags) {
                this.itemflags = itemflags;
            }

            public void setItemid(String itemid) {
                this.itemid = itemid;
            }

            public void setPositionname(String positionname) {
                this.positionname = positionname;
            }

            public void setItemflagsName(String itemflagsName) {
                this.itemflagsName = itemflagsName;
            }

            public void setMarkcnt(String markcnt) {
                this.markcnt = markcnt;
            }

            public void setItemname(String itemname) {
                this.itemname = itemname;
            }

            public void setProblemcnt(String problemcnt) {
                this.problemcnt = problemcnt;
            }

            public void setJudgecnt(String judgecnt) {
                this.judgecnt = judgecnt;
            }

            public void setPaperid(String paperid) {
                this.paperid = paperid;
            }

            public void setPapername(String papername) {
                this.papername = papername;
            }

            public String getPosition() {
                return position;
            }

            public String getRoleid() {
                return roleid;
            }

            public String getRemarkcnt() {
                return remarkcnt;
            }

            public String getDiffctlType() {
                return diffctlType;
            }

            public String getItemflags() {
                return itemflags;
            }

            public String getItemid() {
                return itemid;
            }

            public String getPositionname() {
                return positionname;
            }

            public String getItemflagsName() {
                return itemflagsName;
            }

            public String getMarkcnt() {
                return markcnt;
            }

            public String getItemname() {
                return itemname;
            }

            public String getProblemcnt() {
                return problemcnt;
            }

            public String getJudgecnt() {
                return judgecnt;
            }

            public String getPaperid() {
                return paperid;
            }

            public String getPapername() {
                return papername;
            }

            @Override
            public String toString() {
                // Uses the same format as the outer toString. An empty row prints
                // PaperroleEntity{position='null', ... papername='null'}.
                final StringBuffer sb = new StringBuffer("PaperroleEntity{");
                sb.append("position='").append(position).append('\'');
                sb.append(", roleid='").append(roleid).append('\'');
                sb.append(", remarkcnt='").append(remarkcnt).append('\'');
                sb.append(", diffctlType='").append(diffctlType).append('\'');
                sb.append(", itemflags='").append(itemflags).append('\'');
                sb.append(", itemid='").append(itemid).append('\'');
                sb.append(", positionname='").append(positionname).append('\'');
                sb.append(", itemflagsName='").append(itemflagsName).append('\'');
                sb.append(", markcnt='").append(markcnt).append('\'');
                sb.append(", itemname='").append(itemname).append('\'');
                sb.append(", problemcnt='").append(problemcnt).append('\'');
                sb.append(", judgecnt='").append(judgecnt).append('\'');
                sb.append(", paperid='").append(paperid).append('\'');
                sb.append(", papername='").append(papername).append('\'');
                sb.append('}');
                return sb.toString();
            }
        }
    }
}
