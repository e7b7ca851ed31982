/*
 * Screen for composing a community post: it gathers the text, a category picked from a drop-down
 * menu and, optionally, photo keys passed in the intent, then hands them to the presenter when the
 * toolbar's right-hand button is tapped. onCreateView binds the views, injects the extras and
 * creates the presenter before initViews runs, because initViews reads type and the bound views.
 * photoKeys holds the keys that will be posted, while backupsPhotoKeys keeps the original set so
 * that re-checking the sync box can restore deleted photos. selImageList mirrors photoKeys
 * position for position as ImageItems for the grid adapter. The activity finishes once the
 * presenter reports success.
 */
package com.vellelio.juyiting.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.lzy.imagepicker.bean.ImageItem;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.adapter.ImageAdapter;
import com.vellelio.juyiting.base.BaseMVPActivity;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.bean.SharePostBean;
import com.vellelio.juyiting.mvp.sharetocommunity.ShareToCommunityPresenter;
import com.vellelio.juyiting.mvp.sharetocommunity.ShareToCommunityView;
import com.vellelio.juyiting.widget.YFToolbar;
import com.vellelio.juyiting.widget.popwindow.RecommendMenuPopwindow;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：分享到社区
 */
@Route(path = "/root/share_to_community")
public class ShareToCommunityActivity extends BaseMVPActivity<ShareToCommunityPresenter> implements
        RecommendMenuPopwindow.ClassItemClickView, ImageAdapter.OnRecyclerViewItemClickListener,
        ImageAdapter.OnRecyclerViewDeteteClickListener, PopupWindow.OnDismissListener,ShareToCommunityView {
    @BindView(R.id.toolbar)
    YFToolbar mToolbar;
    @BindView(R.id.edt_post_content)
    EditText mEdtPostContent;
    @BindView(R.id.tv_select_type)
    TextView mTvSelectType;
    @BindView(R.id.cb_select_sync)
    CheckBox mCbSelectSync;
    @BindView(R.id.photo_recyclerview)
    RecyclerView mPhotoRecyclerview;
    @BindView(R.id.ll_photos)
    LinearLayout mLlPhotos;
    @BindView(R.id.rl_sync)
    RelativeLayout mRlSync;
    /**
     * Filled by the generated injector from the intent extras of the same names; null when the
     * caller did not supply them.
     */
    @Autowired(name = "id")
    String id;
    @Autowired(name = "type")
    String type;//区分是商品还是用户
    private TextView mTitle;
    private RecommendMenuPopwindow typePopwindow;
    private ShareToCommunityPresenter mShareToCommunityPresenter;
    private ImageAdapter picAdapter;
    /**
     * Stays empty until a category is picked in the menu; the post button refuses to submit while
     * it is empty.
     */
    private String postClassCode = "";

    @Override
    public void onCreateView(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_share_to_community);
        ButterKnife.bind(this);
        // Must run before initViews, which branches on type; without it type is null and the photo
        // branch is taken.
        ARouter.getInstance().inject(this);
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        // initDaggerPresenter returns this same instance, so the two always refer to one
        // presenter.
        mShareToCommunityPresenter = new ShareToCommunityPresenter(this);
        initViews();
        initListener();
        initData();
    }

    private void initViews() {
        // The comparison is written so that a null type cannot throw; null or any value other than
        // "user" falls into the photo branch.
        if ("user".equals(type)){
            mRlSync.setVisibility(View.GONE);
            mLlPhotos.setVisibility(View.GONE);
            isSync = false;
        }else {
            // The intent list replaces the initial empty list, or a new empty list is used when
            // the extra is missing. Its contents are copied into the backup so deletions can be
            // undone later.
            photoKeys = getIntent().getStringArrayListExtra("photoKeys");
            if (photoKeys == null){
                photoKeys = new ArrayList<>();
            }
            backupsPhotoKeys.addAll(photoKeys);
            // With no incoming photos, the photo area is hidden and nothing is marked for syncing.
            if (photoKeys.size() == 0){
                mLlPhotos.setVisibility(View.GONE);
                isSync = false;
            }
        }
        mToolbar.setBottomLineVis(true);
        mTitle = mToolbar.findViewById(R.id.title);
        mTitle.setText(R.string.share_to_community);
        TextView rightTv = mToolbar.findViewById(R.id.right_tv);
        rightTv.setVisibility(View.VISIBLE);
        rightTv.setTextColor(getResources().getColor(R.color.theme_color));
        rightTv.setText(getString(R.string.post));
        rightTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The text is trimmed, so content made only of whitespace is rejected the same as
                // empty content.
                if (TextUtils.isEmpty(mEdtPostContent.getText().toString().trim())) {
                    ToastUtils.showShort("请填写需要分享的内容");
                    return;
                }
                if (TextUtils.isEmpty(postClassCode)) {
                    ToastUtils.showShort("请选择帖子类别");
                    return;
                }
                // Sends the trimmed text, the current photoKeys list (after any deletions), the
                // category code, the injected id and type, and the sync flag.
                mShareToCommunityPresenter.sharePost(mEdtPostContent.getText().toString().trim(), photoKeys, postClassCode
                        ,id,type,isSync);
            }
        });
        // The adapter gets the selImageList reference itself, with a limit of 9 images.
        picAdapter = new ImageAdapter(this,selImageList, maxImgCount);
        picAdapter.setOnItemClickListener(this);
        picAdapter.setOnItemDeleteListener(this);
        mPhotoRecyclerview.setLayoutManager(new GridLayoutManager(this, 3));
        mPhotoRecyclerview.setHasFixedSize(true);
        mPhotoRecyclerview.setNestedScrollingEnabled(false);
        mPhotoRecyclerview.setAdapter(picAdapter);
        // The menu is created and given its listeners only once; later calls to initViews reuse
        // it.
        if (typePopwindow == null) {
            typePopwindow = new RecommendMenuPopwindow(this);
            typePopwindow.setListener(this);
            typePopwindow.setOnDismissListener(this);
        }
        // Must come after the adapter is created, because setLiftImages pushes the list to
        // picAdapter.
        setLiftImages(photoKeys);
    }

    private void initListener() {
        mCbSelectSync.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isSync) {
                mLlPhotos.setVisibility(isSync ? View.VISIBLE :View.GONE);
                ShareToCommunityActivity.this.isSync = isSync;
                if (isSync){
                    photoKeys.clear();
                    photoKeys.addAll(backupsPhotoKeys);
                    setLiftImages(photoKeys);
                }
            }
        });

    }

    private void initData() {
    }

    @NonNull
    @Override
    public ShareToCommunityPresenter initDaggerPresenter() {
        return mShareToCommunityPresenter;
    }

    @OnClick(R.id.tv_select_type)
    public void onViewClicked() {
        // While the menu is showing, the title reads "select category"; onDismiss puts the
        // original title back.
        typePopwindow.showDropDown(mToolbar, false);
        if (typePopwindow != null && typePopwindow.isShowing()) {
            mTitle.setText(R.string.select_category);
        }
    }

    @Override
    public void onClassItemClick(String className, String classId, String code) {
        postClassCode = code;
        mTvSelectType.setText(className);
    }

    @Override
    public void onDismiss() {
        mTitle.setText(R.string.share_to_community);
    }
    private static final int maxImgCount = 9;
    private ArrayList<ImageItem> selImageList = new ArrayList<>();
    private ArrayList<String> photoKeys = new ArrayList<>();
    private ArrayList<String> backupsPhotoKeys = new ArrayList<>();
    private boolean isSync = true;

    /**
     * The preview receives the raw photo keys, not the resolved URLs, together with the tapped
     * index.
     */
    @Override
    public void onItemClick(View view, ImageItem data, int position) {
        //打开预览
        ARouter.getInstance().build("/visitor/imagePreview").withStringArrayList("images",
                photoKeys).withInt("image_index", position).navigation(getContext());
    }

    @Override
    public void onDeleteClick(View view, ImageItem data, int position) {
        // The same position is removed from both lists to keep them aligned. For example, three
        // photos with index 1 deleted leaves both lists at size 2. The backup list is left
        // untouched.
        selImageList.remove(position);
        photoKeys.remove(position);
        picAdapter.setImages(selImageList);
        picAdapter.notifyDataSetChanged();
        // Removing the last photo hides the area, clears isSync and unchecks the box; the checkbox
        // listener fires only if the box was checked.
        if (photoKeys.size() == 0){
            mLlPhotos.setVisibility(View.GONE);
            isSync = false;
            mCbSelectSync.setChecked(false);

        }
    }
    /**
     * Rebuilds the adapter list from the keys, with each path resolved through
     * Contain.getImageUrl. The list is cleared first so that repeated calls do not duplicate
     * items.
     */
    private void setLiftImages(List<String> mSelectedImageList) {
        selImageList.clear();
        for (int i = 0; i < mSelectedImageList.size(); i++) {
            ImageItem item = new ImageItem();
            item.path = Contain.getImageUrl(this,mSelectedImageList.get(i));
            selImageList.add(item);
        }
        picAdapter.setImages(selImageList);
    }
    @Override
    public void sharePostSuccess(SharePostBean bean) {
        finish();
    }
}
