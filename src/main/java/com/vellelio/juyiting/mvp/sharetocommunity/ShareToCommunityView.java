/*
 * Receives the shared post returned by a successful share request.
 */
package com.vellelio.juyiting.mvp.sharetocommunity;

import com.jalraZo.mvpbasemodule.mvp.IView;
import com.vellelio.juyiting.bean.SharePostBean;

public interface ShareToCommunityView extends IView {

    void sharePostSuccess(SharePostBean data);
}
