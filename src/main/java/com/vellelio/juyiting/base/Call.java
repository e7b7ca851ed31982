/*
 * Callback for an async result: sucess receives the data and failed receives the exception.
 */
package com.vellelio.juyiting.base;

public interface Call<T> {
    void sucess(T data);
    void failed(Exception ex);
}
