/*
 * Base for click hooks that adapters call with a view id, a row position and/or the row's item, in
 * several overloads. Every method is an empty no-op, so a subclass overrides only the overloads it
 * needs.
 */
package com.milato.hzsmartapp.adapter;

public abstract class AdapterCallback<T> {
    public void onViewClick(T data){}
    public void onViewClick(int vid, T data){}
    public void onViewClick(int vid, int position){}
    public void onViewClick(int vid, int position, T data){}

    public void onViewLongClick(T data){}
    public void onViewLongClick(int vid, T data){}
    public void onViewLongClick(int vid){}
    public void onViewLongClick(int vid, int position, T data){}

    public void onItemClick(int pos, T data){}
    public void onItemClick(int pos){}
}
