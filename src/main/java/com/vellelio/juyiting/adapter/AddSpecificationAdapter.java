/*
 * Edits price, stock and, when isNewComer is set, newcomer price for each
 * GoodsDetailModel.ItemsBean row. Each bind first clears every watcher recorded on the three
 * fields through resetWatchers, then fills them from the item, showing zero or negative values as
 * empty. It then registers MyWatchers and value watchers through watch, which records them in the
 * field's plain tag. The value watchers parse each change back into the item and store -1 for an
 * empty field. resetWatchers must run on a field before watch, since watch casts that tag to a
 * list.
 */
package com.vellelio.juyiting.adapter;

import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.bean.GoodsDetailModel;
import com.vellelio.juyiting.widget.MyWatcher;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加规格adapter
 */
public class AddSpecificationAdapter extends BaseQuickAdapter<GoodsDetailModel.ItemsBean, BaseViewHolder> {

    /**
     * Read on each bind to show or hide the newcomer field. setIsNewComer does not rebind rows
     * already shown.
     */
    public boolean isNewComer = false;

    public void setIsNewComer(boolean isNewComer){
        this.isNewComer = isNewComer;
    }
    public AddSpecificationAdapter(@Nullable List<GoodsDetailModel.ItemsBean> data) {
        super(R.layout.item_add_specification, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final GoodsDetailModel.ItemsBean item) {
        TextView nameTv = (TextView) helper.getView(R.id.tv_name);
        EditText priceEdt = (EditText) helper.getView(R.id.edt_price);
        EditText stockEdt = (EditText) helper.getView(R.id.edt_stock);
        EditText newcomerEdt = (EditText) helper.getView(R.id.edt_new_comer);

        // The newcomer field is still filled and watched when hidden.
        newcomerEdt.setVisibility(isNewComer?View.VISIBLE:View.GONE);

        // Old watchers, MyWatchers included, are removed before setText, so filling the fields
        // does not write into the item previously shown in this row.
        resetWatchers(priceEdt);
        resetWatchers(stockEdt);
        resetWatchers(newcomerEdt);

        nameTv.setText(item.getKey());
        // Zero counts as unset along with -1, so a typed 0 is kept in the item but shows empty on
        // the next bind.
        priceEdt.setText(item.getPrice()<=0.0 ? "" : item.getPrice() + "");
        stockEdt.setText(item.getStock()<=0 ? "" : item.getStock() + "");
        newcomerEdt.setText(item.getNewComerPrice()<=0.0?"":item.getNewComerPrice()+"");

        // Both MyWatchers are added before the value watchers, but they fix the text in
        // afterTextChanged, after the value watchers have read it in onTextChanged.
        watch(priceEdt, new MyWatcher(-1, 2));

        watch(newcomerEdt, new MyWatcher(-1, 2));


        watch(priceEdt, new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty field, or a lone "." (soon "0."), stores -1.0, which the display check
                // above turns back into an empty field.
                item.setPrice(!TextUtils.isEmpty(s.toString()) && !".".equals(s.toString()) ? Double.parseDouble(s.toString()) : -1.0);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        watch(stockEdt, new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Stock gets no MyWatcher. An empty field stores -1, which the check above shows
                // as empty on the next bind.
                item.setStock(!TextUtils.isEmpty(s.toString())? Integer.parseInt(s.toString()) : -1);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        watch(newcomerEdt, new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty, or a lone ".", stores -1.0 here, as in AddNewComerSpecificationAdapter.
                item.setNewComerPrice( !TextUtils.isEmpty(s.toString()) && !".".equals(s.toString()) ? Double.parseDouble(s.toString()) : -1.0);

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * The view's untagged tag holds the list of watchers this adapter added. A tag that is not a
     * list is simply replaced by a new empty list.
     */
    static void resetWatchers(EditText edt) {
        Object tag = edt.getTag();
        if (tag instanceof List) {
            for (Object w : (List<?>) tag) {
                edt.removeTextChangedListener((TextWatcher) w);
            }
        }
        edt.setTag(new ArrayList<TextWatcher>());
    }

    @SuppressWarnings("unchecked")
    static void watch(EditText edt, TextWatcher watcher) {
        ((List<TextWatcher>) edt.getTag()).add(watcher);
        edt.addTextChangedListener(watcher);
    }
}
