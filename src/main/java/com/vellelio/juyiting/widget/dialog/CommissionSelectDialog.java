/*
 * Loads commission percentages from the server, shows them as a three-column grid in a cancelable
 * dialog and reports the chosen one to a CommissionSelectListener when the dialog closes. The
 * constructor starts the request in initData, then builds the grid in initView. The response
 * callback turns each returned string into a CommissionBean, marks the one matching the current
 * commission and passes the list to setData. A tap does not report directly: it records the
 * position and dismisses, and the dismiss listener decides which bean, if any, to report.
 */
package com.vellelio.juyiting.widget.dialog;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalraZo.httpmodule.HttpController;
import com.jalraZo.httpmodule.HttpException;
import com.jalraZo.httpmodule.HttpResponseBodyCall;
import com.jalraZo.httpmodule.RetrofitClient;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.adapter.CommissionSelectAdapter;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.bean.CommissionBean;
import com.vellelio.juyiting.bean.DistributionBean;
import com.vellelio.juyiting.widget.CustomDialog;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Path;

public class CommissionSelectDialog {

    private CustomDialog dialog;
    private RecyclerView recyclerView;
    private CommissionSelectAdapter timeSelectAdapter;
    private CommissionSelectListener listener;
    /**
     * The list currently shown in the grid; the dismiss listener indexes it by mCurrentPosition.
     */
    private ArrayList<CommissionBean> commissionBeans;
    private AppCompatActivity context;
    private String categoryId;
    /**
     * The commission passed in by the caller. When it is empty, it is replaced by the first
     * returned value once data arrives.
     */
    private String mCurrentCommission = "";
    /**
     * -1 means no item was tapped; a tap stores the adapter position here before dismissing.
     */
    private int mCurrentPosition = -1;

    public CommissionSelectDialog(AppCompatActivity context, String categoryId, String commission) {
        this.context = context;
        this.categoryId = categoryId;
        this.mCurrentCommission = commission;

        View dialogView = View.inflate(context, R.layout.dialog_commission_select, null);
        // Because the dialog is cancelable, closing it without a tap still runs the dismiss
        // listener set in initView.
        dialog = new CustomDialog(context, dialogView, R.style.dialog, 0f,1);
        dialog.setCancelable(true);

        initData();
        initView(dialogView);

    }

    private void initData() {
        // An empty categoryId requests the default rates; otherwise the rates for that category
        // are requested.
        API api = RetrofitClient.getApi(Contain.HTTPCONFIG.HOST).create(API.class);
        HttpController.getInstance().getService()
                .setRequsetApi(TextUtils.isEmpty(categoryId) ? api.requestDefDistribution() : api.requestDistribution(categoryId))
                .call(new HttpResponseBodyCall<DistributionBean>() {

                    @Override
                    public void onSuccessBody(DistributionBean baseBean) {
                        // Any code other than 200 only shows the server message and leaves the
                        // grid as it is.
                        if (baseBean.getCode() == 200) {
                            List<String> data = baseBean.getData();
                            ArrayList<CommissionBean> commissionBeans = new ArrayList<>();
                            if (data != null && data.size() > 0) {
                                for (int i = 0; i < data.size(); i++) {
                                    // A returned value such as "15" yields a bean built from "15%"
                                    // and "15". It is checked only when it equals the current
                                    // commission exactly.
                                    CommissionBean bean = new CommissionBean(data.get(i) + "%", data.get(i));
                                    if (mCurrentCommission.equals(data.get(i))) {
                                        bean.setCheck(true);
                                    } else {
                                        bean.setCheck(false);
                                    }
                                    commissionBeans.add(bean);
                                }

                                // With no preset commission, the first value becomes both checked
                                // and current. For example, data ["10","20"] checks the first bean
                                // and sets mCurrentCommission to its commission.
                                if (TextUtils.isEmpty(mCurrentCommission)) {
                                    commissionBeans.get(0).setCheck(true);
                                    mCurrentCommission = commissionBeans.get(0).getCommission();
                                }
                            }
                            // Also called when data is null or empty, which leaves the grid
                            // showing an empty list.
                            setData(commissionBeans);

                        } else {
                            ToastUtils.showShort(baseBean.getMsg());
                        }
                    }

                    @Override
                    public void onFailed(HttpException e) {
                        super.onFailed(e);
                        ToastUtils.showShort(e.getMessage());
                    }
                });

    }

    public interface API {
        /**
         * 请求分成比例
         */
        @GET("api/v2/categories/rate/{categoryId}")
        Observable<Response<DistributionBean>> requestDistribution(@Path("categoryId") String categoryId);

        /**
         * 请求默认分成比例
         */
        @GET("api/v2/categories/rate")
        Observable<Response<DistributionBean>> requestDefDistribution();
    }

    public interface CommissionSelectListener {
        void onCommissionSelect(CommissionBean bean);
    }

    public void setSelectListener(CommissionSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Relies on timeSelectAdapter, which initView creates, and replaces the list the dismiss
     * listener reads.
     */
    public void setData(ArrayList<CommissionBean> data) {
        this.commissionBeans = data;
        timeSelectAdapter.setNewData(data);
    }

    private void initView(View dialogView) {
        recyclerView = (RecyclerView) dialogView.findViewById(R.id.recyclerView);
        timeSelectAdapter = new CommissionSelectAdapter(null);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        recyclerView.setAdapter(timeSelectAdapter);

        timeSelectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Records the tapped position and closes; the dismiss listener then delivers the
                // bean.
                mCurrentPosition = position;
                dismiss();
            }
        });

        // Nothing is reported without a listener or without loaded data. A tapped position wins.
        // Otherwise the first bean is reported only if the current commission equals its
        // commission. For example, a dialog opened with no preset and closed untouched reports the
        // first bean, while one opened with "20" against data ["10","20"] reports nothing.
        dialog.setOnDismissListener( (dialog)-> {
                if (listener != null && commissionBeans != null && commissionBeans.size() > 0) {
                    if (mCurrentPosition > -1) {
                        listener.onCommissionSelect(commissionBeans.get(mCurrentPosition));
                        return;
                    }
                    if (!mCurrentCommission.equals(commissionBeans.get(0).getCommission())) {
                        return;
                    }
                    listener.onCommissionSelect(commissionBeans.get(0));
                }
        });

    }

    public boolean isShowing() {
        return dialog != null ? dialog.isShowing() : false;
    }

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

    public void setCancelable(boolean bo) {
        if (dialog != null) {
            dialog.setCancelable(bo);
        }
    }
}
