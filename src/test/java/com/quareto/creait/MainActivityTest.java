/*
 * Robolectric tests that run MainActivity against the stub React classes and read the calls to
 * JavaScript back from the ReactNativeJS log. The tests check the start message, when and how the
 * detection activity is launched, and which activity results turn into events. The module is
 * looked up by its registered name through MainApplication's host.
 */
package com.quareto.creait;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.hisign.ivs.easy.app.LiveDetectActivity;
import com.quareto.creait.faceDetector.RNFaceDetectorModule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

  /**
   * Joins all ReactNativeJS log messages into one list string such as "[a, b]", so the assertions
   * compare whole call sequences.
   */
  private static String js() {
    return ShadowLog.getLogsForTag("ReactNativeJS").stream().map(log -> log.msg).toList() + "";
  }

  private static MainActivity startLive(boolean resumed) {
    var build = Robolectric.buildActivity(MainActivity.class);
    // setup() runs onCreate through onResume, while create() stops after onCreate, so the stub
    // ReactActivity never passes the activity to the React context.
    MainActivity activity = (resumed ? build.setup() : build.create()).get();
    ((RNFaceDetectorModule) ((MainApplication) activity.getApplication()).getReactNativeHost()
        .getReactInstanceManager().getCurrentReactContext().getNativeModule("RNFaceDetector"))
        .startLive();
    return activity;
  }

  @Test
  public void launch() {
    Robolectric.buildActivity(MainActivity.class).setup();
    assertEquals("[Running \"CreAiT\"]", js());
  }

  @Test
  public void startLive() {
    // Without onResume the context has no current activity, and the test expects that no detection
    // activity starts.
    assertNull(shadowOf(startLive(false)).getNextStartedActivityForResult());
    var activity = shadowOf(startLive(true));
    assertEquals("android.permission.CAMERA",
        activity.getLastRequestedPermission().requestedPermissions[0]);
    var started = activity.getNextStartedActivityForResult();
    assertEquals(1, started.requestCode);
    assertEquals(LiveDetectActivity.class.getName(), started.intent.getComponent().getClassName());
    assertEquals("YOUR_SIGN_KEY", started.intent.getStringExtra("signKey"));
    assertTrue(started.intent.getStringExtra("actionList").matches("[2-5]1"));
  }

  @Test
  public void resultToJs() {
    MainActivity activity = startLive(true);
    Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
    var sdk = shadowOf(Robolectric.buildActivity(LiveDetectActivity.class, started).setup().get());
    // Hands the stub SDK's reply, RESULT_OK with errorCode 1, back as the result for the started
    // intent.
    shadowOf(activity).receiveResult(started, sdk.getResultCode(), sdk.getResultIntent());
    assertTrue(js().endsWith(", emit [RNFaceDetectorFailed, failed]]"));

    ShadowLog.clear();
    Bundle result = new Bundle();
    result.putByteArray("liveImage", new byte[]{1, 2, 3});
    Intent intent = new Intent().putExtra("result", result);
    // The final assertion allows a single event, so only this call, RESULT_OK with liveImage and
    // no errorCode, may emit.
    activity.onActivityResult(1, Activity.RESULT_OK, intent);
    activity.onActivityResult(1, Activity.RESULT_CANCELED, intent);
    activity.onActivityResult(1, Activity.RESULT_OK, new Intent());
    result.putInt("errorCode", 8);
    activity.onActivityResult(1, Activity.RESULT_OK, intent);
    // The bytes 1, 2, 3 encode to the Base64 text AQID, and the trailing newline is added by
    // Android's Base64.DEFAULT.
    assertEquals("[emit [RNFaceDetectorSuccess, AQID\n]]", js());
  }
}
