/*
 * Response for past published rounds: error and message strings plus a list of DataBean records
 * with winner nickname, avatar, participation count, lucky number, issue and publish time.
 */
package com.norlerel.shopping.Bean.ResponseBean;

import java.util.List;

/**
 * 往期揭晓
 */
public class WangQijieXiaoResponse {
    /**
     * Same error, message and data layout as ChongzhiResponse; this class only stores the error
     * text and makes no success check itself.
     */
    private String error;
    private String message;
    private List<DataBean> data;

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested, so records can be made without an outer WangQijieXiaoResponse; its fields are
     * all strings.
     */
    public static class DataBean {
        private String nickname;
        private String avatar;
        /**
         * A string, so totals across records need parsing: "3" and "5" give 8 after
         * Integer.parseInt, while string concatenation gives "35".
         */
        private String partakeCount;
        private String lucky_number;
        private String issue;
        private String publish_time;

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getPartakeCount() {
            return partakeCount;
        }

        public void setPartakeCount(String partakeCount) {
            this.partakeCount = partakeCount;
        }

        public String getLucky_number() {
            return lucky_number;
        }

        public void setLucky_number(String lucky_number) {
            this.lucky_number = lucky_number;
        }

        public String getIssue() {
            return issue;
        }

        public void setIssue(String issue) {
            this.issue = issue;
        }

        public String getPublish_time() {
            return publish_time;
        }

        public void setPublish_time(String publish_time) {
            this.publish_time = publish_time;
        }
    }
}
