// Stand-in for PhotoDraweeView's me.relex.photodraweeview.PhotoDraweeView (a zoomable Fresco image view): an
// image view that shows the picture at the Uri given to setPhotoUri, loaded with Glide; no zooming.
package me.relex.photodraweeview;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;

public class PhotoDraweeView extends AppCompatImageView {

    public PhotoDraweeView(Context context) {
        super(context);
    }

    public PhotoDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PhotoDraweeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setPhotoUri(Uri uri) {
        Glide.with(this).load(uri).into(this);
    }
}
