/*
 * Shop settings screen that loads the shop's intro and cover, lets the seller replace or remove a
 * single cover image, and saves the changes. On start it calls ShopAPI.getShopInfo, fills the text
 * box and, when a cover URL is set, caches that file on a worker thread before showing it.
 * mImageFilePath holds the current image: the picker result or the cached cover sets it, and the
 * delete button clears it. setShowUI switches between the add-image placeholder and the preview.
 * Submitting uploads that file through UploadQiNiuUtils when the path is set, then sends the intro
 * and any returned key through editShopData.
 */
package com.vellelio.juyiting.fragment.shopmanager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.jalraZo.httpmodule.HttpController;
import com.jalraZo.httpmodule.HttpException;
import com.jalraZo.httpmodule.HttpResponseBodyCall;
import com.jalraZo.httpmodule.RetrofitClient;
import com.jalraZo.mvpbasemodule.fragment.BaseMVPFragment;
import com.jalraZo.mvpbasemodule.mvp.BasePresenter;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.api.ShopAPI;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.bean.BeanVO.ShopBean;
import com.vellelio.juyiting.bean.body.EditShopBody;
import com.vellelio.juyiting.utils.ImageLoaderManager;
import com.vellelio.juyiting.utils.UploadQiNiuUtils;
import com.vellelio.juyiting.widget.SelectDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 1、获取店铺信息 shopApi -> getShopInfo()
 * 2、修改店铺我们信息 shopApi -> editShopData(EditShopBody)
 */
public class SettingFragment extends BaseMVPFragment {


    /**
     * Request code shared by the camera and album launches; onActivityResult handles both under
     * it.
     */
    public static final int REQUEST_CODE_SELECT = 110;// 选择图片
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.ll_add_image)
    LinearLayout llAddImage;
    @BindView(R.id.iv_delete_image)
    ImageView ivDeleteImage;
    @BindView(R.id.rl_image)
    RelativeLayout rlImage;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    /**
     * 输入法
     */
    private InputMethodManager imm;
    /**
     * 店铺图片
     */
    private String mImageFilePath;
    /**
     * 图片选择
     */
    private ImagePicker imagePicker;
    private static final int REQUEST_CODE_CREDIT_IMNAGE = 200;
    private ShopAPI api;

    @Override
    public void onCreateView(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.fragment_setting);

        ButterKnife.bind(this, getContentView());

        imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Retrofit service for the shop endpoints; it must exist before getShpInfo runs below.
        api = RetrofitClient.getApi(Contain.HTTPCONFIG.HOST).create(ShopAPI.class);
        initView();

        getShpInfo();
    }


    private void initView() {
        imagePicker = ImagePicker.getInstance();
        imagePicker.setMultiMode(false);
        imagePicker.setSelectLimit(1);
        // Starts on the placeholder; the preview appears only after an image is picked or the
        // cover loads.
        setShowUI(false);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {

        super.onDestroyView();
    }

    @OnClick({R.id.ll_add_image, R.id.iv_delete_image, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_add_image:
                take();
                break;
            case R.id.iv_delete_image:
                // With the path cleared, the next submit sends no cover key.
                mImageFilePath = null;
                setShowUI(false);
                break;
            case R.id.tv_submit:
                EditShopBody body = new EditShopBody();
                // The intro is trimmed and sent even when it is empty.
                body.setIntro(etContent.getText().toString().trim());

                //需要上传图片
                if (!TextUtils.isEmpty(mImageFilePath)) {
                    // The edit request is sent from inside the upload callback, so it waits for
                    // the upload; if the callback gives no keys, the body goes out without a cover
                    // key. A loaded cover also sets mImageFilePath, so submitting without changes
                    // uploads that cached file again.
                    UploadQiNiuUtils.UploadFile(mImageFilePath, UploadQiNiuUtils.TYPE_IMAGE, ss -> {
                        if (ss != null && ss.length > 0) {
                            body.setCoverKey(ss[0]);
                        }

                        submitData(body);
                    });
                } else {
                    submitData(body);
                }

                //隐藏软键盘
                imm.hideSoftInputFromWindow(etContent.getWindowToken(), 0);

                break;
        }
    }

    private void setShowUI(boolean show) {
        if (show) {
            llAddImage.setVisibility(View.GONE);
            tvTip.setVisibility(View.GONE);
            rlImage.setVisibility(View.VISIBLE);
        } else {
            llAddImage.setVisibility(View.VISIBLE);
            tvTip.setVisibility(View.VISIBLE);
            rlImage.setVisibility(View.GONE);
        }
    }


    private void take() {
        List<String> data = new ArrayList<>();
        data.add("拍照");
        data.add("相册");
        showDialog(new SelectDialog.SelectDialogListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Crops to a box as wide as the screen and 0.56 of that high: a 1080-pixel-wide
                // screen gives 1080 × 0.56 = 604.8, cut to 604.
                imagePicker.setSaveRectangle(true);
                imagePicker.setCrop(true);
                DisplayMetrics displayMetrics = new DisplayMetrics();
                getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                imagePicker.setFocusWidth(displayMetrics.widthPixels);
                imagePicker.setFocusHeight((int) (displayMetrics.widthPixels * .56));
                // Positions follow the list order: 0 (take photo) opens the picker straight into
                // the camera through EXTRAS_TAKE_PICKERS, and 1 (album) opens the image grid.
                switch (position) {
                    case 0:
                        Intent intent = new Intent(getActivity(), ImageGridActivity.class);
                        intent.putExtra(ImageGridActivity.EXTRAS_TAKE_PICKERS, true); // 是否是直接打开相机
                        startActivityForResult(intent, REQUEST_CODE_SELECT);
                        break;
                    case 1:
                        Intent intent1 = new Intent(getActivity(), ImageGridActivity.class);
                        startActivityForResult(intent1, REQUEST_CODE_SELECT);
                        break;
                }
            }
        }, data);
    }


    private SelectDialog showDialog(SelectDialog.SelectDialogListener listener, List<String> names) {
        SelectDialog dialog = new SelectDialog(getActivity(), R.style.transparentFrameWindowStyle, listener, names);
        // The dialog is not shown while the activity is finishing, but it is returned either way.
        if (!getActivity().isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null Intent, as when the picker closes without a result, leaves the image and layout
        // as they were.
        if (data != null) {
            switch (requestCode) {
                case REQUEST_CODE_SELECT:
                    // Only the first item is used, in line with the single-selection limit set in
                    // initView.
                    ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                    if (images != null && images.size() > 0) {
                        Glide.with(getActivity()).load(images.get(0).path)
                                .apply(new RequestOptions().centerCrop().dontAnimate())
                                .into(ivImage);
                        mImageFilePath = images.get(0).path;
                    }
                    setShowUI(true);
                    break;
            }

        }
    }


    @NonNull
    @Override
    public BasePresenter initDaggerPresenter() {
        return null;
    }


    //获取店铺配置信息
    private void getShpInfo() {
        HttpController.getInstance().getService()
                .setRequsetApi(api.getShopInfo())
                .call(new HttpResponseBodyCall<ShopBean>() {
                    @Override
                    public void onSuccessBody(ShopBean responseData) {
                        // Empty fields leave the views untouched rather than clearing them.
                        if (!TextUtils.isEmpty(responseData.getIntro())){
                            etContent.setText(responseData.getIntro());
                        }

                        if (!TextUtils.isEmpty(responseData.getCover())){
                            // ImageLoaderManager.cacheFile runs on a new thread, and view updates
                            // are posted back with runOnUiThread because views may only be changed
                            // on the main thread.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    File file = ImageLoaderManager.cacheFile(getContext(), responseData.getCover());

                                    // Null once the user has left the screen: the cover is then not shown.
                                    Activity activity = getActivity();
                                    if (file!=null && file.exists() && activity != null){
                                        activity.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                // Checked again because the fragment may detach
                                                // between the post and this run.
                                                if (getContext() == null) return;
                                                Glide.with(getContext()).load(file).into(ivImage);
                                                // The cached file becomes the current image, so a
                                                // later submit uploads it.
                                                mImageFilePath = file.getPath();
                                                setShowUI(true);

                                            }
                                        });
                                    }

                                }
                            }).start();

                        }
                    }

                    @Override
                    public void onFailed(HttpException e) {
                        // A failed load only shows the error message; the placeholder stays.
                        com.vellelio.juyiting.utils.T.showShort(getContext(),e.getMessage());
                    }
                });
    }

    //修改店铺配置信息
    private void submitData(EditShopBody body) {
        HttpController.getInstance().getService()
                .setRequsetApi(api.editShopData(body))
                .call(new HttpResponseBodyCall<String>() {
                    @Override
                    public void onSuccessBody(String responseData) {
                        // Success only shows a toast ("shop info changed successfully"); the
                        // screen is not reloaded.
                        com.vellelio.juyiting.utils.T.showShort(getContext(),"修改店铺信息成功");
                    }

                    @Override
                    public void onFailed(HttpException e) {
                        com.vellelio.juyiting.utils.T.showShort(getContext(),e.getMessage());
                    }
                });
    }
}
