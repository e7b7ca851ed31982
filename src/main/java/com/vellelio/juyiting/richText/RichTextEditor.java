package com.vellelio.juyiting.richText;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.bumptech.glide.Glide;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.bean.EditDataBean;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Scrolling editor area: a vertical column that starts with one multi-line text field. Pictures go
 * in between text fields; the content is read and written as EditDataBean blocks (text: inputStr;
 * picture: imagePath to show, urlPath its storage key).
 */
public class RichTextEditor extends ScrollView {
    private final LinearLayout allLayout;
    /** The picture block of each picture view (Glide keeps the views' own tags). */
    private final Map<View, EditDataBean> pictures = new HashMap<>();

    public RichTextEditor(Context context) {
        this(context, null);
    }

    public RichTextEditor(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RichTextEditor(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        allLayout = new LinearLayout(context);
        allLayout.setOrientation(LinearLayout.VERTICAL);
        addView(allLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addText(0, null);
    }

    private EditText addText(int index, String text) {
        EditText field = new EditText(getContext());
        field.setBackground(null);
        field.setHint("请输入内容");
        field.setText(text);
        allLayout.addView(field, index, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        return field;
    }

    private void addImage(int index, EditDataBean block) {
        ImageView image = new ImageView(getContext());
        image.setAdjustViewBounds(true);
        pictures.put(image, block);
        allLayout.addView(image, index, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        String path = block.imagePath;
        Object source = path != null && new File(path).isFile() ? Uri.fromFile(new File(path))
                : Contain.getImageUrl(getContext(), path);
        Glide.with(getContext()).load(source).into(image);
    }

    /** Shows the given blocks (none: one empty text field); a text field follows the last picture. */
    public void setEditData(List<EditDataBean> blocks) {
        allLayout.removeAllViews();
        pictures.clear();
        if (blocks != null) {
            for (EditDataBean block : blocks) {
                if (block.inputStr != null) {
                    addText(allLayout.getChildCount(), block.inputStr);
                } else if (block.imagePath != null || block.urlPath != null) {
                    addImage(allLayout.getChildCount(), block);
                }
            }
        }
        int count = allLayout.getChildCount();
        if (count == 0 || !(allLayout.getChildAt(count - 1) instanceof EditText)) {
            addText(count, null);
        }
    }

    /** Puts a picture after the text field being edited (else at the end), with a text field after it. */
    public void insertImage(String imagePath, String urlPath) {
        View focused = allLayout.findFocus();
        int index = focused instanceof EditText ? allLayout.indexOfChild(focused) + 1 : allLayout.getChildCount();
        EditDataBean block = new EditDataBean();
        block.imagePath = imagePath;
        block.urlPath = urlPath;
        addImage(index, block);
        if (!(allLayout.getChildAt(index + 1) instanceof EditText)) {
            addText(index + 1, null).requestFocus();
        }
    }

    /** The content as blocks, in order; empty text fields are left out. */
    public ArrayList<EditDataBean> buildEditData() {
        ArrayList<EditDataBean> blocks = new ArrayList<>();
        for (int i = 0; i < allLayout.getChildCount(); i++) {
            View child = allLayout.getChildAt(i);
            if (child instanceof EditText) {
                String text = ((EditText) child).getText().toString();
                if (!TextUtils.isEmpty(text.trim())) {
                    EditDataBean block = new EditDataBean();
                    block.inputStr = text;
                    blocks.add(block);
                }
            } else if (pictures.containsKey(child)) {
                blocks.add(pictures.get(child));
            }
        }
        return blocks;
    }
}
