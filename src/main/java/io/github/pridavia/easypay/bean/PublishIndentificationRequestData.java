/*
 * Gson-mapped body holding a payment, question text, category, appraiser and photo keys. Each
 * field is written under its annotated key, with the Payment nested as an object under "payment".
 */
package io.github.pridavia.easypay.bean;

import com.google.gson.annotations.SerializedName;

public class PublishIndentificationRequestData {

    @SerializedName("payment")
    private Payment payment;
    @SerializedName("questions")
    private String questions;
    @SerializedName("category")
    private String category;
    @SerializedName("appraiser")
    private String appraiser;
    /**
     * Serialized as a JSON array of strings. Under Gson's default settings a null array is left
     * out, and an empty one gives [].
     */
    @SerializedName("photoKeys")
    private String[] photoKeys;


    /**
     * Stores the array reference as given, so later edits to the caller's array show up in this
     * request.
     */
    public PublishIndentificationRequestData(Payment payment, String questions, String category, String appraiser, String[] photoKeys) {
        this.payment = payment;
        this.questions = questions;
        this.category = category;
        this.appraiser = appraiser;
        this.photoKeys = photoKeys;
    }

    public Payment getPayment() {
        return payment;
    }

    public void setPayment(Payment payment) {
        this.payment = payment;
    }

    public String getQuestions() {
        return questions;
    }

    public void setQuestions(String questions) {
        this.questions = questions;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getAppraiser() {
        return appraiser;
    }

    public void setAppraiser(String appraiser) {
        this.appraiser = appraiser;
    }

    /**
     * Returns the stored array itself, so editing its elements changes this request.
     */
    public String[] getPhotoKeys() {
        return photoKeys;
    }

    public void setPhotoKeys(String[] photoKeys) {
        this.photoKeys = photoKeys;
    }


}
