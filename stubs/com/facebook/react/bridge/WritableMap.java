// React Native stand-in.
package com.facebook.react.bridge;

public class WritableMap extends ReadableMap {
  public void putString(String key, String value) {
    map.put(key, value);
  }

  public void putInt(String key, int value) {
    map.put(key, value);
  }

  /**
   * Stores any map unchecked, whereas React Native's native map rejects non-native maps.
   */
  public void putMap(String key, ReadableMap value) {
    map.put(key, value);
  }
}
