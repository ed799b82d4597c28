/*
 * Wraps a list of DataBean items, each holding only a message string; getData returns the stored
 * list itself, which is null until setData is called.
 */
package com.norlerel.shopping.Bean.ResponseBean;

import java.util.List;

/**
 * 首页中奖公告
 */
public class HomeLuckMessage {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String message;

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }
}
