/*
 * Lets the user edit a list of specification rows and returns the list to the screen that opened
 * this one; each row has a key, a price, a stock and an optional new-comer price. The incoming
 * "specification" extra fills mList, which is handed to the adapter. The extra's keys also fill
 * the tag editor, whose add, rename and delete events then change adapter rows by position, so
 * tags and rows must stay in the same order. The checkbox decides whether new-comer prices are
 * shown and required. Submit checks every row and sends the list back with RESULT_OK; batch change
 * writes the same values into every row.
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
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.jalraZo.mvpbasemodule.mvp.BasePresenter;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.adapter.AddSpecificationAdapter;
import com.vellelio.juyiting.base.BaseMVPActivity;
import com.vellelio.juyiting.bean.GoodsDetailModel;
import com.vellelio.juyiting.utils.LogUtil;
import com.vellelio.juyiting.widget.EditTagsView;
import com.vellelio.juyiting.widget.YFToolbar;
import com.vellelio.juyiting.widget.dialog.BatchEditDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 规格参数
 */
@Route(path = "/root/specification", extras = 800)
public class SpecificationActivity extends BaseMVPActivity {
    @BindView(R.id.toolbar)
    YFToolbar mToolbar;
    /**
     * Tag editor whose tag at index i names the adapter row at index i; rename and delete handlers
     * rely on this.
     */
    @BindView(R.id.edt_Tags)
    EditTagsView mEdtTags;
    @BindView(R.id.rv_specification)
    RecyclerView mRvSpecification; //规格列表
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;

    @BindView(R.id.tv_batch_change)
    TextView mTvBatchChange;
    @BindView(R.id.cb_new_comer)
    CheckBox mCbNewComer;

    /**
     * Passed to the adapter at construction; later code reads and changes rows through
     * mAdapter.getData() instead.
     */
    private List<GoodsDetailModel.ItemsBean> mList = new ArrayList<>(); //规格列表数据
    /**
     * Keys of the incoming rows, pushed into the tag editor once in initViews.
     */
    private List<String> mTags = new ArrayList<>();
    private AddSpecificationAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_specification);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // Binding must come before initViews, which touches the bound views; initListener must
        // follow initViews because its listeners use mAdapter, created there.
        ButterKnife.bind(this);
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        ARouter.getInstance().inject(this); //获取参数值
        initViews();
        initListener();
        initData();
    }

    @OnClick({R.id.tv_submit, R.id.tv_batch_change})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                // With no rows, checking is skipped and an empty list is returned.
                if (mAdapter.getData().size() != 0) {
                    for (GoodsDetailModel.ItemsBean model : mAdapter.getData()
                    ) {
                        // -1 is the "not filled in" marker set in onTagAdd; it is tested first so
                        // empty fields get their own message rather than a range error.
                        if (model.getPrice() == -1 || model.getStock() == -1 || (mCbNewComer.isChecked() && model.getNewComerPrice() == -1)) {
                            ToastUtils.showShort("请填写完整后再提交");
                            return;
                        }
                        // A price of 0.005 is rejected; 0.01 passes.
                        if (model.getPrice() < 0.01) {
                            ToastUtils.showShort("商品单价必须大于0.01元");
                            return;
                        }
                        // Stock must be at least 1.
                        if (model.getStock() <= 0) {
                            ToastUtils.showShort("库存必须大于0");
                            return;
                        }
                        if (mCbNewComer.isChecked() && model.getNewComerPrice() <= 0) {
                            ToastUtils.showShort("新人特价必须大于0");
                            return;
                        }
                        // Must be strictly lower: price 10 with new-comer 10 fails, 9.99 passes.
                        // With the box off, any new-comer price passes; it is reset to 0 below.
                        if (mCbNewComer.isChecked() && model.getPrice() <= model.getNewComerPrice()) {
                            ToastUtils.showShort("规格" + model.getKey() + "的新人特价必须小于原价");
                            return;
                        }

                    }
                }

                // With the box off, every new-comer price becomes 0, so no -1 markers or earlier
                // values are sent back; initViews checks the box only when the first row's value
                // is above 0.
                for (int i = 0; i < mAdapter.getData().size(); i++) {
                    if (!mCbNewComer.isChecked()) {
                        mAdapter.getData().get(i).setNewComerPrice(0);
                    }
                }

                Intent intent = new Intent();
                // The key matches the extra that initViews reads, so the result can be passed
                // straight back into this screen.
                intent.putExtra("specification", (Serializable) mAdapter.getData());
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.tv_batch_change: //批量修改
                // Batch change needs at least one tag, i.e. at least one row.
                if (mEdtTags.getTags().size() == 0) {
                    ToastUtils.showShort("请输入自定义规格");
                    return;
                }
                BatchEditDialog dialog = new BatchEditDialog(this);
                // Tells the dialog whether to ask for a new-comer price.
                dialog.isNewComer(mCbNewComer.isChecked());
                dialog.show();
                dialog.setLeft("取消");
                dialog.setRight("修改");
                dialog.setOnLeftListent((view1 -> {
                    dialog.dismiss();
                }));
                dialog.setOnRightListent((view2 -> {
                    // The inputs are raw strings; each is checked for emptiness before the parses
                    // below.
                    if (TextUtils.isEmpty(dialog.getPrice())) {
                        ToastUtils.showShort("请输入价格");
                        return;
                    }
                    if (TextUtils.isEmpty(dialog.getStock())) {
                        ToastUtils.showShort("请输入库存");
                        return;
                    }

                    if (mCbNewComer.isChecked()) {
                        if (TextUtils.isEmpty(dialog.getNewComer())) {
                            ToastUtils.showShort("请输入新人特价");
                            return;
                        }
                        // Compared as numbers: a new-comer price of 10 against a price of 10 is
                        // rejected, 9.5 passes.
                        if (Double.parseDouble(dialog.getNewComer()) >= Double.parseDouble(dialog.getPrice())) {
                            ToastUtils.showShort("新人特价必须小于原价");
                            return;
                        }
                    }

                    // Every row gets the same price and stock; new-comer prices are overwritten
                    // only when the box is checked, otherwise they wait for submit to zero them.
                    for (GoodsDetailModel.ItemsBean itemsBean : mAdapter.getData()
                    ) {
                        itemsBean.setPrice(Double.parseDouble(dialog.getPrice()));
                        itemsBean.setStock(Integer.parseInt(dialog.getStock()));

                        if (mCbNewComer.isChecked()) {
                            itemsBean.setNewComerPrice(Double.parseDouble(dialog.getNewComer()));
                        }
                        mAdapter.notifyDataSetChanged();
                    }
                    // Dismissed only after a successful write, so any failed check leaves the
                    // dialog open for correction.
                    dialog.dismiss();
                }));
                break;
            default:
                break;
        }
    }

    @NonNull
    @Override
    public BasePresenter initDaggerPresenter() {
        // This screen uses no presenter.
        return null;
    }

    @Override
    public void onCreateView(@Nullable Bundle savedInstanceState) {

    }

    private void initViews() {
        mToolbar.setTitleText("规格参数");

        // An absent extra gives null, which falls into the empty branch below.
        List<GoodsDetailModel.ItemsBean> beanList = (List<GoodsDetailModel.ItemsBean>) getIntent().getSerializableExtra("specification");

        // Keys are collected in row order so tag positions line up with adapter positions.
        if (beanList != null && beanList.size() != 0) {
            mList.addAll(beanList);

            for (GoodsDetailModel.ItemsBean model : beanList
            ) {
                mTags.add(model.getKey());
            }
            mEdtTags.setTags(mTags);
            mRvSpecification.setLayoutManager(new LinearLayoutManager(this));
            mRvSpecification.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
            mAdapter = new AddSpecificationAdapter(mList);
            // Checkbox state is taken from the first row only: a new-comer price of 5 checks it, 0
            // leaves it off.
            mCbNewComer.setChecked(beanList.get(0).getNewComerPrice() > 0);
            // The checkbox listener is attached later in initListener, so the adapter must be told
            // the state here explicitly.
            mAdapter.setIsNewComer(mCbNewComer.isChecked());
            mAdapter.bindToRecyclerView(mRvSpecification);
            mRvSpecification.setNestedScrollingEnabled(false);
        } else {
            // With no incoming rows, the adapter starts empty and the checkbox keeps its layout
            // default.
            mRvSpecification.setLayoutManager(new LinearLayoutManager(this));
            mRvSpecification.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
            mAdapter = new AddSpecificationAdapter(mList);
            mAdapter.setIsNewComer(mCbNewComer.isChecked());
            mAdapter.bindToRecyclerView(mRvSpecification);
            mRvSpecification.setNestedScrollingEnabled(false);
        }
    }

    private void initListener() {
        mCbNewComer.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // A full refresh lets every row show or hide its new-comer field.
                mAdapter.setIsNewComer(isChecked);
                mAdapter.notifyDataSetChanged();
            }
        });
        mEdtTags.setTagListener(new EditTagsView.onTagListener() {
            @Override
            public void onTagAdd(String tagName) {
                // A new tag appends a row at the end, matching the tag's position; the -1 values
                // mark fields that submit will reject until they are filled.
                GoodsDetailModel.ItemsBean model = new GoodsDetailModel.ItemsBean();
                model.setKey(tagName);
                model.setPrice(-1);
                model.setStock(-1);
                model.setNewComerPrice(-1);
                mAdapter.addData(model);
                mTvSubmit.setEnabled(true);
            }

            @Override
            public void onUpdate(String newTagName, int position) {
                //判断是否重名
                if (mAdapter.getData() != null && mAdapter.getData().size() > 0) {
                    for (GoodsDetailModel.ItemsBean model : mAdapter.getData()
                    ) {
                        if (model.getKey().equals(newTagName)) {
                            ToastUtils.showLong("规格已经存在，请重新输入");
                            return;
                        }
                    }
                }

                // Logs each tag next to its row key, indexing the tag list by adapter position.
                for (int i = 0; i < mAdapter.getData().size(); i++) {
                    LogUtil.e(mEdtTags.getTags().get(i));
                    LogUtil.e(mAdapter.getData().get(i).getKey());
                }

                // The tag editor's position is used directly as the adapter index.
                mAdapter.getData().get(position).setKey(newTagName);
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onTagDelete(String tagName, int position) {
                // Deletes the row at the same index as the removed tag.
                mAdapter.remove(position);
                mTvSubmit.setEnabled(true);
            }

            @Override
            public void onTagError(Type type) {

            }
        });

    }

    private void initData() {

    }
}
