/*
 * Shows the user's saved addresses in a pull-to-refresh list and hands the chosen one back to the
 * calling screen. The presenter reloads the list on every resume and on each swipe. It reports
 * back through getAddressListSuccess or getAddressListFaild, and both stop the refresh spinner. A
 * successful load also copies the first address marked default onto the current user, when there
 * is one. The toolbar back button, the system back key and a CLOSE_ADDRESS_LIST event all return
 * the adapter's selected address under the "address" extra with result code 110.
 */
package com.vellelio.juyiting.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.vellelio.juyiting.APP;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.adapter.AddressListAdapter;
import com.vellelio.juyiting.base.BaseMVPActivity;
import com.vellelio.juyiting.base.EventConfig;
import com.vellelio.juyiting.bean.UserData;
import com.vellelio.juyiting.bean.body.AddAdressBean;
import com.vellelio.juyiting.broadcast.CommonEvent;
import com.vellelio.juyiting.mvp.addressList.AddressListPresenter;
import com.vellelio.juyiting.mvp.addressList.AddressListView;
import com.vellelio.juyiting.utils.T;
import com.vellelio.juyiting.widget.YFToolbar;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserAddressListActivity extends BaseMVPActivity<AddressListPresenter>
        implements AddressListView , SwipeRefreshLayout.OnRefreshListener{

    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.toolbar)
    YFToolbar mToolbar;

    /**
     * Created in initView, so it is null until onCreateView has run; every callback that reads it
     * relies on that order.
     */
    AddressListAdapter mAdapter;

    @Override
    public void onCreateView(@Nullable Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind, which looks up the three annotated views
        // inside it.
        setContentView(R.layout.activity_address_list);
        ButterKnife.bind(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        // Paired with the unregister in onDestroy, so the event bus drops this activity once it is
        // destroyed.
        EventBus.getDefault().register(this);
        initView();
    }

    private void initView(){

        mToolbar.setTitleText("地址列表");
        mToolbar.setRightText("添加新地址");
        mToolbar.setOnRightListener(new YFToolbar.OnRightListener() {
            @Override
            public void onRightClick() {
                Intent intent = new Intent(UserAddressListActivity.this,AddAddressActivity.class);
                intent.putExtra("title","添加地址");
                startActivity(intent);
            }
        });

        mToolbar.setOnBackListener(new YFToolbar.OnBackListener() {
            @Override
            public void onBackClick() {
                AddAdressBean selectAddress = mAdapter.getSelectAddress();
                Intent intent = new Intent();
                intent.putExtra("address",selectAddress);
                setResult(110,intent);
                finish();
            }
        });

        refreshLayout.setOnRefreshListener(this);
        // Starts with no data, so the empty view shows until a load returns a non-empty list.
        mAdapter = new AddressListAdapter(null);
        mAdapter.bindToRecyclerView(rvContent);
        mAdapter.setEmptyView(R.layout.layout_empty);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than once at creation makes an address added in AddAddressActivity
        // appear when the user comes back.
        getPresenter().getAddressList();
    }

    @Override
    public AddressListPresenter initDaggerPresenter() {
        return new AddressListPresenter(this);
    }


    @Override
    public void getAddressListSuccess(List<AddAdressBean> addressList) {
        mAdapter.setNewData(addressList);
        refreshLayout.setRefreshing(false);
        // An empty list, or one with no entry flagged default, leaves the user's stored default
        // address unchanged.
        if(addressList.size()>0){
            // the first default address becomes the user's default
            for(AddAdressBean addressBean:addressList){
                if(addressBean.isDefault()){

                    UserData user_2 = APP.getInstance().getUser_2();
                    if(user_2!=null){
                        user_2.setDefaultAddress(addressBean);
                    }
                    // Stops at the first match, so if two addresses are flagged default, the
                    // earlier one in the list wins.
                    break;
                }
            }
        }
    }

    @Override
    public void getAddressListFaild(String msg) {
        T.showShort(this,msg);
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void onRefresh() {
        getPresenter().getAddressList();
    }

    @Override
    public void onBackPressed() {
        AddAdressBean selectAddress = mAdapter.getSelectAddress();
        Intent intent = new Intent();
        intent.putExtra("address",selectAddress);
        // This is the same code and extra key as the toolbar button and the close event, so the
        // caller gets one result format however the screen is left.
        setResult(110,intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CommonEvent event) {
        String message = event.getMessage();
        if (EventConfig.CLOSE_ADDRESS_LIST.equals(message)){
            AddAdressBean selectAddress = mAdapter.getSelectAddress();
            Intent intent = new Intent();
            intent.putExtra("address",selectAddress);
            setResult(110,intent);
            finish();
        }
    }
}
