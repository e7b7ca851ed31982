/*
 * Runs the appraiser application form: the user toggles categories loaded by the presenter, fills
 * four text sections in separate editor screens, picks images, ticks the agreement box and
 * submits. Dagger injects the presenter in initDaggerPresenter. onCreateView then binds views,
 * configures the shared ImagePicker, wires listeners and requests categories, and the presenter
 * answers through getCategoryDataSuccess/Failed and commitSuccess/Failed. Editor, picker and
 * preview screens report back through onActivityResult, keyed by request code, which fills the
 * content TextViews and selImageList. Submit validation and both back paths read that state, and
 * both back paths ask for confirmation once anything has been entered.
 */
package com.vellelio.juyiting.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.adapter.CategoryAdapter;
import com.vellelio.juyiting.adapter.ImagePickerNorAdapter;
import com.vellelio.juyiting.base.BaseMVPActivity;
import com.vellelio.juyiting.bean.BeanVO.ApplicationAppraisalBean;
import com.vellelio.juyiting.bean.KampoCategory;
import com.vellelio.juyiting.mvp.professorApply.DaggerProfessorApplyCompnent;
import com.vellelio.juyiting.mvp.professorApply.ProfessorApplyContract;
import com.vellelio.juyiting.mvp.professorApply.ProfessorApplyModule;
import com.vellelio.juyiting.mvp.professorApply.ProfessorApplyPresenter;
import com.vellelio.juyiting.utils.GlideImageLoader;
import com.vellelio.juyiting.utils.T;
import com.vellelio.juyiting.widget.YFToolbar;
import com.vellelio.juyiting.widget.dialog.OneBtnDialog;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * ARouter opens this screen by this path. init reads the "appraisalData" extra and submit forwards
 * it unchanged to the presenter, so it is null when the caller sent none.
 */
@Route(path = "/visitor/professorApply")
public class ProfessorApplyActivity extends BaseMVPActivity<ProfessorApplyPresenter>
        implements ProfessorApplyContract.IProfessorView {
    /**
     * Set through Dagger member injection (see ProfessorApplyActivity_MembersInjector) when
     * initDaggerPresenter runs the component's injects, and null before that.
     */
    @Inject
    public ProfessorApplyPresenter mPresenter;
    @BindView(R.id.rv_category)
    RecyclerView rvCategory;
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;
    @BindView(R.id.cb_agree)
    CheckBox cbAgree;
    @BindView(R.id.tv_title_honor)
    TextView tvTitleHonor;
    @BindView(R.id.tv_title_honor_content)
    TextView tvTitleHonorContent;
    @BindView(R.id.tv_bg_desc)
    TextView tvBgDesc;
    @BindView(R.id.tv_bg_desc_content)
    TextView tvBgDescContent;
    @BindView(R.id.tv_specialty)
    TextView tvSpecialty;
    @BindView(R.id.tv_specialty_content)
    TextView tvSpecialtyContent;
    @BindView(R.id.tv_research)
    TextView tvResearch;
    @BindView(R.id.tv_research_content)
    TextView tvResearchContent;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.topbar)
    YFToolbar topbar;
    @BindView(R.id.rv_picture)
    RecyclerView rvPicture;
    /**
     * Selection is a flag on each KampoCategory item, so this adapter's data is the only record of
     * which categories were chosen.
     */
    private CategoryAdapter categoryAdapter;
    /**
     * The picture adapter reports this position for its add tile, and the click listener compares
     * against it to tell adding from previewing.
     */
    public static final int IMAGE_ITEM_ADD = -1;
    private ApplicationAppraisalBean appraisalData;
    /**
     * These codes share one switch in onActivityResult with the CODE_* values below, so every code
     * has to be distinct: 100 and 101 here, 102 to 105 there.
     */
    private static final int REQUEST_CODE_SELECT = 100;
    private static final int REQUEST_CODE_PREVIEW = 101;
    private ImagePickerNorAdapter picAdapter;
    private ImagePicker mImagePicker;

    /**
     * onCreateView calls mPresenter directly, so it relies on this injection having already filled
     * the field. The module receives this activity as the view the presenter reports back to.
     */
    @Override
    @NonNull
    public ProfessorApplyPresenter initDaggerPresenter() {
        DaggerProfessorApplyCompnent.builder().professorApplyModule(new ProfessorApplyModule(this)).build().injects(this);
        return mPresenter;
    }

    /**
     * The steps run in this order for a reason. Views are bound first because init and initView
     * touch them. initListener needs the adapters that initView creates. The category request
     * comes last, so categoryAdapter already exists when getCategoryDataSuccess arrives.
     */
    @Override
    public void onCreateView(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_professor_apply);
        ButterKnife.bind(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        init();
        initView();
        initListener();
        mPresenter.getCategoryData();
    }

    /**
     * ImagePicker.getInstance returns a shared singleton, so these settings also apply to any
     * other screen that uses it. The limit of 6 set here is replaced in selectImg by the number of
     * free slots. Crops use an 800x800 rectangular focus box and are saved at 1000x1000.
     */
    private void init() {
        appraisalData = (ApplicationAppraisalBean) getIntent().getSerializableExtra("appraisalData");
        mImagePicker = ImagePicker.getInstance();
        mImagePicker.setImageLoader(new GlideImageLoader());
        mImagePicker.setShowCamera(true);
        mImagePicker.setCrop(true);
        mImagePicker.setSaveRectangle(true);
        mImagePicker.setSelectLimit(6);
        mImagePicker.setStyle(CropImageView.Style.RECTANGLE);//裁剪框的形状
        mImagePicker.setFocusWidth(800);
        mImagePicker.setFocusHeight(800);
        mImagePicker.setOutPutX(1000);
        mImagePicker.setOutPutY(1000);
    }

    /**
     * The category adapter starts with null data, which setNewData fills later. selImageList and
     * maxImgCount are declared at the bottom of the class, but field initializers run before any
     * method, so the picture adapter gets a non-null list and a limit of 6.
     */
    private void initView() {
        topbar.setTitleText("申请鉴定师");
        categoryAdapter = new CategoryAdapter(null);
        rvCategory.setLayoutManager(new GridLayoutManager(this, 3));
        rvCategory.setAdapter(categoryAdapter);
        tvAgreement.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        picAdapter = new ImagePickerNorAdapter(this, selImageList, maxImgCount);
        rvPicture.setLayoutManager(new GridLayoutManager(this, 3));
        rvPicture.setHasFixedSize(true);
        rvPicture.setAdapter(picAdapter);
    }

    private void initListener() {
        categoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Flips only the tapped item's flag and then redraws the whole grid. Submit and
                // the back guards collect the flagged items later.
                KampoCategory kampoCategory = categoryAdapter.getData().get(position);
                kampoCategory.setSelected(!kampoCategory.isSelected());
                categoryAdapter.notifyDataSetChanged();
            }
        });
        tvAgreement.setOnClickListener(v -> {
            mPresenter.toAgreement();
        });
        picAdapter.setOnItemClickListener(new ImagePickerNorAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The add tile opens the picker. Any other tile opens the preview with the current
                // images and the tapped position; the preview can delete images, and its result
                // replaces the selection.
                if (position == IMAGE_ITEM_ADD) {
                    //打开选择,本次允许选择的数量
                    selectImg();
                } else {
                    //打开预览
                    Intent intentPreview = new Intent(ProfessorApplyActivity.this, ImagePreviewDelActivity.class);
                    intentPreview.putExtra(ImagePicker.EXTRA_IMAGE_ITEMS, (ArrayList<ImageItem>) picAdapter.getImages());
                    intentPreview.putExtra(ImagePicker.EXTRA_SELECTED_IMAGE_POSITION, position);
                    intentPreview.putExtra(ImagePicker.EXTRA_FROM_ITEMS, true);
                    intentPreview.putExtra("showDeleteBtn", true);
                    startActivityForResult(intentPreview, REQUEST_CODE_PREVIEW);
                }
            }
        });
        topbar.setOnBackListener(new YFToolbar.OnBackListener() {
            @Override
            public void onBackClick() {
                // This is the same guard as the hardware back in onKeyDown. Any non-empty section
                // text, selected category or picked image shows the discard dialog; otherwise the
                // screen closes at once.
                List<KampoCategory> selectCategoryList = new ArrayList<>();
                for (int i = 0; i < categoryAdapter.getData().size(); i++) {
                    if (categoryAdapter.getData().get(i).isSelected()) {
                        selectCategoryList.add(categoryAdapter.getData().get(i));
                    }
                }
                String titleHonor = tvTitleHonorContent.getText().toString();
                String specialty = tvSpecialtyContent.getText().toString();
                String bgDesc = tvBgDescContent.getText().toString();
                String achieveDesc = tvResearchContent.getText().toString();
                if (!TextUtils.isEmpty(titleHonor) || !TextUtils.isEmpty(titleHonor) || !TextUtils.isEmpty(specialty)
                        || !TextUtils.isEmpty(bgDesc) || !TextUtils.isEmpty(achieveDesc) || selectCategoryList.size() > 0
                        || selImageList.size() > 0) {
                    showDialog();
                } else {
                    finish();
                }
            }
        });


    }

    /**
     * The picker may return only as many images as slots remain. For example, with maxImgCount 6
     * and 4 images already chosen, the limit is 6 - 4 = 2.
     */
    private void selectImg() {
        int imgLimit = maxImgCount - selImageList.size();
        mImagePicker.setSelectLimit(imgLimit);
        Intent intent = new Intent(this, ImageGridActivity.class);
        startActivityForResult(intent, REQUEST_CODE_SELECT);
    }

    /**
     * initListener runs after ButterKnife.bind, and its setOnClickListener replaces the bound
     * listener on tv_agreement, so agreement taps go to toAgreement; the case here does nothing.
     */
    @OnClick({R.id.tv_agreement, R.id.btn_submit, R.id.tv_title_honor, R.id.tv_bg_desc, R.id.tv_specialty, R.id.tv_research})
    public void onViewClicked(View v) {
        Intent goIntent;
        switch (v.getId()) {
            case R.id.tv_agreement:
                break;
            case R.id.btn_submit:
                List<KampoCategory> selectCategoryList = new ArrayList<>();
                for (int i = 0; i < categoryAdapter.getData().size(); i++) {
                    if (categoryAdapter.getData().get(i).isSelected()) {
                        selectCategoryList.add(categoryAdapter.getData().get(i));
                    }
                }
                String titleHonor = tvTitleHonorContent.getText().toString();
                String specialty = tvSpecialtyContent.getText().toString();
                String bgDesc = tvBgDescContent.getText().toString();
                String achieveDesc = tvResearchContent.getText().toString();
                // Checks run in a fixed order: title, background, specialty, achievements,
                // agreement box, categories, images. The first one that fails shows a toast and
                // stops. Only when all pass does toCommit receive the texts, untrimmed, along with
                // the selected categories and images.
                if (TextUtils.isEmpty(titleHonor)) {
                    T.showShort(this, "荣誉称号不能为空");
                } else if (TextUtils.isEmpty(bgDesc)) {
                    T.showShort(this, "背景介绍不能为空");
                } else if (TextUtils.isEmpty(specialty)) {
                    T.showShort(this, "专长介绍不能为空");
                } else if (TextUtils.isEmpty(achieveDesc)) {
                    T.showShort(this, "成果介绍不能为空");
                } else if (!cbAgree.isChecked()) {
                    T.showShort(this, "您未同意鉴定师协议");
                } else if (selectCategoryList.size() <= 0) {
                    T.showShort(this, "请选择您精通的领域");
                } else if (selImageList.size() <= 0) {
                    T.showShort(this, "请您至少上传一张图片");
                } else {
                    mPresenter.toCommit(appraisalData, titleHonor, specialty, bgDesc, achieveDesc, selectCategoryList, selImageList);
                }
                break;
            // Each section opens its editor with the current trimmed text as "content". The
            // request code then decides which TextView onActivityResult writes the returned text
            // into.
            case R.id.tv_title_honor:
                String content1 = tvTitleHonorContent.getText().toString().trim();
                goIntent = new Intent(this, ApplyEditTitleActivity.class);
                goIntent.putExtra("content", content1);
                startActivityForResult(goIntent, CODE_TITLE);
                break;
            case R.id.tv_bg_desc:
                String content2 = tvBgDescContent.getText().toString().trim();
                // Background, specialty and research all reuse ApplyBgDescActivity; only the
                // "title" extra and the request code tell them apart.
                goIntent = new Intent(this, ApplyBgDescActivity.class);
                goIntent.putExtra("title", "我的背景介绍");
                goIntent.putExtra("content", content2);
                startActivityForResult(goIntent, CODE_BG);
                break;
            case R.id.tv_specialty:
                String content3 = tvSpecialtyContent.getText().toString().trim();
                goIntent = new Intent(this, ApplyBgDescActivity.class);
                goIntent.putExtra("title", "我的专长介绍");
                goIntent.putExtra("content", content3);
                startActivityForResult(goIntent, CODE_SPECIALTY);
                break;
            case R.id.tv_research:
                String content4 = tvResearchContent.getText().toString().trim();
                goIntent = new Intent(this, ApplyBgDescActivity.class);
                goIntent.putExtra("title", "我的学术研究");
                goIntent.putExtra("content", content4);
                startActivityForResult(goIntent, CODE_RESEARCH);
                break;
        }
    }

    /**
     * Returning true for the back key stops the default handling from closing the screen, so
     * closing happens only through finish here or in the dialog. Other keys go to the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            List<KampoCategory> selectCategoryList = new ArrayList<>();
            for (int i = 0; i < categoryAdapter.getData().size(); i++) {
                if (categoryAdapter.getData().get(i).isSelected()) {
                    selectCategoryList.add(categoryAdapter.getData().get(i));
                }
            }
            String titleHonor = tvTitleHonorContent.getText().toString();
            String specialty = tvSpecialtyContent.getText().toString();
            String bgDesc = tvBgDescContent.getText().toString();
            String achieveDesc = tvResearchContent.getText().toString();
            if (!TextUtils.isEmpty(titleHonor) || !TextUtils.isEmpty(titleHonor) || !TextUtils.isEmpty(specialty)
                    || !TextUtils.isEmpty(bgDesc) || !TextUtils.isEmpty(achieveDesc) || selectCategoryList.size() > 0
                    || selImageList.size() > 0) {
                showDialog();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * The first action only dismisses the dialog. The second finishes the activity and so throws
     * away everything entered.
     */
    public void showDialog() {
        new QMUIDialog.MessageDialogBuilder(getContext())
                .setMessage("返回你填写的内容将不被保留，是否返回")
                .addAction("取消", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                    }
                })
                .addAction(0, "返回", QMUIDialogAction.ACTION_PROP_NEGATIVE, new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        finish();
                        dialog.dismiss();
                    }
                })
                .create(R.style.QMUI_Dialog).show();
    }


    /**
     * A result with null data is ignored, which includes a cancelled editor or picker. The
     * "content" extra is read for every request code but used only by the four section codes.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String title = "";
        if (data != null) {
            title = data.getStringExtra("content");
        } else {
            return;
        }
        switch (requestCode) {
            // An empty returned text hides the field and stores "", so the submit check rejects
            // that section and the back guard treats it as empty.
            case CODE_TITLE:
                if (!TextUtils.isEmpty(title)) {
                    tvTitleHonorContent.setVisibility(View.VISIBLE);
                    tvTitleHonorContent.setText(title);
                } else {
                    tvTitleHonorContent.setVisibility(View.GONE);
                    tvTitleHonorContent.setText(title);
                }
                break;
            case CODE_BG:
                if (!TextUtils.isEmpty(title)) {
                    tvBgDescContent.setVisibility(View.VISIBLE);
                    tvBgDescContent.setText(title);
                } else {
                    tvBgDescContent.setText("");
                    tvBgDescContent.setVisibility(View.GONE);
                }
                break;
            case CODE_SPECIALTY:
                if (!TextUtils.isEmpty(title)) {
                    tvSpecialtyContent.setVisibility(View.VISIBLE);
                    tvSpecialtyContent.setText(title);
                } else {
                    tvSpecialtyContent.setText("");
                    tvSpecialtyContent.setVisibility(View.GONE);
                }
                break;
            case CODE_RESEARCH:
                if (!TextUtils.isEmpty(title)) {
                    tvResearchContent.setVisibility(View.VISIBLE);
                    tvResearchContent.setText(title);
                } else {
                    tvResearchContent.setText("");
                    tvResearchContent.setVisibility(View.GONE);
                }
                break;
            //添加图片返回
            case REQUEST_CODE_SELECT:
                // Images from the picker are appended to the existing selection and pushed to the
                // adapter. A missing result list leaves the selection unchanged.
                if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
                    mImages = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                    if (mImages == null) return;
                    selImageList.addAll(mImages);
                    picAdapter.setImages(selImageList);
                }
                break;
            //预览图片返回
            case REQUEST_CODE_PREVIEW:
                // The preview returns the full list left after deletions, so the selection is
                // cleared and rebuilt from it instead of appended to.
                if (resultCode == ImagePicker.RESULT_CODE_BACK) {
                    mImages = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_IMAGE_ITEMS);
                    if (mImages == null) return;
                    selImageList.clear();
                    selImageList.addAll(mImages);
                    picAdapter.setImages(selImageList);
                }
                break;
        }
    }

    @Override
    public void getCategoryDataSuccess(List<KampoCategory> categoryListData) {
        // Replaces the adapter data wholesale. Any selected flags come from the incoming
        // KampoCategory objects themselves.
        categoryAdapter.setNewData(categoryListData);
    }

    @Override
    public void getCategoryDataFailed() {
        T.showShort(this, "获取精通领域分类信息失败");
    }

    @Override
    public void commitSuccess() {
        // Confirming the success dialog dismisses it and hands navigation to Main2Activity.toTop.
        OneBtnDialog dialog = new OneBtnDialog(this);
        dialog.show();
        dialog.setTitle(getResources().getString(R.string.apply_appraiser_title));
        dialog.setContent(getResources().getString(R.string.apply_appraiser_content));
        dialog.setOnConfirmListener(v -> {
            dialog.dismiss();
            Main2Activity.toTop(this);
        });
    }

    @Override
    public void commitFailed() {
        T.showShort(this, "提交失败");
    }

    /**
     * The request codes for the four section editors; they must not collide with
     * REQUEST_CODE_SELECT (100) or REQUEST_CODE_PREVIEW (101).
     */
    public static final int CODE_TITLE = 105;
    public static final int CODE_BG = 102;
    public static final int CODE_SPECIALTY = 103;
    public static final int CODE_RESEARCH = 104;
    private ArrayList<ImageItem> mImages;
    /**
     * The current image selection. It is passed to picAdapter, changed in place by
     * onActivityResult, and read by selectImg, the submit check and both back guards.
     */
    private List<ImageItem> selImageList = new ArrayList<>();
    //允许选择图片最大数
    private int maxImgCount = 6;
}
