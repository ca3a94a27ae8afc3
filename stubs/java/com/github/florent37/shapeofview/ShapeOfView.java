// Stand-in for the ShapeOfView library under its com.github.florent37 package name: the registry serves the
// library as io.github.florent37:shapeofview, whose classes live in io.github.florent37.shapeofview. This class
// hands on to that one.
package com.github.florent37.shapeofview;

import android.content.Context;
import android.util.AttributeSet;

public class ShapeOfView extends io.github.florent37.shapeofview.ShapeOfView {

    public ShapeOfView(Context context) {
        super(context);
    }

    public ShapeOfView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShapeOfView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
