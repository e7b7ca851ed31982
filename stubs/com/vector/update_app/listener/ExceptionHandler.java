// Stub of com.vector.update_app.listener.ExceptionHandler (update-app library, not served for
// android.support): told of an exception raised while checking, downloading or installing.
package com.vector.update_app.listener;

public interface ExceptionHandler {
    void onException(Exception e);
}
