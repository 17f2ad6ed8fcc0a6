/*
 * Takes shared text from Intent.EXTRA_TEXT: a null or empty value shows a toast, and any other
 * value is forwarded to MainActivity under "DATA". In both cases this activity then finishes.
 */
package com.welsavex.texttoimage.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.welsavex.base.BaseActivity;
import com.welsavex.base.Toaster;
import com.welsavex.texttoimage.txt2img.R;

public class ImportActivity extends BaseActivity {
  public static final int DEFAULT = 0;

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    String data = getIntent().getStringExtra(Intent.EXTRA_TEXT);
    if (TextUtils.isEmpty(data)) {
      Toaster.show(R.string.no_text_found);
      finish();
    } else {
      Intent intent = new Intent(this, MainActivity.class);
      // Clears activities above an existing MainActivity and reuses it when it is on top, rather
      // than stacking a new copy.
      intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP
        | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
      intent.putExtra("DATA", data);
      startActivity(intent);
      finish();
    }
  }
}
