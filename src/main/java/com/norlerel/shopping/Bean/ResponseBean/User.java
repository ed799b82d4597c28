/*
 * User profile: a long id, phone, nickname, avatar, int score, balance as text, an int lottery
 * count and two invite code strings.
 */
package com.norlerel.shopping.Bean.ResponseBean;

/**
 * 用户信息
 */
public class User {
    /**
     * A long, while NetUtils reads USER_ID back through SharePreferenceUtil.getString, so the id
     * is handled as text there, e.g. 42 as "42".
     */
    private long userId;
    private String phone;
    private String nickName;
    private String avatar;
    /**
     * score and lottery_num are ints, defaulting to 0 on a new instance; balance is a String, so
     * money arithmetic needs parsing first.
     */
    private int score;
    private String balance;
    private int lottery_num;
    private String invite_code;
    private String invite_user_code;

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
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

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public int getLottery_num() {
        return lottery_num;
    }

    public void setLottery_num(int lottery_num) {
        this.lottery_num = lottery_num;
    }

    public String getInvite_code() {
        return invite_code;
    }

    public void setInvite_code(String invite_code) {
        this.invite_code = invite_code;
    }

    public String getInvite_user_code() {
        return invite_user_code;
    }

    public void setInvite_user_code(String invite_user_code) {
        this.invite_user_code = invite_user_code;
    }
}
