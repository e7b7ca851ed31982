/*
 * Read-only pair of a company code and name; the class itself never assigns either field.
 */
package com.vellelio.juyiting.bean;

public class Company {
    private String companyCode;
    private String companyName;

    public String getCompanyCode() {
        return companyCode;
    }

    public String getCompanyName() {
        return companyName;
    }
}
