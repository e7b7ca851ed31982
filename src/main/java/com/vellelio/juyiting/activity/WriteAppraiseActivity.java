/*
 * Collects a review for one order: a star rating, free text, optional pictures, a three-level
 * choice each for service attitude and shipping speed, and an anonymity flag. initView reads the
 * order id, image url and name from the launching Intent and builds one goods card inside goodsLl.
 * Listeners on that card and on the check box write into fields that toSubmit reads later.
 * Submitting checks the choices, then uploadPic either uploads the selected files first or sends
 * the request straight away through CommentPresent. CommentPresent reports back through
 * requestGoodsCommentSuccess or requestGoodsCommentFail.
 */
package com.vellelio.juyiting.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.jalraZo.mvpbasemodule.activity.BaseActivity;
import com.vellelio.juyiting.APP;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.mvp.goodsComment.CommentPresent;
import com.vellelio.juyiting.mvp.goodsComment.CommentView;
import com.vellelio.juyiting.utils.ImageLoaderManager;
import com.vellelio.juyiting.utils.UploadQiNiuUtils;
import com.vellelio.juyiting.widget.PicSelectRecycleView;
import com.vellelio.juyiting.widget.RatingBar;
import com.vellelio.juyiting.widget.YFToolbar;

import java.util.List;

/**
 * Opened by ARouter at this path; the caller supplies the orderId, url and name extras, which
 * initView reads straight from the Intent.
 */
@Route(path = "/root/my_order_publish_comment", extras = 0x320)
public class WriteAppraiseActivity extends BaseActivity implements CommentView, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.iv_serve_bad)
    ImageView ivServeBad;
    @BindView(R.id.iv_serve_nor)
    ImageView ivServeNor;
    @BindView(R.id.iv_serve_good)
    ImageView ivServeGood;
    @BindView(R.id.iv_speed_bad)
    ImageView ivSpeedBad;
    @BindView(R.id.iv_speed_nor)
    ImageView ivSpeedNor;
    @BindView(R.id.iv_speed_good)
    ImageView ivSpeedGood;
    @BindView(R.id.cb_hind_name)
    CheckBox cbHindName;
    @BindView(R.id.tv_chat)
    LinearLayout tvChat;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.goods_ll)
    LinearLayout goodsLl;
    @BindView(R.id.toolbar)
    YFToolbar mToolbar;

    /**
     * These two live in the inflated goods card, not in the activity layout, so initView looks
     * them up and they stay null until it runs.
     */
    private EditText contentEt;
    private PicSelectRecycleView recycleView;


    private CommentPresent commentPresent;
    private String orderId;
    private String content;
    private boolean isHideName;
    /**
     * attitude and speed hold -1 for "not chosen" and become 1, 2 or 3 in onViewClicked; star
     * starts at 5 and is then overwritten by the rating bar listener.
     */
    private int star=5,attitude = -1,speed = -1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_write_appraise);
        // Binding must come before initView, which uses mToolbar, goodsLl and cbHindName.
        ButterKnife.bind(this);
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        initView();
        // Only used from uploadPic, which runs on a later click, so creating it after initView is
        // enough.
        commentPresent = new CommentPresent(this);
    }


    /**
     * 初始化视图
     */
    private void initView() {
        mToolbar.setTitleText("发布评价");
        mToolbar.setBottomLineVis(true);
        // getStringExtra yields null when the extra is absent, and orderId is sent in the request
        // as it is.
        orderId =  getIntent().getStringExtra("orderId");
        String headImgUrl = getIntent().getStringExtra("url");
        String name = getIntent().getStringExtra("name");
        // Clears whatever the layout placed in goodsLl so it ends up holding only the card built
        // here.
        goodsLl.removeAllViews();
        View goodsView = View.inflate(this, R.layout.item_goods_appraise, null);
        RatingBar ratingBar = goodsView.findViewById(R.id.rating_star_goods);
        ImageView iconImg = goodsView.findViewById(R.id.iv_goods_image);
        TextView goodstvName = goodsView.findViewById(R.id.tv_goods_name);
        contentEt = goodsView.findViewById(R.id.content_et);
        recycleView = goodsView.findViewById(R.id.recycle_view);
        ImageLoaderManager.loadImage(Contain.getImageUrl(APP.getContext(), headImgUrl),iconImg);
        // Picture item clicks are routed to this activity's onItemClick.
        recycleView.setOnItemClickListener(this, this);
        ratingBar.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float rating) {
                // The cast drops the fraction, so a rating of 4.5 is stored as 4.
                star = (int) rating;
                System.out.println("composite" +  star);
            }
        });
        goodstvName.setText(name);
        goodsLl.addView(goodsView);
        cbHindName.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Tracks the check box and is sent as the anonymity flag of the request.
                isHideName = isChecked;
            }
        });
    }


    /**
     * Each icon refreshes its row's images and records 1, 2 or 3 (bad, normal, good) in attitude
     * or speed; the submit button starts validation instead.
     */
    @OnClick({R.id.iv_serve_bad, R.id.iv_serve_nor, R.id.iv_serve_good, R.id.iv_speed_bad, R.id.iv_speed_nor, R.id.iv_speed_good, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_serve_bad:
                setServeUI(ivServeBad);
                attitude = 1;
                break;
            case R.id.iv_serve_nor:
                setServeUI(ivServeNor);
                attitude = 2;
                break;
            case R.id.iv_serve_good:
                setServeUI(ivServeGood);
                attitude = 3;
                break;
            case R.id.iv_speed_bad:
                setSpeedUI(ivSpeedBad);
                speed = 1;
                break;
            case R.id.iv_speed_nor:
                setSpeedUI(ivSpeedNor);
                speed = 2;
                break;
            case R.id.iv_speed_good:
                setSpeedUI(ivSpeedGood);
                speed = 3;
                break;
            case R.id.tv_submit:
                toSubmit();
                break;
        }
    }

    /**
     * 提交评论
     */
    private void toSubmit() {
        // Stored in a field so the upload callback in uploadPic sends this same trimmed text;
        // empty text is not rejected.
        content = contentEt.getText().toString().trim();
        if (star == -1) {
            ToastUtils.showShort("请为藏品评分");
            return;
        }
        // Stops at the first choice still at -1 and names it in a toast; attitude is checked
        // before speed, so with neither chosen only the attitude message appears.
        if (attitude == -1) {
            ToastUtils.showShort("请选择服务态度");
            return;
        }
        if (speed == -1) {
            ToastUtils.showShort("请选择发货速度");
            return;
        }
        // Reached only when attitude and speed both hold a value from 1 to 3.
        uploadPic();
    }


    //发布评价
    private void uploadPic() {
        // Null or empty means no pictures were picked.
        List files = recycleView.getFile();
        if (files != null&&files.size()>0) {
            showLoding("评价发布中", false);
            // The loading indicator appears only on this path; the callback's list becomes the
            // picture argument, and attitude and speed go as strings, so 3 is sent as "3".
            UploadQiNiuUtils.UploadFile(files, recycleView.getMediaType(), list -> commentPresent.requestGoodsComment(orderId, content, list, ""+attitude, ""+speed, star, isHideName));
        }else {
            // Without pictures the request is sent at once with a null picture list.
            commentPresent.requestGoodsComment(orderId, content, null, ""+attitude,""+speed,star, isHideName);
        }
    }

    /**
     * 设置服务态度UI
     */
    private void setServeUI(ImageView selectView) {
        // All three icons are reset to their unselected images, then only the clicked one gets its
        // selected image, leaving one highlighted icon in the row.
        ivServeBad.setImageResource(R.mipmap.bad_normal);
        ivServeNor.setImageResource(R.mipmap.soso_normal);
        ivServeGood.setImageResource(R.mipmap.best_normal);
        if (selectView == ivServeBad) {
            ivServeBad.setImageResource(R.mipmap.bad_select);
        } else if (selectView == ivServeNor) {
            ivServeNor.setImageResource(R.mipmap.soso_select);
        } else if (selectView == ivServeGood) {
            ivServeGood.setImageResource(R.mipmap.best_select);
        }
    }


    /**
     * 设置发货速度UI
     */
    private void setSpeedUI(ImageView selectView) {
        // Same reset-then-highlight pattern as setServeUI, applied to the speed row.
        ivSpeedBad.setImageResource(R.mipmap.bad_normal);
        ivSpeedNor.setImageResource(R.mipmap.soso_normal);
        ivSpeedGood.setImageResource(R.mipmap.best_normal);
        if (selectView == ivSpeedBad) {
            ivSpeedBad.setImageResource(R.mipmap.bad_select);
        } else if (selectView == ivSpeedNor) {
            ivSpeedNor.setImageResource(R.mipmap.soso_select);
        } else if (selectView == ivSpeedGood) {
            ivSpeedGood.setImageResource(R.mipmap.best_select);
        }
    }

    @Override
    public void requestGoodsCommentSuccess(String content) {
        ToastUtils.showShort("评价发布成功！");
        // CLEAR_TOP with SINGLE_TOP reuses a MyOrderActivity already in the task, delivering index
        // 6 through onNewIntent, and finishes the activities above it, this one included.
        startActivity(new Intent(this, MyOrderActivity.class)
                .putExtra("index",6)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
    }

    @Override
    public void requestGoodsCommentFail(String msg) {
        // The fields keep their values, so the user can submit again.
        ToastUtils.showShort(msg);
    }

    /**
     * Required by OnItemClickListener; picture clicks are accepted here but do nothing.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }
}
