/*
 * Callbacks that CategoryPresenter uses to deliver a fetched category list, or a failure message,
 * to the screen.
 */
package com.vellelio.juyiting.mvp.category;

import com.jalraZo.mvpbasemodule.mvp.IView;
import com.vellelio.juyiting.bean.Category;

import java.util.List;

public interface CategoryView extends IView {

    void getCategorySuccess(List<Category> data);

    void getCategoryFail(String message);
}
