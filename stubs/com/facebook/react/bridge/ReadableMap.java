// React Native stand-in: a plain Java map.
package com.facebook.react.bridge;

import java.util.HashMap;

public class ReadableMap {
  final HashMap<String, Object> map = new HashMap<>();

  public String getString(String name) {
    return (String) map.get(name);
  }

  public ReadableMap getMap(String name) {
    return (ReadableMap) map.get(name);
  }

  /**
   * Returns the backing map itself, where React Native returns a new copy.
   */
  public HashMap<String, Object> toHashMap() {
    return map;
  }
}
