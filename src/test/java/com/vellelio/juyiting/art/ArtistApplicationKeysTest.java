package com.vellelio.juyiting.art;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.base.EventConfig;
import com.vellelio.juyiting.bean.body.AddressBean;
import com.vellelio.juyiting.broadcast.CommonEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;

import java.util.List;

/** The artist application (/root/apply_artist) sends each value under the key that names it. */
public class ArtistApplicationKeysTest extends ArtScreens {

    @Test
    public void eachValueGoesUnderItsOwnKey() throws Exception {
        logIn();
        Activity screen = route("/root/apply_artist", new Bundle());
        ((EditText) screen.findViewById(R.id.name_et)).setText("李白");
        ((EditText) screen.findViewById(R.id.phone_et)).setText("13800138000");
        ((EditText) screen.findViewById(R.id.indentity_et)).setText("11010519491231002X");
        screen.findViewById(R.id.add_id_iv).performClick();
        pick(screen, photo("id.jpg"));
        List<String> idKey = uploadedKeys();
        screen.findViewById(R.id.add_cover_iv).performClick();
        pick(screen, photo("cover.jpg"));
        List<String> coverKey = uploadedKeys();
        coverKey.removeAll(idKey);
        row((RecyclerView) screen.findViewById(R.id.photo_recyclerview), 0).performClick();
        chooseInDialog(1);
        pick(screen, photo("work.jpg"));
        ((EditText) screen.findViewById(R.id.simple_introduction_et)).setText("山水画家");
        ((EditText) screen.findViewById(R.id.introduction_et)).setText("擅长水墨山水");
        EventBus bus = EventBus.getDefault();
        bus.post(new CommonEvent(EventConfig.PROFESSION_SELECT, "画家", 2));
        bus.post(new CommonEvent(EventConfig.JOB_INFO, "画院|画师", 0));
        bus.post(new CommonEvent(EventConfig.EDUCTION_INFO, "美院|国画|本科", 0));
        bus.post(new CommonEvent(EventConfig.CONSTELLATION_SELECT, "天秤座", 6));
        bus.post(new CommonEvent(EventConfig.ADDRESS_INFO, "四川成都武侯", new AddressBean("成都", "四川", "武侯")));
        ((TextView) screen.findViewById(R.id.birthday_tv)).setText("1990-01-01");
        idle();

        screen.findViewById(R.id.bottom_btn).performClick();
        idle();

        JsonObject sent = new JsonParser().parse(backend.last("POST", "/api/artist/apply").body()).getAsJsonObject();
        String[][] expected = {{"realname", "李白"}, {"phone", "13800138000"}, {"idCard", "11010519491231002X"},
                {"idCardPhotoKey", idKey.get(0)}, {"coverKey", coverKey.get(0)}, {"oneIntro", "山水画家"},
                {"intro", "擅长水墨山水"}, {"profession", "画家"}, {"work", "画院|画师"}, {"education", "美院|国画|本科"},
                {"constellation", "天秤座"}, {"birthday", "1990-01-01"}};
        for (String[] each : expected) assertEquals(each[0], each[1], sent.get(each[0]).getAsString());
        assertEquals("四川", sent.getAsJsonObject("address").get("province").getAsString());
        assertEquals(1, sent.getAsJsonArray("photoKeys").size());
        assertTrue(uploadedKeys().contains(sent.getAsJsonArray("photoKeys").get(0).getAsString()));
    }
}
