// Stub of pub.devrel.easypermissions.helper.BaseSupportPermissionsHelper (EasyPermissions 1.x,
// not served for android.support): a PermissionHelper whose host has a support FragmentManager.
// Without an override, the rationale shows as a plain dialog.
package pub.devrel.easypermissions.helper;

import android.support.v4.app.FragmentManager;

public abstract class BaseSupportPermissionsHelper<T> extends PermissionHelper<T> {

    public BaseSupportPermissionsHelper(T host) {
        super(host);
    }

    public abstract FragmentManager getSupportFragmentManager();

    @Override
    public void showRequestPermissionRationale(String rationale, int positiveButton, int negativeButton,
                                               int requestCode, String... perms) {
        showRationaleDialog(rationale, positiveButton, negativeButton, requestCode, perms);
    }
}
