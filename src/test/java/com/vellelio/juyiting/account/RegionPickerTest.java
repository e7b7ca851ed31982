/*
 * Checks the region picker on the address-info screen. One test taps the address field once and
 * expects the picker to open and fill in the first entry. The other restores an address passed as
 * an extra whose street part is empty.
 */
package com.vellelio.juyiting.account;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;

import com.vellelio.juyiting.AppTestBase;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.utils.AddressUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The province picker of the address info (/root/address_info) answers the first tap. */
public class RegionPickerTest extends AppTestBase {

    @Test
    public void provincePickerOpensOnTheFirstTap() throws Exception {
        // A fresh start: no screen has asked for the region list yet.
        java.lang.reflect.Field regions = AddressUtils.class.getDeclaredField("instance");
        regions.setAccessible(true);
        regions.set(null, null);
        logIn();
        Activity screen = route("/root/address_info", new Bundle());

        screen.findViewById(R.id.address_tv).performClick();
        ViewGroup picker = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        ((ViewGroup) picker.getChildAt(0)).getChildAt(2).performClick();
        assertEquals("北京市东城区", text(screen.getWindow().getDecorView(), R.id.address_tv));
    }

    @Test
    public void addressWithoutAStreetIsRestored() throws Exception {
        logIn();
        Bundle extras = new Bundle();
        // Address parts are separated by "|", and here the trailing street part is empty.
        extras.putString("address", "浙江省|杭州市|西湖区|");
        Activity screen = route("/root/address_info", extras);
        // The empty street adds nothing, so only province, city and region are shown.
        assertEquals("浙江省杭州市西湖区", text(screen.getWindow().getDecorView(), R.id.address_tv));
    }
}
