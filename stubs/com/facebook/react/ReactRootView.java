// React Native stand-in: no JavaScript engine runs, so a component is only named.
package com.facebook.react;

import android.content.Context;
import android.widget.FrameLayout;

public class ReactRootView extends FrameLayout {
  private String moduleName;

  public ReactRootView(Context context) {
    super(context);
  }

  public void startReactApplication(String moduleName) {
    this.moduleName = moduleName;
  }

  public String getJSModuleName() {
    return moduleName;
  }
}
