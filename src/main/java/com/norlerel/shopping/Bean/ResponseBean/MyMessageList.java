/*
 * One message entry whose id, type_text, title and create_time are all strings with getters and
 * setters; create_time is unparsed text, so ordering by time needs conversion first.
 */
package com.norlerel.shopping.Bean.ResponseBean;

/**
 * 消息
 */
public class MyMessageList {
    private String id;
    private String type_text;
    private String title;
    private String create_time;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType_text() {
        return type_text;
    }

    public void setType_text(String type_text) {
        this.type_text = type_text;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }
}
