/*
 * Response envelope with an int code, a message and a DataBean of company, deliverorder,
 * detailbody and an int status; all values are read-only through getters.
 */
package com.vellelio.juyiting.bean;

public class LogisticsModel {
    private int code;
    private LogisticsModel.DataBean data;
    private String message;

    public int getCode() {
        return code;
    }

    public LogisticsModel.DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public static class DataBean {
        private String company;
        private String deliverorder;
        /**
         * detailbody is a single String, not a list, so any structured detail must be parsed by
         * the reader.
         */
        private String detailbody;
        private int status;

        public String getDeliverorder() {
            return deliverorder;
        }

        public int getStatus() {
            return status;
        }

        public String getCompany() {
            return company;
        }

        public String getDetailbody() {
            return detailbody;
        }
    }
}
