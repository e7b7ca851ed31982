/*
 * Drives a two-step form for creating and then maintaining a special auction session: a group of
 * lots that share one title, cover, category, description, time window and buyer margin. The
 * launching intent sets the step (type), publish status and session id. In the first step, toSure
 * validates the form and submits it through UpLoadAuctionPresenter. The presenter's uploadSuccess
 * callback returns the new id and switches the same screen to the second step. There, single-field
 * changes (cover, start, end, category) are pushed straight to the presenter, and returning from a
 * child screen reloads the session, choosing the unpublished or published request by status.
 */
package com.vellelio.juyiting.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.jalraZo.mvpbasemodule.mvp.BasePresenter;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.adapter.AuctionListAdapter;
import com.vellelio.juyiting.adapter.CategoryAdapter;
import com.vellelio.juyiting.base.BaseMVPActivity;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.base.EventConfig;
import com.vellelio.juyiting.base.ResponseData;
import com.vellelio.juyiting.bean.AmountBean;
import com.vellelio.juyiting.bean.AuctionClass;
import com.vellelio.juyiting.bean.ChildrenClass;
import com.vellelio.juyiting.bean.MarginMoneyBean;
import com.vellelio.juyiting.bean.ProductionDetail;
import com.vellelio.juyiting.bean.SpecialAuctionBean;
import com.vellelio.juyiting.broadcast.CommonEvent;
import com.vellelio.juyiting.mvp.uploadAuction.UpLoadAuctionPresenter;
import com.vellelio.juyiting.mvp.uploadAuction.UpLoadAuctionView;
import com.vellelio.juyiting.utils.DownloadUtil;
import com.vellelio.juyiting.utils.GlideImageLoader;
import com.vellelio.juyiting.utils.L;
import com.vellelio.juyiting.utils.TimeUtils;
import com.vellelio.juyiting.utils.UploadQiNiuUtils;
import com.vellelio.juyiting.widget.SelectDialog;
import com.vellelio.juyiting.widget.YFToolbar;
import com.vellelio.juyiting.widget.popwindow.GoodsClassPopwindow;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registered as an ARouter destination under this path, so other screens can open it by route as
 * well as by explicit intent.
 */
@Route(path = "/root/auction_specical", extras = 800)
public class SpecialAuctionActivity extends BaseMVPActivity implements UpLoadAuctionView, View.OnClickListener, PopupWindow.OnDismissListener {
    /**
     * Request code for the image picker; onActivityResult reads the selected cover only under this
     * code.
     */
    public static final int REQUEST_CODE_SELECT = 100;
    public static final int REQUEST_CODE_PREVIEW = 99;
    public static int PUBLISHED = 101;

    /**
     * Values for the type extra and field: the first step submits a new session, and SECOND_STUP
     * edits an existing one with its lot list.
     */
    public static int FIRST_STUP = 0;
    /**
     * Default status when the STATUS extra is absent. Every branch in this class compares against
     * UNPUBLISH only, so any other value takes the published path.
     */
    public static int UNPUBLISH = 100;
    public static int SECOND_STUP = 1;
    /**
     * Intent extra keys read in initTopBar.
     */
    public static String TYPE = "type";
    public static String STATUS = "status";
    public static String ID = "id";
    private int maxImgCount = 1;
    /**
     * Starts from the intent and changes afterwards only in uploadSuccess, which moves it to
     * SECOND_STUP.
     */
    private int type = FIRST_STUP;
    /**
     * isPicture and isCategory are validation flags checked by toSure; they are set by the picker,
     * by category events and by refrenshData.
     */
    private boolean isPicture = false;
    private boolean isCategory = false;
    /**
     * Toggled by the top checkbox and sent with publish; publishSuccess also reads it to decide
     * whether to open the top-order screen.
     */
    private boolean isTop = false;
    private ArrayList<ImageItem> selImageList;
    private ImagePicker imagePicker;
    private GoodsClassPopwindow auctionClassPopwindow;
    /**
     * Empty until a category arrives from the popup event or from loaded session data;
     * requestCatergorySuccess ignores lookups while it is empty.
     */
    private String categoryId = "";

    /**
     * Local file path of the cover, set by the picker or by the cache download in setCoverImage;
     * toSure passes it to the presenter.
     */
    private String coverImagePath = "";
    private UpLoadAuctionPresenter upLoadAuctionPresenter;
    private CategoryAdapter categoryAdapter;
    private int status;
    /**
     * Session id from the intent; it is replaced by uploadSuccess and again by refrenshData with
     * the server's value.
     */
    private String id = "";
    private AuctionListAdapter adapter;
    /**
     * Ids of lots removed in edit mode, each followed by a colon; saveEdit trims the last colon
     * and saveSuccess clears it.
     */
    private String delIdStr = "";
    /**
     * Colon-joined lot ids in display order, rebuilt on every save.
     */
    private String alterIdStr = "";
    /**
     * Both request codes make onActivityResult reload the session from the server. The code is
     * also used when opening EditActivity.
     */
    public static final int REQUEST_CODE_ADD_AUCION = 222;
    public static final int REQUEST_CODE_MODIFY_INFO = 333;
    /**
     * Start date last chosen or loaded; showEndTime builds its allowed range from it.
     */
    private Date firstDate;
    private String coverKey;

    private List<File> mlyfeCacheFile = new ArrayList<>();
    /**
     * The views below are injected by ButterKnife.bind in onCreateView and cannot be used before
     * that call.
     */
    @BindView(R.id.class_tv)
    TextView classTv;
    @BindView(R.id.topbar)
    YFToolbar topbar;
    @BindView(R.id.cover_rl)
    RelativeLayout coverRl;
    @BindView(R.id.add_cover)
    ImageView addCover;
    @BindView(R.id.cover_iv)
    ImageView coverIv;
    @BindView(R.id.cover_delete)
    ImageView coverDelete;
    /**
     * Lot-list section, hidden in the first step and shown by setSecondStupView.
     */
    @BindView(R.id.add_ll)
    LinearLayout addRl;
    @BindView(R.id.scollview)
    NestedScrollView scollview;
    /**
     * Hidden in the second step, but toSure still reads its text, so refrenshData keeps it filled
     * with the loaded title.
     */
    @BindView(R.id.auction_title)
    EditText auctionTitle;
    @BindView(R.id.auction_des)
    EditText auctionDes;
    @BindView(R.id.start_time)
    TextView startTime;
    @BindView(R.id.end_time)
    TextView endTime;
    @BindView(R.id.marginmoney_iv)
    ImageView marginmoneyIv;
    @BindView(R.id.title_line)
    View titleLine;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.title_iv)
    ImageView titleIv;
    @BindView(R.id.title_rl)
    RelativeLayout titleRl;
    @BindView(R.id.des_iv)
    ImageView desIv;
    /**
     * Disabled in the second step; its value is then changed through EditActivity and read back
     * only on reload.
     */
    @BindView(R.id.marginmoney_et)
    EditText marginmoneyEt;
    @BindView(R.id.marginmoney_rl)
    RelativeLayout marginmoneyRl;
    @BindView(R.id.des_rl)
    RelativeLayout desRl;
    @BindView(R.id.add_auction_iv)
    ImageView addAuctionIv;
    @BindView(R.id.edit_tv)
    TextView editTv;
    @BindView(R.id.auction_list)
    RecyclerView auctionList;
    @BindView(R.id.top_title)
    TextView topTitle;
    @BindView(R.id.top_iv)
    ImageView topIv;
    @BindView(R.id.top_rl)
    RelativeLayout topRl;
    @BindView(R.id.bottom_btn)
    TextView bottomBtn;
    /**
     * Holds the add-lot controls; initTopBar hides it for an already published session.
     */
    @BindView(R.id.add_layout)
    LinearLayout addLayout;
    @BindView(R.id.start_layout)
    RelativeLayout startLayout;
    @BindView(R.id.end_layout)
    RelativeLayout endLayout;

    /**
     * The layout must be set and bound before initTopBar, because every later step touches bound
     * views. The EventBus registration made here is balanced by onDestroy.
     */
    @Override
    public void onCreateView(@Nullable Bundle savedInstanceState) {

        // ButterKnife.bind must run after setContentView so the ids resolve inside this layout.
        setContentView(R.layout.activity_specical_auction);
        ButterKnife.bind(this);

        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);

        // Registers for CommonEvent category selections posted by the category popup.
        EventBus.getDefault().register(this);
        initTopBar();
        initImagePicker();
    }

    /**
     * Reads the launch extras and then calls initView before the step branch, because that branch
     * uses the presenter and adapter that initView creates. For example, type SECOND_STUP with
     * status UNPUBLISH requests the editable session. Any other status requests the published
     * data, hides the add controls and puts the adapter in published mode.
     */
    private void initTopBar() {
        // Missing extras fall back to a first-step, unpublished launch.
        type = getIntent().getIntExtra(TYPE, FIRST_STUP);
        id = getIntent().getStringExtra(ID);
        status = getIntent().getIntExtra(STATUS, UNPUBLISH);
        initView();


        TextView title = topbar.findViewById(R.id.title);
        TextView tvRight = topbar.findViewById(R.id.right_tv);
        title.setText("专场拍卖");
        tvRight.setText("保证金说明");
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setOnClickListener(this);
        // The first step submits only the session form, so the lot list and the top option stay
        // hidden until uploadSuccess.
        if (type == FIRST_STUP) {
            bottomBtn.setText("提交并添加拍品");
            addRl.setVisibility(View.GONE);
            topRl.setVisibility(View.GONE);
        } else {
            setSecondStupView();
            if (status == UNPUBLISH) {
                upLoadAuctionPresenter.requestSpecialEdit(id);
            } else {
                upLoadAuctionPresenter.requestPublishSpecialData(id);
                addLayout.setVisibility(View.GONE);
                adapter.setPublish(true);

            }
        }
        // These listeners serve both steps; onClick tells the views apart by id.
        classTv.setOnClickListener(this);
        editTv.setOnClickListener(this);
        topIv.setOnClickListener(this);
        startTime.setOnClickListener(this);
        endTime.setOnClickListener(this);
        bottomBtn.setOnClickListener(this);
        coverDelete.setOnClickListener(this);
        addCover.setOnClickListener(this);
        addAuctionIv.setOnClickListener(this);
    }


    /**
     * Turns the entry form into read-only rows. The title edit box is hidden in favour of titleTv,
     * description and margin are disabled, and tapping a row opens EditActivity through onClick.
     * It is used both on a second-step launch and right after the first-step upload succeeds.
     */
    private void setSecondStupView() {
        titleIv.setVisibility(View.VISIBLE);
        marginmoneyIv.setVisibility(View.VISIBLE);
        titleLine.setVisibility(View.VISIBLE);
        titleTv.setVisibility(View.VISIBLE);
        desIv.setVisibility(View.VISIBLE);
        auctionTitle.setVisibility(View.GONE);
        marginmoneyEt.setEnabled(false);
        auctionDes.setEnabled(false);

        titleRl.setOnClickListener(this);
        desRl.setOnClickListener(this);
        marginmoneyRl.setOnClickListener(this);

        bottomBtn.setText("发布");
        addRl.setVisibility(View.VISIBLE);
        topRl.setVisibility(View.VISIBLE);
    }

    /**
     * Builds the presenter, category popup and lot-list adapter, and wires drag support and item
     * clicks. initTopBar depends on these objects existing.
     */
    private void initView() {
        upLoadAuctionPresenter = new UpLoadAuctionPresenter(this);
        categoryAdapter = new CategoryAdapter(null);
        // The popup's dismissal calls onDismiss, which restores the toolbar title changed while
        // the popup was shown.
        if (auctionClassPopwindow == null) {
            auctionClassPopwindow = new GoodsClassPopwindow(this, GoodsClassPopwindow.AUCTION_TYPE);
            auctionClassPopwindow.setOnDismissListener(this);
        }
        adapter = new AuctionListAdapter(null);
        auctionList.setLayoutManager(new LinearLayoutManager(this));
        auctionList.setHasFixedSize(true);
        // Nested scrolling is off so the list scrolls together with the surrounding
        // NestedScrollView instead of inside it.
        auctionList.setNestedScrollingEnabled(false);
        auctionList.setAdapter(adapter);
        // callback is a field initialised during construction, so it is already set when this
        // runs.
        ItemTouchHelper mItemTouchHelper = new ItemTouchHelper(callback);
        mItemTouchHelper.attachToRecyclerView(auctionList);//绑定到recyclerview
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Row taps act only in edit mode. They open the lot editor for that row's goods
                // id, and the result reloads the session.
                if (SpecialAuctionActivity.this.adapter.isEdit()) {
                    SpecialAuctionBean.AuctionGoodsBean bean = SpecialAuctionActivity.this.adapter.getData().get(position);
                    Intent intent = new Intent(SpecialAuctionActivity.this, SingleAuctionActivity.class);
                    intent.putExtra(SingleAuctionActivity.TYPE, SingleAuctionActivity.AUCTION_TYPE);
                    intent.putExtra(SingleAuctionActivity.ID, id);
                    intent.putExtra(SingleAuctionActivity.GOODS_ID, bean.getId());
                    intent.putExtra(SingleAuctionActivity.STATUS, status);
                    startActivityForResult(intent, REQUEST_CODE_ADD_AUCION);
                }
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                final List<SpecialAuctionBean.AuctionGoodsBean> data = SpecialAuctionActivity.this.adapter.getData();
                SpecialAuctionBean.AuctionGoodsBean bean = data.get(position);
                switch (view.getId()) {
                    // A deletion is local until saveEdit sends it. The id is appended with a
                    // colon, so deleting "a" and then "b" leaves "a:b:".
                    case R.id.delete_iv:
                        delIdStr += bean.getId() + ":";
                        data.remove(position);
                        SpecialAuctionActivity.this.adapter.notifyDataSetChanged();
                        break;
                    // Swaps the tapped lot with the one above it, and ignores the first row. For
                    // example, position 2 in [A, B, C] gives [A, C, B] and refreshes rows 1 and 2.
                    case R.id.move_iv:
                        if (position > 0) {
                            data.set(position, data.get(position - 1));
                            data.set(position - 1, bean);
                            SpecialAuctionActivity.this.adapter.notifyItemRangeChanged(position - 1, 2);
                        }
                        break;
                }
            }
        });
    }

    /**
     * Configures the shared picker singleton for one cropped, rectangular cover image.
     */
    private void initImagePicker() {
        imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);  //显示拍照按钮
        imagePicker.setMultiMode(false);
        imagePicker.setCrop(true);        //允许裁剪（单选才有效）
        imagePicker.setSaveRectangle(true); //是否按矩形区域保存
        imagePicker.setSelectLimit(1);    //选中数量限制
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        imagePicker.setFocusWidth(750);   //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(350);  //裁剪框的高度。单位像素（圆形自动取宽高最小值）
    }

    /**
     * Offers camera or album. Option 0 passes TAKE=true to the picker screen and option 1 opens it
     * plainly; both return under REQUEST_CODE_SELECT.
     */
    private void take() {
        List<String> strings = new ArrayList<>();
        strings.add("拍照");
        strings.add("相册");

        showDialog(new SelectDialog.SelectDialogListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent;
                switch (position) {
                    case 0:
                        intent = new Intent(SpecialAuctionActivity.this, ImageGridActivity.class);
                        intent.putExtra("TAKE", true);
                        startActivityForResult(intent, REQUEST_CODE_SELECT);
                        break;
                    case 1:
                        intent = new Intent(SpecialAuctionActivity.this, ImageGridActivity.class);
                        startActivityForResult(intent, REQUEST_CODE_SELECT);
                        break;
                    default:
                        break;

                }
            }
        }, strings);
    }

    /**
     * Returns with no data are ignored, so a child screen that finishes without a result triggers
     * neither a reload nor a cover update.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        // After lot or field edits, the whole session is re-fetched. Unpublished and published
        // sessions use different presenter requests.
        if (requestCode == REQUEST_CODE_ADD_AUCION || requestCode == REQUEST_CODE_MODIFY_INFO) {
            if (status == UNPUBLISH) {
                upLoadAuctionPresenter.requestSpecialEdit(id);
            } else {
                upLoadAuctionPresenter.requestPublishSpecialData(id);
            }
        } else {
            // Only a picker result code under the select request updates the cover.
            if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
                //添加图片返回
                if (requestCode == REQUEST_CODE_SELECT) {
                    images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                    if (null != images) {
                        // The selection limit is 1, so only the first item is used.
                        ImageItem item = images.get(0);

                        addCover.setVisibility(View.GONE);
                        coverRl.setVisibility(View.VISIBLE);
                        coverImagePath = item.path;
                        Glide.with(getContext()).load(coverImagePath).into(coverIv);
                        isPicture = true;
                        // Uploads the picked file. In the second step, the first returned key is
                        // sent as the last argument of the modify call, with every other field
                        // left empty. In the first step, the cover path is sent later by toSure.
                        UploadQiNiuUtils.UploadImage(coverImagePath, keys -> {
                            if (keys == null) {
                                return;
                            }
                            if (!TextUtils.isEmpty(keys[0])) {

                                if (type == SECOND_STUP) {
                                    if (status == UNPUBLISH) {
                                        upLoadAuctionPresenter.modifyUnPublishSpecialData(id, "", "", "", "", "", "", keys[0]);
                                    } else {
                                        upLoadAuctionPresenter.modifyPublishedSpecialData(id, "", "", "", "", "", "", keys[0]);
                                    }
                                }
                            }
                        });
                    }
                }
            }
        }
    }

    /**
     * The dialog is not shown while the activity is finishing, but it is still returned.
     */
    private SelectDialog showDialog(SelectDialog.SelectDialogListener listener, List<String> strings) {
        SelectDialog dialog = new SelectDialog(this, R.style.transparentFrameWindowStyle,
                listener, strings);
        if (!this.isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    /**
     * Last picker result, reassigned on each cover selection.
     */
    ArrayList<ImageItem> images = null;

    /**
     * Looks up the name for categoryId among the children of each top-level category and stops at
     * the first match. With an empty categoryId, an empty list or no match, the label and
     * isCategory stay as they were.
     */
    @Override
    public void requestCatergorySuccess(AuctionClass t) {
        List<AuctionClass.DataBean> data = t.getData();
        if (!TextUtils.isEmpty(categoryId) && data.size() > 0) {
            for (AuctionClass.DataBean item : data) {
                for (ChildrenClass class1 : item.getChildren()) {
                    if (categoryId.equals(class1.getId())) {
                        classTv.setText(class1.getName());
                        classTv.setHint("");
                        isCategory = true;
                        return;
                    }
                }
            }
        }
    }

    @Override
    public void requestCatergoryFail(String msg) {

    }

    /**
     * When top placement was chosen and the response carries an id, the top-order screen opens
     * with that id and type 1. Otherwise the server message is shown. The screen closes in both
     * cases.
     */
    @Override
    public void publishSuccess(ResponseData<String> t) {
        if (isTop) {
            if (!TextUtils.isEmpty(t.getData())) {
                ARouter.getInstance().build("/root/top_order").withInt("type", 1).withString("id", t.getData()).navigation();

            }
            finish();
        } else {

            ToastUtils.showShort(t.getMessage());
            finish();
        }
    }

    /**
     * A successful save clears pending deletions and leaves edit mode.
     */
    @Override
    public void saveSuccess(String message) {
        delIdStr = "";
        editTv.setText("编辑");
        adapter.setEdit(false);
    }


    /**
     * Receives the id of the session the first step just created, switches this screen to the
     * second step and scrolls back to the top. titleTv takes the typed title because the title
     * edit box is now hidden.
     */
    @Override
    public void uploadSuccess(String id) {
        type = SECOND_STUP;
        this.id = id;
        scollview.scrollTo(0, 0);
        setSecondStupView();
        titleTv.setText(auctionTitle.getText().toString().trim());
    }

    /**
     * The server time string is converted to a local time string, then parsed into the Date that
     * starts the picker range.
     */
    @Override
    public void getTimeSuccess(String time) {
        String startLong = TimeUtils.UTCStringToData(time);
        Date date = TimeUtils.getDateByStr(startLong);
        showStartTime(date);
    }

    /**
     * Without server time, the start picker is bounded from the device clock.
     */
    @Override
    public void getTimeFail() {

        showStartTime(null);
    }

    /**
     * Both the unpublished and the published load arrive here and fill the form through
     * refrenshData.
     */
    @Override
    public void requestSpecialEditSuccess(SpecialAuctionBean bean) {
        refrenshData(bean);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.right_tv:
                ARouter.getInstance().build("/visitor/x5webview").withString("url", Contain.HTTPCONFIG.HTML_HOST + "yftdwap/marginRuls.html")
                        .navigation(getContext());
                break;
            case R.id.class_tv:
                // The toolbar title changes only if the popup is actually showing; onDismiss or a
                // category event changes it back.
                if (auctionClassPopwindow != null) {
                    auctionClassPopwindow.showDropDown(topbar, false);
                }
                if (auctionClassPopwindow != null && auctionClassPopwindow.isShowing()) {
                    ((TextView) topbar.findViewById(R.id.title)).setText(R.string.auction_category);
                }
                break;
            // Clears the cover locally so toSure blocks submission until a new cover is picked.
            case R.id.cover_delete:
                addCover.setVisibility(View.VISIBLE);
                coverRl.setVisibility(View.GONE);
                coverImagePath = "";
                isPicture = false;
                break;
            case R.id.add_cover:
                take();
                break;
            case R.id.end_time:
                showEndTime();
                break;
            // The start picker opens once the time fetch in getNetworkTime finishes, so its range
            // is anchored on that time.
            case R.id.start_time:
                getNetworkTime();
                break;
            // The title, description and margin rows open EditActivity with the current text, id
            // and status. They use REQUEST_CODE_ADD_AUCION so that returning reloads the session.
            case R.id.title_rl:
                String titleText = titleTv.getText().toString().trim();
                Intent intent = new Intent(this, EditActivity.class);
                intent.putExtra("title", "专场标题");
                intent.putExtra("content", titleText);
                intent.putExtra("id", id);
                intent.putExtra("status", status);
                startActivityForResult(intent, REQUEST_CODE_ADD_AUCION);
                break;
            case R.id.des_rl:
                String des = auctionDes.getText().toString().trim();
                Intent intent2 = new Intent(this, EditActivity.class);
                intent2.putExtra("title", "专场介绍");
                intent2.putExtra("content", des);
                intent2.putExtra("id", id);
                intent2.putExtra("status", status);
                startActivityForResult(intent2, REQUEST_CODE_ADD_AUCION);
                break;
            case R.id.marginmoney_rl:
                String money = marginmoneyEt.getText().toString().trim();
                Intent intent3 = new Intent(this, EditActivity.class);
                intent3.putExtra("title", "保证金");
                intent3.putExtra("content", money);
                intent3.putExtra("id", id);
                intent3.putExtra("status", status);
                startActivityForResult(intent3, REQUEST_CODE_ADD_AUCION);
                break;
            // The same button first enters edit mode and then, on a second tap, sends the changes.
            case R.id.edit_tv:
                saveEdit();
                break;
            // Only the local flag and icon change here; the choice is sent with publish.
            case R.id.top_iv:
                isTop = !isTop;
                topIv.setImageResource(isTop ? R.mipmap.checkbox_select : R.mipmap.checkbox_normal);
                break;
            case R.id.bottom_btn:
                toSure();
                break;
            // No GOODS_ID is passed, so the lot editor creates a new lot in this session.
            case R.id.add_auction_iv:
                Intent intent1 = new Intent(this, SingleAuctionActivity.class);
                intent1.putExtra(SingleAuctionActivity.TYPE, SingleAuctionActivity.AUCTION_TYPE);
                intent1.putExtra(SingleAuctionActivity.ID, id);
                startActivityForResult(intent1, REQUEST_CODE_ADD_AUCION);
                break;
        }
    }

    /**
     * Outside edit mode this only switches the list into edit mode. In edit mode it sends the
     * current order and pending deletions. An unpublished session sends both deleted and ordered
     * ids; a published one passes only the ordered ids, and delIds is not used there.
     */
    private void saveEdit() {
        if (adapter != null) {
            if (adapter.isEdit()) {
                List<SpecialAuctionBean.AuctionGoodsBean> data = adapter.getData();
                alterIdStr = "";
                if (data != null && data.size() > 0) {
                    // The current order is sent as colon-joined ids, e.g. items x, y, z give
                    // "x:y:z". If the list is empty, alterIdStr is sent empty.
                    StringBuffer sb = new StringBuffer();
                    for (int i = 0; i < data.size(); i++) {
                        SpecialAuctionBean.AuctionGoodsBean bean = data.get(i);
                        sb.append(bean.getId()).append(":");
                    }
                    alterIdStr = sb.toString();
                }
                // strip the trailing ":" without touching the fields
                String delIds = delIdStr;
                // For example, "a:b:" becomes "a:b"; an empty string is passed as is.
                if (!TextUtils.isEmpty(delIdStr)) {
                    delIds = delIdStr.substring(0, delIdStr.length() - 1);
                }
                String alterIds = alterIdStr;
                if (!TextUtils.isEmpty(alterIdStr)) {
                    alterIds = alterIdStr.substring(0, alterIdStr.length() - 1);
                }
                if (status == UNPUBLISH) {
                    upLoadAuctionPresenter.saveAuctionData(id, delIds, alterIds);
                } else {
                    upLoadAuctionPresenter.savePublishedAuctionData(id, alterIds);
                }
            } else {
                editTv.setText("完成");
                adapter.setEdit(true);
            }

        }
    }

    /**
     * Checks title, cover, category, description, start, end, the time window and margin in that
     * order. The first failure shows a toast and stops. A first-step form is then uploaded as a
     * new session; a second-step form is published or modified together with its lot ids.
     */
    private void toSure() {
        String title = auctionTitle.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            ToastUtils.showShort("请输入标题");
            return;
        }
        if (!isPicture) {
            ToastUtils.showShort("请上传专场封面");
            return;
        }

        if (!isCategory) {
            ToastUtils.showShort("请选择分类");
            return;
        }
        String des = auctionDes.getText().toString();
        if (TextUtils.isEmpty(des)) {
            ToastUtils.showShort("请输入描述");
            return;
        }
        // Times are parsed back from the displayed text, so the pickers and refrenshData must
        // write the format that TimeUtils.StringToLong reads.
        String startTime1 = startTime.getText().toString();
        if (TextUtils.isEmpty(startTime1)) {
            ToastUtils.showShort("请选择开始时间");
            return;
        }
        String endTime1 = endTime.getText().toString().trim();
        if (TextUtils.isEmpty(endTime1)) {
            ToastUtils.showShort("请选择截至时间");
            return;
        }
        long startL = TimeUtils.StringToLong(startTime1);
        long endL = TimeUtils.StringToLong(endTime1);
        // An end time that is not after the device clock is rejected, whatever the start time.
        if (endL <= System.currentTimeMillis()) {
            ToastUtils.showShort("截至时间必须大于当前时间");
            return;
        }
        long limitL = endL - startL;
        // The window must be 86,400,000 to 604,800,000 ms, inclusive. For example, a start of
        // 10:00 and an end of 09:00 the next day gives 23 hours and is rejected.
        if (limitL < 24 * 3600 * 1000 || limitL > 7 * 24 * 3600 * 1000) {
            ToastUtils.showShort("截至时间必须在开始时间的1天-7天以内");
            return;
        }

        String money = marginmoneyEt.getText().toString().trim();
        if (TextUtils.isEmpty(money)) {
            ToastUtils.showShort("请输入买家参拍保证金");
            return;
        }
        // The first step sends no lot ids; lots can only be added after uploadSuccess provides a
        // session id.
        if (type == FIRST_STUP) {//提交专场
            upLoadAuctionPresenter.uploadSpecialAuction(title, des, categoryId, Integer.parseInt(money), startTime1, endTime1, coverImagePath);
        } else {
            List<SpecialAuctionBean.AuctionGoodsBean> data = adapter.getData();
            // Publishing or modifying needs at least ten lots in the current list.
            if (data == null || data.size() < 10) {
                ToastUtils.showShort("请至少添加10件拍品");
                return;
            }
            // Ids are sent in display order, which the drag and move actions have already written
            // into the adapter data.
            String[] ids = new String[data.size()];
            for (int i = 0; i < data.size(); i++) {
                SpecialAuctionBean.AuctionGoodsBean bean = data.get(i);
                ids[i] = bean.getId();
            }
            if (status == UNPUBLISH) {
                upLoadAuctionPresenter.publishSpecialData(id, title, des, categoryId, Integer.parseInt(money), startTime1, endTime1, isTop, coverImagePath, ids);
            } else {
                upLoadAuctionPresenter.modifySpecialData(id, title, des, categoryId, Integer.parseInt(money), startTime1, endTime1, isTop, coverImagePath, ids);
            }
        }
    }

    /**
     * Fills the views from a loaded session, including the hidden title box and the disabled
     * fields, so that toSure validates the stored values.
     */
    public void refrenshData(SpecialAuctionBean data) {
        if (data != null) {
            id = data.getId();
            auctionTitle.setText(data.getTitle());
            titleTv.setText(data.getTitle());
            coverKey = data.getCoverKey();
            // With a cover key, the remote image is shown and isPicture is set. setCoverImage also
            // downloads a local copy so that coverImagePath points to a file on resubmission.
            if (!TextUtils.isEmpty(coverKey)) {
                addCover.setVisibility(View.GONE);
                coverRl.setVisibility(View.VISIBLE);
                isPicture = true;
                Glide.with(this).load(Contain.getImageUrl(this, coverKey)).into(coverIv);

                setCoverImage(coverKey);
            } else {
                addCover.setVisibility(View.VISIBLE);
                coverRl.setVisibility(View.GONE);
            }
            // isCategory is set before the name lookup returns; requestCatergorySuccess fills the
            // label asynchronously.
            categoryId = data.getAuctionCategory();
            isCategory = true;
            upLoadAuctionPresenter.requestCatergory();
            auctionDes.setText(data.getDescription());

            startTime.setText(TimeUtils.UTCStringToData(data.getAuctionStartAt()));

            endTime.setText(TimeUtils.UTCStringToData(data.getAuctionEndAt()));
            // Recovers firstDate from the displayed start so the end picker's range works without
            // re-picking the start.
            firstDate = TimeUtils.getDateByStr(startTime.getText().toString());

            // Concatenating "" turns the margin value into text for the field.
            marginmoneyEt.setText(data.getMarginMoney() + "");
            setAuctionList(data.getAuctionGoods());
        }

    }

    /**
     * Replaces the adapter contents, which also resets any local reorder or deletion not yet
     * saved.
     */
    private void setAuctionList(List<SpecialAuctionBean.AuctionGoodsBean> data) {
        adapter.setNewData(data);
    }


    /**
     * Allows picks from the given date, or now if it is null, up to 432,000,000 ms later
     * (864000000 / 2), which is five days. For example, a 1st 12:00 anchor allows up to the 6th at
     * 12:00. Year through minute are shown, without seconds.
     */
    private void showStartTime(Date date) {
        Calendar selectedDate = Calendar.getInstance();
        selectedDate.setTime(date == null ? new Date() : date);
        Calendar endDate = Calendar.getInstance();
        endDate.setTime(new Date(864000000 / 2 + (date == null ? System.currentTimeMillis() : date.getTime())));
        new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Kept for showEndTime, which measures its range from this date.
                firstDate = date;
                String dateTime = TimeUtils.getTimeByDate(date);
                startTime.setText(dateTime);
                // In the second step, the new start is sent at once as the sixth argument, with
                // every other field empty.
                if (type == SECOND_STUP) {
                    if (status == UNPUBLISH) {
                        upLoadAuctionPresenter.modifyUnPublishSpecialData(id, "", "", "", "", dateTime, "", "");
                    } else {
                        upLoadAuctionPresenter.modifyPublishedSpecialData(id, "", "", "", "", dateTime, "", "");
                    }
                }
            }
        })
                .setType(new boolean[]{true, true, true, true, true, false})
                .setCancelText("取消")
                .setSubmitText("确定")
                .setContentTextSize(16)
                .setTitleSize(18)
                .setTitleText("开始时间")
                .setOutSideCancelable(true)
                .isCyclic(false)
                .setTitleColor(Color.BLACK)
                .setSubmitColor(ContextCompat.getColor(this, R.color.blue))
                .setCancelColor(ContextCompat.getColor(this, R.color.blue))
                .setTitleBgColor(Color.WHITE)
                .setBgColor(0xfff5f5f5)
                .setRangDate(selectedDate, endDate)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .isDialog(false)
                .build()
                .show();
    }

    /**
     * The end can only be picked after a start exists. The allowed range runs from 86,400,000 ms
     * (one day) to 604,800,000 ms (seven days) after firstDate, or after now if firstDate is null.
     * This matches the window toSure enforces. For example, a start on the 1st at 10:00 allows the
     * 2nd at 10:00 through the 8th at 10:00.
     */
    private void showEndTime() {
        if (TextUtils.isEmpty(startTime.getText().toString())) {
            ToastUtils.showShort("请先选择开始时间");
            return;
        }
        Calendar selectedDate = Calendar.getInstance();
        selectedDate.setTime(new Date(86400000 + (firstDate == null ? System.currentTimeMillis() : firstDate.getTime())));
        Calendar endDate = Calendar.getInstance();
        endDate.setTime(new Date(604800000 + (firstDate == null ? System.currentTimeMillis() : firstDate.getTime())));

        new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String dateTime = TimeUtils.getTimeByDate(date);
                endTime.setText(dateTime);
                // In the second step, the new end time is sent at once as the seventh argument.
                if (type == SECOND_STUP) {
                    if (status == UNPUBLISH) {
                        upLoadAuctionPresenter.modifyUnPublishSpecialData(id, "", "", "", "", "", dateTime, "");
                    } else {
                        upLoadAuctionPresenter.modifyPublishedSpecialData(id, "", "", "", "", "", dateTime, "");
                    }
                }
            }
        })
                .setType(new boolean[]{true, true, true, true, true, false})
                .setCancelText("取消")
                .setSubmitText("确定")
                .setContentTextSize(16)
                .setTitleSize(18)
                .setTitleText("截至时间")
                .setOutSideCancelable(true)
                .isCyclic(false)
                .setTitleColor(Color.BLACK)
                .setSubmitColor(ContextCompat.getColor(this, R.color.blue))
                .setCancelColor(ContextCompat.getColor(this, R.color.blue))
                .setTitleBgColor(Color.WHITE)
                .setBgColor(0xfff5f5f5)
                .setRangDate(selectedDate, endDate)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .isDialog(false)
                .build()
                .show();
    }

    /**
     * Called when the category popup closes, and restores the normal toolbar title.
     */
    @Override
    public void onDismiss() {
        ((TextView) topbar.findViewById(R.id.title)).setText("专场拍卖");
    }

    /**
     * Balances the EventBus registration made in onCreateView.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }

    /**
     * Delivered on the main thread, so views can be updated directly. Only AUCTION_CLASS events
     * with a non-null child category are used. The event sets the category, closes the popup, and
     * in the second step sends the category id as the fourth argument.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CommonEvent event) {
        String message = event.getMessage();
        if (EventConfig.AUCTION_CLASS.equals(message)) {
            ChildrenClass childrenClass = event.getChildrenClass();
            if (childrenClass != null) {
                classTv.setText(childrenClass.getName());
                classTv.setHint("");
                categoryId = childrenClass.getId();
                isCategory = true;
                if (auctionClassPopwindow != null) {
                    auctionClassPopwindow.dismiss();
                    ((TextView) topbar.findViewById(R.id.title)).setText("专场拍卖");
                }
                if (type == SECOND_STUP) {
                    if (status == UNPUBLISH) {
                        upLoadAuctionPresenter.modifyUnPublishSpecialData(id, "", "", categoryId, "", "", "", "");
                    } else {
                        upLoadAuctionPresenter.modifyPublishedSpecialData(id, "", "", categoryId, "", "", "", "");
                    }
                }
            }
        }
    }

    /**
     * Allows vertical drags only, with no swipe actions. Long-press dragging is enabled only while
     * the adapter is in edit mode.
     */
    ItemTouchHelper.Callback callback = new ItemTouchHelper.Callback() {
        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
        }

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
            // Moves the row and swaps the two entries in the backing list, so adapter.getData()
            // keeps the order that saveEdit and toSure send.
            adapter.notifyItemMoved(viewHolder.getAdapterPosition(), target.getAdapterPosition());
            Collections.swap(adapter.getData(), viewHolder.getAdapterPosition(), target.getAdapterPosition());//更换数据
            return true;
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

        }

        @Override
        public boolean isLongPressDragEnabled() {
            return adapter.isEdit();
        }

        // Any row may be a drop target.
        @Override
        public boolean canDropOver(RecyclerView recyclerView, RecyclerView.ViewHolder current, RecyclerView.ViewHolder target) {
            return true;
        }
    };

    /**
     * This screen takes no action on the view callbacks from here to initDaggerPresenter.
     */
    @Override
    public void getArtProductionDataSuccess(ProductionDetail data) {

    }

    @Override
    public void toPayMarginMoney(MarginMoneyBean data) {

    }

    @Override
    public void getMarginMoneySuccess(AmountBean data) {

    }

    @Override
    public void getSingleDataFail(String msg) {

    }

    @Override
    public void getSingleDataSuccess(SpecialAuctionBean.AuctionGoodsBean data) {

    }

    @Override
    public void soldSuccess(String s) {

    }

    @Override
    public void modifyNickNameSuccess(String msg) {

    }

    @Override
    public void modifyProfileSuccess(String msg) {

    }

    @Override
    public void modifySuccess(String message) {
    }

    /**
     * The presenter is built directly in initView, so null is returned here.
     */
    @Override
    @NonNull
    public BasePresenter initDaggerPresenter() {
        return null;
    }

    /**
     * Downloads the cover from the image URL prefix plus the key into the cache directory. On
     * success, coverImagePath becomes the downloaded file's path. On failure, only a log line is
     * written and coverImagePath keeps its previous value.
     */
    private void setCoverImage(String coverKey) {
        DownloadUtil.getInstance().download(Contain.getImageUrlPrefix(SpecialAuctionActivity.this) + coverKey, getContext().getCacheDir().toString(), new DownloadUtil.OnDownloadListener() {
            @Override
            public void onDownloadSuccess(String path) {
                File file = new File(path);
                coverImagePath = file.getPath();
            }

            @Override
            public void onDownloading(int progress) {


            }

            @Override
            public void onDownloadFailed() {
                L.e("下载图片错误");
            }

        });
    }

    /**
     * Reads the current time from the Date header of an HTTP response on an IO thread, then opens
     * the start picker on the main thread with that date. An error from the stream opens it with
     * the device clock instead.
     */
    public void getNetworkTime() {
        Observable.create(new ObservableOnSubscribe<Date>() {
            @Override
            public void subscribe(ObservableEmitter<Date> e) throws Exception {
                URLConnection uc = null;
                try {
                    URL url = new URL("http://www.baidu.com");
                    uc = url.openConnection();
                    uc.connect();
                    long date = uc.getDate();
                    e.onNext(new Date(date));
                } catch (Exception e1) {
                    e1.printStackTrace();
                    e.onNext(null);
                } finally {
                    // The connection is released whether or not reading the header succeeded.
                    if (uc instanceof HttpURLConnection) {
                        ((HttpURLConnection) uc).disconnect();
                    }
                }
                // Completion follows the single emitted value; the observer only acts on onNext
                // and onError.
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Date>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Date date) {
                        showStartTime(date);
                    }

                    @Override
                    public void onError(Throwable e) {
                        showStartTime(null);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
