package com.fenlelix.chat.chatkit.messages;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The message list of a chat. The newest message is at position 0; the caller's layout manager
 * decides where that is drawn (a list without one gets a reversed vertical one: newest at the
 * bottom).
 */
public class MessagesList extends RecyclerView {

    /** A tap on the list that hit no message. */
    public interface MessageListOutsideListener {
        void onNoChildClick();
    }

    private MessageListOutsideListener outsideListener;
    private final GestureDetector tapDetector;
    /** Whether the adapter was last told that the user is away from the newest message. */
    private Boolean scrolledAway;

    public MessagesList(Context context) {
        this(context, null);
    }

    public MessagesList(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MessagesList(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        tapDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if (outsideListener != null && findChildViewUnder(e.getX(), e.getY()) == null) {
                    outsideListener.onNoChildClick();
                }
                return false;
            }
        });
    }

    /**
     * Shows the adapter, keeping the layout manager and item animator already set, and tells the
     * adapter's load-more listener when the user scrolls away from the newest message and back.
     */
    public <MESSAGE extends com.fenlelix.chat.chatkit.commons.models.IMessage> void setAdapter(MessagesListAdapter<MESSAGE> adapter) {
        if (getLayoutManager() == null) {
            setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, true));
        }
        adapter.setLayoutManager(getLayoutManager());
        scrolledAway = null;
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                MessagesListAdapter.OnLoadMoreListener listener = adapter.getLoadMoreListener();
                if (listener == null) return;
                boolean away = getFirtItemPosition() > 0;
                if (scrolledAway == null || scrolledAway != away) {
                    scrolledAway = away;
                    listener.visibleScrollDown(away);
                }
            }
        });
        super.setAdapter(adapter);
    }

    public void setMessageListOutsideListener(MessageListOutsideListener listener) {
        this.outsideListener = listener;
    }

    /** The adapter position of the first visible message (0 is the newest), -1 when none shows. */
    public int getFirtItemPosition() {
        LayoutManager manager = getLayoutManager();
        if (manager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) manager).findFirstVisibleItemPosition();
        }
        return -1;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        tapDetector.onTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }
}
