// Stand-in for ShapeOfView's CircleView under its com.github.florent37 package name (the served library's
// package is io.github.florent37.shapeofview): clips its child to the largest circle that fits.
package com.github.florent37.shapeofview.shapes;

import android.content.Context;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.florent37.shapeofview.ShapeOfView;

import io.github.florent37.shapeofview.manager.ClipPathManager;

public class CircleView extends ShapeOfView {

    public CircleView(Context context) {
        this(context, null);
    }

    public CircleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClipPathCreator(new ClipPathManager.ClipPathCreator() {
            @Override
            public Path createClipPath(int width, int height) {
                Path path = new Path();
                path.addCircle(width / 2f, height / 2f, Math.min(width, height) / 2f, Path.Direction.CW);
                return path;
            }

            @Override
            public boolean requiresBitmap() {
                return false;
            }
        });
    }
}
