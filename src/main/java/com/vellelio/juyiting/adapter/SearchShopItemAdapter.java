/*
 * Binds shop search results showing the shop name, fan count, a round avatar and a follow button,
 * and sends a follow request when the button is tapped. The button's text, color and background
 * come from the item's attention flag at bind time. After a successful request, the item flag is
 * set and the same button is restyled in place, so both paths give the same look. The follow call
 * posts the logged-in user's id and the shop owner's id through a Retrofit interface built once
 * per adapter. The shared HttpService runs the call.
 */
package com.vellelio.juyiting.adapter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalraZo.httpmodule.HttpController;
import com.jalraZo.httpmodule.HttpException;
import com.jalraZo.httpmodule.HttpResponseBodyCall;
import com.jalraZo.httpmodule.HttpService;
import com.jalraZo.httpmodule.RetrofitClient;
import com.vellelio.juyiting.LoginManager;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.base.ResponseData;
import com.vellelio.juyiting.bean.HomeShopSearch;
import com.vellelio.juyiting.bean.user.AttentionBean;
import com.vellelio.juyiting.utils.T;
import com.vellelio.juyiting.view.GlideCircleTransform;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public class SearchShopItemAdapter extends BaseQuickAdapter<HomeShopSearch.HomeShopSearchBean, BaseViewHolder> {
    /**
     * Retrofit form POST to api/attention/ok, with the follower's id as from and the followed
     * user's id as to.
     */
    interface API {
        @FormUrlEncoded
        @POST("api/attention/ok")
        Observable<Response<ResponseData<AttentionBean>>> toAttention(@Field("from") String from, @Field("to") String to);

    }
    /**
     * Created in the constructor from the configured host and reused for every follow request.
     */
    private API api;

    public SearchShopItemAdapter(@Nullable List<HomeShopSearch.HomeShopSearchBean> data) {
        super(R.layout.search_shop_item, data);
        api = RetrofitClient.getApi(Contain.HTTPCONFIG.HOST)
                .create(API.class);//网络请求对象
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeShopSearch.HomeShopSearchBean item) {
        helper.setText(R.id.search_store_name, item.getShopName());
        helper.setText(R.id.search_store_fans, "粉丝：" + item.getFansNum());
        TextView attentionTv = helper.getView(R.id.search_attention_tv);
        // Stays empty when no user is logged in, so the button shows unless the shop's user id is
        // also empty.
        String id = "";
        if (LoginManager.getInstance().getUser() != null) {
            id = LoginManager.getInstance().getUser().getId();
        }
        //如果是自己的藏家，直接隐藏关注按钮
        attentionTv.setVisibility(item.getUserId().equals(id) ? View.INVISIBLE : View.VISIBLE);
        attentionTv.setText(item.isAttention() ? "已关注" : "+ 关注");
        // The color and background follow the same attention flag as the text, so all three always
        // agree for a bound row.
        attentionTv.setTextColor(ContextCompat.getColor(mContext, item.isAttention() ? R.color.history_button_text_color : R.color.operator_color));
        attentionTv.setBackgroundResource(item.isAttention() ? R.drawable.shape_attentioned_bg_round : R.drawable.shape_attention_bg_round);
        String avatarKey = item.getAvatarKey();
        Glide.with(mContext).load(Contain.getImageUrl(mContext, item.getAvatarKey()))
                .apply(new RequestOptions().placeholder(R.mipmap.ic_launcher).transform(new GlideCircleTransform(
                        mContext)))
                .into(((ImageView) helper.getView(R.id.search_store_iv)));
        // The listener is set or cleared on every bind because recycled views keep their old
        // listener. A followed shop gets no listener, so taps on it do nothing.
        if (!item.isAttention())
            attentionTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes this row's item and button so that a success can update both.
                    requestAttention(item, attentionTv);
                }
            });
        else
            attentionTv.setOnClickListener(null);
    }

    //关注当前藏家
    private void requestAttention(HomeShopSearch.HomeShopSearchBean item, TextView textView) {
        // Login is checked before anything is sent; a logged-out tap only shows a toast.
        HttpService service = HttpController.getInstance().getService();
        if (LoginManager.getInstance().getUser() == null) {
            T.show(mContext, "请先登录！", Toast.LENGTH_SHORT);
            return;
        }
        String id = LoginManager.getInstance().getUser().getId();
        // from is the current user's id and to is the shop owner's user id.
        Observable<Response<ResponseData<AttentionBean>>> observable = api.toAttention(id, item.getUserId());
        service.setRequsetApi(observable).call(new HttpResponseBodyCall<ResponseData<AttentionBean>>() {
            @Override
            public void onSuccessBody(ResponseData<AttentionBean> data) {
                // The server reports failure inside a 200 response through its code, and only code
                // 200 counts as followed. The item is marked followed, so a rebind keeps the look,
                // and the button is restyled in place to match the followed look from convert.
                if (data.getCode() == 200) {
                    item.setAttention(true);
                    textView.setOnClickListener(null);
                    textView.setText("已关注");
                    textView.setTextColor(ContextCompat.getColor(mContext, R.color.history_button_text_color));
                    textView.setBackgroundResource(R.drawable.shape_attentioned_bg_round);
                } else {
                    // For any code other than 200, shows the server's message and leaves the item
                    // and button unchanged.
                    T.show(mContext, data.getMessage(), Toast.LENGTH_SHORT);
                }
            }

            @Override
            public void onFailed(HttpException e) {
                // Network or HTTP errors show the exception message as a short toast, and the
                // button stays tappable for another try.
                T.show(mContext, e.getMessage(), Toast.LENGTH_SHORT);
            }
        });

    }
}
