/*
 * The outer class has no fields; it only namespaces DataBean, which in turn groups DataListBean,
 * the data for one round of a goods item, and UserMessageBean, the data about a winner. All three
 * are static nested classes, so each can be created alone, for example new
 * GoodsDetailResponse.DataBean.UserMessageBean(), with no enclosing instance.
 */
package com.norlerel.shopping.Bean.ResponseBean;

/**
 * 商品详情：本期商品和中奖者信息
 */
public class GoodsDetailResponse {
    /**
     * Holds no fields of its own, so an instance carries no data; the round and winner data live
     * only in the nested beans.
     */
    public static class DataBean {

        /**
         * Every field is a String, including ids, price, counts and progress, so numeric use needs
         * parsing, e.g. now_count "30" against need_count "100" gives 30 of 100.
         */
        public static class DataListBean {
            private String aid;
            private String gid;
            private String cid;
            private String goods_name;
            private String goods_img;
            private String des_img;
            private String price;
            /**
             * need_count, now_count and progress are set independently; changing now_count does
             * not update progress, so a caller that edits one must keep the others consistent
             * itself.
             */
            private String need_count;
            private String now_count;
            private String progress;
            /**
             * Both this bean and UserMessageBean hold an issue string; nothing in the code links
             * the two values.
             */
            private String issue;
            /**
             * Stored as text; a timer must parse it before counting down.
             */
            private String remainingTime;

            public String getAid() {
                return aid;
            }

            public void setAid(String aid) {
                this.aid = aid;
            }

            public String getGid() {
                return gid;
            }

            public void setGid(String gid) {
                this.gid = gid;
            }

            public String getCid() {
                return cid;
            }

            public void setCid(String cid) {
                this.cid = cid;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }

            public String getGoods_img() {
                return goods_img;
            }

            public void setGoods_img(String goods_img) {
                this.goods_img = goods_img;
            }

            public String getDes_img() {
                return des_img;
            }

            public void setDes_img(String des_img) {
                this.des_img = des_img;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getNeed_count() {
                return need_count;
            }

            public void setNeed_count(String need_count) {
                this.need_count = need_count;
            }

            public String getNow_count() {
                return now_count;
            }

            public void setNow_count(String now_count) {
                this.now_count = now_count;
            }

            public String getProgress() {
                return progress;
            }

            public void setProgress(String progress) {
                this.progress = progress;
            }

            public String getIssue() {
                return issue;
            }

            public void setIssue(String issue) {
                this.issue = issue;
            }

            public String getRemainingTime() {
                return remainingTime;
            }

            public void setRemainingTime(String remainingTime) {
                this.remainingTime = remainingTime;
            }
        }

        /**
         * Winner data: avatar, nickname, issue, publish time and lucky number, all strings with
         * getters and setters.
         */
        public static class UserMessageBean {
            private String avatar;
            private String nickname;
            private String issue;
            /**
             * Raw text, not a date type, so sorting or formatting requires parsing it first.
             */
            private String publish_time;
            private String lucky_number;

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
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

            public String getLucky_number() {
                return lucky_number;
            }

            public void setLucky_number(String lucky_number) {
                this.lucky_number = lucky_number;
            }
        }
    }
}
