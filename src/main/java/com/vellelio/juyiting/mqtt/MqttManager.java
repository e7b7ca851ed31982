/*
 * Keeps one Paho asynchronous client for the live rooms and turns its events into calls on four
 * optional listeners. getInstance builds the client and calls connect on every call; connect
 * starts at most one attempt at a time, and a failed attempt schedules retryConnect on the main
 * handler. Connect, arrival, delivery and subscribe events are posted to the main looper, where
 * each reads whichever listener is set at that moment. Subscribe, publish and unsubscribe return
 * at once while the client is not connected, so callers subscribe from the ConnectCallback.
 * disConnectMqtt is final for an instance: it clears the singleton, stops retries and closes the
 * client.
 */
package com.vellelio.juyiting.mqtt;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttAsyncClient;
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

import java.nio.charset.Charset;
import java.util.UUID;

/**
 * The live rooms' MQTT connection (chat, users, trade topics). One client per process, connected
 * by getInstance to the broker named by the system property {@value #BROKER_PROPERTY} (default
 * {@value #DEFAULT_BROKER}); it reconnects by itself after a lost connection and retries a failed
 * first connect every {@value #RETRY_DELAY_MS} ms. All callbacks run on the main thread.
 */
public class MqttManager {

    private static final String TAG = "MqttManager";

    /** System property holding the broker address, e.g. tcp://127.0.0.1:1883. */
    public static final String BROKER_PROPERTY = "juyiting.mqtt";
    /**
     * Used when the property is unset, both by the constructor and in getInstance's error message.
     */
    public static final String DEFAULT_BROKER = "tcp://127.0.0.1:1883";
    private static final long RETRY_DELAY_MS = 5000;
    /**
     * QoS 1 is at-least-once delivery, so a published line can reach subscribers twice.
     */
    private static final int PUBLISH_QOS = 1;
    /**
     * Both publishing and receiving use this charset, so text round-trips regardless of the
     * platform's default charset.
     */
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    /**
     * Read and written only under the MqttManager.class lock, which getInstance and disConnectMqtt
     * both hold.
     */
    private static MqttManager instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final MqttAsyncClient client;
    private final MqttConnectOptions options;
    /**
     * Volatile because Paho's threads clear it. While an attempt is pending, repeated getInstance
     * calls and retries return early from connect.
     */
    private volatile boolean connecting;
    /**
     * Never reset; once set, connect returns and no retry is scheduled, so a fresh instance is
     * needed.
     */
    private volatile boolean closed;

    private ConnectCallback connectCallback;
    private ReceiveMsgCallback receiveMsgCallback;
    private SubMsgCallback subMsgCallback;
    private SendSuccessCallback sendSuccessCallback;

    /**
     * This single Runnable instance is what lets removeCallbacks in disConnectMqtt cancel a retry
     * that is already queued.
     */
    private final Runnable retryConnect = new Runnable() {
        @Override
        public void run() {
            connect();
        }
    };

    private MqttManager(Context context) throws MqttException {
        // The property is read only here, so changing it affects only the instance created after
        // the next disConnectMqtt.
        String broker = System.getProperty(BROKER_PROPERTY, DEFAULT_BROKER);
        // A random id per instance keeps two clients from sharing an id, since an MQTT broker
        // drops the older connection when a duplicate id connects.
        String clientId = "juyiting_" + UUID.randomUUID().toString().replace("-", "");
        client = new MqttAsyncClient(broker, clientId, new MemoryPersistence());
        options = new MqttConnectOptions();
        // With a clean session the broker forgets subscriptions on every new connection, including
        // automatic reconnects, which is why ConnectCallback must subscribe again each time.
        options.setCleanSession(true);
        options.setAutomaticReconnect(true);
        options.setConnectionTimeout(10);
        options.setKeepAliveInterval(30);
        client.setCallback(new MqttCallbackExtended() {
            @Override
            public void connectComplete(boolean reconnect, String serverURI) {
                // This clears the flag set by connect(); on an automatic reconnect it is already
                // false.
                connecting = false;
                Log.i(TAG, (reconnect ? "reconnected to " : "connected to ") + serverURI);
                // connectCallback is read when the post runs, so a callback set just after
                // getInstance still sees the first connect.
                mainHandler.post(() -> {
                    if (connectCallback != null) {
                        connectCallback.connectCallBack();
                    }
                });
            }

            @Override
            public void connectionLost(Throwable cause) {
                Log.w(TAG, "connection lost", cause);
            }

            @Override
            public void messageArrived(final String topic, MqttMessage message) {
                final String text = new String(message.getPayload(), UTF_8);
                mainHandler.post(() -> {
                    if (receiveMsgCallback != null) {
                        receiveMsgCallback.receiveMsgCallBack(topic, text);
                    }
                });
            }

            @Override
            public void deliveryComplete(IMqttDeliveryToken token) {
                // For QoS 1 this fires on the broker's acknowledgement; the listener gets no
                // token, so it cannot tell which publish finished.
                mainHandler.post(() -> {
                    if (sendSuccessCallback != null) {
                        sendSuccessCallback.sendCompleteCallBack();
                    }
                });
            }
        });
    }

    /** The process's manager, created and connecting on first use. */
    public static synchronized MqttManager getInstance(Context context) {
        if (instance == null) {
            try {
                instance = new MqttManager(context);
            } catch (MqttException e) {
                throw new IllegalStateException("bad MQTT broker address "
                        + System.getProperty(BROKER_PROPERTY, DEFAULT_BROKER), e);
            }
        }
        // Called even for an existing instance, so a later getInstance starts a new attempt unless
        // one is pending or the client is connected.
        instance.connect();
        return instance;
    }

    /**
     * Synchronized so the check-and-set of connecting is atomic between getInstance and the retry
     * runnable.
     */
    private synchronized void connect() {
        if (closed || connecting || client.isConnected()) {
            return;
        }
        connecting = true;
        try {
            client.connect(options, null, new IMqttActionListener() {
                @Override
                public void onSuccess(IMqttToken token) {
                    // connectComplete reports it.
                }

                @Override
                public void onFailure(IMqttToken token, Throwable e) {
                    // The flag must drop before the retry runs, otherwise the guard in connect
                    // would return at once.
                    connecting = false;
                    Log.w(TAG, "connect to " + client.getServerURI() + " failed", e);
                    if (!closed) {
                        mainHandler.postDelayed(retryConnect, RETRY_DELAY_MS);
                    }
                }
            });
        } catch (MqttException e) {
            // Unlike onFailure, no retry is queued here; the next getInstance tries again.
            connecting = false;
            Log.w(TAG, "connect failed", e);
        }
    }

    public boolean isMqttConnect() {
        return client.isConnected();
    }

    public void setConnectCallBack(ConnectCallback callback) {
        this.connectCallback = callback;
    }

    public void setReceiveMsgCallBack(ReceiveMsgCallback callback) {
        this.receiveMsgCallback = callback;
    }

    public void setSubMsgCallBack(SubMsgCallback callback) {
        this.subMsgCallback = callback;
    }

    public void setSendCompleteCallBack(SendSuccessCallback callback) {
        this.sendSuccessCallback = callback;
    }

    /** Subscribes to the topics, each with the QoS at the same index. */
    public void subMqttMessage(String[] topics, int[] qos) {
        if (!client.isConnected()) {
            Log.w(TAG, "subscribe while not connected; the connect callback subscribes again");
            return;
        }
        try {
            client.subscribe(topics, qos, null, new IMqttActionListener() {
                @Override
                public void onSuccess(IMqttToken token) {
                    // The listener receives no topics, so overlapping subscribe calls look the
                    // same to it.
                    mainHandler.post(() -> {
                        if (subMsgCallback != null) {
                            subMsgCallback.onSubMsgCallBack();
                        }
                    });
                }

                @Override
                public void onFailure(IMqttToken token, Throwable e) {
                    Log.w(TAG, "subscribe failed", e);
                }
            });
        } catch (MqttException e) {
            Log.w(TAG, "subscribe failed", e);
        }
    }

    /** Publishes the text (UTF-8) on the topic with QoS 1, not retained. */
    public void publishMessage(String topic, String msg) {
        // Dropped text is not queued; only this log records it.
        if (!client.isConnected()) {
            Log.w(TAG, "publish to " + topic + " dropped: not connected");
            return;
        }
        try {
            MqttMessage message = new MqttMessage(msg.getBytes(UTF_8));
            message.setQos(PUBLISH_QOS);
            message.setRetained(false);
            client.publish(topic, message);
        } catch (MqttException e) {
            Log.w(TAG, "publish to " + topic + " failed", e);
        }
    }

    /** Unsubscribes from the topics; a room left before it loaded has no topics yet (null), and those are skipped. */
    public void closeMqtt(String[] topics) {
        if (!client.isConnected()) {
            return;
        }
        java.util.List<String> known = new java.util.ArrayList<>();
        // topics itself must be non-null. For example, {"/live/7/chat", null} unsubscribes only
        // the first topic, and {null, null} sends nothing.
        for (String topic : topics) {
            if (topic != null) known.add(topic);
        }
        if (known.isEmpty()) {
            return;
        }
        try {
            client.unsubscribe(known.toArray(new String[0]));
        } catch (MqttException e) {
            Log.w(TAG, "unsubscribe failed", e);
        }
    }

    /** Disconnects and drops this manager; the next getInstance connects a new one. */
    public void disConnectMqtt() {
        synchronized (MqttManager.class) {
            // Only clears the singleton if it is still this manager, so disconnecting an old
            // manager cannot drop a newer one.
            if (instance == this) {
                instance = null;
            }
        }
        closed = true;
        mainHandler.removeCallbacks(retryConnect);
        // Events already posted to the main handler then find null listeners and do nothing.
        connectCallback = null;
        receiveMsgCallback = null;
        subMsgCallback = null;
        sendSuccessCallback = null;
        if (client.isConnected()) {
            try {
                client.disconnect(null, new IMqttActionListener() {
                    @Override
                    public void onSuccess(IMqttToken token) {
                        closeClient();
                    }

                    @Override
                    public void onFailure(IMqttToken token, Throwable e) {
                        closeClient();
                    }
                });
                // Returning here leaves closing to the disconnect listener, so the client is not
                // closed mid-disconnect; if disconnect throws, control falls through to close at
                // once.
                return;
            } catch (MqttException e) {
                Log.w(TAG, "disconnect failed", e);
            }
        }
        closeClient();
    }

    private void closeClient() {
        try {
            // A closed client cannot connect again, which is why the singleton was dropped first.
            client.close(true);
        } catch (MqttException e) {
            Log.w(TAG, "close failed", e);
        }
    }
}
