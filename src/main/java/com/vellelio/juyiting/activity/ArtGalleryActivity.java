/*
 * Hosts two fragments in one container and swaps between them from a toolbar button. Both
 * fragments are created lazily through router paths and added under fixed tags. On creation the
 * activity first looks them up by tag, so fragments restored by the fragment manager are reused
 * rather than added a second time. Each switch runs one transaction that hides whichever fragments
 * exist and then shows the chosen one. The first fragment is shown initially.
 */
package com.vellelio.juyiting.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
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
import com.vellelio.juyiting.widget.YFToolbar;

@Route(path = "/visitor/artGallery")
public class ArtGalleryActivity extends BaseMVPActivity implements View.OnClickListener {
    @BindView(R.id.activity_auction_toolbar)
    YFToolbar toolbar;
    /**
     * Toolbar button that toggles between the two fragments; its image is swapped on each toggle.
     */
    private ImageView mIvRight;
    private Fragment mF1;
    private Fragment mF2;

    @Override
    public void onCreateView(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_art_gallery);
        QMUIStatusBarHelper.translucent(ArtGalleryActivity.this);
        QMUIStatusBarHelper.setStatusBarLightMode(ArtGalleryActivity.this);
        ButterKnife.bind(this);
        TextView titleTv = toolbar.findViewById(R.id.title);
        titleTv.setText(R.string.art_gallery);
        mIvRight = toolbar.findViewById(R.id.iv_right);
        mIvRight.setVisibility(View.VISIBLE);
        mIvRight.setOnClickListener(this);
        // Recovering by tag matters after recreation. Without it mF1 would be null and
        // initFragment1 would add a second copy under the same tag.
        mF1 = getSupportFragmentManager().findFragmentByTag("artGallery");
        mF2 = getSupportFragmentManager().findFragmentByTag("artist");
        initFragment1();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_right:
                // mF1 is non-null here because initFragment1 runs in onCreateView. Only the first
                // fragment's visibility decides the direction, so any other state switches back to
                // it.
                if (mF1.isVisible()) {
                    initFragment2();
                    mIvRight.setImageResource(R.mipmap.icon_exchange_art);
                } else {
                    initFragment1();
                    mIvRight.setImageResource(R.mipmap.icon_exchange_man);
                }
                break;
        }
    }

    private void initFragment1() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (mF1 == null) {
            mF1 = (Fragment) ARouter.getInstance().build("/art/artGallery").navigation();
            transaction.add(R.id.fl_art, mF1, "artGallery");
        }
        // Hiding both and then showing the target in the same transaction leaves only the target
        // visible, even when it was one of those just hidden.
        hideFragment(transaction);
        transaction.show(mF1);
        transaction.commit();
    }

    private void initFragment2() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (mF2 == null) {
            mF2 = (Fragment) ARouter.getInstance().build("/art/artist").navigation();
            transaction.add(R.id.fl_art, mF2, "artist");
        }
        hideFragment(transaction);
        transaction.show(mF2);
        transaction.commit();
    }


    private void hideFragment(FragmentTransaction transactions) {
        if (mF1 != null) {
            transactions.hide(mF1);
        }
        if (mF2 != null) {
            transactions.hide(mF2);
        }
    }


    @NonNull
    @Override
    public BasePresenter initDaggerPresenter() {
        return null;
    }
}
