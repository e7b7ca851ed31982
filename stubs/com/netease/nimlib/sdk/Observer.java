// Stand-in for NetEase's IM SDK (com.netease.nimlib.sdk, not served by any registry): an event
// observer registered with one of the *Observer services.
package com.netease.nimlib.sdk;

import java.io.Serializable;

public interface Observer<T> extends Serializable {
    void onEvent(T t);
}
