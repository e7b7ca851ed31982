/*
 * Models a wallet snapshot: balance figures as strings, plus a nested record of the user's
 * real-name check, pay-password flag and bank cards. Every class here implements Serializable, so
 * the whole tree, including the bank card list, can be written with Java serialization. Nothing
 * assigns the fields, so values are null, false or 0 until populated from outside.
 */
package com.vellelio.juyiting.bean;

import java.io.Serializable;
import java.util.List;

public class WalletData implements Serializable {
    private String cash;
    /**
     * Unlike the other amounts, categoryMargin is a double, so it reads 0.0 rather than null when
     * never populated.
     */
    private double categoryMargin;
    private String frozen;
    private String margin;
    private String receiveShip;
    private UserRealAuthBean userRealAuth;
    private String waitShip;

    public UserRealAuthBean getUserRealAuth() {
        return userRealAuth;
    }

    public String getWaitShip() {
        return waitShip;
    }

    public String getReceiveShip() {
        return receiveShip;
    }

    public String getFrozen() {
        return frozen;
    }

    public String getCash() {
        return cash;
    }

    public String getMargin() {
        return margin;
    }

    public double getCategoryMargin() {
        return categoryMargin;
    }

    public static class UserRealAuthBean implements Serializable {
        /**
         * May be null rather than empty when no cards were supplied, so check it before iterating.
         */
        private List<WalletData.UserRealAuthBean.BankCardBean> bankCard;
        private boolean payPassWord;
        private RealNameBean realName;

        public RealNameBean getRealName() {
            return realName;
        }

        public boolean getPayPassWord() {
            return payPassWord;
        }

        public List<WalletData.UserRealAuthBean.BankCardBean> getBankCard() {
            return bankCard;
        }

        public static class BankCardBean implements Serializable {
            private String _id;
            private String bankName;
            private String bankType;
            private String cardNo;
            private String logoKey;

            public String getBankName() {
                return bankName;
            }

            public String getCardNo() {
                return cardNo;
            }

            public String getLogoKey() {
                return logoKey;
            }

            public String get_id() {
                return _id;
            }

            public String getBankType() {
                return bankType;
            }
        }

        /**
         * Carries only a done flag, which reads false both when the check is incomplete and when
         * the object was never populated.
         */
        public static class RealNameBean implements Serializable {
            private boolean done;

            public boolean isDone() {
                return done;
            }
        }
    }
}
