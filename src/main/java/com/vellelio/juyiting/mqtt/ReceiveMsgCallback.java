package com.vellelio.juyiting.mqtt;

/**
 * Called on the main thread for every message arriving on a subscribed topic, with the payload as
 * UTF-8 text (JSON).
 */
public interface ReceiveMsgCallback {
    void receiveMsgCallBack(String topic, String msg);
}
