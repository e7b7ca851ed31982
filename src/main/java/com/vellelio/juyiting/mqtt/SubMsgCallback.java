package com.vellelio.juyiting.mqtt;

/**
 * Called on the main thread when a subscribeMqttMessage request has been acknowledged by the broker.
 */
public interface SubMsgCallback {
    void onSubMsgCallBack();
}
