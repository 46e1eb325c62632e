/*
 * Hosts the React Native root component and forwards the outcome of the live detection activity to
 * JavaScript as device events. That activity is launched with request code 1. On RESULT_OK it
 * reads an error code and image bytes from the "result" bundle. It then emits a success event
 * carrying the Base64 image, or a failure event.
 */
package com.quareto.creait;

import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;

import com.facebook.react.ReactActivity;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.modules.core.DeviceEventManagerModule;

public class MainActivity extends ReactActivity {

  /**
   * Must match the request code the face detector module passes to startActivityForResult, or
   * results are ignored.
   */
  private final int EASY_REQUEST_CODE = 1;

  /**
   * Returns the name of the main component registered from JavaScript.
   * This is used to schedule rendering of the component.
   */
  @Override
  protected String getMainComponentName() {
    return "CreAiT";
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Passes null instead of the saved state, so no earlier instance state is restored when the
    // activity is recreated.
    super.onCreate(null);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent intent) {
    super.onActivityResult(requestCode, resultCode, intent);
    // 将活体检测结果发送给 JS
    if (requestCode == EASY_REQUEST_CODE && resultCode == RESULT_OK) {

      String errorMessage;
      String base64;

      Bundle resultBundle = intent.getBundleExtra("result");

      // Without the bundle no event is emitted, so JS receives neither success nor failure.
      if (resultBundle != null) {
        int errorCode = resultBundle.getInt("errorCode");
        errorMessage = resultBundle.getString("errorMessage");
        System.out.println(errorMessage);
        byte[] liveImage = resultBundle.getByteArray("liveImage");
        // Null while the React instance is not running, in which case events are dropped.
        ReactContext reactContext = getReactInstanceManager().getCurrentReactContext();
        if (errorCode == 8) {
          // 如果用户点击"返回键", 直接返回
          return;
        } else if (errorCode == 0) {
          // 活体检测成功
          base64 = Base64.encodeToString(liveImage, Base64.DEFAULT);
          if (reactContext != null) {
            reactContext
                    .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                    .emit("RNFaceDetectorSuccess", base64);
          }
        } else {
          // 活体检测失败
          if (reactContext != null) {
            reactContext
                    .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                    .emit("RNFaceDetectorFailed", "failed");
          }
        }
      }
    }
  }

}
