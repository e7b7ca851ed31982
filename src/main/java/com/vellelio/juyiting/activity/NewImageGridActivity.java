package com.vellelio.juyiting.activity;

import com.lzy.imagepicker.ui.ImageGridActivity;

/**
 * The app's image picker screen: the picker library's grid, under the app's own name. With the
 * boolean extra "TAKE" it opens the camera first; it returns the picked ImageItems under
 * ImagePicker.EXTRA_RESULT_ITEMS with ImagePicker.RESULT_CODE_ITEMS, within the ImagePicker's
 * select limit and mode.
 */
public class NewImageGridActivity extends ImageGridActivity {
}
