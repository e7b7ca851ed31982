package com.vellelio.juyiting;

import com.vellelio.juyiting.core.login.ILoginManager;
import com.vellelio.juyiting.core.login.MLoginManager;

/**
 * The app's one session manager: an MLoginManager over the application context.
 */
public class LoginManager {
    private static ILoginManager instance;

    private LoginManager() {
    }

    public static synchronized ILoginManager getInstance() {
        if (instance == null) {
            instance = new MLoginManager(APP.getContext());
        }
        return instance;
    }
}
