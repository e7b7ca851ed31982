/*
 * Shows commission options as radio buttons, each taking its text and checked state from its
 * CommissionBean. The checked state is read only from the bean. To move the selection, the host
 * has to update isCheck on the beans and rebind.
 */
package com.vellelio.juyiting.adapter;

import android.support.annotation.Nullable;
import android.widget.RadioButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalraZo.httpmodule.RetrofitClient;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.api.UserInfoAPI;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.bean.CommissionBean;

import java.util.List;

public class CommissionSelectAdapter extends BaseQuickAdapter<CommissionBean, BaseViewHolder> {
    TimeSelectListener listener;
    private UserInfoAPI api = RetrofitClient.getApi(Contain.HTTPCONFIG.HOST).create(UserInfoAPI.class);

    public CommissionSelectAdapter(@Nullable List<CommissionBean> data) {
        super(R.layout.item_commission_text, data);
    }

    /**
     * The listener is only stored here; convert sets no click handling on the radio button.
     */
    public void setSelectListener(TimeSelectListener listener) {
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, CommissionBean item) {
        RadioButton rbTime = helper.getView(R.id.time_rb);
        rbTime.setText(item.getCommissionText());
        // Setting the checked state on every bind keeps a recycled radio button from carrying over
        // the state of the item it last showed.
        rbTime.setChecked(item.isCheck());

    }


    /**
     * Callback that takes the selection as a start string and an end string.
     */
    public interface TimeSelectListener {
        void onTimeSelect(String start, String end);
    }
}
