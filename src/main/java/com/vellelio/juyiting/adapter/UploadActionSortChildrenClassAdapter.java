/*
 * Lays out a category picker list in which TYPE_MAIN rows show a category heading and
 * TYPE_CHILDREN rows hold a three-column grid of subcategories. Tapping a subcategory shows a
 * blocking loading dialog and requests the user's consumer protection data. On success it stores
 * the usable margin on the chosen ChildrenClass and posts it on EventBus as an auction or goods
 * class event, depending on the type given at construction. The constructor also derives
 * matchHeight so the final row can stretch to fill the remaining popup height.
 */
package com.vellelio.juyiting.adapter;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUILoadingView;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.jalraZo.httpmodule.HttpController;
import com.jalraZo.httpmodule.HttpException;
import com.jalraZo.httpmodule.HttpResponseBodyCall;
import com.jalraZo.httpmodule.RetrofitClient;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.base.EventConfig;
import com.vellelio.juyiting.bean.AuctionClass;
import com.vellelio.juyiting.bean.ChildrenClass;
import com.vellelio.juyiting.bean.ConsumerProtectionBean;
import com.vellelio.juyiting.broadcast.CommonEvent;
import com.vellelio.juyiting.widget.popwindow.GoodsClassPopwindow;
import com.vellelio.juyiting.widget.popwindow.MoreClassPopwindow;
import com.vellelio.juyiting.widget.popwindow.UploadAuctionSortPopwindow;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class UploadActionSortChildrenClassAdapter extends BaseMultiItemQuickAdapter<AuctionClass.DataBean, BaseViewHolder> {

    public static final int TYPE_CHILDREN = 0; // 子分类类型
    public static final int TYPE_MAIN = 1;// 分类类型
    private Context context;
    public int matchHeight = 0; // 最后一项的最小高度
    public int type=0;
    /**
     * Holds only the most recently shown loading dialog, which is the one dismissLoging closes.
     */
    private Dialog mTipDialog;

    /**
     * matchHeight is measuredHeight minus a fixed dp offset per popup type minus topHeight. For
     * instance, at a density of 3 in GOODS_TYPE, measuredHeight 2000 and topHeight 100 give 2000 -
     * 255 - 100 = 1645 px. Types not listed keep matchHeight at 0, so the last row just uses its
     * natural height.
     */
    public UploadActionSortChildrenClassAdapter(@Nullable List<AuctionClass.DataBean> data, int measuredHeight, int topHeight, int type, Context context) {
        super(data);
        this.context=context;
        addItemType(TYPE_MAIN, R.layout.class_children_title_item);
        addItemType(TYPE_CHILDREN, R.layout.class_children_item);
        this.type=type;
        if (type == MoreClassPopwindow.RECOMMEND_TYPE){
            matchHeight = measuredHeight - SizeUtils.dp2px(213.5f)-topHeight;
        }else  if(type == MoreClassPopwindow.MALL_TYPE){
            matchHeight = measuredHeight - SizeUtils.dp2px(199.0f)-topHeight;
        }else  if(type == GoodsClassPopwindow.GOODS_TYPE
         || type == GoodsClassPopwindow.AUCTION_TYPE
                || type == GoodsClassPopwindow.FIGHT_TYPE
        ){
            matchHeight = measuredHeight - SizeUtils.dp2px(85.0f)-topHeight;
        }
    }



    @Override
    protected void convert(BaseViewHolder helper, AuctionClass.DataBean item) {
        // Each item reports its own item type; a type other than the two registered ones binds
        // nothing.
        switch (item.getItemType()){
            case TYPE_CHILDREN: //内容
                convertChildren(helper,item);

                break;
            case TYPE_MAIN: //大分类
                convertMain(helper,item);
                break;
        }
    }

    private void convertMain(BaseViewHolder helper, AuctionClass.DataBean item) {
        TextView tvMain=helper.getView(R.id.class_name);
        tvMain.setText(item.getMain());
    }

    private void convertChildren(BaseViewHolder helper, AuctionClass.DataBean item) {
        RecyclerView mRecyclerView = helper.getView(R.id.recyclerView);
        LinearLayout contentLL=helper.getView(R.id.content_ll);
        // A new grid manager and child adapter are created on every bind, so a recycled row always
        // shows the current item's subcategories.
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext,3));
        List<ChildrenClass> childrens = item.getChildren();
        ChildrenContentClassAdapter childrenContentClassAdapter = new ChildrenContentClassAdapter(childrens);
        ViewGroup.LayoutParams layoutParams = contentLL.getLayoutParams();
        if (helper.getLayoutPosition() == mData.size() - 1) { //最后一行高度至少为固定高度

            // Rows take 100 dp per line of three, and (size + 2) / 3 rounds up, so 4 subcategories
            // need 2 lines, or 200 dp. The last row takes the larger of that height and
            // matchHeight.
            if (SizeUtils.dp2px(100) * ((childrens.size() + 2) / 3) < matchHeight) { //高度小于固定高度，则最后一行高度为固定高度
                layoutParams.height = matchHeight;
            } else {
                layoutParams.height = SizeUtils.dp2px(100) * ((childrens.size() + 2) / 3); //高度
            }
        } else {
            layoutParams.height = SizeUtils.dp2px(100) * ((childrens.size() + 2) / 3);
        }
        mRecyclerView.setAdapter(childrenContentClassAdapter);
        // The position indexes into childrens, the same list given to the child adapter. The
        // dialog stays up until the request below finishes, whether it succeeds or fails.
        childrenContentClassAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                showImgProgress("请稍候");
                ChildrenClass childrenClass=childrens.get(position);
                requestUserConsumerProtection(childrenClass);

            }
        });
    }
    /**
     * 显示dialog加载
     */
    public void showImgProgress(String str) {
        // Builds a fresh QMUITipDialog on each call. The user cannot cancel it, so dismissLoging
        // is the only way it closes. A loading spinner is always added, and a text line only when
        // str is non-empty, capped at two lines.
        mTipDialog = new QMUITipDialog(context);
        mTipDialog.setCancelable(false);
        mTipDialog.setContentView(R.layout.qmui_tip_dialog_layout);
        ViewGroup dialogRootView = (ViewGroup) mTipDialog.findViewById(R.id.contentWrap);
        QMUILoadingView loadingView = new QMUILoadingView(context);
        loadingView.setColor(Color.WHITE);
        loadingView.setSize(QMUIDisplayHelper.dp2px(context, 32));
        loadingView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.
                WRAP_CONTENT));
        dialogRootView.addView(loadingView);
        if (str != null && str.length() > 0) {
            TextView textView = new TextView(context);
            textView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.
                    WRAP_CONTENT));
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setGravity(Gravity.CENTER);
            textView.setMaxLines(2);
            textView.setTextColor(ContextCompat.getColor(context, R.color.qmui_config_color_white));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            textView.setText(str);
            dialogRootView.addView(textView);
        }
        mTipDialog.show();
    }
    /**
     * 关闭加载
     */
    private void dismissLoging() {
        if (mTipDialog != null) {
            mTipDialog.dismiss();
        }
    }

    private void requestUserConsumerProtection(ChildrenClass childrenClass) {
        // The API interface is borrowed from UploadAuctionSortPopwindow and created anew for each
        // request.
        UploadAuctionSortPopwindow.API api = RetrofitClient.getApi(Contain.HTTPCONFIG.HOST).create(UploadAuctionSortPopwindow.API.class);
        HttpController.getInstance().getService().setRequsetApi(api.requestUserConsumerProtection())
                .call(new HttpResponseBodyCall<ConsumerProtectionBean>() {
                    @Override
                    public void onSuccessBody(ConsumerProtectionBean bean) {

                        // A null body still dismisses the dialog below, but it stores nothing and
                        // posts no event.
                        if(bean!=null){
                             childrenClass.setUseableCategoryMargin(bean.getData().getUsable());
                             // Only AUCTION_TYPE and GOODS_TYPE post an event; other types only
                             // update the ChildrenClass object.
                             if(type==GoodsClassPopwindow.AUCTION_TYPE){
                                 EventBus.getDefault().post(new CommonEvent(EventConfig.AUCTION_CLASS,childrenClass));
                             }else if(type==GoodsClassPopwindow.GOODS_TYPE){
                                 EventBus.getDefault().post(new CommonEvent(EventConfig.GOODS_CLASS,childrenClass));
                             }
                        }

                        dismissLoging();
                    }

                    @Override
                    public void onFailed(HttpException e) {
                        super.onFailed(e);
                        dismissLoging();

                        ToastUtils.showShort(e.getMessage());
                    }
                });

    }

}
