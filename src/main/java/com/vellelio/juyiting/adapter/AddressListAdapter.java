/*
 * Binds saved addresses to list rows and tracks two of them: the address marked default and the
 * one the user picked. A row tap records the pick and then posts an EventBus event asking for the
 * list to close. The checkbox and the delete button call UserInfoAPI, and the edit button opens
 * AddAddressActivity. Delete and set-default results change the shared data list and the two
 * tracked references only after the server succeeds. Each success then redraws all rows.
 */
package com.vellelio.juyiting.adapter;

import android.content.Intent;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalraZo.httpmodule.HttpController;
import com.jalraZo.httpmodule.HttpException;
import com.jalraZo.httpmodule.HttpResponseBodyCall;
import com.jalraZo.httpmodule.RetrofitClient;
import com.vellelio.juyiting.APP;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.activity.AddAddressActivity;
import com.vellelio.juyiting.api.UserInfoAPI;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.base.EventConfig;
import com.vellelio.juyiting.bean.UserData;
import com.vellelio.juyiting.bean.body.AddAdressBean;
import com.vellelio.juyiting.broadcast.CommonEvent;
import com.vellelio.juyiting.utils.T;
import com.vellelio.juyiting.widget.CustomDialog;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AddressListAdapter extends BaseQuickAdapter<AddAdressBean, BaseViewHolder> {
    /**
     * The address the user tapped. It stays null until a tap, or until getSelectAddress picks a
     * fallback, and goes back to null when that address is deleted.
     */
    private AddAdressBean selectAddress;
    private UserInfoAPI api;
    /**
     * Set as a side effect of binding a default row, so it reflects only the rows bound so far and
     * can lag behind the data list.
     */
    private AddAdressBean defaultAddress;
    /**
     * Only used as a local holder inside getSelectAddress.
     */
    private List<AddAdressBean> dataList;

    public AddressListAdapter(@Nullable List<AddAdressBean> data) {
        super(R.layout.item_address_list, data);
        // One API proxy per adapter, built against the configured host and reused by the delete
        // and update requests.
        api = RetrofitClient.getApi(Contain.HTTPCONFIG.HOST).create(UserInfoAPI.class);
    }

    public AddAdressBean getDefaultAddress() {
        return defaultAddress;
    }

    /**
     * With no explicit pick, falls back to a default-marked address and otherwise to the first
     * entry, and caches the result in selectAddress. Example: defaults at indexes 1 and 3 select
     * index 3, because the loop does not stop at the first match. A null or empty list returns
     * null.
     */
    public AddAdressBean getSelectAddress() {
        dataList = getData();
        if (selectAddress == null && dataList != null && dataList.size() > 0) {
            for (int i = 0; i < dataList.size(); i++) {
                if (dataList.get(i).isDefault()) {
                    selectAddress = dataList.get(i);
                }
            }
            if (selectAddress == null){
                selectAddress = dataList.get(0);
            }
        }
        return selectAddress;
    }

    @Override
    protected void convert(BaseViewHolder helper, AddAdressBean item) {
        helper.setText(R.id.tv_name, item.getName() + "(" + item.getPhone() + ")");
        // Province, city and region are joined with no separator between them.
        helper.setText(R.id.tv_region, item.getAddress().getProvince() + item.getAddress().getCity() + item.getAddress().getRegion());
        helper.setText(R.id.tv_detail_address, item.getAddress().getStreet());
        ImageView selectImage = helper.getView(R.id.iv_select);
        if (item.isDefault()) {
            selectImage.setImageResource(R.mipmap.checkbox_select);
            // Records the default while binding; getDefaultAddress returns the last default row
            // bound.
            defaultAddress = item;
        } else {
            selectImage.setImageResource(R.mipmap.checkbox_normal);
        }
        // Deleting needs a confirm tap in the dialog; cancel only dismisses it.
        helper.getView(R.id.ll_delete).setOnClickListener(v -> {
            View dialogView = View.inflate(mContext, R.layout.dialog_delete_address, null);
            CustomDialog dialog = new CustomDialog(mContext, dialogView, R.style.dialog);
            dialog.show();
            dialogView.findViewById(R.id.tv_cancel).setOnClickListener(v1 -> {
                dialog.dismiss();
            });
            dialogView.findViewById(R.id.tv_confirm).setOnClickListener(v1 -> {
                deleteAddress(item);
                dialog.dismiss();
            });
        });
        helper.getView(R.id.ll_edit).setOnClickListener(v -> {
            Intent intent = new Intent(mContext, AddAddressActivity.class);
            // The bean travels to AddAddressActivity as an Intent extra, so it must be a type that
            // extras accept.
            intent.putExtra("data", item);
            intent.putExtra("title", "编辑地址");
            mContext.startActivity(intent);
        });
        helper.getView(R.id.ll_item).setOnClickListener(v -> {
            // The selection is stored at once. The close event follows 500 ms later through a
            // Handler on this thread, so the selection is already set when CLOSE_ADDRESS_LIST is
            // delivered.
            selectAddress = item;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    EventBus.getDefault().post(new CommonEvent(EventConfig.CLOSE_ADDRESS_LIST));
                }
            }, 500);
        });
        // Tapping the checkbox sends a set-default request even when the address is already the
        // default.
        helper.getView(R.id.iv_select).setOnClickListener(v -> {
            //设置默认
            updateDefaultAddress(item);
        });

        //如果只有一条数据，那么设置为默认
        if (mData.size() == 1 && !item.isDefault()) {
            // A lone address becomes the default. updateDefaultAddress sets the flag before
            // sending, so rebinding this row while the request is pending does not send it again.
            updateDefaultAddress(item);
        }
    }

    /**
     * Removes the row only after the server confirms. On failure the list is left as it was and
     * the error message is shown as a short toast.
     */
    private void deleteAddress(AddAdressBean item) {
        HttpController.getInstance().getService()
                .setRequsetApi(api.deleteAddress(item.getId()))
                .call(new HttpResponseBodyCall<AddAdressBean>() {
                    @Override
                    public void onSuccessBody(AddAdressBean data) {
                        getData().remove(item);
                        // Identity checks clear the cached selection and default, so the next
                        // getSelectAddress call picks a new fallback.
                        if (selectAddress == item) {
                            selectAddress = null;
                        }
                        if (defaultAddress == item) {
                            defaultAddress = null;
                        }
                        notifyDataSetChanged();
                    }

                    @Override
                    public void onFailed(HttpException e) {
                        T.showShort(mContext, e.getMessage());
                    }
                });
    }

    /**
     * Marks the item default before sending. On success it clears every flag and sets only this
     * item again, so one default remains, and it copies the item into the app's user data if a
     * user is loaded. On failure it restores the item's earlier flag.
     */
    private void updateDefaultAddress(AddAdressBean item) {
        final boolean wasDefault = item.isDefault();
        item.setDefault(true);
        HttpController.getInstance().getService()
                .setRequsetApi(api.updateAddress(item.getId(), item))
                .call(new HttpResponseBodyCall<String>() {
                    @Override
                    public void onSuccessBody(String data) {
                        List<AddAdressBean> data1 = getData();
                        for (AddAdressBean addAdressBean : data1) {
                            addAdressBean.setDefault(false);
                        }
                        item.setDefault(true);
                        notifyDataSetChanged();
                        UserData user = APP.getInstance().getUser_2();
                        if (user != null)
                            user.setDefaultAddress(item);
                    }

                    @Override
                    public void onFailed(HttpException e) {
                        item.setDefault(wasDefault);
                        T.showShort(mContext, e.getMessage());
                    }
                });
    }
}
