/*
 * Serializable holder of three public strings, read and written directly without accessors.
 */
package com.vellelio.juyiting.bean;

import java.io.Serializable;

public class EditDataBean implements Serializable {
    public String imagePath;
    public String inputStr;
    public String urlPath;
}
