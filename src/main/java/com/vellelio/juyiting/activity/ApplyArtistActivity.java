/*
 * Collects an artist's application: text fields, an ID photo, a cover photo, up to nine work
 * photos, and values chosen on other routed screens. Those screens report back through EventBus
 * CommonEvent messages handled in onMessageEvent, while images come back through onActivityResult
 * from the shared ImagePicker screens. The ID and cover images are uploaded as soon as they are
 * picked, and only the returned URLs are kept. Work photos stay local in selImageList, where a
 * trailing empty ImageItem serves as the "add" tile. toSubmit checks every field in a fixed order
 * and then hands everything to ApplyArtistPresenter, whose outcome arrives in applySuccess or
 * applyFail.
 */
package com.vellelio.juyiting.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.jalraZo.mvpbasemodule.mvp.BasePresenter;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.adapter.ImageAdapter;
import com.vellelio.juyiting.base.BaseMVPActivity;
import com.vellelio.juyiting.base.EventConfig;
import com.vellelio.juyiting.bean.body.AddressBean;
import com.vellelio.juyiting.broadcast.CommonEvent;
import com.vellelio.juyiting.mvp.applyArtist.ApplyArtistPresenter;
import com.vellelio.juyiting.mvp.applyArtist.ApplyArtistView;
import com.vellelio.juyiting.utils.GlideImageLoader;
import com.vellelio.juyiting.utils.TimeUtils;
import com.vellelio.juyiting.utils.UploadQiNiuUtils;
import com.vellelio.juyiting.utils.ValidateUtil;
import com.vellelio.juyiting.widget.SelectDialog;
import com.vellelio.juyiting.widget.YFToolbar;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description：申请入驻
 */

@Route(path = "/root/apply_artist", extras = 800)
public class ApplyArtistActivity extends BaseMVPActivity implements ImageAdapter.OnRecyclerViewItemClickListener, ImageAdapter.OnRecyclerViewDeteteClickListener, ApplyArtistView {
    /**
     * Codes 1003 through 1011 all mean "work photos": take() adds the clicked grid position (0 to
     * 8) to this base, and onActivityResult accepts base through base + 8. The preview code 1012
     * sits just past that range so the two never overlap.
     */
    private static int REQUEST_IV_ID_CODE = 1001;
    private static int REQUEST_IV_COVER_CODE = 1002;
    private static int REQUEST_IV_PRODUCTION_CODE = 1003;
    private static int REQUEST_IV_PREVIEW_CODE = 1012;
    @BindView(R.id.topbar)
    YFToolbar topbar;
    @BindView(R.id.name_et)
    EditText nameEt;
    @BindView(R.id.phone_et)
    EditText phoneEt;
    @BindView(R.id.indentity_et)
    EditText indentityEt;
    @BindView(R.id.add_id_iv)
    ImageView addIdIv;
    @BindView(R.id.simple_introduction_et)
    EditText simpleIntroductionEt;
    @BindView(R.id.introduction_et)
    EditText introductionEt;
    @BindView(R.id.job_tv)
    TextView jobTv;
    @BindView(R.id.job_info_tv)
    TextView jobInfoTv;
    @BindView(R.id.education_tv)
    TextView educationTv;
    @BindView(R.id.birthday_tv)
    TextView birthdayTv;
    @BindView(R.id.address_tv)
    TextView adressTv;
    @BindView(R.id.photo_recyclerview)
    RecyclerView photoRecyclerview;
    @BindView(R.id.cover_delete)
    ImageView coverDelete;
    @BindView(R.id.add_cover_iv)
    ImageView addCoverIv;
    @BindView(R.id.start_layout)
    RelativeLayout startLayout;
    @BindView(R.id.constellation_tv)
    TextView constellationTv;

    /**
     * Also passed to ImageAdapter. The work-photo result branch of onActivityResult compares
     * against a literal 9 rather than this field, so the two must agree.
     */
    private int maxImgCount = 9;

    /**
     * Holds the picked work photos, followed by one ImageItem with a null path whenever fewer than
     * maxImgCount are picked. That placeholder is the add tile, and onItemClick tells it apart
     * from real photos by its null path.
     */
    private ArrayList<ImageItem> selImageList;

    private ImageAdapter picAdapter;
    private AddressBean addressBean;
    private ArrayList<String> educationList = new ArrayList<>();
    /**
     * -1 means nothing chosen yet. The value is sent to the selection screen so it can preselect,
     * and it is replaced by the position carried in the returned CommonEvent.
     */
    private int jobSelectedPosition = -1;
    private int constellationSelectedPosition = -1;
    private ApplyArtistPresenter applyArtistPresenter;
    /**
     * Set only by the upload callbacks in onActivityResult. Until an upload reports a non-empty
     * URL, toSubmit refuses to continue even though the picture is already shown on screen.
     */
    private String coverUrl;
    private String idUrl;

    @Override
    public void onCreateView(@Nullable Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind, or the bound views would be missing.
        // EventBus registration comes before any selection screen can be opened and post a result.
        setContentView(R.layout.activity_apply_artist);
        ButterKnife.bind(this);
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        EventBus.getDefault().register(this);
        initTopBar();
    }

    /**
     * Besides the title, this builds the photo grid and the presenter, so it must run after
     * ButterKnife.bind because it uses topbar and photoRecyclerview.
     */
    private void initTopBar() {
        TextView title = topbar.findViewById(R.id.title);
        title.setText(getString(R.string.apply_artist));
        selImageList = new ArrayList<>();
        // The list starts with only the placeholder, so the grid first shows a single add tile.
        selImageList.add(0, new ImageItem());

        picAdapter = new ImageAdapter(this, selImageList, maxImgCount);
        picAdapter.setOnItemClickListener(this);
        picAdapter.setOnItemDeleteListener(this);

        // Three columns means nine photos fill exactly three rows.
        photoRecyclerview.setLayoutManager(new GridLayoutManager(this, 3));
        photoRecyclerview.setHasFixedSize(true);
        photoRecyclerview.setNestedScrollingEnabled(false);
        photoRecyclerview.setAdapter(picAdapter);

        applyArtistPresenter = new ApplyArtistPresenter(this);
    }

    /**
     * ImagePicker is a singleton, so these settings persist after this call. take() later switches
     * multi mode back on and sets a select limit, but leaves crop and focus width as set here. The
     * focus height is set by each caller afterwards.
     */
    private void initSingleImage() {
        ImagePicker.getInstance().setImageLoader(new GlideImageLoader());
        ImagePicker.getInstance().setShowCamera(true);
        ImagePicker.getInstance().setMultiMode(false);
        ImagePicker.getInstance().setCrop(true);
        ImagePicker.getInstance().setFocusWidth(800);
    }

    /**
     * Shared by every branch of onActivityResult and overwritten on each result.
     */
    ArrayList<ImageItem> images = null;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // With no data, for example when the picker is left without choosing, nothing changes.
        if (data == null) {
            return;
        }
        if (requestCode == REQUEST_IV_ID_CODE) {
            // Single mode is on for this request, so only the first returned item is used.
            images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
            if (images == null) {
                return;
            }
            ImageItem item = images.get(0);
            Glide.with(getContext()).load(item.path).into(addIdIv);
            // Glide shows the local file at once while the upload runs. idUrl changes only if the
            // callback gets a non-null array whose first entry is non-empty; otherwise any earlier
            // URL stays.
            UploadQiNiuUtils.UploadImage(item.path, urls -> {
                if (urls != null) {
                    if (TextUtils.isEmpty(urls[0])) {
                        return;
                    }
                    this.idUrl = urls[0];
                }
            });
        } else if (requestCode == REQUEST_IV_COVER_CODE) {
            images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
            if (images == null) {
                return;
            }
            ImageItem item = images.get(0);
            Glide.with(getContext()).load(item.path).into(addCoverIv);
            // The delete icon is shown only once a cover exists; the cover_delete click hides it
            // again.
            coverDelete.setVisibility(View.VISIBLE);
            UploadQiNiuUtils.UploadImage(item.path, urls -> {
                if (urls != null) {
                    if (TextUtils.isEmpty(urls[0])) {
                        return;
                    }
                    this.coverUrl = urls[0];
                }
            });

        } else if (requestCode >= REQUEST_IV_PRODUCTION_CODE && requestCode <= REQUEST_IV_PRODUCTION_CODE + 8) {
            images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
            if (images != null) {
                // Drops the trailing placeholder before appending the new picks. Example: four
                // photos plus the placeholder is size 5. Picking two gives remove → 4, addAll → 6,
                // and since 6 < 9 a new placeholder makes 7.
                selImageList.remove(selImageList.size() - 1);
                selImageList.addAll(images);
                if (selImageList.size() < 9) {
                    selImageList.add(new ImageItem());
                }
                picAdapter.setImages(selImageList);
            }
        } else if (requestCode == REQUEST_IV_PREVIEW_CODE && resultCode == ImagePicker.RESULT_CODE_BACK) {
            images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_image_items");
            if (images != null) {
                selImageList.clear();
                selImageList.addAll(images);
                if (selImageList.size() < maxImgCount) {
                    selImageList.add(new ImageItem());
                }
                picAdapter.setImages(selImageList);
            }
        }
    }

    /**
     * The selection screens opened here do not return through onActivityResult; their results come
     * back as CommonEvent posts to onMessageEvent.
     */
    @OnClick({R.id.add_cover_iv, R.id.cover_delete, R.id.add_id_iv, R.id.birthday_tv, R.id.constellation_tv,
            R.id.education_tv, R.id.job_info_tv, R.id.job_tv, R.id.address_tv, R.id.bottom_btn})
    protected void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.add_cover_iv:
                initSingleImage();
                // Sets the crop frame for the cover to 800 by 800. The ID branch below uses 800 by
                // 600.
                ImagePicker.getInstance().setFocusHeight(800);
                intent = new Intent(this, ImageGridActivity.class);
                startActivityForResult(intent, REQUEST_IV_COVER_CODE);
                break;
            case R.id.add_id_iv:
                initSingleImage();
                ImagePicker.getInstance().setFocusHeight(600);
                intent = new Intent(this, ImageGridActivity.class);
                startActivityForResult(intent, REQUEST_IV_ID_CODE);
                break;
            case R.id.bottom_btn:
                toSubmit();
                break;
            case R.id.cover_delete:
                // Puts back the add icon and clears coverUrl, so submitting requires a new cover
                // upload.
                addCoverIv.setImageResource(R.mipmap.icon_add_with_text);
                coverDelete.setVisibility(View.GONE);
                coverUrl = null;
                break;
            case R.id.constellation_tv:
                // Passes the current position, and for the profession screen also the current
                // text, so the chooser can show the existing choice.
                ARouter.getInstance().build("/root/constellation_select").withInt("selectedPosition", constellationSelectedPosition)
                        .navigation();
                break;
            case R.id.job_tv:
                ARouter.getInstance().build("/root/profession_select").withInt("selectedPosition", jobSelectedPosition)
                        .withString("selectedText", jobTv.getText().toString().trim()).navigation();
                break;
            case R.id.education_tv:
                // The same route serves both fields: type 1 here for education and type 0 below
                // for work info. The current text goes along as the starting content.
                ARouter.getInstance().build("/root/work_education_info").withInt("type", 1)
                        .withString("content", educationTv.getText().toString().trim()).navigation();
                break;
            case R.id.job_info_tv:
                ARouter.getInstance().build("/root/work_education_info").withInt("type", 0)
                        .withString("content", jobInfoTv.getText().toString().trim()).navigation();
                break;
            case R.id.birthday_tv:
                showBirthdayDialog();
                break;
            case R.id.address_tv:
                // When an AddressBean was received earlier, its four parts are joined with "|" for
                // the address screen to prefill. Otherwise null is sent.
                String address = null;
                if (addressBean != null) {
                    address = addressBean.getProvince() + "|" + addressBean.getCity() + "|" + addressBean.getRegion() + "|" + addressBean.getStreet();
                }
                ARouter.getInstance().build("/root/address_info").withString("address", address)
                        .navigation();
                break;
        }
    }

    /**
     * Opens a date picker that writes the chosen date into birthdayTv and clears the hint.
     */
    private void showBirthdayDialog() {
        String birthday = birthdayTv.getText().toString().trim();
        TimePickerView timePackerView = new TimePickerBuilder(this, (date, v) -> {
            String time = TimeUtils.longToDate(date.getTime());
            birthdayTv.setHint("");
            birthdayTv.setText(time);
        }).build();
        Calendar cal = Calendar.getInstance();
        // Existing text is read as year-month-day, and the month is decremented because Calendar
        // months start at 0. For example, "1995-07-12" becomes cal.set(1995, 6, 12).
        if (!TextUtils.isEmpty(birthday) && birthday.split("-").length != 0) {
            String[] ymd = birthday.split("-");
            cal.set(Integer.parseInt(ymd[0]), Integer.parseInt(ymd[1]) - 1, Integer.parseInt(ymd[2]));
        } else {
            // With no birthday yet, the picker opens at 1 January 1990, since month 0 is January.
            cal.set(1990, 0, 1);// 起始时间
        }

        timePackerView.setDate(cal);
        timePackerView.show();
    }

    /**
     * Checks run in the order of the form. The first failure shows its toast and returns, so the
     * presenter is called only when every check passes.
     */
    private void toSubmit() {
        String name = nameEt.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showShort(getString(R.string.real_name_hint));
            return;
        }
        String phone = phoneEt.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShort(getString(R.string.phone_number_hint));
            return;
        }
        if (!ValidateUtil.isMobile(phone)) {
            ToastUtils.showShort(getString(R.string.phone_number_right_hint));
            return;
        }
        String indentity = indentityEt.getText().toString().trim();
        if (TextUtils.isEmpty(indentity)) {
            ToastUtils.showShort(getString(R.string.indentity_number_hint));
            return;
        }
        if (!ValidateUtil.isIDCard(indentity)) {
            ToastUtils.showShort(getString(R.string.indentity_number_right_hint));
            return;
        }
        // The ID and cover checks test the uploaded URLs, not whether a picture is displayed, so
        // an upload still in progress counts as missing.
        if (TextUtils.isEmpty(idUrl)) {
            ToastUtils.showShort(getString(R.string.id_pic_tips));
            return;
        }
        // Requires at least one real work photo; see isPicture.
        if (!isPicture()) {
            ToastUtils.showShort(getString(R.string.producation_pic_tips));
            return;
        }

        if (TextUtils.isEmpty(coverUrl)) {
            ToastUtils.showShort(getString(R.string.cover_pic_tips));
            return;
        }

        String simpleIntroduction = simpleIntroductionEt.getText().toString().trim();
        if (TextUtils.isEmpty(simpleIntroduction)) {
            ToastUtils.showShort(getString(R.string.simple_introduction_tips));
            return;
        }
        String introduction = introductionEt.getText().toString().trim();
        if (TextUtils.isEmpty(introduction)) {
            ToastUtils.showShort(getString(R.string.introduction_tips));
            return;
        }

        String job = jobTv.getText().toString().trim();
        if (TextUtils.isEmpty(job)) {
            ToastUtils.showShort(getString(R.string.profession_tips));
            return;
        }
        String jobInfo = jobInfoTv.getText().toString().trim();
        if (TextUtils.isEmpty(jobInfo)) {
            ToastUtils.showShort(getString(R.string.work_tips));
            return;
        }
        String education = educationTv.getText().toString().trim();
        if (TextUtils.isEmpty(education)) {
            ToastUtils.showShort(getString(R.string.education_tips));
            return;
        }
        String constellation = constellationTv.getText().toString().trim();
        if (TextUtils.isEmpty(constellation)) {
            ToastUtils.showShort(getString(R.string.constellation_tips));
            return;
        }
        String birthday = birthdayTv.getText().toString().trim();
        if (TextUtils.isEmpty(birthday)) {
            ToastUtils.showShort(getString(R.string.birthday_tips));
            return;
        }
        // Only the displayed text is checked, but the presenter receives addressBean, which
        // onMessageEvent sets together with that text.
        String address = adressTv.getText().toString().trim();
        if (TextUtils.isEmpty(address)) {
            ToastUtils.showShort(getString(R.string.address_tips));
            return;
        }

        // selImageList is passed as is, so it still ends with the placeholder when fewer than nine
        // photos are picked.
        applyArtistPresenter.applyArtist(name, phone, indentity, idUrl, simpleIntroduction, introduction,
                job, jobInfo, education, constellation, birthday, addressBean, coverUrl, selImageList);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with the register call in onCreateView.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread so the text views can be updated directly. Each branch fills
     * its field and clears the hint; profession and constellation also store the position for the
     * next visit to their chooser.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CommonEvent commonEvent) {
        String event = commonEvent.getMessage();
        if (EventConfig.PROFESSION_SELECT.equals(event)) {
            jobTv.setText(commonEvent.getContent());
            jobTv.setHint("");
            jobSelectedPosition = commonEvent.getPosition();
        } else if (EventConfig.CONSTELLATION_SELECT.equals(event)) {
            constellationTv.setText(commonEvent.getContent());
            constellationTv.setHint("");
            constellationSelectedPosition = commonEvent.getPosition();
        } else if (EventConfig.JOB_INFO.equals(event)) {
            jobInfoTv.setText(commonEvent.getContent());
            jobInfoTv.setHint("");
        } else if (EventConfig.EDUCTION_INFO.equals(event)) {
            educationTv.setText(commonEvent.getContent());
            educationTv.setHint("");
        } else if (EventConfig.ADDRESS_INFO.equals(event)) {
            adressTv.setText(commonEvent.getContent());
            // Kept so the address screen can be prefilled on the next visit, and so the full
            // address can be submitted.
            addressBean = commonEvent.getAddressBean();
            adressTv.setHint("");
        }
    }

    /**
     * The placeholder, whose path is null, opens the camera or album choice; a real photo opens
     * the preview.
     */
    @Override
    public void onItemClick(View view, ImageItem image, int clickPosition) {
        if (image == null || image.path == null) {
            take(clickPosition);
        } else {
            preview(clickPosition);
        }
    }

    @Override
    public void onDeleteClick(View view, ImageItem image, int clickPosition) {
        // After the removal, a placeholder is appended only when the list is under the maximum and
        // does not already end with one. Example: nine photos and no placeholder; deleting one
        // leaves 8 with a real last item, so the placeholder is added back. If the list already
        // had a placeholder, its last item has a null path and nothing is added.
        selImageList.remove(clickPosition);
        if (selImageList.size() < maxImgCount) {
            if (selImageList.get(selImageList.size() - 1).path != null) {
                selImageList.add(new ImageItem());
            }
        }
        picAdapter.setImages(selImageList);
        picAdapter.notifyDataSetChanged();
    }

    /**
     * Only real photos are sent to the preview. Because the placeholder is always last, the
     * clicked grid position is also the right index into this filtered list.
     */
    private void preview(int clickPosition) {
        Intent intentPreview = new Intent(this, ImagePreviewDelActivity.class);
        ArrayList<ImageItem> imageList = new ArrayList<>();
        for (ImageItem item : picAdapter.getImages()) {
            if (item.path != null) {
                imageList.add(item);
            }
        }
        intentPreview.putExtra("extra_image_items", imageList);
        intentPreview.putExtra("selected_image_position", clickPosition);
        intentPreview.putExtra("extra_from_items", true);
        startActivityForResult(intentPreview, REQUEST_IV_PREVIEW_CODE);
    }

    /**
     * Opens a two-item chooser; position 0 starts the camera and position 1 the album. Both
     * branches use the same limit and multi mode.
     */
    private void take(int clickPosition) {
        List<String> list = new ArrayList<>();
        list.add("拍照");
        list.add("相册");
        showDialog(new SelectDialog.SelectDialogListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = null;
                int hasImgCount = 0;
                for (int i = 0; i < selImageList.size(); i++) {
                    if (selImageList.get(i).path != null) {
                        hasImgCount++;
                    }
                }
                // The limit is whatever room is left. With six real photos, selectLimit = 9 - 6 =
                // 3.
                int selectLimit = maxImgCount - hasImgCount;
                switch (position) {
                    case 0: // 直接调起相机
                        ImagePicker.getInstance().setSelectLimit(selectLimit);
                        ImagePicker.getInstance().setMultiMode(true);
                        /**打开相机*/
                        intent = new Intent(ApplyArtistActivity.this, ImageGridActivity.class);
                        intent.putExtra("TAKE", true);
                        // The placeholder's position equals the number of real photos (0 to 8), so
                        // the request code stays within 1003 to 1011.
                        startActivityForResult(intent, REQUEST_IV_PRODUCTION_CODE + clickPosition);
                        break;
                    case 1:
                        /**打开选择,本次允许选择的数量*/
                        ImagePicker.getInstance().setSelectLimit(selectLimit);
                        ImagePicker.getInstance().setMultiMode(true);
                        intent = new Intent(ApplyArtistActivity.this, ImageGridActivity.class);
                        startActivityForResult(intent, REQUEST_IV_PRODUCTION_CODE + clickPosition);
                        break;
                }
            }
        }, list);

    }

    /**
     * The dialog is shown only while the activity is not finishing, but it is returned either way.
     */
    private SelectDialog showDialog(SelectDialog.SelectDialogListener listener, List<String> list) {
        SelectDialog dialog = new SelectDialog(this, R.style.transparentFrameWindowStyle,
                listener, list);
        if (!isFinishing()) {
            dialog.show();
        }
        return dialog;

    }

    /**
     * Checks only the first item. The placeholder is always last, so a non-null first path means
     * at least one real work photo exists.
     */
    public boolean isPicture() {
        return selImageList.size() > 0 && selImageList.get(0).path != null;
    }

    @NonNull
    @Override
    public BasePresenter initDaggerPresenter() {
        return null;
    }

    @Override
    public void applySuccess(String msg) {
        ToastUtils.showShort("提交成功,请耐心等待1~3个工作日审核");
        finish();
    }

    @Override
    public void applyFail(String msg) {
        ToastUtils.showShort(msg);
    }
}
