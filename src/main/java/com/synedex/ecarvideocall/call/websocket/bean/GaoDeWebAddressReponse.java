/*
 * Empty type with no fields or methods, so it carries no data.
 */
package com.synedex.ecarvideocall.call.websocket.bean;

public class GaoDeWebAddressReponse {
}
