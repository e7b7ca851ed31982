/*
 * Shows two tabbed comment lists: one loaded with "me" and one with "other". onCreateView binds
 * the views and, in initView, creates both adapters. onCreate then asks the presenter for both
 * lists once super.onCreate has returned. Each success callback replaces one adapter's rows, so
 * those adapters must exist before the presenter answers. Each failure callback shows the message
 * as a toast. Tapping a tab header calls setTabUI, which switches the visible list and the header
 * styling.
 */
package com.vellelio.juyiting.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.adapter.KampoOrderCommentAdapter;
import com.vellelio.juyiting.base.BaseMVPActivity;
import com.vellelio.juyiting.bean.CommentKampoBean;
import com.vellelio.juyiting.mvp.kampoComment.KampoCommentPresenter;
import com.vellelio.juyiting.mvp.kampoComment.KampoCommentView;
import com.vellelio.juyiting.utils.T;
import com.vellelio.juyiting.widget.YFToolbar;

import java.util.List;

/**
 * 评论
 */
@Route(path = "/root/kampo_comment_list")
public class KampoCommentListActivity extends BaseMVPActivity<KampoCommentPresenter> implements KampoCommentView {

    /**
     * Views filled by ButterKnife.bind in onCreateView. They are null before that call.
     */
    @BindView(R.id.topbar)
    YFToolbar topbar;
    @BindView(R.id.tv_my)
    TextView tvMy;
    @BindView(R.id.view_my)
    View viewMy;
    @BindView(R.id.rl_my)
    RelativeLayout rlMy;
    @BindView(R.id.tv_other)
    TextView tvOther;
    @BindView(R.id.view_other)
    View viewOther;
    @BindView(R.id.rl_other)
    RelativeLayout rlOther;
    @BindView(R.id.rv_my)
    RecyclerView rvMy;
    @BindView(R.id.rv_other)
    RecyclerView rvOther;

    /**
     * One adapter per tab, so switching tabs never reloads data; it only toggles visibility.
     */
    private KampoOrderCommentAdapter myAdapter;
    private KampoOrderCommentAdapter otherAdapter;

    /**
     * Replaces the whole "my" list. An empty list shows layout_empty.
     */
    @Override
    public void getMyCommentSuccess(List<CommentKampoBean> protocolList) {
        myAdapter.setNewData(protocolList);
    }

    @Override
    public void getOtherCommentSuccess(List<CommentKampoBean> protocolList) {
        otherAdapter.setNewData(protocolList);
    }

    /**
     * Both failure paths only show the presenter's message. The list keeps its previous rows.
     */
    @Override
    public void getMyCommentFailed(String msg) {
        T.showShort(this, msg);
    }

    @Override
    public void getOtherCommentFailed(String msg) {
        T.showShort(this, msg);
    }

    /**
     * Builds the presenter directly around this view, without Dagger.
     */
    @Override
    public KampoCommentPresenter initDaggerPresenter() {
        return new KampoCommentPresenter(this);
    }

    @Override
    public void onCreateView(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_kampo_comment_list);
        ButterKnife.bind(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        initView();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Two separate requests, each with its own success and failure callback. They can finish
        // in either order without affecting each other.
        getPresenter().getMyCommentData("me");
        getPresenter().getOtherCommentData("other");
    }

    private void initView() {
        // Starts on the "my" tab. This only touches views bound earlier, not the adapters built
        // below.
        setTabUI(0);
        topbar.setTitleText("评论");
        myAdapter = new KampoOrderCommentAdapter(null);
        myAdapter.bindToRecyclerView(rvMy);
        myAdapter.setEmptyView(R.layout.layout_empty);

        otherAdapter = new KampoOrderCommentAdapter(null);
        otherAdapter.bindToRecyclerView(rvOther);
        otherAdapter.setEmptyView(R.layout.layout_empty);
    }

    /**
     * The "my" tab listens on its whole RelativeLayout row, but the "other" tab only listens on
     * its TextView.
     */
    @OnClick({R.id.rl_my, R.id.tv_other})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_my:
                setTabUI(0);
                break;
            case R.id.tv_other:
                setTabUI(1);
                break;
            default:
                break;
        }
    }

    /**
     * Index 0 selects "my" and any other value selects "other". Indicators switch to INVISIBLE so
     * the header keeps its layout, while the hidden list goes GONE and takes no space.
     */
    private void setTabUI(int index) {
        if (index == 0) {
            tvMy.setTextColor(getResources().getColor(R.color.text_333333));
            viewMy.setVisibility(View.VISIBLE);
            tvOther.setTextColor(getResources().getColor(R.color.text_666666));
            viewOther.setVisibility(View.INVISIBLE);
            rvMy.setVisibility(View.VISIBLE);
            rvOther.setVisibility(View.GONE);
        } else {
            tvMy.setTextColor(getResources().getColor(R.color.text_666666));
            viewMy.setVisibility(View.INVISIBLE);
            tvOther.setTextColor(getResources().getColor(R.color.text_333333));
            viewOther.setVisibility(View.VISIBLE);
            rvMy.setVisibility(View.GONE);
            rvOther.setVisibility(View.VISIBLE);
        }
    }
}
