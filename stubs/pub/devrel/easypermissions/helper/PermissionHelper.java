// Stub of pub.devrel.easypermissions.helper.PermissionHelper (EasyPermissions 1.x, not served
// for android.support): asks for permissions on behalf of an activity or fragment host, showing
// the rationale first when the system says one is due.
package pub.devrel.easypermissions.helper;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;

import java.util.Arrays;

import pub.devrel.easypermissions.EasyPermissions;

public abstract class PermissionHelper<T> {

    private final T mHost;

    public PermissionHelper(T host) {
        mHost = host;
    }

    /**
     * The library picks the helper by API level and host type, with a low-API helper below Android
     * M and an AppCompat helper for AppCompatActivity. This stub always returns the plain activity
     * helper.
     */
    public static PermissionHelper<? extends Activity> newInstance(Activity host) {
        return new ActivityPermissionHelper(host);
    }

    public static PermissionHelper<Fragment> newInstance(Fragment host) {
        return new SupportFragmentPermissionHelper(host);
    }

    public static PermissionHelper<android.app.Fragment> newInstance(android.app.Fragment host) {
        return new FrameworkFragmentPermissionHelper(host);
    }

    public T getHost() {
        return mHost;
    }

    /** Shows the rationale first if any permission needs one, else asks straight away. */
    public void requestPermissions(String rationale, int positiveButton, int negativeButton, int requestCode,
                                   String... perms) {
        if (shouldShowRationale(perms)) {
            showRequestPermissionRationale(rationale, positiveButton, negativeButton, requestCode, perms);
        } else {
            directRequestPermissions(requestCode, perms);
        }
    }

    private boolean shouldShowRationale(String... perms) {
        for (String perm : perms) {
            if (shouldShowRequestPermissionRationale(perm)) {
                return true;
            }
        }
        return false;
    }

    public abstract void directRequestPermissions(int requestCode, String... perms);

    public abstract boolean shouldShowRequestPermissionRationale(String perm);

    public abstract void showRequestPermissionRationale(String rationale, int positiveButton, int negativeButton,
                                                        int requestCode, String... perms);

    public abstract Context getContext();

    /** The rationale as a plain dialog: positive asks, negative reports a denial to the host. */
    void showRationaleDialog(String rationale, int positiveButton, int negativeButton, final int requestCode,
                             final String... perms) {
        // The library shows the rationale in a dialog fragment, which is recreated after a
        // configuration change. This stub shows a plain AlertDialog, which is not restored after
        // one.
        new AlertDialog.Builder(getContext())
                .setMessage(rationale)
                .setCancelable(false)
                .setPositiveButton(positiveButton, (dialog, which) -> directRequestPermissions(requestCode, perms))
                .setNegativeButton(negativeButton, (dialog, which) -> {
                    if (getHost() instanceof EasyPermissions.PermissionCallbacks) {
                        ((EasyPermissions.PermissionCallbacks) getHost())
                                .onPermissionsDenied(requestCode, Arrays.asList(perms));
                    }
                })
                .show();
    }

    private static class ActivityPermissionHelper extends PermissionHelper<Activity> {
        ActivityPermissionHelper(Activity host) {
            super(host);
        }

        @Override
        public void directRequestPermissions(int requestCode, String... perms) {
            ActivityCompat.requestPermissions(getHost(), perms, requestCode);
        }

        @Override
        public boolean shouldShowRequestPermissionRationale(String perm) {
            return ActivityCompat.shouldShowRequestPermissionRationale(getHost(), perm);
        }

        @Override
        public void showRequestPermissionRationale(String rationale, int positiveButton, int negativeButton,
                                                   int requestCode, String... perms) {
            showRationaleDialog(rationale, positiveButton, negativeButton, requestCode, perms);
        }

        @Override
        public Context getContext() {
            return getHost();
        }
    }

    private static class SupportFragmentPermissionHelper extends PermissionHelper<Fragment> {
        SupportFragmentPermissionHelper(Fragment host) {
            super(host);
        }

        @Override
        public void directRequestPermissions(int requestCode, String... perms) {
            getHost().requestPermissions(perms, requestCode);
        }

        @Override
        public boolean shouldShowRequestPermissionRationale(String perm) {
            return getHost().shouldShowRequestPermissionRationale(perm);
        }

        @Override
        public void showRequestPermissionRationale(String rationale, int positiveButton, int negativeButton,
                                                   int requestCode, String... perms) {
            showRationaleDialog(rationale, positiveButton, negativeButton, requestCode, perms);
        }

        @Override
        public Context getContext() {
            return getHost().getActivity();
        }
    }

    private static class FrameworkFragmentPermissionHelper extends PermissionHelper<android.app.Fragment> {
        FrameworkFragmentPermissionHelper(android.app.Fragment host) {
            super(host);
        }

        @Override
        public void directRequestPermissions(int requestCode, String... perms) {
            getHost().requestPermissions(perms, requestCode);
        }

        @Override
        public boolean shouldShowRequestPermissionRationale(String perm) {
            return getHost().shouldShowRequestPermissionRationale(perm);
        }

        @Override
        public void showRequestPermissionRationale(String rationale, int positiveButton, int negativeButton,
                                                   int requestCode, String... perms) {
            showRationaleDialog(rationale, positiveButton, negativeButton, requestCode, perms);
        }

        @Override
        public Context getContext() {
            return getHost().getActivity();
        }
    }
}
