// Stub of com.vector.update_app.listener.IUpdateDialogFragmentListener (update-app library):
// told when the user declines the update in the update dialog.
package com.vector.update_app.listener;

import com.vector.update_app.UpdateAppBean;

public interface IUpdateDialogFragmentListener {
    void onUpdateNotifyDialogCancel(UpdateAppBean updateApp);
}
