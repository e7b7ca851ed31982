/*
 * Screen for composing and publishing a post: a title, body text, picked images or a video, a
 * category chosen from a drop-down menu, and a toggle for pinning the post. The toolbar's publish
 * label runs onCommit, which checks the inputs, uploads the picked files through UploadQiNiuUtils,
 * and passes the returned URLs and the category code to the injected presenter. The presenter
 * answers through postSuccess, which routes to the pinning order screen with the new post id when
 * the toggle is on, then closes the screen.
 */
package com.vellelio.juyiting.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout;
import com.jalraZo.mvpbasemodule.mvp.BasePresenter;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.base.BaseMVPActivity;
import com.vellelio.juyiting.bean.BeanVO.postPublishModel;
import com.vellelio.juyiting.bean.CommunityBean;
import com.vellelio.juyiting.mvp.postcart.DaggerPostCardCompnent;
import com.vellelio.juyiting.mvp.postcart.PostCardContract;
import com.vellelio.juyiting.mvp.postcart.PostCardModule;
import com.vellelio.juyiting.mvp.postcart.PostCardPresenter;
import com.vellelio.juyiting.utils.UploadQiNiuUtils;
import com.vellelio.juyiting.widget.CustomEditLayout;
import com.vellelio.juyiting.widget.PicSelectRecycleView;
import com.vellelio.juyiting.widget.YFToolbar;
import com.vellelio.juyiting.widget.popwindow.RecommendMenuPopwindow;

import java.util.List;

import javax.inject.Inject;

/**
 * 发布帖子activity
 */
@Route(path = "/root/postcard", extras = 800)
public class PostCardActivity extends BaseMVPActivity
        implements RecommendMenuPopwindow.ClassItemClickView, PostCardContract.IPostCardView {

    /**
     * Filled by ButterKnife.bind in onCreateView, so these stay null until that call.
     */
    @BindView(R.id.activity_post_card_title)
    YFToolbar mToolbar;
    @BindView(R.id.post_card_title_name)
    CustomEditLayout postCardTitleName;
    @BindView(R.id.post_card_content_edit)
    EditText postCardContentEdit;
    @BindView(R.id.treasure_pic_recycle_view)
    PicSelectRecycleView mPicSelectrecyclerView;
    @BindView(R.id.tv_select_type)
    TextView tvSelectType;
    @BindView(R.id.iv_select_top)
    ImageView ivSelectTop;
    @BindView(R.id.item_layout)
    QMUIWindowInsetLayout insetLayout;
    /**
     * Assigned by the Dagger component in initDaggerPresenter, and used only inside the upload
     * callback.
     */
    @Inject
    PostCardPresenter mPresenter;


    /**
     * Created on the first tap of the category label and then reused, so its listener is set once.
     */
    private RecommendMenuPopwindow typePopwindow;
    /**
     * Flipped by taps on ivSelectTop and read in postSuccess to decide whether to open the pinning
     * order screen.
     */
    private boolean isTop = false;
    /**
     * Code of the last category picked; onCommit will not submit while it is null or empty.
     */
    private String postClassCode;


    /**
     * Keeps only the code for submission and shows typeName with a " > " suffix; className is not
     * used.
     */
    @Override
    public void onClassItemClick(String typeName, String className, String code) {

        postClassCode = code;
        tvSelectType.setText(typeName + " > ");
    }

    @Override
    public void onCreateView(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_post_card);
        // Binding has to follow setContentView, because the views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);
        //状态栏透明并使用浅色模式
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        // The title and right-hand label are plain TextViews looked up by id inside the YFToolbar.
        TextView title = mToolbar.findViewById(R.id.title);
        TextView rightTv = mToolbar.findViewById(R.id.right_tv);
        title.setText(R.string.post_card_title);
        rightTv.setText("发布");
        rightTv.setTextColor(getResources().getColor(R.color.colorPrimary));
        rightTv.setVisibility(View.VISIBLE);
        // This label is the only place publishing is started.
        rightTv.setOnClickListener(v -> onCommit());
        mPicSelectrecyclerView.setOnItemClickListener(this, this);
        initListener();
    }

    private void initListener() {

        tvSelectType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (typePopwindow == null) {
                    typePopwindow = new RecommendMenuPopwindow(PostCardActivity.this);
                    typePopwindow.setListener(PostCardActivity.this);
                }
                typePopwindow.showDropDown(mToolbar, false);
            }
        });
        ivSelectTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The icon is chosen from the value before the flip: with isTop false the selected
                // icon is shown, and then isTop becomes true.
                ivSelectTop.setImageResource(isTop ? R.drawable.address_checkbox_normal : R.drawable.address_checkboxselected);
                isTop = !isTop;
            }
        });
    }

    @Override
    public BasePresenter initDaggerPresenter() {
        // Builds the component with a module that receives this view, injects mPresenter, and only
        // then returns it; returning first would hand back null.
        DaggerPostCardCompnent.builder()
                .postCardModule(new PostCardModule(this))
                .build()
                .injects(this);
        return mPresenter;
    }

    /**
     * 提交
     */
    private void onCommit() {

        // Reading the title from CustomEditLayout can throw EditTextEmptException, and the catch
        // below shows its message as a toast.
        try {
            //判断是否位空
            String postCardTitle = postCardTitleName.getText().toString().trim();
            if (TextUtils.isEmpty(postCardTitle)) {
                ToastUtils.showShort("标题不能为空");
                return;
            }
            // The body is trimmed only for this emptiness check; the untrimmed text is what gets
            // submitted.
            if (TextUtils.isEmpty(postCardContentEdit.getText().toString().trim())) {
                ToastUtils.showShort("正文不能为空");
                return;
            }
            List file = mPicSelectrecyclerView.getFile();
            // 媒体类型：1 图片，2 视频
            if (mPicSelectrecyclerView.getMediaType() == 2 && (file == null || file.isEmpty())) {
                ToastUtils.showShort("请上传一个视频");
                return;
            }
            if (mPicSelectrecyclerView.getMediaType() == 1 && (file == null || file.size() < 1)) {
                ToastUtils.showShort("请至少上传1张图片");
                return;
            }
            if (TextUtils.isEmpty(postClassCode)) {
                ToastUtils.showShort("请选择帖子类别");
                return;
            }
            // The loading dialog stays up during the upload; the second showLoding call in the
            // callback changes its text before submission.
            showLoding("上传照片中", false);
            // The callback receives an array of uploaded URLs. For images the whole array is sent
            // with an empty video string; otherwise only urls[0] is sent, as the video, with a
            // null image list.
            UploadQiNiuUtils.UploadFile(file, mPicSelectrecyclerView.getMediaType(), urls -> {
                showLoding("提交帖子", false);
                //开始提交数据
                if (mPicSelectrecyclerView.getMediaType() == 1) {
                    mPresenter.upload(postCardTitle, postCardContentEdit.getText().toString(), mPicSelectrecyclerView.getSMediaType(), "", urls, postClassCode);
                } else {
                    //取数组第一条
                    mPresenter.upload(postCardTitle, postCardContentEdit.getText().toString(), mPicSelectrecyclerView.getSMediaType(), urls[0], null, postClassCode);
                }
            });
        } catch (CustomEditLayout.EditTextEmptException e) {
            ToastUtils.showShort(e.getMessage());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are passed on so the picker can take in the media chosen on another screen.
        mPicSelectrecyclerView.onActivityResult(requestCode, resultCode, data);

    }


    @Override
    public void postSuccess(postPublishModel bean) {
        ToastUtils.showShort("发帖成功");
        if (isTop) {
            // The id of the new post comes from the response bean and is passed to the order
            // screen as "id".
            ARouter.getInstance().build("/root/top_order")//路由地址
                    .withString("id", bean.getData().getId())//设置传输数据
                    .navigation();//跳转
        }

        // The screen closes in both cases, after any navigation has started.
        PostCardActivity.this.finish();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void getPostDetailFail(String msa) {

    }

    @Override
    public void getPostDetailSuccess(CommunityBean bean) {

    }
}
