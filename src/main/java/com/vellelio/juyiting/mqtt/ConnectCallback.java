package com.vellelio.juyiting.mqtt;

/**
 * Called on the main thread each time MqttManager's client is connected (first connect and every
 * automatic reconnect), so callers can (re)subscribe.
 */
public interface ConnectCallback {
    void connectCallBack();
}
