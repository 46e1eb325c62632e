// Stand-in for the Hisign SDK's live detection: it refuses every signKey (the licence key).
package com.hisign.ivs.easy.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class LiveDetectActivity extends Activity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Bundle result = new Bundle();
    result.putInt("errorCode", 1);
    result.putString("errorMessage", "signKey refused: " + getIntent().getStringExtra("signKey"));
    setResult(RESULT_OK, new Intent().putExtra("result", result));
    finish();
  }
}
