/*
 * Model base that keeps the presenter it was built with, readable through getPresent.
 */
package com.jalraZo.mvpbasemodule.mvp;

public class BaseModel<T extends BasePresenter> {
    private T present;

    public BaseModel(T present) {
        this.present = present;
    }

    public T getPresent() {
        return present;
    }
}
