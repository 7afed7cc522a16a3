/*
 * Wraps one page of a paged query and exposes only its records.
 */
package com.obririx.entity;

import java.util.ArrayList;

/**
 * 分页查询结果
 */
public class BasePagingQueryData<T> {

    private ArrayList<T> records;

    public ArrayList<T> getRecords() {
        return records;
    }
}
