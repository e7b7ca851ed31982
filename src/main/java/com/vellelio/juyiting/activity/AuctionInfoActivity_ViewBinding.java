/*
 * Connects an AuctionInfoActivity to the views of its inflated layout. The constructor looks up
 * each view by resource id, casts it to the type of the matching activity field and stores it
 * there. For sixteen of the views it also installs a click listener that forwards every click to
 * the activity's single onViewClicked method. unbind reverses all of this: it clears every
 * activity view field and detaches each stored listener. Between the two calls this object holds
 * the activity and the clickable views, so unbind belongs after construction and before the
 * activity is discarded, and it may run only once.
 */
package com.vellelio.juyiting.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jzvd.JZVideoPlayerStandard;

import com.vellelio.juyiting.R;
import com.vellelio.juyiting.widget.MoneyTextView;
import com.youth.banner.Banner;

import de.hdodenhof.circleimageview.CircleImageView;

public class AuctionInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and set to null by unbind. unbind treats a null here as proof that the
   * bindings were already cleared, so this field doubles as the object's only lifecycle flag.
   */
  private AuctionInfoActivity target;

  /**
   * Each ...ClickView field keeps the raw View that received a listener, so unbind can remove that
   * listener later. Each one refers to the same object as the matching activity field, except
   * shopRlClickView, which has no activity field at all.
   */
  private View kampoerIvClickView;
  private View voiceLayoutClickView;
  private View recordNumClickView;
  private View auctionShopIvClickView;
  private View attentionTvClickView;
  private View llRuleClickView;
  private View llChatClickView;
  private View toKampoClickView;
  private View startTipClickView;
  private View kampoDetailTvClickView;
  private View specicalLlClickView;
  private View personalLlClickView;
  private View fansLlClickView;
  private View ivMoreClickView;
  private View moreRuleTvClickView;
  private View shopRlClickView;

  /**
   * Convenience entry point for an activity. The view tree is already attached to the window, so
   * the decor view serves as the root for every lookup.
   */
  @UiThread
  public AuctionInfoActivity_ViewBinding(AuctionInfoActivity target) {
    // The decor view spans the whole window, so ids are searched across the full tree. The
    // activity's layout must be set before this call, or the first required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds every field from the tree under source, one lookup after another in a fixed order. If a
   * lookup fails, Utils.findRequiredView throws for a missing id and castView throws when the
   * class does not match. The constructor then stops partway, and the fields assigned before that
   * point stay set on the target.
   */
  @UiThread
  public AuctionInfoActivity_ViewBinding(final AuctionInfoActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view. The view is fetched uncast first so the
    // same reference can be stored, cast into the activity field and given a listener.
    View view;
    // findRequiredViewAsType does the lookup and the cast in one call. The quoted description is
    // used only to build the error message when the id is absent or the view has another class.
    target.auctionLl = Utils.findRequiredViewAsType(source, R.id.auction_ll, "field 'auctionLl'", LinearLayout.class);
    target.auctionStatus = Utils.findRequiredViewAsType(source, R.id.auction_status, "field 'auctionStatus'", TextView.class);
    target.kampoResult = Utils.findRequiredViewAsType(source, R.id.kampo_result, "field 'kampoResult'", TextView.class);
    target.kampoerResult = Utils.findRequiredViewAsType(source, R.id.kampoer_result, "field 'kampoerResult'", ImageView.class);
    target.auctionTitle = Utils.findRequiredViewAsType(source, R.id.auction_title, "field 'auctionTitle'", TextView.class);
    target.numTv = Utils.findRequiredViewAsType(source, R.id.num_tv, "field 'numTv'", TextView.class);
    target.ensureMoney = Utils.findRequiredViewAsType(source, R.id.ensure_money, "field 'ensureMoney'", TextView.class);
    target.startMoney = Utils.findRequiredViewAsType(source, R.id.start_money, "field 'startMoney'", TextView.class);
    target.increaseMoney = Utils.findRequiredViewAsType(source, R.id.increase_money, "field 'increaseMoney'", TextView.class);
    target.newMoney = Utils.findRequiredViewAsType(source, R.id.new_money, "field 'newMoney'", MoneyTextView.class);
    target.auctionMoneyLl = Utils.findRequiredViewAsType(source, R.id.auction_money_ll, "field 'auctionMoneyLl'", LinearLayout.class);
    target.winnerName = Utils.findRequiredViewAsType(source, R.id.winner_name, "field 'winnerName'", TextView.class);
    // Clickable views take the two-step path, findRequiredView and then castView. The step is
    // split because the uncast View must be kept for unbind. The description names both the field
    // and the handler, so an error message points at either binding.
    view = Utils.findRequiredView(source, R.id.kampoer_iv, "field 'kampoerIv' and method 'onViewClicked'");
    target.kampoerIv = Utils.castView(view, R.id.kampoer_iv, "field 'kampoerIv'", CircleImageView.class);
    kampoerIvClickView = view;
    // DebouncingOnClickListener drops a click that arrives before an earlier debounced click has
    // been released. A quick double tap on any of these views therefore reaches onViewClicked
    // once, not twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every clickable view forwards to this same method and passes the view that was clicked.
        // onViewClicked has to branch on clicked.getId() to tell, for example, voice_layout apart
        // from record_num.
        target.onViewClicked(clicked);
      }
    });
    target.kampoerName = Utils.findRequiredViewAsType(source, R.id.kampoer_name, "field 'kampoerName'", TextView.class);
    target.kampoerLevel = Utils.findRequiredViewAsType(source, R.id.kampoer_level, "field 'kampoerLevel'", TextView.class);
    target.voiceButton = Utils.findRequiredViewAsType(source, R.id.voice_button, "field 'voiceButton'", ImageView.class);
    // Bound as FrameLayout. The cast uses the exact class given here, so the layout element with
    // id voice_layout must be a FrameLayout or a subclass of it.
    view = Utils.findRequiredView(source, R.id.voice_layout, "field 'voiceLayout' and method 'onViewClicked'");
    target.voiceLayout = Utils.castView(view, R.id.voice_layout, "field 'voiceLayout'", FrameLayout.class);
    voiceLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.voiceTime = Utils.findRequiredViewAsType(source, R.id.voice_time, "field 'voiceTime'", TextView.class);
    // record_num is both a displayed TextView field and a click target, so the same view is stored
    // in the activity and in recordNumClickView.
    view = Utils.findRequiredView(source, R.id.record_num, "field 'recordNum' and method 'onViewClicked'");
    target.recordNum = Utils.castView(view, R.id.record_num, "field 'recordNum'", TextView.class);
    recordNumClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Three bid rows follow, numbered 1 to 3 to match their ids. Each row binds a name, a price, a
    // status and the RelativeLayout that contains them. Each row must exist in the layout, since
    // every lookup here is required.
    target.bidName1 = Utils.findRequiredViewAsType(source, R.id.bid_name1, "field 'bidName1'", TextView.class);
    // The price views are cast to MoneyTextView. A plain TextView declared in the layout under
    // bid_price1 would fail the cast and abort binding.
    target.bidPrice1 = Utils.findRequiredViewAsType(source, R.id.bid_price1, "field 'bidPrice1'", MoneyTextView.class);
    target.bidStatus1 = Utils.findRequiredViewAsType(source, R.id.bid_status1, "field 'bidStatus1'", TextView.class);
    target.bidRl1 = Utils.findRequiredViewAsType(source, R.id.bid_rl1, "field 'bidRl1'", RelativeLayout.class);
    target.bidName2 = Utils.findRequiredViewAsType(source, R.id.bid_name2, "field 'bidName2'", TextView.class);
    target.bidPrice2 = Utils.findRequiredViewAsType(source, R.id.bid_price2, "field 'bidPrice2'", MoneyTextView.class);
    target.bidStatus2 = Utils.findRequiredViewAsType(source, R.id.bid_status2, "field 'bidStatus2'", TextView.class);
    target.bidRl2 = Utils.findRequiredViewAsType(source, R.id.bid_rl2, "field 'bidRl2'", RelativeLayout.class);
    target.bidName3 = Utils.findRequiredViewAsType(source, R.id.bid_name3, "field 'bidName3'", TextView.class);
    target.bidPrice3 = Utils.findRequiredViewAsType(source, R.id.bid_price3, "field 'bidPrice3'", MoneyTextView.class);
    target.bidStatus3 = Utils.findRequiredViewAsType(source, R.id.bid_status3, "field 'bidStatus3'", TextView.class);
    target.bidRl3 = Utils.findRequiredViewAsType(source, R.id.bid_rl3, "field 'bidRl3'", RelativeLayout.class);
    target.parentRl = Utils.findRequiredViewAsType(source, R.id.parent_rl, "field 'parentRl'", RelativeLayout.class);
    // Shop avatar and the follow toggle below both forward to onViewClicked, so the handler
    // distinguishes them only by id.
    view = Utils.findRequiredView(source, R.id.auction_shop_iv, "field 'auctionShopIv' and method 'onViewClicked'");
    target.auctionShopIv = Utils.castView(view, R.id.auction_shop_iv, "field 'auctionShopIv'", CircleImageView.class);
    auctionShopIvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.auctionShopName = Utils.findRequiredViewAsType(source, R.id.auction_shop_name, "field 'auctionShopName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.attention_tv, "field 'attentionTv' and method 'onViewClicked'");
    target.attentionTv = Utils.castView(view, R.id.attention_tv, "field 'attentionTv'", TextView.class);
    attentionTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.auctionSpecicalNum = Utils.findRequiredViewAsType(source, R.id.auction_specical_num, "field 'auctionSpecicalNum'", TextView.class);
    target.auctionPersonalNum = Utils.findRequiredViewAsType(source, R.id.auction_personal_num, "field 'auctionPersonalNum'", TextView.class);
    target.auctionFansNum = Utils.findRequiredViewAsType(source, R.id.auction_fans_num, "field 'auctionFansNum'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    // Bound as a plain View with no cast. Any widget class under bottom_line is accepted, and the
    // activity can only use View methods on it.
    target.bottomLine = Utils.findRequiredView(source, R.id.bottom_line, "field 'bottomLine'");
    // The rule, chat, to-kampo and start-tip views bound next are all click targets sharing the
    // one handler. Each gets its own listener instance, and each one is detached separately in
    // unbind.
    view = Utils.findRequiredView(source, R.id.ll_rule, "field 'llRule' and method 'onViewClicked'");
    target.llRule = Utils.castView(view, R.id.ll_rule, "field 'llRule'", LinearLayout.class);
    llRuleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_chat, "field 'llChat' and method 'onViewClicked'");
    target.llChat = Utils.castView(view, R.id.ll_chat, "field 'llChat'", LinearLayout.class);
    llChatClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.to_kampo, "field 'toKampo' and method 'onViewClicked'");
    target.toKampo = Utils.castView(view, R.id.to_kampo, "field 'toKampo'", TextView.class);
    toKampoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.start_tip, "field 'startTip' and method 'onViewClicked'");
    target.startTip = Utils.castView(view, R.id.start_tip, "field 'startTip'", TextView.class);
    startTipClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // llBottom is display-only and gets no listener, unlike its neighbours.
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.kampo_detail_tv, "field 'kampoDetailTv' and method 'onViewClicked'");
    target.kampoDetailTv = Utils.castView(view, R.id.kampo_detail_tv, "field 'kampoDetailTv'", TextView.class);
    kampoDetailTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // specical_ll, personal_ll and fans_ll are clickable containers. The counts shown inside them,
    // auction_specical_num and the others above, are separate non-clickable TextViews.
    view = Utils.findRequiredView(source, R.id.specical_ll, "field 'specicalLl' and method 'onViewClicked'");
    target.specicalLl = Utils.castView(view, R.id.specical_ll, "field 'specicalLl'", LinearLayout.class);
    specicalLlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.personal_ll, "field 'personalLl' and method 'onViewClicked'");
    target.personalLl = Utils.castView(view, R.id.personal_ll, "field 'personalLl'", LinearLayout.class);
    personalLlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fans_ll, "field 'fansLl' and method 'onViewClicked'");
    target.fansLl = Utils.castView(view, R.id.fans_ll, "field 'fansLl'", LinearLayout.class);
    fansLlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // A second set of status, title, money and winner views with bottom_ ids. Each is looked up
    // independently of its top counterpart, so both sets must be present in the layout.
    target.bottomAuctionStatus = Utils.findRequiredViewAsType(source, R.id.bottom_auction_status, "field 'bottomAuctionStatus'", TextView.class);
    target.bottomKampoResult = Utils.findRequiredViewAsType(source, R.id.bottom_kampo_result, "field 'bottomKampoResult'", TextView.class);
    target.bottomAuctionTitle = Utils.findRequiredViewAsType(source, R.id.bottom_auction_title, "field 'bottomAuctionTitle'", TextView.class);
    target.bottomFloorTitle = Utils.findRequiredViewAsType(source, R.id.bottom_floor_title, "field 'bottomFloorTitle'", TextView.class);
    target.bottomFloorPrice = Utils.findRequiredViewAsType(source, R.id.bottom_floor_price, "field 'bottomFloorPrice'", TextView.class);
    target.bottomNumTv = Utils.findRequiredViewAsType(source, R.id.bottom_num_tv, "field 'bottomNumTv'", TextView.class);
    target.bottomEnsureMoney = Utils.findRequiredViewAsType(source, R.id.bottom_ensure_money, "field 'bottomEnsureMoney'", TextView.class);
    target.bottomStartMoney = Utils.findRequiredViewAsType(source, R.id.bottom_start_money, "field 'bottomStartMoney'", TextView.class);
    target.bottomIncreaseMoney = Utils.findRequiredViewAsType(source, R.id.bottom_increase_money, "field 'bottomIncreaseMoney'", TextView.class);
    // bottomNewMoney is cast to TextView, while its top counterpart newMoney is cast to
    // MoneyTextView. The two fields do not share a type.
    target.bottomNewMoney = Utils.findRequiredViewAsType(source, R.id.bottom_new_money, "field 'bottomNewMoney'", TextView.class);
    target.bottomAuctionMoneyLl = Utils.findRequiredViewAsType(source, R.id.bottom_auction_money_ll, "field 'bottomAuctionMoneyLl'", LinearLayout.class);
    target.bottomWinnerName = Utils.findRequiredViewAsType(source, R.id.bottom_winner_name, "field 'bottomWinnerName'", TextView.class);
    target.moveBottomLl = Utils.findRequiredViewAsType(source, R.id.move_bottom_ll, "field 'moveBottomLl'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.desTv = Utils.findRequiredViewAsType(source, R.id.des_tv, "field 'desTv'", TextView.class);
    // The separator lines bidLine1, bidLine2, third_line and bottom_third_line are bound as
    // untyped Views, as bottomLine is.
    target.bidLine1 = Utils.findRequiredView(source, R.id.bidLine1, "field 'bidLine1'");
    target.bidLine2 = Utils.findRequiredView(source, R.id.bidLine2, "field 'bidLine2'");
    target.statusLl = Utils.findRequiredViewAsType(source, R.id.status_ll, "field 'statusLl'", RelativeLayout.class);
    target.bottomStatusLl = Utils.findRequiredViewAsType(source, R.id.bottom_status_ll, "field 'bottomStatusLl'", RelativeLayout.class);
    target.kampoLl = Utils.findRequiredViewAsType(source, R.id.kampo_ll, "field 'kampoLl'", LinearLayout.class);
    target.bidLl = Utils.findRequiredViewAsType(source, R.id.bid_ll, "field 'bidLl'", LinearLayout.class);
    target.thirdLine = Utils.findRequiredView(source, R.id.third_line, "field 'thirdLine'");
    target.bottomThirdLine = Utils.findRequiredView(source, R.id.bottom_third_line, "field 'bottomThirdLine'");
    target.kampoContent = Utils.findRequiredViewAsType(source, R.id.kampo_content, "field 'kampoContent'", TextView.class);
    target.kampoVoiceRl = Utils.findRequiredViewAsType(source, R.id.kampo_voice_rl, "field 'kampoVoiceRl'", RelativeLayout.class);
    target.auctionTime = Utils.findRequiredViewAsType(source, R.id.auction_time, "field 'auctionTime'", TextView.class);
    target.bottomAuctionTime = Utils.findRequiredViewAsType(source, R.id.bottom_auction_time, "field 'bottomAuctionTime'", TextView.class);
    // Banner is a view from a third-party library. The cast requires the layout element under
    // banner to be that exact class or a subclass of it.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tvImageNum = Utils.findRequiredViewAsType(source, R.id.tv_image_num, "field 'tvImageNum'", TextView.class);
    target.ivReturn = Utils.findRequiredViewAsType(source, R.id.iv_return, "field 'ivReturn'", ImageView.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
    // ivMore gets a listener, but ivReturn and ivShare just above do not. Any click handling for
    // those two must be installed by the activity itself.
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onViewClicked'");
    target.ivMore = Utils.castView(view, R.id.iv_more, "field 'ivMore'", ImageView.class);
    ivMoreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.storeIcon = Utils.findRequiredViewAsType(source, R.id.store_icon, "field 'storeIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.more_rule_tv, "field 'moreRuleTv' and method 'onViewClicked'");
    target.moreRuleTv = Utils.castView(view, R.id.more_rule_tv, "field 'moreRuleTv'", TextView.class);
    moreRuleTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The video player view comes from the jzvd library and is bound only as a field here.
    // Playback setup is left entirely to the activity.
    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", JZVideoPlayerStandard.class);
    target.tvProVideo = Utils.findRequiredViewAsType(source, R.id.tv_pro_video, "field 'tvProVideo'", TextView.class);
    target.tvProImage = Utils.findRequiredViewAsType(source, R.id.tv_pro_image, "field 'tvProImage'", TextView.class);
    target.llVideoImage = Utils.findRequiredViewAsType(source, R.id.ll_video_image, "field 'llVideoImage'", LinearLayout.class);
    target.tvVideoTime = Utils.findRequiredViewAsType(source, R.id.tv_video_time, "field 'tvVideoTime'", TextView.class);
    target.postageMoney = Utils.findRequiredViewAsType(source, R.id.postage_money, "field 'postageMoney'", TextView.class);
    target.tvService1 = Utils.findRequiredViewAsType(source, R.id.tv_service1, "field 'tvService1'", TextView.class);
    target.tvService2 = Utils.findRequiredViewAsType(source, R.id.tv_service2, "field 'tvService2'", TextView.class);
    target.tvService3 = Utils.findRequiredViewAsType(source, R.id.tv_service3, "field 'tvService3'", TextView.class);
    target.tvTopService = Utils.findRequiredViewAsType(source, R.id.tv_top_service, "field 'tvTopService'", TextView.class);
    // ivMoreService and ivMoreCoupon are bound without listeners, as are their enclosing rows
    // rlSelf and rlCoupon.
    target.ivMoreService = Utils.findRequiredViewAsType(source, R.id.iv_more_service, "field 'ivMoreService'", ImageView.class);
    target.rlSelf = Utils.findRequiredViewAsType(source, R.id.rl_self, "field 'rlSelf'", RelativeLayout.class);
    target.ivMoreCoupon = Utils.findRequiredViewAsType(source, R.id.iv_more_coupon, "field 'ivMoreCoupon'", ImageView.class);
    target.rlCoupon = Utils.findRequiredViewAsType(source, R.id.rl_coupon, "field 'rlCoupon'", RelativeLayout.class);
    target.winnerLl = Utils.findRequiredViewAsType(source, R.id.winner_ll, "field 'winnerLl'", LinearLayout.class);
    // The WebView is bound like any other view. Its settings and content are not touched here.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    // Despite the field name, this element is cast to LinearLayout, so the recommend_tv element in
    // the layout must be a LinearLayout.
    target.recommendTv = Utils.findRequiredViewAsType(source, R.id.recommend_tv, "field 'recommendTv'", LinearLayout.class);
    target.goodsNum = Utils.findRequiredViewAsType(source, R.id.goods_num, "field 'goodsNum'", TextView.class);
    target.goodsLine = Utils.findRequiredView(source, R.id.goods_line, "field 'goodsLine'");
    target.goodsLl = Utils.findRequiredViewAsType(source, R.id.goods_ll, "field 'goodsLl'", LinearLayout.class);
    // The field name mTvCouponMoney does not follow the id tv_coupon_money. Binding goes purely by
    // the id and the quoted field name, so either one can be renamed independently.
    target.mTvCouponMoney = Utils.findRequiredViewAsType(source, R.id.tv_coupon_money, "field 'mTvCouponMoney'", TextView.class);
    // shop_rl gets a listener but no activity field. Its description string names only the method,
    // and shopRlClickView is the sole reference kept to it.
    view = Utils.findRequiredView(source, R.id.shop_rl, "method 'onViewClicked'");
    shopRlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Releases everything the constructor bound. Subclass bindings that override this must call it,
   * as the CallSuper annotation requires.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local first, so the fields can still be cleared after this.target has been
    // nulled.
    AuctionInfoActivity target = this.target;
    // A second unbind finds target already null and throws IllegalStateException. Calling unbind
    // twice is treated as an error, not as a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so the guard above trips for any later call even if one of
    // the following steps throws.
    this.target = null;

    // Every view field set by the constructor is reset to null. Activity code that reads these
    // fields after unbind sees null, not a stale view.
    target.auctionLl = null;
    target.auctionStatus = null;
    target.kampoResult = null;
    target.kampoerResult = null;
    target.auctionTitle = null;
    target.numTv = null;
    target.ensureMoney = null;
    target.startMoney = null;
    target.increaseMoney = null;
    target.newMoney = null;
    target.auctionMoneyLl = null;
    target.winnerName = null;
    target.kampoerIv = null;
    target.kampoerName = null;
    target.kampoerLevel = null;
    target.voiceButton = null;
    target.voiceLayout = null;
    target.voiceTime = null;
    target.recordNum = null;
    target.bidName1 = null;
    target.bidPrice1 = null;
    target.bidStatus1 = null;
    target.bidRl1 = null;
    target.bidName2 = null;
    target.bidPrice2 = null;
    target.bidStatus2 = null;
    target.bidRl2 = null;
    target.bidName3 = null;
    target.bidPrice3 = null;
    target.bidStatus3 = null;
    target.bidRl3 = null;
    target.parentRl = null;
    target.auctionShopIv = null;
    target.auctionShopName = null;
    target.attentionTv = null;
    target.auctionSpecicalNum = null;
    target.auctionPersonalNum = null;
    target.auctionFansNum = null;
    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.bottomLine = null;
    target.llRule = null;
    target.llChat = null;
    target.toKampo = null;
    target.startTip = null;
    target.llBottom = null;
    target.kampoDetailTv = null;
    target.specicalLl = null;
    target.personalLl = null;
    target.fansLl = null;
    target.bottomAuctionStatus = null;
    target.bottomKampoResult = null;
    target.bottomAuctionTitle = null;
    target.bottomFloorTitle = null;
    target.bottomFloorPrice = null;
    target.bottomNumTv = null;
    target.bottomEnsureMoney = null;
    target.bottomStartMoney = null;
    target.bottomIncreaseMoney = null;
    target.bottomNewMoney = null;
    target.bottomAuctionMoneyLl = null;
    target.bottomWinnerName = null;
    target.moveBottomLl = null;
    target.scrollView = null;
    target.desTv = null;
    target.bidLine1 = null;
    target.bidLine2 = null;
    target.statusLl = null;
    target.bottomStatusLl = null;
    target.kampoLl = null;
    target.bidLl = null;
    target.thirdLine = null;
    target.bottomThirdLine = null;
    target.kampoContent = null;
    target.kampoVoiceRl = null;
    target.auctionTime = null;
    target.bottomAuctionTime = null;
    target.banner = null;
    target.tvImageNum = null;
    target.ivReturn = null;
    target.ivShare = null;
    target.ivMore = null;
    target.storeIcon = null;
    target.moreRuleTv = null;
    target.videoView = null;
    target.tvProVideo = null;
    target.tvProImage = null;
    target.llVideoImage = null;
    target.tvVideoTime = null;
    target.postageMoney = null;
    target.tvService1 = null;
    target.tvService2 = null;
    target.tvService3 = null;
    target.tvTopService = null;
    target.ivMoreService = null;
    target.rlSelf = null;
    target.ivMoreCoupon = null;
    target.rlCoupon = null;
    target.winnerLl = null;
    target.webView = null;
    target.recommendTv = null;
    target.goodsNum = null;
    target.goodsLine = null;
    target.goodsLl = null;
    target.mTvCouponMoney = null;

    // Each listener is an anonymous class that captures target. Setting it to null breaks the path
    // from a surviving view back to the activity. These fields are non-null here because the
    // constructor either sets every one or throws before an object exists.
    kampoerIvClickView.setOnClickListener(null);
    kampoerIvClickView = null;
    voiceLayoutClickView.setOnClickListener(null);
    voiceLayoutClickView = null;
    recordNumClickView.setOnClickListener(null);
    recordNumClickView = null;
    auctionShopIvClickView.setOnClickListener(null);
    auctionShopIvClickView = null;
    attentionTvClickView.setOnClickListener(null);
    attentionTvClickView = null;
    llRuleClickView.setOnClickListener(null);
    llRuleClickView = null;
    llChatClickView.setOnClickListener(null);
    llChatClickView = null;
    toKampoClickView.setOnClickListener(null);
    toKampoClickView = null;
    startTipClickView.setOnClickListener(null);
    startTipClickView = null;
    kampoDetailTvClickView.setOnClickListener(null);
    kampoDetailTvClickView = null;
    specicalLlClickView.setOnClickListener(null);
    specicalLlClickView = null;
    personalLlClickView.setOnClickListener(null);
    personalLlClickView = null;
    fansLlClickView.setOnClickListener(null);
    fansLlClickView = null;
    ivMoreClickView.setOnClickListener(null);
    ivMoreClickView = null;
    moreRuleTvClickView.setOnClickListener(null);
    moreRuleTvClickView = null;
    // shop_rl is released only here, because it never had an activity field to clear above.
    shopRlClickView.setOnClickListener(null);
    shopRlClickView = null;
  }
}
