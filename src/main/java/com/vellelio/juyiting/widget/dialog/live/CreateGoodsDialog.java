/*
 * Lets the streamer quickly create either an auction or a fixed-price goods item during a live
 * push. The type field drives setView, which relabels the two inputs, shows or hides the duration
 * row and reloads the latest screenshot as the item image. On create, the inputs are checked in
 * order, the screenshot is uploaded through UploadQiNiuUtils, and the returned keys are posted on
 * EventBus in a CommonEvent for its subscribers. The dialog registers with EventBus when built and
 * unregisters on dismiss; a CLOSE_FAST_CREATE_DAILOG event closes it. On dismiss it also asks
 * TXLivePushActivity to reload its goods.
 */
package com.vellelio.juyiting.widget.dialog.live;

import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.vincent.filepicker.utils.VcloudFileUtils;
import com.vellelio.juyiting.APP;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.activity.TXLivePushActivity;
import com.vellelio.juyiting.base.EventConfig;
import com.vellelio.juyiting.bean.CommissionBean;
import com.vellelio.juyiting.bean.UpLoadData;
import com.vellelio.juyiting.bean.live.CreateFastAuctionBean;
import com.vellelio.juyiting.broadcast.CommonEvent;
import com.vellelio.juyiting.utils.CommonUtils;
import com.vellelio.juyiting.utils.ImageLoaderManager;
import com.vellelio.juyiting.utils.TimeUtils;
import com.vellelio.juyiting.utils.UploadQiNiuUtils;
import com.vellelio.juyiting.utils.ValidateUtil;
import com.vellelio.juyiting.widget.CustomDialog;
import com.vellelio.juyiting.widget.dialog.CommissionSelectDialog;

import java.io.File;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CreateGoodsDialog {

    private AppCompatActivity context;
    private final CustomDialog dialog;

    private TextView goods_title_tv;
    private TextView auction_title_tv;

    private View goods_line;
    private View auction_line;
    private ImageView ivClose;
    private TextView tvCreate;
    private TextView commissionTv;
    private RelativeLayout commissionRl;
    /**
     * Set only from CommissionSelectDialog. While empty, creation is blocked, and it is later
     * passed to parseInt, so it must hold integer text.
     */
    private String mCurrentCommission = "";

    /**
     * 0 selects the auction branch everywhere; any other value takes the goods branch. The tab
     * taps set 0 or 1.
     */
    private int type = 0 ; // 默认拍卖

    private RadioGroup rgTime;
    private RadioButton rbTime2;
    private RadioButton rbTime3;
    private RadioButton rbTime5;
    private RadioButton rbTime10;

    private RelativeLayout rlTime;
    private TextView tvName;
    private TextView tvTitle2;
    private TextView tvTitle3;

    private EditText etContent2;
    private EditText etContent3;

    private ImageView ivPhoto;

    private String lvsId;
    /**
     * Refreshed 400 ms after each setView call or photo tap; while empty, creation is refused with
     * a toast.
     */
    private String screenshotFilePath;

    /**
     * Registers this instance on EventBus; the dismiss listener set in initListener is what
     * unregisters it.
     */
    public CreateGoodsDialog(AppCompatActivity context, String lvsId , int type) {
        this.context = context;
        this.lvsId = lvsId;
        this.type = type;
        View view = View.inflate(context, R.layout.dialog_create_goods, null);

        dialog = new CustomDialog(context, view, R.style.dialog, 1.0f);
        dialog.setCancelable(true);
        initView(view);
        initListener();
        EventBus.getDefault().register(this);
    }


    private void initView(View view) {
        goods_title_tv = view.findViewById(R.id.goods_title_tv);
        auction_title_tv = view.findViewById(R.id.auction_title_tv);
        goods_line = view.findViewById(R.id.goods_line);
        auction_line = view.findViewById(R.id.auction_line);
        rlTime = view.findViewById(R.id.rl_time);
        ivClose = view.findViewById(R.id.iv_close);
        tvCreate = view.findViewById(R.id.tv_create);
        tvName = view.findViewById(R.id.tv_name);
        commissionRl = view.findViewById(R.id.commission_rl);
        commissionTv = view.findViewById(R.id.commission_tv);
        tvTitle2 = view.findViewById(R.id.tv_title2);
        tvTitle3 = view.findViewById(R.id.tv_title3);
        etContent2 = view.findViewById(R.id.tv_content2);
        etContent3 = view.findViewById(R.id.tv_content3);
        ivPhoto = view.findViewById(R.id.iv_photo);
        rgTime = view.findViewById(R.id.rg_time);
        rbTime2 = view.findViewById(R.id.rb_time2);
        rbTime3 = view.findViewById(R.id.rb_time3);
        rbTime5 = view.findViewById(R.id.rb_time5);
        rbTime10 = view.findViewById(R.id.rb_time10);

        // A tap on the root area dismisses the dialog. ll_bottom gets an empty listener so taps on
        // the content are consumed there and do not reach the root.
        view.findViewById(R.id.rl_root).setOnClickListener(v -> {
            dismiss();
        });
        view.findViewById(R.id.ll_bottom).setOnClickListener(v -> {

        });
        setView();
    }

    /**
     * Public and called on every tab switch; each call also reloads the screenshot. Text already
     * typed into the inputs is kept.
     */
    public void setView() {
        if (type == 0){
            setTitleView(auction_title_tv , auction_line);
            rlTime.setVisibility(View.VISIBLE);
            tvTitle2.setText("起拍价");
            etContent2.setHint("输入起拍价");
            tvTitle3.setText("加价");
            etContent3.setHint("输入加价幅度");
        }else {
            setTitleView(goods_title_tv , goods_line);
            rlTime.setVisibility(View.GONE);
            tvTitle2.setText("价格");
            etContent2.setHint("输入商品价格");
            tvTitle3.setText("库存");
            etContent3.setHint("输入商品库存");
        }
        loadScreenshot();
    }

    private boolean isTwoPointNum(String numStr){
        // Digits, then an optional dot with up to two decimals: "12", "12." and "12.34" match,
        // while ".5" and "1.234" do not.
        return Pattern.matches("^\\d+(\\.\\d{0,2})?$", numStr);
    }

    private void initListener() {
        commissionRl.setOnClickListener(view -> {
            // The current commission is passed in so the picker can preselect it. The callback
            // stores the commission value and shows its display text.
            CommissionSelectDialog dialog = new CommissionSelectDialog(context, "", mCurrentCommission);
            dialog.show();
            dialog.setSelectListener(new CommissionSelectDialog.CommissionSelectListener() {
                @Override
                public void onCommissionSelect(CommissionBean commissionBean) {
                    commissionTv.setText(commissionBean.getCommissionText());
                    mCurrentCommission = commissionBean.getCommission();
                }
            });
        });

        goods_title_tv.setOnClickListener( view -> {
            type = 1;
            setView();
        });

        auction_title_tv.setOnClickListener( view -> {
            type = 0;
            setView();
        });

        tvCreate.setOnClickListener(v -> {
            // Repeated fast taps are ignored, so one burst creates one item.
            if (CommonUtils.isFastClick()){
             return ;
            }
            // The checks stop at the first failure and show one toast. For goods, price and stock
            // are only checked to be non-empty; auctions also need whole numbers and a non-zero
            // increment.
            boolean b = true;
            String name = tvName.getText().toString();
            String price = etContent2.getText().toString();
            String num = etContent3.getText().toString();
            String msg = "";

            if (TextUtils.isEmpty(name)){
                msg = "请输入商品名称";
                b = false;
            }
            else if (!ValidateUtil.isSpecialCharacters(name)){
                msg = "标题不能包含特殊符号";
                b = false;
            }
            else {
                if (TextUtils.isEmpty(price)){
                    msg = type == 0 ? "请输入起拍价" :"请输入商品价格";
                    b = false;
                }
                else if (type == 0 && !TextUtils.isDigitsOnly(price)){
                    msg = "起拍价只能为整数";
                    b = false;
                }
                else if (TextUtils.isEmpty(num)){
                    msg = type == 0 ? "请输入加价幅度" : "请输入商品库存";
                    b = false;
                }
                else if (type == 0 && !TextUtils.isDigitsOnly(num)){
                    msg = "加价幅度只能为整数";
                    b = false;
                }
                else if (type == 0 &&  "0".equals(num)){
                    msg = "加价幅度必须大于0";
                    b = false;
                }
                else if (TextUtils.isEmpty(mCurrentCommission)){
                    msg = "请设置分佣比例";
                    b = false;
                }
                else if (TextUtils.isEmpty(screenshotFilePath)){
                    msg = "暂未获取到直播截图，可点击更换图片重新获取！";
                    b = false;
                }
            }

            if (!b){
                ToastUtils.showShort(msg);
                return;
            }

            // The first checked button among 2, 3 and 5 wins; otherwise 10 is used, even when no
            // button is checked. Checking rb_time5, for example, gives 5.
            int time = rbTime2.isChecked() ? 2 : rbTime3.isChecked() ? 3 : rbTime5.isChecked() ? 5 : 10;
            int finalTime = time;
            int finalType = type;
            UploadQiNiuUtils.UploadFile(screenshotFilePath, UploadQiNiuUtils.TYPE_IMAGE, keys -> {
                // If the upload yields no keys or an empty first key, the handler returns: nothing
                // is published and the dialog stays open.
                if (keys == null || TextUtils.isEmpty(keys[0])){
                    return ;
                }
                // type is captured at the click, so a tab switch during the upload does not
                // change what is published.
                if (finalType == 0){
                    // The end time is local now plus the app's time difference plus minutes ×
                    // 60000; for example, 5 minutes adds 300000 ms. Price and increment were
                    // checked above to be whole numbers, as parseInt needs.
                    String endTime = TimeUtils.longToDateStr(System.currentTimeMillis() + APP.getInstance().getDifferenceTime() + finalTime * 60 * 1000);
                    publishSingleAuction(name,  Integer.parseInt(price),  Integer.parseInt(num), endTime, keys , Integer.parseInt(mCurrentCommission));
                }else {
                    // Goods are published with postage "0" and speed true. Price and stock are
                    // sent as the entered text, and the rate is the parsed commission.
                    UpLoadData goodss = new UpLoadData();
                    goodss.setName(name);
                    goodss.setPostage("0");
                    goodss.setPrice(price);
                    goodss.setStock(num);
                    goodss.setSpeed(true);
                    goodss.setPhotoKey(keys);
                    goodss.setRate(Integer.parseInt(mCurrentCommission));
                    publishGoods(goodss);
                }
            });
        });

        ivClose.setOnClickListener(v -> {
            dismiss();
        });

        ivPhoto.setOnClickListener(v -> {
            // Works only when the host is a live TXLivePushActivity: it captures a new frame, then
            // loadScreenshot reads the newest file 400 ms later.
            if (!(context instanceof TXLivePushActivity) || context.isDestroyed() || context.isFinishing()){
                return ;
            }
            ((TXLivePushActivity)context).capture();
            loadScreenshot();
        });

        // Every way of closing goes through this listener, whether the close icon, a root tap, the
        // close event or a cancel, so the unregister here always pairs with the register in the
        // constructor.
        dialog.setOnDismissListener(dialog -> {
            EventBus.getDefault().unregister(this);
            if (!(context instanceof TXLivePushActivity) || context.isDestroyed() || context.isFinishing()){
                return ;
            }
            ((TXLivePushActivity)context).getGoodsData();
        });


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CommonEvent event) {
        String message = event.getMessage();
        if (EventConfig.CLOSE_FAST_CREATE_DAILOG.equals(message)){
            dismiss();
        }
    }

    private void loadScreenshot() {
        // The path is read 400 ms after the call. If the file does not exist, the previous image
        // stays, but screenshotFilePath still holds the new path.
        ivPhoto.postDelayed(() -> {
            screenshotFilePath = VcloudFileUtils.getInstance(context).getLastScreenshotFilePath();
            if (new File(screenshotFilePath).exists() ){
                ImageLoaderManager.loadImage(context, screenshotFilePath , ivPhoto);
            }
        }, 400);
    }

    /**
     * Unlike the buyer list dialog, both underlines stay visible: they are recolored grey, and the
     * chosen one gets the theme color.
     */
    private void setTitleView(TextView textView ,View view) {
        goods_title_tv.setTextColor(ContextCompat.getColor(context,R.color.text_999999));
        auction_title_tv.setTextColor(ContextCompat.getColor(context,R.color.text_999999));
        textView.setTextColor(ContextCompat.getColor(context,R.color.text_333333));
        goods_line.setBackgroundColor(ContextCompat.getColor(context,R.color.color_CCCCCC));
        auction_line.setBackgroundColor(ContextCompat.getColor(context,R.color.color_CCCCCC));
        view.setBackgroundColor(ContextCompat.getColor(context,R.color.theme_color));
    }


    public boolean isShowing() {
        if (dialog != null) {
            return dialog.isShowing();
        }
        return false;
    }

    /**
     * Only shows the dialog; the EventBus registration is made once, in the constructor.
     */
    public void show() {
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }

    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void setCancelable(boolean cancel) {
        if (dialog != null) {
            dialog.setCancelable(cancel);
        }
    }


    /**
     * @param name        标题
     * @param price       起拍价
     * @param num         出价浮动金额
     * @param endTime     拍卖结束时间
     */
    public void publishSingleAuction(String name, int price, int num, String endTime, String[] keys, int rate) {
        // Margin is 0, postage 0.00 and speed true. The bean is only posted as
        // MQTT_FAST_CREATE_AUCTION, and this dialog does not dismiss itself afterwards.
        CreateFastAuctionBean auctionBean = new CreateFastAuctionBean();
        auctionBean.setTitle(name);

        auctionBean.setMarginMoney(0);
        auctionBean.setFloorPrice(price);
        auctionBean.setRaisePriceRange(num);
        auctionBean.setPostage(0.00);
        auctionBean.setAuctionEndAt(endTime);
        auctionBean.setPhotoKeys(keys);
        auctionBean.setSpeed(true);
        auctionBean.setRate(rate);
        CommonEvent commonEvent = new CommonEvent(EventConfig.MQTT_FAST_CREATE_AUCTION, auctionBean);
        EventBus.getDefault().post(commonEvent);
    }

    private void publishGoods(UpLoadData goods) {
        // Goods follow the same path as auctions, posted under MQTT_FAST_CREATE_GOODS.
        CommonEvent commonEvent = new CommonEvent(EventConfig.MQTT_FAST_CREATE_GOODS, goods);
        EventBus.getDefault().post(commonEvent);
    }
}
