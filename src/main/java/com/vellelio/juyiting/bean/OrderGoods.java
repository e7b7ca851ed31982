/*
 * Abstract serializable base whose subclasses each report their goods type as an int.
 */
package com.vellelio.juyiting.bean;

import java.io.Serializable;

public abstract class OrderGoods implements Serializable {

    public abstract int getGoodsType();

}
