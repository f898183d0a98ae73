/*
 * Generic dialog callback: cancel, or confirm with a result of type T.
 */
package com.dralemex.character.business.dialog;

public interface ICrazyBaseDialogListener<T> {
    void cancel();

    void confirm(T t);
}
