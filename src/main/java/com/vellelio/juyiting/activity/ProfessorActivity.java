/*
 * Shows one expert's profile page and lets a visitor follow or unfollow, request or send an
 * appraisal, and open related lists. onCreateView reads the id from the intent, builds the praise
 * list, then asks the presenter to load the profile; the presenter answers through
 * onRequestProfessorIntoSucceed or onRequestProfessorIntoFailed. A successful load hands the data
 * to initProfessor, which fills the views and caches the ids and amount that the click handlers
 * read at click time. Follow clicks go through handleStar, and its success callbacks flip the
 * button, adjust the shown fan count and keep mAttentionId in step. Pull-to-refresh rebuilds the
 * list and its listeners before loading again.
 */
package com.vellelio.juyiting.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.squareup.picasso.Picasso;
import com.vellelio.juyiting.LoginManager;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.adapter.RecommentAdapter;
import com.vellelio.juyiting.base.BaseMVPActivity;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.bean.BeanVO.PraiseData;
import com.vellelio.juyiting.bean.BeanVO.ProfessorBeanVO;
import com.vellelio.juyiting.bean.user.AttentionBean;
import com.vellelio.juyiting.mvp.professor.DaggerProfessorCompnent;
import com.vellelio.juyiting.mvp.professor.ProfessorContract;
import com.vellelio.juyiting.mvp.professor.ProfessorModule;
import com.vellelio.juyiting.mvp.professor.ProfessorPresenter;
import com.vellelio.juyiting.utils.T;
import com.vellelio.juyiting.widget.SixImageView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@Route(path = "/visitor/professor")
public class ProfessorActivity extends BaseMVPActivity<ProfessorPresenter> implements ProfessorContract.IProfessorView {


    /**
     * Held per instance. onCreateView sets it from its own intent extra, and refresh reloads
     * this id.
     */
    private String professorId;
    /**
     * Filled by the Dagger component in initDaggerPresenter; every presenter call in this class
     * goes through it.
     */
    @Inject
    public ProfessorPresenter mPresenter;
    @BindView(R.id.right_image_button)
    ImageView sendKampoButton;
    //注册鉴定
    @BindView(R.id.left_image_button)
    ImageView registerKampoButton;
    @BindView(R.id.professor_image_layout)
    SixImageView professorImageLayout;
    @BindView(R.id.star_button)
    RadioButton starButton;
    /**
     * 专家的简介
     */
    @BindView(R.id.professor_detail_text)
    TextView professorDetailText;
    /**
     * 专家的鉴赏历史
     */
    @BindView(R.id.kampo_history_layout)
    FrameLayout kampoHistoryayout;
    /**
     * 藏友鉴定
     */
    @BindView(R.id.kampo_friend_comment_layout)
    FrameLayout kampoCommentFramelayout;
    /**
     * 专家更多跳转
     */
    @BindView(R.id.professor_more_layout)
    FrameLayout professorMoreLayout;
    @BindView(R.id.kampo_friend_comment_text)
    TextView kampoCommentText;
    @BindView(R.id.back_button)
    ImageView backButton;
    @BindView(R.id.recomment_recycle)
    RecyclerView recyclerView;
    private SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.avatar_view)
    ImageView avatarView;
    @BindView(R.id.name_view)
    TextView nameView;
    @BindView(R.id.category_view)
    TextView categoryView;
    @BindView(R.id.title_view)
    TextView tittleView;

    @BindView(R.id.comment_count_view)
    TextView kampoGoodCommentText;
    @BindView(R.id.kampo_count_view)
    TextView kampoCountText;
    @BindView(R.id.fans_count_view)
    TextView fansCountText;

    /**
     * Last loaded profile, or null before a successful load or after a null result; the click
     * handlers check it before acting.
     */
    private ProfessorBeanVO mProfessorData;
    private RecommentAdapter recommentAdapter;

    /**
     * Amount cached from the profile and passed to sendKampo.
     */
    private double sendMoney;

    /**
     * mUserId opens the history page, mAppraiserId drives the praise list and sendKampo, and
     * mAttentionId holds the follow record id, non-null while the visitor follows this expert.
     */
    private String mUserId;
    private String mAppraiserId;
    private String mAttentionId;

    @Override
    public void onCreateView(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_professor);
        ButterKnife.bind(this);
        backButton.setOnClickListener(view -> finish());
        // Clears any checked-change listener, so the setChecked calls made on state changes
        // trigger no extra handling.
        starButton.setOnCheckedChangeListener(null);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        QMUIStatusBarHelper.translucent(this);
        starButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Following needs a signed-in user; otherwise the login screen opens and nothing
                // is sent.
                if (!LoginManager.getInstance().isLogin()) {
                    LoginManager.getInstance().toLogin(getContext());
                    return;
                }

                String userId = LoginManager.getInstance().getUser().getId();
                if (mProfessorData != null) {
                    // The expert's user id comes from the loaded data, not from the intent extra;
                    // mAttentionId goes along as the follow record id, or null when not following.
                    String professorId = mProfessorData.getUser();
                    mPresenter.handleStar(userId, professorId, mAttentionId);
                }
            }
        });
        // Stays disabled until initHasStarted runs after a successful load, so a failed first load
        // leaves it unusable.
        starButton.setEnabled(false);
        professorId = getIntent().getStringExtra("professorId");
        // Must run before initListener, which attaches a listener to the adapter that initRecycle
        // creates.
        initRecycle();
        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.prefessor_fresh_layout);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.home_card_color);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // initRecycle makes a new adapter, so initListener has to run again to attach the
                // item click listener to it; the spinner stops in onRefreshEnd when either load
                // callback arrives.
                initRecycle();
                initListener();
                mPresenter.getProfessorData(professorId);
            }
        });
        mPresenter.getProfessorData(professorId);
        initListener();
    }

    /**
     * Handlers read the cached fields when clicked, so they act on whatever profile was loaded
     * last.
     */
    private void initListener() {
        registerKampoButton.setOnClickListener(view -> {
            if (mProfessorData == null) {
                return;
            }
            // Ignored until a profile has loaded.
            mPresenter.registerKampo(mProfessorData.getCharge(), mProfessorData.getAppraiser(), mProfessorData.isSelf());
        });

        sendKampoButton.setOnClickListener(view -> {
            if (mProfessorData != null) {
                mPresenter.sendKampo(mAppraiserId, sendMoney, mProfessorData.isSelf());
            }
        });

        professorMoreLayout.setOnClickListener(view -> {
            // Passes mProfessorData as it is, which is null before a load succeeds.
            mPresenter.toProfessorDetail(mProfessorData);
        });

        kampoHistoryayout.setOnClickListener(view -> {
            mPresenter.toKampoHistory(mUserId);
        });

        // Same destination as the footer button built in initRecycle.
        kampoCommentFramelayout.setOnClickListener(view -> {
            ARouter.getInstance().build("/visitor/recomment")
                    .withString("appraiserId", mAppraiserId)
                    .navigation(this);
        });

        recommentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // Only the avatar inside a praise row is handled; other child views fall
                    // through to default.
                    case R.id.avatar_view:
                        if (!LoginManager.getInstance().isLogin()) {
                            LoginManager.getInstance().toLogin(getContext());
                            return;
                        }
                        // position indexes the adapter's data list, so the row's own user id opens
                        // that user's history.
                        ARouter.getInstance().build("/visitor/kampoHistory")
                                .withString("userId", recommentAdapter.getData().get(position).getUserid())
                                .navigation(getContext());
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @NonNull
    @Override
    public ProfessorPresenter initDaggerPresenter() {
        // Builds the component with a module holding this view and injects mPresenter, which is
        // then returned.
        DaggerProfessorCompnent.builder()
                .professorModule(new ProfessorModule(this))
                .build()
                .injects(this);
        return mPresenter;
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
        // Derives the new count from the text shown, e.g. "12" becomes "11", rather than reloading
        // the profile.
        int count = Integer.parseInt(fansCountText.getText().toString());
        fansCountText.setText((count - 1) + "");
        // Cleared so the next follow click passes null to handleStar.
        mAttentionId = null;
    }

    @Override
    public void onRequestStarFailed() {
        T.showShort(this, "关注失败!");
    }

    @Override
    public void onRequestStarSucceed(AttentionBean bean) {
        starButton.setChecked(true);
        starButton.setText("已关注");
        ToastUtils.showShort("已成功关注");
        // Same text-based count, e.g. "12" becomes "13".
        int count = Integer.parseInt(fansCountText.getText().toString());
        fansCountText.setText((count + 1) + "");
        // Keeps the new follow record id so a later click passes it to handleStar.
        mAttentionId = bean.getId();
    }

    @Override
    public void onRequestProfessorIntoSucceed(ProfessorBeanVO data) {

        // An empty or missing attention id means the visitor is not following; a null profile is
        // treated the same way.
        if (data == null || TextUtils.isEmpty(data.getAttention())) {
            getPresenter().setHasStared(false);
            initHasStarted(false);
        } else {
            getPresenter().setHasStared(true);
            initHasStarted(true);
        }

        // Stops the spinner before filling the views.
        onRefreshEnd();
        initProfessor(data);
    }

    @Override
    public void onRequestProfessorIntoFailed() {
        Toast.makeText(this, "请求数据失败", Toast.LENGTH_SHORT).show();
        // Leaves the earlier data and the follow button state as they were.
        onRefreshEnd();
    }

    /**
     * Also enables the follow button, which onCreateView left disabled.
     */
    private void initHasStarted(boolean hasStared) {
        mPresenter.setHasStared(hasStared);
        starButton.setEnabled(true);
        if (hasStared) {
            starButton.setChecked(true);
            starButton.setText("已关注");
        } else {
            starButton.setChecked(false);
            starButton.setText("+ 关注");
        }
    }

    private void initProfessor(ProfessorBeanVO professor) {
        // Stored even when null, which makes the click handlers that check it do nothing; the ids
        // cached below keep their earlier values in that case.
        mProfessorData = professor;
        if (mProfessorData == null) {
            return;
        }

        mAppraiserId = professor.getAppraiser();
        sendMoney = professor.getSendMoney();
        mUserId = mProfessorData.getUser();
        mAttentionId = mProfessorData.getAttention();

        // RGB_565 uses two bytes per pixel instead of four, halving the avatar bitmap's memory at
        // the cost of alpha.
        Picasso.with(this)
                .load(Contain.getImageUrl(this, professor.getAvatarKey()))
                .config(Bitmap.Config.RGB_565)
                .into(avatarView);
        nameView.setText(professor.getRealname());
        tittleView.setText(professor.getHonoraryname());
        categoryView.setText(professor.getArea());
        // Numbers become text with + "", and the follow callbacks later parse the fan count back
        // with Integer.parseInt.
        kampoGoodCommentText.setText(professor.getGoodPraiseNum() + "");
        fansCountText.setText(professor.getFansNum() + "");
        kampoCountText.setText(professor.getAppraiseCount() + "");
        // The arrow beside the friends' praise header is hidden when there is no praise to list.
        if (professor.getUserPraiseObj().getNum() == 0) {
            findViewById(R.id.friend_recommend_arrow).setVisibility(View.GONE);
        }
        professorDetailText.setText(professor.getExpertDetails().getIntro());
        kampoCommentText.setText("藏友评价(" + professor.getUserPraiseObj().getNum() + ")");

        // A profile that belongs to the signed-in user hides the follow button.
        if (professor.isSelf()) {
            starButton.setVisibility(View.GONE);
        } else {
            starButton.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(professor.getAttention())) {
            starButton.setChecked(false);
            starButton.setText("+ 关注");
        } else {
            starButton.setChecked(true);
            starButton.setText("已关注");
        }
        List<String> imageList = new ArrayList<>();
        // Each lifestyle key gets the image URL prefix, so two keys give two full URLs for the
        // image grid; a null or empty list hides the grid.
        if (professor.getExpertDetails().getLifestyle() == null ||
                professor.getExpertDetails().getLifestyle().size() == 0) {
            professorImageLayout.setVisibility(View.GONE);
        } else {
            for (int i = 0; i < professor.getExpertDetails().getLifestyle().size(); i++) {
                imageList.add(Contain.getImageUrlPrefix(this) + professor.getExpertDetails().getLifestyle().get(i));
            }
            professorImageLayout.setVisibility(View.VISIBLE);
            professorImageLayout.setImage(this, imageList);
        }
        // Replaces the rows with this profile's praise; an empty list shows the empty view set in
        // initRecycle.
        recommentAdapter.setNewData(professor.getUserPraiseObj().getPraiseData());
    }




    /**
     * Creates a fresh adapter on each call and attaches it to the list, replacing any earlier one
     * along with its listeners.
     */
    public void initRecycle() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        recommentAdapter = new RecommentAdapter(null);
        // Binding comes first because setEmptyView with a layout id inflates it against the bound
        // RecyclerView.
        recommentAdapter.bindToRecyclerView(recyclerView);
        //首次进入空视图
        recommentAdapter.setEmptyView(R.layout.layout_recomment_empty);
        //尾部查看全部视图
        View footView = LayoutInflater.from(getContext()).inflate(R.layout.kampo_recycle_list_item_footer, null);
        // The footer is inflated with no parent and added after the list rows.
        Button lookAllButton = (Button) footView.findViewById(R.id.kampo_view_all_button);
        lookAllButton.setText("查看全部评价");
        recommentAdapter.addFooterView(footView);
        lookAllButton.setOnClickListener(view -> {
            ARouter.getInstance().build("/visitor/recomment")
                    .withString("appraiserId", mAppraiserId)
                    .navigation(this);
        });


        // Replaces the listener set just above, since a View keeps one click listener;
        // mAppraiserId is read at click time, so it uses the latest loaded value.
        lookAllButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ARouter.getInstance().build("/visitor/recomment")
                        .withString("appraiserId", mAppraiserId)
                        .navigation(ProfessorActivity.this);
            }
        });
    }


    /**
     * Checks for null because onCreateView looks the layout up only after initRecycle has run.
     */
    public void onRefreshEnd() {
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }
}
