/*
 * Lists auction classes as multi-type list rows: each DataBean has a fixed item type, a main label
 * and a list of ChildrenClass children.
 */
package com.vellelio.juyiting.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.util.List;

public class AuctionClass {
    private List<AuctionClass.DataBean> data;

    public List<AuctionClass.DataBean> getData() {
        return data;
    }

    public static class DataBean implements MultiItemEntity {
        private int itemType;
        private String main;
        private List<ChildrenClass> children;

        /**
         * Leaves itemType at 0 and main and children null; itemType has no setter, so this
         * instance keeps type 0.
         */
        public DataBean() {
        }

        public DataBean(int itemType, String main) {
            this.itemType = itemType;
            this.main = main;
        }
    
        public int getItemType() {
            return itemType;
        }
    
        public String getMain() {
            return main;
        }
    
        public void setMain(String main) {
            this.main = main;
        }
    
        public List<ChildrenClass> getChildren() {
            return children;
        }
    
        /**
         * Stores the given list reference itself, not a copy.
         */
        public void setChildren(List<ChildrenClass> children) {
            this.children = children;
        }
    }
}
