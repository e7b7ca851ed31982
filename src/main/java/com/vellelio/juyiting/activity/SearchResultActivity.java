/*
 * Search result screen reached through the "/visitor/searchResult" route. It binds its views, lets
 * ARouter fill searchData from the intent, and shows that text in the search box. The presenter
 * comes from a Dagger component built in initDaggerPresenter. Both the box's drawable touch
 * listener and the back button close the screen. Releasing Enter shows the box's current text in a
 * warning snackbar.
 */
package com.vellelio.juyiting.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SnackbarUtils;
import com.jalraZo.mvpbasemodule.mvp.BasePresenter;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.base.BaseMVPActivity;
import com.vellelio.juyiting.mvp.searchResult.DaggerSearchResultCompnent;
import com.vellelio.juyiting.mvp.searchResult.SearchResultContract;
import com.vellelio.juyiting.mvp.searchResult.SearchResultModule;
import com.vellelio.juyiting.mvp.searchResult.SearchResultPresenter;
import com.vellelio.juyiting.view.OnTextViewDrawbleClickListener;
import com.vellelio.juyiting.widget.CleanEditText;

import javax.inject.Inject;

@Route(path = "/visitor/searchResult")
public class SearchResultActivity extends BaseMVPActivity implements SearchResultContract.ISearchResultView {

    @BindView(R.id.search_title_back)
    ImageView mSearchTitleBack;
    @BindView(R.id.search_title_search_edit)
    CleanEditText mSearchTitleSearchEdit;
    @BindView(R.id.search_title_search)
    TextView mSearchTitleSearch;

    /**
     * Assigned directly by the ARouter injector class from the "searchData" extra, so it must not
     * be private.
     */
    @Autowired
    public String searchData;


    /**
     * Set by the Dagger component in initDaggerPresenter through
     * SearchResultActivity_MembersInjector, which writes the field directly.
     */
    @Inject
    SearchResultPresenter mPresenter;


    @Override
    public void onCreateView(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.search_result_activity);
        ButterKnife.bind(this);
        // Must come before initData, because searchData is only assigned by this injection call.
        ARouter.getInstance().inject(this);
        initData(searchData);
    }

    @NonNull
    @Override
    public BasePresenter initDaggerPresenter() {
        // The component is built with a module that holds this view, and injects(this) sets
        // mPresenter. The returned value is therefore only non-null after that call has run.
        DaggerSearchResultCompnent.builder()
                .searchResultModule(new SearchResultModule(this))
                .build()
                .injects(this);
        return mPresenter;
    }

    private void initData(String data) {
        mSearchTitleSearchEdit.setText(data);

        // Both this drawable touch and the back button end the screen through finish(), so each
        // leads to the same result.
        mSearchTitleSearchEdit.setOnTextViewDrawTouchListener(new OnTextViewDrawbleClickListener() {
            @Override
            public boolean onTouch(final TextView v, MotionEvent event) {
                //在这里执行对图标点击后的业务
                finish();
                return false;
            }
        });
    }


    @OnClick({R.id.search_title_back, R.id.search_title_search})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.search_title_back:
                finish();
                break;
            case R.id.search_title_search:
                break;
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Reacts on key release rather than press, and it matches only Enter. The event is passed
        // to the superclass in every case, whether or not the snackbar was shown.
        if (keyCode == KeyEvent.KEYCODE_ENTER)
            SnackbarUtils
                    .with(this.findViewById(R.id.contentView))
                    .setMessage(mSearchTitleSearchEdit.getText().toString())
                    .showWarning();
        return super.onKeyUp(keyCode, event);
    }
}
