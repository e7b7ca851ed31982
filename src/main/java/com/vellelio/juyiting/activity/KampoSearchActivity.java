/*
 * Searches for professors by typed text, by a preset query, or by a category, and shows the
 * results in one list. Requests go to KampoSearchPresenter, which reports back through the view
 * callbacks. Those callbacks switch between three regions: the empty notice, the search history
 * and the result list. Two drop-down panels sit above the list. The left panel holds categories
 * loaded by the presenter, with an "all" entry put first, and choosing one asks the presenter for
 * that category. The right panel holds three fixed sort options that reorder the current results
 * on the device by appraisal count. The presenter is injected through a Dagger component in
 * initDaggerPresenter.
 */
package com.vellelio.juyiting.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.adapter.CategorySortAdapter;
import com.vellelio.juyiting.adapter.KampoCategoryAdapter;
import com.vellelio.juyiting.adapter.KampoProfessorAdapter;
import com.vellelio.juyiting.base.BaseMVPActivity;
import com.vellelio.juyiting.bean.CategorySort;
import com.vellelio.juyiting.bean.KampoCategory;
import com.vellelio.juyiting.bean.KampoProfessorBean;
import com.vellelio.juyiting.mvp.kampoSearch.DaggerKampoSearchCompnent;
import com.vellelio.juyiting.mvp.kampoSearch.KampoSearchContract;
import com.vellelio.juyiting.mvp.kampoSearch.KampoSearchModule;
import com.vellelio.juyiting.mvp.kampoSearch.KampoSearchPresenter;
import com.vellelio.juyiting.widget.KampoSearchBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

@Route(path = "/visitor/kampoSearch")
public class KampoSearchActivity extends BaseMVPActivity<KampoSearchPresenter> implements
        KampoSearchContract.IKampoSearchView
{



    /**
     * Theme passed to create() when the delete-history dialog is built.
     */
    private int mCurrentDialogStyle = R.style
            .QMUI_Dialog;

    private CategorySortAdapter sortAdapter;
    private KampoCategoryAdapter leftAdapter;
    private KampoProfessorAdapter professorAdapter;
    /**
     * Index i labels the i-th entry of the right panel; the comparator in onItemClick uses the
     * same index to choose the sort direction.
     */
    String[] sortTitles = {"默认排序", "鉴定数量由高到低", "鉴定数量由低到高"

    };

    @Inject
    public KampoSearchPresenter mPresenter;

    @Override
    @NonNull
    public KampoSearchPresenter initDaggerPresenter()
    {
        // Building the component with a module that wraps this view injects mPresenter into the
        // activity, and that field is then returned.
        DaggerKampoSearchCompnent.builder().kampoSearchModule(new KampoSearchModule
                (this)).build().injects(this);
        return mPresenter;
    }

    @BindView(R.id.search_recycle)
    RecyclerView recyclerView;
    /**
     * Preset query read from the intent extras; when it is empty, the back button and back key
     * return to the history view instead of closing the screen.
     */
    private String searchText;
    private String categoryId;

    @Override
    public void onCreateView(@Nullable Bundle savedInstanceState)
    {
        setContentView(R.layout.activity_kampo_search);
        // Kept so that showSearchEmpty and showSearchResult can reveal the bar's back button
        // later.
        searchBar = (KampoSearchBar) findViewById(R.id.kampo_search_view);
        ButterKnife.bind(this);
        KampoSearchBar bar = (KampoSearchBar) findViewById(R.id.kampo_search_view);
        bar.hideBackButton();
        bar.hideTextView();
        backiamgebutton = bar.getBackImageBack();
        bar.showSoftInputFromWindow(this);
        backiamgebutton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {

                // When the screen was opened without a preset query, back leaves the results,
                // restores the history region, replaces the result adapter with an empty one and
                // reloads the history buttons; otherwise it closes the screen.
                if (searchText.isEmpty())
                {
                    findViewById(R.id.empty_layout).setVisibility(View.GONE);
                    findViewById(R.id.history_layout).setVisibility(View.VISIBLE);
                    findViewById(R.id.search_result).setVisibility(View.GONE);
                    initSearchAdapter();
                    backiamgebutton.setVisibility(View.GONE);
                    mPresenter.initHistoryButton(KampoSearchActivity.this);
                } else
                {
                    KampoSearchActivity.this.finish();
                }
            }
        });
        TextView cancel = (TextView) bar.findViewById(R.id.cancel_text_view);
        cancel.setOnClickListener(v -> finish());
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        mPresenter.initHistoryButton(this);
        initSearchAdapter();
        // The panel buttons and the lists bound by ButterKnife at the bind call above are used
        // from here on, so the binding has to come first.
        initCategoryButton();
        initLeftCategoryAdapter();
        initRightCategoryAdapter();
        EditText editText = (EditText) bar.findViewById(R.id.search_edit_text_view);
        this.searchEdit = editText;
        setEditTextInhibitInputSpeChat(editText);
        editText.setOnEditorActionListener((v, actionId, event) -> {
            // IME_NULL also covers the enter key of a hardware keyboard. Either action hides the
            // keyboard and searches the trimmed text. Blank text shows a prompt instead and
            // returns false, so the event is not consumed.
            if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_NULL)
            {
                bar.clearFocus();
                InputMethodManager imm = (InputMethodManager)
                        getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(bar.getWindowToken(), 0);
                String text = editText.getText().toString().trim();
                if (!text.isEmpty())
                {
                    mPresenter.trySearch(text);
                    return true;
                }
                Toast.makeText(this, "请输入搜索关键字！", Toast.LENGTH_LONG).show();
            }
            return false;
        });
        ImageButton deleteHistory = (ImageButton) findViewById(R.id.delete_button);
        deleteHistory.setOnClickListener(v ->
        {
            // The confirmation dialog is offered only when there is history to delete.
            if (!mPresenter.searchHistoryIsEmpty())
            {
                showDialog();
            }
        });
        searchText = getIntent().getExtras().getString("searchText");
        categoryId = getIntent().getExtras().getString("categoryId");
        // A non-empty category id loads that category. A preset query is searched directly,
        // without being added to history, only when no category id was given; when both are given,
        // only the category request runs.
        if (!categoryId.isEmpty())
        {
            mPresenter.tryGetCategory(categoryId);
        }
        if (!searchText.isEmpty() && categoryId.isEmpty())
        {
            mPresenter.trySearchWithNoHistory(searchText);
        }
    }

    private void initCategoryButton()
    {
        // The old selected state decides the action: an unselected button opens its panel, a
        // selected one closes it. Opening one panel hides the other.
        leftButton.setOnClickListener(view -> {
            boolean selected = leftButton.isSelected();
            leftButton.setSelected(!selected);
            if (selected)
            {
                hideLeftContainer();
            } else
            {
                showLeftContainer();
            }
        });
        rightButton.setOnClickListener(view -> {
            boolean selected = rightButton.isSelected();
            rightButton.setSelected(!selected);
            if (selected)
            {
                hideRightContainer();
            } else
            {
                showRightContainer();
            }

        });

    }

    /**
     * 禁止edittext输入特殊字符
     *
     * @param editText
     */
    public static void setEditTextInhibitInputSpeChat(EditText editText)
    {
        // The whole inserted text is checked. If any character of it is in the listed set, the
        // insertion is replaced by "" and a toast appears; returning null keeps the input as
        // typed. For example, pasting "ab#c" inserts nothing, while "abc" goes through.
        InputFilter filter = (source, start, end, dest, dstart, dend) ->
        {
            String speChat = "[`~!@#$%^&*()+=|{}:;,\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]";
            Pattern pattern = Pattern.compile(speChat.toString());
            Matcher matcher = pattern.matcher(source.toString());
            if (matcher.find())
            {
                ToastUtils.showShort("不能输入特殊符号");
                return "";
            }
            return null;
        };
        editText.setFilters(new InputFilter[]{filter});
    }

    /**
     * Set so that the first opening of the left panel marks the category whose name equals the
     * preset query. It is cleared inside the loop, so while the category list is still empty it
     * stays true and the marking is tried again on the next opening.
     */
    private boolean isFirstIn = true;


    @BindView(R.id.left_button)
    TextView leftButton;
    @BindView(R.id.left_container)
    FrameLayout leftContrainer;
    @BindView(R.id.left_recycle)
    RecyclerView leftRecycle;


    @BindView(R.id.right_button)
    TextView rightButton;
    @BindView(R.id.right_container)
    FrameLayout rightContrainer;
    @BindView(R.id.right_recycle)
    RecyclerView rightRecycle;

    private void showLeftContainer()
    {
        if (!searchText.isEmpty())
        {
            if (isFirstIn)
            {
                // Every entry is cleared and only a name equal to searchText is reselected and
                // written to the left button.
                for (int i = 0; i < leftAdapter.getData().size(); i++)
                {
                    leftAdapter.getData().get(i).setSelected(false);
                    if (searchText.equals(leftAdapter.getData().get(i).getName()))
                    {
                        leftAdapter.getData().get(i).setSelected(true);
                        leftAdapter.notifyDataSetChanged();
                        leftButton.setText(searchText);
                    }
                    isFirstIn = false;
                }
            }
        }
        // Only one panel is open at a time; the arrow icons show which one.
        leftContrainer.setVisibility(View.VISIBLE);
        rightContrainer.setVisibility(View.GONE);
        leftButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_up, 0);
        rightButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_down, 0);
    }

    private void hideLeftContainer()
    {
        leftContrainer.setVisibility(View.GONE);
        leftButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_down, 0);
    }

    private void showRightContainer()
    {
        rightContrainer.setVisibility(View.VISIBLE);
        leftContrainer.setVisibility(View.GONE);
        rightButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_up, 0);
        leftButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_down, 0);
    }

    private void hideRightContainer()
    {
        rightContrainer.setVisibility(View.GONE);
        rightButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_down, 0);
    }

    private void initSearchAdapter()
    {

        // A new adapter is created on each call, so the previous results are dropped whenever the
        // history or empty view is shown again.
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(manager);
        professorAdapter = new KampoProfessorAdapter(null);
        // All three adapters send clicks to this activity's onItemClick, which tells them apart by
        // the adapter reference.
        professorAdapter.setOnItemClickListener(this);
        recyclerView.setAdapter(professorAdapter);
    }

    private void initLeftCategoryAdapter()
    {

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        leftRecycle.setNestedScrollingEnabled(false);
        leftRecycle.setLayoutManager(manager);
        leftAdapter = new KampoCategoryAdapter(null);
        leftAdapter.setOnItemClickListener(this);
        leftRecycle.setAdapter(leftAdapter);
    }

    private void initRightCategoryAdapter()
    {
        List<CategorySort> sorts = new ArrayList<>();
        // Builds one entry per sort title with the first one, the default order, preselected, and
        // shows its title on the right button.
        for (int i = 0; i < 3; i++)
        {
            CategorySort sort = new CategorySort();
            sort.setTitle(sortTitles[i]);
            if (i == 0)
            {
                sort.setSelect(true);
            }
            sorts.add(sort);
        }
        rightRecycle.setNestedScrollingEnabled(false);
        rightRecycle.setLayoutManager(new LinearLayoutManager(getContext()));
        sortAdapter = new CategorySortAdapter(sorts);
        sortAdapter.setOnItemClickListener(this);
        rightRecycle.setAdapter(sortAdapter);
        rightButton.setText(sorts.get(0).getTitle());
    }


    private EditText searchEdit;
    private ImageButton backiamgebutton;
    private KampoSearchBar searchBar;

    @Override
    public void onSearchFiled()
    {
        showSearchEmpty();
    }

    @Override
    public void onSearchSucceed(List<KampoProfessorBean> professorBeans)
    {
        // An empty result list shows the empty notice rather than an empty result region.
        if (professorBeans.isEmpty())
        {
            showSearchEmpty();
        } else
        {
            showSearchResult(professorBeans);
        }
    }

    @Override
    public void onCategorySucceed(List<KampoProfessorBean> professorBeans)
    {
        if (professorBeans.isEmpty())
        {
            showSearchEmpty();
        } else
        {
            showSearchResult(professorBeans);
        }

    }

    @Override
    public void onCategoryFiled()
    {
        showSearchEmpty();
    }

    @Override
    public void onCategoryLoadFailed()
    {
        ToastUtils.showShort("获取分类数据失败");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {

        // The back key is taken over only while the back image is showing and there is no preset
        // query; it then restores the history view the same way the back image does and returns
        // true to consume the key.
        if (keyCode == KeyEvent.KEYCODE_BACK && backiamgebutton.getVisibility() == View.VISIBLE && searchText.isEmpty())
        {
            findViewById(R.id.empty_layout).setVisibility(View.GONE);
            findViewById(R.id.history_layout).setVisibility(View.VISIBLE);
            findViewById(R.id.search_result).setVisibility(View.GONE);
            backiamgebutton.setVisibility(View.GONE);
            mPresenter.initHistoryButton(this);
            initSearchAdapter();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void showDialog()
    {
        new QMUIDialog.MessageDialogBuilder(getContext())
                .setMessage("是否删除历史搜索？")
                .addAction("取消", new QMUIDialogAction.ActionListener()
                {
                    @Override
                    public void onClick(QMUIDialog dialog, int index)
                    {
                        dialog.dismiss();
                    }
                })
                .addAction(0, "删除", QMUIDialogAction.ACTION_PROP_NEGATIVE, new QMUIDialogAction
                        .ActionListener()
                {
                    @Override
                    public void onClick(QMUIDialog dialog, int index)
                    {
                        Toast.makeText(getContext(), "删除成功", Toast.LENGTH_SHORT).show();
                        // After deletion the history buttons are rebuilt so the emptied history is
                        // shown.
                        mPresenter.deleteHistory();
                        mPresenter.initHistoryButton(KampoSearchActivity.this);
                        dialog.dismiss();
                    }
                })
                .create(mCurrentDialogStyle).show();
    }

    private void showSearchEmpty()
    {
        // The empty notice is shown inside a visible result region, with the history hidden and
        // the result list reset to an empty adapter.
        findViewById(R.id.empty_layout).setVisibility(View.VISIBLE);
        findViewById(R.id.history_layout).setVisibility(View.GONE);
        findViewById(R.id.search_result).setVisibility(View.VISIBLE);
        initSearchAdapter();
        searchBar.showBackButton();
    }

    private void showSearchResult(List<KampoProfessorBean> professorBeans)
    {
        professorAdapter.setNewData(professorBeans);
        findViewById(R.id.empty_layout).setVisibility(View.GONE);
        findViewById(R.id.history_layout).setVisibility(View.GONE);
        findViewById(R.id.search_result).setVisibility(View.VISIBLE);
        searchBar.showBackButton();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position)
    {
        if (adapter.equals(leftAdapter))
        {
            String title = leftAdapter.getData().get(position).getName();
            leftButton.setText(title);
            // The category id is sent to the presenter, and the chosen entry becomes the only
            // selected one. The "all" entry added in onCategoryLoadSucceed has only its name and
            // selected flag set.
            mPresenter.tryOrder(leftAdapter.getData().get(position).getId());
            for (KampoCategory category : leftAdapter.getData())
            {
                category.setSelected(false);
            }
            leftAdapter.getData().get(position).setSelected(true);
            leftAdapter.notifyDataSetChanged();
            hideLeftContainer();
        } else if (adapter.equals(sortAdapter))
        {
            for (CategorySort sort : sortAdapter.getData())
            {
                sort.setSelect(false);
            }
            sortAdapter.getData().get(position).setSelect(true);
            rightButton.setText(sortTitles[position]);
            // Sorts the adapter's current result list in place. Positions 0 and 1 sort by count
            // from high to low (o2 minus o1) and position 2 from low to high; counts 3, 8, 5
            // become 8, 5, 3 for positions 0 and 1 and 3, 5, 8 for position 2.
            Collections.sort(professorAdapter.getData(), new Comparator<KampoProfessorBean>()
            {
                @Override
                public int compare(KampoProfessorBean o1, KampoProfessorBean o2)
                {
                    if (position == 0 || position == 1)
                    {
                        return o2.getAppraiseCount() - o1.getAppraiseCount();
                    }
                    return o1.getAppraiseCount() - o2.getAppraiseCount();
                }
            });
            professorAdapter.notifyDataSetChanged();
            sortAdapter.notifyDataSetChanged();
            hideRightContainer();
        } else if (adapter.equals(professorAdapter))
        {
            // Opens the professor page, passing the clicked professor's id as "professorId".
            ARouter.getInstance().build("/visitor/professor").withString("professorId", professorAdapter.getData().get(position).getId()).navigation(getContext());

        }
    }

    @Override
    public void onCategoryLoadSucceed(List<KampoCategory> categories)
    {
        // An "all" entry is put first in the received list, which is changed in place. The loop
        // below then clears every flag, including the one just set on "all", and selects only the
        // entry whose name equals searchText, also showing that name on the left button.
        KampoCategory category = new KampoCategory();
        category.setName("全部");
        category.setSelected(true);
        categories.add(0, category);
        leftAdapter.setNewData(categories);
        for (int i = 0; i < leftAdapter.getData().size(); i++)
        {
            leftAdapter.getData().get(i).setSelected(false);
            if (searchText.equals(leftAdapter.getData().get(i).getName()))
            {
                leftAdapter.getData().get(i).setSelected(true);
                leftAdapter.notifyDataSetChanged();
                leftButton.setText(searchText);
            }
        }
    }
}
