/*
 * Turns a JSON string into an object either with FastJson, typed by a Class, or with Gson, typed
 * by a reflective Type with an untyped result. Any exception is printed and swallowed.
 */
package com.synedex.ecarvideocall.call.utils;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * JSON 解析，解析失败时返回 null
 */
public class JsonParsingUtils {

    public static <T> T jsonToObjectForFastJson(String json, Class<T> clazz) {
        try {
            return JSON.parseObject(json, clazz);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static Object jsonToObjectForGson(String json, Type type) {
        try {
            return new Gson().fromJson(json, type);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
