/*
 * Binds appraisal orders in an expert's list, showing a label, question, amount, time, avatar and
 * first photo. The help button opens the help page for the order. Tapping the row opens the order
 * detail marked as coming from the expert list.
 */
package com.vellelio.juyiting.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.bean.MyKampoBean;
import com.vellelio.juyiting.utils.ImageLoaderManager;

import java.util.List;

public class AppraiseKampoAdapter extends BaseQuickAdapter<MyKampoBean,BaseViewHolder>{
    public AppraiseKampoAdapter(@Nullable List<MyKampoBean> data) {
        super(R.layout.item_appraise_kampo, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final MyKampoBean item) {
        // Without a nickname the row shows the platform label. With one, it shows a
        // designated-expert prefix followed by the nickname.
        String tv_name="平台鉴定";
        if (!TextUtils.isEmpty(item.getNickname())){
            tv_name="指定专家:"+item.getNickname();
        }
        helper.setText(R.id.tv_name,tv_name);
        helper.setText(R.id.tv_content,item.getQuestions());
        helper.setText(R.id.tv_price,"￥"+item.getAmount());
        helper.setText(R.id.tv_time,item.getCreatedAt());
        // There is no else branch, so an empty avatar or empty photo list leaves the view as it
        // was last bound.
        if (!TextUtils.isEmpty(item.getAvatar())){
            ImageLoaderManager.loadImage(mContext, Contain.getImageUrl(mContext, item.getAvatar()), (ImageView) helper.getView(R.id.iv_user_photo));
        }
        if(item.getPhotos()!=null&&item.getPhotos().size()>0){
            ImageLoaderManager.loadImage(mContext, Contain.getImageUrl(mContext, item.getPhotos().get(0)), (ImageView) helper.getView(R.id.iv_image));
        }
        // The button and the whole row go to different routes but pass the same order id.
        helper.getView(R.id.tv_to_help).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ARouter.getInstance().build("/root/appraiser_help_kampo").withString("tradeId",item.getOrderId()).navigation();
            }
        });
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The "from" extra is set to from_expert here, while AppraisePlatformAdapter sends
                // from_platform on the same route.
                ARouter.getInstance().build("/visitor/kampoOrderDetail").withString("from","from_expert").withString("tradeId",item.getOrderId()).navigation();

            }
        });
    }
}
