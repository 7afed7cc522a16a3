/*
 * Declares an empty public class with no fields or methods.
 */
package com.common;

public class Type {
}
