/*
 * One participation record for a goods round: ids, name and image, issue, the number field,
 * remaining time, winning number, a win flag, the lucky number, plus a client-side show flag.
 */
package com.norlerel.shopping.Bean.ResponseBean;

/**
 * 夺宝记录；show是客户端是否显示夺宝号码
 */
public class DBRecord {
    private String aid;
    private String goods_id;
    private String goods_name;
    private String goods_img;
    private String issue;
    private String number;
    /**
     * Raw text; any countdown must parse it before doing arithmetic on it.
     */
    private String remainingTime;
    private String winningNumber;
    /**
     * A String flag, unlike show, so tests on it compare text rather than booleans.
     */
    private String isWinning;
    private String lucky_number;
    /**
     * The only boolean and the only non-string field; it starts false on each new instance and
     * changes only through setShow.
     */
    private boolean show;

    public String getAid() {
        return aid;
    }

    public void setAid(String aid) {
        this.aid = aid;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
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

    public String getIssue() {
        return issue;
    }

    public void setIssue(String issue) {
        this.issue = issue;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getRemainingTime() {
        return remainingTime;
    }

    public void setRemainingTime(String remainingTime) {
        this.remainingTime = remainingTime;
    }

    public String getWinningNumber() {
        return winningNumber;
    }

    public void setWinningNumber(String winningNumber) {
        this.winningNumber = winningNumber;
    }

    public String getIsWinning() {
        return isWinning;
    }

    public void setIsWinning(String isWinning) {
        this.isWinning = isWinning;
    }

    public String getLucky_number() {
        return lucky_number;
    }

    public void setLucky_number(String lucky_number) {
        this.lucky_number = lucky_number;
    }

    /**
     * Named isShow per the JavaBeans boolean convention, so bean tools see a property called show.
     */
    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }
}
