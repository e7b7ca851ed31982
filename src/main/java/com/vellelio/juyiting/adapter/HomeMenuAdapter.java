/*
 * Binds a list of Menu entries to a single menu layout, each row showing its name as text and its
 * drawable resource as the image.
 */
package com.vellelio.juyiting.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vellelio.juyiting.R;

import java.util.List;

public class HomeMenuAdapter extends BaseQuickAdapter<HomeMenuAdapter.Menu, BaseViewHolder> {
    public HomeMenuAdapter(@Nullable List<Menu> data) {
        super(R.layout.home_menu_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Menu item) {
        // Only name and drawable are shown; path is not read when binding.
        helper.setText(R.id.home_class_item_text, item.getName());
        helper.setImageResource(R.id.home_class_item_iamge, item.getDrawabelId());

    }


    /**
     * A menu entry; the constructor sets name and drawable, while path stays null until setPath is
     * called.
     */
    public static class Menu {
        private String name;
        private int drawabelId;
        private String path;

        public Menu(String name, int drawabelId) {
            this.name = name;
            this.drawabelId = drawabelId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getDrawabelId() {
            return drawabelId;
        }

        public void setDrawabelId(int drawabelId) {
            this.drawabelId = drawabelId;
        }

        public String getPath() {
            return path;
        }

        /**
         * Returns this so a path can be chained onto construction, as in new Menu(name,
         * id).setPath(p).
         */
        public Menu setPath(String path) {
            this.path = path;
            return this;
        }
    }
}
