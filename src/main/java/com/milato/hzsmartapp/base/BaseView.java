/*
 * Empty marker interface with no methods to implement.
 */
package com.milato.hzsmartapp.base;

public interface BaseView {

}
