/*
 * Builds its layout in code in onCreate: a white list with one centred row per name, a separate
 * cancel row below it, a grey backing, and a window docked at the bottom at full width. Picking a
 * row dismisses the dialog, then passes the click's arguments unchanged to the listener. The
 * cancel row and outside touches only dismiss. names goes straight to the adapter, so its order is
 * the row order and position indexes into it.
 */
package com.vellelio.juyiting.widget;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

/**
 * Bottom sheet listing choices (e.g. "拍照", "相册") above a cancel row. Picking a choice closes
 * the sheet and reports it to the listener.
 */
public class SelectDialog extends Dialog implements AdapterView.OnItemClickListener {
    private final SelectDialogListener listener;
    private final List<String> names;
    private final Activity activity;

    public SelectDialog(Activity activity, int theme, SelectDialogListener listener, List<String> names) {
        super(activity, theme);
        this.activity = activity;
        this.listener = listener;
        this.names = names;
        // A touch outside closes the sheet without calling the listener.
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        float density = activity.getResources().getDisplayMetrics().density;
        // Shared by list rows and the cancel row: 50dp, e.g. 150px at density 3.
        int rowHeight = (int) (50 * density);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.parseColor("#F2F2F2"));
        ListView list = new ListView(activity);
        list.setBackgroundColor(Color.WHITE);
        // Reuses the adapter's simple_list_item_1 TextView and only centres it and raises its
        // minimum height. The row text comes from each item in names.
        list.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, names) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView view = (TextView) super.getView(position, convertView, parent);
                view.setGravity(Gravity.CENTER);
                view.setMinHeight(rowHeight);
                return view;
            }
        });
        // Item clicks go to this dialog's own onItemClick.
        list.setOnItemClickListener(this);
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView cancel = new TextView(activity);
        cancel.setText("取消");
        cancel.setGravity(Gravity.CENTER);
        cancel.setTextSize(16);
        cancel.setBackgroundColor(Color.WHITE);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        LinearLayout.LayoutParams cancelParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, rowHeight);
        // The 8dp margin lets the grey root show as a gap between the list and the cancel row.
        cancelParams.topMargin = (int) (8 * density);
        root.addView(cancel, cancelParams);
        setContentView(root);
        Window window = getWindow();
        if (window != null) {
            // Bottom gravity with MATCH_PARENT width spans the bottom edge of the screen.
            // WRAP_CONTENT height sizes the window to its rows.
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Dismisses before calling the listener. position is the index into names.
        dismiss();
        if (listener != null) listener.onItemClick(parent, view, position, id);
    }

    public interface SelectDialogListener {
        void onItemClick(AdapterView<?> parent, View view, int position, long id);
    }
}
