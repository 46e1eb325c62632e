// Stand-in for React Native's ReactContext; logs each call to a JS module.
package com.facebook.react.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.Log;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ReactContext extends ContextWrapper {

  private final List<NativeModule> mNativeModules = new ArrayList<>();
  private Activity mCurrentActivity;

  public ReactContext(Context base) {
    super(base);
  }

  public void addNativeModules(List<NativeModule> nativeModules) {
    mNativeModules.addAll(nativeModules);
  }

  /**
   * This stub only stores the activity, while React Native also notifies lifecycle listeners here.
   */
  public void onHostResume(Activity activity) {
    mCurrentActivity = activity;
  }

  public Activity getCurrentActivity() {
    return mCurrentActivity;
  }

  public NativeModule getNativeModule(String name) {
    return mNativeModules.stream().filter(module -> module.getName().equals(name)).findFirst()
        .orElse(null);
  }

  public <T> T getJSModule(Class<T> jsInterface) {
    return jsInterface.cast(Proxy.newProxyInstance(jsInterface.getClassLoader(),
        new Class<?>[]{jsInterface}, (proxy, method, args) ->
            Log.i("ReactNativeJS", method.getName() + " " + Arrays.toString(args))));
  }
}
