// Stand-in for imageeditengine's editor screen: it edits nothing and at once returns RESULT_OK with the image
// paths it was started with (extra "EXTRA_IMAGE_PATH"). Needs an <activity> entry in the app's manifest.
package com.droidninja.imageeditengine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;

public class ImageEditorActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<String> paths = getIntent().getStringArrayListExtra(ImageEditor.EXTRA_IMAGE_PATH);
        if (paths == null || paths.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            Intent result = new Intent();
            result.putStringArrayListExtra(ImageEditor.EXTRA_IMAGE_PATH, paths);
            setResult(RESULT_OK, result);
        }
        finish();
    }
}
