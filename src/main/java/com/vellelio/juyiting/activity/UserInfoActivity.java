/*
 * Loads the signed-in user's profile through the presenter and shows it as an editable form. The
 * form covers nickname, gender, avatar and, for appraisers, four text fields and up to six
 * lifestyle pictures. onCreate asks the presenter for data, and the presenter answers through
 * getUserInfoSuccess or getUserInfoFailed. Each edit opens a picker, preview or editor screen
 * whose result comes back to onActivityResult, keyed by request code. selImageList is the one list
 * behind the picture grid, and it is changed by downloads, picker results and preview results.
 * submitUpdateInfo reads the current view texts, selImageList and mPhotoFile, and hands them to
 * the presenter.
 */
package com.vellelio.juyiting.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.adapter.ImagePickerNorAdapter;
import com.vellelio.juyiting.base.BaseMVPActivity;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.bean.user.UserInfoVO;
import com.vellelio.juyiting.mvp.userInfo.UserInfoPresenter;
import com.vellelio.juyiting.mvp.userInfo.UserInfoView;
import com.vellelio.juyiting.utils.DownloadUtil;
import com.vellelio.juyiting.utils.GlideImageLoader;
import com.vellelio.juyiting.utils.ImageLoaderManager;
import com.vellelio.juyiting.utils.L;
import com.vellelio.juyiting.utils.T;
import com.vellelio.juyiting.widget.CustomDialog;
import com.vellelio.juyiting.widget.YFToolbar;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Registered with ARouter under this path so other screens can open it by path instead of by
 * class.
 */
@Route(path = "/root/userinfo", extras = 800)
public class UserInfoActivity extends BaseMVPActivity<UserInfoPresenter> implements UserInfoView {


    /**
     * Request codes tell onActivityResult which launched screen a result belongs to, so all seven
     * values here and below must stay distinct.
     */
    private static final int REQUEST_CODE_SELECT = 100;
    private static final int REQUEST_CODE_PREVIEW = 101;
    /**
     * The four text editors each use their own code, and onActivityResult writes the returned
     * "content" into the matching TextView.
     */
    public static final int CODE_BG = 102;
    public static final int CODE_SPECIALTY = 103;
    public static final int CODE_RESEARCH = 104;
    public static final int CODE_TITLE = 105;

    @BindView(R.id.toolbar)
    YFToolbar mToolbar;
    @BindView(R.id.iv_user_photo)
    ImageView ivUserPhoto;
    @BindView(R.id.tv_user_phone)
    TextView tvUserPhone;
    @BindView(R.id.tv_user_gender)
    TextView tvUserGender;
    @BindView(R.id.tv_bg_desc)
    TextView tvBgDesc;
    @BindView(R.id.tv_honor_title)
    TextView tvHonorTitle;
    @BindView(R.id.tv_specialty)
    TextView tvSpecialty;
    @BindView(R.id.tv_research)
    TextView tvResearch;
    @BindView(R.id.rv_picture)
    RecyclerView rvPicture;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.et_user_name)
    EditText etUserName;
    @BindView(R.id.ll_appraise)
    LinearLayout llAppraise;
    @BindView(R.id.tv_to_update_bg_desc)
    TextView tvToUpdateBgDesc;
    @BindView(R.id.tv_to_update_specialty)
    TextView tvToUpdateSpecialty;
    @BindView(R.id.tv_to_update_research)
    TextView tvToUpdateResearch;
    @BindView(R.id.tv_to_update_honor_title)
    TextView tvToUpdateHonorTitle;

    /**
     * Set only when an avatar is picked; submit sends its path only if the file still exists,
     * otherwise an empty string.
     */
    private File mPhotoFile;

    /**
     * Backing list for the picture grid: handed to the adapter at construction and passed again
     * through setImages after every change; submit sends the paths it holds.
     */
    private List<ImageItem> selImageList = new ArrayList<>();
    private ArrayList<ImageItem> mImages;
    private ImagePickerNorAdapter picAdapter;
    /**
     * Position value the adapter reports for the add cell, compared against in onItemClick to
     * choose picking over previewing.
     */
    public static final int IMAGE_ITEM_ADD = -1;
    /**
     * Caps the grid in the adapter and, through selectImg, the number of pictures the picker may
     * return.
     */
    private int maxImgCount = 6;
    /**
     * Rebuilt from selImageList on every submit.
     */
    ArrayList<String> liftStyleImages = new ArrayList<String>();

    private ImagePicker mImagePicker;
    private static final int REQUEST_CODE_PHOTO = 109;
    @Override
    public void onCreateView(@Nullable Bundle savedInstanceState) {
        // Views must be bound before initView uses them, and initView must run before initListener
        // because it creates picAdapter.
        setContentView(R.layout.activity_user_info);
        ButterKnife.bind(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        // Pans the window instead of resizing it, so the focused nickname field stays in view when
        // the keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        initView();
        initData();
        initListener();
    }

    private void initView() {
        TextView tvTitle = mToolbar.findViewById(R.id.title);
        tvTitle.setText("个人信息");

        //1. 图片九宫格
        picAdapter = new ImagePickerNorAdapter(this, selImageList, maxImgCount);
        // Three columns, so the six-picture cap fills at most two rows.
        rvPicture.setLayoutManager(new GridLayoutManager(this, 3));
        rvPicture.setHasFixedSize(true);
        rvPicture.setAdapter(picAdapter);
    }

    private void initData() {
        //图片选择器初始化
        mImagePicker = ImagePicker.getInstance();
        mImagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        mImagePicker.setShowCamera(true);                      //显示拍照按钮
        mImagePicker.setCrop(true);                           //允许裁剪（单选才有效）
        mImagePicker.setSaveRectangle(true);                   //是否按矩形区域保存
        mImagePicker.setSelectLimit(6);              //选中数量限制
        mImagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        mImagePicker.setFocusWidth(800);                       //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        mImagePicker.setFocusHeight(800);                      //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        mImagePicker.setOutPutX(1000);                          //保存文件的宽度。单位像素
        mImagePicker.setOutPutY(1000);                          //保存文件的高度。单位像素
    }

    private void initListener() {
        picAdapter.setOnItemClickListener(new ImagePickerNorAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The add cell opens the picker; any other cell opens a preview with a delete
                // button, whose result arrives as REQUEST_CODE_PREVIEW and replaces the whole
                // list.
                if (position == IMAGE_ITEM_ADD) {
                    selectImg();
                } else {
                    //打开预览
                    Intent intentPreview = new Intent(UserInfoActivity.this, ImagePreviewDelActivity.class);
                    intentPreview.putExtra(ImagePicker.EXTRA_IMAGE_ITEMS, (ArrayList<ImageItem>) picAdapter.getImages());
                    intentPreview.putExtra(ImagePicker.EXTRA_SELECTED_IMAGE_POSITION, position);//点击图片位置索引
                    intentPreview.putExtra(ImagePicker.EXTRA_FROM_ITEMS, true);
                    intentPreview.putExtra("showDeleteBtn", true);
                    startActivityForResult(intentPreview, REQUEST_CODE_PREVIEW);
                }
            }
        });
    }

    /**
     * 打开图片文件夹获取照片
     */
    private void selectImg() {
        mImagePicker.setMultiMode(true);
        // Limits a pick to the free slots, e.g. with 2 pictures already in the grid the picker
        // allows 4 more.
        mImagePicker.setSelectLimit(maxImgCount - selImageList.size());          //初始化图片总数
        Intent intent = new Intent(UserInfoActivity.this, ImageGridActivity.class);
        startActivityForResult(intent, REQUEST_CODE_SELECT);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The profile request follows super.onCreate, so whatever set-up the base class does there
        // has already run.
        getPresenter().getUserData();
    }

    @Override
    public UserInfoPresenter initDaggerPresenter() {
        return new UserInfoPresenter(this);
    }

    @Override
    public void getUserInfoSuccess(UserInfoVO vo) {
        // Fills the form from the returned user; the appraiser block is filled only for
        // appraisers.
        UserInfoVO.UserBean user = vo.getUser();
        etUserName.setText(user.getNickname());
        if (!TextUtils.isEmpty(user.getNickname())) {
            // Puts the cursor at the end of the name, capped at 16: a 20-character name puts it at
            // 16, a 5-character name at 5.
            etUserName.setSelection(user.getNickname().length() > 16 ? 16 : user.getNickname().length());
        }

        // Only the "shop" type is locked; every other type is explicitly re-enabled.
        if ("shop".equals(user.getType())) {
            //商家禁止修改昵称
            etUserName.setEnabled(false);
        } else {
            etUserName.setEnabled(true);
        }

        tvUserPhone.setText(user.getPhone());
        // The avatar URL is built from the user's avatar key.
        String url1 = Contain.getImageUrl(UserInfoActivity.this, vo.getUser().getAvatarKey());
        ImageLoaderManager.loadImage(this, url1, ivUserPhoto);
        // Maps "M" and "F" to labels and anything else, empty included, to 未知; submitUpdateInfo
        // maps these same labels back, so the three label texts must stay identical in both
        // places.
        if (TextUtils.isEmpty(user.getGender())) {
            tvUserGender.setText("未知");
        } else {
            if (user.getGender().equals("M")) {
                tvUserGender.setText("男");
            } else if (user.getGender().equals("F")) {
                tvUserGender.setText("女");
            } else {
                tvUserGender.setText("未知");
            }
        }
        //是否有鉴定师
        if (vo.getUser().getType().equals("appraiser")) {
            //有鉴定师
            llAppraise.setVisibility(View.VISIBLE);
            if (null != vo.getAppraiser()) {
                UserInfoVO.AppraiserBean appraiser = vo.getAppraiser();
                tvBgDesc.setText(appraiser.getIntro());
                tvHonorTitle.setText(appraiser.getHonoraryname());
                tvSpecialty.setText(appraiser.getSpeintroduce());
                tvResearch.setText(appraiser.getAcaresearch());
                setLiftImage(appraiser.getLifestyle());

            }
        } else {
            llAppraise.setVisibility(View.GONE);
        }
    }

    /**
     * Collects the downloaded lifestyle files; cleared at the start of each setLiftImage call.
     */
    private List<File> mlyfeCacheFile = new ArrayList<>();

    /**
     * Downloads every lifestyle picture into the cache directory and appends them to the grid only
     * once all have arrived. Files are added in completion order, not list order. With 3 paths and
     * 3 successes, the third success triggers the UI update. If one download fails, the count
     * stops at 2 and no picture is added. An empty list starts no download and adds nothing.
     */
    private void setLiftImage(List<String> lifestyle) {
        mlyfeCacheFile.clear();
        for (int i = 0; i < lifestyle.size(); i++) {
            // Lifestyle entries are relative keys, turned into full URLs with the image prefix.
            String imgPath = Contain.getImageUrlPrefix(UserInfoActivity.this) + lifestyle.get(i);

            DownloadUtil.getInstance().download(imgPath, getContext().getCacheDir().toString(), new DownloadUtil.OnDownloadListener() {
                @Override
                public void onDownloadSuccess(String filePath) {
                    mlyfeCacheFile.add(new File(filePath));
                    if (mlyfeCacheFile.size() == lifestyle.size()) {
                        // The grid is updated through runOnUiThread because it is changed from the
                        // download callback.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                for (int j = 0; j < mlyfeCacheFile.size(); j++) {
                                    ImageItem imgItem = new ImageItem();
                                    // The local cache path becomes the item path, so these
                                    // pictures are later submitted as local files like freshly
                                    // picked ones.
                                    imgItem.path = mlyfeCacheFile.get(j).getPath();
                                    imgItem.name = mlyfeCacheFile.get(j).getName();
                                    selImageList.add(imgItem);
                                    picAdapter.setImages(selImageList);
                                }
                            }
                        });

                    }
                }

                @Override
                public void onDownloading(int progress) {
                }

                @Override
                public void onDownloadFailed() {
                    // A failure is only logged: the grid stays empty of lifestyle pictures and the
                    // user is not told.
                    L.e("下载图片错误");

                }
            });
        }
    }

    @Override
    public void getUserInfoFailed(String msg) {
        T.showShort(this, msg);
    }

    @Override
    public void updateUserInfoSuccess() {
        T.showShort(this, "信息更新成功");
        // A successful update closes the screen.
        finish();
    }

    @Override
    public void updateUserInfoFailed(String msg) {
        T.showShort(this, msg);
    }

    /**
     * One handler serves every clickable row; each case either edits in place, opens a dialog,
     * submits, or starts a screen whose result is handled in onActivityResult.
     */
    @OnClick({R.id.user_photo_rl, R.id.user_gender_rl, R.id.tv_to_update_specialty, R.id.tv_to_update_research, R.id.tv_to_update_honor_title, R.id.tv_submit,
            R.id.tv_to_update_bg_desc, R.id.tv_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.user_photo_rl:
                // Single mode makes the picker return one image, cropped and saved at the size set
                // in initData; it comes back as REQUEST_CODE_PHOTO.
                mImagePicker.setMultiMode(false);
                //2.打开【选择照片】页面
                Intent intent4 = new Intent(UserInfoActivity.this, ImageGridActivity.class);
                startActivityForResult(intent4, REQUEST_CODE_PHOTO);
                break;
            case R.id.user_gender_rl:
                showGenderDialog();
                break;
            case R.id.tv_submit:
                submitUpdateInfo();
                break;
            case R.id.tv_to_update_bg_desc:
                // Each editor receives the current text as "content" and is expected to return the
                // edited text under the same key.
                String bgDesc = tvBgDesc.getText().toString().trim();
                Intent intent = new Intent(UserInfoActivity.this, ApplyBgDescActivity.class);
                intent.putExtra("title", "我的背景介绍");
                intent.putExtra("content", bgDesc);
                startActivityForResult(intent, CODE_BG);
                break;
            case R.id.tv_to_update_specialty:
                String specialty = tvSpecialty.getText().toString().trim();
                Intent intent1 = new Intent(UserInfoActivity.this, ApplyBgDescActivity.class);
                intent1.putExtra("title", "我的专长介绍");
                intent1.putExtra("content", specialty);
                startActivityForResult(intent1, CODE_SPECIALTY);
                break;
            case R.id.tv_to_update_research:
                String research = tvResearch.getText().toString().trim();
                Intent intent2 = new Intent(UserInfoActivity.this, ApplyBgDescActivity.class);
                intent2.putExtra("title", "我的学术研究");
                intent2.putExtra("content", research);
                startActivityForResult(intent2, CODE_RESEARCH);
                break;
            case R.id.tv_to_update_honor_title:
                String title = tvHonorTitle.getText().toString().trim();
                // The honorary title uses its own editor screen, but the same "content" key in
                // both directions.
                Intent intent3 = new Intent(UserInfoActivity.this, ApplyEditTitleActivity.class);
                intent3.putExtra("content", title);
                startActivityForResult(intent3, CODE_TITLE);
                break;
            case R.id.tv_address:
                // The address list is opened without expecting a result.
                startActivity(new Intent(UserInfoActivity.this,UserAddressListActivity.class));
                break;
        }
    }

    private void submitUpdateInfo() {
        String userName = etUserName.getText().toString().trim();
        // Starts at "M" and is overwritten by the label match. Because the gender label is only
        // ever set to 男, 女 or 未知, one branch always matches; for example 未知 gives "".
        String gender = "M";
        if (tvUserGender.getText().equals("未知")) {
            gender = "";
        } else if (tvUserGender.getText().equals("男")) {
            gender = "M";
        } else if (tvUserGender.getText().equals("女")) {
            gender = "F";
        }
        String bgDesc = tvBgDesc.getText().toString().trim();
        String honorTitle = tvHonorTitle.getText().toString().trim();
        String specialty = tvSpecialty.getText().toString().trim();
        String research = tvResearch.getText().toString().trim();


        // Cleared first so a retry after a failed update does not send duplicate paths.
        liftStyleImages.clear();
        if (selImageList != null && selImageList.size() > 0) {
            for (int i = 0; i <= selImageList.size() - 1; i++) {

                liftStyleImages.add(selImageList.get(i).path);
            }
        }
        String headIcon = "";
        if (mPhotoFile != null && mPhotoFile.exists()) {
            headIcon = mPhotoFile.getPath();
        }
        // The presenter answers through updateUserInfoSuccess or updateUserInfoFailed.
        getPresenter().updateUserIndo(userName, gender, bgDesc, honorTitle, specialty, research, headIcon, liftStyleImages);

    }

    /*
     * 弹出性别选择Dialog
     */
    private void showGenderDialog() {
        // Highlights the current gender, and each option sets the label and dismisses the dialog.
        // Closing the dialog any other way leaves the label unchanged.
        View serviceView = View.inflate(this, R.layout.dialog_gender_select, null);
        final CustomDialog dialog = new CustomDialog(this, serviceView, R.style.dialog);
        dialog.show();
        TextView male_icon = serviceView.findViewById(R.id.tv_male_icon);
        TextView female_icon = serviceView.findViewById(R.id.tv_female_icon);
        TextView tv_male = serviceView.findViewById(R.id.tv_male);
        TextView tv_female = serviceView.findViewById(R.id.tv_female);

        if (tvUserGender.getText().equals("男")) {
            male_icon.setBackgroundResource(R.drawable.shape_btn_bg_sel);
            female_icon.setBackgroundResource(R.drawable.shape_round_gray);
        } else if (tvUserGender.getText().equals("女")) {
            male_icon.setBackgroundResource(R.drawable.shape_round_gray);
            female_icon.setBackgroundResource(R.drawable.shape_btn_bg_sel);
        } else {
            male_icon.setBackgroundResource(R.drawable.shape_round_gray);
            female_icon.setBackgroundResource(R.drawable.shape_round_gray);
        }

        tv_male.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvUserGender.setText("男");
                dialog.dismiss();
            }
        });

        tv_female.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvUserGender.setText("女");
                dialog.dismiss();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results without an intent are ignored before any request code is checked, so a screen
        // closed without data changes nothing.
        if (data == null) return;
        // 选择图片和图片预览后回调
        if (requestCode == REQUEST_CODE_SELECT) {
            // New picks are appended to the pictures already shown, within the limit set in
            // selectImg.
            if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
                mImages = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                if (mImages != null) {
                    selImageList.addAll(mImages);
                    picAdapter.setImages(selImageList);
                }
            }
        } else if (requestCode == REQUEST_CODE_PREVIEW) {
            // The preview returns the full remaining list after deletions, so it replaces the
            // current list rather than adding to it.
            if (resultCode == ImagePicker.RESULT_CODE_BACK) {
                mImages = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_IMAGE_ITEMS);
                if (mImages != null) {
                    selImageList.clear();
                    selImageList.addAll(mImages);
                    picAdapter.setImages(selImageList);
                }
            }
        }

        // The result code is not checked for the text editors: any returned intent applies its
        // "content", and empty or missing content clears and hides the field.
        if (requestCode == CODE_BG) {
            String bgDesc = data.getStringExtra("content");
            if (TextUtils.isEmpty(bgDesc)) {
                tvBgDesc.setText("");
                tvBgDesc.setVisibility(View.GONE);
            } else {
                tvBgDesc.setVisibility(View.VISIBLE);
                tvBgDesc.setText(bgDesc);
            }
        } else if (requestCode == CODE_SPECIALTY) {
            String specialty = data.getStringExtra("content");
            if (TextUtils.isEmpty(specialty)) {
                tvSpecialty.setText("");
                tvSpecialty.setVisibility(View.GONE);
            } else {
                tvSpecialty.setVisibility(View.VISIBLE);
                tvSpecialty.setText(specialty);
            }

        } else if (requestCode == CODE_RESEARCH) {
            String research = data.getStringExtra("content");
            if (TextUtils.isEmpty(research)) {
                tvResearch.setText("");
                tvResearch.setVisibility(View.GONE);
            } else {
                tvResearch.setVisibility(View.VISIBLE);
                tvResearch.setText(research);
            }

        } else if (requestCode == CODE_TITLE) {
            String title = data.getStringExtra("content");
            if (TextUtils.isEmpty(title)) {
                tvHonorTitle.setVisibility(View.GONE);
                tvHonorTitle.setText(title);
            } else {
                tvHonorTitle.setVisibility(View.VISIBLE);
                tvHonorTitle.setText(title);
            }

        }else if (requestCode == REQUEST_CODE_PHOTO){
            ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
            if (null != images && images.size() > 0) {
                mPhotoFile = new File(images.get(0).path);
                ivUserPhoto.setImageBitmap(BitmapFactory.decodeFile(mPhotoFile.getPath()));
            }

        }
    }


}
