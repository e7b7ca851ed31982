/*
 * Two-level category list. Each DataBean has a name, a type, a main string and child entries with
 * name, code and id. A DataBean's name, children and main can be replaced after loading, while its
 * type and every ChildrenBean field stay read-only.
 */
package com.vellelio.juyiting.bean;

import java.util.List;

public class CommunityClass {
    private List<CommunityClass.DataBean> data;

    public List<CommunityClass.DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String name;
        private List<ChildrenBean> children;
        private String type;
        /**
         * main is text with no named values here.
         */
        private String main;
    
        public String getName() {
            return name;
        }
    
        public void setName(String name) {
            this.name = name;
        }
    
        public List<ChildrenBean> getChildren() {
            return children;
        }
    
        /**
         * Replaces the list reference outright, so code still holding the old list does not see
         * the new children.
         */
        public void setChildren(List<ChildrenBean> children) {
            this.children = children;
        }
    
        public String getType() {
            return type;
        }
    
        public String getMain() {
            return main;
        }
    
        public void setMain(String main) {
            this.main = main;
        }

        public static class ChildrenBean {
            private String name;
            private String code;
            private String id;
        
            public String getName() {
                return name;
            }
        
            public String getCode() {
                return code;
            }
        
            public String getId() {
                return id;
            }
        }
    }
}
