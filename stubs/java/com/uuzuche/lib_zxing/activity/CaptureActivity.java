// Stand-in for lib_zxing's CaptureActivity (not served): there is no camera scanner here. Started
// with a text in the extra "result_string" (the way a test hands it a scanned code), it finishes
// at once with RESULT_OK and the extras its callers read: "result_type" 1 (decoded) and
// "result_string" the text. Started without one, it finishes with RESULT_CANCELED.
package com.uuzuche.lib_zxing.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class CaptureActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String text = getIntent().getStringExtra("result_string");
        if (text == null) {
            setResult(RESULT_CANCELED);
        } else {
            Intent data = new Intent();
            data.putExtra("result_type", 1);
            data.putExtra("result_string", text);
            setResult(RESULT_OK, data);
        }
        finish();
    }
}
