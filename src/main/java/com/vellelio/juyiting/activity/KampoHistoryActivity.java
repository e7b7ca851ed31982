/*
 * Shows one user's appraisal history as a paged list under a header holding the avatar, name,
 * title and a follow button. onCreateView binds the views, injects userId, builds the list and
 * header, and asks the presenter for page 1. The presenter answers through the view callbacks,
 * which fill or extend the adapter and set the follow button. pageIndex is shared by initData, the
 * load-more listener and the failure callback, and it always holds the next page to ask for. The
 * header views exist only after initRecycle, so initListener has to run after it.
 */
package com.vellelio.juyiting.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.squareup.picasso.Picasso;
import com.vellelio.juyiting.LoginManager;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.adapter.HistoryAdapter;
import com.vellelio.juyiting.base.BaseMVPActivity;
import com.vellelio.juyiting.bean.BeanVO.HistoryRecordBean;
import com.vellelio.juyiting.bean.BeanVO.KampoRecordVO;
import com.vellelio.juyiting.bean.user.AttentionBean;
import com.vellelio.juyiting.mvp.kampoHistory.DaggerKampoHistoryCompnent;
import com.vellelio.juyiting.mvp.kampoHistory.KampoHistoryContract;
import com.vellelio.juyiting.mvp.kampoHistory.KampoHistoryModule;
import com.vellelio.juyiting.mvp.kampoHistory.KampoHistoryPresenter;
import com.vellelio.juyiting.utils.T;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * ARouter opens this screen by this path; the caller supplies the "userId" extra.
 */
@Route(path = "/visitor/kampoHistory")
public class KampoHistoryActivity extends BaseMVPActivity<KampoHistoryPresenter> implements KampoHistoryContract.IKampoHistoryView {

    @BindView(R.id.history_recycle)
    RecyclerView recyclerView;
    private HistoryAdapter historyAdapter;
    /**
     * Next page number to request. initData sends 1 and leaves 2, the first load-more sends 2 and
     * leaves 3, and so on.
     */
    private int pageIndex;
    /**
     * Id of the user whose history is shown, set by ARouter.inject; it is also the target of
     * follow requests.
     */
    @Autowired(name = "userId")
    String userId;
    /**
     * These header fields are set in getHearderView instead of by ButterKnife, because the views
     * live in the adapter header and not in the content layout; they stay null until initRecycle
     * runs.
     */
    ImageView backButton;
    ImageView avatarView;
    TextView nameView;
    TextView tittleView;
    TextView categoryView;
    RadioButton starButton;
    View v_line;
    TextView mTitleHistory;

    /**
     * Passed to handleStar on each follow click; set from the history response and replaced when a
     * follow succeeds.
     */
    private String mAttentionId; // 关注id的临时保存
    /**
     * When true, the follow button is hidden.
     */
    private boolean isSelf = true;//默认是自己

    private View hearderView;

    private SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Filled by the Dagger component inside initDaggerPresenter.
     */
    @Inject
    public KampoHistoryPresenter mPresenter;

    @NonNull
    @Override
    public KampoHistoryPresenter initDaggerPresenter() {
        // The component builds the module with this activity as the view and injects mPresenter
        // before it is returned; without this call the method would return null.
        DaggerKampoHistoryCompnent.builder().kampoHistoryModule(new KampoHistoryModule(this)).build().injects(this);
        return mPresenter;
    }

    @Override
    public void onCreateView(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_kampo_history);
        // Must follow setContentView so that history_recycle can be found.
        ButterKnife.bind(this);
        // Must run before initData, or the first request would be sent with a null userId.
        ARouter.getInstance().inject(this);
        showLoding("数据加载中，请稍后",false);
        QMUIStatusBarHelper.translucent(this);                           // 沉浸式状态栏
        QMUIStatusBarHelper.setStatusBarLightMode(this);                // 状态文字颜色改为深色
        // Creates the adapter and header views, which both the request callbacks and initListener
        // depend on.
        initRecycle();
        initData();
        initListener();
        // Looked up after the first request is sent, which is why onRefreshEnd checks it for null.
        mSwipeRefreshLayout = findViewById(R.id.histroy_fresh_layout);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.home_card_color);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull-to-refresh reattaches the same header listeners and reloads from page 1;
                // the first page then replaces the list through setNewData.
                initListener();
                initData();
            }
        });
        //当不够一页的时候，不开启该功能，如果够一页就就开启该功能
        historyAdapter.disableLoadMoreIfNotFullPage();
        historyAdapter.setOnLoadMoreListener(() -> {
            // Sends the current pageIndex and then increments it. For example, after the first
            // page pageIndex is 2, so this asks for page 2 and leaves 3.
            mPresenter.getRecordsData(userId, pageIndex++);
        }, recyclerView);
    }

    private void initListener() {
        backButton.setOnClickListener((v) -> {
            finish();
        });

        starButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a login, no follow request is sent.
                if (!LoginManager.getInstance().isLogin()) {  // 判断未登录，跳转登录界面
                    LoginManager.getInstance().toLogin(getContext());
                    return;
                }
                //登录了才能走到这一步
                String userId = LoginManager.getInstance().getUser().getId(); //当前登录用户的id
                // The local userId shadows the field, so the viewed user is reached through
                // KampoHistoryActivity.this.userId. The arguments are the viewer, the viewed user,
                // and the saved attention id.
                mPresenter.handleStar(userId, KampoHistoryActivity.this.userId, mAttentionId);
            }
        });
    }

    private void initData() {
        // Resetting to 1 makes a refresh start over instead of continuing from the last loaded
        // page.
        pageIndex = 1;
        mPresenter.getRecordsData(userId, pageIndex++);
    }

    public void initRecycle() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setNestedScrollingEnabled(false);    // 禁用 RecycleView 嵌套滚动
        // Starts with no data; rows arrive through setNewData.
        historyAdapter = new HistoryAdapter(null);
        historyAdapter.bindToRecyclerView(recyclerView);
        historyAdapter.setOnItemClickListener(this);
        //一开始不开启
        historyAdapter.setEnableLoadMore(false);
        // The header is added once here, and getHearderView sets the header view fields as a side
        // effect.
        historyAdapter.addHeaderView(getHearderView());
    }

    @Override
    public void onCancelStarFailed() {
        T.showShort(this, "取消关注失败!");
    }

    @Override
    public void onCancelStarSucceed() {
        starButton.setChecked(false);
        starButton.setText("+ 关注");
        ToastUtils.showShort("取消关注成功");
    }

    @Override
    public void onRequestStarFailed() {
        // Clicking an unchecked RadioButton checks it, so a failed follow sets the button back to
        // unchecked.
        starButton.setChecked(false);
        starButton.setText("+ 关注");
        Toast.makeText(this, "关注失败", Toast.LENGTH_SHORT).show();
    }

    /**
     * 关注成功的时候，保存下attention的id
     */
    @Override
    public void onRequestStarSucceed(AttentionBean attentionBean) {
        starButton.setChecked(true);
        starButton.setText("已关注");
        // Saved so that the next click passes it to handleStar.
        mAttentionId = attentionBean.getId();
        ToastUtils.showShort("已成功关注");

    }

    /**
     * 初始化关注按钮的状态
     *
     * @param hasStarred 是否已关注
     */
    private void initHasStarted(boolean hasStarred) {
        // Keeps the presenter's follow state in step with the button.
        mPresenter.setHasStared(hasStarred);
        // getHearderView disabled the button; it becomes usable only once the follow state is
        // known.
        starButton.setEnabled(true);
        if (hasStarred) {
            starButton.setChecked(true);
            starButton.setText("已关注");
        } else {
            starButton.setChecked(false);
            starButton.setText("+ 关注");
        }
    }

    @Override
    public void onHistoryFiled() {
        onRefreshEnd();
        dismissLoging();
        // A failed later page is asked again from the footer.
        if (historyAdapter.isLoading()) {
            // isLoading is true only for a load-more request, so the first page is unaffected.
            // Decrementing undoes the post-increment; for example, a failed page 3 leaves
            // pageIndex at 4, and this sets it back to 3 for the retry.
            pageIndex--;
            historyAdapter.loadMoreFail();
        }
        Toast.makeText(this, "获取数据失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onHistorySucceed(KampoRecordVO kampoRecordVO) {
        // A response without a user is treated as not followed.
        if (kampoRecordVO.getUser() != null && kampoRecordVO.getUser().isAttention()) {
            getPresenter().setHasStared(true);
            initHasStarted(true);
        } else {
            getPresenter().setHasStared(false);
            initHasStarted(false);
        }
        onRefreshEnd();
        initHistorySucceed(kampoRecordVO);
        dismissLoging();
    }

    @Override
    public void onLoadMoreHistorySucceed(KampoRecordVO kampoRecordVO) {
        // The loading state is ended before rows are appended, so scrolling can trigger the next
        // page.
        historyAdapter.loadMoreComplete();
        historyAdapter.addData(kampoRecordVO.getRecord());
    }

    @Override
    public void loadMoreEnd() {
        // Called by the presenter when no further page exists; the footer then stops asking.
        historyAdapter.loadMoreEnd();
    }

    public void initHistorySucceed(KampoRecordVO kampoRecordVO) {
        if (kampoRecordVO.getUser() == null) {
            // With no user, neither the header nor the list is changed, and load-more keeps its
            // previous setting.
            return;
        } else {
            isSelf = kampoRecordVO.getUser().isSelf();
            if (isSelf) {
                starButton.setVisibility(View.GONE);
            } else {
                starButton.setVisibility(View.VISIBLE);
            }
            initHasStarted(kampoRecordVO.getUser().isAttention());
            Picasso.with(this)
                    .load(kampoRecordVO.getUser().getAvatarKey())
                    .placeholder(R.drawable.ic_community_default)
                    .into(avatarView);
            nameView.setText(kampoRecordVO.getUser().getNickname());

            // The title block is hidden only when both the honorary name and the area are empty;
            // if just one is empty, both texts are still set.
            if (TextUtils.isEmpty(kampoRecordVO.getUser().getHonoraryname()) && TextUtils.isEmpty(kampoRecordVO.getUser().getArea())) {
                categoryView.setVisibility(View.GONE);
                tittleView.setVisibility(View.GONE);
                v_line.setVisibility(View.GONE);
                mTitleHistory.setText("个人中心");
            } else {
                categoryView.setText(kampoRecordVO.getUser().getArea());
                tittleView.setText(kampoRecordVO.getUser().getHonoraryname());
                mTitleHistory.setText("鉴定记录");
            }

            //保存attentonId
            mAttentionId = kampoRecordVO.getUser().getAttention();

            //当返回的鉴定记录为空的时候，需要加上一个提醒的界面
            if (kampoRecordVO.getRecord() == null || kampoRecordVO.getRecord().size() == 0) {
                List<HistoryRecordBean> list = new ArrayList<>();
                list.add(new HistoryRecordBean(1));
                // Replaces all earlier rows, so a refresh that returns no records clears the old
                // list.
                historyAdapter.setNewData(list);
                //当为空的时候不能开启加载更多
                historyAdapter.setEnableLoadMore(false);
            } else {
                // Replaces all rows; later pages are appended by onLoadMoreHistorySucceed.
                historyAdapter.setNewData(kampoRecordVO.getRecord());
                //当不为空的时候开启加载更多
                historyAdapter.setEnableLoadMore(true);
            }
        }
    }

    public void onRefreshEnd() {
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Each row's item is cast to HistoryRecordBean; its order id, paid flag and record id go
        // to the presenter, which handles the navigation.
        HistoryRecordBean historyRecordBean = (HistoryRecordBean) adapter.getItem(position);
        mPresenter.toKampoDetail(historyRecordBean.getCommentOrderId(),historyRecordBean.isPay(),historyRecordBean.getId());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    public View getHearderView() {
        // Each call inflates a new header and reassigns the header fields, so it is called once,
        // from initRecycle.
        hearderView = View.inflate(this,R.layout.kampo_history_header,null);
        backButton = hearderView.findViewById(R.id.back_button);
        avatarView = hearderView.findViewById(R.id.avatar_view);
        nameView = hearderView.findViewById(R.id.name_view);
        categoryView = hearderView.findViewById(R.id.category_view);
        tittleView = hearderView.findViewById(R.id.title_view);
        starButton = hearderView.findViewById(R.id.star_button);
        mTitleHistory = hearderView.findViewById(R.id.title_history);
        v_line = hearderView.findViewById(R.id.v_line);
        // Clicks are handled by the click listener from initListener; the button stays disabled
        // until initHasStarted sets its state.
        starButton.setOnCheckedChangeListener(null);
        starButton.setEnabled(false);

        return hearderView ;
    }

}
