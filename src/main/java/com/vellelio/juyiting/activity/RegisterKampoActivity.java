/*
 * Builds a request from a chosen category, photos and a note, then uploads the photos and passes
 * the upload result to the presenter's toPay. The commit button is enabled only while isCategory,
 * isPicture and isInputed are all true, and every handler that changes one of these flags
 * recomputes the button. selImageList is the shared photo model: indexes 0 to 3 are fixed,
 * required slots, and higher indexes are optional extras. The picker is launched with a request
 * code that carries the slot index back into onActivityResult. The price comes from the launching
 * intent, and getCharge and getChargeSuccess can replace it.
 */
package com.vellelio.juyiting.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.adapter.CategoryAdapter;
import com.vellelio.juyiting.adapter.ImagePickerAdapter;
import com.vellelio.juyiting.base.BaseMVPActivity;
import com.vellelio.juyiting.bean.KampoCategory;
import com.vellelio.juyiting.mvp.registerKampo.DaggerRegisterKampoCompnent;
import com.vellelio.juyiting.mvp.registerKampo.RegisterKampoContract;
import com.vellelio.juyiting.mvp.registerKampo.RegisterKampoModule;
import com.vellelio.juyiting.mvp.registerKampo.RegisterKampoPresenter;
import com.vellelio.juyiting.utils.GlideImageLoader;
import com.vellelio.juyiting.utils.T;
import com.vellelio.juyiting.utils.UploadQiNiuUtils;
import com.vellelio.juyiting.widget.SelectDialog;
import com.vellelio.juyiting.widget.YFToolbar;
import com.vellelio.juyiting.widget.dialog.TwoBtnDialog;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 申请鉴定
 */
@Route(path = "/root/registerKampo")
public class RegisterKampoActivity extends BaseMVPActivity<RegisterKampoPresenter> implements RegisterKampoContract.IRegisterKampoView {

    /**
     * ARouter.inject in onCreateView fills this from the route extra "appraserid"; it is read only
     * at commit time and passed unchanged to toPay.
     */
    @Autowired(name = "appraserid")
    String appraserid;

    /**
     * Set by the injection in initDaggerPresenter; onCreateView and the commit handler call it, so
     * they rely on that injection having happened.
     */
    @Inject
    public RegisterKampoPresenter mPresenter;

    @BindView(R.id.price_view)
    TextView kampoPriceView;
    @BindView(R.id.commit_button)
    Button commitButton;
    @BindView(R.id.category_recycler)
    RecyclerView categoryReView;
    @BindView(R.id.category_view)
    CheckBox categoryBox;
    @BindView(R.id.category_layout)
    FrameLayout categoryLayout;
    @BindView(R.id.category_re_layout)
    FrameLayout category_re_layout;
    @BindView(R.id.note_view)
    EditText noteView;

    private CategoryAdapter categoryAdapter;
    private ImagePickerAdapter adapter;


    /**
     * These are the three gates for the commit button: a category tapped, all four fixed photo
     * slots filled, and non-empty note text. Together they also decide whether leaving asks for
     * confirmation.
     */
    private boolean isCategory = false;
    private boolean isPicture = false;
    private boolean isInputed = false;

    /**
     * Indexes 0 to 3 are replaced in place and never removed, while indexes from 4 up are extras
     * that are added and removed; the list starts as five empty items from initWidget.
     */
    private ArrayList<ImageItem> selImageList; //当前选择的所有图片
    private int maxImgCount = 9; //允许选择图片最大数
    private boolean onlyTakeOne = true;

    /**
     * Request code for ImagePreviewDelActivity; its RESULT_CODE_BACK result is matched on this
     * value.
     */
    public static final int REQUEST_CODE_PREVIEW = 99;
    public static final int IMAGE_ITEM_ADD = -1;
    /**
     * onActivityResult treats REQUEST_PAY with the result code REQUEST_PAY_SUCCESS as a finished
     * payment and closes the screen.
     */
    public static final int REQUEST_PAY = 1000;
    public static final int REQUEST_PAY_SUCCESS = 1001;

    /**
     * Base request code for picking. The slot index is added to it, so slot 2 uses 102;
     * onActivityResult accepts 100 through 108 and subtracts 100 to recover the slot.
     */
    public static int REQUEST_CODE_SELECT = 100;

    /**
     * Starts from the intent extra "charge", or 0.0 if it is absent, and getChargeSuccess may
     * replace it; toPay receives whatever value it holds at commit time.
     */
    Double charge;

    /**
     * An empty or missing extra keeps the default title. Any non-empty value selects the platform
     * title, fetches the charge and affects asType at commit.
     */
    String titleName;


    @NonNull
    @Override
    public RegisterKampoPresenter initDaggerPresenter() {
        // Builds the component with a module holding this view and injects mPresenter, which is
        // then returned as this screen's presenter.
        DaggerRegisterKampoCompnent.builder()
                .registerKampoModule(new RegisterKampoModule(this))
                .build()
                .injects(this);
        return mPresenter;
    }

    @Override
    public void onCreateView(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_register_kampo);
        ButterKnife.bind(this);
        // Pan mode shifts the window rather than resizing it, so the focused note field stays
        // visible above the keyboard.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        YFToolbar yfToolbar = findViewById(R.id.kampo_comment_toolbar_view);
        TextView textView = yfToolbar.findViewById(R.id.title);
        textView.setText("申请鉴定");

        charge = getIntent().getDoubleExtra("charge",0.00);
        kampoPriceView.setText(String.valueOf(charge));

        titleName = getIntent().getStringExtra("titleName");

        // With no titleName, the title and the intent price stay as they are. Otherwise the price
        // shown is replaced when getChargeSuccess arrives.
        if (TextUtils.isEmpty(titleName)){
            textView.setText("申请鉴定");
        }else {
            textView.setText("平台鉴定");
            mPresenter.getCharge();
        }



        ImageButton back = yfToolbar.findViewById(R.id.back_button);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaving with all three gates satisfied asks for confirmation first; a partly
                // filled form is closed without asking.
                if (isCategory && isPicture && isInputed) {
                    showLeaveDialog();
                } else {
                    finish();
                }
            }
        });
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        // Fills appraserid from the route extras.
        ARouter.getInstance().inject(this);

        // The old checked state decides the panel. A box that was checked becomes unchecked and
        // the category grid is hidden; the reverse shows the grid.
        categoryLayout.setOnClickListener(view -> {
            boolean isChecked = categoryBox.isChecked();
            categoryBox.setChecked(!isChecked);
            if (isChecked){
                category_re_layout.setVisibility(View.GONE);
            }else {
                category_re_layout.setVisibility(View.VISIBLE);
            }
        });

        commitButton.setOnClickListener(view -> {
            String note = noteView.getText().toString();

            String asType;

            // asType is "KampoDetailActivity" only when titleName equals the platform title; an
            // empty title or any other title gives "RegisterKampoActivity".
            if (TextUtils.isEmpty(titleName)){
                asType = "RegisterKampoActivity";
            }else {
                asType = "平台鉴定".equals(titleName)?"KampoDetailActivity":"RegisterKampoActivity";
            }

            ArrayList<String> data = new ArrayList<String>();
            // Empty slots are left out of the upload list.
            for (int i = 0; i < selImageList.size(); i++) {
                if (selImageList.get(i).path != null) {
                    data.add(selImageList.get(i).path);
                }
            }

            showLoding("图片上传中，请稍后",false);

            // The callback's string array takes the place of the local paths in the toPay call. A
            // null or empty array is treated as a failed upload and stops before payment.
            UploadQiNiuUtils.UploadFile(data, UploadQiNiuUtils.TYPE_IMAGE, strings -> {
                if (strings == null || strings.length == 0) {
                    ToastUtils.showShort("图片上传失败！");
                    dismissLoging();
                    return;
                }

                dismissLoging();

                // note is the text captured when the button was tapped, not when the upload
                // finished; category is the id stored by the category tap handler.
                mPresenter.toPay(RegisterKampoActivity.this,charge, strings, note, category, appraserid,asType);
            });
        });


        initImagePicker();
        initWidget();

        noteView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                isInputed = (i2 != 0);
                // After this check, isInputed is true exactly when the note has text.
                if (!TextUtils.isEmpty(noteView.getText().toString())) {
                    isInputed = true;
                } else {
                    isInputed = false;
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Recomputed after every edit, so clearing the note disables submit again.
                commitButton.setEnabled(isCategory && isPicture && isInputed);
            }
        });
    }


    /**
     * The left button finishes the screen and the right button only closes the dialog; the texts
     * are set after show(), on the dialog already on screen.
     */
    private void showLeaveDialog() {
        TwoBtnDialog dialog = new TwoBtnDialog(this);
        dialog.show();
        dialog.setTitle(getString(R.string.leave_title));
        dialog.setImage(R.mipmap.iconlikai);
        dialog.setContent(getString(R.string.leave_content));
        dialog.setRight(getString(R.string.cancel));
        dialog.setLeft(getString(R.string.leave));
        dialog.setOnLeftListent(view1 -> finish());

        dialog.setOnRightListent(view1 -> dialog.dismiss());
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // clearButton marks only this item as selected and resets isCategory, which is then set
        // again. Any tap therefore leaves one category chosen, with its id in category.
        clearButton(position);
        isCategory = true;
        commitButton.setEnabled(isCategory && isPicture && isInputed);
        category = categoryAdapter.getItem(position).getId();
    }

    private void initImagePicker() {
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);  //显示拍照按钮
        imagePicker.setCrop(false);        //不允许裁剪
        imagePicker.setSaveRectangle(true); //是否按矩形区域保存

        // This limit is overwritten by take before each picker launch.
        imagePicker.setSelectLimit(maxImgCount);    //选中数量限制
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        imagePicker.setFocusWidth(800);   //裁剪框的宽度。单位像素
        imagePicker.setFocusHeight(800);  //裁剪框的高度。单位像素
        imagePicker.setOutPutX(1000);//保存文件的宽度。单位像素
        imagePicker.setOutPutY(1000);//保存文件的高度。单位像素
    }

    private void initWidget() {
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        // Four empty fixed slots plus one empty extra at index 4; the adapter receives this same
        // list object.
        selImageList = new ArrayList<>();
        selImageList.add(0, new ImageItem());
        selImageList.add(1, new ImageItem());
        selImageList.add(2, new ImageItem());
        selImageList.add(3, new ImageItem());
        selImageList.add(4, new ImageItem());


        adapter = new ImagePickerAdapter(this, selImageList, maxImgCount);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemDeleteListener(this);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);


        // Starts with no data; onCategoryLoadSucceed supplies the list.
        categoryAdapter = new CategoryAdapter(null);
        categoryAdapter.setOnItemClickListener(this);
        categoryReView.setLayoutManager(new GridLayoutManager(this, 3));
        categoryReView.setHasFixedSize(true);
        categoryReView.setNestedScrollingEnabled(false);
        categoryReView.setAdapter(categoryAdapter);
    }

    private SelectDialog showDialog(SelectDialog.SelectDialogListener listener, List<String> names) {
        SelectDialog dialog = new SelectDialog(this, R.style.transparentFrameWindowStyle,
                listener, names);
        // The dialog is shown only while the activity is not finishing, but it is returned either
        // way.
        if (!this.isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    //删除图片
    @Override
    public void onDeleteClick(View v, ImageItem item, int position) {

        // A fixed slot keeps its index and becomes empty again. An extra is removed, so every
        // later extra shifts down by one.
        if( position < 4 ){
            selImageList.set(position,new ImageItem());
        }else {
            selImageList.remove(position);
        }
        adapter.setImages(selImageList);
        adapter.notifyDataSetChanged();
        isPicture = isPicture();
        commitButton.setEnabled(isCategory && isPicture && isInputed);
    }

    @Override
    public void onItemClick(View view, ImageItem item, int position) {

        // A filled slot opens the preview. An empty fixed slot picks one photo for itself, and an
        // empty or null extra picks up to the remaining extra count.
        boolean onlyTake = false ;
        if( position < 4 ){

            if (item.path != null){
                preview(position);
                return;
            }
            onlyTake = true;

        }else {
            if (item == null || item.path == null){
                onlyTake = false;
            }else {
                preview(position);
                return;
            }
        }
        take(onlyTake,position);

    }

    /**
     * Sets selected on every item, so only the item at position stays selected; a position outside
     * the list leaves none selected.
     */
    private void clearButton(int position) {
        isCategory = false;
        List<KampoCategory> data = categoryAdapter.getData();
        for (int i=0; i < data.size(); i++){
            KampoCategory category = data.get(i);
            category.setSelected(i == position);
        }
        categoryAdapter.setNewData(data);
        categoryAdapter.notifyDataSetChanged();
    }

    /**
     * Id of the chosen category; it stays empty until a category is tapped.
     */
    String category = "";

    /**
     * fixedSlot and position are captured by the dialog listener. position1 is the dialog row: 0
     * for the camera, 1 for the album.
     */
    private void take(boolean fixedSlot, int position) {
        List<String> names = new ArrayList<>();
        names.add("拍照");
        names.add("相册");
        showDialog(new SelectDialog.SelectDialogListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position1, long id) {
                // Counts filled extras from index 4 up. For example, two filled extras leave 9 - 2
                // - 4 = 3 more pictures, while a fixed slot is always capped at 1.
                int number = 0 ;
                for (int i = 4 ; i < selImageList.size() ; i++ ){
                    ImageItem imageItem = selImageList.get(i);
                    if (imageItem.path != null){
                        number++;
                    }
                }
                int searchLimit = maxImgCount - number - 4;

                if (fixedSlot){
                    searchLimit = 1;
                }

                Intent intent;
                switch (position1) {
                    case 0:
                        // 拍照
                        ImagePicker.getInstance().setSelectLimit(searchLimit);
                        intent = new Intent(RegisterKampoActivity.this, ImageGridActivity.class);
                        intent.putExtra(ImageGridActivity.EXTRAS_TAKE_PICKERS, true); // 是否是直接打开相机
                        // Adding the slot index to the base code carries that index through to
                        // onActivityResult.
                        startActivityForResult(intent, REQUEST_CODE_SELECT + position);
                        break;
                    case 1:
                        // 相册
                        ImagePicker.getInstance().setSelectLimit(searchLimit);
                        intent = new Intent(RegisterKampoActivity.this, ImageGridActivity.class);
                        startActivityForResult(intent, REQUEST_CODE_SELECT + position);
                        break;
                }
            }
        }, names);
    }




    /**
     * 预览图片
     */
    private void preview(int position) {
        Intent intent = new Intent(this, ImagePreviewDelActivity.class);
        ArrayList<ImageItem> dat = new ArrayList<>();
        List<ImageItem> images = adapter.getImages();
        // dat holds only filled items, so selected counts the filled slots before position. For
        // example, with slots 0 and 1 filled and slot 2 empty, tapping slot 3 gives 2, the third
        // picture in dat.
        int selected = 0;
        for (int i = 0; i < position; i++) {
            if (images.get(i).path != null) {
                selected++;
            }
        }
        for (ImageItem item : images) {
            if (item.path != null) {
                dat.add(item);
            }
        }
        intent.putExtra(ImagePicker.EXTRA_IMAGE_ITEMS, dat);
        intent.putExtra(ImagePicker.EXTRA_SELECTED_IMAGE_POSITION, selected);
        intent.putExtra(ImagePicker.EXTRA_FROM_ITEMS, true);
        startActivityForResult(intent, REQUEST_CODE_PREVIEW);
    }

    /**
     * Last picture list returned by the picker or the preview; each result overwrites it.
     */
    ArrayList<ImageItem> images = null;


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picker results are handled only when data is present and the request code lies between
        // 100 and 108.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            //添加图片返回
            if (data != null && requestCode >= REQUEST_CODE_SELECT && requestCode <= REQUEST_CODE_SELECT + 8) {

                int position = requestCode - REQUEST_CODE_SELECT;
                 images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);


                // A fixed slot takes the first returned picture, because the picker was limited to
                // one.
                if( position < 4 && images != null){


                    selImageList.set(position,images.get(0));
                    adapter.setImages(selImageList);

                }
                else {


                    // For an extra, the fixed slots and the filled extras are inserted at their
                    // own indexes ahead of the new pictures, and empty extras are dropped. For
                    // example, f0 to f3 plus an empty slot 4, with A and B picked, becomes f0, f1,
                    // f2, f3, A, B.
                    if( images != null ){
                        for ( int i = 0; i <selImageList.size();i++){


                            if ( i <= 3 || selImageList.get(i).path != null ){

                                images.add(i,selImageList.get(i));

                            }


                        }
                        selImageList.clear();
                        selImageList.addAll(images);


                        adapter.setImages(selImageList);
                    }
                }

                isPicture = isPicture();
                commitButton.setEnabled(isCategory && isPicture && isInputed);


            }
        } else if (resultCode == ImagePicker.RESULT_CODE_BACK) {
            //预览图片返回
            if (data != null && requestCode == REQUEST_CODE_PREVIEW) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_IMAGE_ITEMS);
                if (images != null) {
                    // The preview hands back the pictures left, in order. A picture deleted there
                    // empties its fixed slot or leaves the extras, as onDeleteClick does.
                    int kept = 0;
                    for (int i = 0; i < selImageList.size(); i++) {
                        if (selImageList.get(i).path == null) {
                            continue;
                        }
                        // The two lists are walked in step using equals. A filled item that does
                        // not match the next returned picture counts as deleted.
                        if (kept < images.size() && images.get(kept).equals(selImageList.get(i))) {
                            kept++;
                        } else if (i < 4) {
                            selImageList.set(i, new ImageItem());
                        } else {
                            // i-- revisits the index that the next item shifted into after the
                            // removal.
                            selImageList.remove(i--);
                        }
                    }
                    adapter.setImages(selImageList);
                    isPicture = isPicture();
                    commitButton.setEnabled(isCategory && isPicture && isInputed);
                }
            }
            // Returns so that a preview result never reaches the payment check below.
            return;
        } else if (requestCode == REQUEST_PAY){
            // Only REQUEST_PAY_SUCCESS closes the screen; any other payment result leaves the form
            // as it is.
            if (resultCode == REQUEST_PAY_SUCCESS) {
                finish();
            }
        }else {
            // Any other result only re-evaluates the commit button.
            commitButton.setEnabled(isCategory && isPicture && isInputed);
        }
    }


    public boolean isPicture(){

        // True only when the list has at least four items and slots 0 to 3 all have a path; extras
        // never count. For example, three filled fixed slots plus five extras still gives false.
        boolean isPicture = selImageList.size() > 3;

        if(isPicture){


            if (selImageList.get(0).path == null || selImageList.get(1).path == null
                    || selImageList.get(2).path == null || selImageList.get(3).path == null){

                isPicture = false;

            }
        }

        return isPicture;
    }

    @Override
    public void onCategoryLoadSucceed(List<KampoCategory> kampoCategoryList) {
        categoryAdapter.setNewData(kampoCategoryList);
    }

    @Override
    public void onCategoryLoadFailed() {
        T.showShort(this, "获取分类数据失败");
    }

    @Override
    public boolean showDialog() {

        // Shows the leave confirmation when all three gates hold, and returns whether it did.
        if (isCategory && isPicture && isInputed) {
            showLeaveDialog();
        }

        return isCategory && isPicture && isInputed;
    }

    @Override
    public void getChargeSuccess(String charge) {
        // The presenter's charge string replaces the intent price and is shown; toPay uses this
        // value from then on.
        this.charge = Double.parseDouble(charge);
        kampoPriceView.setText(String.valueOf(this.charge));
    }

    @Override
    public void getChargeFailed() {
        T.showShort(this, "获取平台收费价格失败");
    }
}
