package com.vellelio.juyiting.art;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.lzy.imagepicker.ImagePicker;
import com.vellelio.juyiting.R;

import org.junit.BeforeClass;
import org.junit.Test;

/** A goods review with a photo, on all reviews (/visitor/recomment2), draws its photo on a fresh start. */
public class ReviewPhotoTest extends ArtScreens {

    /** A fresh start: no screen has set up the picker yet (the app's start does it). */
    @BeforeClass
    public static void noPickerYet() throws Exception {
        java.lang.reflect.Field picker = ImagePicker.class.getDeclaredField("sInstance");
        picker.setAccessible(true);
        picker.set(null, null);
    }

    @Test
    public void reviewPhotoIsDrawn() throws Exception {
        answer("GET", "/api/v2/goodsAppraisal/appraisal/list", ok("[{\"id\":\"r1\",\"content\":\"很好\",\"star\":5,"
                + "\"photos\":[\"p/1.jpg\"],\"buyer\":{\"id\":\"u2\",\"nickname\":\"bob\"},\"createdAt\":\"2020-01-01T00:00:00.000Z\"}]"));
        Bundle extras = new Bundle();
        extras.putString("goodsId", "g1");
        Activity reviews = route("/visitor/recomment2", extras);

        View review = row((RecyclerView) reviews.findViewById(R.id.kampo_recomment_recycle_view), 0);
        assertEquals("很好", text(review, R.id.tv_content));
        View photo = row((RecyclerView) review.findViewById(R.id.rv_image), 0);
        assertNotNull(((ImageView) photo.findViewById(R.id.iv_img)).getDrawable());
    }
}
