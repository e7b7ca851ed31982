/*
 * Shows tracking details for one order. init reads the number, payorder, type, image, address and
 * company extras and fills the header with placeholders, and onCreateView then asks
 * LogisticsDetailPresenter to fetch data using the first three. getLogisticsDataSuccess replaces
 * the header with the response and maps the status code to a label. It also turns the JSON detail
 * body into StepModel rows for VerticalStepView, and shows llNoMessage when there is nothing to
 * list.
 */
package com.vellelio.juyiting.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.jalraZo.mvpbasemodule.activity.BaseMVPActivity;
import com.vellelio.juyiting.APP;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.bean.LogisticsModel;
import com.vellelio.juyiting.bean.body.LogisticsBean;
import com.vellelio.juyiting.mvp.logisticsDetail.LogisticsDetailPresenter;
import com.vellelio.juyiting.mvp.logisticsDetail.LogisticsDetailView;
import com.vellelio.juyiting.utils.ImageLoaderManager;
import com.vellelio.juyiting.utils.T;
import com.vellelio.juyiting.widget.YFToolbar;
import com.vellelio.juyiting.widget.logistics.StepModel;
import com.vellelio.juyiting.widget.logistics.VerticalStepView;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/root/my_order_logistics_detail", extras = 800)
public class LogisticsDetailActivity extends BaseMVPActivity<LogisticsDetailPresenter> implements LogisticsDetailView {

    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.step_view)
    VerticalStepView stepView;
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.topbar)
    YFToolbar topbar;
    @BindView(R.id.ll_no_message)
    LinearLayout llNoMessage;

    private String number, payorder, type, imageUrl, company,address;


    @NonNull
    @Override
    public LogisticsDetailPresenter initDaggerPresenter() {
        return new LogisticsDetailPresenter(this);
    }

    @Override
    public void onCreateView(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_logistics_detail);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        ButterKnife.bind(this);
        // init must run first because it fills the number, payorder and type values the request
        // uses.
        init();
        getPresenter().getLogisticsData(number, payorder, type);
    }

    private void init() {
        topbar.setTitleText("物流信息");
        number = getIntent().getStringExtra("number");
        payorder = getIntent().getStringExtra("payorder");
        type = getIntent().getStringExtra("type");
        imageUrl = getIntent().getStringExtra("image");
        address = getIntent().getStringExtra("address");
        company = getIntent().getStringExtra("company");
        // A missing or empty company extra shows a placeholder, and the status line reads
        // in-transit until the response replaces it.
        tvCompany.setText("物流公司:  " + (TextUtils.isEmpty(company) ? "暂无数据" : company));
        tvNumber.setText("物流单号:  " + number);
        tvStatus.setText("物流状态:  " +"运输中");
        ImageLoaderManager.loadImage(Contain.getImageUrl(APP.getContext(), imageUrl), ivImage);

    }

    @Override
    public void getLogisticsDataSuccess(LogisticsModel.DataBean bean) {
        // With no response or no delivery number, the header keeps the values from init and only a
        // toast is shown.
        if (bean == null  || TextUtils.isEmpty(bean.getDeliverorder())) {
            T.showShort(this,"暂无物流信息");
            return;
        }
        int status = bean.getStatus();
        String sta ;
        // Status 2 or 4 shows in-transit, 5 shows signed-for, and every other value shows the
        // no-information text.
        if(status == 2 ||status == 4 ){
            sta = "运输中";
        }else if(status == 5){
            sta = "签收";
        }else {
            sta = "暂无物流信息";
        }
        tvStatus.setText("物流状态:  " + sta);
        tvCompany.setText("物流公司:  " + bean.getCompany());
        tvNumber.setText("物流单号:  " + bean.getDeliverorder());

        // An empty detail body shows the empty view and skips both the image reload and the step
        // list.
        if (TextUtils.isEmpty(bean.getDetailbody())) {
            llNoMessage.setVisibility(View.VISIBLE);
            return;
        }
        llNoMessage.setVisibility(View.GONE);

        // Reloads from the raw imageUrl extra, whereas init passed the same value through
        // Contain.getImageUrl.
        ImageLoaderManager.loadImage(this, imageUrl, ivImage);

        //获取物流信息
        Gson gson = new Gson();
        List<LogisticsBean> logList;
        try {
            logList = gson.fromJson(bean.getDetailbody(), new TypeToken<List<LogisticsBean>>() {
            }.getType());

            List<StepModel> list = new ArrayList<>();
            for (int i = 0; i < logList.size(); i++) {
                StepModel model = new StepModel();
                model.setDescription(logList.get(i).getContext());
                String state = "DEFAULT";
                // The first entry adds an address row ahead of itself and is marked PROCESSING, or
                // COMPLETED when signed for; later entries are DEFAULT unless signed for. Example:
                // entries [签收, other] give three rows: the address row with state_received, entry
                // 0 as COMPLETED, and entry 1 as DEFAULT.
                if(i == 0){
                    state = "PROCESSING";
                    StepModel stepModel ;
                    if(logList.get(i).getStatus().equals("签收")){
                        state = "COMPLETED";
                        stepModel = new StepModel("收货地址："+address,"state_received","");
                    }else {
                        stepModel = new StepModel("收货地址："+address,"state_no_received","");
                    }
                    list.add(stepModel);
                }else if(logList.get(i).getStatus().equals("签收")){
                    state = "COMPLETED";
                }
                model.setCurrentState(state);
                model.setTime(logList.get(i).getTime());
                list.add(model);
            }
            stepView.setmDatas(list);
        }catch (Exception e){
            llNoMessage.setVisibility(View.VISIBLE);
        }

    }

}
