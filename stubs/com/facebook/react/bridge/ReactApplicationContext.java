// React Native stand-in.
package com.facebook.react.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReactApplicationContext extends ContextWrapper {
  public final Map<String, NativeModule> modules = new HashMap<>();
  private final List<ActivityEventListener> listeners = new ArrayList<>();
  private Activity currentActivity;

  public ReactApplicationContext(Context base) {
    super(base);
  }

  public NativeModule getNativeModule(String moduleName) {
    return modules.get(moduleName);
  }

  public void addActivityEventListener(ActivityEventListener listener) {
    listeners.add(listener);
  }

  /**
   * Only records the activity. React Native also notifies lifecycle listeners here.
   */
  public void onHostResume(Activity activity) {
    currentActivity = activity;
  }

  public Activity getCurrentActivity() {
    return currentActivity;
  }

  public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    for (ActivityEventListener listener : listeners) {
      listener.onActivityResult(activity, requestCode, resultCode, data);
    }
  }
}
