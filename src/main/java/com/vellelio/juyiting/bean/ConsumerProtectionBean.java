/*
 * Wraps one double value, usable, in a nested data object; getData() is null if no data object was
 * set.
 */
package com.vellelio.juyiting.bean;

public class ConsumerProtectionBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private double usable;
    
        public double getUsable() {
            return usable;
        }
    }
}
