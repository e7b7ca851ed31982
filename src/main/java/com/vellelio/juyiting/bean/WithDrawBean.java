/*
 * Read-only list of withdrawal records, each with amount, status, reason and created/completed
 * times.
 */
package com.vellelio.juyiting.bean;

import java.util.List;

public class WithDrawBean {
    private List<WithDrawBean.DataBean> data;

    public List<WithDrawBean.DataBean> getData() {
        return data;
    }

    /**
     * Every field is a String, so amounts and times need parsing before arithmetic or comparison.
     * getData returns null when the list was never populated.
     */
    public static class DataBean {
        private String amount;
        private String completedAt;
        private String createdAt;
        private String reason;
        private String status;

        public String getStatus() {
            return status;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public String getReason() {
            return reason;
        }

        public String getCompletedAt() {
            return completedAt;
        }

        public String getAmount() {
            return amount;
        }
    }
}
