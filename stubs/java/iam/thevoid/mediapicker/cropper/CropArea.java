// Stand-in for RxMediaPicker's iam.thevoid.mediapicker.cropper.CropArea: the crop shape the app asks for. The
// stand-in picker does not crop; the app shows the picked image in its own round views.
package iam.thevoid.mediapicker.cropper;

public final class CropArea {

    private static final CropArea CIRCLE = new CropArea();

    private CropArea() {
    }

    public static CropArea circle() {
        return CIRCLE;
    }
}
