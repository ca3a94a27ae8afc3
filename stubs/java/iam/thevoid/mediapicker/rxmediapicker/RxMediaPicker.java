// Stand-in for RxMediaPicker's iam.thevoid.mediapicker.rxmediapicker.RxMediaPicker: builder(context).pick(..)
// .take(..).crop(..).build() gives an Observable that, once subscribed, opens the system picker (with the
// camera offered too when a Take purpose was given) through PickerActivity and emits the Uri of the image
// the user chose, then completes; a cancelled pick completes with nothing. No cropping is done.
package iam.thevoid.mediapicker.rxmediapicker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import iam.thevoid.mediapicker.cropper.CropArea;
import rx.Emitter;
import rx.Observable;
import rx.functions.Action1;
import rx.functions.Cancellable;

public final class RxMediaPicker {

    static final String EXTRA_REQUEST_ID = "iam.thevoid.mediapicker.REQUEST_ID";
    static final String EXTRA_TAKE_PHOTO = "iam.thevoid.mediapicker.TAKE_PHOTO";

    private static final AtomicInteger NEXT_ID = new AtomicInteger(1);
    private static final Map<Integer, Emitter<Uri>> PENDING = new ConcurrentHashMap<>();

    private RxMediaPicker() {
    }

    public static Builder builder(Context context) {
        return new Builder(context);
    }

    // Called by PickerActivity with the picked image, or null when nothing was picked.
    static void deliver(int requestId, Uri uri) {
        Emitter<Uri> emitter = PENDING.remove(requestId);
        if (emitter == null) {
            return;
        }
        if (uri != null) {
            emitter.onNext(uri);
        }
        emitter.onCompleted();
    }

    public static class Builder {

        private final Context context;
        private Purpose.Pick pick;
        private Purpose.Take take;
        private CropArea cropArea;

        Builder(Context context) {
            this.context = context;
        }

        public Builder pick(Purpose.Pick pick) {
            this.pick = pick;
            return this;
        }

        public Builder take(Purpose.Take take) {
            this.take = take;
            return this;
        }

        public Builder crop(CropArea cropArea) {
            this.cropArea = cropArea;
            return this;
        }

        public Observable<Uri> build() {
            final boolean takePhoto = take == Purpose.Take.PHOTO;
            return Observable.create(new Action1<Emitter<Uri>>() {
                @Override
                public void call(Emitter<Uri> emitter) {
                    final int requestId = NEXT_ID.getAndIncrement();
                    PENDING.put(requestId, emitter);
                    emitter.setCancellation(new Cancellable() {
                        @Override
                        public void cancel() {
                            PENDING.remove(requestId);
                        }
                    });
                    Intent intent = new Intent(context, PickerActivity.class);
                    intent.putExtra(EXTRA_REQUEST_ID, requestId);
                    intent.putExtra(EXTRA_TAKE_PHOTO, takePhoto);
                    if (!(context instanceof Activity)) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    context.startActivity(intent);
                }
            }, Emitter.BackpressureMode.BUFFER);
        }
    }
}
