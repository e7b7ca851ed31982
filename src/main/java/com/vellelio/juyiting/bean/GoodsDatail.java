/*
 * Only namespaces PropBean, a read-only pair of name and value strings.
 */
package com.vellelio.juyiting.bean;

public class GoodsDatail {

    public static class PropBean {
        private String name;
        private String val;
    
        public String getName() {
            return name;
        }
    
        public String getVal() {
            return val;
        }
    }
}
