/*
 * Holds a user's verification data: a list of bank cards, each with bank name, type, card number
 * and phone number, and one real-name record with a name and an id number.
 */
package com.vellelio.juyiting.bean;

import java.util.List;

public class UserAuthBean {
    private List<UserAuthBean.BankCardBean> bankCard;
    private RealNameBean realName;

    public RealNameBean getRealName() {
        return realName;
    }

    public List<UserAuthBean.BankCardBean> getBankCard() {
        return bankCard;
    }

    public static class BankCardBean {
        private String bankName;
        private String bankType;
        private String cardNo;
        private String phoneNo;

        /**
         * Returns the String field typed as CharSequence, so callers that need a String must call
         * toString on it, and that call fails on null.
         */
        public CharSequence getPhoneNo() {
            return phoneNo;
        }

        public String getCardNo() {
            return cardNo;
        }

        public String getBankName() {
            return bankName;
        }

        public String getBankType() {
            return bankType;
        }
    }

    public static class RealNameBean {
        private String idNo;
        private String name;

        public String getName() {
            return name;
        }

        public String getIdNo() {
            return idNo;
        }
    }
}
