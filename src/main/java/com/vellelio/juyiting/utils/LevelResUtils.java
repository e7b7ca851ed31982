/*
 * Two parallel tables of badge images for levels 1 to 10, where level n is at index n - 1, so
 * callers must subtract one before indexing.
 */
package com.vellelio.juyiting.utils;

import com.vellelio.juyiting.R;

/**
 * Level badge images, index level - 1: buyers' levels and sellers' (host) levels 1 to 10.
 */
public class LevelResUtils {

    /**
     * Level 1 maps to index 0 and level 10 to index 9; a level of 0 or 11 would throw
     * ArrayIndexOutOfBoundsException.
     */
    public static final int[] buyRes = {
            R.mipmap.icon_buy_level_1, R.mipmap.icon_buy_level_2, R.mipmap.icon_buy_level_3,
            R.mipmap.icon_buy_level_4, R.mipmap.icon_buy_level_5, R.mipmap.icon_buy_level_6,
            R.mipmap.icon_buy_level_7, R.mipmap.icon_buy_level_8, R.mipmap.icon_buy_level_9,
            R.mipmap.icon_buy_level_10};

    public static final int[] sellRes = {
            R.mipmap.icon_sell_level_1, R.mipmap.icon_sell_level_2, R.mipmap.icon_sell_level_3,
            R.mipmap.icon_sell_level_4, R.mipmap.icon_sell_level_5, R.mipmap.icon_sell_level_6,
            R.mipmap.icon_sell_level_7, R.mipmap.icon_sell_level_8, R.mipmap.icon_sell_level_9,
            R.mipmap.icon_sell_level_10};
}
