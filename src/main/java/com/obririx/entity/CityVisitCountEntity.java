/*
 * Holds a city name and its count, readable only through getters.
 */
package com.obririx.entity;

/**
 * 热门城市实体类
 *
 */
public class CityVisitCountEntity {

    private String city;
    private int count;

    public String getCity() {
        return city;
    }

    public int getCount() {
        return count;
    }
}
