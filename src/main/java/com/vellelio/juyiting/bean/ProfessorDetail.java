/*
 * Holds a detail record: background and goodat text, a result string, a nested KampoProfessorBean
 * and a list of image strings. Each field's @SerializedName fixes its JSON key for Gson, so the
 * Java fields can be renamed without changing which keys are read.
 */
package com.vellelio.juyiting.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProfessorDetail {
    @SerializedName("background")
    private String background;
    @SerializedName("goodat")
    private String goodat;
    @SerializedName("result")
    private String result;
    /**
     * Stays null, not an empty object, when the JSON has no professor key, and images likewise
     * stays null when absent, so callers check both before use.
     */
    @SerializedName("professor")
    private KampoProfessorBean professor;
    @SerializedName("images")
    private List<String> images;

    public KampoProfessorBean getProfessor() {
        return professor;
    }

    public void setProfessor(KampoProfessorBean professor) {
        this.professor = professor;
    }

    public String getBackground() {
        return background;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public String getGoodat() {
        return goodat;
    }

    public void setGoodat(String goodat) {
        this.goodat = goodat;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }
}
