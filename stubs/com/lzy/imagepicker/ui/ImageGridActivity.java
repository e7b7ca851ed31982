// Stub of com.lzy.imagepicker.ui.ImageGridActivity (lzy ImagePicker library): a plain activity
// that lists the device's images (MediaStore) in a grid, lets the user pick up to the
// ImagePicker's limit (one in single mode, cropped when crop is on) or take a photo, and returns
// the picked ImageItems under ImagePicker.EXTRA_RESULT_ITEMS with ImagePicker.RESULT_CODE_ITEMS.
// The manifest must register it.
package com.lzy.imagepicker.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.util.Utils;
import com.lzy.imagepicker.view.SuperCheckBox;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

public class ImageGridActivity extends Activity {

    /** Boolean extra: open the camera straight away instead of the grid. */
    public static final String EXTRAS_TAKE_PICKERS = "TAKE";

    private ImagePicker imagePicker;
    private final ArrayList<ImageItem> images = new ArrayList<>();
    private Button btnOk;
    private GridAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        imagePicker = ImagePicker.getInstance();
        imagePicker.getSelectedImages().clear();

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        Button back = new Button(this);
        back.setText("返回");
        back.setOnClickListener(v -> finish());
        TextView title = new TextView(this);
        title.setText("图片");
        title.setGravity(Gravity.CENTER);
        bar.addView(back);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        if (imagePicker.isShowCamera()) {
            Button camera = new Button(this);
            camera.setText("拍照");
            camera.setOnClickListener(v -> takePicture());
            bar.addView(camera);
        }
        btnOk = new Button(this);
        btnOk.setOnClickListener(v -> returnSelected());
        btnOk.setVisibility(imagePicker.isMultiMode() ? View.VISIBLE : View.GONE);
        bar.addView(btnOk);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        GridView grid = new GridView(this);
        grid.setNumColumns(GridView.AUTO_FIT);
        grid.setColumnWidth(Utils.getImageItemWidth(this));
        adapter = new GridAdapter();
        grid.setAdapter(adapter);
        grid.setOnItemClickListener((parent, view, position, id) -> onImageClick(position));
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);

        loadImages();
        refreshOk();
        if (getIntent().getBooleanExtra(EXTRAS_TAKE_PICKERS, false)) {
            takePicture();
        }
    }

    /** Reads the images of the device's media store, newest first. */
    private void loadImages() {
        images.clear();
        String[] projection = {MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.SIZE, MediaStore.Images.Media.WIDTH, MediaStore.Images.Media.HEIGHT,
                MediaStore.Images.Media.MIME_TYPE, MediaStore.Images.Media.DATE_ADDED};
        try (Cursor c = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection,
                null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (c != null && c.moveToNext()) {
                ImageItem item = new ImageItem();
                item.name = c.getString(0);
                item.path = c.getString(1);
                item.size = c.getLong(2);
                item.width = c.getInt(3);
                item.height = c.getInt(4);
                item.mimeType = c.getString(5);
                item.addTime = c.getLong(6);
                if (item.path != null) {
                    images.add(item);
                }
            }
        } catch (RuntimeException e) {
            // No readable media store: the grid stays empty, the camera still works.
        }
        adapter.notifyDataSetChanged();
    }

    private void onImageClick(int position) {
        ImageItem item = images.get(position);
        ArrayList<ImageItem> selected = imagePicker.getSelectedImages();
        if (!imagePicker.isMultiMode()) {
            selected.clear();
            selected.add(item);
            returnSelected();
            return;
        }
        if (selected.contains(item)) {
            selected.remove(item);
        } else if (selected.size() < imagePicker.getSelectLimit()) {
            selected.add(item);
        }
        adapter.notifyDataSetChanged();
        refreshOk();
    }

    private void refreshOk() {
        int n = imagePicker.getSelectedImages().size();
        btnOk.setText(n == 0 ? "完成" : "完成(" + n + "/" + imagePicker.getSelectLimit() + ")");
        btnOk.setEnabled(n > 0);
    }

    private void takePicture() {
        try {
            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), ImagePicker.REQUEST_CODE_TAKE);
        } catch (ActivityNotFoundException e) {
            // No camera app.
            if (getIntent().getBooleanExtra(EXTRAS_TAKE_PICKERS, false)) {
                finish();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != ImagePicker.REQUEST_CODE_TAKE) {
            return;
        }
        Bitmap photo = resultCode == RESULT_OK && data != null && data.getExtras() != null
                ? (Bitmap) data.getExtras().get("data") : null;
        ImageItem item = photo == null ? null : savePhoto(photo);
        if (item == null) {
            // Camera cancelled: a direct camera pick ends here, the grid stays open otherwise.
            if (getIntent().getBooleanExtra(EXTRAS_TAKE_PICKERS, false)) {
                finish();
            }
            return;
        }
        ArrayList<ImageItem> selected = imagePicker.getSelectedImages();
        if (!imagePicker.isMultiMode()) {
            selected.clear();
        }
        if (selected.size() < Math.max(1, imagePicker.getSelectLimit())) {
            selected.add(item);
        }
        returnSelected();
    }

    private ImageItem savePhoto(Bitmap photo) {
        File dir = new File(getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir(), "ImagePicker");
        dir.mkdirs();
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream os = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, os);
        } catch (Exception e) {
            return null;
        }
        ImageItem item = new ImageItem();
        item.path = file.getAbsolutePath();
        item.name = file.getName();
        item.size = file.length();
        item.width = photo.getWidth();
        item.height = photo.getHeight();
        item.mimeType = "image/jpeg";
        item.addTime = file.lastModified();
        return item;
    }

    private void returnSelected() {
        ArrayList<ImageItem> result = new ArrayList<>(imagePicker.getSelectedImages());
        if (result.isEmpty()) {
            return;
        }
        if (!imagePicker.isMultiMode() && imagePicker.isCrop()) {
            result.set(0, imagePicker.cropItem(this, result.get(0)));
        }
        deliver(result);
    }

    /** Hands the picked items back to the caller and closes (a subclass may work on them first). */
    protected void deliver(ArrayList<ImageItem> result) {
        Intent intent = new Intent();
        intent.putExtra(ImagePicker.EXTRA_RESULT_ITEMS, result);
        setResult(ImagePicker.RESULT_CODE_ITEMS, intent);
        finish();
    }

    private class GridAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public ImageItem getItem(int position) {
            return images.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            int size = Utils.getImageItemWidth(ImageGridActivity.this);
            FrameLayout cell = (FrameLayout) convertView;
            if (cell == null) {
                cell = new FrameLayout(ImageGridActivity.this);
                cell.setLayoutParams(new GridView.LayoutParams(size, size));
                ImageView iv = new ImageView(ImageGridActivity.this);
                iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                cell.addView(iv, new FrameLayout.LayoutParams(size, size));
                SuperCheckBox cb = new SuperCheckBox(ImageGridActivity.this);
                cb.setClickable(false);
                cell.addView(cb, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
            }
            ImageItem item = images.get(position);
            ImageView iv = (ImageView) cell.getChildAt(0);
            if (imagePicker.getImageLoader() != null) {
                imagePicker.getImageLoader().displayImage(ImageGridActivity.this, item.path, iv, size, size);
            }
            SuperCheckBox cb = (SuperCheckBox) cell.getChildAt(1);
            cb.setVisibility(imagePicker.isMultiMode() ? View.VISIBLE : View.GONE);
            cb.setChecked(imagePicker.getSelectedImages().contains(item));
            return cell;
        }
    }
}
