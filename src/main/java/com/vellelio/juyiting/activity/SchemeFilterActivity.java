/*
 * Turns an incoming link into an in-app screen. onCreate reads the link's query parameters and
 * picks a routed destination by the type parameter. It passes along the one ID that destination
 * needs, then finishes, so this activity never stays open behind the page it starts.
 */
package com.vellelio.juyiting.activity;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jalraZo.mvpbasemodule.activity.BaseActivity;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.utils.L;

/**
 * 解析 scheme 链接中的参数并跳转到对应页面
 */
@Route(path = "/visitor/schemeFilter")
public class SchemeFilterActivity extends BaseActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Main2Activity.toTop(getContext());
        Uri uri = getIntent().getData();
        String type = uri.getQueryParameter("type");
        String userId = uri.getQueryParameter("userId");
        String goodsId = uri.getQueryParameter("goodsId");
        String actionGoodId = uri.getQueryParameter("actionGoodId");
        String specaiId = uri.getQueryParameter("specaiId");
        String postId = uri.getQueryParameter("postId");
        L.e("uri:"+uri.toString());
        L.e("type:"+type);
        L.e("userId:"+userId);
        L.e("goodsId:"+goodsId);
        // A missing type becomes the empty string, which matches no case, so nothing opens and the
        // activity just closes; switching on a null String would throw instead.
        switch (type == null ? "" : type) {
            case "userCenter":
                //店铺
                ARouter.getInstance().build("/visitor/userCenter").withString("user_id", userId).navigation(this);
                break;
            case "goodsDetail":
                //商品详情
                ARouter.getInstance().build("/visitor/goodsDetailNew").withString("goodsID", goodsId).navigation();
                break;
            case "autionGoodDetai":
                //拍卖品
                ARouter.getInstance().build("/visitor/auction_info_x5webview")
                        .withString("url", Contain.HTTPCONFIG.HTML_HOST + "yftdwap/goods/auctionGoodDetail2.html?id=" + actionGoodId + "&time=" + System.currentTimeMillis())
                        .navigation();
                break;
            case "autionSpecailDetial":
                //专场
                ARouter.getInstance().build("/visitor/specical_auction_detail")
                        .withString("id", specaiId).navigation();
                break;
            case "postDetail":
                //帖子详情
                ARouter.getInstance().build("/visitor/postDetail").withString("DATA", postId).navigation();
                break;
            case "livingList":
                //直播列表
                ARouter.getInstance().build("/visitor/liveList").navigation();
                break;
            default:
                break;
        }
        // Reached on every branch, including unknown types, after the navigation request is
        // issued.
        finish();
    }
}
