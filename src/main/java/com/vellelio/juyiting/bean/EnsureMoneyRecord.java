/*
 * Read-only record with a creation time, an amount and content, all kept as strings.
 */
package com.vellelio.juyiting.bean;

public class EnsureMoneyRecord {
    private String createdAt;
    private String amount;
    private String content;

    public String getCreatedAt() {
        return createdAt;
    }

    public String getAmount() {
        return amount;
    }

    public String getContent() {
        return content;
    }
}
