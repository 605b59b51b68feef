// React Native stand-in.
package com.facebook.react;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import com.facebook.react.bridge.ReactApplicationContext;

public abstract class ReactActivity extends Activity {
  private ReactApplicationContext reactContext;

  protected abstract String getMainComponentName();

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    reactContext = ((ReactApplication) getApplication()).getReactNativeHost().getCurrentReactContext();
    // The host is resumed during onCreate here, while React Native's activity does this in
    // onResume.
    reactContext.onHostResume(this);
    ReactRootView rootView = new ReactRootView(this);
    rootView.startReactApplication(getMainComponentName());
    setContentView(rootView);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    reactContext.onActivityResult(this, requestCode, resultCode, data);
  }
}
