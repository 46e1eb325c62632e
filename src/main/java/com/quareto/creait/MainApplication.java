/*
 * Application that builds one React Native host when it is created and returns that same host on
 * every request. The host's package list has a single entry, the face-detector package, so its
 * module is the only one this code registers for JavaScript.
 */
package com.quareto.creait;

import android.app.Application;

import com.facebook.react.ReactApplication;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;
import com.quareto.creait.faceDetector.RNFaceDetectorPackage;

import java.util.Arrays;
import java.util.List;

public class MainApplication extends Application implements ReactApplication {

  private final ReactNativeHost mReactNativeHost = new ReactNativeHost(this) {
    @Override
    protected List<ReactPackage> getPackages() {
      return Arrays.<ReactPackage>asList(new RNFaceDetectorPackage());
    }
  };

  @Override
  public ReactNativeHost getReactNativeHost() {
    return mReactNativeHost;
  }
}
