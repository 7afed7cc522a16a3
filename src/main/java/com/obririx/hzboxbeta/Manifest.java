/*
 * Declares string constants naming three custom push-messaging permissions, grouped in a nested
 * permission class for use from code.
 */
package com.obririx.hzboxbeta;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "com.szhaizhen.smartcar.permission.C2D_MESSAGE";

    public static final String JPUSH_MESSAGE = "com.szhaizhen.smartcar.permission.JPUSH_MESSAGE";

    public static final String MIPUSH_RECEIVE = "com.szhaizhen.smartcar.permission.MIPUSH_RECEIVE";
  }
}
