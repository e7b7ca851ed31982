/*
 * Wallet history grouped by month; the outer data list holds one bean per month.
 */
package com.vellelio.juyiting.bean;

import java.util.List;

public class WalletDetailData {
    private List<WalletDetailData.WalletDetailDataBean> data;

    public List<WalletDetailData.WalletDetailDataBean> getData() {
        return data;
    }

    /**
     * month, inAmount and outAmount match the WalletDetail constructor's arguments, so a caller
     * can turn each bean into a summary row followed by its entries.
     */
    public static class WalletDetailDataBean {
        private List<WalletDetail> data;
        private String inAmount;
        private String month;
        private String outAmount;

        public List<WalletDetail> getData() {
            return data;
        }

        public String getOutAmount() {
            return outAmount;
        }

        public String getInAmount() {
            return inAmount;
        }

        public String getMonth() {
            return month;
        }
    }
}
