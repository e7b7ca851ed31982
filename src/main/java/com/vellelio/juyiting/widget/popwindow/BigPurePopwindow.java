/*
 * Shows a full-width drop-down list of filter categories fetched from the server. The constructor
 * sets up a RecyclerView with a ListMenuAdapter and then calls requestData with the type.
 * requestData fetches either mall or auction categories, turns each one into a FilterBean built
 * from its name and id, and hands the list to the adapter through setListData. Item taps report
 * the position and the item's type and name to the onItemClickListener. The list is filled only
 * when the request's success callback runs; until then the adapter shows its empty view.
 */
package com.vellelio.juyiting.widget.popwindow;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalraZo.httpmodule.HttpController;
import com.jalraZo.httpmodule.HttpException;
import com.jalraZo.httpmodule.HttpResponseBodyCall;
import com.jalraZo.httpmodule.RetrofitClient;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.adapter.ListMenuAdapter;
import com.vellelio.juyiting.api.AuctionAPI;
import com.vellelio.juyiting.api.MallAPI;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.base.ResponseData;
import com.vellelio.juyiting.bean.BigPureBean;
import com.vellelio.juyiting.bean.FilterBean;

import java.util.ArrayList;
import java.util.List;

public class BigPurePopwindow {
    private Context context;
    private MallAPI api;
    private PopupWindow popupWindow;
    private final View view;
    private ListMenuAdapter mAdapter;
    private onItemClickListener listener;
    private AuctionAPI mAuctionAPI;

    //type 1 商城 其他 拍卖

    public BigPurePopwindow(Context context, final int type) {
        this.context = context;
        // The mall API is created here. The auction API is created in requestData, only when a
        // type other than 1 is requested.
        api = RetrofitClient.getApi(Contain.HTTPCONFIG.HOST).create(MallAPI.class);
        view = LayoutInflater.from(context).inflate(R.layout.popup_list_menu, null);
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        RecyclerView rv = view.findViewById(R.id.rv_list_menu);
        rv.setLayoutManager(new LinearLayoutManager(context));
        // Nested scrolling is turned off, so the list does not pass scroll gestures to a
        // nested-scrolling parent.
        rv.setNestedScrollingEnabled(false);
        // Starts with no data, so the empty layout set just below is shown until setListData
        // supplies items.
        mAdapter = new ListMenuAdapter(null);
        mAdapter.bindToRecyclerView(rv);
        mAdapter.setEmptyView(R.layout.layout_empty);
        mAdapter.setEnableLoadMore(false);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int pos) {
                // setListener must be called before the first tap.
                listener.onItemClick(pos,
                        mAdapter.getItem(pos).getType(),
                        mAdapter.getItem(pos).getName());
            }
        });

        requestData(type);
    }

    public void setSelectType(String type) {
        mAdapter.setSelect(type);
    }

    /**
     * Replaces the adapter's data as a whole. Both request success callbacks end here.
     */
    public void setListData(List<FilterBean> list) {
        mAdapter.setNewData(list);
    }

    public void setListener(onItemClickListener listener) {
        this.listener = listener;
    }

    public interface onItemClickListener {
        void onItemClick(int pos, String type, String name);
    }

    public void showDropDown(View anchor) {
        popupWindow.showAsDropDown(anchor, 0, dp2px(context, 0));
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.update();
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    public boolean isShowing() {
        return popupWindow.isShowing();
    }

    public static int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public void setOnDismissListener(PopupWindow.OnDismissListener listener) {
        popupWindow.setOnDismissListener(listener);
    }


    /**
     * Type 1 loads mall categories, passing an empty argument; any other value loads auction
     * categories. Calling it again fetches the list again and replaces the shown list on success.
     */
    public void requestData(int type) {
        if (type == 1) {
            if (api == null)
                api = RetrofitClient.getApi(Contain.HTTPCONFIG.HOST).create(MallAPI.class);
            HttpController.getInstance().getService(false).setRequsetApi(api.requestBigPureData(""))
                    .call(new HttpResponseBodyCall<ResponseData<List<BigPureBean>>>() {

                        @Override
                        public void onSuccessBody(ResponseData<List<BigPureBean>> listResponseData) {
                            List<FilterBean> list = new ArrayList<>();
                            // The mall list always begins with an entry named 全部 whose second
                            // value is all. With an empty response the menu still offers that
                            // single choice; the auction list has no such entry.
                            list.add(new FilterBean("全部", "all"));
                            // A null response or empty data adds no further entries.
                            if (listResponseData != null && listResponseData.getData().size() != 0) {
                                for (int i = 0; i < listResponseData.getData().size(); i++) {
                                    list.add(new FilterBean(listResponseData.getData().get(i).getName(),
                                            listResponseData.getData().get(i).get_id()));
                                }
                            }
                            setListData(list);
                        }

                        @Override
                        public void onFailed(HttpException httpException) {
                            // On failure, the adapter keeps whatever it showed before, so the menu
                            // stays empty if no request has succeeded.
                            super.onFailed(httpException);

                        }
                    });
        } else {
            // Created on the first auction request and reused afterwards.
            if (mAuctionAPI == null)
                mAuctionAPI = RetrofitClient.getApi(Contain.HTTPCONFIG.HOST).create(AuctionAPI.class);
            HttpController.getInstance().getService(false).setRequsetApi(mAuctionAPI.requestBigAuctionData())
                    .call(new HttpResponseBodyCall<ResponseData<List<BigPureBean>>>() {

                        @Override
                        public void onSuccessBody(ResponseData<List<BigPureBean>> listResponseData) {
                            List<FilterBean> list = new ArrayList<>();
                            // An empty auction response yields an empty list, so the adapter shows
                            // its empty layout.
                            if (listResponseData != null && listResponseData.getData().size() != 0) {
                                for (int i = 0; i < listResponseData.getData().size(); i++) {
                                    list.add(new FilterBean(listResponseData.getData().get(i).getName(),
                                            listResponseData.getData().get(i).get_id()));
                                }
                            }
                            setListData(list);
                        }

                        @Override
                        public void onFailed(HttpException httpException) {
                            super.onFailed(httpException);

                        }
                    });
        }

    }
}
