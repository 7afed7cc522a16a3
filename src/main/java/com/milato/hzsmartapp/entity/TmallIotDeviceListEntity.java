/*
 * Holds one page of DeviceIotEntity items with paging numbers; no accessors exist.
 */
package com.milato.hzsmartapp.entity;

import java.util.ArrayList;

public class TmallIotDeviceListEntity {

	private ArrayList<DeviceIotEntity> data;
	private int pageNo;
	private int pageSize;
	private int total;
}
