/*
 * A request object takes a listener plus the Type to parse results into. It offers GET and several
 * POST variants that differ in signing, and each takes values by position.
 */
package com.synedex.ecarvideocall.call.data.http;

import java.lang.reflect.Type;

/**
 * 网络请求接口，values 与 getKeys() 的 key 按位置对应
 */
public interface RequestDao {
    void setRequestListener(RequestListener listener, Type type);

    void getRequestInfoByGet(Object... values);

    void getSignRequestInfoByPost(Object... values);

    void getNoSignRequestInfoByPost(Object... values);

    void getRequestInfoByPost(Object... values);

    void getOtherSignByPost(Object... values);
}
