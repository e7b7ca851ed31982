/*
 * A full-width dialog at the bottom of the screen that lists bank cards in a RecyclerView. Tapping
 * a row marks it selected, forwards the tap to SelectDialogListener, and dismisses the dialog. The
 * adapter is built in onCreate, which Dialog runs on first show, so setBankList and setSelectIndex
 * have no effect before the dialog has been shown once.
 */
package com.vellelio.juyiting.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.adapter.BankSelectAdapter;
import com.vellelio.juyiting.bean.WalletData;

import java.util.List;

public class BankSelectDialog extends Dialog {
    private Activity mActivity;
    private BankSelectAdapter dialogAdapter;
    private SelectDialogListener mListener;
    /**
     * Only the initial data for the adapter; later updates must go through setBankList.
     */
    private List<WalletData.UserRealAuthBean.BankCardBean> list;

    public void setBankList(List<WalletData.UserRealAuthBean.BankCardBean> list) {
        // The adapter is null until onCreate has run, so these calls are silently skipped before
        // the first show.
        if (dialogAdapter != null) {
            dialogAdapter.setNewData(list);
        }
    }

    public void setSelectIndex(int pos){
        if (dialogAdapter != null) {
            dialogAdapter.setSelectIndex(pos);
        }
    }


    public BankSelectDialog(Activity context, SelectDialogListener listener, List<WalletData.UserRealAuthBean.BankCardBean> list) {
        super(context, R.style.transparentWindowStyle);
        this.mActivity = context;
        this.mListener = listener;
        this.list = list;
        // Touching outside the dialog cancels it.
        setCanceledOnTouchOutside(true);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.bank_select_dialog, null);
        // set content
        setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = getWindow();
        // set animation
        window.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams lp = window.getAttributes();
        // set location
        lp.x = 0;
        // A y offset equal to the full display height pushes the window as low as it can go,
        // against the bottom edge.
        lp.y = mActivity.getWindowManager().getDefaultDisplay().getHeight();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Applies the changed position and size to the window.
        onWindowAttributesChanged(lp);

        initViews();
    }

    private void initViews() {
        dialogAdapter = new BankSelectAdapter(list);
        RecyclerView rv = findViewById(R.id.bank_list);
        rv.setLayoutManager(new LinearLayoutManager(mActivity));
        rv.setAdapter(dialogAdapter);
        dialogAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Marking the row before dismissing lets the adapter show the choice when the
                // dialog is shown again.
                dialogAdapter.setSelectIndex(position);
                if (mListener != null) {
                    mListener.onItemClick(adapter, view, position);
                }
                // Dismisses after every tap, whether or not a listener is set.
                dismiss();
            }
        });


    }

    public interface SelectDialogListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }
}
