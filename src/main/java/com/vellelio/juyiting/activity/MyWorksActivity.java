/*
 * Lists the signed-in user's works in a two-column grid with pull-to-refresh, paged loading and
 * batch deletion. Pages are fetched through MyWorksPresenter. Its callbacks getMyWorksSuccess and
 * getMyWorksFail read the shared pageIndex to decide whether to replace the list, append to it or
 * roll the page back. The toolbar's right text also serves as the mode flag: its current label
 * decides whether a tap enters select mode or deletes the checked works. After a successful
 * delete, or on return from the edit screen, the list is reloaded from page one.
 */
package com.vellelio.juyiting.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.vellelio.juyiting.LoginManager;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.adapter.MyWorksAdapter;
import com.vellelio.juyiting.base.BaseMVPActivity;
import com.vellelio.juyiting.bean.APPUser;
import com.vellelio.juyiting.bean.MyWorksBean;
import com.vellelio.juyiting.mvp.myworks.MyWorksPresenter;
import com.vellelio.juyiting.mvp.myworks.MyWorksView;
import com.vellelio.juyiting.utils.T;
import com.vellelio.juyiting.widget.YFToolbar;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/root/myWorks")
public class MyWorksActivity extends BaseMVPActivity<MyWorksPresenter>
        implements BaseQuickAdapter.OnItemChildClickListener
        , BaseQuickAdapter.OnItemClickListener
        , BaseQuickAdapter.RequestLoadMoreListener
        , MyWorksView
        , SwipeRefreshLayout.OnRefreshListener {

    /**
     * Request code for the publish screen opened from tv_edit. onActivityResult reloads the list
     * for this code whatever the result code is.
     */
    private final int MREQUESTCODE = 1;
    private MyWorksAdapter mAdapter;
    private List<MyWorksBean> mList = new ArrayList<>();
    /**
     * One-based page number shared by refresh, load-more and both result callbacks. Every request
     * sends its current value.
     */
    private int pageIndex = 1;
    @BindView(R.id.rv_my_works)
    RecyclerView mRvMyWorks;
    @BindView(R.id.srl_my_works)
    SwipeRefreshLayout mSrlMyWorks;
    @BindView(R.id.activity_auction_toolbar)
    YFToolbar toolbar;

    /**
     * Created in onCreateView before the first request is sent. initDaggerPresenter returns this
     * same instance.
     */
    private MyWorksPresenter mPresenter;
    private TextView mTvRight;
    /**
     * Read once in initDatas. Its id is reused by every later page request.
     */
    private APPUser mUser;

    @Override
    public void onCreateView(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_works);
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        ButterKnife.bind(this);

        // Must exist before initDatas, which sends the first request through it.
        mPresenter = new MyWorksPresenter(this);

        // initViews runs before initListener because the listeners attach to the adapter created
        // there.
        initViews();

        initListener();

        initDatas();
    }

    private void initViews() {
        TextView title = toolbar.findViewById(R.id.title);
        title.setText(R.string.my_works);

        mTvRight = toolbar.findViewById(R.id.right_tv);
        mTvRight.setVisibility(View.VISIBLE);
        mTvRight.setText(R.string.batch_delete);
        // The label is the mode. With the delete label, a tap collects the checked works and asks
        // for confirmation. With any other label, it toggles between select mode and normal mode.
        mTvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getString(R.string.delete).equals(mTvRight.getText().toString())) {
                    // Declared final so the dialog's delete action can read it after this method
                    // returns.
                    final List<String> worksIds = new ArrayList<>();
                    // Walks the adapter's whole current data, so works from every page loaded so
                    // far are included.
                    for (MyWorksBean bean : mAdapter.getData()) {
                        if (bean.isSelected()) {
                            worksIds.add(bean.getId());
                        }
                    }

                    // If nothing is checked, a hint is shown and the screen stays in select mode.
                    if (worksIds.size() == 0) {
                        T.showShort(MyWorksActivity.this, getString(R.string.please_select_the_work_to_delete));
                        return;
                    }

                    final QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(MyWorksActivity.this)
                            .setTitle(getString(R.string.warm_prompt))
                            .setMessage(getString(R.string.are_you_sure_want_to_delete_it))
                            .addAction(getString(R.string.cancel), new QMUIDialogAction.ActionListener() {
                                @Override
                                public void onClick(QMUIDialog dialog, int index) {
                                    dialog.dismiss();
                                }
                            })
                            .addAction(0, getString(R.string.delete), QMUIDialogAction.ACTION_PROP_NEGATIVE, new QMUIDialogAction.ActionListener() {
                                @Override
                                public void onClick(QMUIDialog dialog, int index) {
                                    dialog.dismiss();
                                    // The screen stays in select mode until deleteMyWorksSuccess
                                    // flips the label back and refreshes.
                                    mPresenter.deleteMyWorks(worksIds);

                                }
                            });

                    builder.create(R.style.QMUI_Dialog).show();
                } else {
                    // Flips the label, so batch delete becomes delete and delete becomes batch
                    // delete. The colour and checkbox lines below read the new label: entering
                    // select mode gives the theme colour and visible checkboxes, and leaving it
                    // gives grey and hidden ones.
                    mTvRight.setText(getString(R.string.batch_delete).equals(mTvRight.getText().toString())
                            ? getString(R.string.delete) : getString(R.string.batch_delete));
                    mTvRight.setTextColor(getString(R.string.batch_delete).equals(mTvRight.getText().toString())
                            ? getResources().getColor(R.color.color_333333) : getResources().getColor(R.color.theme_color));

                    mAdapter.isSelectShow(!getString(R.string.batch_delete).equals(mTvRight.getText().toString()));
                }

            }
        });

        mRvMyWorks.setLayoutManager(new GridLayoutManager(this, 2));
        mAdapter = new MyWorksAdapter(mList);
        mAdapter.setType(1);
        mAdapter.bindToRecyclerView(mRvMyWorks);
        // Shown while the adapter holds no data, for example when page one comes back empty.
        mAdapter.setEmptyView(R.layout.layout_empty);
    }

    private void initListener() {
        mAdapter.setOnItemChildClickListener(this);
        mAdapter.setOnItemClickListener(this);
        // Load-more requests arrive in onLoadMoreRequested and pulls arrive in onRefresh. Both
        // drive pageIndex.
        mAdapter.setOnLoadMoreListener(this, mRvMyWorks);
        mSrlMyWorks.setOnRefreshListener(this);

    }

    private void initDatas() {
        mUser = LoginManager.getInstance().getUser();
        mPresenter.getMyWorks(pageIndex, mUser.getId());
    }


    @Override
    public @NonNull
    MyWorksPresenter initDaggerPresenter() {
        // Returns the instance built in onCreateView instead of creating another one.
        return mPresenter;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The checkbox flips the selection flag on the bean in place, and the whole list is then
        // redrawn.
        if (view.getId() == R.id.iv_select) {
            MyWorksBean bean = mAdapter.getData().get(position);
            bean.setSelected(!bean.isSelected());
            mAdapter.getData().set(position, bean);
            mAdapter.notifyDataSetChanged();
        } else if (view.getId() == R.id.tv_edit) {
            ARouter.getInstance()
                    .build("/root/publish_productiob")
                    .withInt("type", 2)
                    .withString("id", mAdapter.getData().get(position).getId())
                    .navigation(this, MREQUESTCODE);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == MREQUESTCODE) {
            onRefresh();
        }
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // A tap on the card itself, rather than on a child view, opens the work's detail page by
        // id.
        ARouter.getInstance().build("/visitor/artDetail").withString("id", (mAdapter.getItem(position)).getId()).navigation();
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes getMyWorksSuccess replace the list instead of appending to it.
        pageIndex = 1;
        mPresenter.getMyWorks(pageIndex, mUser.getId());
    }

    @Override
    public void onLoadMoreRequested() {
        // The page is advanced before the request, and getMyWorksFail steps it back. So after page
        // 3 fails, the next retry asks for page 3 again.
        pageIndex++;
        mPresenter.getMyWorks(pageIndex, mUser.getId());
    }

    @Override
    public void getMyWorksSuccess(List<MyWorksBean> beans) {
        // Stops the refresh spinner for any successful result, whether a pull or a load-more
        // started it.
        if (mSrlMyWorks != null && mSrlMyWorks.isRefreshing()) {
            mSrlMyWorks.setRefreshing(false);
        }

        // Page one replaces the adapter data, and the batch-delete text is hidden when there is
        // nothing to delete.
        if (pageIndex == 1) {
            if (beans == null || beans.size() == 0) {
                mTvRight.setVisibility(View.GONE);
            } else {
                mTvRight.setVisibility(View.VISIBLE);
            }

            mAdapter.setNewData(beans);
        } else {
            // A non-empty later page is appended and the footer is reset for the next load. An
            // empty one marks the end, so the footer stops asking.
            if (beans.size() > 0) {
                mAdapter.addData(beans);
                mAdapter.loadMoreComplete();
            } else {
                mAdapter.loadMoreEnd();
            }
        }
    }

    @Override
    public void getMyWorksFail() {
        // A failed later page is asked again from the footer.
        if (pageIndex > 1) {
            pageIndex--;
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void deleteMyWorksSuccess(String message) {
        // Only reached after deleting from the delete label. So this flips back to batch delete,
        // grey text and hidden checkboxes before reloading from page one.
        mTvRight.setText(getString(R.string.batch_delete).equals(mTvRight.getText().toString())
                ? getString(R.string.delete) : getString(R.string.batch_delete));
        mTvRight.setTextColor(getString(R.string.batch_delete).equals(mTvRight.getText().toString())
                ? getResources().getColor(R.color.color_333333) : getResources().getColor(R.color.theme_color));

        mAdapter.isSelectShow(!getString(R.string.batch_delete).equals(mTvRight.getText().toString()));

        ToastUtils.showShort(message);
        //外面刷新一下
        onRefresh();
    }
}
