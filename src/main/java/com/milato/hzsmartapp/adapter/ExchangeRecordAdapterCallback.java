/*
 * Requests from the exchange record list to fetch a product or address by id.
 */
package com.milato.hzsmartapp.adapter;

public interface ExchangeRecordAdapterCallback {
    void loadProductInfo(String productId);
    void loadUserAddress(String addressId);
}
