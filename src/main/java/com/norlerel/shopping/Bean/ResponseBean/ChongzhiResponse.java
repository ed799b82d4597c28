/*
 * Response with error and message strings plus a list of DataBean records, each holding a creation
 * time, a type text and a money amount as strings.
 */
package com.norlerel.shopping.Bean.ResponseBean;

import java.util.List;

/**
 * 充值记录
 */
public class ChongzhiResponse {
    /**
     * Same key name that NetUtils.checkError tests on a raw JSONObject, where "0" counts as
     * success; here it is only stored as text.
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
     * Static nested, so a record can be created as new ChongzhiResponse.DataBean() without an
     * outer instance.
     */
    public static class DataBean {
        private String create_time;
        private String type_text;
        private String money;

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getType_text() {
            return type_text;
        }

        public void setType_text(String type_text) {
            this.type_text = type_text;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }
    }
}
