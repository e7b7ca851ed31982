/*
 * Wraps an OkHttp Cookie so it can be Java-serialized field by field. writeObject writes the name,
 * value, expiry, domain, path and four flags in a fixed order, and readObject must read them in
 * that same order before rebuilding a cookie with Cookie.Builder. A deserialized instance holds
 * the rebuilt cookie in clientCookies, and getCookies prefers it over the one passed to the
 * constructor.
 */
package com.jalraZo.httpmodule.cookies;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import okhttp3.Cookie;

/**
 * 序列化cookie
 */
public class SerializableOkHttpCookies implements Serializable{
    /**
     * Transient, so default serialization skips it; after deserialization this final field is
     * null.
     */
    private transient final Cookie cookies;

    private transient Cookie clientCookies;

    public SerializableOkHttpCookies(Cookie cookies){
        this.cookies = cookies;
    }

    public Cookie getCookies(){
        Cookie bestCookies = cookies;
        if (clientCookies != null){
            bestCookies = clientCookies;
        }
        return bestCookies;
    }

    /**
     * 自定义序列化
     */
    private void writeObject(ObjectOutputStream out) throws  IOException{
        out.writeObject(cookies.name());
        out.writeObject(cookies.value());
        out.writeLong(cookies.expiresAt());
        out.writeObject(cookies.domain());
        out.writeObject(cookies.path());
        out.writeBoolean(cookies.secure());
        out.writeBoolean(cookies.httpOnly());
        out.writeBoolean(cookies.hostOnly());
        out.writeBoolean(cookies.persistent());
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        String name = (String) in.readObject();
        String value = (String) in.readObject();
        long expireAt = in.readLong();
        String domain = (String) in.readObject();
        String path = (String) in.readObject();
        boolean secure = in.readBoolean();
        boolean httpOnly = in.readBoolean();
        boolean hostOnly = in.readBoolean();
        // persistent 标志只读取,不参与重建
        in.readBoolean();

        Cookie.Builder builder = new Cookie.Builder().name(name).value(value).expiresAt(expireAt);
        // A host-only cookie must be rebuilt with hostOnlyDomain so it keeps matching only its
        // exact host.
        if (hostOnly){
            builder.hostOnlyDomain(domain);
        }else {
            builder.domain(domain);
        }

        builder.path(path);
        if (secure){
            builder.secure();
        }

        if (httpOnly){
            builder.httpOnly();
        }
        clientCookies = builder.build();
    }
}
