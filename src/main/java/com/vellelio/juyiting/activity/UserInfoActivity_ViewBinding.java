/*
 * Fills UserInfoActivity's view fields from the layout by id and routes taps on its editable rows
 * and its submit button to onViewClicked through debouncing listeners. Most click targets are also
 * stored as typed fields, but user_photo_rl and user_gender_rl are found only to hang a listener
 * on them, so the activity has no field for either. unbind clears the activity fields first, then
 * detaches listeners through the views this object kept, and throws if called twice.
 */
package com.vellelio.juyiting.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellelio.juyiting.R;
import com.vellelio.juyiting.widget.YFToolbar;

/**
 * Binds 17 view fields of UserInfoActivity and sends clicks on 8 views to onViewClicked.
 * Written in the form ButterKnife 8.8.1 generates; ButterKnife.bind finds it by the class name.
 */
public class UserInfoActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity; null after unbind, which marks this binding as spent.
     */
    private UserInfoActivity target;

    /**
     * The only reference to the photo row, since the activity has no field for it; unbind needs it
     * to detach the listener.
     */
    private View userPhotoRlView;

    /**
     * Likewise the only handle on the gender row.
     */
    private View userGenderRlView;

    private View tvToUpdateSpecialtyView;

    private View tvToUpdateResearchView;

    private View tvToUpdateHonorTitleView;

    private View tvSubmitView;

    private View tvToUpdateBgDescView;

    /**
     * Untyped copy of tvAddress, read by unbind after the activity field is nulled.
     */
    private View tvAddressView;

    /**
     * Searches the whole window via the decor view; the layout must already be set, or the
     * required lookups throw.
     */
    @UiThread
    public UserInfoActivity_ViewBinding(UserInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
        this.target = target;

        // Reused for each clickable view in turn.
        View view;
        // Throws IllegalStateException naming mToolbar if the id is missing or the view is not a
        // YFToolbar.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", YFToolbar.class);
        target.ivUserPhoto = Utils.findRequiredViewAsType(source, R.id.iv_user_photo, "field 'ivUserPhoto'", ImageView.class);
        target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tvUserPhone'", TextView.class);
        target.tvUserGender = Utils.findRequiredViewAsType(source, R.id.tv_user_gender, "field 'tvUserGender'", TextView.class);
        target.tvBgDesc = Utils.findRequiredViewAsType(source, R.id.tv_bg_desc, "field 'tvBgDesc'", TextView.class);
        target.tvHonorTitle = Utils.findRequiredViewAsType(source, R.id.tv_honor_title, "field 'tvHonorTitle'", TextView.class);
        target.tvSpecialty = Utils.findRequiredViewAsType(source, R.id.tv_specialty, "field 'tvSpecialty'", TextView.class);
        target.tvResearch = Utils.findRequiredViewAsType(source, R.id.tv_research, "field 'tvResearch'", TextView.class);
        target.rvPicture = Utils.findRequiredViewAsType(source, R.id.rv_picture, "field 'rvPicture'", RecyclerView.class);
        // tvAddress is both a field and a click target, so the found view is cast into the field
        // and also kept untyped for unbind.
        view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onViewClicked'");
        target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
        tvAddressView = view;
        // Debounced: further taps are dropped until the main thread lets the previous one through;
        // p0 lets onViewClicked branch on the tapped view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
        target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        tvSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Editable name field; it takes no clicks, so only a typed lookup is needed.
        target.etUserName = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'etUserName'", EditText.class);
        target.llAppraise = Utils.findRequiredViewAsType(source, R.id.ll_appraise, "field 'llAppraise'", LinearLayout.class);
        // Each of the four tvToUpdate views gets the same pattern: typed field, untyped copy and a
        // listener to onViewClicked.
        view = Utils.findRequiredView(source, R.id.tv_to_update_bg_desc, "field 'tvToUpdateBgDesc' and method 'onViewClicked'");
        target.tvToUpdateBgDesc = Utils.castView(view, R.id.tv_to_update_bg_desc, "field 'tvToUpdateBgDesc'", TextView.class);
        tvToUpdateBgDescView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_to_update_specialty, "field 'tvToUpdateSpecialty' and method 'onViewClicked'");
        target.tvToUpdateSpecialty = Utils.castView(view, R.id.tv_to_update_specialty, "field 'tvToUpdateSpecialty'", TextView.class);
        tvToUpdateSpecialtyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_to_update_research, "field 'tvToUpdateResearch' and method 'onViewClicked'");
        target.tvToUpdateResearch = Utils.castView(view, R.id.tv_to_update_research, "field 'tvToUpdateResearch'", TextView.class);
        tvToUpdateResearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_to_update_honor_title, "field 'tvToUpdateHonorTitle' and method 'onViewClicked'");
        target.tvToUpdateHonorTitle = Utils.castView(view, R.id.tv_to_update_honor_title, "field 'tvToUpdateHonorTitle'", TextView.class);
        tvToUpdateHonorTitleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The description names only the method, because no field receives this view; a missing id
        // still fails with that text.
        view = Utils.findRequiredView(source, R.id.user_photo_rl, "method 'onViewClicked'");
        userPhotoRlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Gender row, bound the same way as the photo row, for clicks only.
        view = Utils.findRequiredView(source, R.id.user_gender_rl, "method 'onViewClicked'");
        userGenderRlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Local copy so the fields can be cleared after this.target is set to null.
        UserInfoActivity target = this.target;
        // Calling unbind twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops the activity's hold on each bound view; the two rows without fields need no
        // clearing here.
        target.mToolbar = null;
        target.ivUserPhoto = null;
        target.tvUserPhone = null;
        target.tvUserGender = null;
        target.tvBgDesc = null;
        target.tvHonorTitle = null;
        target.tvSpecialty = null;
        target.tvResearch = null;
        target.rvPicture = null;
        target.tvAddress = null;
        target.tvSubmit = null;
        target.etUserName = null;
        target.llAppraise = null;
        target.tvToUpdateBgDesc = null;
        target.tvToUpdateSpecialty = null;
        target.tvToUpdateResearch = null;
        target.tvToUpdateHonorTitle = null;

        // Listeners come off after the fields are cleared, using this object's copies; each
        // removal also releases the listener's captured target.
        userPhotoRlView.setOnClickListener(null);
        userPhotoRlView = null;
        userGenderRlView.setOnClickListener(null);
        userGenderRlView = null;
        tvToUpdateSpecialtyView.setOnClickListener(null);
        tvToUpdateSpecialtyView = null;
        tvToUpdateResearchView.setOnClickListener(null);
        tvToUpdateResearchView = null;
        tvToUpdateHonorTitleView.setOnClickListener(null);
        tvToUpdateHonorTitleView = null;
        tvSubmitView.setOnClickListener(null);
        tvSubmitView = null;
        tvToUpdateBgDescView.setOnClickListener(null);
        tvToUpdateBgDescView = null;
        tvAddressView.setOnClickListener(null);
        tvAddressView = null;
    }
}
