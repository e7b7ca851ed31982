/*
 * Edits a list of UpLoadData.Props, one row per item with a name field and a value field. Each
 * bind removes the watchers left on the recycled fields and sets the item's text. It then adds new
 * watchers that copy every change back into the item, so the list itself holds the current input.
 * Each field's watcher is kept in the view's tag under that field's id, which is how the next bind
 * finds it. A long press on either field asks for confirmation and then removes the row.
 */
package com.vellelio.juyiting.adapter;

import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.bean.UpLoadData;
import com.vellelio.juyiting.widget.dialog.TwoBtnDialog;

import java.util.List;

/**
 * 添加属性adapter
 */
public class AddAttributesAdapter extends BaseQuickAdapter<UpLoadData.Props, BaseViewHolder> {


    public AddAttributesAdapter(@Nullable List<UpLoadData.Props> data) {
        super(R.layout.item_add_attributes, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final UpLoadData.Props item) {
        EditText nameEdt = (EditText) helper.getView(R.id.edt_name);
        final EditText valEdt = (EditText) helper.getView(R.id.edt_val);

        // Recycled fields still carry watchers bound to the previous item. Without removing them,
        // the setText calls below would overwrite that item's name and value with this one's.
        TextWatcher oldNameWatcher = (TextWatcher) nameEdt.getTag(R.id.edt_name);
        if (oldNameWatcher != null) {
            nameEdt.removeTextChangedListener(oldNameWatcher);
        }
        TextWatcher oldValWatcher = (TextWatcher) valEdt.getTag(R.id.edt_val);
        if (oldValWatcher != null) {
            valEdt.removeTextChangedListener(oldValWatcher);
        }

        // Text is set while no watcher of this adapter is attached, so filling a row writes
        // nothing back into any item.
        nameEdt.setText(item.getName());
        valEdt.setText(item.getVal());

        TextWatcher nameWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                item.setName(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        nameEdt.addTextChangedListener(nameWatcher);
        // Stored under the field's own id so the next bind of this holder can remove exactly this
        // watcher.
        nameEdt.setTag(R.id.edt_name, nameWatcher);
        TextWatcher valWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                item.setVal(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        valEdt.addTextChangedListener(valWatcher);
        // Same tagging as the name field, under the value field's id.
        valEdt.setTag(R.id.edt_val, valWatcher);


        // The position is read with getAdapterPosition when the user confirms, not when the row
        // was bound, so it reflects rows removed in the meantime. Returning false leaves the long
        // click unconsumed, so the EditText's own long-press handling still runs.
        nameEdt.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (v != null) {
                    v.clearFocus();
                }
                TwoBtnDialog twoBtnDialog = new TwoBtnDialog(mContext);
                twoBtnDialog.show();
                twoBtnDialog.setTitle("温馨提示");
                twoBtnDialog.setContent("确定删除当前属性?");
                twoBtnDialog.setRight("确定");
                twoBtnDialog.setImageVis(false);
                twoBtnDialog.setOnLeftListent(v1 -> twoBtnDialog.dismiss());

                twoBtnDialog.setOnRightListent(v1 -> {
                    twoBtnDialog.dismiss();
                    remove(helper.getAdapterPosition());
                });
                return false;
            }
        });

        // Same confirmation and removal as the name field's long press, so either field of a row
        // can delete it.
        valEdt.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (v != null) {
                    v.clearFocus();
                }
                TwoBtnDialog twoBtnDialog = new TwoBtnDialog(mContext);
                twoBtnDialog.show();
                twoBtnDialog.setTitle("温馨提示");
                twoBtnDialog.setContent("确定删除当前属性?");
                twoBtnDialog.setRight("确定");
                twoBtnDialog.setImageVis(false);
                twoBtnDialog.setOnLeftListent(v1 -> twoBtnDialog.dismiss());

                twoBtnDialog.setOnRightListent(v1 -> {
                    twoBtnDialog.dismiss();
                    remove(helper.getAdapterPosition());
                });
                return false;
            }
        });
    }
}
