/*
 * Read-only bank name and card type for one bank card, both Strings.
 */
package com.vellelio.juyiting.bean;

public class BankCardInfoBean {
    private String bank;
    private String cardType;

    public String getBank() {
        return bank;
    }

    public String getCardType() {
        return cardType;
    }
}
