/*
 * Shows a full-width drop-down list of auction categories under an anchor view and reports the
 * tapped one. The constructor sets up a RecyclerView with an AuctionCategoryAdapter that starts
 * with no rows and inserts a fixed 全部 entry with an empty id at position 0. It then starts
 * getClassData, which appends the server's categories asynchronously. A tap marks the row as
 * selected in the adapter, passes its id and label to the AuctionPopupCallBack and dismisses the
 * window; resetView clears that selection.
 */
package com.vellelio.juyiting.widget.popwindow.auction;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalraZo.httpmodule.HttpController;
import com.jalraZo.httpmodule.HttpException;
import com.jalraZo.httpmodule.HttpResponseBodyCall;
import com.jalraZo.httpmodule.RetrofitClient;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.adapter.AuctionCategoryAdapter;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.base.ResponseData;
import com.vellelio.juyiting.bean.AuctionCatergoryBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.Response;
import retrofit2.http.GET;

public class CategoryPopwindow {

    private PopupWindow popupWindow;
    private Context context;
    private final View view;
    private RecyclerView categoryRecycler;
    private AuctionCategoryAdapter categoryAdapter;
    private AuctionPopupCallBack listener;

    public CategoryPopwindow(Context context) {
        this.context = context;
        view = LayoutInflater.from(context).inflate(R.layout.auction_catergory_popupwindow, null);
        categoryRecycler = view.findViewById(R.id.category_recycler);
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // The adapter is built with no rows; rows arrive through the addData calls below.
        categoryAdapter = new AuctionCategoryAdapter(null);
        categoryRecycler.setLayoutManager(new LinearLayoutManager(context));
        categoryRecycler.setAdapter(categoryAdapter);
        categoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's current rows, so until the request returns
                // only the 全部 entry at 0 can be tapped.
                AuctionCatergoryBean clickData = categoryAdapter.getData().get(position);
                categoryAdapter.setSelectedPosition(position);
                if (listener != null) {
                    // The 全部 entry reports the label 分类 instead of its own name, and sends its
                    // empty id as the code; every other row passes its id and name unchanged.
                    listener.onCategoryItemClick(clickData.getId(), clickData.getName().equals("全部") ? "分类" : clickData.getName());
                }
                dismiss();
            }
        });
        // Inserted at index 0 before the request starts, so the server list, which is appended
        // later, follows it.
        categoryAdapter.addData(0, new AuctionCatergoryBean("全部", ""));
        getClassData();
    }

    public void resetView() {
        // -1 matches no row position, so no category remains selected.
        categoryAdapter.setSelectedPosition(-1);
    }

    public void setListener(AuctionPopupCallBack listener) {
        this.listener = listener;
    }

    // 显示在某个View
    public void showDropDown(View parent) {
        // The offset dp2px(0) is 0 px, so the list opens directly under the anchor.
        popupWindow.showAsDropDown(parent, 0, dp2px(context, 0));
        // The flags are set after showing; update() applies them to the visible window.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.update();
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    // dp转换为px，适配不同屏幕
    public static int dp2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel: 10 dp at density 2.75 gives 27.5 + 0.5 = 28.
        return (int) (dpValue * scale + 0.5f);
    }

    public void setOnDismissListener(PopupWindow.OnDismissListener listener) {
        popupWindow.setOnDismissListener(listener);
    }

    public void getClassData() {
        // A Retrofit service for the API interface is created against the configured host on each
        // call.
        final API api = RetrofitClient.getApi(Contain.HTTPCONFIG.HOST).create(API.class);
        HttpController.getInstance().getService()
                .setRequsetApi(api.requestClassData())
                .call(new HttpResponseBodyCall<ResponseData<List<AuctionCatergoryBean>>>() {
                    @Override
                    public void onSuccessBody(ResponseData<List<AuctionCatergoryBean>> data) {
                        List<AuctionCatergoryBean> data1 = data.getData();
                        // The result is appended to the existing rows instead of replacing them,
                        // so each further call of getClassData adds the list again after what is
                        // already shown.
                        categoryAdapter.addData(data1);
                    }

                    @Override
                    public void onFailed(HttpException errorException) {
                        // After the base handling, the error message is shown as a short toast;
                        // the list keeps only the rows it already had.
                        super.onFailed(errorException);
                        ToastUtils.showShort(errorException.getMessage());
                    }
                });
    }

    /**
     * Declares the category request for Retrofit; it returns the whole Response wrapped in an
     * Observable, the form that setRequsetApi receives.
     */
    public interface API {
        @GET("api/categories/auction")
        Observable<Response<ResponseData<List<AuctionCatergoryBean>>>> requestClassData();
    }
}
