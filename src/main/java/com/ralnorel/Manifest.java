/*
 * Holds one permission name string, reachable as Manifest.permission.JPUSH_MESSAGE.
 */
package com.ralnorel;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE = "com.ralnorel.permission.JPUSH_MESSAGE";
  }
}
