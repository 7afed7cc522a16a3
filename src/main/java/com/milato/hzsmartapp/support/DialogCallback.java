/*
 * Base callback whose onSure does nothing until a subclass overrides it.
 */
package com.milato.hzsmartapp.support;

public abstract class DialogCallback<T> {

    public void onSure() { }
}
