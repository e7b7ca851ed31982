// Stub of com.vector.update_app.UpdateCallback (update-app library): what the app does with an
// update check: parse the answer, then act on a new version or on none.
package com.vector.update_app;

public abstract class UpdateCallback {

    /** Turns the server's answer into an UpdateAppBean. */
    protected abstract UpdateAppBean parseJson(String json);

    /** A new version was found: by default the update dialog shows. */
    protected void hasNewApp(UpdateAppBean updateApp, UpdateAppManager updateAppManager) {
        updateAppManager.showDialogFragment();
    }

    /** Before the check's request goes out. */
    protected void onBefore() {
    }

    /** After the check's answer (or failure) came back. */
    protected void onAfter() {
    }

    /** No new version, or the check failed (with the reason). */
    protected void noNewApp(String error) {
    }
}
