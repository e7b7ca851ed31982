/*
 * OkHttp cookie jar that can also clear every stored cookie.
 */
package com.jalraZo.httpmodule.cookies;

import okhttp3.CookieJar;

public interface ICookieJar extends CookieJar {
    void removeAll();
}
