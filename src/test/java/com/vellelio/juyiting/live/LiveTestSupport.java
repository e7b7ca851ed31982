package com.vellelio.juyiting.live;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;

import com.google.gson.Gson;
import com.vellelio.juyiting.APP;
import com.vellelio.juyiting.AppTestBase;
import com.vellelio.juyiting.LoginManager;
import com.vellelio.juyiting.bean.APPUser;
import com.vellelio.juyiting.bean.UserData;
import com.vellelio.juyiting.mqtt.MqttManager;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.junit.After;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * Live rooms run their chat, users and trade topics over the app's MQTT client; the tests play the server's side
 * with a client of their own on the same broker (system property juyiting.mqtt, else tcp://127.0.0.1:1883).
 */
abstract class LiveTestSupport extends AppTestBase {
    static final String ROOM = "/live/r1";
    private MqttClient server;
    final BlockingQueue<String[]> heard = new LinkedBlockingQueue<>();

    /** A logged-in user (accid a1) with the user data the main screen caches. */
    static void logInAs(String type) throws Exception {
        logIn();
        LoginManager.getInstance().setUser(com.alibaba.fastjson.JSON.parseObject("{\"id\":\"u1\",\"nickname\":\"tester\","
                + "\"settings\":{\"notify\":true},\"imAccount\":{\"accid\":\"a1\"}}", APPUser.class));
        APP.getInstance().setUser(new Gson().fromJson("{\"user\":{\"id\":\"u1\",\"nickname\":\"tester\",\"type\":\"" + type
                + "\",\"imAccount\":{\"accid\":\"a1\"}},\"shopInfo\":{\"name\":\"Jade Shop\"}}", UserData.class));
    }

    /** The live room L1 (MQTT room r1), living, with the given hot item fields. */
    static String room(String hot) {
        return "{\"code\":200,\"data\":{\"id\":\"L1\",\"status\":\"living\",\"room_id\":\"r1\",\"shop_name\":\"Jade Shop\","
                + "\"no\":\"7\",\"nowTime\":" + System.currentTimeMillis() + ",\"rtmp_pull_url\":\"rtmp://pull/L1\","
                + "\"user\":{\"id\":\"u9\",\"imAccount\":{\"accid\":\"anchor\"}},\"shop\":{\"id\":\"s1\",\"name\":\"Jade Shop\"}"
                + hot + "}}";
    }

    /** The hot auction item A1 at this bid, bid by this user, in its bid steps of 50. */
    static String auction(int bid, String bidder) {
        return "{\"uuid\":\"A1\",\"name\":\"Bowl\",\"bid\":" + bid + ",\"raise_price_range\":\"50\",\"floor_price\":\"100\","
                + "\"margin_money\":\"0\",\"auction_end_at\":\"2099-01-01T00:00:00.000Z\",\"bidder\":{\"id\":\"" + bidder
                + "\",\"nickname\":\"bob\"}}";
    }

    static String hotAuction(int bid) {
        return ",\"hotType\":\"auctionGoods\",\"hotAuctionGoods\":" + auction(bid, "u2");
    }

    /** Opens the viewer's room as the live list does, and waits until it has joined the room's topics. */
    <T extends Activity> T enterRoom(String hot) throws Exception {
        answer("GET", "/api/v2/lvs/L1", room(hot));
        listen(ROOM + "/users", ROOM + "/chat", ROOM + "/trade/appToServer");
        Bundle extras = new Bundle();
        extras.putString("DATA", "L1");
        T activity = route("/visitor/tx_live_video", extras);
        await(ROOM + "/users");
        return activity;
    }

    void listen(String... topics) throws Exception {
        server = new MqttClient(System.getProperty(MqttManager.BROKER_PROPERTY, MqttManager.DEFAULT_BROKER),
                MqttClient.generateClientId(), new MemoryPersistence());
        server.connect();
        for (String t : topics) {
            server.subscribe(t, 1, (topic, m) -> heard.add(new String[]{topic, new String(m.getPayload(), StandardCharsets.UTF_8)}));
        }
    }

    /** What the app published next on the topic. */
    String await(String topic) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            String[] m = heard.poll(50, TimeUnit.MILLISECONDS);
            if (m != null && m[0].equals(topic)) return m[1];
        }
        throw new AssertionError("nothing published on " + topic);
    }

    /** The server (or another user) publishes on a room topic; runs the main looper until the condition holds. */
    void publish(String topic, String json, BooleanSupplier until) throws Exception {
        server.publish(topic, new MqttMessage(json.getBytes(StandardCharsets.UTF_8)));
        until(until);
    }

    /** Publishes where nothing is to change: gives the room a second to (wrongly) react. */
    void publish(String topic, String json) throws Exception {
        server.publish(topic, new MqttMessage(json.getBytes(StandardCharsets.UTF_8)));
        long end = System.currentTimeMillis() + 1000;
        while (System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    static void until(BooleanSupplier until) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!until.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @After
    public void closeMqtt() throws Exception {
        if (server != null) {
            server.disconnect();
            server.close();
        }
        Field f = MqttManager.class.getDeclaredField("instance");
        f.setAccessible(true);
        MqttManager app = (MqttManager) f.get(null);
        if (app != null) app.disConnectMqtt();
    }
}
