/*
 * Serializable coupon with an id, a validity window as start and end time strings, a pay flag, a
 * message and a nested type holding name, door price and price.
 */
package com.vellelio.juyiting.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class structure. Changing
 * the fields changes that id, and older serialized copies then no longer read back.
 */
public class CommonCoupon implements Serializable {
    private CouponsTypeBean couponsType;
    private String id;
    private boolean canPay;
    private String endTime;
    private String startTime;
    private String message;

    public CouponsTypeBean getCouponsType() {
        return couponsType;
    }

    public String getId() {
        return id;
    }

    public boolean isCanPay() {
        return canPay;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getMessage() {
        return message;
    }

    /**
     * It must stay Serializable, because CommonCoupon holds it as a field and serializing the
     * coupon serializes it too.
     */
    public static class CouponsTypeBean implements Serializable {
        /**
         * doorPrice and price are doubles, unlike the String times above, and both read 0.0 when
         * absent.
         */
        private double doorPrice;
        private double price;
        private String name;
    
        public double getDoorPrice() {
            return doorPrice;
        }
    
        public double getPrice() {
            return price;
        }
    
        public String getName() {
            return name;
        }
    }
}
