package com.fenlelix.chat.chatkit.commons;

import android.widget.ImageView;

import androidx.annotation.Nullable;

/**
 * Loads images into the chat kit's views; the screen that owns a list supplies it (with Glide).
 */
public interface ImageLoader {

    /** A media thumbnail. */
    void loadImage(ImageView imageView, @Nullable String url, @Nullable Object payload);

    /** A media thumbnail; resourceId is shown when the load fails. */
    void loadImage(ImageView imageView, @Nullable String url, int resourceId, @Nullable Object payload);

    /** An avatar as it is (no transformation); resourceId is the placeholder and error image. */
    void loadImageNormal(ImageView imageView, @Nullable String url, int resourceId, @Nullable Object payload);
}
