// Stand-in for imageeditengine's com.droidninja.imageeditengine.ImageEditor: open() starts the editor for
// result (request code 52) and the editor hands back the images it was given, unedited, as the string list
// extra "EXTRA_IMAGE_PATH".
package com.droidninja.imageeditengine;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;

public final class ImageEditor {

    static final int RC_IMAGE_EDITOR = 52;
    static final String EXTRA_IMAGE_PATH = "EXTRA_IMAGE_PATH";

    private ImageEditor() {
    }

    public static class Builder {

        private final Activity activity;
        private final ArrayList<String> imagePaths;

        public Builder(Activity activity, ArrayList<String> imagePaths) {
            this.activity = activity;
            this.imagePaths = imagePaths;
        }

        /** Editing tools (stickers) are not part of this stand-in: the value is not used. */
        public Builder setStickerAssets(String folderName) {
            return this;
        }

        /** Editing tools are not part of this stand-in: the value is not used. */
        public Builder disable(int editorMode) {
            return this;
        }

        public void open() {
            Intent intent = new Intent(activity, ImageEditorActivity.class);
            intent.putStringArrayListExtra(EXTRA_IMAGE_PATH, imagePaths);
            activity.startActivityForResult(intent, RC_IMAGE_EDITOR);
        }
    }
}
