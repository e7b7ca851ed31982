/*
 * Shows a full-width community category picker: a first-level list on the left and that level's
 * children on the right. getClassData fetches the categories asynchronously and setFirstMenu fills
 * the left list, optionally putting a "推荐" row first, then shows the children of the selected row.
 * Tapping a left row swaps the right list's data. Tapping a right row reports the selected main
 * name together with the child's name and id to the listener, then closes the window.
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

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalraZo.httpmodule.HttpController;
import com.jalraZo.httpmodule.HttpException;
import com.jalraZo.httpmodule.HttpResponseBodyCall;
import com.jalraZo.httpmodule.RetrofitClient;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.adapter.communityClass.FirstListAdapter;
import com.vellelio.juyiting.adapter.communityClass.SecondListAdapter;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.bean.CommunityClass;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;
import retrofit2.http.GET;

public class GoodsClassifyPopwindow {

    private View view;

    private RecyclerView firstList;
    private RecyclerView secondlist;
    private PopupWindow popupWindow;
    private FirstListAdapter firstListAdapter;
    private SecondListAdapter secondListAdapter;
    private Context context;

    private ClassItemClickView listener;
    private RecommentItemClickInterface recommentclickInterface;
    private CommunityClass communityClass;

    public interface RecommentItemClickInterface {
        void recommentClickCallBack();
    }

    public void setRecommentClickCallBack(RecommentItemClickInterface clickInterface) {
        recommentclickInterface = clickInterface;
    }

    public interface ClassItemClickView {
        void onClassItemClick(String main, String child, String id);
    }

    public GoodsClassifyPopwindow(Context context) {
        this.context  = context;
        view = LayoutInflater.from(context).inflate(R.layout.community_popupwindow, null);
        firstList = view.findViewById(R.id.first_list);
        secondlist = view.findViewById(R.id.second_list);
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());


        firstListAdapter = new FirstListAdapter(null);
        firstListAdapter.setType(1);
        secondListAdapter = new SecondListAdapter(null);


        firstList.setLayoutManager(new LinearLayoutManager(context));
        secondlist.setLayoutManager(new LinearLayoutManager(context));
        firstList.setAdapter(firstListAdapter);
        secondlist.setAdapter(secondListAdapter);

        firstListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CommunityClass.DataBean dataBean = firstListAdapter.getData().get(position);
                // The "推荐" row triggers the recommend callback and does not change the selection.
                // The callback is called directly, so setRecommentClickCallBack must be called
                // before showing with true.
                if (dataBean.getMain().equals("推荐")) {
                    recommentclickInterface.recommentClickCallBack();
                    return;
                }
                firstListAdapter.setSelectPosition(position);
                setSecondMenu(dataBean.getChildren());
            }
        });

        secondListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The main name comes from the left list's current selection, not from the tapped
                // child.
                CommunityClass.DataBean dataBean = firstListAdapter.getSelectData();
                CommunityClass.DataBean.ChildrenBean info = secondListAdapter.getData().get(position);
                if (listener != null) {
                    listener.onClassItemClick(dataBean.getMain(), info.getName(), info.getId());
                }
                // The window closes after a child is picked, even when no listener is set.
                dismiss();
            }
        });

    }

    public void setListener(ClassItemClickView listener) {
        this.listener = listener;
    }


    /**
     * Mutates the response list by inserting "推荐" at index 0, then shows the children of the
     * adapter's selected row. If that row is 0 and "推荐" was inserted, the right list starts empty.
     */
    private void setFirstMenu(List<CommunityClass.DataBean> data, boolean isShowRecomment) {

        if (isShowRecomment && data != null) {
            CommunityClass.DataBean dataBean = new CommunityClass.DataBean();
            dataBean.setMain("推荐");
            dataBean.setChildren(new ArrayList<>());
            data.add(0,dataBean);
        }

        firstListAdapter.setNewData(data);
        int selectPosition = firstListAdapter.getSelectPosition();

        if (data != null && data.size() > 0) {
            setSecondMenu((isShowRecomment ? data.get(selectPosition) : data.get(selectPosition)).getChildren());
        }
    }

    private void setSecondMenu(List<CommunityClass.DataBean.ChildrenBean> data) {
        secondListAdapter.setNewData(data);
    }

    /**
     * Every call fetches fresh data; unlike GoodsClassPopwindow, a touch outside the window is
     * allowed to dismiss it.
     */
    public void showDropDown(View view, boolean isShowRecomment) {
        getClassData(isShowRecomment);
        int offsety = dp2px(context, 0.0f);
        popupWindow.showAsDropDown(view, 0, offsety);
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
        float scalef = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scalef + 0.5f);
    }

    public void setOnDismissListener(PopupWindow.OnDismissListener dismissListener) {
        popupWindow.setOnDismissListener(dismissListener);
    }

    public void getClassData(boolean isShowRecomment) {
        // Always requests the goods category endpoint, and the callback carries isShowRecomment so
        // that setFirstMenu knows whether to add "推荐".
        API api = RetrofitClient.getApi(Contain.HTTPCONFIG.HOST).create(API.class);
        HttpController.getInstance().getService().setRequsetApi(api.requestClassData()).call(new HttpResponseBodyCall<CommunityClass>() {
            @Override
            public void onSuccessBody(CommunityClass body) {
                communityClass = body;
                if (communityClass != null) {
                    setFirstMenu(communityClass.getData(), isShowRecomment);
                }
            }

            @Override
            public void onFailed(HttpException e) {
                super.onFailed(e);
                ToastUtils.showShort(e.getMessage());
            }
        });
    }

    public interface API {
        @GET("api/categories/pureNew")
        Observable<Response<CommunityClass>> requestClassData();
    }
}
