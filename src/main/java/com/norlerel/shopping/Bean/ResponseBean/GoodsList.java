/*
 * Holds one goods item and, in the same bean, the fields for a newly published round: winner name,
 * participation count, publish time and remaining time. The four-argument constructor fills only
 * the fields other_goods_adapter shows.
 */
package com.norlerel.shopping.Bean.ResponseBean;

/**
 * 商品（夺宝活动）；最新揭晓的字段也在这里
 */
public class GoodsList {
    /**
     * Leaves aid at 0 and every String field null.
     */
    public GoodsList() {
    }

    /**
     * Sets just isPublish, goods_name, goods_img and aid; all other fields stay null.
     */
    public GoodsList(String isPublish, String goods_name, String goods_img, int aid) {
        this.isPublish = isPublish;
        this.goods_name = goods_name;
        this.goods_img = goods_img;
        this.aid = aid;
    }

    /**
     * An int here, while CartList and DBRecord keep aid as a String, so moving a value between
     * them needs conversion, e.g. Integer.parseInt("12") gives 12.
     */
    private int aid;
    private String gid;
    private String cid;
    private String goods_name;
    private String goods_img;
    private String price;
    private String need_count;
    private String now_count;
    /**
     * progress is kept apart from need_count and now_count; nothing here recomputes it when they
     * change.
     */
    private String progress;
    /**
     * other_goods_adapter writes this text into its price view, so in lists built for that adapter
     * this field carries the shown price.
     */
    private String isPublish;
    private String imgUrl;
    private String name;
    /**
     * These publish fields are independent of isPublish; setting isPublish does not fill them.
     */
    private String luckeyName;
    private String partakeCount;
    private String publishTime;
    private String remainingTime;

    public int getAid() {
        return aid;
    }

    public void setAid(int aid) {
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

    public String getIsPublish() {
        return isPublish;
    }

    public void setIsPublish(String isPublish) {
        this.isPublish = isPublish;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLuckeyName() {
        return luckeyName;
    }

    public void setLuckeyName(String luckeyName) {
        this.luckeyName = luckeyName;
    }

    public String getPartakeCount() {
        return partakeCount;
    }

    public void setPartakeCount(String partakeCount) {
        this.partakeCount = partakeCount;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public String getRemainingTime() {
        return remainingTime;
    }

    public void setRemainingTime(String remainingTime) {
        this.remainingTime = remainingTime;
    }
}
