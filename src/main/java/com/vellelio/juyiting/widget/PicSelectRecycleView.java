/*
 * Shows picked media as a three-column grid of draggable thumbnails with an optional trailing
 * "add" placeholder, and drives the Album library to pick, shoot or preview items. Every list
 * change goes through setData, which keeps either images or a single video, records the media type
 * and appends the placeholder while fewer items than the current limit are held. The adapter's
 * remove also routes back into setData. Tapping the placeholder opens either a two-choice dialog
 * or a popup anchored to the view passed to setView. The picker, camera and preview only run after
 * setOnItemClickListener has supplied an Activity.
 */
package com.vellelio.juyiting.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.api.widget.Widget;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.adapter.callback.ItemDragAndSwipeCallback;
import com.vellelio.juyiting.mvp.postcart.ImageCardFile;
import com.vellelio.juyiting.mvp.postcart.PostCardPicAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class PicSelectRecycleView extends FrameLayout implements BaseQuickAdapter.OnItemClickListener {

    private PostCardPicAdapter mPostCardPicAdapter;
    /**
     * Read from styleable index 1 (default true). When false, no placeholder is ever added, so the
     * picker can only be reached by calling album or take directly.
     */
    private boolean mNeedAddIcon;
    /**
     * Styleable index 2 (default false): false makes a placeholder tap open the SelectDialog, true
     * opens the popup from onPicSelectClick.
     */
    private boolean mSelectOrTake;

    private Activity mActivity;

    /**
     * Last media type seen by setData; it keeps its previous value when setData gets a null or
     * empty list.
     */
    private int type = AlbumFile.TYPE_IMAGE;

    /**
     * Limit for the placeholder check in setData. It starts from styleable index 0 (default 6) and
     * is overwritten by every album call.
     */
    private int macCount;

    private View view;

    // item点击
    private BaseQuickAdapter.OnItemClickListener onItemClickListener;

    /**
     * Assigned only by the two-argument constructor, after initView, and cast to Activity in
     * showDialog, so the dialog needs an Activity context.
     */
    private Context context;

    public PicSelectRecycleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initattrs(attrs);
        initView();
        this.context = context;
    }

    /**
     * Only calls super: attributes are not read and no grid is built, so mPostCardPicAdapter and
     * context stay null on this path and setData leaves the view empty.
     */
    public PicSelectRecycleView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public PicSelectRecycleView(@NonNull Context context) {
        this(context, null);
    }

    private void initattrs(AttributeSet attrs) {
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.PicSelectRecycleView);
        macCount = a.getInt(0, 6);
        mNeedAddIcon = a.getBoolean(1, true);
        mSelectOrTake = a.getBoolean(2, false);
        a.recycle();
    }

    private void initView() {
        // 初始化 recycleView
        RecyclerView recyclerView = new RecyclerView(getContext());
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        GridLayoutManager manager = new GridLayoutManager(getContext(), 3);
        manager.setSmoothScrollbarEnabled(true);
        manager.setAutoMeasureEnabled(true);
        recyclerView.setLayoutManager(manager);
        manager.setOrientation(RecyclerView.VERTICAL);
        List<ImageCardFile> file = null;
        // With the icon enabled the grid starts with just the placeholder; otherwise the adapter
        // is given null.
        if (mNeedAddIcon) {
            file = new ArrayList<>();
            ImageCardFile headFile = new ImageCardFile(PostCardPicAdapter.KEY_EMPT_ITEM);
            file.add(headFile);
        }
        mPostCardPicAdapter = new PostCardPicAdapter(file) {
            // Removing an item re-runs setData on the remaining list, so the placeholder and the
            // media type are recomputed from what is left.
            @Override
            public void remove(int position) {
                super.remove(position);
                PicSelectRecycleView.this.setData(getData());
            }
        };
        mPostCardPicAdapter.setOnItemClickListener(this);
        // The same helper is both attached to the RecyclerView and handed to the adapter for drag
        // handling.
        ItemTouchHelper helper = new ItemTouchHelper(new ItemDragAndSwipeCallback(mPostCardPicAdapter));
        helper.attachToRecyclerView(recyclerView);
        mPostCardPicAdapter.enableDragItem(helper);
        mPostCardPicAdapter.bindToRecyclerView(recyclerView);
        addView(recyclerView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }


    public void setData(@Nullable List<ImageCardFile> data) {
        final List<ImageCardFile> files = new ArrayList<>();
        int mac = macCount;
        // Images are kept in order. The first video found discards everything collected so far,
        // becomes the only item and lowers the limit to 1 for this call. Items of any other media
        // type are dropped.
        if (data != null && (!data.isEmpty())) {
            for (ImageCardFile file : data) {
                if (file.getMediaType() == AlbumFile.TYPE_IMAGE) {
                    type = AlbumFile.TYPE_IMAGE;
                    files.add(file);
                } else if (file.getMediaType() == AlbumFile.TYPE_VIDEO) {
                    type = AlbumFile.TYPE_VIDEO;
                    files.clear();
                    files.add(file);
                    ToastUtils.showShort("只能上传一个视频");
                    mac = 1;
                    break;
                }
            }
        }
        // Without an adapter the filtered list is discarded, although type has already been
        // updated above.
        if (mPostCardPicAdapter != null) {
            // Example: with macCount 6, five images get a placeholder appended as the sixth cell
            // and six images get none. A video gives one item against a limit of 1, so it gets no
            // placeholder.
            if (mNeedAddIcon && files.size() < mac) {
                ImageCardFile headFile = new ImageCardFile(PostCardPicAdapter.KEY_EMPT_ITEM);
                files.add(headFile);
            }
            mPostCardPicAdapter.setNewData(files);
        }
    }

    /**
     * 设置 popwindow 依赖的view
     *
     * @param view
     */
    public void setView(View view) {
        this.view = view;
    }

    public void setOnItemClickListener(Activity activity, BaseQuickAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
        this.mActivity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The placeholder opens the dialog or the popup depending on mSelectOrTake, and a real
        // item opens the preview at its adapter position. The external listener is then told of
        // every click of either kind.
        Object object = adapter.getData().get(position);
        if (object instanceof ImageCardFile && ((ImageCardFile) object).getItemType() == PostCardPicAdapter.KEY_EMPT_ITEM) {
            if (!mSelectOrTake) {
                showPicDiaolog();
            } else {
                onPicSelectClick();
            }

        } else if (object instanceof ImageCardFile && ((ImageCardFile) object).getItemType() == PostCardPicAdapter.KEY_DEFAULT_ITEM) {
            // The adapter position also indexes getImageFile's list as long as the placeholder
            // sits after the real items, which is where setData places it.
            browImage(position);
        }
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(adapter, view, position);
        }
    }

    private void showPicDiaolog() {
        List<String> items = new ArrayList<>();
        items.add("拍照");
        items.add("相册");
        showDialog(new SelectDialog.SelectDialogListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the first entry, taking a photo; position 1 opens the album with
                // the current limit.
                switch (position) {
                    case 0:
                        take();
                        break;
                    case 1:
                        album(macCount);
                        break;
                }
            }
        }, items);
    }

    private SelectDialog showDialog(SelectDialog.SelectDialogListener listener, List<String> names) {
        // Fails unless context holds an Activity; it is null when the three-argument constructor
        // was used.
        SelectDialog dialog = new SelectDialog((Activity) context,
                R.style.transparentFrameWindowStyle,
                listener, names);
        dialog.show();
        return dialog;
    }

    /**
     * 图片选择
     *
     * @param macCount
     */
    public void album(int macCount) {
        // Storing the argument changes the limit for later setData calls. After album(1) from the
        // popup, for example, the placeholder only shows while the grid is empty.
        this.macCount = macCount;
        // Without an Activity from setOnItemClickListener nothing is launched; the current items
        // are passed as pre-checked in the picker.
        if (mActivity != null) {
            Album.album(mActivity)
                    .multipleChoice()
                    .widget(getConfig())
                    .requestCode(100)
                    .columnCount(4)
                    .selectCount(macCount)
                    .camera(false)
                    // 视频质量。
                    .cameraVideoQuality(1)
                    // 录制时长，单位毫秒。
                    .cameraVideoLimitDuration(30000L)
                    // 视频大小，单位byte。
                    .cameraVideoLimitBytes(Long.MAX_VALUE)
                    .checkedList((ArrayList<AlbumFile>) getImageFile())
                    .afterFilterVisibility(true)
                    .onResult(new Action<ArrayList<AlbumFile>>() {
                        @Override
                        public void onAction(int requestCode, @NonNull ArrayList<AlbumFile> result) {
                            // The returned selection replaces the whole grid instead of being
                            // appended, and setData then filters and pads it.
                            ArrayList<ImageCardFile> files = new ArrayList<>();
                            for (AlbumFile file : result) {
                                files.add(new ImageCardFile(file));
                            }
                            setData(files);
                        }
                    })
                    .onCancel(new Action<String>() {
                        @Override
                        public void onAction(int requestCode, @NonNull String result) {
                        }
                    })
                    .start();
        }
    }

    public void take() {
        if (mActivity != null) {
            Album.camera(mActivity)
                    .image() // Image capture.
                    .requestCode(200)
                    .onResult(new Action<String>() {
                        @Override
                        public void onAction(int requestCode, @NonNull String result) {
                            // getImageFile builds a fresh ArrayList of ImageCardFile, so the cast
                            // holds. Appending the new path does not touch the adapter's list
                            // until setData replaces it.
                            ArrayList<ImageCardFile> ImageCardFiles = (ArrayList<ImageCardFile>) getImageFile();
                            ImageCardFiles.add(new ImageCardFile(result));
                            setData(ImageCardFiles);
                        }
                    })
                    .onCancel(new Action<String>() {
                        @Override
                        public void onAction(int requestCode, @NonNull String result) {
                        }
                    })
                    .start();
        }
    }

    public void browImage(int position) {
        if (mActivity != null) {
            // Preview only: items can't be checked, and the result and cancel callbacks do
            // nothing.
            Album.galleryAlbum(mActivity)
                    .requestCode(1001)
                    .widget(getConfig())
                    .currentPosition(position)
                    .checkedList((ArrayList<AlbumFile>) getImageFile())
                    .checkable(false)
                    .navigationAlpha(255)
                    .onResult(new Action<ArrayList<AlbumFile>>() {
                        @Override
                        public void onAction(int requestCode, @NonNull ArrayList<AlbumFile> result) {
                        }
                    })
                    .onCancel(new Action<String>() {
                        @Override
                        public void onAction(int requestCode, @NonNull String result) {
                        }
                    })
                    .start();
        }
    }

    private Widget getConfig() {
        // Shared styling for the picker and the preview; the toolbar title is a single space.
        return Widget.newLightBuilder(getContext())
                .title(" ")// Custom Toolbar title.
                // StatusBar and NavigationBar color.
                .statusBarColor(ContextCompat.getColor(getContext(), R.color.album_ColorPrimaryDark))
                // Toolbar color.
                .toolBarColor(ContextCompat.getColor(getContext(), R.color.album_ColorPrimary))
                // NavigationBar color.
                .navigationBarColor(ContextCompat.getColor(getContext(), R.color.album_ColorPrimaryBlack))
                // Image selector item selected icon.
                .mediaItemCheckSelector(ContextCompat.getColor(getContext(), R.color.album_WhiteGray), ContextCompat.getColor(getContext(), R.color.album_ColorPrimary))
                // Image selector folder selected icon(the system default selector can also be used).
                .bucketItemCheckSelector(ContextCompat.getColor(getContext(), R.color.album_WhiteGray), ContextCompat.getColor(getContext(), R.color.album_ColorPrimary))
                // Custom button item style(here only several main parameters are listed, the others are similar).
                .buttonStyle(Widget.ButtonStyle.newDarkBuilder(getContext())      // Set button selector.
                        .setButtonSelector(ContextCompat.getColor(getContext(), R.color.album_ColorPrimary), ContextCompat.getColor(getContext(), R.color.album_ColorPrimaryDark))
                        .build())
                .build();
    }

    public ArrayList<? extends AlbumFile> getImageFile() {
        // Works on a copy, so removing the placeholder leaves the adapter's data as is and callers
        // may modify the returned list.
        ArrayList<ImageCardFile> data = new ArrayList<>(mPostCardPicAdapter.getData());
        // 去掉添加按钮项
        Iterator<ImageCardFile> iterator = data.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().getItemType() == PostCardPicAdapter.KEY_EMPT_ITEM) {
                iterator.remove();
            }
        }
        return data;
    }

    public List<String> getFile() {
        List<ImageCardFile> imageCardFiles = mPostCardPicAdapter.getData();
        // An empty adapter list returns null, but a list holding only the placeholder returns an
        // empty list, since only default items add their paths.
        if (imageCardFiles.isEmpty()) {
            return null;
        }
        List<String> files = new ArrayList<>();
        for (ImageCardFile file : imageCardFiles) {
            if (file.getItemType() == PostCardPicAdapter.KEY_DEFAULT_ITEM) {
                files.add(file.getPath());
            }
        }
        return files;
    }

    public int getMediaType() {
        return type;
    }

    public String getSMediaType() {
       // Any type other than TYPE_IMAGE reports "video"; before any setData call, the initial
       // TYPE_IMAGE gives "photo".
       return getMediaType() == AlbumFile.TYPE_IMAGE ? "photo" : "video";
    }

    public void onPicSelectClick() {
        // The popup is shown centred on the view from setView; without that view only a toast
        // appears.
        if (view != null) {
            View popView = LayoutInflater.from(getContext()).inflate(R.layout.live_start_pic_select_pop_layout, null);
            CustomPopWindow window = new CustomPopWindow.PopupWindowBuilder(getContext())
                    .setView(popView)
                    .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                    .create()
                    .showAtLocation(view, Gravity.CENTER, 0, 0);
            popView.findViewById(R.id.cancel).setOnClickListener(v -> {
                window.dissmiss();
            });
            popView.findViewById(R.id.take_picture).setOnClickListener(v -> {
                take();
                window.dissmiss();
            });
            popView.findViewById(R.id.photo_album).setOnClickListener(v -> {
                // Picks a single file, and through album it also leaves macCount at 1 for later
                // setData calls.
                album(1);
                window.dissmiss();
            });
        } else {
            ToastUtils.showShort("请 设置View #SetView(View) 提供给 popwindow 显示");
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }
}
