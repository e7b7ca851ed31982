/*
 * Shows a searchable, paged two-column grid of artists with pull-to-refresh. Every request goes
 * through getArtist(pageIndex, keyword), and keyword holds the current search text, which starts
 * out as "". Submitting a non-empty search or clearing the box resets to page 1, so the success
 * callback replaces the list; load-more appends pages until one comes back empty. An input filter
 * blocks text containing listed special characters. Tapping an item opens that user's center, and
 * tapping a child view opens the identity description page.
 */
package com.vellelio.juyiting.fragment.artgallery;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalraZo.mvpbasemodule.fragment.BaseMVPFragment;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.adapter.ArtistAdapter;
import com.vellelio.juyiting.bean.ArtCategoryBean;
import com.vellelio.juyiting.bean.ArtistGoodsBean;
import com.vellelio.juyiting.bean.ArtistsBean;
import com.vellelio.juyiting.mvp.artgallery.ArtGalleryPresenter;
import com.vellelio.juyiting.mvp.artgallery.ArtGalleryView;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@Route(path = "/art/artist")
public class ArtistFragment extends BaseMVPFragment<ArtGalleryPresenter> implements ArtGalleryView,
        SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemClickListener,
		BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.edt_search)
    EditText mEdtSearch;
    @BindView(R.id.rv_artist)
    RecyclerView mRvArtist;
    @BindView(R.id.srl_artist)
    SwipeRefreshLayout mSrlArtist;
    private ArtGalleryPresenter mPresenter;
    private List<ArtistsBean> mDatas = new ArrayList<>();
    private ArtistAdapter mAdapter;
    /**
     * Reused by refresh and load-more, so paging keeps following the last submitted search; it is
     * "" at start and after the box is cleared.
     */
    private String keyword = "";

    /**
     * One-based page last requested; the success and failure callbacks read it to decide between
     * replacing, appending, ending or rolling back.
     */
    private int pageIndex = 1;

    @Override
    public void onCreateView(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.fragment_artist);
        ButterKnife.bind(this, getContentView());
        mPresenter = new ArtGalleryPresenter(this);
        initViews();
        initDatas();
    }

    private void initViews() {
        mRvArtist.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        mAdapter = new ArtistAdapter(mDatas);
        mAdapter.bindToRecyclerView(mRvArtist);
        mAdapter.setEmptyView(R.layout.layout_empty);
        mAdapter.setOnItemChildClickListener(this);
        mAdapter.setOnItemClickListener(this);
        mSrlArtist.setOnRefreshListener(this);
        mAdapter.setOnLoadMoreListener(this, mRvArtist);
		// The filter set here replaces any input filters the EditText already had.
		setEditTextInhibitInputSpeChat(mEdtSearch);
        mEdtSearch.setOnEditorActionListener((v, actionId, event) -> {
            // Hardware Enter keys often report IME_ACTION_UNSPECIFIED, so both actions start a
            // search.
            if (actionId == EditorInfo.IME_ACTION_SEARCH
                    || actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {
                InputMethodManager imm = (InputMethodManager) getActivity().
                        getSystemService(Context.INPUT_METHOD_SERVICE);
                // keyword is overwritten before the check, so a blank search leaves it as "" for
                // later refreshes; for example, input "  " trims to "", shows the toast and sends
                // no request.
                keyword = mEdtSearch.getText().toString().trim();
                if (!keyword.isEmpty()) {
                        pageIndex = 1;
                        mPresenter.getArtist(pageIndex, keyword);
                        // Returning true only after a search was sent lets the default editor
                        // handling run in every other case.
                        return true;
                } else {
                        Toast.makeText(getActivity(), R.string.please_enter_search_content,
                        Toast.LENGTH_SHORT).show();
                }
            }
            return false;
        });
        // 监听搜索框清空
        mEdtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence sequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence sequence, int i, int i1, int i2) {
                // Called on each edit, but only the edit that leaves the box empty reloads page 1
                // with no keyword.
                if (TextUtils.isEmpty(sequence)) {
                    keyword = "";
                    pageIndex = 1;
                    mPresenter.getArtist(pageIndex, keyword);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    private void initDatas() {
        // The first request uses page 1 and an empty keyword.
        mPresenter.getArtist(pageIndex, keyword);
    }

    @NonNull
    @Override
    public ArtGalleryPresenter initDaggerPresenter() {
        return mPresenter;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    /**
     * 禁止Edittext输入特殊字符
     * @param editText
     */
    public void setEditTextInhibitInputSpeChat(EditText editText) {
        //正则表达式
        String regEx = "[`~!@#$%^&*()+=|{}:;,\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]";
        // Each inserted chunk of text is checked whole, so one listed symbol anywhere in the chunk
        // rejects all of it.
        InputFilter inputFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                Pattern pattern = Pattern.compile(regEx);
                Matcher matcher = pattern.matcher(source.toString());
                // find matches anywhere in source, so pasting "ab#c" inserts nothing and only
                // shows the toast.
                if (matcher.find()) {
                    ToastUtils.showShort("不能输入特殊符号");
                    // Returning "" replaces the inserted text with nothing, while returning null
                    // keeps the input as typed.
                    return "";
                }
                return null;
            }
        };
        editText.setFilters(new InputFilter[]{inputFilter});
    }

	@Override
	public void getArtistSuccess(List<ArtistsBean> artists) {
        if (mSrlArtist != null && mSrlArtist.isRefreshing()) {
            mSrlArtist.setRefreshing(false);
        }
        // Page 1 covers the first load, new searches, a cleared box and refresh, so each of them
        // replaces the list.
        if (pageIndex == 1) {
            mAdapter.setNewData(artists);
        } else {
            // An empty later page ends paging; a non-empty one is appended and the footer is reset
            // for the next request.
            if (artists.size() > 0) {
                mAdapter.addData(artists);
                mAdapter.loadMoreComplete();
            } else {
                mAdapter.loadMoreEnd();
            }
        }
	}

	@Override
	public void getArtistFail() {
        // A failed later page is asked again from the footer.
        if (pageIndex > 1) {
            // With page 4 failing, pageIndex goes back to 3, and the footer's next load-more
            // raises it to 4 again under the same keyword.
            pageIndex--;
            mAdapter.loadMoreFail();
        }
	}

	@Override
	public void getArtistCategorySuccess(List<ArtCategoryBean> artCategory) {

	}

	@Override
	public void getArtistGoodsSuccess(List<ArtistGoodsBean> artistGoods) {

	}

    @Override
    public void onRefresh() {
        // Refresh keeps the current keyword and only resets the page.
        pageIndex = 1;
        mPresenter.getArtist(pageIndex, keyword);
    }

    @Override
    public void onLoadMoreRequested() {
        // Incremented before the request so the callback sees the page that was asked for.
        pageIndex += 1;
        mPresenter.getArtist(pageIndex, keyword);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Passes the tapped artist's id as "user_id" and navigates with this fragment's context.
        ARouter.getInstance()
                .build("/visitor/userCenter")
                .withString("user_id", mAdapter.getItem(position).getId())
                .navigation(getContext());
    }

	@Override
	public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
		// The position is ignored, so every child click opens the same identity description page.
		ARouter.getInstance()
				.build("/visitor/identityDescription")
				.navigation();
	}
}
