/*
 * Asks for permissions with rationale text and a request code.
 */
package com.jalraZo.mvpbasemodule.permissions;

public interface IMVPViewPermissions {

    void requestPermissions(String rationale,
                            int requestCode, String... perms);
}
