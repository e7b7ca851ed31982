/*
 * Shows one group buy's detail: member avatars, the goods, the first order with its address, a
 * coupon, and, while a group is still forming, a countdown to its deadline. ARouter injects `from`
 * and `id` from the intent. `from` picks the layout variant and the bottom button's action, and
 * `id` is fetched through CollageAPI, whose result refreshData spreads over the views while also
 * storing the share data and the end time. In CREATE_TYPE a timer started in onResume and stopped
 * in onPause updates the countdown and fetches the detail again when the deadline passes. Sharing
 * moves between a share dialog and a share-success dialog that can reopen it.
 */
package com.vellelio.juyiting.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.jalraZo.httpmodule.HttpController;
import com.jalraZo.httpmodule.HttpException;
import com.jalraZo.httpmodule.HttpResponseBodyCall;
import com.jalraZo.httpmodule.RetrofitClient;
import com.jalraZo.mvpbasemodule.mvp.BasePresenter;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.api.CollageAPI;
import com.vellelio.juyiting.base.BaseMVPActivity;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.bean.CollageDetail;
import com.vellelio.juyiting.bean.CommonCoupon;
import com.vellelio.juyiting.utils.TimeCountUtils;
import com.vellelio.juyiting.utils.TimeUtils;
import com.vellelio.juyiting.widget.MoneyTextView;
import com.vellelio.juyiting.widget.YFToolbar;
import com.vellelio.juyiting.widget.dialog.ShareCollageDialog;
import com.vellelio.juyiting.widget.dialog.ShareSuccessDialog;
import com.vellelio.juyiting.widget.share.ShareUtils;

import java.util.List;

@Route(path = "/root/collagesuccess")
public class CollageSuccessActivity extends BaseMVPActivity {


    @BindView(R.id.topbar)
    YFToolbar topbar;
    @BindView(R.id.person1_iv)
    QMUIRadiusImageView person1Iv;
    @BindView(R.id.person1_des_tv)
    TextView person1DesTv;
    @BindView(R.id.middle)
    View middle;
    @BindView(R.id.person2_iv)
    QMUIRadiusImageView person2Iv;
    @BindView(R.id.person2_des_tv)
    TextView person2DesTv;
    @BindView(R.id.num_tv)
    TextView numTv;
    @BindView(R.id.time_tv)
    TextView timeTv;
    @BindView(R.id.order_num_tv)
    TextView orderNumTv;

    @BindView(R.id.wait_join_ll)
    LinearLayout waitJoinLl;
    @BindView(R.id.collage_line)
    View collageLine;
    @BindView(R.id.collage_ll)
    LinearLayout collageLl;
    @BindView(R.id.success_iv)
    ImageView successIv;
    @BindView(R.id.status_title_tv)
    TextView statusTitleTv;
    @BindView(R.id.bottom_btn)
    TextView bottomBtn;
    @BindView(R.id.rl_sure_address)
    RelativeLayout rlSureAddress;
    @BindView(R.id.iv_goods_image)
    ImageView ivGoodsImage;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_goods_property)
    TextView tvGoodsProperty;
    @BindView(R.id.tv_goods_postage)
    TextView tvGoodsPostage;
    @BindView(R.id.tv_goods_price)
    TextView tvGoodsPrice;
    @BindView(R.id.tv_rmb)
    TextView tvRmb;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.tv_goods_num)
    TextView tvGoodsNum;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_phone)
    TextView tvUserPhone;
    @BindView(R.id.tv_position)
    TextView tvPosition;
    @BindView(R.id.tv_no_coupon)
    MoneyTextView tvNoCoupon;
    @BindView(R.id.coupon_line)
    View couponLine;
    @BindView(R.id.ll_coupon)
    LinearLayout llCoupon;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;

    //页面来源
    public final static String FROM = "from";
    public static final String ID = "id";

    /**
     * Set by ARouter injection in onCreateView. When absent it is 0, so initView, the bottom
     * button and the timer all skip their branches.
     */
    @Autowired(name = FROM)
    int from;
    @Autowired(name = "id")
    String id;
    public static final int SALE_TYPE = 1;
    //拼团来源为用户创建拼团(需要邀请好友)
    public static final int CREATE_TYPE = 2;
    //拼团来源为用户查看拼团成员
    public static final int JOIN_TYPE = 3;

    /**
     * Created on first resume, and only in CREATE_TYPE; it is then reused across later resumes.
     */
    private TimeCountUtils timeCountUtils;
    private CollageAPI api;
    /**
     * The deadline is set by refreshData only in CREATE_TYPE. It stays 0 until the detail arrives,
     * and the countdown callback skips its ticks while it is 0.
     */
    private long endTime;
    //分享的数据
    private ShareUtils.ShareData shared;

    @Override
    public void onCreateView(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_collage_success);
        ButterKnife.bind(this);
        // Injection must come before initView, because `from` decides which branch runs there.
        ARouter.getInstance().inject(this);
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);

        // The API is built before initData, because requestGroupGoodsDetail uses it at once.
        api = RetrofitClient.getApi(Contain.HTTPCONFIG.HOST).create(CollageAPI.class);

        initView();
        initListener();
        initData();

    }


    private void initView() {

        // CREATE_TYPE shows the waiting block and its divider and hides the success image.
        // JOIN_TYPE does the reverse and styles the second avatar and its label as a member.
        if (from == CREATE_TYPE) {
            topbar.setTitleText("邀请好友");
            bottomBtn.setText("邀请好友拼团");
            waitJoinLl.setVisibility(View.VISIBLE);
            collageLine.setVisibility(View.VISIBLE);
            successIv.setVisibility(View.GONE);
        } else if (from == JOIN_TYPE) {
            topbar.setTitleText("拼团订单");
            waitJoinLl.setVisibility(View.GONE);
            collageLine.setVisibility(View.GONE);
            successIv.setVisibility(View.VISIBLE);
            bottomBtn.setText("继续拼团");
            person2Iv.setBorderColor(ContextCompat.getColor(this, R.color.color_FFE98A));
            person2Iv.setBorderWidth(SizeUtils.dp2px(1));
            person2DesTv.setBackgroundResource(R.drawable.shape_bg_ffe98a_15);
            person2DesTv.setText("团员");
            person2DesTv.setTextColor(ContextCompat.getColor(this, R.color.color_4B3E05));
            person2DesTv.setVisibility(View.VISIBLE);
        }
    }

    private void initListener() {
        //底部的按钮
        bottomBtn.setOnClickListener(view -> {
            //创建成功，去分享
            if (from == CREATE_TYPE) {
                // `shared` is null until the detail loads, and the dialog method does nothing on
                // null, so a tap before loading has no effect.
                showShareCollageDialog(shared);
            } else if (from == JOIN_TYPE) {
                //查看成员时继续拼团跳转到拼团商城
                ARouter.getInstance()
                        .build("/root/fight_to_buy")
                        .navigation();
                // Finishing after navigating removes this screen from the back stack.
                finish();
            }
        });
    }

    private void initData() {
        requestGroupGoodsDetail(id);
    }

    /**
     * 邀请好友拼团时开始剩余时间的倒计时
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Only CREATE_TYPE runs the countdown; the other modes show no deadline.
        if (from == CREATE_TYPE) {
            if (timeCountUtils == null) {
                timeCountUtils = new TimeCountUtils(callBack);
            }
            timeCountUtils.startCount(1);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (timeCountUtils != null) {
            // Stopping here halts the ticks while the screen is hidden; onResume starts them
            // again.
            timeCountUtils.stopCount();
        }
    }

    /**
     * 拼团分享
     */
    private void showShareCollageDialog(ShareUtils.ShareData data) {
        // Returns silently when no share data has been loaded yet.
        if (data != null) {
            data.setImageUrl(Contain.getImageUrl(getContext(), data.getImageUrl()));
            requestPermissions("分享需要申请权限",
                    10010,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE);
            ShareCollageDialog dialog = new ShareCollageDialog(this, data);
            dialog.show();
            dialog.setCloseListent(view -> dialog.dismiss());
            dialog.setShareListener(new UMShareListener() {
                @Override
                public void onStart(SHARE_MEDIA share_media) {

                }

                @Override
                public void onResult(SHARE_MEDIA share_media) {
                    // A completed share opens the success dialog with the same data, which can
                    // reopen this dialog again.
                    showShareSuccessDialog(data);
                }

                @Override
                public void onError(SHARE_MEDIA share_media, Throwable throwable) {

                }

                @Override
                public void onCancel(SHARE_MEDIA share_media) {
                    ToastUtils.showShort("分享取消");
                }
            });
        }
    }

    /**
     * 分享成功的dialog
     */
    private void showShareSuccessDialog(ShareUtils.ShareData data) {
        ShareSuccessDialog dialog = new ShareSuccessDialog(this);
        dialog.show();
        dialog.setCloseListent(view -> dialog.dismiss());
        // Share again closes this dialog and reopens the share dialog with the same data.
        dialog.setShareListent(view -> {
            dialog.dismiss();
            showShareCollageDialog(data);
        });
        // Go closes the dialog, opens the group-buy mall and finishes this screen, like the
        // JOIN_TYPE bottom button.
        dialog.setGoListent(view -> {
            dialog.dismiss();
            ARouter.getInstance()
                    .build("/root/fight_to_buy")
                    .navigation();
            finish();
        });
    }

    /**
     * Runs on each timer tick. It does nothing until endTime is loaded. After the deadline it
     * shows zeros, fetches the detail again and stops the timer. Before the deadline it shows the
     * remaining time from TimeUtils.getSecondTime.
     */
    TimeCountUtils.CountCallBack callBack = () -> {
        if (endTime != 0) {
            long l = System.currentTimeMillis();
            //已结束
            if (l >= endTime) {
                timeTv.setText("即可拼团成功，剩余00:00:00");
                requestGroupGoodsDetail(id);
                // Stopping keeps later ticks from fetching again; a later onResume restarts the
                // timer, and its first tick after the deadline fetches once more.
                timeCountUtils.stopCount();
            } else {
                String s = TimeUtils.getSecondTime(endTime);
                timeTv.setText("即可拼团成功，剩余" + s);
            }
        }
    };

    /**
     * 查询拼团详情
     */
    public void requestGroupGoodsDetail(String id) {
        // The request is asynchronous. On success the body's data goes to refreshData; on failure
        // the error message is shown as a toast and the views keep their current content.
        HttpController.getInstance()
                .getService()
                .setRequsetApi(api.requestGroupGoodsDetail(id))
                .call(new HttpResponseBodyCall<CollageDetail>() {
                    @Override
                    public void onSuccessBody(CollageDetail collageDetail) {
                        refreshData(collageDetail.getData());
                    }

                    @Override
                    public void onFailed(HttpException httpException) {
                        ToastUtils.showShort(httpException.getMessage());
                    }
                });
    }

    /**
     * 刷新页面的数据
     */
    private void refreshData(CollageDetail.DataBean data) {
        // Null data leaves every view as it was.
        if (data != null) {
            //分享的数据
            shared = data.getShared();
            List<CollageDetail.DataBean.MembersBean> members = data.getMembers();
            //加载拼团成员
            if (members != null && members.size() > 0) {
                // The first member fills avatar 1. The second member is used only in JOIN_TYPE, so
                // with one member, or in CREATE_TYPE, avatar 2 keeps its layout image.
                CollageDetail.DataBean.MembersBean s1 = members.get(0);
                if (s1 != null) {
                    Glide.with(this)
                            .load(Contain.getImageUrl(this, s1.getAvatarKey()))
                            .into(person1Iv);
                }
                //以成员身份跳转过来的
                if (members.size() > 1 && from == JOIN_TYPE) {
                    CollageDetail.DataBean.MembersBean s2 = members.get(1);
                    if (s2 != null) {
                        Glide.with(this)
                                .load(Contain.getImageUrl(this, s2.getAvatarKey()))
                                .into(person2Iv);
                    }
                }
            }
            //商品信息
            CollageDetail.DataBean.GoodsBean goods = data.getGoods();
            //订单信息
            List<CollageDetail.DataBean.OrdersBean> orders = data.getOrders();
            //订单详情
            if (orders != null && !orders.isEmpty()) {
                // Only the first order is shown; any others are ignored.
                CollageDetail.DataBean.OrdersBean ordersBean = orders.get(0);
                //拼团价
                tvGoodsPrice.setText("￥" + ordersBean.getGroupPrice());
                //邮费
                tvGoodsPostage.setText("￥" + ordersBean.getPostage());
                //orderNo
                orderNumTv.setText("订单编号：" + ordersBean.getNo());
                //商品规格
                List<CollageDetail.DataBean.OrdersBean.ItemsBean> items = ordersBean.getItems();
                // The spec text is cleared first so a repeat fetch without a spec value does not
                // leave the old text behind.
                tvGoodsProperty.setText("");
                if (items != null && !items.isEmpty()) {
                    CollageDetail.DataBean.OrdersBean.ItemsBean itemsBean = items.get(0);
                    if (itemsBean != null && !TextUtils.isEmpty(itemsBean.getVal())) {
                        //商品分类
                        tvGoodsProperty.setText("规格类别：" + itemsBean.getVal());
                    }
                }
                //订单总金额
                tvAmount.setText("" + ordersBean.getAmount());
                //数量
                tvGoodsNum.setText("x" + ordersBean.getQuantity());
                //收件人
                tvUserName.setText(ordersBean.getShippingname());
                //收件人电话
                tvUserPhone.setText(ordersBean.getShippingphone());
                //收货地址
                CollageDetail.DataBean.OrdersBean.AddressBean address = ordersBean.getAddress();
                if (address != null) {
                    // The four address parts are joined with no separators, and only when an
                    // address is present.
                    tvPosition.setText(address.getProvince() + address.getCity() + address.getRegion() + address.getStreet());
                }
            }
            //商品信息
            if (goods != null) {
                //商品名称
                tvGoodsName.setText(goods.getName());
                //商品图片
                List<String> photoKeys = goods.getPhotoKeys();
                if (photoKeys != null && photoKeys.size() > 0) {
                    Glide.with(this)
                            .load(Contain.getImageUrl(this, photoKeys.get(0)))
                            .into(ivGoodsImage);
                }
            }
            //邀请好友拼团的逻辑
            if (from == CREATE_TYPE) {
                //还差的拼团人数
                numTv.setText(data.getDiffNum() + "个");
                //最晚成团时间
                endTime = TimeUtils.UTCStringToLong(data.getValidTime());
                // The text is set at once so the first value shows without waiting for a timer
                // tick; from now on the callback uses the new endTime.
                String s = TimeUtils.getSecondTime(endTime);
                timeTv.setText("即可拼团成功，剩余" + s);
            }
            //拼团优惠券
            CommonCoupon coupons = data.getCoupons();
            // A coupon is shown only when both the coupon and its type exist. Otherwise the row
            // and its line are hidden, and nothing here makes them visible again on a later
            // refresh.
            if (coupons != null && coupons.getCouponsType() != null) {
                tvNoCoupon.setText(coupons.getCouponsType().getPrice() + "");
            } else {
                //无拼团优惠券
                llCoupon.setVisibility(View.GONE);
                couponLine.setVisibility(View.GONE);
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to UMShareAPI so the share listener set in showShareCollageDialog
        // gets its callback after the share app returns.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);

    }


    @NonNull
    @Override
    public BasePresenter initDaggerPresenter() {
        return null;
    }
}
