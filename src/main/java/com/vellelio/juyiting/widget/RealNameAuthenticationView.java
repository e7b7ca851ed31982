/*
 * A compound view that lets the user pick one photo, from the camera or the album, and shows it in
 * its image view. Tapping the upload area opens a full-screen popup with camera, album and cancel
 * choices, and the popup is anchored to the view passed to setView. Each picker writes the chosen
 * path into mImageFilePath, which getImageFilePath then returns. Both pickers do nothing unless
 * the view's context is an Activity.
 */
package com.vellelio.juyiting.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.squareup.picasso.Picasso;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.api.widget.Widget;
import com.vellelio.juyiting.R;

import java.io.File;

public class RealNameAuthenticationView extends FrameLayout {

    /**
     * Path of the most recent photo taken or picked; null until a result arrives, and each later
     * result overwrites it.
     */
    private String mImageFilePath;
    private ImageView mImageView;
    /**
     * Anchor view for the popup window, supplied through setView before the upload area is tapped.
     */
    private View view;

    public RealNameAuthenticationView(@NonNull Context context) {
        this(context, null);
    }

    public RealNameAuthenticationView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RealNameAuthenticationView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        inflate(getContext(), R.layout.real_name_authention_layout, this);
        // Tapping the upload container opens the source-selection popup.
        findViewById(R.id.upload_pic_contain).setOnClickListener(v -> onPicSelectClick());
        mImageView = findViewById(R.id.register_merchant_head_pic);
    }

    public void setView(View view) {
        this.view = view;
    }

    /**
     * Each of the two source buttons launches its picker first and then dismisses the popup, so
     * the popup closes as soon as the picker starts.
     */
    public void onPicSelectClick() {
        View popView = LayoutInflater.from(getContext()).inflate(R.layout.live_start_pic_select_pop_layout, null);

        // The popup is sized to fill the screen and shown centered on the view given to setView.
        CustomPopWindow popWindow = new CustomPopWindow.PopupWindowBuilder(getContext())
                .setView(popView)
                .size(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
                .create()
                .showAtLocation(view, Gravity.CENTER, 0, 0);

        popView.findViewById(R.id.cancel).setOnClickListener(v -> popWindow.dissmiss());
        popView.findViewById(R.id.take_picture).setOnClickListener(v -> {
            take();
            popWindow.dissmiss();
        });
        popView.findViewById(R.id.photo_album).setOnClickListener(v -> {
            // Album selection is limited to a single image.
            seleciPic(1);
            popWindow.dissmiss();
        });
    }

    public void take() {
        Context act = getContext();
        // Returns early when the context is not an Activity, since Album is launched from it.
        if (getContext() == null || !(act instanceof Activity)) {
            return;
        }

        // Request code 200 marks the camera request, while the album uses 100; the result callback
        // receives the captured image's path as a string.
        Album.camera(act)
                .image()
                .requestCode(200)
                .onResult((requestCode, s) -> {
                    File file = new File(s);
                    if (!file.exists()) {
                        file.mkdir();
                    }

                    // Glide loads the capture as a 240dp square, center-cropped and without
                    // animation.
                    RequestOptions mRequestOption = new RequestOptions().dontAnimate().centerCrop().override(SizeUtils.dp2px(240), SizeUtils.dp2px(240));
                    Glide.with(getContext()).load(s).apply(mRequestOption).into(mImageView);
                    // The path is recorded once the image load has been started.
                    mImageFilePath = s;
                })
                .onCancel((requestCode, s) -> {

                })
                .start();
    }

    private void seleciPic(int size) {
        Context act = getContext();
        if (getContext() == null || !(act instanceof Activity)) {
            return;
        }

        // The picker grid has four columns, hides its own camera entry and shows the filter bar
        // after filtering.
        Album.image((Activity) getContext())
                .multipleChoice()
                .widget(getConfig())
                .requestCode(100)
                .columnCount(4)
                .selectCount(size)
                .camera(false)
                .afterFilterVisibility(true)
                .onResult((requestCode, result) -> {
                    // An empty result leaves the previous image and path unchanged; when the
                    // result is not empty, only its first file is used.
                    if (result.size() > 0) {

                        AlbumFile albumFile = result.get(0);
                        // Picasso resizes the image to a 240dp square and decodes it as RGB_565,
                        // which uses two bytes per pixel instead of the four bytes ARGB_8888 uses.
                        Picasso.with(getContext())
                                .load(new File(albumFile.getPath()))
                                .resize(SizeUtils.dp2px(240), SizeUtils.dp2px(240))
                                .config(Bitmap.Config.RGB_565)
                                .into(mImageView);
                        mImageFilePath = albumFile.getPath();
                    }
                })
                .onCancel((requestCode, s) -> {

                })
                .start();
    }

    /**
     * Builds a light album theme with a blank title, using the app's album colors for the status
     * bar, toolbar, navigation bar, check selectors and buttons.
     */
    private Widget getConfig() {
        return Widget.newLightBuilder(getContext())
                .title(" ")
                .statusBarColor(ContextCompat.getColor(getContext(), R.color.album_ColorPrimaryDark))
                .toolBarColor(ContextCompat.getColor(getContext(), R.color.album_ColorPrimary))
                .navigationBarColor(ContextCompat.getColor(getContext(), R.color.album_ColorPrimaryBlack))
                .mediaItemCheckSelector(ContextCompat.getColor(getContext(), R.color.album_WhiteGray),
                        ContextCompat.getColor(getContext(), R.color.album_ColorPrimary))
                .bucketItemCheckSelector(ContextCompat.getColor(getContext(), R.color.album_WhiteGray),
                        ContextCompat.getColor(getContext(), R.color.album_ColorPrimary))
                .buttonStyle(
                        Widget.ButtonStyle
                                .newDarkBuilder(getContext())
                                .setButtonSelector(ContextCompat.getColor(getContext(), R.color.album_ColorPrimary),
                                        ContextCompat.getColor(getContext(), R.color.album_ColorPrimaryDark)
                                )
                                .build()
                )
                .build();
    }

    /**
     * Returns null until the camera or the album has delivered a result.
     */
    public String getImageFilePath() {
        return mImageFilePath;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }
}
