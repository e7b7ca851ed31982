/*
 * Runs one screen that creates, edits or only shows a group-buy offer, choosing the mode from the
 * "type" intent extra. Outside create mode it loads the existing offer through
 * EditCollagePresenter, using the "id" extra. Goods details reach the screen in two ways: from
 * that load in refreshData, or from a SELECT_GOODS event received over EventBus. Both paths fill
 * the goods header and replace the spec rows in SpecificationAdapter. The bottom button runs
 * toCreate, which checks the hours, the purchase limit and every row's prices before handing them
 * to the presenter. The presenter then answers through createCollageSuccess or createCollageFail.
 */
package com.vellelio.juyiting.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.jalraZo.mvpbasemodule.mvp.BasePresenter;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.adapter.SpecificationAdapter;
import com.vellelio.juyiting.base.BaseMVPActivity;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.base.EventConfig;
import com.vellelio.juyiting.base.ResponseData;
import com.vellelio.juyiting.bean.CollageData;
import com.vellelio.juyiting.bean.CreateItemBean;
import com.vellelio.juyiting.bean.GoodsDetailModel;
import com.vellelio.juyiting.bean.live.GoodsArrayBean;
import com.vellelio.juyiting.broadcast.CommonEvent;
import com.vellelio.juyiting.mvp.editCollage.EditCollagePresenter;
import com.vellelio.juyiting.mvp.editCollage.EditCollageView;
import com.vellelio.juyiting.utils.TimeUtils;
import com.vellelio.juyiting.widget.YFToolbar;
import com.vellelio.juyiting.widget.dialog.BatchCollageDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 创建拼团
 */
@Route(path = "/root/create_collage")
public class CreateCollageActivity extends BaseMVPActivity implements EditCollageView {


    /**
     * ButterKnife fills these fields in ButterKnife.bind, through
     * CreateCollageActivity_ViewBinding, and clears them on unbind, so they are null outside that
     * window.
     */
    @BindView(R.id.topbar)
    YFToolbar topbar;
    @BindView(R.id.start_time)
    TextView startTime;
    @BindView(R.id.start_layout)
    RelativeLayout startLayout;
    @BindView(R.id.end_time)
    TextView endTime;
    @BindView(R.id.end_layout)
    RelativeLayout endLayout;
    @BindView(R.id.time_et)
    EditText timeEt;
    @BindView(R.id.num_et)
    EditText numEt;
    @BindView(R.id.add_tv)
    TextView addTv;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.tv_batch_change)
    TextView tvBatchChange;
    @BindView(R.id.rv_specification)
    RecyclerView rvSpecification;
    @BindView(R.id.goods_ll)
    LinearLayout goodsLl;
    @BindView(R.id.bottom_btn)
    TextView bottomBtn;
    @BindView(R.id.goods_iv)
    ImageView goodsIv;
    @BindView(R.id.price_tv)
    TextView priceTv;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;

    /**
     * firstDate is set only when a start time is picked in showStartTime, and it gives showEndTime
     * its lower bound; goodsId is sent to createCollage.
     */
    private SpecificationAdapter specificationAdapter;
    private Date firstDate;
    private String goodsId;

    //创建类型
    private int type;
    //创建
    public static final int CREATE_TYPE = 0;
    //修改
    public static final int MODIFY_TYPE = 1;
    //查看
    public static final int SHOW_TYPE = 2;
    //拼团的id
    private String groupGoodsId;
    /**
     * Built by hand in initView, since initDaggerPresenter supplies none.
     */
    private EditCollagePresenter presenter;
    /**
     * Holds the loaded offer; it stays null in create mode and serves toCreate as a fallback for a
     * missing row price.
     */
    private CollageData collageData;

    @Override
    public void onCreateView(@Nullable Bundle savedInstanceState) {
        // Views must be bound before initView touches topbar and rvSpecification, and initView
        // must run before initData, which uses presenter and specificationAdapter.
        setContentView(R.layout.activity_create_collage);
        ButterKnife.bind(this);
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        EventBus.getDefault().register(this);
        // ADJUST_PAN shifts the window when the keyboard opens instead of resizing the layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        initView();
        initData();
    }

    @NonNull
    @Override
    public BasePresenter initDaggerPresenter() {
        // No injected presenter is used here; the presenter field is set in initView instead.
        return null;
    }

    private void initView() {
        presenter = new EditCollagePresenter(this);
        topbar.setTitleText("创建拼团");
        rvSpecification.setLayoutManager(new LinearLayoutManager(this));
        rvSpecification.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        // The adapter starts empty, and rows arrive later through setNewData.
        specificationAdapter = new SpecificationAdapter(null);
        specificationAdapter.bindToRecyclerView(rvSpecification);
        // Lets the list scroll as part of the enclosing NestedScrollView rather than on its own.
        rvSpecification.setNestedScrollingEnabled(false);
    }

    private void initData() {
        // A missing extra means create mode, and groupGoodsId is then normally null.
        type = getIntent().getIntExtra("type", CREATE_TYPE);
        groupGoodsId = getIntent().getStringExtra("id");
        // For example, type 1 gives "修改拼团", and any value other than 0 or 1 gets the view-mode
        // labels.
        topbar.setTitleText(type == CREATE_TYPE ? "创建拼团" : type == MODIFY_TYPE ? "修改拼团" : "查看拼团");
        bottomBtn.setText(type == CREATE_TYPE ? "开团" : type == MODIFY_TYPE ? "修改" : "确定");
        addTv.setVisibility(type == CREATE_TYPE ? View.VISIBLE : View.GONE);
        // Modify and view modes fetch the saved offer, which arrives in requestCollageSuccess.
        if (type != CREATE_TYPE) {
            presenter.requestCollageData(groupGoodsId);
        }
        // View mode hides every action and makes the inputs unfocusable; the time views can still
        // be clicked, so the pickers check SHOW_TYPE themselves.
        if (type == SHOW_TYPE) {
            bottomBtn.setVisibility(View.GONE);
            addTv.setVisibility(View.GONE);
            tvBatchChange.setVisibility(View.GONE);
            startTime.setFocusable(false);
            endTime.setFocusable(false);
            numEt.setFocusable(false);
            timeEt.setFocusable(false);
            specificationAdapter.setEdit(false);
        }
    }

    /**
     * All five clickable views land here, each through a debouncing listener installed by the
     * binding class.
     */
    @OnClick({R.id.start_time, R.id.end_time, R.id.add_tv, R.id.bottom_btn, R.id.tv_batch_change})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.start_time:
                showStartTime(null);
                break;
            case R.id.end_time:
                showEndTime();
                break;
            case R.id.add_tv:
                // Opens the goods-selection route with flag 1; this screen takes in chosen goods
                // only through onMessageEvent.
                ARouter.getInstance()
                        .build("/root/select_collage_goods")
                        .withInt("flag", 1)
                        .navigation();
                break;
            case R.id.bottom_btn:
                toCreate();
                break;
            case R.id.tv_batch_change:
                showModDialog();
                break;
        }
    }

    /**
     * Both prices must be filled in, and then the same two strings are copied into every spec row.
     * No comparison with the original price is made here, because toCreate does that on submit.
     */
    public void showModDialog() {
        BatchCollageDialog batchCollageDialog = new BatchCollageDialog(this);
        batchCollageDialog.show();
        batchCollageDialog.setLeft("取消");
        batchCollageDialog.setRight("修改");
        batchCollageDialog.setOnLeftListent(v -> batchCollageDialog.dismiss());
        batchCollageDialog.setOnRightListent(v -> {
            if (TextUtils.isEmpty(batchCollageDialog.getGroudPrice())) {
                ToastUtils.showShort("请输入拼团价");
                return;
            }
            if (TextUtils.isEmpty(batchCollageDialog.getSalePrice())) {
                ToastUtils.showShort("请输入促销价");
                return;
            }
            for (CreateItemBean itemData : specificationAdapter.getData()) {
                itemData.setGroupPrice(batchCollageDialog.getGroudPrice());
                itemData.setSalePrice(batchCollageDialog.getSalePrice());
                specificationAdapter.notifyDataSetChanged();
            }
            batchCollageDialog.dismiss();
        });
    }

    private void toCreate() {

        // Checks run in page order and stop at the first failure, with a toast.
        String time = timeEt.getText().toString().trim();
        if (TextUtils.isEmpty(time)) {
            ToastUtils.showShort("请输入成团有效时间");
            return;
        } else if (Double.parseDouble(time) < 1 || Double.parseDouble(time) > 24) {
            ToastUtils.showShort("成团有效时间必须为1-24小时");
            return;
        }


        String num = numEt.getText().toString().trim();
        if (TextUtils.isEmpty(num)) {
            ToastUtils.showShort("请输入每人限购数量");
            return;
        }


        // A hidden goods section means no goods have been selected or loaded yet, and an empty
        // spec list is refused with the same message.
        if (goodsLl.getVisibility() == View.GONE) {
            ToastUtils.showShort("请选择关联商品");
            return;
        }
        if (specificationAdapter.getData().size() == 0) {
            ToastUtils.showShort("请选择关联商品");
            return;
        }

        // Rows are copied in list order, and any failing row returns early, so the array is always
        // full when the call below runs.
        int i = 0;
        CreateItemBean[] items = new CreateItemBean[specificationAdapter.getData().size()];
        for (CreateItemBean itemData : specificationAdapter.getData()) {
            if (TextUtils.isEmpty(itemData.getGroupPrice()) || TextUtils.isEmpty(itemData.getSalePrice())) {
                ToastUtils.showShort("请填写完整后再提交");
                return;
            }
            String spec;
            // The prefix names the failing row in the toast, for example key "红色" gives
            // "规格红色拼团价必须小于原价"; the "无规格" row gets no prefix.
            if ("无规格".equals(itemData.getKey())) {
                spec = "";
            } else {
                spec = "规格" + itemData.getKey();
            }

            // If a row has no price of its own and an offer was loaded, the loaded goods price is
            // used as the original price.
            String price = itemData.getPrice();
            if (TextUtils.isEmpty(price) && collageData != null) {
                price = collageData.getGoods().getPrice() + "";
            }

            // Each row must satisfy 0 ≤ group < sale < original. For example, original 100, sale
            // 80 and group 60 passes, while group 80 fails on "拼团价必须小于促销价".
            if (Double.parseDouble(itemData.getGroupPrice()) < 0) {
                ToastUtils.showShort(spec + "拼团价不能小于0元");
                return;
            } else if (Double.parseDouble(itemData.getSalePrice()) < 0) {
                ToastUtils.showShort(spec + "促销价不能小于0元");
                return;
            }

            if (Double.parseDouble(itemData.getGroupPrice()) >= Double.parseDouble(price)) {
                ToastUtils.showShort(spec + "拼团价必须小于原价");
                return;
            } else if (Double.parseDouble(itemData.getSalePrice()) >= Double.parseDouble(price)) {
                ToastUtils.showShort(spec + "促销价必须小于原价");
                return;
            } else if (Double.parseDouble(itemData.getGroupPrice()) >= Double.parseDouble(itemData.getSalePrice())) {
                ToastUtils.showShort(spec + "拼团价必须小于促销价");
                return;
            }
            items[i++] = itemData;
        }

        // The literals "" and 2 go through unchanged; type and groupGoodsId are passed along with
        // the checked rows.
        presenter.createCollage("", "", time, 2, num, goodsId, items, type, groupGoodsId);
    }

    /**
     * 显示开始时间
     */
    private void showStartTime(Date date) {
        // In view mode no picker opens.
        if (type == SHOW_TYPE) {
            return;
        }
        // The range runs from now to 31 Dec 2050, where Calendar month 11 is December; the date
        // parameter is not read.
        Calendar selectedDate = Calendar.getInstance();
        selectedDate.setTime(new Date());//系统当前时间
        Calendar endDate = Calendar.getInstance();
        endDate.set(2050, 11, 31);//最大只能选2050年的12月31日
        TimePickerView pvTime = new TimePickerBuilder(CreateCollageActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Stored so that showEndTime can start its range just after this moment.
                firstDate = date;
                String time = TimeUtils.getTimeByDate(date);
                startTime.setText(time);

            }
        }).
                setType(new boolean[]{true, true, true, true, true, false})//分别对应年月日时分秒
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setContentTextSize(16)//滚轮文字大小
                .setTitleSize(18)//标题文字大小
                .setTitleText("开始时间")//标题文字
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(false)//是否循环滚动
                .setTitleColor(0xff000000)//标题文字颜色
                .setSubmitColor(ContextCompat.getColor(CreateCollageActivity.this, R.color.blue))//确定按钮文字颜色
                .setCancelColor(ContextCompat.getColor(CreateCollageActivity.this, R.color.blue))//取消按钮文字颜色
                .setTitleBgColor(0xffffffff)//标题背景颜色
                .setBgColor(0xfff5f5f5)//滚轮背景颜色
                .setRangDate(selectedDate, endDate)//起始终止年月日设定
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .isDialog(false)//是否显示为对话框样式
                .build();


        pvTime.show();
    }

    /**
     * 显示结束时间
     */
    private void showEndTime() {
        if (type == SHOW_TYPE) {
            return;
        }
        // A start text is required, but it may come from loaded data; in that case firstDate is
        // null and the lower bound below falls back to the current time.
        String stime = startTime.getText().toString();
        if (TextUtils.isEmpty(stime)) {
            ToastUtils.showShort("请先选择开始时间");
            return;
        }

        Calendar selectedDate = Calendar.getInstance();
        // The earliest end time is one minute after the base, for example a start at 10:00 lets
        // the end begin at 10:01.
        long time = firstDate != null ? firstDate.getTime() : System.currentTimeMillis();
        time = time + (60 * 1000);
        selectedDate.setTime(new Date(time));//开始时间后一分钟
        Calendar endDate = Calendar.getInstance();
        endDate.set(2050, 11, 31);//最大只能选2050年的12月31日
        TimePickerView pvTime = new TimePickerBuilder(CreateCollageActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The end time is kept only as display text and is not stored in a field.
                String time = TimeUtils.getTimeByDate(date);
                endTime.setText(time);

            }
        }).
                setType(new boolean[]{true, true, true, true, true, false})//分别对应年月日时分秒
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setContentTextSize(16)//滚轮文字大小
                .setTitleSize(18)//标题文字大小
                .setTitleText("结束时间")//标题文字
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(false)//是否循环滚动
                .setTitleColor(0xff000000)//标题文字颜色
                .setSubmitColor(ContextCompat.getColor(CreateCollageActivity.this, R.color.blue))//确定按钮文字颜色
                .setCancelColor(ContextCompat.getColor(CreateCollageActivity.this, R.color.blue))//取消按钮文字颜色
                .setTitleBgColor(0xffffffff)//标题背景颜色
                .setBgColor(0xfff5f5f5)//滚轮背景颜色
                .setRangDate(selectedDate, endDate)//起始终止年月日设定
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .isDialog(false)//是否显示为对话框样式
                .build();


        pvTime.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreateView; without it the bus would keep delivering
        // to the destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CommonEvent event) {
        // This local type is the event message and shadows the screen-mode field of the same name.
        String type = event.getMessage();

        if (EventConfig.SELECT_GOODS.equals(type)) {//选中商品
            GoodsArrayBean goodsArrayBean = event.getGoodsArrayBean();
            // Events that carry no goods are ignored.
            if (goodsArrayBean == null) return;
            goodsId = goodsArrayBean.getGoosdId();
            // Only the first photo key is used for the thumbnail.
            if (goodsArrayBean.getPhotoKeys() != null && goodsArrayBean.getPhotoKeys().size() > 0)
                Glide.with(this).load(Contain.getImageUrl(this, goodsArrayBean.getPhotoKeys().get(0))).into(goodsIv);
            addTv.setText("重新添加");
            nameTv.setText(goodsArrayBean.getName());
            // This shows one price when min equals max, otherwise a range such as "￥10－￥20".
            priceTv.setText("￥" + goodsArrayBean.getMinPrice() + (goodsArrayBean.getMinPrice().equals(goodsArrayBean.getMaxPrice()) ? "" : "－￥" + goodsArrayBean.getMaxPrice()));

            // Each spec becomes a row with its key and price as a string, and goods with no specs
            // get a single "无规格" row at the goods price. setNewData discards any prices typed for
            // previously chosen goods.
            List<GoodsDetailModel.ItemsBean> items = goodsArrayBean.getItems();
            List<CreateItemBean> itemDatas = new ArrayList<>();
            if (items != null && items.size() > 0) {
                for (GoodsDetailModel.ItemsBean item : items) {
                    itemDatas.add(new CreateItemBean(item.getKey(), item.getPrice() + ""));
                }
            } else {
                itemDatas.add(new CreateItemBean("无规格", goodsArrayBean.getPrice()));
            }
            specificationAdapter.setNewData(itemDatas);
            // Showing this section is what toCreate treats as goods having been chosen.
            goodsLl.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void createCollageSuccess(ResponseData<String> status) {
        // The toast depends on the mode; COLLAGE_REFRESH is then posted to bus subscribers before
        // the screen closes.
        ToastUtils.showShort(type == CREATE_TYPE ? "开团成功" : "修改成功");
        EventBus.getDefault().post(new CommonEvent(EventConfig.COLLAGE_REFRESH));
        finish();
    }

    @Override
    public void createCollageFail(String message) {
        ToastUtils.showShort(message);
    }

    @Override
    public void requestCollageSuccess(ResponseData<CollageData> collageData) {
        // A null response or null payload leaves the form empty.
        if (collageData != null && collageData.getData() != null)
            refreshData(collageData.getData());
    }

    private void refreshData(CollageData collageData) {
        // Kept so that toCreate can fall back to the goods price.
        this.collageData = collageData;
        goodsLl.setVisibility(View.VISIBLE);
        //起始时间
        startTime.setText(TimeUtils.UTCStringToData(collageData.getStartTime()));
        //结束时间
        endTime.setText(TimeUtils.UTCStringToData(collageData.getEndTime()));
        //成团有效时间
        timeEt.setText(collageData.getValidTime() + "");
        //限购数量
        numEt.setText(collageData.getNumLimit() + "");
        List<CreateItemBean> items = collageData.getItems();
        // The saved rows go straight into the adapter, so their stored prices are what toCreate
        // checks unless the user edits them.
        specificationAdapter.setNewData(items);
        //商品数据
        CollageData.GoodsBean goods = collageData.getGoods();
        // Setting goodsId here lets a resubmit send it without choosing the goods again.
        goodsId = goods.getId();
        if (goods.getPhotoKeys() != null && goods.getPhotoKeys().size() > 0)
            Glide.with(this).load(Contain.getImageUrl(this, goods.getPhotoKeys().get(0))).into(goodsIv);
        addTv.setText("重新添加");
        nameTv.setText(goods.getName());
        // The price label is set only when a minimum price exists.
        if (goods.getMinPrice() != null)
            priceTv.setText("￥" + goods.getMinPrice() + (goods.getMinPrice().equals(goods.getMaxPrice()) ? "" : "－￥" + goods.getMaxPrice()));
    }
}
