/*
 * Shows a full-width, two-level category picker as a popup under an anchor view. showDropDown
 * starts an HTTP request for the category tree through getClassData and shows the popup at once,
 * so the lists keep their previous contents until the response arrives. When the response arrives,
 * setFirstMenu fills the left list, optionally putting a "推荐" entry first, and fills the right
 * list with the children of the adapter's selected first-level entry. Tapping a left row either
 * fires the recommend callback or swaps the right list. Tapping a right row reports its name, its
 * parent's type and its code to the listener, then closes the popup.
 */
package com.vellelio.juyiting.widget.popwindow;

import android.app.ActionBar;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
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

public class RecommendMenuPopwindow {
    private Context context;
    private final View view;
    private final RecyclerView firstList;
    private final RecyclerView secondlist;
    private PopupWindow popupWindow;
    private FirstListAdapter firstListAdapter;
    private SecondListAdapter secondListAdapter;
    /**
     * Holds the last non-null response body from getClassData; it is replaced on each successful
     * fetch.
     */
    private CommunityClass communityClass;
    /**
     * Optional; the second-level click handler checks it for null and still dismisses when it is
     * absent.
     */
    private ClassItemClickView listener;
    private RecommentItemClickInterface recommentclickInterface;

    public RecommendMenuPopwindow(Context context) {
        this.context = context;
        view = LayoutInflater.from(context).inflate(R.layout.community_popupwindow, null);
        firstList = (RecyclerView) view.findViewById(R.id.first_list);
        secondlist = (RecyclerView) view.findViewById(R.id.second_list);
        // The width matches the parent and the height wraps the two lists.
        this.popupWindow = new PopupWindow(view, ActionBar.LayoutParams.MATCH_PARENT,
                ActionBar.LayoutParams.WRAP_CONTENT);
        // A background drawable is set so that outside touches, enabled in showDropDown, can
        // dismiss the popup.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // Both adapters start with no data; the lists stay empty until a getClassData response
        // reaches setFirstMenu.
        firstListAdapter = new FirstListAdapter(null);
        secondListAdapter = new SecondListAdapter(null);
        firstList.setLayoutManager(new LinearLayoutManager(context));
        secondlist.setLayoutManager(new LinearLayoutManager(context));
        firstList.setAdapter(firstListAdapter);
        secondlist.setAdapter(secondListAdapter);

        firstListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CommunityClass.DataBean dataBean = firstListAdapter.getData().get(position);
                // The "推荐" row is the one setFirstMenu inserts with empty children, so it fires
                // the recommend callback instead of changing the selection or the second list.
                if (dataBean.getName().equals("推荐")) {
                    recommentclickInterface.recommentClickCallBack();
                } else {
                    // Recording the selection lets the second-level handler later read this entry
                    // back through getSelectData.
                    firstListAdapter.setSelectPosition(position);
                    setSecondMenu(dataBean.getChildren());
                }
            }
        });
        secondListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The parent is read from the adapter's recorded selection, not from the row that
                // was tapped, so the reported type is that of the first-level entry last selected.
                CommunityClass.DataBean firstClassify = firstListAdapter.getSelectData();
                CommunityClass.DataBean.ChildrenBean secondClassify = secondListAdapter.getData().get(position);
                if (listener != null) {
                    listener.onClassItemClick(secondClassify.getName(), firstClassify.getType(), secondClassify.getCode());
                }
                // The popup closes after every second-level tap, whether or not a listener is set.
                dismiss();
            }
        });
    }

    public void setListener(ClassItemClickView listener) {
        this.listener = listener;
    }


    /**
     * Retrofit service whose path is resolved against the Contain.HTTPCONFIG.HOST base URL.
     */
    public interface API {

        @GET("api/posts/allClass")
        Observable<Response<CommunityClass>> requestClassData();
    }


    private void setFirstMenu(List<CommunityClass.DataBean> menuFirst, boolean isShowRecomment) {
        if (isShowRecomment && menuFirst != null) {
            CommunityClass.DataBean dataBean = new CommunityClass.DataBean();
            dataBean.setName("推荐");
            dataBean.setChildren(new ArrayList<>());
            // Inserting at index 0 changes the response's own list and shifts every server entry
            // down one; for example, server entries [A, B] become ["推荐", A, B].
            menuFirst.add(0,dataBean);
        }
        firstListAdapter.setNewData(menuFirst);
        // The selection survives reloads. If position 2 was selected before, the right list now
        // shows the children of whatever entry sits at index 2 in the new list. If position 0
        // holds "推荐", the right list shows that entry's empty child list.
        int selectPosition = firstListAdapter.getSelectPosition();
        // For a null or empty list, the right list is not touched and keeps its previous rows.
        if (menuFirst != null && menuFirst.size() > 0) {
            // Both branches of the conditional read the entry at selectPosition, so the flag does
            // not change which children are shown.
            List<CommunityClass.DataBean.ChildrenBean> menuSecond = isShowRecomment ? menuFirst.get(selectPosition).getChildren() : menuFirst.get(selectPosition).getChildren();
            setSecondMenu(menuSecond);
        }
    }

    private void setSecondMenu(List<CommunityClass.DataBean.ChildrenBean> secondCategrys) {
        secondListAdapter.setNewData(secondCategrys);
    }


    public void showDropDown(View anchor, boolean isShowRecomment) {
        getClassData(isShowRecomment);
        // dp2px(context, 0) is 0, so the popup sits directly below the anchor with no offset.
        popupWindow.showAsDropDown(anchor, 0, dp2px(context, 0));
        // These flags are set after the window is shown, and update() applies them to the window
        // already on screen.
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


    /**
     * Converts dp to pixels and rounds with +0.5 before truncating. For example, 10 dp at density
     * 2.75 gives 27.5 + 0.5 = 28 px.
     */
    public static int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public void setOnDismissListener(PopupWindow.OnDismissListener dismissListener) {
        popupWindow.setOnDismissListener(dismissListener);
    }


    /**
     * 获取分类数据
     */
    public void getClassData(final boolean isShowReCommment) {
        // A new Retrofit service is created on every call.
        API api = RetrofitClient.getApi(Contain.HTTPCONFIG.HOST).create(API.class);
        HttpController.getInstance().getService()
                .setRequsetApi(api.requestClassData())
                .call(new HttpResponseBodyCall<CommunityClass>() {
                    @Override
                    public void onSuccessBody(CommunityClass responseBody) {
                        communityClass = responseBody;
                        // A null body leaves both lists as they were.
                        if (communityClass != null) {
                            List<CommunityClass.DataBean> data = communityClass.getData();
                            setFirstMenu(data,isShowReCommment);
                        }
                    }

                    @Override
                    public void onFailed(HttpException e) {
                        super.onFailed(e);
                        // On failure the error message is shown as a short toast, and both lists
                        // keep their old data.
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }

    public interface ClassItemClickView {
        /**
         * The arguments are the second-level name, the type of the selected first-level entry and
         * the second-level code.
         */
        void onClassItemClick(String classNmae, String type, String communityClassCode);
    }

    public void setRecommentClickCallBack(RecommentItemClickInterface clickInterface) {
        this.recommentclickInterface = clickInterface;
    }

    public interface RecommentItemClickInterface {
        void recommentClickCallBack();
    }
}
