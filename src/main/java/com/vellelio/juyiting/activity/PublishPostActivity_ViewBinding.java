/*
 * Binds the views of PublishPostActivity's compose screen: the text field, the image list, the
 * forwarded-post block, the topic row, the attached-goods row, the toolbar and the publish button.
 * Four of them take clicks, removing the topic, choosing a topic, removing the goods and
 * publishing, and all four go to the same onViewClicked. Each clickable view is kept in a field
 * here so unbind can detach its listener after nulling the activity's fields.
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

import com.vellelio.juyiting.R;
import com.vellelio.juyiting.widget.MoneyTextView;
import com.vellelio.juyiting.widget.TopicTextView;
import com.vellelio.juyiting.widget.YFToolbar;

/**
 * Binds 17 view fields of PublishPostActivity and sends clicks on 4 views to onViewClicked.
 * Written in the form ButterKnife 8.8.1 generates; ButterKnife.bind finds it by the class name.
 */
public class PublishPostActivity_ViewBinding implements Unbinder {
    private PublishPostActivity target;

    /**
     * Reference kept only to remove this view's click listener in unbind; the next three fields
     * serve the same purpose.
     */
    private View ivTopicDeleteView;

    private View tvPublishView;

    private View tvSelectTopicView;

    private View ivGoodsDeleteView;

    @UiThread
    public PublishPostActivity_ViewBinding(PublishPostActivity target) {
        // Uses the decor view as root, so lookups reach every view in the window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PublishPostActivity_ViewBinding(final PublishPostActivity target, View source) {
        // Stored first, because the listeners created below call into this target.
        this.target = target;

        // Reused for each clickable view; its value is copied to the matching field before the
        // next lookup replaces it.
        View view;
        // Text field and image list: bound as fields only, with no click handling.
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
        target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
        // Looked up untyped so one view serves both the field and the listener; castView then
        // checks that it is an ImageView.
        view = Utils.findRequiredView(source, R.id.iv_topic_delete, "field 'ivTopicDelete' and method 'onViewClicked'");
        target.ivTopicDelete = Utils.castView(view, R.id.iv_topic_delete, "field 'ivTopicDelete'", ImageView.class);
        ivTopicDeleteView = view;
        // The debounce drops a second click that comes before the first one's reset, so a quick
        // double tap runs the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All four listeners call the same method; it has to tell which view was tapped
                // from the view it is given.
                target.onViewClicked(p0);
            }
        });
        // Forwarded-post views: the quoted text, its images and the block that holds them.
        target.tvForwardContent = Utils.findRequiredViewAsType(source, R.id.tv_forward_content, "field 'tvForwardContent'", TopicTextView.class);
        target.forwardRecyclerview = Utils.findRequiredViewAsType(source, R.id.forward_recyclerview, "field 'forwardRecyclerview'", RecyclerView.class);
        target.llForward = Utils.findRequiredViewAsType(source, R.id.ll_forward, "field 'llForward'", LinearLayout.class);
        // Topic chooser: a TextView field and also a click target.
        view = Utils.findRequiredView(source, R.id.tv_select_topic, "field 'tvSelectTopic' and method 'onViewClicked'");
        target.tvSelectTopic = Utils.castView(view, R.id.tv_select_topic, "field 'tvSelectTopic'", TextView.class);
        tvSelectTopicView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Topic row and goods row contents are bound as typed fields; a type mismatch in the
        // layout throws here.
        target.rlTopic = Utils.findRequiredViewAsType(source, R.id.rl_topic, "field 'rlTopic'", RelativeLayout.class);
        target.ivGoodsImage = Utils.findRequiredViewAsType(source, R.id.iv_goods_image, "field 'ivGoodsImage'", ImageView.class);
        target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
        // tv_goods_money must be a MoneyTextView and not a plain TextView.
        target.tvGoodsMoney = Utils.findRequiredViewAsType(source, R.id.tv_goods_money, "field 'tvGoodsMoney'", MoneyTextView.class);
        // Remove-goods button, wired to the shared handler like the other three.
        view = Utils.findRequiredView(source, R.id.iv_goods_delete, "field 'ivGoodsDelete' and method 'onViewClicked'");
        target.ivGoodsDelete = Utils.castView(view, R.id.iv_goods_delete, "field 'ivGoodsDelete'", ImageView.class);
        ivGoodsDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rlGoods = Utils.findRequiredViewAsType(source, R.id.rl_goods, "field 'rlGoods'", RelativeLayout.class);
        // Publish button; because of the debounce, a double tap sends one click to the handler.
        view = Utils.findRequiredView(source, R.id.tv_publish, "field 'tvPublish' and method 'onViewClicked'");
        target.tvPublish = Utils.castView(view, R.id.tv_publish, "field 'tvPublish'", TextView.class);
        tvPublishView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Bound as a plain View, so only its presence is checked, not its type.
        target.root = Utils.findRequiredView(source, R.id.root, "field 'root'");
        target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", YFToolbar.class);
        // Last lookup; any failure above would already have thrown, leaving the binding
        // incomplete.
        target.tvTopic = Utils.findRequiredViewAsType(source, R.id.tv_topic, "field 'tvTopic'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PublishPostActivity target = this.target;
        // A second unbind finds the target cleared and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All 17 view fields are nulled before the listeners are removed.
        target.etContent = null;
        target.recycleView = null;
        target.ivTopicDelete = null;
        target.tvForwardContent = null;
        target.forwardRecyclerview = null;
        target.llForward = null;
        target.tvSelectTopic = null;
        target.rlTopic = null;
        target.ivGoodsImage = null;
        target.tvGoodsName = null;
        target.tvGoodsMoney = null;
        target.ivGoodsDelete = null;
        target.rlGoods = null;
        target.tvPublish = null;
        target.root = null;
        target.topbar = null;
        target.tvTopic = null;

        // Each listener holds the activity, so setting it to null stops the views from keeping the
        // activity reachable.
        ivTopicDeleteView.setOnClickListener(null);
        ivTopicDeleteView = null;
        tvPublishView.setOnClickListener(null);
        tvPublishView = null;
        tvSelectTopicView.setOnClickListener(null);
        tvSelectTopicView = null;
        ivGoodsDeleteView.setOnClickListener(null);
        ivGoodsDeleteView = null;
    }
}
