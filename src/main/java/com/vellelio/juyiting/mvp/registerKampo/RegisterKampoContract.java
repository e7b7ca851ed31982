/*
 * Groups the two contracts of the Kampo registration screen: what the model must request, and what
 * the view must handle. The view receives category and charge results from the presenter and
 * answers back presses through showDialog(). It also acts as the click listener for a quick
 * adapter and for the image picker adapter's item and delete clicks.
 */
package com.vellelio.juyiting.mvp.registerKampo;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.imagepicker.bean.ImageItem;
import com.jalraZo.mvpbasemodule.mvp.IView;
import com.vellelio.juyiting.adapter.ImagePickerAdapter;
import com.vellelio.juyiting.bean.KampoCategory;

import java.util.List;

public class RegisterKampoContract {

    public interface IRegisterKampoModule {
        // 请求汉方类目数据
        void requestCategories ();
    }

    public interface IRegisterKampoView extends
            IView,
            BaseQuickAdapter.OnItemClickListener,
            ImagePickerAdapter.OnRecyclerViewItemClickListener,
            ImagePickerAdapter.OnRecyclerViewDeteteClickListener{

       void onCategoryLoadSucceed(List<KampoCategory> categories);
       void onCategoryLoadFailed ();
       /**
        * Its value is returned as the presenter's onBackPress() result.
        */
       boolean showDialog();

       void getChargeSuccess(String amount);
       void  getChargeFailed();

       @Override
       void onDeleteClick(View view, ImageItem item, int position);

       @Override
       void onItemClick(View view, ImageItem item, int position);
    }
}
