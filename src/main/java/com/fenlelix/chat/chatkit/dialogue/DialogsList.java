package com.fenlelix.chat.chatkit.dialogue;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The list of chat rooms. It gives its adapter the row style, which the adapter reads on every bind.
 */
public class DialogsList extends RecyclerView {

    private DialogListStyle dialogStyle;

    public DialogsList(Context context) {
        this(context, null);
    }

    public DialogsList(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        dialogStyle = DialogListStyle.parse(context, attrs);
    }

    public DialogsList(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        dialogStyle = DialogListStyle.parse(context, attrs);
    }

    /**
     * Sets the style on the adapter and shows it; reversed lists the rooms bottom up. A layout manager
     * set before is kept (its orientation and stacking are the caller's).
     */
    public void setAdapter(ChatroomListAdapter<?> adapter, boolean reversed) {
        adapter.setStyle(dialogStyle);
        LayoutManager manager = getLayoutManager();
        if (manager == null) {
            setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, reversed));
        } else if (manager instanceof LinearLayoutManager) {
            ((LinearLayoutManager) manager).setReverseLayout(reversed);
        }
        super.setAdapter(adapter);
    }
}
