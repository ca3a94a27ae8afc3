/*
 * Converts both dp paddings to pixels once, then adds top space only to adapter position 0 and
 * bottom space only to the last position of the current item count.
 */
package com.fenlelix.chat.aiviews;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Space above the first row and below the last row of a list, given in dp.
 */
public class ListPaddingDecoration extends RecyclerView.ItemDecoration {

    private final int topPadding;
    private final int bottomPadding;

    public ListPaddingDecoration(Context context, int topPaddingDp, int bottomPaddingDp) {
        float density = context.getResources().getDisplayMetrics().density;
        // The result is rounded to the nearest pixel: for example, 10 dp at density 2.75 gives
        // 27.5, which rounds to 28 px.
        this.topPadding = Math.round(topPaddingDp * density);
        this.bottomPadding = Math.round(bottomPaddingDp * density);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A view being removed or not yet bound has no adapter position, so it gets no extra
        // space.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        if (position == 0) {
            outRect.top = topPadding;
        }
        // With a single item, position 0 passes both checks and gets both paddings.
        if (position == state.getItemCount() - 1) {
            outRect.bottom = bottomPadding;
        }
    }
}
