package com.dralemex.top.crazy.core.mvp.http.listener;

/**
 * Replacement for the maker's MVP core library, which no registry serves: the answer to a
 * request. An error does nothing here; the caller tells the user.
 */
public abstract class AbsRequestListener<T> {

    public abstract void onSuccess(T t);

    public void onError(String code, String message, Throwable throwable) {
    }
}
