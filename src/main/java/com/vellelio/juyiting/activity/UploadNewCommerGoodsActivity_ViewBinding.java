/*
 * Binds the views of UploadNewCommerGoodsActivity's layout to the activity's fields and routes
 * clicks on four of them to its onViewClicked handler. The constructor resolves each view under a
 * root view through Butter Knife's Utils. A missing id or a wrong type throws, with a message
 * naming the field. Views that carry listeners are also kept in this object so unbind can detach
 * them. The field set differs from the plain upload screen: here there are freight, switch and
 * switch-container views, and there is no checkbox.
 */
package com.vellelio.juyiting.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellelio.juyiting.R;
import com.vellelio.juyiting.richText.RichTextEditor;
import com.vellelio.juyiting.widget.YFToolbar;

public class UploadNewCommerGoodsActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity, kept until unbind. A null value means the bindings were already cleared,
     * and unbind then throws.
     */
    private UploadNewCommerGoodsActivity target;

    /**
     * This field and the next three hold the four click-source views; they are assigned in the
     * constructor and nulled in unbind right after their listeners are removed.
     */
    private View view2131298938;
    private View view2131296724;
    private View view2131298420;
    private View view2131298366;

    /**
     * Uses the window's decor view as the root, so setContentView must have run first. Otherwise
     * every required lookup below throws.
     */
    @UiThread
    public UploadNewCommerGoodsActivity_ViewBinding(UploadNewCommerGoodsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final because each anonymous listener below captures it; the capture is what
     * unbind later breaks by removing the listeners.
     */
    @UiThread
    public UploadNewCommerGoodsActivity_ViewBinding(final UploadNewCommerGoodsActivity target, View source) {
        this.target = target;

        // One temporary reference is reused for every view that needs a listener, so it can be
        // stored in the listener field and cast into the activity field.
        View view;
        // The quoted string goes into the exception message when the id is absent or the view has
        // another type, which makes layout mismatches easy to locate.
        target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", YFToolbar.class);
        target.goodsTitle = Utils.findRequiredViewAsType(source, R.id.goods_title, "field 'goodsTitle'", EditText.class);
        target.photoRecyclerview = Utils.findRequiredViewAsType(source, R.id.photo_recyclerview, "field 'photoRecyclerview'", RecyclerView.class);
        target.classiceRecyclerview = Utils.findRequiredViewAsType(source, R.id.classice_recyclerview, "field 'classiceRecyclerview'", RecyclerView.class);
        target.priceEt = Utils.findRequiredViewAsType(source, R.id.price_et, "field 'priceEt'", EditText.class);
        target.postageEt = Utils.findRequiredViewAsType(source, R.id.postage_et, "field 'postageEt'", EditText.class);
        target.stockEt = Utils.findRequiredViewAsType(source, R.id.stock_et, "field 'stockEt'", EditText.class);
        target.propertyNameEt1 = Utils.findRequiredViewAsType(source, R.id.property_name_et1, "field 'propertyNameEt1'", EditText.class);
        target.propertyValEt1 = Utils.findRequiredViewAsType(source, R.id.property_val_et1, "field 'propertyValEt1'", EditText.class);
        target.propertyNameEt2 = Utils.findRequiredViewAsType(source, R.id.property_name_et2, "field 'propertyNameEt2'", EditText.class);
        target.propertyValEt2 = Utils.findRequiredViewAsType(source, R.id.property_val_et2, "field 'propertyValEt2'", EditText.class);
        target.propertyNameEt3 = Utils.findRequiredViewAsType(source, R.id.property_name_et3, "field 'propertyNameEt3'", EditText.class);
        target.propertyValEt3 = Utils.findRequiredViewAsType(source, R.id.property_val_et3, "field 'propertyValEt3'", EditText.class);
        target.propertyNameEt4 = Utils.findRequiredViewAsType(source, R.id.property_name_et4, "field 'propertyNameEt4'", EditText.class);
        target.propertyValEt4 = Utils.findRequiredViewAsType(source, R.id.property_val_et4, "field 'propertyValEt4'", EditText.class);
        target.bottomBtn = Utils.findRequiredViewAsType(source, R.id.bottom_btn, "field 'bottomBtn'", TextView.class);
        target.classiceTitle = Utils.findRequiredViewAsType(source, R.id.classice_title, "field 'classiceTitle'", TextView.class);
        target.classiceLayout = Utils.findRequiredViewAsType(source, R.id.classice_layout, "field 'classiceLayout'", FrameLayout.class);
        target.rlInsertImage = Utils.findRequiredViewAsType(source, R.id.rl_insert_image, "field 'rlInsertImage'", RelativeLayout.class);
        target.rlAddChildCategory = Utils.findRequiredViewAsType(source, R.id.rl_add_child_category, "field 'rlAddChildCategory'", RelativeLayout.class);
        target.rvChildType = Utils.findRequiredViewAsType(source, R.id.rv_child_type, "field 'rvChildType'", RecyclerView.class);
        target.tvToComputer = Utils.findRequiredViewAsType(source, R.id.tv_to_computer, "field 'tvToComputer'", TextView.class);
        target.etRich = Utils.findRequiredViewAsType(source, R.id.et_rich, "field 'etRich'", RichTextEditor.class);
        target.etTypeCategory = Utils.findRequiredViewAsType(source, R.id.et_type_category, "field 'etTypeCategory'", EditText.class);
        target.mRbSpecificationYes = Utils.findRequiredViewAsType(source, R.id.rb_specification_yes, "field 'mRbSpecificationYes'", RadioButton.class);
        target.mRbSpecificationNo = Utils.findRequiredViewAsType(source, R.id.rb_specification_no, "field 'mRbSpecificationNo'", RadioButton.class);
        target.mRgSpecification = Utils.findRequiredViewAsType(source, R.id.rg_specification, "field 'mRgSpecification'", RadioGroup.class);
        target.mLlMultiple = Utils.findRequiredViewAsType(source, R.id.ll_multiple, "field 'mLlMultiple'", LinearLayout.class);
        target.mEdtGoodsPrice = Utils.findRequiredViewAsType(source, R.id.edt_goods_price, "field 'mEdtGoodsPrice'", EditText.class);
        target.mEdtGoodsStock = Utils.findRequiredViewAsType(source, R.id.edt_goods_stock, "field 'mEdtGoodsStock'", EditText.class);
        target.mLlSingle = Utils.findRequiredViewAsType(source, R.id.ll_single, "field 'mLlSingle'", LinearLayout.class);
        target.mTvSelectType = Utils.findRequiredViewAsType(source, R.id.tv_select_type, "field 'mTvSelectType'", TextView.class);
        // Looked up untyped, then cast separately: the untyped reference is kept in view2131298938
        // for unbind while the activity's field gets the TextView.
        view = Utils.findRequiredView(source, R.id.tv_attributes, "field 'mTvAttributes' and method 'onViewClicked'");
        target.mTvAttributes = Utils.castView(view, R.id.tv_attributes, "field 'mTvAttributes'", TextView.class);
        view2131298938 = view;
        // The debouncing listener drops clicks until a re-enable posted to the main thread runs. A
        // double tap on any debounced view triggers the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener here calls the same handler, so it must use the passed view to
                // decide which of the four sources was clicked.
                target.onViewClicked(p0);
            }
        });
        target.mTvSpecification = Utils.findRequiredViewAsType(source, R.id.tv_specification, "field 'mTvSpecification'", TextView.class);
        target.mTvGoodsDetail = Utils.findRequiredViewAsType(source, R.id.tv_goods_detail, "field 'mTvGoodsDetail'", TextView.class);
        target.mNoreasonRl = Utils.findRequiredViewAsType(source, R.id.noreason_rl, "field 'mNoreasonRl'", RelativeLayout.class);
        target.mEdtNewComer = Utils.findRequiredViewAsType(source, R.id.edt_new_comer, "field 'mEdtNewComer'", EditText.class);
        target.mSelectTypeRl = Utils.findRequiredViewAsType(source, R.id.select_type_rl, "field 'mSelectTypeRl'", RelativeLayout.class);
        // freightViewRl exists only in this binding; the plain upload screen's binding has no such
        // field.
        target.freightViewRl = Utils.findRequiredViewAsType(source, R.id.freight_view_rl, "field 'freightViewRl'", RelativeLayout.class);
        // The field name and the id differ: auctionSwitch is filled from the newcommer_switch id.
        // Renaming either side needs the other kept in step.
        target.auctionSwitch = Utils.findRequiredViewAsType(source, R.id.newcommer_switch, "field 'auctionSwitch'", Switch.class);
        // No type is given, so switchView accepts whatever view carries this id. It is checked
        // only for presence, not cast.
        target.switchView = Utils.findRequiredView(source, R.id.auction_switch_view, "field 'switchView'");
        // commissionRl is both an activity field and a click source, hence the combined
        // description and the stored reference.
        view = Utils.findRequiredView(source, R.id.commission_rl, "field 'commissionRl' and method 'onViewClicked'");
        target.commissionRl = Utils.castView(view, R.id.commission_rl, "field 'commissionRl'", RelativeLayout.class);
        view2131296724 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.commissionTv = Utils.findRequiredViewAsType(source, R.id.commission_tv, "field 'commissionTv'", TextView.class);
        // This view has no activity field; it is bound only for clicks, so view2131298420 is the
        // only handle unbind has on it.
        view = Utils.findRequiredView(source, R.id.rl_specification, "method 'onViewClicked'");
        view2131298420 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The goods-detail row is likewise a click source only; view2131298366 keeps it so its
        // listener can be removed.
        view = Utils.findRequiredView(source, R.id.rl_goods_detail, "method 'onViewClicked'");
        view2131298366 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Subclasses overriding this method must call it, because it is the only place that clears the
     * fields and listeners bound above.
     */
    @Override
    @CallSuper
    public void unbind() {
        // Target is read into a local and the field is nulled before anything else, so a second
        // call hits the null check and throws.
        UploadNewCommerGoodsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field assigned in the constructor is nulled here, including the three this screen
        // adds. A field added to the constructor but not cleared here would keep its view
        // referenced after teardown.
        target.topbar = null;
        target.goodsTitle = null;
        target.photoRecyclerview = null;
        target.classiceRecyclerview = null;
        target.priceEt = null;
        target.postageEt = null;
        target.stockEt = null;
        target.propertyNameEt1 = null;
        target.propertyValEt1 = null;
        target.propertyNameEt2 = null;
        target.propertyValEt2 = null;
        target.propertyNameEt3 = null;
        target.propertyValEt3 = null;
        target.propertyNameEt4 = null;
        target.propertyValEt4 = null;
        target.bottomBtn = null;
        target.classiceTitle = null;
        target.classiceLayout = null;
        target.rlInsertImage = null;
        target.rlAddChildCategory = null;
        target.rvChildType = null;
        target.tvToComputer = null;
        target.etRich = null;
        target.etTypeCategory = null;
        target.mRbSpecificationYes = null;
        target.mRbSpecificationNo = null;
        target.mRgSpecification = null;
        target.mLlMultiple = null;
        target.mEdtGoodsPrice = null;
        target.mEdtGoodsStock = null;
        target.mLlSingle = null;
        target.mTvSelectType = null;
        target.mTvAttributes = null;
        target.mTvSpecification = null;
        target.mTvGoodsDetail = null;
        target.mNoreasonRl = null;
        target.mEdtNewComer = null;
        target.mSelectTypeRl = null;
        target.freightViewRl = null;
        target.auctionSwitch = null;
        target.switchView = null;
        target.commissionRl = null;
        target.commissionTv = null;

        // The listeners capture target, so removing them stops clicks from reaching a torn-down
        // activity. It also stops the views from keeping that activity reachable.
        view2131298938.setOnClickListener(null);
        view2131298938 = null;
        view2131296724.setOnClickListener(null);
        view2131296724 = null;
        view2131298420.setOnClickListener(null);
        view2131298420 = null;
        view2131298366.setOnClickListener(null);
        view2131298366 = null;
    }
}
