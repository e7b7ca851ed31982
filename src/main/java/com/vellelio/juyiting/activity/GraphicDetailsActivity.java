/*
 * Opens a rich text editor with the text and picture blocks handed in, lets the user add pictures
 * that are picked and uploaded through NewImageGridActivity, and hands the edited blocks back when
 * Submit is tapped. Data goes in one way and out another: the incoming extra goes into the editor
 * through setEditData, each picked image goes in through insertImage with its local path and key,
 * and the submit button reads all blocks back through buildEditData. The editor field is the only
 * state the handlers share, and it is set in onCreateView before any click can reach them.
 */
package com.vellelio.juyiting.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.WindowManager;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.jalraZo.mvpbasemodule.mvp.BasePresenter;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.base.BaseMVPActivity;
import com.vellelio.juyiting.bean.EditDataBean;
import com.vellelio.juyiting.richText.RichTextEditor;
import com.vellelio.juyiting.utils.GlideImageLoader;
import com.vellelio.juyiting.widget.SelectDialog;
import com.vellelio.juyiting.widget.YFToolbar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Edits a goods or lot description as text and pictures. It opens with the blocks passed under the
 * "graphicDetails" extra (a list of EditDataBean) and returns the edited blocks under the same
 * extra with RESULT_OK: text blocks carry inputStr, pictures imagePath (shown) and urlPath (the
 * storage key NewImageGridActivity's upload gave, which the callers send).
 */
@Route(path = "/root/graphic_details", extras = 800)
public class GraphicDetailsActivity extends BaseMVPActivity {
    /**
     * Extra key used both to read the incoming blocks and to return the edited ones, so callers
     * read their result under the same key they sent.
     */
    public static final String GRAPHIC_DETAILS = "graphicDetails";
    /**
     * Request code that onActivityResult checks, so results from any other launched screen are
     * ignored.
     */
    private static final int REQUEST_CODE_SELECT = 100;

    /**
     * The editor that holds every block; filled once in onCreateView and read again on submit.
     */
    private RichTextEditor mEtRich;

    @NonNull
    @Override
    public BasePresenter initDaggerPresenter() {
        return null;
    }

    @Override
    public void onCreateView(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_graphic_details);
        // Resize mode shrinks the window when the keyboard opens, so the editor and its buttons
        // stay visible while typing.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        ((YFToolbar) findViewById(R.id.toolbar)).setTitleText("图文详情");
        mEtRich = findViewById(R.id.et_rich);
        // Unchecked cast of the Serializable extra; whatever the caller put there is handed to the
        // editor as is.
        mEtRich.setEditData((List<EditDataBean>) getIntent().getSerializableExtra(GRAPHIC_DETAILS));
        findViewById(R.id.tv_insert_image).setOnClickListener(v -> choosePicture());
        findViewById(R.id.tv_submit).setOnClickListener(v -> {
            // The whole content is rebuilt from the editor at submit time, so edits made after an
            // image insert are included.
            setResult(RESULT_OK, new Intent().putExtra(GRAPHIC_DETAILS, mEtRich.buildEditData()));
            finish();
        });
    }

    private void choosePicture() {
        // Dialog row 0 is take photo and row 1 is album; the click handler tells them apart only
        // by that position.
        List<String> names = Arrays.asList("拍照", "相册");
        SelectDialog dialog = new SelectDialog(this, R.style.transparentFrameWindowStyle, (parent, view, position, id) -> {
            ImagePicker picker = ImagePicker.getInstance();
            picker.setImageLoader(new GlideImageLoader());
            picker.setCrop(false);
            // Multi mode with a limit of 9 lets one pick insert up to nine pictures in a row.
            picker.setSelectLimit(9);
            picker.setMultiMode(true);
            Intent intent = new Intent(this, NewImageGridActivity.class);
            // Only the first row sets the take-picture flag, which makes the grid open the camera
            // first; the album row opens the grid directly.
            if (position == 0) {
                intent.putExtra(ImageGridActivity.EXTRAS_TAKE_PICKERS, true);
            }
            startActivityForResult(intent, REQUEST_CODE_SELECT);
        }, names);
        // Showing a dialog on a finishing activity would attach it to a window that is going away,
        // so the dialog is skipped then.
        if (!isFinishing()) {
            dialog.show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, another request or a missing intent ends here with nothing inserted.
        if (data == null || requestCode != REQUEST_CODE_SELECT || resultCode != ImagePicker.RESULT_CODE_ITEMS) {
            return;
        }
        ArrayList<ImageItem> items = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
        if (items == null) {
            return;
        }
        // Images are inserted in the picker's order; a failed upload shows a toast for that one
        // item and the loop goes on with the rest.
        for (ImageItem item : items) {
            // The picker hands back a picture whose upload failed without a key: it can't be sent.
            if (item.urlPath == null) {
                ToastUtils.showShort("图片上传失败");
            } else {
                mEtRich.insertImage(item.path, item.urlPath);
            }
        }
    }
}
