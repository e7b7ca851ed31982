/*
 * Base holder that, inside its constructor, finds the row's viewStub and passes it to initSubView,
 * so subclasses inflate their body before their own field initializers run.
 */
package com.vellelio.juyiting.adapter.viewHolder;

import android.view.View;
import android.view.ViewStub;

import com.chad.library.adapter.base.BaseViewHolder;
import com.vellelio.juyiting.R;

abstract public class CommunityBaseViewHolder extends BaseViewHolder {
    public CommunityBaseViewHolder(View view) {
        super(view);
        initSubView((ViewStub) getView(R.id.viewStub));
    }


    /**
     * 填充ViewStub布局
     */
    protected abstract void initSubView(ViewStub viewStub);
}
