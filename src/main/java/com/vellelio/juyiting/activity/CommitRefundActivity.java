/*
 * Screen for filing or editing an after-sale request on one order item, in one of three modes
 * chosen by an int extra: refund only, return with refund, or exchange. onCreateView binds views,
 * injects the route extras, then init reads the mode and builds the reason lists. initView then
 * fills in the goods details and chooses the title, the reason list and the type code. Reason
 * chips are rebuilt by setRefundReasonUI, which records the highlighted text in mCurrentReason. On
 * commit, the form data and picked images go to the presenter as a new or a modified application,
 * and success returns to the order list.
 */
package com.vellelio.juyiting.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.jalraZo.mvpbasemodule.activity.BaseMVPActivity;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.mvp.commitRefund.CommitRefundPresenter;
import com.vellelio.juyiting.mvp.commitRefund.CommitRefundView;
import com.vellelio.juyiting.utils.ImageLoaderManager;
import com.vellelio.juyiting.utils.T;
import com.vellelio.juyiting.widget.PicSelectRecycleView;
import com.vellelio.juyiting.widget.WrapLayout;
import com.vellelio.juyiting.widget.YFToolbar;

import java.util.Arrays;
import java.util.List;

@Route(path = "/root/my_order_commit_refund_apply", extras = 800)
public class CommitRefundActivity extends BaseMVPActivity<CommitRefundPresenter>
    implements BaseQuickAdapter.OnItemClickListener, CommitRefundView {

    /**
     * Extra key for the mode; the three constants below are its values, and a missing extra means
     * refund only.
     */
    public static final String FROM_KEY = "form_key";
    public static final int FROM_REFUND_MONEY = 100;
    public static final int FROM_REFUND_MONEY_GOODS = 101;
    public static final int FROM_REFUND_GOODS = 102;

    @BindView(R.id.toolbar)
    YFToolbar toolbar;
    @BindView(R.id.ll_goods_status)
    LinearLayout llGoodsStatus;
    @BindView(R.id.tv_received_goods)
    TextView tvReceivedGoods;
    @BindView(R.id.tv_no_received_goods)
    TextView tvNoReceivedGoods;
    @BindView(R.id.tv_refund_money_reason)
    TextView tvRefundMoneyReason;
    @BindView(R.id.wrap_layout_reason)
    WrapLayout wrapLayoutReason;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.iv_goods_image)
    ImageView ivGoodsImage;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_goods_property)
    TextView tvGoodsProperty;
    @BindView(R.id.tv_goods_num)
    TextView tvGoodsNum;
    @BindView(R.id.tv_goods_postage)
    TextView tvGoodsPostage;
    @BindView(R.id.ll_money)
    LinearLayout llMoney;
    @BindView(R.id.tv_most_money)
    TextView tvMostMoney;
    @BindView(R.id.et_message)
    EditText etMessage;
    @BindView(R.id.rv_image)
    PicSelectRecycleView rvImage;
    private TextView tvReason;

    /**
     * Reason texts per mode. receivedGoods is shown with the received toggle, noReceivedGoods with
     * the not-received toggle, refundMoneyGoods for return with refund, and exchangeGoods for
     * exchange.
     */
    String[] receivedGoods = {"快递无跟踪记录", "空包裹", "未按约定时间发货", "快递一直未送到", "货品破损已拒绝签收"};
    String[] noReceivedGoods = {"卖家发错货", "退运费", "质量问题", "假冒商品", "商品描述与实物不符合"};
    String[] refundMoneyGoods = {"卖家发错货", "质量问题", "不想要了/拍错了", "材料和商家不符", "假冒品牌"};
    String[] exchangeGoods = {"卖家发错货", "质量问题", "不想要了/拍错了", "材料和商家不符", "假冒品牌", "其他"};

    private List<String> receivedList;
    private List<String> noReceivedList;
    private List<String> refundMoneyGoodsList;

    private List<String> exchangeGoodsList;

    /**
     * Text of the highlighted chip, which is what toCommit sends. Only setRefundReasonUI assigns
     * it, and only when its index matches a chip.
     */
    private String mCurrentReason;

    /**
     * Filled by ARouter injection. A non-empty reason means an existing application is being
     * edited.
     */
    @Autowired(name = "orderId")
    String orderId;
    @Autowired(name = "goodsName")
    String goodsName;
    @Autowired(name = "goodsDes")
    String goodsDes;
    @Autowired(name = "goodsNum")
    int goodsNum;
    @Autowired(name = "goodsIcon")
    String goodsIcon;
    @Autowired(name = "amount")
    double amount;
    /**
     * money and postage are boxed, so string concatenation prints them as doubles: postage 12
     * shows as "￥12.0".
     */
    @Autowired(name = "money")
    Double money;
    @Autowired(name = "postage")
    Double postage;
    @Autowired(name = "reason")
    String reason;
    @Autowired(name = "goodsState")
    String goodsState;
    @Autowired(name = "des")
    String des;
    /**
     * Defaults to false and is set only by the goods-status toggles. In modes that hide the
     * toggles, commit therefore reports "未收到货".
     */
    private boolean isReceiveGoods;
    private int fromKey;

    /**
     * Mode code sent to the presenter: 1 refund only, 2 return with refund, 3 exchange. initView
     * sets it; an unknown mode leaves 1.
     */
    private int type = 1;

    @Override
    public CommitRefundPresenter initDaggerPresenter() {
        return new CommitRefundPresenter(this);
    }

    @Override
    public void onCreateView(@Nullable Bundle savedInstanceState) {
        // The content view must exist before ButterKnife binds it. Injection must run before
        // initView, which reads the injected fields.
        setContentView(R.layout.activity_commit_refund);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        init();
        initView();
    }

    private void init() {
        fromKey = getIntent().getIntExtra(FROM_KEY, FROM_REFUND_MONEY);
        // Item clicks from the image picker go to onItemClick, which does nothing.
        rvImage.setOnItemClickListener(this, this);
        // Fixed-size list views over the arrays; initView uses indexOf on them to restore a saved
        // reason's position.
        receivedList = Arrays.asList(receivedGoods);
        noReceivedList = Arrays.asList(noReceivedGoods);
        refundMoneyGoodsList = Arrays.asList(refundMoneyGoods);
        exchangeGoodsList = Arrays.asList(exchangeGoods);

    }

    private void initView() {
        ImageLoaderManager.loadImage(this, goodsIcon, ivGoodsImage);
        tvGoodsName.setText(goodsName);
        tvGoodsProperty.setText(goodsDes);
        tvGoodsNum.setText("x" + goodsNum);
        tvGoodsPostage.setText("￥" + postage);
        tvMostMoney.setText("最多￥" + money + "  包含运费￥" + postage);

        toolbar.setBottomLineVis(true);
        // Edit mode: both titles and the button text change. A goodsState other than the two known
        // texts leaves both toggles unstyled and isReceiveGoods false.
        if (!TextUtils.isEmpty(reason)) {
            toolbar.setTitleText(fromKey == FROM_REFUND_MONEY ? "修改退款申请" : fromKey == FROM_REFUND_MONEY_GOODS ? "修改退货退款申请" : "修改换货申请");
            tvCommit.setText("修改申请");
            if ("未收到货".equals(goodsState)) {
                setNoReceiveView();
            } else if ("已收到货".equals(goodsState)) {
                setReceiveView();
            }

        }

        if (!TextUtils.isEmpty(des)) {

            etMessage.setText(des);
            // Puts the cursor after the prefilled message.
            etMessage.setSelection(des.length());
        }

        // Runs after the edit branch above; when editing, the title, goods status list and saved
        // reason set there are kept. Otherwise the list starts with entry 0 selected.
        List<String> reasons = null;
        switch (fromKey) {
            case FROM_REFUND_MONEY:
                tvRefundMoneyReason.setText("退款原因");
                llGoodsStatus.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(reason)) {
                    toolbar.setTitleText("仅退款");
                }
                // Example: editing with goodsState "未收到货" and reason "退运费" picks noReceivedList;
                // indexOf gives 1, so the second chip is highlighted.
                reasons = !TextUtils.isEmpty(reason) && "未收到货".equals(goodsState) ? noReceivedList : receivedList;
                // indexOf returns -1 for a new request or an unknown saved reason, and max turns
                // that into 0, the first chip.
                setRefundReasonUI(reasons, Math.max(0, reasons.indexOf(reason)));
                type = 1;
                break;
            case FROM_REFUND_MONEY_GOODS:
                tvRefundMoneyReason.setText("退货退款原因");
                llGoodsStatus.setVisibility(View.GONE);
                reasons = refundMoneyGoodsList;
                if (TextUtils.isEmpty(reason)) {
                    toolbar.setTitleText("退货退款");
                }
                setRefundReasonUI(reasons, Math.max(0, reasons.indexOf(reason)));
                type = 2;
                break;
            case FROM_REFUND_GOODS:
                tvRefundMoneyReason.setText("换货原因");
                llGoodsStatus.setVisibility(View.GONE);
                llMoney.setVisibility(View.GONE);
                reasons = exchangeGoodsList;
                if (TextUtils.isEmpty(reason)) {
                    toolbar.setTitleText("换货");
                }
                setRefundReasonUI(reasons, Math.max(0, reasons.indexOf(reason)));
                type = 3;
                break;
            // An unknown mode leaves the chips as built above, or empty, and skips the
            // reassignment below.
            default:
                return;
        }
        // Replaces the injected reason with the shown list's first entry. The selected chip's text
        // stays separately in mCurrentReason.
        reason = reasons.get(0);
    }

    /**
     * Marks goods as received, swaps the highlight between the two toggles, and rebuilds the chips
     * from receivedList with the first one selected.
     */
    private void setReceiveView() {
        isReceiveGoods = true;
        tvNoReceivedGoods.setTextColor(getResources().getColor(R.color.text_color));
        tvNoReceivedGoods.setBackgroundResource(R.drawable.shape_btn_bg_nor_2);
        tvReceivedGoods.setTextColor(getResources().getColor(R.color.white));
        tvReceivedGoods.setBackgroundResource(R.drawable.shape_btn_bg_sel_2);
        setRefundReasonUI(receivedList, 0);
    }

    /**
     * Mirror of setReceiveView for the not-received state, rebuilding from noReceivedList.
     */
    private void setNoReceiveView() {
        isReceiveGoods = false;
        tvReceivedGoods.setTextColor(getResources().getColor(R.color.text_color));
        tvReceivedGoods.setBackgroundResource(R.drawable.shape_btn_bg_nor_2);
        tvNoReceivedGoods.setTextColor(getResources().getColor(R.color.white));
        tvNoReceivedGoods.setBackgroundResource(R.drawable.shape_btn_bg_sel_2);
        setRefundReasonUI(noReceivedList, 0);
    }


    /**
     * Clears the chip row and inflates one chip per entry, styling every chip as unselected except
     * index po. Each chip's click reruns this with its own index and the same list, so changing
     * the selection rebuilds the whole row. If po is outside the list, no chip is highlighted and
     * mCurrentReason keeps its previous value. tvReason ends up pointing at the last chip.
     */
    private void setRefundReasonUI(List<String> reasons, int po) {
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        wrapLayoutReason.removeAllViews();
        for (int i = 0; i < reasons.size(); i++) {
            // Inflating with the parent but without attaching gives the item the wrap layout's
            // layout params; addView below attaches it.
            LinearLayout ll = (LinearLayout) layoutInflater.inflate(R.layout.item_string, wrapLayoutReason, false);
            tvReason = (TextView) ll.findViewById(R.id.tv_item);
            tvReason.setTextColor(getResources().getColor(R.color.text_color));
            tvReason.setBackgroundResource(R.drawable.shape_btn_bg_nor_2);
            tvReason.setText(reasons.get(i));
            if (po == i) {
                tvReason.setTextColor(getResources().getColor(R.color.white));
                tvReason.setBackgroundResource(R.drawable.shape_btn_bg_sel_2);
                mCurrentReason = reasons.get(po);
            }
            // A copy of the loop index is captured by the click listener, so each chip remembers
            // its own position.
            int finalI = i;
            tvReason.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setRefundReasonUI(reasons, finalI);
                }
            });
            wrapLayoutReason.addView(ll);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {


    }

    @OnClick({R.id.tv_no_received_goods, R.id.tv_received_goods, R.id.tv_commit, R.id.ll_goods_status})
    public void onViewClicked(View view) {
        List<String> reasons;
        switch (view.getId()) {
            // Clicks on the status row itself do nothing; only the two toggles inside it act.
            case R.id.ll_goods_status:
                break;
            // Switching the toggle always resets the selection to the first reason of the new
            // list.
            case R.id.tv_no_received_goods:
                setNoReceiveView();
                reasons = noReceivedList;
                setRefundReasonUI(reasons, 0);

                break;
            case R.id.tv_received_goods:
                setReceiveView();
                reasons = receivedList;
                setRefundReasonUI(reasons, 0);

                break;
            case R.id.tv_commit:
                toCommit();
                break;
        }
    }

    /**
     * Only the exact button text "提交申请" sends a new application. Any other text, including the
     * "修改申请" set in edit mode, sends a modification. The money sent is the injected value, not
     * anything typed on this screen.
     */
    private void toCommit() {
        String des = etMessage.getText().toString();
        List<String> pics = rvImage.getFile();
        if (tvCommit.getText().toString().equals("提交申请")) {
            getPresenter().commitApply(orderId, type, mCurrentReason, isReceiveGoods ? "已收到货" : "未收到货", money, des, pics);
        } else {
            getPresenter().modifyApply(orderId, type, mCurrentReason, isReceiveGoods ? "已收到货" : "未收到货", money, des, pics);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Forwards picker results so the image widget can add the chosen pictures after the base
        // class handles them.
        rvImage.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void commitSuccess(String str) {

        T.showShort(this, str);
        // Opens the order list on index 4. CLEAR_TOP with SINGLE_TOP reuses an existing
        // MyOrderActivity in the task and finishes the activities above it, this one included.
        Intent intent = new Intent(CommitRefundActivity.this, MyOrderActivity.class);
        intent.putExtra("index", 4);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    @Override
    public void commitFailed(String str) {
        // Failure only shows the message; the form keeps its input so the user can retry.
        T.showShort(this, str);

    }
}
