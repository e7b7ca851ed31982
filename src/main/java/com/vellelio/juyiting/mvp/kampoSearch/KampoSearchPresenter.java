/*
 * Sits between the search view and KampoSearchModel, and keeps recent search terms in the
 * SEARCH_HISTORY_FILE preferences under the key searchHistory. onStart loads categories, and model
 * callbacks come back here to be passed to the view unchanged. trySearch records the term before
 * searching. The other history helpers read the same stored set to build buttons, test for
 * emptiness or clear it.
 */
package com.vellelio.juyiting.mvp.kampoSearch;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalraZo.mvpbasemodule.mvp.BasePresenter;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.activity.KampoSearchActivity;
import com.vellelio.juyiting.bean.KampoCategory;
import com.vellelio.juyiting.bean.KampoProfessorBean;
import com.vellelio.juyiting.widget.WrapLayout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class KampoSearchPresenter extends BasePresenter<KampoSearchContract.IKampoSearchView> {

    private final KampoSearchModel kampoModel;

    public KampoSearchPresenter(KampoSearchContract.IKampoSearchView view) {
        super(view);
        // The model holds this presenter, so its callbacks such as onSearchSucceed land on this
        // instance.
        kampoModel = new KampoSearchModel(this);
    }


    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Categories are requested every time onStart runs, not only on first creation.
        kampoModel.requestCategories();
    }

    public void onCategoryLoadSucceed(List<KampoCategory> data) {
        getView().onCategoryLoadSucceed(data);
    }

    public void onCategoryLoadFailed() {
        getView().onCategoryLoadFailed();
    }

    public void onSearchSucceed(List<KampoProfessorBean> data) {
        getView().onSearchSucceed(data);
    }

    public void onSearchFailed() {
        getView().onSearchFiled();
    }

    public void onCategorySucceed(List<KampoProfessorBean> data) {
        getView().onCategorySucceed(data);
    }

    public void onCategoryFailed() {
        getView().onCategoryFiled();
    }

    public void trySearch(String searchWords) {
        updateHistory(searchWords);
        kampoModel.requestKampoSearch(searchWords);
    }

    public void trySearchWithNoHistory(String searchWords) {
        // The label 全部 is sent as all; every other term goes through unchanged. Unlike trySearch,
        // nothing is written to history. searchWords must not be null, since equals is called on
        // it.
        if (searchWords.equals("全部")){
            searchWords = "all";
        }
        kampoModel.requestKampoSearch(searchWords);
    }

    public void tryGetCategory(String category) {
        kampoModel.requestKampoCategory(category);
    }

    public void tryOrder(String category) {
        // A null category is replaced with all before the request; tryGetCategory makes no such
        // substitution.
        if (category == null){
            category = "all";
        }
        kampoModel.requestKampoCategory(category);
    }

    public void deleteHistory(){
        SharedPreferences sharedPreferences = getContext().getSharedPreferences("SEARCH_HISTORY_FILE", Context.MODE_PRIVATE);
        Set<String> searchHistory = new HashSet<>(15);
        sharedPreferences.edit().putStringSet("searchHistory", searchHistory).apply();
    }

    private void updateHistory(String searchWords){
        List<String> squareHistoryTemp = new ArrayList<>(15);
        SharedPreferences sharedHistoryEdit = getContext().getSharedPreferences("SEARCH_HISTORY_FILE", Context.MODE_PRIVATE);
        // The stored entries are copied into a list, so the edits below never touch the set
        // returned by getStringSet.
        Set<String> searchHistory = sharedHistoryEdit.getStringSet("searchHistory", new HashSet<>(15));
        squareHistoryTemp.addAll(searchHistory);

        // A repeated term moves to index 0. A new term is put first while fewer than 15 are
        // stored. Otherwise index 14 is dropped and the term is appended, so the size stays at 15:
        // with 15 stored, a new term removes one and the count is 15 again.
        if(squareHistoryTemp .contains(searchWords)){
            squareHistoryTemp .remove(searchWords);  //删除
            squareHistoryTemp .add(0,searchWords);
        }else if(squareHistoryTemp.size()<15){
            squareHistoryTemp.add(0,searchWords);
        }else{
            squareHistoryTemp.remove(14);  //删除
            squareHistoryTemp.add(searchWords);
        }
        searchHistory = new HashSet<>(squareHistoryTemp);
        sharedHistoryEdit.edit().putStringSet("searchHistory",searchHistory).apply();
    }

    public void initHistoryButton(KampoSearchActivity kampoSearchActivity) {
        WrapLayout wrapLayout = kampoSearchActivity.findViewById(R.id.history_button_layout);
        // Old buttons are removed first, so repeated calls rebuild the row instead of appending
        // duplicates.
        wrapLayout.removeAllViews();
        List<String> squareHistoryTemp = new ArrayList<>(15);
        SharedPreferences sharedHistoryEdit = kampoSearchActivity.getContext().getSharedPreferences("SEARCH_HISTORY_FILE", Context.MODE_PRIVATE);
        Set<String> searchHistory = sharedHistoryEdit.getStringSet("searchHistory", new HashSet<>(15));
        squareHistoryTemp.addAll(searchHistory);
        if (squareHistoryTemp.isEmpty()){
            return;
        }
        LayoutInflater inflater = (LayoutInflater) kampoSearchActivity.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        for (int i = 0; i < squareHistoryTemp.size(); i++) {
            // One button per stored term, inflated without attaching and then added explicitly;
            // the order follows the set's iteration order.
            LinearLayout buttonLayout = (LinearLayout) inflater.inflate(R.layout.history_layout_item, wrapLayout, false);
            TextView txtButton = buttonLayout.findViewById(R.id.name);
            txtButton.setText(squareHistoryTemp.get(i));
            wrapLayout.addView(buttonLayout);
            // Tapping a button runs trySearch with its text, which also records that term in
            // history again.
            txtButton.setOnClickListener(view -> {
                trySearch(txtButton.getText().toString());
            });
        }
    }



    public boolean searchHistoryIsEmpty() {
        // Returns true when the key is missing, because the default is an empty set.
        List<String> squareHistoryTemp = new ArrayList<>(15);
        SharedPreferences sharedHistoryEdit = getContext().getSharedPreferences("SEARCH_HISTORY_FILE", Context.MODE_PRIVATE);
        Set<String> searchHistory = sharedHistoryEdit.getStringSet("searchHistory", new HashSet<>(15));
        squareHistoryTemp.addAll(searchHistory);
        return squareHistoryTemp.isEmpty();
    }
}
