/*
 * A reply holding a code, a message and a list of DataBean, all behind getters only. Each DataBean
 * is a row for a multi-item adapter, with a name and optional ChildrenClass children.
 */
package com.vellelio.juyiting.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.util.List;

public class AllSortDataClass {
    private int code;
    private String message;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements MultiItemEntity {
        private int itemType;
        private String name;
        private List<ChildrenClass> children;

        /**
         * This constructor leaves itemType at 0, and no setter can change it afterwards.
         */
        public DataBean() {
        }

        /**
         * Only this constructor sets a non-zero item type, which picks the row layout; children
         * stay null until setChildren is called.
         */
        public DataBean(int itemType, String name) {
            this.itemType = itemType;
            this.name = name;
        }
    
        public int getItemType() {
            return itemType;
        }
    
        public String getName() {
            return name;
        }
    
        public void setName(String name) {
            this.name = name;
        }
    
        public List<ChildrenClass> getChildren() {
            return children;
        }
    
        public void setChildren(List<ChildrenClass> children) {
            this.children = children;
        }
    }
}
