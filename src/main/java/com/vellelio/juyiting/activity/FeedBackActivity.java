/*
 * Feedback screen where a signed-in user picks a problem type, writes a description of at least
 * ten characters and attaches up to three images, then hands everything to FeedbackPresenter.
 * Radio selection sets problemType, and text changes update a live character count. The image grid
 * is driven by selImageList, which is passed to FeedbackImagePickerAdapter and rebuilt from picker
 * and preview results in onActivityResult. commit checks login, type, text and length in that
 * order before submitting. The presenter reports back through the FeedbackView callbacks, which
 * show a toast and close the screen on success.
 */
package com.vellelio.juyiting.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.jalraZo.mvpbasemodule.mvp.BasePresenter;
import com.vellelio.juyiting.LoginManager;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.adapter.FeedbackImagePickerAdapter;
import com.vellelio.juyiting.base.BaseMVPActivity;
import com.vellelio.juyiting.bean.FeedbackData;
import com.vellelio.juyiting.mvp.feedback.FeedbackPresenter;
import com.vellelio.juyiting.mvp.feedback.FeedbackView;
import com.vellelio.juyiting.utils.GlideImageLoader;
import com.vellelio.juyiting.widget.SelectDialog;
import com.vellelio.juyiting.widget.YFToolbar;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity is its own listener for text edits, grid cell taps, delete taps and radio changes,
 * and also serves as the presenter's view.
 */
@Route(path = "/root/activity_feedback",extras = 800)
public class FeedBackActivity extends BaseMVPActivity implements TextWatcher, FeedbackImagePickerAdapter.OnRecyclerViewItemClickListener
        , FeedbackImagePickerAdapter.OnRecyclerViewDeteteClickListener, RadioGroup.OnCheckedChangeListener ,FeedbackView {
    @BindView(R.id.activity_auction_toolbar)
    YFToolbar toolbar;
    @BindView(R.id.feedback_edit)
    EditText mEditText;
    @BindView(R.id.feedback_edit_count)
    TextView mEditCount;
    @BindView(R.id.feedback_radiogroup)
    RadioGroup mRadioGroup;
    @BindView(R.id.feedback_photo_recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.feedback_img_count)
    TextView mImgCount;
    @BindView(R.id.commit_feedback_btn)
    TextView mCommitBtn;

    private FeedbackImagePickerAdapter adapter;
    private ImagePicker mImagePicker;
    /**
     * Used to work out how many more album images may be picked in take(); the "/3" counters are
     * written separately and do not read this value.
     */
    private int maxImgCount = 3;               //允许选择图片最大数
    private static final int REQUEST_CODE_SELECT = 100;
    private static final int REQUEST_CODE_PREVIEW = 101;

    /**
     * Filled from picker results and emptied by deletes; commit reads the paths from here.
     */
    private ArrayList<ImageItem> selImageList; //当前选择的所有图片
    private FeedbackPresenter mFeedbackPresenter;
    /**
     * 0 means no type chosen yet, and commit refuses to submit until onCheckedChanged stores 1, 2
     * or 3.
     */
    private int problemType = 0;

    @Override
    public void onCreateView(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_feedback);
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        // Binding must come after setContentView, because the views are looked up in the inflated
        // layout; until then the bound fields are null.
        ButterKnife.bind(this);
        // Pan mode shifts the window so the focused input stays visible instead of resizing the
        // layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        init();
        initView();
        initListener();
    }

    private void init() {
        // ImagePicker is a shared singleton, so these settings persist across screens; take()
        // later overwrites the selection limit.
        mImagePicker = ImagePicker.getInstance();
        mImagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        mImagePicker.setShowCamera(true);                      //显示拍照按钮
        mImagePicker.setCrop(true);                           //允许裁剪（单选才有效）
        mImagePicker.setSaveRectangle(true);                   //是否按矩形区域保存
        // Starting limit only; the album branch in take() replaces it with the number of free
        // slots.
        mImagePicker.setSelectLimit(3);              //选中数量限制
        mImagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        mImagePicker.setFocusWidth(800);                       //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        mImagePicker.setFocusHeight(800);                      //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        mImagePicker.setOutPutX(1000);                         //保存文件的宽度。单位像素
        mImagePicker.setOutPutY(1000);                         //保存文件的高度。单位像素
    }

    private void initListener() {
        mEditText.addTextChangedListener(this);
        mRadioGroup.setOnCheckedChangeListener(this);
        mCommitBtn.setOnClickListener(view -> commit());
    }

    private void commit(){
        // A signed-out user is sent to login and nothing is validated or sent.
        if(!LoginManager.getInstance().isLogin()){
            startActivity(new Intent(getContext(), LoginActivity.class));
            return ;
        }
        // Holds the first failed check, which is shown as a toast at the end; a successful submit
        // returns before that point.
        String message = "";
        if(problemType == 0){
            message = "请选择问题类型";
        } else {
            String editText = mEditText.getText().toString().trim();
            if(TextUtils.isEmpty(editText)){
                message = "请输入需要反馈的问题描述";
            } else {
                // The length is measured after trimming, so "   abc   " counts as 3 and is
                // rejected.
                if(editText.length()<10){
                    message = "请输入不少于10个字的问题描述";
                }else {
                    ArrayList<String> list = new ArrayList<>();
                    if(selImageList.size()>0){
                       for (int i=0;i<selImageList.size();i++){
                           // Only entries with a file path are sent; entries without one are
                           // skipped.
                           if(selImageList.get(i).path!=null){
                               list.add(selImageList.get(i).path);
                           }
                       }
                    }
                    FeedbackData data = new FeedbackData();
                    data.setType(problemType);
                    data.setDescription(editText);
                    // Passes the type, the trimmed description, the image paths and the constant
                    // 1; the early return skips the toast below.
                    mFeedbackPresenter.commit(data,list,1);
                    return;
                }
            }
        }
        ToastUtils.showShort(message);
    }

    @Override
    public void conmitSuccess() {
        ToastUtils.showShort("已成功反馈");
        finish();
    }

    @Override
    public void conmitFailed(String message) {
        ToastUtils.showShort(message);
    }

    @Override
    public void upLoadImgsSuccess() {
        ToastUtils.showShort("已成功上传图片");
    }

    @Override
    public void upLoadImgsFail() {
        ToastUtils.showShort("上传图片失败");
    }

    /**
     * Holds the list from the most recent picker or preview result and is overwritten on each one.
     */
    ArrayList<ImageItem> images = null;

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Shows the untrimmed length, so "  ab" displays 4 while commit would see 2; the colour
        // turns red as soon as any text exists.
        mEditCount.setText(charSequence.length()+"");
        if(charSequence.length()>0) {
            mEditCount.setTextColor(ContextCompat.getColor(FeedBackActivity.this,R.color.color_EE4747));
        }else{
            mEditCount.setTextColor(ContextCompat.getColor(FeedBackActivity.this,R.color.text_999999));
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    private void initView() {
        TextView title = (TextView) toolbar.findViewById(R.id.title);
        title.setText("意见反馈");
        selImageList = new ArrayList<>();
        // The adapter gets the same list instance and the three-image cap.
        adapter = new FeedbackImagePickerAdapter(this, selImageList,maxImgCount);
        adapter.setImages(selImageList);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemDeleteListener(this);

        // Images are laid out in a three-column grid; nested scrolling is off so the grid scrolls
        // with its parent.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setAdapter(adapter);
        // The presenter is created here because initDaggerPresenter supplies none.
        mFeedbackPresenter = new FeedbackPresenter(this);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //添加图片返回
        if (data != null) {
            switch (requestCode) {
                // This code is returned by the direct-camera launch in take(); the new items are
                // appended.
                case REQUEST_CODE_SELECT:
                    if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
                        images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                        if (selImageList != null) {
                            selImageList.addAll(images);
                            adapter.setImages(selImageList);
                            // For example, 2 existing images plus 1 new one gives "3/3".
                            mImgCount.setText(selImageList.size()+"/3");
                        }
                    }
                    break;
                // This code arrives from two places: the album launch in take(), which returns
                // picked items that are appended, and the preview screen, which returns its
                // remaining list with RESULT_CODE_BACK.
                case REQUEST_CODE_PREVIEW:
                        if(resultCode == ImagePicker.RESULT_CODE_ITEMS){
                            images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                            if (selImageList != null) {
                                selImageList.addAll(images);
                                adapter.setImages(selImageList);
                                mImgCount.setText(selImageList.size()+"/3");
                            }
                        } else if (resultCode == ImagePicker.RESULT_CODE_BACK) {
                            images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_IMAGE_ITEMS);
                            if (selImageList != null && images != null) {
                                // The list is replaced rather than appended, so deletions made in
                                // the preview screen carry over here.
                                selImageList.clear();
                                selImageList.addAll(images);
                                adapter.setImages(selImageList);
                                mImgCount.setText(selImageList.size()+"/3");
                            }
                        }
                    break;
            }
        }
    }
    @Override
    public void onItemClick(View view, ImageItem item, int position) {
        // A cell with an image opens the preview; a null item or an item without a path opens the
        // camera/album choice.
        if(item != null&&item.path!=null) {
            preview(position);
        }else{
            take();
        }
    }

    private void preview(int position) {
        Intent intent = new Intent(FeedBackActivity.this, ImagePreviewDelActivity.class);
        // Only items with a path are sent to the preview screen; the tapped position is passed
        // unchanged.
        ArrayList realImgs = new ArrayList();
        List<ImageItem> imgItems = adapter.getImages();
        for (ImageItem imgs:imgItems) {
            if(imgs.path!=null){
                realImgs.add(imgs);
            }
        }
        intent.putExtra(ImagePicker.EXTRA_IMAGE_ITEMS, realImgs);
        intent.putExtra(ImagePicker.EXTRA_SELECTED_IMAGE_POSITION, position);
        intent.putExtra(ImagePicker.EXTRA_FROM_ITEMS, true);
        startActivityForResult(intent, REQUEST_CODE_PREVIEW);
    }

    /**
     * Position 0 of the dialog opens the camera and position 1 opens the album.
     */
    private void take() {
        List<String> datas = new ArrayList<>();
        datas.add("拍照");
        datas.add("相册");
        showDialog(new SelectDialog.SelectDialogListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1,
                                    int position, long arg3) {
                Intent intent;
                switch (position) {
                    case 0: // 拍照
                        intent = new Intent(FeedBackActivity.this, ImageGridActivity.class);
                        // Opens the camera directly; the result comes back under
                        // REQUEST_CODE_SELECT.
                        intent.putExtra(ImageGridActivity.EXTRAS_TAKE_PICKERS, true); // 是否是直接打开相机
                        startActivityForResult(intent, REQUEST_CODE_SELECT);
                        break;
                    case 1: // 相册
                        // Limits the album to the free slots. For example, with 1 image already
                        // chosen, up to 2 more can be picked.
                        ImagePicker.getInstance().setSelectLimit(maxImgCount - selImageList.size());
                        intent = new Intent(FeedBackActivity.this, ImageGridActivity.class);
                        startActivityForResult(intent, REQUEST_CODE_PREVIEW);
                        break;
                    default:
                        break;
                }
            }
        }, datas);
    }

    private SelectDialog showDialog(SelectDialog.SelectDialogListener listener,
                                    List<String> list) {
        SelectDialog dialog = new SelectDialog(this,
                R.style.transparentFrameWindowStyle, listener, list);
        // Showing a dialog on an activity that is finishing can fail, so in that case the dialog
        // is built but not shown; it is returned either way.
        if (!this.isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    @Override
    public void onDeleteClick(View view, ImageItem item, final int position) {
        // position indexes selImageList directly; the grid and the "/3" counter are then refreshed
        // from the shortened list.
        selImageList.remove(position);
        adapter.setImages(selImageList);
        mImgCount.setText(selImageList.size()+"/3");
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // Radio ids map to types: nfs gives 3, af gives 1, ep gives 2. Any other id, such as -1
        // when the group is cleared, returns early and leaves problemType as it was.
        int type = 1;
        switch (i){
            case R.id.feedback_rb_nfs:
                type = 3;
                break;
            case R.id.feedback_rb_af:
                type = 1;
                break;
            case R.id.feedback_rb_ep:
                type = 2;
                break;
            default:
                return;
        }
        this.problemType = type;
    }

    @Override
    @NonNull
    public BasePresenter initDaggerPresenter() {
        // Supplies no presenter; the feedback presenter is built by hand in initView.
        return null;
    }
}
