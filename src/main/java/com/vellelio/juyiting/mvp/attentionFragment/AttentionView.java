/*
 * Callbacks the attention presenter uses: set for page 1, add for later pages, and a failure hook
 * used only for later pages.
 */
package com.vellelio.juyiting.mvp.attentionFragment;

import com.jalraZo.mvpbasemodule.mvp.IView;
import com.vellelio.juyiting.bean.AttentionData;

public interface AttentionView extends IView {
    void setAttentionData(AttentionData attentionData);
    void addAttentionData(AttentionData attentionData);
    /**
     * A later page failed to load.
     */
    void addAttentionDataFail();
}
