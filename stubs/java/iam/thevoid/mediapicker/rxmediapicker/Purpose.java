// Stand-in for RxMediaPicker's iam.thevoid.mediapicker.rxmediapicker.Purpose: what may be picked from the
// device's files (Pick) and what may be taken with the camera (Take).
package iam.thevoid.mediapicker.rxmediapicker;

public final class Purpose {

    private Purpose() {
    }

    public enum Pick {
        IMAGE
    }

    public enum Take {
        PHOTO
    }
}
