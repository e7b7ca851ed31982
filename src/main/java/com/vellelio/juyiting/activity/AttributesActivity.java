/*
 * Edits a list of name/value attribute pairs and returns them to the caller as an activity result.
 * The incoming list arrives as a serializable extra under "attributes" and is shown through an
 * adapter in a recycler view. A long press asks for confirmation and removes that row. The add and
 * submit buttons both refuse to proceed while any row has an empty name or value. Submit sends the
 * adapter's current rows back under the same extra key with RESULT_OK and finishes.
 */
package com.vellelio.juyiting.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.jalraZo.mvpbasemodule.mvp.BasePresenter;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.adapter.AddAttributesAdapter;
import com.vellelio.juyiting.base.BaseMVPActivity;
import com.vellelio.juyiting.bean.UpLoadData;
import com.vellelio.juyiting.widget.YFToolbar;
import com.vellelio.juyiting.widget.dialog.TwoBtnDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@Route(path = "/root/attributes", extras = 800)
public class AttributesActivity extends BaseMVPActivity implements BaseQuickAdapter.OnItemLongClickListener {
    @BindView(R.id.toolbar)
    YFToolbar mToolbar;
    @BindView(R.id.rv_attributes)
    RecyclerView mRvAttributes;
    @BindView(R.id.tv_insert_image)
    TextView mTvInsertImage;
    @BindView(R.id.ll_add_attributes)
    LinearLayout mLlAddAttributes;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;
    private AddAttributesAdapter mAdapter;
    /**
     * Backing rows for the adapter; seeded in initViews before the adapter is created.
     */
    private List<UpLoadData.Props> mList = new ArrayList<>();

    @NonNull
    @Override
    public BasePresenter initDaggerPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attributes);
        // Pan mode keeps the focused field visible by shifting the window instead of resizing it
        // when the keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        ButterKnife.bind(this);
        QMUIStatusBarHelper.translucent(AttributesActivity.this);
        QMUIStatusBarHelper.setStatusBarLightMode(AttributesActivity.this);
        ARouter.getInstance().inject(this);
        initViews();
        initListener();
        initData();
    }

    @Override
    public void onCreateView(@Nullable Bundle savedInstanceState) {

    }


    private void initViews() {
        mToolbar.setTitleText("属性参数");
        List<UpLoadData.Props> props = (List<UpLoadData.Props>) getIntent().getSerializableExtra("attributes");
        // With no incoming rows, one blank pair is added so the list always starts with a row to
        // fill in.
        if (props == null || props.size() == 0) {
            mList.add(new UpLoadData.Props("", ""));
        } else {
            mList.addAll(props);
        }
        mRvAttributes.setLayoutManager(new LinearLayoutManager(AttributesActivity.this));
        mRvAttributes.addItemDecoration(new DividerItemDecoration(AttributesActivity.this, DividerItemDecoration.VERTICAL));
        mAdapter = new AddAttributesAdapter(mList);
        mAdapter.bindToRecyclerView(mRvAttributes);
        mRvAttributes.setNestedScrollingEnabled(false);
    }

    private void initListener() {
        mAdapter.setOnItemLongClickListener(this);
    }

    private void initData() {


    }


    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        View currentFocus = getCurrentFocus();
        if (currentFocus != null) {
            currentFocus.clearFocus();
        }
        TwoBtnDialog dialog = new TwoBtnDialog(AttributesActivity.this);
        dialog.show();
        dialog.setTitle("温馨提示");
        dialog.setContent("确定删除当前属性?");
        dialog.setRight("确定");
        dialog.setImageVis(false);
        dialog.setOnLeftListent(v -> {
            dialog.dismiss();
        });
        // Only the right button deletes; it removes the row at the position captured when the long
        // press happened.
        dialog.setOnRightListent(v -> {
            dialog.dismiss();
            adapter.remove(position);
        });
        // Returning false reports the long press as not consumed.
        return false;
    }

    @OnClick({R.id.ll_add_attributes, R.id.tv_submit})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.ll_add_attributes:
                // Example: rows ("a","1") and ("b","") stop here with a toast and no new row. Only
                // when every row has both fields is a blank pair appended.
                for (UpLoadData.Props item : mAdapter.getData()) {
                    if (TextUtils.isEmpty(item.getName()) || TextUtils.isEmpty(item.getVal())) {
                        ToastUtils.showShort("请填写完整后再继续添加");
                        return;
                    }
                }
                mAdapter.addData(new UpLoadData.Props("", ""));
                break;
            case R.id.tv_submit:
                // An empty list skips the check and is submitted as is, so deleting every row
                // returns an empty list rather than a toast.
                if (mAdapter.getData().size() != 0) {
                    for (UpLoadData.Props item : mAdapter.getData()) {
                        if (TextUtils.isEmpty(item.getName()) || TextUtils.isEmpty(item.getVal())) {
                            ToastUtils.showShort("请填写完整后再提交");
                            return;
                        }
                    }
                }
                Intent intent = new Intent();
                // Sent back under the same key that initViews reads, so the result can be passed
                // in again to resume editing.
                intent.putExtra("attributes", (Serializable) mAdapter.getData());
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }


}
