/*
 * Exposes a React Native module, RNFaceDetector, whose startLive launches a live detection
 * activity with a random action sequence. The sequence is built by shuffling the digits of a
 * string, keeping a prefix and appending "1". The activity is started with request code 1, and its
 * result reaches MainActivity.onActivityResult, which emits the JS events.
 */
package com.quareto.creait.faceDetector;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.hisign.ivs.easy.app.LiveDetectActivity;

import java.util.Random;

public class RNFaceDetectorModule extends ReactContextBaseJavaModule {

  private final int EASY_REQUEST_CODE = 1;

  /**
   * 获取需要的权限
   */
  private final String[] permissions = new String[]{
          Manifest.permission.CAMERA
  };

  ReactApplicationContext reactContext;


  public RNFaceDetectorModule(ReactApplicationContext reactContext) {
    super(reactContext);
    this.reactContext = reactContext;
  }

  /**
   * Empty hooks that JS event emitters call; the actual events are emitted from MainActivity.
   */
  @ReactMethod
  public void removeListeners(Integer count) {

  }

  @ReactMethod
  public void addListener(String eventName) {

  }

  @Override
  public String getName() {
    return "RNFaceDetector";
  }

  private void checkSelfPermission() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      if (ContextCompat.checkSelfPermission(reactContext, Manifest.permission.CAMERA) !=
              PackageManager.PERMISSION_GRANTED) {
        ActivityCompat.requestPermissions(getCurrentActivity(), permissions, 0);
      }
    }
  }

  /**
   * 产生一个随机的action
   */
  private StringBuilder randomActions(String actions, int count) {
    int[] actionText = stringToInts(actions);

    Random rnd = new Random();
    // Fisher–Yates shuffle: each position i swaps with a random index in 0..i, so every ordering
    // is equally likely.
    for (int i = actionText.length - 1; i >= 0; i--) {
      int index = rnd.nextInt(i + 1);
      int actionType = actionText[index];
      actionText[index] = actionText[i];
      actionText[i] = actionType;
    }

    // count must not exceed the number of digits, or arraycopy throws. For example, "2345"
    // shuffled to 4,2,5,3 with count 1 yields "4".
    int[] newActionText = new int[count];
    System.arraycopy(actionText, 0, newActionText, 0, count);

    StringBuilder retval = new StringBuilder();
    for (int r = 0; r < count; r++) {
      retval.append(newActionText[r]);
    }
    return retval;
  }

  /**
   * 将数字字符串转换为int[]
   * 因String.valueOf将0字符转换成了48,这里要做一次转化
   *
   * @param numberString 数字字符串
   */
  private static int[] stringToInts(String numberString) {
    if (numberString == null || numberString.length() <= 0) {
      return null;
    }
    numberString.trim();
    numberString.replace(" ", "");
    int[] ints = new int[numberString.length()];

    for (int j = 0; j < ints.length; j++) {
      // Each character is parsed as its own digit, so any non-digit character throws
      // NumberFormatException.
      ints[j] = Integer.parseInt(numberString.substring(j, j + 1));
    }

    return ints;
  }


  /**
   * 启动活体检测
   */
  @ReactMethod
  public void startLive() {
    final Activity currentActivity = getCurrentActivity();
    if (currentActivity == null) {
      return;
    }
    // Asks only on API 23 and later when not yet granted; launching the activity does not wait for
    // the user's answer.
    checkSelfPermission();
    final Intent intent = new Intent(currentActivity, LiveDetectActivity.class);
    // actionList Hisign::动态生成让用户做的动作序列
    StringBuilder actions = randomActions("2345", 1);
    // The random action is followed by a fixed "1", so "4" becomes "41".
    intent.putExtra("actionList", actions.append("1").toString());
    // signKey: 分配的 SDK key
    intent.putExtra("signKey", "YOUR_SIGN_KEY");
    currentActivity.startActivityForResult(intent, EASY_REQUEST_CODE);
  }

}
