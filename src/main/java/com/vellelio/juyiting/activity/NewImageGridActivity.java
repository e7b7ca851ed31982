package com.vellelio.juyiting.activity;

import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.vellelio.juyiting.utils.UploadQiNiuUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's image picker screen: the picker library's grid, under the app's own name. With the
 * boolean extra "TAKE" it opens the camera first. The picked images are uploaded through
 * UploadQiNiuUtils before they are handed back: each ImageItem returns with its local path and,
 * in urlPath, its storage key (the screens send urlPath as the photo key). It returns them under
 * ImagePicker.EXTRA_RESULT_ITEMS with ImagePicker.RESULT_CODE_ITEMS, within the ImagePicker's
 * select limit and mode.
 */
public class NewImageGridActivity extends ImageGridActivity {

    @Override
    protected void deliver(ArrayList<ImageItem> result) {
        List<String> paths = new ArrayList<>();
        for (ImageItem item : result) {
            paths.add(item.path);
        }
        UploadQiNiuUtils.UploadImage(paths, keys -> {
            // A file that failed to upload has an empty key; it is handed back without one.
            for (int i = 0; i < keys.length; i++) {
                result.get(i).urlPath = keys[i] == null || keys[i].isEmpty() ? null : keys[i];
            }
            if (!isFinishing()) {
                super.deliver(result);
            }
        });
    }
}
