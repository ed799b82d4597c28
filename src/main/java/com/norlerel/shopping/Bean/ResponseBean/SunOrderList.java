/*
 * One shared order post: its id, the poster's user id, nickname and avatar, creation time, goods
 * name, content text, a single share_img string and a like count, all strings.
 */
package com.norlerel.shopping.Bean.ResponseBean;

/**
 * 晒单
 */
public class SunOrderList {
    private String id;
    /**
     * id identifies this entry and user_id the posting user; they are independent values.
     */
    private String user_id;
    private String nickName;
    private String avatar;
    private String create_time;
    private String goods_name;
    private String content;
    private String share_img;
    /**
     * A string, so adding a like means parsing and formatting, e.g. "12" to 12, plus one, back to
     * "13".
     */
    private String like_num;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getShare_img() {
        return share_img;
    }

    public void setShare_img(String share_img) {
        this.share_img = share_img;
    }

    public String getLike_num() {
        return like_num;
    }

    public void setLike_num(String like_num) {
        this.like_num = like_num;
    }
}
