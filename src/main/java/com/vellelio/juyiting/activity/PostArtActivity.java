/*
 * Screen for publishing a new artwork or, when the routed type is 2, editing or deleting the one
 * with the routed id. The user picks a cover, which is uploaded at once to get coverKey, and four
 * to nine work images, held in selImageList with a trailing empty add slot. The user also picks a
 * category from a grid loaded by PostArtPresenter and fills text fields. On submit, toPublish
 * checks the inputs in a fixed order, then upLoadPic uploads the images and calls
 * publishProduction or updateProduction with the returned keys. In edit mode the category list
 * arrives first, then the detail is fetched to fill the form and its photos are downloaded into
 * the cache directory.
 */
package com.vellelio.juyiting.activity;

import android.annotation.SuppressLint;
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.jalraZo.mvpbasemodule.mvp.BasePresenter;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.adapter.CategoryAdapter;
import com.vellelio.juyiting.adapter.ImageAdapter;
import com.vellelio.juyiting.base.BaseMVPActivity;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.base.ResponseData;
import com.vellelio.juyiting.bean.KampoCategory;
import com.vellelio.juyiting.bean.MyWorksBean;
import com.vellelio.juyiting.bean.ProductionDetail;
import com.vellelio.juyiting.bean.UpdateProductionBean;
import com.vellelio.juyiting.mvp.artdetail.ArtDetailPresenter;
import com.vellelio.juyiting.mvp.artdetail.ArtDetailView;
import com.vellelio.juyiting.mvp.myworks.MyWorksPresenter;
import com.vellelio.juyiting.mvp.myworks.MyWorksView;
import com.vellelio.juyiting.mvp.postArt.PostArtPresenter;
import com.vellelio.juyiting.mvp.postArt.PostArtView;
import com.vellelio.juyiting.utils.DownloadUtil;
import com.vellelio.juyiting.utils.L;
import com.vellelio.juyiting.utils.LogUtil;
import com.vellelio.juyiting.utils.UploadQiNiuUtils;
import com.vellelio.juyiting.widget.SelectDialog;
import com.vellelio.juyiting.widget.YFToolbar;
import com.vellelio.juyiting.widget.dialog.TwoBtnDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * @desc : 发布作品
 */
@Route(path = "/root/publish_productiob", extras = 800)
public class PostArtActivity extends BaseMVPActivity implements BaseQuickAdapter.OnItemClickListener,
        ImageAdapter.OnRecyclerViewItemClickListener, ImageAdapter.OnRecyclerViewDeteteClickListener, PostArtView, MyWorksView, ArtDetailView {

    /**
     * Request code for the single cover pick; onActivityResult checks it before any result code,
     * so returned data for it is always treated as a cover choice.
     */
    public static final int REQUEST_ADD_COVEY_CODE = 98;

    /**
     * Request code for the preview screen; its result is handled only when the result code is
     * RESULT_CODE_BACK.
     */
    public static final int REQUEST_CODE_PREVIEW = 99;

    /**
     * Base request code for work-image picks; take adds the clicked slot position, and
     * onActivityResult accepts 100 through 108, one code per slot of the nine-image grid.
     */
    public static final int REQUEST_CODE_SELECT = 100;


    @BindView(R.id.topbar)
    YFToolbar topbar;
    @BindView(R.id.iv_add_cover)
    ImageView ivAddCover;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.classice_title)
    TextView classiceTitle;
    @BindView(R.id.photo_recyclerview)
    RecyclerView photoRecyclerview;
    @BindView(R.id.author_name_et)
    EditText authorNameEt;
    @BindView(R.id.production_name_et)
    EditText productionNameEt;
    @BindView(R.id.length_et)
    EditText lengthEt;
    @BindView(R.id.width_et)
    EditText widthEt;
    @BindView(R.id.year_et)
    EditText yearEt;
    @BindView(R.id.material_et)
    EditText materialEt;
    @BindView(R.id.production_des_et)
    EditText productionDesEt;
    @BindView(R.id.price_et)
    EditText priceEt;
    @BindView(R.id.postage_et)
    EditText postageEt;
    @BindView(R.id.classice_recyclerview)
    RecyclerView classiceRecyclerview;
    @BindView(R.id.classice_layout)
    FrameLayout classiceLayout;
    @BindView(R.id.bottom_btn)
    TextView bottomBtn;
    @BindView(R.id.sync_iv)
    ImageView syncIv;

    /**
     * True once the first four entries of selImageList all have paths, meaning at least four work
     * images; recomputed after each list change and checked by toPublish.
     */
    private boolean isPicture=false;
    /**
     * Set when a category is tapped or restored from the edit detail; toPublish refuses to submit
     * without it.
     */
    private boolean isCategory=false;

    /**
     * Only read in initView, where together with type it decides whether the empty add slot is
     * seeded at start.
     */
    private boolean isModify = false;

    /**
     * Toggled by the sync checkbox and restored from the edit detail; sent as "1" or an empty
     * string, and decides whether a successful save opens the auction page.
     */
    private boolean isSync=false;

    /**
     * 分类 适配器
     */
    private CategoryAdapter categoryAdapter;

    /**
     * 图片
     */
    private ImageAdapter picAdapter;

    /**
     * Upper bound of work images; take subtracts the images already chosen from it to get the
     * picker's selection limit.
     */
    private int maxImgCount = 9;


    /**
     * 选择了的图片
     */
    private ArrayList<ImageItem> selImageList;

    /**
     * Created in initView for both modes; loads categories and sends the publish or update
     * request.
     */
    private PostArtPresenter postArtPresenter;

    /**
     * Files downloaded by setLiftImage; its size is compared with the number of requested keys to
     * know when every download has finished.
     */
    private List<File> mlyfeCacheFile = new ArrayList<>();

    /**
     * Created only in edit mode, in initTopBar; used by the delete button set up there and by
     * requestCatergorySuccess, which also checks for null.
     */
    private MyWorksPresenter mMyWorksPresenter;
    private ArtDetailPresenter mArtDetailPresenter;

    /**
     * 作品类型: 2 为编辑作品，其他为发布作品
     */
    @Autowired(name = "type")
    int type;

    /**
     * Id of the artwork being edited, filled from the routed extra; used for the detail request,
     * the update call and deletion.
     */
    @Autowired(name = "id")
    String id;

    /**
     * Id of the chosen category; empty until a category is picked or restored, and compared in
     * requestCatergorySuccess to restore the highlight.
     */
    private String categoryId = "";
    /**
     * Upload key of the cover; set by a non-empty cover upload result or from the edit detail,
     * cleared by the delete icon, and required by toPublish.
     */
    private String coverKey = "";

    @Override
    public void onCreateView(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_post_art);
        ButterKnife.bind(this);
        // Injection has to run before initTopBar and initView, which both branch on type;
        // ButterKnife binding comes first so those methods have their views.
        ARouter.getInstance().inject(this);

        QMUIStatusBarHelper.translucent(this);// 全透明状态栏
        QMUIStatusBarHelper.setStatusBarLightMode(this);// 状态栏字体深色
        initTopBar();
        initView();
        
    }

    /**
     * titlebar 设置
     */
    private void initTopBar() {
        // Edit mode adds a delete action to the toolbar and labels the bottom button as submit;
        // any other type is treated as publishing.
        if (type == 2) {
            //编辑作品
            mMyWorksPresenter = new MyWorksPresenter(this);
            mArtDetailPresenter = new ArtDetailPresenter(this);


            TextView title = topbar.findViewById(R.id.title);
            TextView right = topbar.findViewById(R.id.right_tv);
            title.setText(R.string.edit_works);
            right.setVisibility(View.VISIBLE);
            right.setText(getString(R.string.delete));
            bottomBtn.setText(R.string.summit);
            // Deletion asks for confirmation first; only the dialog's right button sends the
            // request.
            right.setOnClickListener(v -> {
                TwoBtnDialog twoBtnDialog = new TwoBtnDialog(PostArtActivity.this);
                twoBtnDialog.show();
                twoBtnDialog.setTitle(PostArtActivity.this.getString(R.string.delete_this_works));
                twoBtnDialog.setContent(PostArtActivity.this.getString(R.string.delete_works_tip));
                twoBtnDialog.setImage(R.mipmap.icon_delete_art);
                twoBtnDialog.setRight(PostArtActivity.this.getString(R.string.delete));
                twoBtnDialog.setLeft(PostArtActivity.this.getString(R.string.back));
                twoBtnDialog.setOnLeftListent(v1 -> twoBtnDialog.dismiss());
                twoBtnDialog.setOnRightListent(v1 -> {
                    twoBtnDialog.dismiss();
                    // The presenter takes a list of ids, so the single current id is wrapped;
                    // deleteMyWorksSuccess then finishes the screen.
                    List<String> ids = new ArrayList<>();
                    ids.add(id);
                    mMyWorksPresenter.deleteMyWorks(ids);
                });
            });

        } else {
            //发布作品
            TextView title = topbar.findViewById(R.id.title);
            title.setText(R.string.post_works);
            bottomBtn.setText(R.string.post);
        }
    }

    /**
     * 初始化页面
     */
    private void initView() {
        postArtPresenter = new PostArtPresenter(this);
        // Categories are requested first; in edit mode their arrival triggers the detail fetch in
        // requestCatergorySuccess.
        postArtPresenter.requestCatergory();

        // Starts without data until requestCatergorySuccess fills it; taps go to
        // onItemClick(BaseQuickAdapter, View, int).
        categoryAdapter = new CategoryAdapter(null);
        categoryAdapter.setOnItemClickListener(this);
        classiceRecyclerview.setLayoutManager(new GridLayoutManager(this, 3));
        classiceRecyclerview.setHasFixedSize(true);
        classiceRecyclerview.setNestedScrollingEnabled(false);
        classiceRecyclerview.setAdapter(categoryAdapter);

        selImageList = new ArrayList<ImageItem>();
        // In publish mode the list starts with one empty entry, the add slot; in edit mode it
        // stays empty until setLiftImage appends the downloaded photos followed by the slot.
        if (type != 2 && !isModify) {
            ImageItem imageItem = new ImageItem();
            selImageList.add(0, imageItem);
        }


        // The adapter gets the same list instance and the nine-image cap; later changes are pushed
        // through setImages.
        picAdapter = new ImageAdapter(this, selImageList, maxImgCount);
        picAdapter.setOnItemClickListener(this);
        picAdapter.setOnItemDeleteListener(this);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        photoRecyclerview.setLayoutManager(layoutManager);
        photoRecyclerview.setHasFixedSize(true);
        photoRecyclerview.setNestedScrollingEnabled(false);
        photoRecyclerview.setAdapter(picAdapter);
    }

    @Override
    public @NonNull
    BasePresenter initDaggerPresenter() {
        // Presenters on this screen are created directly in initTopBar and initView, not through
        // this hook.
        return null;
    }

    @OnClick({R.id.iv_add_cover, R.id.iv_delete,R.id.sync_iv,R.id.bottom_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bottom_btn:
                toPublish();
                break;
            case R.id.sync_iv:
                // Only flips the flag and icon; the value is read on submit and on save success.
                isSync=!isSync;
                syncIv.setImageResource(isSync ? R.mipmap.address_checkboxselected : R.mipmap.address_checkbox_normal);
                break;
            case R.id.iv_add_cover:
                // A type of -1 sends take down the single-cover path with request code 98.
                take(0, -1);
                break;
            case R.id.iv_delete:
                // Clearing coverKey together with the image makes toPublish ask for a cover again.
                ivAddCover.setImageResource(R.mipmap.icon_add_cover);
                ivDelete.setVisibility(View.INVISIBLE);
                coverKey="";
                break;
        }
    }

    @Override
    public void onItemClick(View view, ImageItem img, int pos) {

        // An entry without a path is the add slot, so tapping it opens the picker for that
        // position; a real image opens the preview instead.
        if (img == null || img.path == null) {
            take(pos, 0);
        } else {
            preview(pos);
        }
    }

    @Override
    public void onDeleteClick(View view, ImageItem imageItem, int position) {
        // A full grid holds nine images and no slot, so after a removal a slot is appended only
        // when the last entry still has a path. Example: nine images, delete one, eight remain
        // with a real last entry, so a slot is added; with a slot already at the end nothing is
        // added.
        selImageList.remove(position);
        if (selImageList.size() < 9 && selImageList.get(selImageList.size()-1).path!=null){
            selImageList.add(new ImageItem());
        }
        picAdapter.setImages(selImageList);
        picAdapter.notifyDataSetChanged();
        isPicture=isPicture();
    }

    /**
     * @param clickPosition 插入的位置
     * @param type          -1:单选上传封面  0:多选上传作品图片
     */
    private void take(final int clickPosition, final int type) {
        // Option 0 opens the camera directly and option 1 the album; both use the same picker
        // screen.
        List<String> list = new ArrayList<>();
        list.add("拍照");
        list.add("相册");
        showDialog(new SelectDialog.SelectDialogListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Counts real images only, skipping the add slot, to work out how many more may be
                // picked.
                int itemCount = 0;
                for (int i = 0; i < selImageList.size(); i++) {
                    if (selImageList.get(i).path != null) {
                        itemCount += 1;
                    }
                }

                // Example: five images chosen gives 9 - 5 = 4 for work images, while the cover
                // path always uses a limit of 1.
                int restItemCount = maxImgCount - itemCount;
                Intent intent;
                switch (position) {
                    case 0: // 拍照
                        ImagePicker.getInstance().setSelectLimit(type == -1 ? 1 : restItemCount);
                        ImagePicker.getInstance().setMultiMode(true);
                        intent = new Intent(PostArtActivity.this, ImageGridActivity.class);
                        intent.putExtra(ImageGridActivity.EXTRAS_TAKE_PICKERS, true); // 是否是直接打开相机
                        // The request code encodes the target: 98 for the cover, otherwise 100
                        // plus the clicked slot, e.g. 105 for the add slot at index 5.
                        startActivityForResult(intent, type == -1 ? REQUEST_ADD_COVEY_CODE : REQUEST_CODE_SELECT + clickPosition);
                        break;
                    case 1: // 相册
                        ImagePicker.getInstance().setSelectLimit(type == -1 ? 1 : restItemCount);
                        ImagePicker.getInstance().setMultiMode(true);
                        intent = new Intent(PostArtActivity.this, ImageGridActivity.class);
                        startActivityForResult(intent, type == -1 ? REQUEST_ADD_COVEY_CODE : REQUEST_CODE_SELECT + clickPosition);
                        break;
                }
            }
        }, list);
    }




    /**
     * 图片预览
     *
     * @param position
     */
    private void preview(int position) {
        Intent intent = new Intent(this, ImagePreviewDelActivity.class);
        ArrayList<ImageItem> imageList = new ArrayList<>();
        // Only real images are passed, so the add slot never reaches the preview; real images
        // precede the slot, so the clicked position still points at the same image.
        for (ImageItem img : picAdapter.getImages()) {
            if (img.path != null) {
                imageList.add(img);
            }
        }
        intent.putExtra(ImagePicker.EXTRA_IMAGE_ITEMS, imageList);
        intent.putExtra(ImagePicker.EXTRA_SELECTED_IMAGE_POSITION, position);
        intent.putExtra(ImagePicker.EXTRA_FROM_ITEMS, true);
        // The preview can remove images; its result replaces selImageList in onActivityResult.
        startActivityForResult(intent, REQUEST_CODE_PREVIEW);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or preview returns no data, leaving the images and cover unchanged.
        if (data == null) {
            return;
        }
        // The first chosen image is shown at once, but coverKey changes only when the upload
        // returns a non-empty key, so a result without a key keeps the previous one.
        if (requestCode == REQUEST_ADD_COVEY_CODE) {
            List<ImageItem> singleImageList = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
            ImageItem singleImage = singleImageList.get(0);
            ivDelete.setVisibility(View.VISIBLE);
            Glide.with(getContext()).load(singleImage.path).into(ivAddCover);
            UploadQiNiuUtils.UploadImage(singleImage.path, ret -> {
                if (ret != null) {
                    if (TextUtils.isEmpty(ret[0]))
                        return;
                    coverKey=ret[0];
                }
            });
        } else if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            //添加图片返回
            if (data != null && requestCode >= REQUEST_CODE_SELECT && requestCode <= REQUEST_CODE_SELECT + 8) {
                // Picked images replace the trailing add slot, and a new slot follows only below
                // nine entries. Example: three images plus slot, pick six: the slot is dropped,
                // nine images remain and no slot is added.
                images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                if (images != null) {
                    selImageList.remove(selImageList.size() - 1);
                    selImageList.addAll(images);
                    if (selImageList.size() < 9) {
                        selImageList.add(new ImageItem());
                    }
                    picAdapter.setImages(selImageList);

                }

            }
            isPicture=isPicture();

        } else if (resultCode == ImagePicker.RESULT_CODE_BACK && requestCode == REQUEST_CODE_PREVIEW) {
            //预览图片返回
            images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_IMAGE_ITEMS);
            if (images != null) {
                // The surviving images from the preview fully replace the list before the add slot
                // is restored.
                selImageList.clear();
                selImageList.addAll(images);
                if (selImageList.size() < 9) {
                    selImageList.add(new ImageItem());
                }
                picAdapter.setImages(selImageList);
            }
            isPicture=isPicture();
        }
    }
    /**
     * Holds the list from the latest picker or preview result; only used inside onActivityResult.
     */
    ArrayList<ImageItem> images = null;

    private com.vellelio.juyiting.widget.SelectDialog showDialog(SelectDialog.SelectDialogListener listener, List<String> names) {
        SelectDialog dialog = new com.vellelio.juyiting.widget.SelectDialog(this, R.style.transparentFrameWindowStyle, listener, names);
        // The dialog is not shown while the activity is finishing, but is still returned.
        if (!this.isFinishing()) {
            dialog.show();
        }

        return dialog;
    }
    public boolean isPicture(){
        // Real images always come before the add slot, so paths on the first four entries mean at
        // least four images. Example: four images plus slot gives size 5 and true; three images
        // plus slot gives false.
        return selImageList.size()>3&&selImageList.get(0).path!=null&&selImageList.get(1).path!=null
                &&selImageList.get(2).path!=null&&selImageList.get(3).path!=null;
    }

    /**
     * 选择分类 事件
     * @param adapter
     * @param view
     * @param position
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // clearButton highlights the tapped item and resets isCategory, so the flag has to be set
        // again after it.
        clearButton(position);
        isCategory=true;
        categoryId=categoryAdapter.getItem(position).getId();
    }

    /**
     * 改变分类按钮 选中状态
     * @param i
     */
    private void clearButton(int i) {
        isCategory=false;
        List<KampoCategory> list = categoryAdapter.getData();
        for (int index = 0; index < list.size(); index++) {
            KampoCategory classiceBean = list.get(index);
            // Only the item at index i stays selected, making the grid a single choice.
            classiceBean.setSelected(index == i ? true : false);
        }
        categoryAdapter.setNewData(list);
        categoryAdapter.notifyDataSetChanged();
    }

    private void toPublish() {
        // Checks run in a fixed order and stop at the first missing or invalid value, whose
        // message is shown as a toast; only when all pass does upLoadPic run.
        String error = "";
        if(TextUtils.isEmpty(coverKey)){
            error="请上传1张封面图片";
        }else if (!isPicture){
            error="请上传4-9张作品图片";
        }else {
            String author = authorNameEt.getText().toString().trim();
            if (TextUtils.isEmpty(author)) {
                error = "请输入作者名称";
            }else {
                String productionName = productionNameEt.getText().toString().trim();
                if (TextUtils.isEmpty(productionName)) {
                    error = "请输入作品名称";
                } else {
                    String length = lengthEt.getText().toString().trim();
                    if (TextUtils.isEmpty(length)) {
                        error = "请输入作品长度";
                    } else {
                        String width = widthEt.getText().toString().trim();
                        if (TextUtils.isEmpty(width)) {
                            error = "请输入作品宽度";
                        } else {
                            String year = yearEt.getText().toString().trim();
                            int yearInt = Calendar.getInstance().get(Calendar.YEAR);
                            if (TextUtils.isEmpty(year)) {
                                error = "请输入年份";
                            } else {
                                // The year may equal the current calendar year but not exceed it.
                                if (Integer.parseInt(year) > yearInt) {
                                    error = "作品年份大于当前年份";
                                } else {
                                    String material = materialEt.getText().toString().trim();
                                    if (TextUtils.isEmpty(material)) {
                                        error = "请输入作品材质";
                                    } else {
                                        String price = priceEt.getText().toString().trim();
                                        if (TextUtils.isEmpty(price)) {
                                            error = "请输入定制售价";
                                        } else {
                                            String postage = postageEt.getText().toString().trim();
                                            if (TextUtils.isEmpty(postage)) {
                                                error = "请输入快递运费";
                                            } else {
                                                if (!isCategory) {
                                                    error = "请选择分类";
                                                } else {
                                                    String productionDes = productionDesEt.getText().toString().trim();
                                                    // The description is the last check, after the
                                                    // category, just before the upload starts.
                                                    if (!TextUtils.isEmpty(productionDes)) {
                                                        upLoadPic(productionName, author, length, width, year, material, productionDes, price, postage,categoryId);
                                                    } else {
                                                        error = "请输入作品亮点及详细描述";
                                                    }
                                                }
                                            }

                                        }
                                    }
                                }
                            }

                        }
                    }
                }

            }
        }
        // An empty error means the upload was started, so no toast is shown.
        if(!TextUtils.isEmpty(error)){
            ToastUtils.showShort(error);
        }
    }

    /**
     * 上传文件
     * @param productionName 作品名称
     * @param author 作者名称
     * @param length 作品长度
     * @param width 作品宽度
     * @param year 作品年份
     * @param material 作品材质
     * @param productionDes
     * @param price
     * @param postage
     * @param categoryId
     */
    private void upLoadPic(String productionName, String author, String length, String width, String year, String material, String productionDes, String price, String postage,String categoryId) {

        //从0开始，都是图片
        ArrayList<String> list = new ArrayList<>();
        // Entries with an empty path, such as the add slot, are skipped.
        for (int i = 0; i < selImageList.size(); i++) {
            if (!TextUtils.isEmpty(selImageList.get(i).path)) {
                list.add(selImageList.get(i).path);
            }
        }
        // The loading dialog is dismissed on every branch of the upload callback.
        showLoding("正在发布，请稍后", false);
        // The returned array holds the upload keys of the work images; an empty first key ends
        // here without sending the artwork.
        UploadQiNiuUtils.UploadFile(list, UploadQiNiuUtils.TYPE_IMAGE, ret -> {
            if (ret != null) {
                if (TextUtils.isEmpty(ret[0]))
                    dismissLoging();
                else{
                    dismissLoging();
                    // Edit mode updates the artwork by id and publish mode creates a new one; both
                    // send the cover key, image keys and "1" or an empty string for sync.
                    if (type== 2){
                        //编辑
                        postArtPresenter.updateProduction(id,productionName, author, length, width, year, material, productionDes, price, postage,categoryId,coverKey,ret,isSync?"1":"");
                    }else{
                        postArtPresenter.publishProduction(productionName, author, length, width, year, material, productionDes, price, postage,categoryId,coverKey,ret,isSync?"1":"");
                    }
                }
            } else {
                dismissLoging();
            }
        });
    }

    /**
     * 下载远程图片至缓存目录
     */
    private void setLiftImage(List<String> list) {
        // Cleared first so the size check below counts only this batch of downloads.
        mlyfeCacheFile.clear();
        for (int i = 0; i < list.size(); i++) {
            // Each stored key is turned into a full URL with the configured image prefix and saved
            // into the cache directory.
            DownloadUtil.getInstance().download(Contain.getImageUrlPrefix(this) + list.get(i), getContext().getCacheDir().toString(), new DownloadUtil.OnDownloadListener() {

                @Override
                public void onDownloadSuccess(String path) {
                    mlyfeCacheFile.add(new File(path));
                    // Only the callback that completes the last download fills the grid, so images
                    // are added once, in the order the downloads finished, followed by the add
                    // slot.
                    if (mlyfeCacheFile.size() == list.size()) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                for (int i = 0; i < mlyfeCacheFile.size(); i++) {
                                    ImageItem item = new ImageItem();
                                    item.path = mlyfeCacheFile.get(i).getPath();
                                    item.name = mlyfeCacheFile.get(i).getName();
                                    selImageList.add(item);
                                }
                                selImageList.add(new ImageItem());
                                picAdapter.setImages(selImageList);
                                isPicture=isPicture();
                            }
                        });
                    }
                }

                @Override
                public void onDownloading(int progress) {
                }

                @Override
                public void onDownloadFailed() {
                    // A failed download is only logged.
                    L.e("下载图片错误");
                }
            });
        }
    }

    @Override
    public void requestCatergorySuccess(List<KampoCategory> listCategory) {
        // The detail is requested only after categories arrive, so getArtistGoodsDetailSuccess can
        // match the saved category against the adapter data.
        if (type== 2&&mArtDetailPresenter!=null){
            //编辑作品
            // 请求数据
            mArtDetailPresenter.getArtistGoodsDetail(id);
        }
        categoryAdapter.setNewData(listCategory);

        // Restores the highlight of an already chosen categoryId when the list is reloaded.
        if (listCategory!=null&&listCategory.size()>0&&!TextUtils.isEmpty(categoryId)){

            for (int i = 0; i < listCategory.size(); i++) {
                KampoCategory kampoCategory = listCategory.get(i);
                if (categoryId.equals(kampoCategory.getId())){
                    clearButton(i);
                    isCategory=true;
                    break;
                }
            }
        }

    }

    @Override
    public void publishProductionSuccess(ResponseData<String> responseData) {
        // With sync on, the new artwork's id from the response opens the single auction page;
        // otherwise the server message is shown.
        if (isSync){
            ARouter.getInstance().build("/root/auction_singgle")
                    .withString(SingleAuctionActivity.ARTGOODS_ID, responseData.getData())
                    .withInt(SingleAuctionActivity.TYPE, SingleAuctionActivity.SINGLE_TYPE).navigation();
            finish();
        }else{
            ToastUtils.showShort(responseData.getMessage());
            finish();
        }

    }

    @Override
    public void modifyProductionSuccess(ResponseData<UpdateProductionBean> responseData) {
        // With sync on, the next step depends on whether the artwork already has an auction goods
        // id and whether an auction exists.
        if (isSync){
            UpdateProductionBean data = responseData.getData();

            if (!TextUtils.isEmpty(data.getAuctionGoodsId())){
                // An existing auction ends the flow with the server message.
                if (data.isHasAuction()){
                    ToastUtils.showShort(responseData.getMessage());
                    finish();
                }else{//跳转编辑拍卖物品页
                    // Otherwise the auction goods page opens in PUBLISHED status for that goods
                    // id.
                    ARouter.getInstance().build("/root/auction_singgle")
                            .withString(SingleAuctionActivity.ARTGOODS_ID, data.getArtistGoods())
                            .withString(SingleAuctionActivity.GOODS_ID, data.getAuctionGoodsId())
                            .withInt(SingleAuctionActivity.TYPE, SingleAuctionActivity.SINGLE_TYPE)
                            .withInt(SingleAuctionActivity.STATUS, SingleAuctionActivity.PUBLISHED).navigation();
                    finish();
                }
            }else{
                // Without an auction goods id the page opens for a new auction of this artwork.
                ARouter.getInstance().build("/root/auction_singgle")
                        .withString(SingleAuctionActivity.ARTGOODS_ID, data.getArtistGoods())
                        .withInt(SingleAuctionActivity.TYPE, SingleAuctionActivity.SINGLE_TYPE).navigation();
                finish();
            }

        }else{
            ToastUtils.showShort(responseData.getMessage());
            finish();
        }
    }


    /**
     * Required by MyWorksView; this screen shows no list of works.
     */
    @Override
    public void getMyWorksSuccess(List<MyWorksBean> list) {

    }

    @Override
    public void deleteMyWorksSuccess(String msg) {
        ToastUtils.showShort(msg);
        // RESULT_OK tells the starting activity that the artwork was deleted.
        setResult(RESULT_OK);
        finish();
    }


    @SuppressLint("SetTextI18n")
    @Override
    public void getArtistGoodsDetailSuccess(ProductionDetail productionDetail) {
        authorNameEt.setText(productionDetail.getAuthor());
        productionNameEt.setText(productionDetail.getName());
        // Numeric values become text by concatenating them with an empty string.
        lengthEt.setText(productionDetail.getLength()+"");
        widthEt.setText(productionDetail.getWidth()+"");
        yearEt.setText(productionDetail.getBuildDate());
        materialEt.setText(productionDetail.getMaterial());
        priceEt.setText(productionDetail.getPrice()+"");
        postageEt.setText(productionDetail.getPostage()+"");
        productionDesEt.setText(productionDetail.getDescription());
        
        // Sync can only be switched on here, never off.
        if (productionDetail.isSync()){
            isSync=true;
            syncIv.setImageResource(isSync ? R.mipmap.address_checkboxselected : R.mipmap.address_checkbox_normal);
        }
        

        if (productionDetail.getCategoryBean()!=null){
            LogUtil.e(productionDetail.getCategoryBean().getName());
            List<KampoCategory> data = categoryAdapter.getData();

            // Matching uses the category list that requestCatergorySuccess loaded before
            // requesting this detail; a match selects that item and sets isCategory and
            // categoryId.
            for (int i = 0; i < data.size(); i++) {
                if (productionDetail.getCategoryBean().getId().equals(data.get(i).getId())){
                    isCategory=true;
                    categoryId=productionDetail.getCategoryBean().getId();
                    data.get(i).setSelected(true);
                }
            }
            categoryAdapter.setNewData(data);
        }

        // The stored cover key is reused, so submitting without a new cover keeps the old one.
        coverKey=productionDetail.getCoverKey();
        ivDelete.setVisibility(View.VISIBLE);
        Glide.with(getContext()).load(productionDetail.getCover()).into(ivAddCover);

        // Photo keys are downloaded and added to the grid asynchronously; until all arrive,
        // isPicture stays false and submitting is refused.
        setLiftImage(productionDetail.getPhotoKeys());

        

    }
}
