/*
 * Optional item-click callback whose two overloads do nothing unless overridden.
 */
package com.milato.hzsmartapp.adapter;

public  abstract class OnAdapterItemClick<T> {

    public  void onItemClick(int postion){

    }

    public  void onItemClick(int postion,T t){

    }
}
