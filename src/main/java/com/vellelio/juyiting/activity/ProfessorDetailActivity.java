/*
 * Displays an expert's profile from a ProfessorBeanVO passed under "professorData": avatar, name,
 * area, honorary title, lifestyle photos and three text sections. onCreateView binds the views and
 * runs route injection. initData then reads the extra and, when it is present, initProfessorDetail
 * fills the views from it. The presenter is injected through initDaggerPresenter, but its detail
 * callbacks leave the screen as it is, so all shown content comes from the passed object.
 */
package com.vellelio.juyiting.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.base.BaseMVPActivity;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.bean.BeanVO.ProfessorBeanVO;
import com.vellelio.juyiting.bean.ProfessorDetail;
import com.vellelio.juyiting.mvp.professorDetail.DaggerProfessorDetailCompnent;
import com.vellelio.juyiting.mvp.professorDetail.ProfessorDetailContract;
import com.vellelio.juyiting.mvp.professorDetail.ProfessorDetailModule;
import com.vellelio.juyiting.mvp.professorDetail.ProfessorDetailPresenter;
import com.vellelio.juyiting.widget.SixImageView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@Route(path = "/visitor/professorDetail")
public class ProfessorDetailActivity extends BaseMVPActivity<ProfessorDetailPresenter> implements ProfessorDetailContract.IProfessorDetailView {


    @BindView(R.id.back_button)
    ImageView backButton;
    @BindView(R.id.avatar_view)
    ImageView avatarView;
    @BindView(R.id.name_view)
    TextView nameView;
    @BindView(R.id.category_view)
    TextView categoryView;
    @BindView(R.id.title_view)
    TextView tittleView;
    @BindView(R.id.professor_background_detail_text)
    TextView background;
    @BindView(R.id.professor_excel_detail_text)
    TextView goodat;
    @BindView(R.id.professor_result_detail_text)
    TextView result;
    @BindView(R.id.professor_image_layout)
    SixImageView imageLayout;

    @Inject
    public ProfessorDetailPresenter mPresenter;

    /**
     * Filled by ARouter.inject in onCreateView, then set again in initData from the Serializable
     * extra of the same name.
     */
    @Autowired(name = "professorData")
    ProfessorBeanVO professorData;


    @Override
    public void onCreateView(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_professor_detail);
        ButterKnife.bind(this);
        // Route injection reads the intent extras; it runs before initData, which reads the same
        // key again.
        ARouter.getInstance().inject(this);
        backButton.setOnClickListener(v -> finish());
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        initData();
    }

    private void initData() {
        // Reads the extra as a Serializable, so the value shown on screen is this one rather than
        // the one the route injector set.
        professorData = (ProfessorBeanVO) getIntent().getSerializableExtra("professorData");
        // Without the extra, the views keep their layout defaults.
        if (professorData != null) {
            initProfessorDetail(professorData);
        }
    }


    @Override
    public void onDetailLoadFailed() {

    }

    @Override
    public void onDetailLoadSucceed(ProfessorDetail professorDetail) {

    }

    @NonNull
    @Override
    public ProfessorDetailPresenter initDaggerPresenter() {
        DaggerProfessorDetailCompnent.builder()
                .professorDetailModule(new ProfessorDetailModule(this))
                .build()
                .injects(this);
        return mPresenter;
    }

    /**
     * Fills the views from the given object. The avatar comes from the URL that Contain builds
     * from the avatar key; it is fitted to the view, decoded as RGB_565, and neither read from nor
     * written to the memory cache.
     */
    private void initProfessorDetail(ProfessorBeanVO professorData) {
        // 设置头像

        Picasso.with(this)
                .load(Contain.getImageUrl(this, professorData.getAvatarKey()))
                .fit()
                .config(Bitmap.Config.RGB_565)
                .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                .into(avatarView);

        nameView.setText(professorData.getRealname());
        categoryView.setText(professorData.getArea());
        tittleView.setText(professorData.getHonoraryname());
        // Each lifestyle key becomes a full URL by putting the image URL prefix in front, e.g.
        // prefix P and key "a.jpg" give P + "a.jpg".
        List<String> lifeStyle = new ArrayList<>();
        // A null or empty lifestyle list skips setImage, so the image layout is never handed an
        // empty list.
        if (professorData.getExpertDetails().getLifestyle() == null
                || professorData.getExpertDetails().getLifestyle().size() == 0) {

        } else {
            for (int i = 0; i < professorData.getExpertDetails().getLifestyle().size(); i++) {
                lifeStyle.add(Contain.getImageUrlPrefix(this) +
                        professorData.getExpertDetails().getLifestyle().get(i));
            }
            imageLayout.setImage(this, lifeStyle);
        }
        // Each text section shows a placeholder text when its value is null or empty.
        background.setText(TextUtils.isEmpty(professorData.getExpertDetails().getIntro()) ? "暂未填写" : professorData.getExpertDetails().getIntro());
        goodat.setText(TextUtils.isEmpty(professorData.getExpertDetails().getSpeintroduce()) ? "暂未填写" : professorData.getExpertDetails().getSpeintroduce());
        result.setText(TextUtils.isEmpty(professorData.getExpertDetails().getAcaresearch()) ? "暂未填写" : professorData.getExpertDetails().getAcaresearch());
    }


    /**
     * Joins the categories with commas, e.g. [a, b, c] gives "a,b,c". A single item is returned as
     * it is, and an empty list gives an empty string.
     */
    private String getCategoryText(List<String> categories) {
        String text = "";
        if (categories.size() == 0) {
            return text;
        } else if (categories.size() == 1) {
            return categories.get(0);
        } else {
            text = categories.get(0);
            for (int i = 1; i < categories.size(); i++) {
                text = text + "," + categories.get(i);
            }
        }
        return text;

    }
}
