/*
 * Hosts one of two list fragments in a single container, choosing both the fragment and the title
 * text from the "fragmentType" intent extra. onCreateView sets the layout before binding views,
 * because the bindings look up views in the window that layout fills. It then applies a
 * translucent, light-mode status bar, places the fragment and wires the search and back buttons.
 */
package com.vellelio.juyiting.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.jalraZo.mvpbasemodule.mvp.BasePresenter;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.base.BaseMVPActivity;
import com.vellelio.juyiting.fragment.main2.AttentionFragment;
import com.vellelio.juyiting.fragment.main2.NewRecommendFragment;

/**
 * Registers the screen with ARouter under this path, so other screens can open it by route rather
 * than by class.
 */
@Route(path = "/visitor/oneprice")
public class OnePriceActivity extends BaseMVPActivity {

    public static final String ONEPRICE_TYPE = "oneprice";
    public static final String ATTENTION_TYPE = "attention";

    @BindView(R.id.tv_title)
    TextView titleTv;
    @BindView(R.id.iv_search)
    ImageView searchIv;

    @BindView(R.id.back_button)
    ImageButton backBtn;


    @Override
    public void onCreateView(@Nullable Bundle savedInstanceState) {

        setContentView(R.layout.activity_oneprice);
        ButterKnife.bind(this);
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);

        ButterKnife.bind(this);

        // Only the exact value "attention" selects AttentionFragment and its title. A missing
        // extra (null) or any other value falls through to NewRecommendFragment; calling equals on
        // the constant keeps null from throwing.
        String fragmentType = getIntent().getStringExtra("fragmentType");
        titleTv.setText(ATTENTION_TYPE.equals(fragmentType) ? "关注" : "一口价");

        // 添加fragment
        getSupportFragmentManager().beginTransaction().add(R.id.contain_fragment, ATTENTION_TYPE.equals(fragmentType) ? new AttentionFragment() : new NewRecommendFragment()).commit();

        searchIv.setOnClickListener(v -> ARouter.getInstance().build("/visitor/search").navigation(getContext()));
        backBtn.setOnClickListener(v -> OnePriceActivity.this.finish());
    }




    @NonNull
    @Override
    public BasePresenter initDaggerPresenter() {
        return null;
    }
}
