/*
 * Adapts a mixed community feed to a RecyclerView through BaseMultiItemQuickAdapter, with five row
 * kinds: a block of up to three topics, a row of recommended users to follow, plain image or video
 * posts, and posts that repost another post's images or video. onCreateDefViewHolder picks the
 * layout and holder class from the view type, and convert sends each item to the matching bind
 * method. Post rows share convertDefault and initListener, which wire follow, like, share, comment
 * and navigation clicks. Follow and like answers from the server change the shared beans in the
 * adapter's data in place and then trigger a redraw, so every row showing the same user or post
 * picks up the new state. The from flag and the selection flags set by the public setters change
 * what each post row shows on its next bind.
 */
package com.vellelio.juyiting.adapter;

import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalraZo.httpmodule.HttpController;
import com.jalraZo.httpmodule.HttpException;
import com.jalraZo.httpmodule.HttpResponseBodyCall;
import com.jalraZo.httpmodule.RetrofitClient;
import com.vellelio.juyiting.LoginManager;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.activity.TopicDetailActivity;
import com.vellelio.juyiting.adapter.viewHolder.CommunityBaseViewHolder;
import com.vellelio.juyiting.adapter.viewHolder.CommunityPhotoViewHolder;
import com.vellelio.juyiting.adapter.viewHolder.CommunityVideoViewHolder;
import com.vellelio.juyiting.api.CommunityAPI;
import com.vellelio.juyiting.api.UserCenterAPI;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.base.ResponseData;
import com.vellelio.juyiting.bean.APPUser;
import com.vellelio.juyiting.bean.BuyerAuctionBean;
import com.vellelio.juyiting.bean.CommunityBean;
import com.vellelio.juyiting.bean.OrderData;
import com.vellelio.juyiting.bean.TopicItemBean;
import com.vellelio.juyiting.bean.TopicListsData;
import com.vellelio.juyiting.bean.user.AttentionBean;
import com.vellelio.juyiting.mvp.postcart.ImageCardFile;
import com.vellelio.juyiting.utils.APPTimeUtils;
import com.vellelio.juyiting.utils.ImageLoaderManager;
import com.vellelio.juyiting.utils.TimeUtils;
import com.vellelio.juyiting.widget.MoneyTextView;
import com.vellelio.juyiting.widget.TopicTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows are told apart only by TopicItemBean.getItemType, which must return one of the COMMUNITY_*
 * values below for convert to bind anything.
 */
public class TopicAdapter extends BaseMultiItemQuickAdapter<TopicItemBean, BaseViewHolder> {

    /**
     * View type values shared by onCreateDefViewHolder and convert; types 4 and 5 are also
     * compared with a forward post's own item type in convertDefault.
     */
    public static final int COMMUNITY_TOPIC_TYPE = 0;
    public static final int COMMUNITY_ITEM_IMAGE_TYPE = 1;
    public static final int COMMUNITY_ITEM_VIDEO_TYPE = 2;
    public static final int COMMUNITY_ITEM_ATTENTION_TYPE = 3;
    public static final int COMMUNITY_ITEM_FORWARD_IMAGE_TYPE = 4;
    public static final int COMMUNITY_ITEM_FORWARD_VIDEO_TYPE = 5;
    /**
     * Values for setFrom: 1 switches post rows to the collection look, 2 to the topic detail look;
     * any other value, including the default 0, uses the plain feed look.
     */
    public static final int FROM_COLLECTION = 1;
    public static final int FROM_TOPIC_DETAIL = 2;
    private int from = 0;
    /**
     * When true and from is FROM_COLLECTION, each post row shows its selection checkbox.
     */
    private boolean isSelectShow = false;
    /**
     * Only records the last value passed to isAllSelect(boolean); the per-post select flags on the
     * beans decide what each checkbox shows.
     */
    private boolean isAllSelect = false;
    /**
     * Built once per adapter and used only by like; the follow calls build their own UserCenterAPI
     * on each call.
     */
    private final CommunityAPI api = RetrofitClient.getApi(Contain.HTTPCONFIG.HOST).create(CommunityAPI.class);

    public TopicAdapter(List<TopicItemBean> datas) {
        super(datas);

    }

    /**
     * Triggers a full redraw because convertDefault reads from on every bind to decide which
     * widgets to show.
     */
    public void setFrom(int from) {
        this.from = from;
        notifyDataSetChanged();
    }

    /**
     * Sets the select flag on every post bean, skipping topic and recommendation items that have
     * no CommunityBean, then redraws so each checkbox reads the new flag.
     */
    public void isAllSelect(boolean isAllSelect) {
        this.isAllSelect = isAllSelect;
        for (TopicItemBean topicItemBean : mData) {
            CommunityBean itemBean = topicItemBean.getCommunityItemBean();
            if (itemBean != null) {
                itemBean.setSelect(isAllSelect);
            }
        }

        notifyDataSetChanged();
    }

    public boolean isAllSelect() {
        return isAllSelect;
    }


    public boolean isSelectShow() {
        return isSelectShow;
    }

    /**
     * A full redraw is needed because each bound row sets the visibility of its selection bar only
     * inside convertDefault.
     */
    public void setSelectShow(boolean selectShow) {
        isSelectShow = selectShow;
        notifyDataSetChanged();
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // Java matches each case label first and uses default only when none match, so types 4, 5
        // and 0 reach their own branches and any unknown view type gets a forward image holder.
        switch (viewType) {
            case COMMUNITY_ITEM_IMAGE_TYPE:
                // Image and video posts share one layout; the holder class decides which child
                // views are looked up.
                return new CommunityPhotoViewHolder(getItemView(R.layout.community_new_item_layout, parent));
            case COMMUNITY_ITEM_VIDEO_TYPE:
                return new CommunityVideoViewHolder(getItemView(R.layout.community_new_item_layout, parent));
            case COMMUNITY_ITEM_ATTENTION_TYPE:
                return new BaseViewHolder(getItemView(R.layout.community_item_attention_layout, parent));
            case COMMUNITY_ITEM_FORWARD_IMAGE_TYPE:
            // Types 4 and 5 both use CommunityPhotoViewHolder, so the cast in convert and in
            // convertDefault holds for both.
            default: {
                BaseViewHolder viewHolder = new CommunityPhotoViewHolder(getItemView(R.layout.community_new_item_layout, parent));
                // The stub is filled once, when the holder is created, because a ViewStub can be
                // inflated only once; recycled holders keep their forward body.
                ViewStub viewStub = viewHolder.getView(R.id.forward_viewStub);
                viewStub.setLayoutResource(R.layout.viewstub_forward_imgbody);
                // The view found inside the inflated body is stored on the holder, and
                // convertForwardImageItem later reads it from there.
                View view = viewStub.inflate();
                ((CommunityPhotoViewHolder) viewHolder).forwardImageView = view.findViewById(R.id.community_item_holder_image);
                return viewHolder;
            }

            // Same setup as above, but with the video body; its cover image and play button go
            // into the holder's forwardVideoView and forwardVideoPlay fields.
            case COMMUNITY_ITEM_FORWARD_VIDEO_TYPE: {
                BaseViewHolder viewHolder = new CommunityPhotoViewHolder(getItemView(R.layout.community_new_item_layout, parent));
                ViewStub viewStub = viewHolder.getView(R.id.forward_viewStub);
                viewStub.setLayoutResource(R.layout.viewstub_forward_video_body);
                View view = viewStub.inflate();
                ((CommunityPhotoViewHolder) viewHolder).forwardVideoView = view.findViewById(R.id.community_item_holder_image);
                ((CommunityPhotoViewHolder) viewHolder).forwardVideoPlay = view.findViewById(R.id.community_item_play_img);
                return viewHolder;
            }

            // Topic rows, like recommendation rows, use a plain BaseViewHolder, so only
            // convertTopicItem and convertAttentionItem may bind them.
            case COMMUNITY_TOPIC_TYPE:
                return new BaseViewHolder(getItemView(R.layout.community_item_topic_layout, parent));
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, TopicItemBean item) {
        // Post types run the shared header and footer binding first, and then the media binding
        // for their own kind; unknown types bind nothing.
        switch (item.getItemType()) {
            case COMMUNITY_TOPIC_TYPE:
                convertTopicItem(helper, item);
                break;
            case COMMUNITY_ITEM_IMAGE_TYPE:
            case COMMUNITY_ITEM_FORWARD_IMAGE_TYPE:
            case COMMUNITY_ITEM_FORWARD_VIDEO_TYPE:
                convertDefault((CommunityBaseViewHolder) helper, item);
                // Types 4 and 5 also bind the outer post's own photos here; convertDefault chooses
                // the forward body from the forward post's own item type.
                convertImageItem((CommunityPhotoViewHolder) helper, item.getCommunityItemBean());
                break;
            case COMMUNITY_ITEM_VIDEO_TYPE:
                convertDefault((CommunityBaseViewHolder) helper, item);
                convertVideoItem((CommunityVideoViewHolder) helper, item.getCommunityItemBean());
                break;
            case COMMUNITY_ITEM_ATTENTION_TYPE:
                convertAttentionItem(helper, item);
                break;

        }
    }

    private void convertAttentionItem(BaseViewHolder helper, TopicItemBean item) {
        // Each recommended user gets a view inflated by hand into this container, so the container
        // is emptied first to drop rows left from a recycled holder.
        LinearLayout linearLayout = helper.getView(R.id.ll_attention);

        List<TopicListsData.RecommendArrBean> recommendArr = item.getRecommendArr();
        linearLayout.removeAllViews();
        if (recommendArr != null) {
            for (int i = 0; i < recommendArr.size(); i++) {
                TopicListsData.RecommendArrBean bean = recommendArr.get(i);
                View attentView = View.inflate(mContext, R.layout.attention_layout, null);
                final TextView attention = attentView.findViewById(R.id.tv_attention);
                ImageView iv_photo = attentView.findViewById(R.id.iv_photo);
                TextView tv_name = attentView.findViewById(R.id.tv_name);
                TextView tv_fans = attentView.findViewById(R.id.tv_fans);

                View view = attentView.findViewById(R.id.view_line);
                // Hides the divider under the last entry; with three users, i = 2 is the only one
                // without a line.
                view.setVisibility(i == recommendArr.size() - 1 ? View.GONE : View.VISIBLE);

                // bean.getUser() must be non-null here, because the avatar, name and id are read
                // from it without a check.
                ImageLoaderManager.loadImage(mContext, Contain.getImageUrl(mContext, bean.getUser().getAvatarKey()), iv_photo);
                tv_name.setText(bean.getUser().getNickname());
                tv_fans.setText("粉丝 " + bean.getFanNum() + "      发帖" + bean.getPostNum());
                // Users who are already followed get no button, so a tap here normally reaches
                // toStar; the colour and background settings only matter while the button is
                // visible.
                attention.setVisibility(bean.isIsAttention() ? View.GONE : View.VISIBLE);
                attention.setTextColor(ContextCompat.getColor(mContext, bean.isIsAttention() ? R.color.text_999999 : R.color.theme_color));
                attention.setBackgroundResource(bean.isIsAttention() ? R.drawable.shape_bg_round_main_gray2 : R.drawable.shape_bg_round_main_red2);
                // Passing the recommendation bean makes cancelStar or toStar take the target user
                // id from it and not from the item's post bean.
                attention.setOnClickListener(view1 -> {
                    if (!LoginManager.getInstance().isLogin()) {
                        LoginManager.getInstance().toLogin(mContext);
                        return;
                    }
                    if (bean.isIsAttention()) {
                        cancelStar(bean.getAttention(), item, false, bean);
                    } else {
                        toStar(bean.getUser().getId(), item, false, bean);
                    }
                });
                attentView.setOnClickListener(view1 -> {
                    TopicListsData.RecommendArrBean.UserBean user = bean.getUser();
                    if (bean.getUser() != null) {
                        // Users whose type is "appraiser" open the professor page; every other
                        // type opens the general user center, each with the user's id.
                        if ("appraiser".equals(user.getType())) {
                            ARouter.getInstance().build("/visitor/professor").withString("professorId", bean.getUser().getId()).navigation(mContext);
                        } else {
                            ARouter.getInstance().build("/visitor/userCenter").withString("user_id", bean.getUser().getId()).navigation(mContext);
                        }
                    }
                });
                linearLayout.addView(attentView);
            }
        }
        // Registers the close icon with the base adapter's child-click mechanism, so the hosting
        // screen's item-child-click listener handles it.
        helper.addOnClickListener(R.id.iv_attention_close);
    }

    private void convertTopicItem(BaseViewHolder helper, TopicItemBean item) {
        LinearLayout linearLayout = helper.getView(R.id.ll_topic);
        TextView tv_topic_more = helper.getView(R.id.tv_topic_more);

        List<TopicListsData.TopicArrBean> topicArrBeans = item.getTopicArrBeans();
        if (topicArrBeans != null) {
            linearLayout.removeAllViews();
            // Shows at most three topics: a list of five builds rows for indexes 0 to 2 only.
            for (int i = 0; i < (topicArrBeans.size() > 3 ? 3 : topicArrBeans.size()); i++) {
                TopicListsData.TopicArrBean bean = topicArrBeans.get(i);
                View topicView = View.inflate(mContext, R.layout.topic_layout, null);
                ImageView iv_photo = topicView.findViewById(R.id.iv_topic);
                ImageView iv_flag = topicView.findViewById(R.id.iv_hot);
                TextView tv_topic = topicView.findViewById(R.id.tv_topic);
                TextView tv_attention = topicView.findViewById(R.id.tv_attention);
                TextView tv_pv = topicView.findViewById(R.id.tv_pv);
                TextView tv_discuss = topicView.findViewById(R.id.tv_discuss);

                // The cover is loaded from the topic's coverKey, which Contain.getImageUrl turns
                // into a full URL.
                ImageLoaderManager.loadImage(mContext, Contain.getImageUrl(mContext, bean.getCoverKey()), iv_photo);
                tv_topic.setText("#" + bean.getTitle() + "#");
                tv_attention.setText(bean.getAttentionNum() + "人关注");
                tv_pv.setText(bean.getPv() + "次阅读");
                tv_discuss.setText(bean.getPostNum() + "条讨论");
                // This replaces the "#"-wrapped title set a few lines above, so the row shows the
                // bare title.
                tv_topic.setText(bean.getTitle());
                topicView.setOnClickListener(view -> ARouter.getInstance().build("/visitor/topic_detail")
                        .withString("id", bean.getId()).navigation());
                linearLayout.addView(topicView);
            }
            // The "more" link appears only when topics were left out, that is with four or more;
            // the host handles its tap through the child-click listener.
            tv_topic_more.setVisibility(topicArrBeans.size() > 3 ? View.VISIBLE : View.GONE);
            helper.addOnClickListener(R.id.tv_topic_more);
        }


    }


    private void convertDefault(CommunityBaseViewHolder helper, TopicItemBean item) {
        CommunityBean communityItemBean = item.getCommunityItemBean();

        // An empty time span shows the "刚刚" text; any other span gets "前" appended.
        final String timeSpan = APPTimeUtils.getFitTimeSpanByNow(APPTimeUtils.getPostDate(communityItemBean.getCreatedAt()), 4);
        CommunityBean.UserBean user = communityItemBean.getUser();
        CommunityBean.TopicBean topic = communityItemBean.getTopic();
        OrderData.ObjectsBean.GoodsBean goods = communityItemBean.getGoods();
        BuyerAuctionBean.AuctionGoodsBean auctionGoods = communityItemBean.getAuctionGoods();
        // A missing author shows the "佚名" placeholder; the counts are turned into strings by
        // joining them to "".
        helper.setText(R.id.community_item_name, user != null ? user.getNickname() : "佚名")
                .setText(R.id.community_item_time, TextUtils.isEmpty(timeSpan) ? "刚刚" : timeSpan + "前")
                .setText(R.id.community_item_like, "" + communityItemBean.getLikeCount())
                .setText(R.id.community_item_comment, "" + communityItemBean.getCommentCount())
                .setText(R.id.community_item_share, "" + communityItemBean.getForwardCount())
                .setChecked(R.id.community_item_like, communityItemBean.isLiked());
        TextView tv_content = helper.getView(R.id.tv_content);
        TopicTextView tv_topic_name = helper.getView(R.id.tv_topic_name);
        ImageView headIcon = helper.getView(R.id.community_item_head);
        ImageView iv_more = helper.getView(R.id.iv_more);
        LinearLayout select_ll = helper.getView(R.id.select_ll);
        CheckBox select_cb = helper.getView(R.id.select_cb);
        TextView tv_post_attention = helper.getView(R.id.tv_post_attention);
        TextView tv_collection_time = helper.getView(R.id.tv_collection_time);
        RelativeLayout rl_goods = helper.getView(R.id.rl_goods);
        MoneyTextView tv_goods_pirce = helper.getView(R.id.tv_goods_pirce);
        TextView tv_goods_name = helper.getView(R.id.tv_goods_name);
        LinearLayout ll_FORWARD = helper.getView(R.id.ll_forwardpost);
        LinearLayout ll_NORMAL = helper.getView(R.id.ll_normal);
        TopicTextView tv_forward_content = helper.getView(R.id.tv_forward_content);
        TextView tv_forward_attention = helper.getView(R.id.tv_forward_attention);
        ImageView forward_head = helper.getView(R.id.forward_head);
        CommunityBean.ForwardPostBean forwardPost = communityItemBean.getForwardPost();

        // Only a forward post with a non-empty id switches the row to the repost layout; a forward
        // object with an empty id still shows the normal layout.
        if (forwardPost != null && !TextUtils.isEmpty(forwardPost.getId())) {
            ll_FORWARD.setVisibility(View.VISIBLE);
            ll_NORMAL.setVisibility(View.GONE);
            helper.setText(R.id.forward_name, forwardPost.getUser() != null ? forwardPost.getUser().getNickname() : "佚名");
            // Gives the text view the forward post's id and this row's adapter position; what it
            // does with them is defined in TopicTextView.
            tv_forward_content.setPostId(forwardPost.getId(), helper.getLayoutPosition());
            // The topic prefix is "#title#", or an empty string when the forward post has no
            // topic.
            tv_forward_content.setSpanText(forwardPost.getTopic() != null ? "#" + forwardPost.getTopic().getTitle() + "#" : "", forwardPost.getContent());
            if (forwardPost.getUser() != null) {
                ImageLoaderManager.loadImage(mContext, Contain.getImageUrl(mContext, forwardPost.getUser().getAvatarKey()), forward_head);
            }
            tv_forward_attention.setText(forwardPost.isIsAttention() ? "已关注" : "+ 关注");
            // Once the forward author is followed, the button becomes INVISIBLE and not GONE, so
            // it keeps its space in the layout.
            tv_forward_attention.setVisibility(forwardPost.isIsAttention() ? View.INVISIBLE : View.VISIBLE);
            tv_forward_attention.setTextColor(ContextCompat.getColor(mContext, forwardPost.isIsAttention() ? R.color.text_999999 : R.color.theme_color));

            // The forward body is chosen from the forward post's own item type; a value other than
            // 4 or 5 leaves the forward media unbound.
            if (forwardPost.getItemType() == COMMUNITY_ITEM_FORWARD_IMAGE_TYPE) {
                convertForwardImageItem((CommunityPhotoViewHolder) helper, forwardPost);
            } else if (forwardPost.getItemType() == COMMUNITY_ITEM_FORWARD_VIDEO_TYPE) {
                convertForwardVideoItem((CommunityPhotoViewHolder) helper, forwardPost);
            }
        } else {
            ll_FORWARD.setVisibility(View.GONE);
            ll_NORMAL.setVisibility(View.VISIBLE);
        }
        // The follow button starts visible and is hidden only when the viewer is logged in, both
        // users are known, and the author is the viewer or is already followed; logged-out viewers
        // see it.
        int visible=View.GONE;
        tv_post_attention.setVisibility(View.VISIBLE);
        if (LoginManager.getInstance().isLogin()) {
            APPUser user1 = LoginManager.getInstance().getUser();
            if (user1 != null && user != null) {
                // APPUser.getId() must be non-null, since equals is called on it.
                if (user1.getId().equals(user.getId())) {
                    visible=View.GONE;
                } else if (communityItemBean.isIsAttention()) {
                    visible=View.GONE;
                } else{
                    visible=View.VISIBLE;
                }
                tv_post_attention.setVisibility(visible);
            }
        }
        // Text, colour and background follow the follow state even when the button is hidden.
        tv_post_attention.setText(communityItemBean.isIsAttention() ? "已关注" : "关注");
        tv_post_attention.setTextColor(ContextCompat.getColor(mContext, communityItemBean.isIsAttention() ? R.color.text_999999 : R.color.theme_color));
        tv_post_attention.setBackgroundResource(communityItemBean.isIsAttention() ? R.drawable.shape_bg_round_main_gray2 : R.drawable.shape_bg_round_main_red2);
        // Hidden first because holders are recycled; a row with goods turns it back on.
        rl_goods.setVisibility(View.GONE);
        // Regular goods win over auction goods when a post has both; the price shown is the goods
        // price or the auction floor price.
        if (goods != null) {
            rl_goods.setVisibility(View.VISIBLE);
            List<String> photoKeys = goods.getPhotoKeys();
            if (photoKeys != null && photoKeys.size() > 0) {
                // Only the first photo key is used as the thumbnail; with no keys the image view
                // keeps whatever it showed before.
                ImageLoaderManager.loadImage(mContext, Contain.getImageUrl(mContext, photoKeys.get(0)), (ImageView) helper.getView(R.id.iv_goods));
            }
            tv_goods_pirce.setMoneyText(goods.getPrice() + "");
            tv_goods_name.setText(goods.getName());
        } else if (auctionGoods != null) {
            rl_goods.setVisibility(View.VISIBLE);
            List<String> photoKeys = auctionGoods.getPhotoKeys();
            if (photoKeys != null && photoKeys.size() > 0) {
                ImageLoaderManager.loadImage(mContext, Contain.getImageUrl(mContext, photoKeys.get(0)), (ImageView) helper.getView(R.id.iv_goods));
            }
            tv_goods_pirce.setMoneyText(auctionGoods.getFloorPrice() + "");
            tv_goods_name.setText(auctionGoods.getTitle());
        }
        // This branch checks only for a null forward post, unlike the layout switch above, so a
        // forward object with an empty id still gets the "转发" fallback text.
        if (communityItemBean.getForwardPost() == null) {
            tv_content.setText(TextUtils.isEmpty(communityItemBean.getContent()) ? "分享" : communityItemBean.getContent());
            if (topic != null) {
                tv_topic_name.setVisibility(View.VISIBLE);
                tv_topic_name.setTopicText("#" + topic.getTitle() + "#", "一起讨论", topic.getId());
            } else {
                tv_topic_name.setVisibility(View.GONE);
            }
        } else {
            // Reposts never set the topic label here; its visibility stays as the earlier bind of
            // this holder left it, unless from is FROM_TOPIC_DETAIL.
            tv_content.setText(TextUtils.isEmpty(communityItemBean.getContent()) ? "转发" : communityItemBean.getContent());
        }
        if (user != null) {
            ImageLoaderManager.loadImage(mContext, Contain.getImageUrl(mContext, user.getAvatarKey()), headIcon);

        }
        tv_collection_time.setVisibility(View.GONE);
        // Collection rows hide the follow button and the more icon, show the date, and show the
        // selection bar only while selection mode is on.
        if (from == FROM_COLLECTION) {
            tv_post_attention.setVisibility(View.GONE);
            iv_more.setVisibility(View.GONE);
            tv_collection_time.setVisibility(View.VISIBLE);
            // Keeps the first ten characters of the converted creation time; the converted string
            // must be at least ten characters long, or substring throws.
            tv_collection_time.setText(TimeUtils.UTCStringToData(communityItemBean.getCreatedAt()).substring(0, 10));
            select_ll.setVisibility(isSelectShow ? View.VISIBLE : View.GONE);
            select_cb.setChecked(communityItemBean.isSelect());
        } else {
            select_ll.setVisibility(View.GONE);
        }
        // Applied after the content block so it overrides the topic label visibility set there.
        if (from == FROM_TOPIC_DETAIL) {
            tv_topic_name.setVisibility(View.GONE);
        }
        //多选
        select_ll.setOnClickListener(v -> {
            // Flips only the bean's flag and this checkbox, with no adapter redraw, so the
            // checkbox and the bean stay in step without rebinding the row.
            communityItemBean.setSelect(!communityItemBean.isSelect());
            select_cb.setChecked(communityItemBean.isSelect());
        });

        rl_goods.setOnClickListener(v -> {
            if (goods != null) {
                ARouter.getInstance()
                        .build("/visitor/goodsDetailNew")
                        .withString("goodsID", goods.getId())
                        .navigation();
            } else if (auctionGoods != null) {

                // Auction goods open a web page built from HTML_HOST, the auction id and the
                // current time in milliseconds, so each open gets a different URL.
                ARouter.getInstance()
                        .build("/visitor/auction_info_x5webview")
                        .withString("url", Contain.HTTPCONFIG.HTML_HOST + "yftdwap/goods/auctionGoodDetail2.html?id=" + auctionGoods.getId() + "&time=" + System.currentTimeMillis())
                        .navigation();
            }
        });

        tv_forward_content.setOnClickListener(v -> {
            if (forwardPost != null && forwardPost.getTopic() != null) {
                // Does nothing when the row is shown inside TopicDetailActivity, so a topic page
                // never opens another topic page from its own feed.
                if (mContext instanceof TopicDetailActivity) return;
                ARouter.getInstance().build("/visitor/topic_detail")
                        .withString("id", forwardPost.getTopic().getId()).navigation();
            }
        });
        tv_topic_name.setOnClickListener(v -> {
            if (communityItemBean.getTopic() != null) {
                if (mContext instanceof TopicDetailActivity) return;
                ARouter.getInstance()
                        .build("/visitor/topic_detail")
                        .withString("id", communityItemBean.getTopic().getId())
                        .navigation();
            }
        });
        // Must run after the views above are bound, since the listeners close over this bind's
        // bean and position.
        initListener(helper, item);
    }

    /**
     * Sets the click handlers for one post row; each handler closes over the bean and position
     * from the bind that created it.
     */
    private void initListener(CommunityBaseViewHolder helper, TopicItemBean item) {

        CommunityBean bean = item.getCommunityItemBean();
        CommunityBean.ForwardPostBean forwardPost = bean.getForwardPost();
        // The position is captured at bind time; like passes it to notifyItemChanged later, so it
        // refers to the row's place when it was bound.
        final int mPostion = helper.getLayoutPosition();
        helper.getView(R.id.community_item_like).setOnClickListener(v -> {
            if (!LoginManager.getInstance().isLogin()) {
                // The click has already toggled the checkable like view, so it is unchecked again
                // before the login screen opens.
                helper.setChecked(R.id.community_item_like, false);
                LoginManager.getInstance().toLogin(mContext);
                return;
            }
            like(bean, mPostion);
        });
        // Reads the forward post and its follow state as they were at bind; after a follow call,
        // notifyDataSetChanged rebinds the row and replaces this listener.
        helper.getView(R.id.tv_forward_attention).setOnClickListener(v -> {
            if (!LoginManager.getInstance().isLogin()) {
                LoginManager.getInstance().toLogin(mContext);
                return;
            }
            if (forwardPost != null && forwardPost.getUser() != null) {
                if (forwardPost.isIsAttention()) {
                    // true marks the forward author as the target, so cancelStar and toStar read
                    // the id from the forward post's user.
                    cancelStar(forwardPost.getAttention(), item, true, null);
                } else {
                    toStar(forwardPost.getUser().getId(), item, true, null);
                }
            }
        });
        helper.getView(R.id.tv_post_attention).setOnClickListener(v -> {
            if (!LoginManager.getInstance().isLogin()) {
                LoginManager.getInstance().toLogin(mContext);
                return;
            }
            // Posts without an author ignore the tap even for logged-in users.
            if (bean.getUser() == null) return;
            if (bean.isIsAttention()) {
                cancelStar(bean.getAttention(), item, false, null);
            } else {
                toStar(bean.getUser().getId(), item, false, null);
            }
        });
        // toUserCenter reads the author without null checks, so this tap requires a non-null user
        // on the post, or on the forward post for the second handler.
        helper.getView(R.id.community_item_head).setOnClickListener(v -> toUserCenter(item, false));
        helper.getView(R.id.forward_head).setOnClickListener(v -> toUserCenter(item, true));
        // Opens the forwarded post's detail page with this row's position, taken at bind time.
        helper.getView(R.id.ll_forwardpost).setOnClickListener(v -> {
            if (forwardPost != null) {
                String id = forwardPost.getId();
                ARouter.getInstance()
                        .build("/visitor/post_detail_new")
                        .withString("id", id)
                        .withInt("position", mPostion)
                        .navigation();
            }
        });
        helper.getView(R.id.community_item_share).setOnClickListener(v -> {
            if (!LoginManager.getInstance().isLogin()) {
                LoginManager.getInstance().toLogin(mContext);
                return;
            }
            // type 2 with the post id asks the publish screen to repost this post.
            ARouter.getInstance()
                    .build("/root/publish_post")
                    .withInt("type", 2)
                    .withString("postId", bean.getId())
                    .navigation();
        });
        helper.getView(R.id.community_item_comment).setOnClickListener(v -> {
            if (!LoginManager.getInstance().isLogin()) {
                LoginManager.getInstance().toLogin(mContext);
                return;
            }
            // Opens the post's detail with position 0 and the comment flag set, unlike the forward
            // tap, which sends the row position.
            ARouter.getInstance().build("/visitor/post_detail_new")
                    .withString("id", bean.getId())
                    .withInt("position", 0)
                    .withBoolean("comment", true)
                    .navigation();
        });
        // Leaves the more icon to the host's item-child-click listener.
        helper.addOnClickListener(R.id.iv_more);
    }

    /**
     * Opens a profile by user type: "appraiser" goes to the professor page, anything else to the
     * user center.
     */
    private void toUserCenter(TopicItemBean item, boolean isForward) {
        CommunityBean bean = item.getCommunityItemBean();
        // With isForward true, the forward post and its user must both be non-null, or this line
        // throws.
        String type = isForward ? bean.getForwardPost().getUser().getType() : bean.getUser().getType();
        String id = isForward ? bean.getForwardPost().getUser().getId() : bean.getUser().getId();
        if ("appraiser".equals(type)) {
            ARouter.getInstance().build("/visitor/professor")
                    .withString("professorId", id)
                    .navigation(mContext);
        } else {
            ARouter.getInstance()
                    .build("/visitor/userCenter")
                    .withString("user_id", id).navigation(mContext);

        }
    }


    /**
     * Wraps each photo URL in an ImageCardFile with media type 1; with no photos the grid is
     * hidden but still receives the empty list, which resets a recycled holder.
     */
    private void convertImageItem(CommunityPhotoViewHolder helper, CommunityBean item) {
        List<ImageCardFile> cardFileArrayList = new ArrayList<>();
        if (item.getPhotos() != null && item.getPhotos().size() > 0) {
            for (String url : item.getPhotos()) {
                ImageCardFile cardFile = new ImageCardFile();
                cardFile.setMediaType(1);
                cardFile.setPath(url);
                cardFileArrayList.add(cardFile);
            }

        }
        helper.mMultiImageView.setVisibility(cardFileArrayList.size() > 0 ? View.VISIBLE : View.GONE);
        // Plain posts pass false and forwarded posts pass true as the second argument; the meaning
        // of the flag is defined in the image view class.
        helper.mMultiImageView.setList(cardFileArrayList, false);
        helper.mMultiImageView.setOnItemClickListener((itemView, view, position) -> {
            if (itemView.getPaths() != null) {
                ARouter.getInstance()
                        .build("/visitor/imagePreview")
                        .withStringArrayList("images", (ArrayList<String>) item.getPhotos())
                        .withInt("image_index", position)
                        .navigation(mContext);
            }
        });
    }

    /**
     * Uses the video URL as given, while the forward video builds its URL from a key through
     * Contain.getImageUrl.
     */
    private void convertVideoItem(CommunityVideoViewHolder helper, CommunityBean item) {
        // The cover loads only when a video URL is present, so a recycled holder can keep an older
        // cover when there is none.
        if (!TextUtils.isEmpty(item.getVideo())) {
            ImageLoaderManager.loadImage(mContext, item.getVideo() + "?vframe/jpg/offset/2", helper.mMultiImageView);
        }
        // The play tap opens the player even when the URL is empty; the player receives the URL
        // and the post title.
        helper.getView(R.id.community_item_play_img).setOnClickListener(v -> {
            ARouter.getInstance()
                    .build("/visitor/videoPlay")
                    .withString("DATA", item.getVideo())
                    .withString("video_title", item.getTitle())
                    .navigation(mContext);
        });
    }

    /**
     * Shows no more than three forwarded photos: with five URLs the loop adds the first three and
     * then stops at the break.
     */
    private void convertForwardImageItem(CommunityPhotoViewHolder helper, CommunityBean.ForwardPostBean item) {
        List<ImageCardFile> cardFileArrayList = new ArrayList<>();
        if (item.getPhotos() != null && item.getPhotos().size() > 0) {
            for (String url : item.getPhotos()) {
                if (cardFileArrayList.size() < 3) {
                    ImageCardFile cardFile = new ImageCardFile();
                    cardFile.setMediaType(1);
                    cardFile.setPath(url);
                    cardFileArrayList.add(cardFile);
                } else {
                    break;
                }
            }

        }
        helper.forwardImageView.setVisibility(cardFileArrayList.size() > 0 ? View.VISIBLE : View.GONE);
        // The preview below still sends the full photo list, so a tap on one of the three
        // thumbnails opens a preview that can page through all of them.
        helper.forwardImageView.setList(cardFileArrayList, true);
        helper.forwardImageView.setOnItemClickListener((itemView, view, position) -> {
            if (itemView.getPaths() != null) {
                ARouter.getInstance()
                        .build("/visitor/imagePreview")
                        .withStringArrayList("images", (ArrayList<String>) item.getPhotos())
                        .withInt("image_index", position)
                        .navigation(mContext);
            }
        });
    }

    /**
     * The forward post carries a video key rather than a URL, so both the cover and the player URL
     * go through Contain.getImageUrl.
     */
    private void convertForwardVideoItem(CommunityPhotoViewHolder helper, CommunityBean.ForwardPostBean item) {
        if (!TextUtils.isEmpty(item.getVideoKey())) {
            ImageLoaderManager.loadImage(mContext, Contain.getImageUrl(mContext, item.getVideoKey()) + "?vframe/jpg/offset/2", helper.forwardVideoView);
        }
        helper.forwardVideoPlay.setOnClickListener(v -> {
            ARouter.getInstance()
                    .build("/visitor/videoPlay")
                    .withString("DATA", Contain.getImageUrl(mContext, item.getVideoKey()))
                    .withString("video_title", "")
                    .navigation(mContext);
        });
    }

    /**
     * Asks the server to drop the follow with the given follow id; if that succeeds, every
     * matching user in the loaded list is marked as not followed.
     */
    public void cancelStar(String attetionid, TopicItemBean topicItemBean, boolean isForwardPost, TopicListsData.RecommendArrBean arrBean) {
        CommunityBean item = topicItemBean.getCommunityItemBean();
        // A fresh UserCenterAPI is built on each call from the same host as the adapter's api
        // field.
        UserCenterAPI userCenterAPI = RetrofitClient.getApi(Contain.HTTPCONFIG.HOST).create(UserCenterAPI.class);
        HttpController.getInstance().getService().setRequsetApi(userCenterAPI.toCancelAttention(attetionid)).call(new HttpResponseBodyCall<ResponseData<String>>() {
            @Override
            public void onSuccessBody(ResponseData<String> data) {
                // Any code other than 200 shows the server's message and leaves the local data as
                // it was.
                if (data.getCode() != 200) {
                    ToastUtils.showShort(data.getMessage());
                    return;
                }
                // The target user comes from the forward author, the recommended user, or, when
                // neither applies, the post author; the same person may appear in many rows, so
                // they are matched by id.
                String userid;
                if (isForwardPost) {
                    userid = item.getForwardPost().getUser().getId();
                } else if (arrBean == null) {
                    userid = item.getUser().getId();
                } else {
                    userid = arrBean.getUser().getId();
                }
                // Walks every item so all copies of this user's follow state change at once:
                // recommendations, post authors, and the authors of forwarded posts.
                for (TopicItemBean bean : getData()) {
                    if (bean.getItemType() == COMMUNITY_ITEM_ATTENTION_TYPE) {
                        List<TopicListsData.RecommendArrBean> recommendArr = bean.getRecommendArr();
                        if (recommendArr != null && recommendArr.size() > 0) {
                            for (TopicListsData.RecommendArrBean arrBean : recommendArr) {
                                if (arrBean.getUser().getId().equals(userid)) {
                                    arrBean.setAttention("");
                                    arrBean.setIsAttention(false);
                                    // Lowers the fan count but never below zero: 4 becomes 3,
                                    // while 0 stays 0.
                                    arrBean.setFanNum(arrBean.getFanNum() - 1 < 0 ? 0 : arrBean.getFanNum() - 1);
                                }
                            }
                        }
                        continue;
                    }
                    // Topic items have no follow state and fall through every branch untouched.
                    if (bean.getItemType() == COMMUNITY_ITEM_IMAGE_TYPE || bean.getItemType() == COMMUNITY_ITEM_VIDEO_TYPE) {
                        CommunityBean itemBean = bean.getCommunityItemBean();
                        CommunityBean.UserBean user = itemBean.getUser();
                        if (user != null && user.getId().equals(userid)) {
                            itemBean.setAttention("");
                            itemBean.setIsAttention(false);
                        }
                        continue;
                    }

                    // Repost rows may show the same user twice, as the reposter and as the
                    // original author, so both are checked.
                    if (bean.getItemType() == COMMUNITY_ITEM_FORWARD_IMAGE_TYPE || bean.getItemType() == COMMUNITY_ITEM_FORWARD_VIDEO_TYPE) {
                        CommunityBean itemBean = bean.getCommunityItemBean();
                        CommunityBean.UserBean user = itemBean.getUser();
                        CommunityBean.ForwardPostBean forwardPost = itemBean.getForwardPost();
                        if (user != null && user.getId().equals(userid)) {
                            itemBean.setAttention("");
                            itemBean.setIsAttention(false);
                        }
                        if (forwardPost != null && forwardPost.getUser() != null && forwardPost.getUser().getId().equals(userid)) {
                            forwardPost.setAttention("");
                            forwardPost.setIsAttention(false);
                        }
                    }

                }
                // A full redraw because any number of rows may have changed.
                notifyDataSetChanged();
            }

            // A network failure leaves every bean and row unchanged.
            @Override
            public void onFailed(HttpException e) {

            }
        });
    }

    /**
     * Asks the server to add a follow from the logged-in user to userId; on success, every
     * matching user in the list is marked as followed and gets the new follow id.
     */
    public void toStar(String userId, TopicItemBean topicItemBean, boolean isForwardPost, TopicListsData.RecommendArrBean arrBean) {
        CommunityBean item = topicItemBean.getCommunityItemBean();

        UserCenterAPI userCenterAPI = RetrofitClient.getApi(Contain.HTTPCONFIG.HOST).create(UserCenterAPI.class);
        // The caller must make sure someone is logged in: getUser() is read here with no null
        // check, and every click path checks isLogin before calling.
        APPUser user = LoginManager.getInstance().getUser();
        HttpController.getInstance().getService().setRequsetApi(userCenterAPI.toAttention(user.getId(), userId)).call(new HttpResponseBodyCall<ResponseData<AttentionBean>>() {
            @Override
            public void onSuccessBody(ResponseData<AttentionBean> data) {
                if (data.getCode() != 200) {
                    ToastUtils.showShort(data.getMessage());
                    return;
                }
                String userid;
                if (isForwardPost) {
                    userid = item.getForwardPost().getUser().getId();
                } else if (arrBean == null) {
                    userid = item.getUser().getId();
                } else {
                    userid = arrBean.getUser().getId();
                }
                for (TopicItemBean bean : getData()) {
                    if (bean.getItemType() == COMMUNITY_ITEM_ATTENTION_TYPE) {
                        List<TopicListsData.RecommendArrBean> recommendArr = bean.getRecommendArr();
                        if (recommendArr != null && recommendArr.size() > 0) {
                            for (TopicListsData.RecommendArrBean arrBean : recommendArr) {
                                if (arrBean.getUser().getId().equals(userid)) {
                                    // The follow id returned by the server is stored on every
                                    // matching user, so a later cancelStar can send it back.
                                    arrBean.setAttention(data.getData().getId());
                                    arrBean.setIsAttention(true);
                                    // Adds one fan, and the check falls back to 0 only if the int
                                    // overflows: 3 becomes 4, while Integer.MAX_VALUE gives 0.
                                    arrBean.setFanNum(arrBean.getFanNum() + 1 >= 0 ? arrBean.getFanNum() + 1 : 0);
                                }
                            }
                        }
                        continue;
                    }
                    if (bean.getItemType() == COMMUNITY_ITEM_IMAGE_TYPE || bean.getItemType() == COMMUNITY_ITEM_VIDEO_TYPE) {
                        CommunityBean itemBean = bean.getCommunityItemBean();
                        CommunityBean.UserBean user = itemBean.getUser();
                        if (user != null && user.getId().equals(userid)) {
                            itemBean.setAttention(data.getData().getId());
                            itemBean.setIsAttention(true);
                        }
                        continue;
                    }
                    if (bean.getItemType() == COMMUNITY_ITEM_FORWARD_IMAGE_TYPE || bean.getItemType() == COMMUNITY_ITEM_FORWARD_VIDEO_TYPE) {
                        CommunityBean itemBean = bean.getCommunityItemBean();
                        CommunityBean.UserBean user = itemBean.getUser();
                        CommunityBean.ForwardPostBean forwardPost = itemBean.getForwardPost();
                        if (user != null && user.getId().equals(userid)) {
                            itemBean.setAttention(data.getData().getId());
                            itemBean.setIsAttention(true);
                        }
                        if (forwardPost != null && forwardPost.getUser() != null && forwardPost.getUser().getId().equals(userid)) {
                            forwardPost.setAttention(data.getData().getId());
                            forwardPost.setIsAttention(true);
                        }
                    }

                }
                // All rows redraw, so follow buttons for this user across the feed reflect the new
                // state.
                notifyDataSetChanged();
            }

            @Override
            public void onFailed(HttpException e) {

            }
        });
    }

    /**
     * Sends the post's id to the like endpoint; on success the local liked flag is flipped and the
     * count adjusted.
     */
    public void like(CommunityBean item, int mPostion) {
        HttpController.getInstance().getService().setRequsetApi(api.like(item.getId())).call(new HttpResponseBodyCall<Object>() {
            @Override
            public void onSuccessBody(Object body) {
                // The direction comes from the local flag and not from the response: liked false
                // with 5 likes becomes true with 6, and liked true with 6 becomes false with 5.
                int num = item.getLikeCount();
                if (item.isLiked()) {
                    item.setLiked(false);
                    item.setLikeCount(num - 1);
                } else {
                    item.setLiked(true);
                    item.setLikeCount(num + 1);
                }
                // Only the row captured at bind time is redrawn, which sets the checkable view
                // from the updated bean.
                notifyItemChanged(mPostion);
            }

            @Override
            public void onFailed(HttpException e) {
                super.onFailed(e);
                // Redrawing the row on failure resets the checkable view, already toggled by the
                // tap, to the bean's unchanged liked state.
                notifyItemChanged(mPostion);
            }
        });
    }
}
