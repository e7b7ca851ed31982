/*
 * Callbacks for paged list loading: a first page replaces the list, later pages append,
 * loadMoreEnd marks the last page, and a failure passes its message.
 */
package com.vellelio.juyiting.mvp.selectPostTop;

import com.jalraZo.mvpbasemodule.mvp.IView;
import com.vellelio.juyiting.bean.pojo.PostSelectBean;

import java.util.List;

public interface SelectTopView extends IView {
    void getPostListSuccess(List<PostSelectBean> dataBeans);

    void addPostListSuccess(List<PostSelectBean> dataBeans);

    void loadMoreEnd();

    void getPostListFailed(String message);
}
