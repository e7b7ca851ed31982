/*
 * Holds a single collectionId string, which is null when absent.
 */
package com.vellelio.juyiting.bean;

public class CollectSuccessModel {
    private String collectionId;

    public String getCollectionId() {
        return collectionId;
    }
}
