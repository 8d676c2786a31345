/*
 * Plain data holders for a chat script configuration. The top level keeps two string-keyed maps,
 * one of chatconfBean and one of chatinfoBean. Each chatconfBean in turn holds its own
 * string-keyed map of datainfoBean plus one girlinfoBean. No class here has logic: every getter
 * hands back the stored reference itself, so a caller that changes a returned map changes the
 * bean. Object fields stay null and int fields 0 until a setter runs.
 */
package com.net.meetu.classroot.util.bean;

import java.util.HashMap;

public class RobotBean {

    /**
     * Null until setChatconf is called; the map passed in is kept as is, not copied.
     */
    private HashMap<String, chatconfBean> chatconf;
    /**
     * Null until setChatinfo is called; same sharing rule as chatconf.
     */
    private HashMap<String, chatinfoBean> chatinfo;

    public HashMap<String, chatconfBean> getChatconf() {
        return chatconf;
    }

    public HashMap<String, chatinfoBean> getChatinfo() {
        return chatinfo;
    }

    public void setChatconf(HashMap<String, chatconfBean> chatconf) {
        this.chatconf = chatconf;
    }

    public void setChatinfo(HashMap<String, chatinfoBean> chatinfo) {
        this.chatinfo = chatinfo;
    }

    /**
     * Six int fields with matching get/set pairs; a value never set reads as 0.
     */
    public static class datainfoBean {
        private int next;
        private int no;
        private int yes;
        private int time;
        private int index;
        private int ntype;


        public int getNext() {
            return next;
        }

        public int getNo() {
            return no;
        }

        public int getYes() {
            return yes;
        }

        public int getTime() {
            return time;
        }

        public int getIndex() {
            return index;
        }

        public int getNtype() {
            return ntype;
        }

        public void setNext(int next) {
            this.next = next;
        }

        public void setNo(int no) {
            this.no = no;
        }

        public void setYes(int yes) {
            this.yes = yes;
        }

        public void setTime(int time) {
            this.time = time;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public void setNtype(int ntype) {
            this.ntype = ntype;
        }
    }

    /**
     * The accessor names differ from the fields: getId/setId work on zhuboid, getName/setName on
     * zhuboname, getPhoto/setPhoto on zhubophoto. Anything that goes by accessor names sees id,
     * name and photo instead.
     */
    public static class girlinfoBean {
        private int zhuboid;
        private String zhuboname;
        private String zhubophoto;

        public int getId() {
            return zhuboid;
        }

        public String getName() {
            return zhuboname;
        }

        public String getPhoto() {
            return zhubophoto;
        }

        public void setId(int zhuboid) {
            this.zhuboid = zhuboid;
        }

        public void setName(String zhuboname) {
            this.zhuboname = zhuboname;
        }

        public void setPhoto(String zhubophoto) {
            this.zhubophoto = zhubophoto;
        }
    }

    /**
     * Seven fields with matching accessors; content and askstr read as null and the int fields as
     * 0 until set.
     */
    public static class chatinfoBean {
        private int msgtype;
        private int msgindex;
        private String content;
        private int ntype;
        private int seconds;
        private String askstr;
        private int vid;

        public int getMsgtype() {
            return msgtype;
        }

        public int getMsgindex() {
            return msgindex;
        }

        public String getContent() {
            return content;
        }

        public int getNtype() {
            return ntype;
        }

        public int getSeconds() {
            return seconds;
        }

        public String getAskstr() {
            return askstr;
        }

        public int getVid() {
            return vid;
        }

        public void setMsgtype(int msgtype) {
            this.msgtype = msgtype;
        }

        public void setMsgindex(int msgindex) {
            this.msgindex = msgindex;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setNtype(int ntype) {
            this.ntype = ntype;
        }

        public void setSeconds(int seconds) {
            this.seconds = seconds;
        }

        public void setAskstr(String askstr) {
            this.askstr = askstr;
        }

        public void setVid(int vid) {
            this.vid = vid;
        }
    }


    /**
     * Some accessors rename their field: getAdvid/setAdvid work on vid, getChatindex/setChatindex
     * on index, and getChattime/setChattime on time. The remaining accessors match their field
     * names.
     */
    public static class chatconfBean

    {
        private int index;
        private int vid;
        /**
         * Nested string-keyed map of datainfoBean, null until setData runs.
         */
        private HashMap<String, datainfoBean> data;
        private int time;
        private int dmindex;
        private girlinfoBean girl;
        private int nextday;

        public int getAdvid() {
            return vid;
        }

        public int getChatindex() {
            return index;
        }

        public int getChattime() {
            return time;
        }


        /**
         * Returns the live map, so edits through it affect this bean.
         */
        public HashMap<String, datainfoBean> getData() {
            return data;
        }

        public int getDmindex() {
            return dmindex;
        }


        public girlinfoBean getGirl() {
            return girl;
        }

        public int getNextday() {
            return nextday;
        }

        public void setAdvid(int vid) {
            this.vid = vid;
        }

        public void setChatindex(int index) {
            this.index = index;
        }

        public void setChattime(int time) {
            this.time = time;
        }


        public void setData(HashMap<String, datainfoBean> data) {
            this.data = data;
        }

        public void setDmindex(int dmindex) {
            this.dmindex = dmindex;
        }


        public void setGirl(girlinfoBean girl) {
            this.girl = girl;
        }

        public void setNextday(int nextday) {
            this.nextday = nextday;
        }
    }
}
