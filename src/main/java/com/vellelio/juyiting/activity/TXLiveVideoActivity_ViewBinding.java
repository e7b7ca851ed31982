/*
 * Looks up each required view of TXLiveVideoActivity by id, casts it to the field's type and
 * stores it on the activity. For clickable views it also installs a debouncing listener that
 * passes the tapped view to target.onViewClicked. The constructor does every lookup up front, so a
 * missing id or a view of the wrong class stops binding with an exception that names the field.
 * unbind clears every activity field, then removes the click listeners through the views this
 * object kept, and a second unbind is refused.
 */
package com.vellelio.juyiting.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.rtmp.ui.TXCloudVideoView;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.widget.MoneyTextView;
import com.vellelio.juyiting.widget.livelike.HeartLayout;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds 47 view fields of TXLiveVideoActivity and sends clicks on 8 views to onViewClicked.
 * Written in the form ButterKnife 8.8.1 generates; ButterKnife.bind finds it by the class name.
 */
public class TXLiveVideoActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity; unbind sets it to null, which is how a repeated unbind is detected.
     */
    private TXLiveVideoActivity target;

    /**
     * Kept apart from the activity's ivGoods field because unbind nulls that field before it
     * removes this view's listener.
     */
    private View ivGoodsView;

    /**
     * Held only so unbind can detach the like button's listener.
     */
    private View ivLikeView;

    private View ivShareView;

    private View ivPhotoView;

    private View ivShopView;

    /**
     * Untyped copy of the sellingLl layout, used by unbind alone.
     */
    private View sellingLlView;

    private View tvBidView;

    private View ivCouponView;

    /**
     * Uses the window's decor view as the search root, so ids anywhere in the window are found;
     * setContentView must already have run, or the required lookups throw.
     */
    @UiThread
    public TXLiveVideoActivity_ViewBinding(TXLiveVideoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TXLiveVideoActivity_ViewBinding(final TXLiveVideoActivity target, View source) {
        this.target = target;

        // Reused for each clickable view: found once, cast into the activity field, stored for
        // unbind and given a listener.
        View view;
        // findRequiredViewAsType throws IllegalStateException when the id is absent or the view is
        // not of the given class, and the quoted text names the field in that message.
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", RelativeLayout.class);
        target.mPlayerView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'mPlayerView'", TXCloudVideoView.class);
        target.pauseBg = Utils.findRequiredViewAsType(source, R.id.live_pause_bg, "field 'pauseBg'", ImageView.class);
        target.rlHeadLayout = Utils.findRequiredViewAsType(source, R.id.rl_head_layout, "field 'rlHeadLayout'", RelativeLayout.class);
        target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
        // Clickable views use plain findRequiredView so the same View can be cast into ivShare and
        // also kept untyped for listener removal.
        view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
        // castView puts the field name in its error if the view is not an ImageView.
        target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
        ivShareView = view;
        // DebouncingOnClickListener drops further clicks until the main thread lets the previous
        // one through, so a quick double tap reaches onViewClicked once; p0 is the tapped view,
        // which onViewClicked can tell apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_photo, "field 'ivPhoto' and method 'onViewClicked'");
        // The view at this id must be a CircleImageView; a plain ImageView would fail the cast.
        target.ivPhoto = Utils.castView(view, R.id.iv_photo, "field 'ivPhoto'", CircleImageView.class);
        ivPhotoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        target.tvWelcome = Utils.findRequiredViewAsType(source, R.id.tv_welcome, "field 'tvWelcome'", TextView.class);
        target.tvPaySuccess = Utils.findRequiredViewAsType(source, R.id.tv_pay_success, "field 'tvPaySuccess'", TextView.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
        target.tvAttention = Utils.findRequiredViewAsType(source, R.id.tv_attention, "field 'tvAttention'", TextView.class);
        target.llPrice = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'llPrice'", LinearLayout.class);
        // MoneyTextView is the app's own widget, and the cast checks the found view against that
        // class.
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", MoneyTextView.class);
        target.tvBidSuccess = Utils.findRequiredViewAsType(source, R.id.tv_bid_success, "field 'tvBidSuccess'", TextView.class);
        target.tvOnlineNum = Utils.findRequiredViewAsType(source, R.id.tv_online_num, "field 'tvOnlineNum'", TextView.class);
        target.tvRoomNum = Utils.findRequiredViewAsType(source, R.id.tv_room_num, "field 'tvRoomNum'", TextView.class);
        target.rvMessage = Utils.findRequiredViewAsType(source, R.id.rv_message, "field 'rvMessage'", RecyclerView.class);
        target.sendEdit = Utils.findRequiredViewAsType(source, R.id.send_message_edit, "field 'sendEdit'", EditText.class);
        target.rlSend = Utils.findRequiredViewAsType(source, R.id.rl_send, "field 'rlSend'", LinearLayout.class);
        target.llMessage = Utils.findRequiredViewAsType(source, R.id.ll_message, "field 'llMessage'", LinearLayout.class);
        target.llMessageTips = Utils.findRequiredViewAsType(source, R.id.ll_message_tips, "field 'llMessageTips'", LinearLayout.class);
        // Like button: bound to a field and forwarded to the same onViewClicked as the other click
        // targets.
        view = Utils.findRequiredView(source, R.id.iv_like, "field 'ivLike' and method 'onViewClicked'");
        target.ivLike = Utils.castView(view, R.id.iv_like, "field 'ivLike'", ImageView.class);
        ivLikeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llBottomLayout = Utils.findRequiredViewAsType(source, R.id.ll_bottom_layout, "field 'llBottomLayout'", LinearLayout.class);
        target.tvSend = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tvSend'", TextView.class);
        target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tvLabel'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        // Bid text is both a field and a click target.
        view = Utils.findRequiredView(source, R.id.tv_bid, "field 'tvBid' and method 'onViewClicked'");
        target.tvBid = Utils.castView(view, R.id.tv_bid, "field 'tvBid'", TextView.class);
        tvBidView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rlPauseLiveLayout = Utils.findRequiredViewAsType(source, R.id.rl_pause_live_layout, "field 'rlPauseLiveLayout'", RelativeLayout.class);
        target.ivLiveEnd = Utils.findRequiredViewAsType(source, R.id.live_end_img, "field 'ivLiveEnd'", ImageView.class);
        // Goods icon, forwarded to onViewClicked like the others.
        view = Utils.findRequiredView(source, R.id.iv_goods, "field 'ivGoods' and method 'onViewClicked'");
        target.ivGoods = Utils.castView(view, R.id.iv_goods, "field 'ivGoods'", ImageView.class);
        ivGoodsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llIcon = Utils.findRequiredViewAsType(source, R.id.ll_icon, "field 'llIcon'", LinearLayout.class);
        // Shop icon; its listener captures target, so it keeps the activity reachable until unbind
        // removes it.
        view = Utils.findRequiredView(source, R.id.iv_shop, "field 'ivShop' and method 'onViewClicked'");
        target.ivShop = Utils.castView(view, R.id.iv_shop, "field 'ivShop'", ImageView.class);
        ivShopView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivHammer = Utils.findRequiredViewAsType(source, R.id.iv_hammer, "field 'ivHammer'", ImageView.class);
        target.tvAuctionMoney = Utils.findRequiredViewAsType(source, R.id.tv_auction_money, "field 'tvAuctionMoney'", TextView.class);
        // A whole RelativeLayout is the click target here, so taps anywhere inside it that no
        // child handles reach onViewClicked.
        view = Utils.findRequiredView(source, R.id.selling_ll, "field 'sellingLl' and method 'onViewClicked'");
        target.sellingLl = Utils.castView(view, R.id.selling_ll, "field 'sellingLl'", RelativeLayout.class);
        sellingLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // HeartLayout is the app's own widget and is checked by class like the rest.
        target.heartLayout = Utils.findRequiredViewAsType(source, R.id.heart_layout, "field 'heartLayout'", HeartLayout.class);
        target.ivVoice = Utils.findRequiredViewAsType(source, R.id.iv_voice, "field 'ivVoice'", ImageView.class);
        target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        // Coupon icon, the last of the clickable views.
        view = Utils.findRequiredView(source, R.id.iv_coupon, "field 'ivCoupon' and method 'onViewClicked'");
        target.ivCoupon = Utils.castView(view, R.id.iv_coupon, "field 'ivCoupon'", ImageView.class);
        ivCouponView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tipLayout = Utils.findRequiredViewAsType(source, R.id.tip_layout, "field 'tipLayout'", RelativeLayout.class);
        target.tvClose = Utils.findRequiredViewAsType(source, R.id.tv_close, "field 'tvClose'", TextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.rvListMenu = Utils.findRequiredViewAsType(source, R.id.rv_list_menu, "field 'rvListMenu'", RecyclerView.class);
        // Last lookup; once the constructor returns, every listed activity field is non-null.
        target.orderCountTv = Utils.findRequiredViewAsType(source, R.id.order_count_tv, "field 'orderCountTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local so the activity fields can still be cleared after this.target is
        // nulled.
        TXLiveVideoActivity target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so even if a later step throws, this binding counts as spent.
        this.target = null;

        // Drops the activity's hold on each bound view; after unbind these fields read null in the
        // activity.
        target.content = null;
        target.mPlayerView = null;
        target.pauseBg = null;
        target.rlHeadLayout = null;
        target.ivClose = null;
        target.ivShare = null;
        target.ivPhoto = null;
        target.tvUserName = null;
        target.tvWelcome = null;
        target.tvPaySuccess = null;
        target.tvCount = null;
        target.tvAttention = null;
        target.llPrice = null;
        target.tvMoney = null;
        target.tvBidSuccess = null;
        target.tvOnlineNum = null;
        target.tvRoomNum = null;
        target.rvMessage = null;
        target.sendEdit = null;
        target.rlSend = null;
        target.llMessage = null;
        target.llMessageTips = null;
        target.ivLike = null;
        target.llBottomLayout = null;
        target.tvSend = null;
        target.tvLabel = null;
        target.tvName = null;
        target.tvTime = null;
        target.tvBid = null;
        target.rlPauseLiveLayout = null;
        target.ivLiveEnd = null;
        target.ivGoods = null;
        target.llIcon = null;
        target.ivShop = null;
        target.ivHammer = null;
        target.tvAuctionMoney = null;
        target.sellingLl = null;
        target.heartLayout = null;
        target.ivVoice = null;
        target.ivLeft = null;
        target.ivRight = null;
        target.ivCoupon = null;
        target.tipLayout = null;
        target.tvClose = null;
        target.tvRight = null;
        target.rvListMenu = null;
        target.orderCountTv = null;

        // Listeners come off through the copies held here, since the activity fields are already
        // null; removing a listener also drops its captured reference to target.
        ivGoodsView.setOnClickListener(null);
        ivGoodsView = null;
        ivLikeView.setOnClickListener(null);
        ivLikeView = null;
        ivShareView.setOnClickListener(null);
        ivShareView = null;
        ivPhotoView.setOnClickListener(null);
        ivPhotoView = null;
        ivShopView.setOnClickListener(null);
        ivShopView = null;
        sellingLlView.setOnClickListener(null);
        sellingLlView = null;
        tvBidView.setOnClickListener(null);
        tvBidView = null;
        ivCouponView.setOnClickListener(null);
        ivCouponView = null;
    }
}
