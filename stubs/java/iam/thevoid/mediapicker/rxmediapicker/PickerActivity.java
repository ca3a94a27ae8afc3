// Stand-in for RxMediaPicker's picking screen: a screen with no view of its own that opens the system image
// picker (offering the camera too when asked), hands the chosen image's Uri to RxMediaPicker and closes. A
// camera that returns only a thumbnail has it saved to the cache folder first. Needs an <activity> entry in
// the app's manifest (a translucent theme suits it).
package iam.thevoid.mediapicker.rxmediapicker;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class PickerActivity extends Activity {

    private static final int REQUEST_PICK = 1;

    private int requestId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestId = getIntent().getIntExtra(RxMediaPicker.EXTRA_REQUEST_ID, 0);
        if (savedInstanceState != null) {
            return;
        }
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
        pick.setType("image/*");
        pick.addCategory(Intent.CATEGORY_OPENABLE);
        Intent chooser = Intent.createChooser(pick, null);
        if (getIntent().getBooleanExtra(RxMediaPicker.EXTRA_TAKE_PHOTO, false)) {
            chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS,
                    new Intent[] {new Intent(MediaStore.ACTION_IMAGE_CAPTURE)});
        }
        startActivityForResult(chooser, REQUEST_PICK);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICK) {
            return;
        }
        Uri uri = null;
        if (resultCode == RESULT_OK && data != null) {
            uri = data.getData();
            if (uri == null && data.getExtras() != null && data.getExtras().get("data") instanceof Bitmap) {
                uri = saveThumbnail((Bitmap) data.getExtras().get("data"));
            }
        }
        RxMediaPicker.deliver(requestId, uri);
        finish();
    }

    private Uri saveThumbnail(Bitmap bitmap) {
        File file = new File(getCacheDir(), "picked_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
            return Uri.fromFile(file);
        } catch (IOException e) {
            return null;
        }
    }
}
