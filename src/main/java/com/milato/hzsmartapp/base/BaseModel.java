/*
 * Empty marker interface that declares no methods, so implementing it adds no obligations.
 */
package com.milato.hzsmartapp.base;

public interface BaseModel {

}
