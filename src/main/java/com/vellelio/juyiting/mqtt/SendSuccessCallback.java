package com.vellelio.juyiting.mqtt;

/**
 * Called on the main thread when a published message has been delivered to the broker.
 */
public interface SendSuccessCallback {
    void sendCompleteCallBack();
}
