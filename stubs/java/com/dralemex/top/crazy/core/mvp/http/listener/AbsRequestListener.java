package com.dralemex.top.crazy.core.mvp.http.listener;

import com.dralemex.top.crazy.core.mvp.widget.toast.CrazyCoreToast;

/**
 * Replacement for the maker's MVP core library, which no registry serves: the answer to a
 * request. An error shows its message to the user.
 */
public abstract class AbsRequestListener<T> {

    public abstract void onSuccess(T t);

    public void onError(String code, String message, Throwable throwable) {
        CrazyCoreToast.show(message);
    }
}
