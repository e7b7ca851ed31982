/*
 * Write-only shop edit payload; setters fill the cover key, intro and name, and any field left
 * unset stays null.
 */
package com.vellelio.juyiting.bean.body;

public class EditShopBody {
    private String coverKey;
    private String intro;
    private String name;

    public void setCoverKey(String coverKey) {
        this.coverKey = coverKey;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public void setName(String name) {
        this.name = name;
    }
}
