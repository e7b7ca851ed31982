/*
 * Edits the newcomer price for each NewComerItemBean row and shows the item's key as a label. Each
 * bind removes the previous value watcher from the recycled field and shows the stored price, with
 * -1 shown as empty. It then attaches a watcher that parses every change back into the item. The
 * value watcher is kept in the view's tag under the field's id, while MyWatcher is attached once
 * per view and never removed.
 */
package com.vellelio.juyiting.adapter;

import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.bean.NewComerItemBean;
import com.vellelio.juyiting.widget.MyWatcher;

import java.util.List;

/**
 * 添加新人价规格
 */
public class AddNewComerSpecificationAdapter extends BaseQuickAdapter<NewComerItemBean, BaseViewHolder> {
    public AddNewComerSpecificationAdapter(@Nullable List<NewComerItemBean> data) {
        super(R.layout.item_add_new_comer_specification, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final NewComerItemBean item) {
        TextView nameTv = (TextView) helper.getView(R.id.tv_name);
        EditText newcomerEdt = (EditText) helper.getView(R.id.edt_new_comer);


        nameTv.setText(item.getKey());

        // Removing it first keeps the setText below from writing this item's price into the item
        // previously bound to this view.
        TextWatcher oldWatcher = (TextWatcher) newcomerEdt.getTag(R.id.edt_new_comer);
        if (oldWatcher != null) {
            newcomerEdt.removeTextChangedListener(oldWatcher);
        }

        // -1 means no price. For example, 12.5 shows as "12.5" and -1 shows as an empty field.
        newcomerEdt.setText(item.getNewComerPrice() == -1 ? "" : item.getNewComerPrice() + "");

        // TextWatchers are notified in the order they are added, but this one fixes the text in
        // afterTextChanged, after the watcher below has already read it in onTextChanged.
        if (oldWatcher == null) {
            // A null old watcher means this view has never been bound, so MyWatcher is added only
            // once and does not pile up on recycled views.
            newcomerEdt.addTextChangedListener(new MyWatcher(-1, 2));
        }

        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the field, or a lone "." (soon "0."), resets the price in the item to -1.
                if (!TextUtils.isEmpty(s.toString()) && !".".equals(s.toString())) {
                    // Any other text is parsed as a double, so "3." stores 3.0.
                    item.setNewComerPrice(Double.parseDouble(s.toString()));
                } else {
                    item.setNewComerPrice(-1);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        newcomerEdt.addTextChangedListener(watcher);
        // The tag under the field's id is what the next bind reads back as oldWatcher.
        newcomerEdt.setTag(R.id.edt_new_comer, watcher);


    }
}
