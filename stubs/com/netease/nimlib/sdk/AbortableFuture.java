// Stand-in for NetEase's IM SDK (com.netease.nimlib.sdk): a pending result that can be abandoned.
package com.netease.nimlib.sdk;

public interface AbortableFuture<T> extends InvocationFuture<T> {
    boolean abort();
}
