/*
 * Android application that starts React Native. Its host lists two packages, the splash screen
 * package and RNRnAlibcPackage, and the host registers their native modules in one React context
 * when that context is first requested.
 */
package com.ralnorel;

import android.app.Application;

import com.facebook.react.ReactApplication;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;
import com.reactlibrary.RNRnAlibcPackage;

import org.devio.rn.splashscreen.SplashScreenReactPackage;

import java.util.Arrays;
import java.util.List;

public class MainApplication extends Application implements ReactApplication {

  private final ReactNativeHost mReactNativeHost = new ReactNativeHost(this) {
    @Override
    protected List<ReactPackage> getPackages() {
      return Arrays.<ReactPackage>asList(new SplashScreenReactPackage(), new RNRnAlibcPackage());
    }
  };

  @Override
  public ReactNativeHost getReactNativeHost() {
    return mReactNativeHost;
  }
}
