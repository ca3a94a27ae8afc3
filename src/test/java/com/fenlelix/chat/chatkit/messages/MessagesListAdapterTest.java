/*
 * Drives MessagesListAdapter directly with messages from the helper, which sets only a local id, a
 * send time and a chat hash. One test checks add's results, the newest-first order and duplicate
 * chat hashes. One lays out a RecyclerView and taps the retry button of a failed location message.
 * One restores a selection through addToEnd and then clears it.
 */
package com.fenlelix.chat.chatkit.messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlelix.chat.R;
import com.fenlelix.chat.home.model.Author;
import com.fenlelix.chat.home.model.Message;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The message list's order: newest first by time. The chat screen counts unread messages by what
 * add returns, and history pages arrive through add too.
 */
@RunWith(RobolectricTestRunner.class)
public class MessagesListAdapterTest {

    private static Message message(long tempMsgId, long sent, String chatHash) {
        Message message = new Message(tempMsgId);
        message.setSent(sent);
        message.setChatHash(chatHash);
        return message;
    }

    @Test
    public void addIsTrueOnlyForANewNewestMessage() {
        MessagesListAdapter<Message> adapter = new MessagesListAdapter<>("60123456789", null);
        assertTrue(adapter.add(message(1, 1000, "a"), false));
        assertTrue(adapter.add(message(2, 2000, "b"), false));
        // An older message (a history page) goes to its place and is not news.
        assertFalse(adapter.add(message(3, 1500, "c"), false));
        // The same server message under another local id is not listed twice.
        assertFalse(adapter.add(message(4, 3000, "b"), false));

        // The list now reads b (2000), c (1500), a (1000): hence c at position 1, the first temp
        // id 2 from b, and the last sent time 1000 from a.
        assertEquals(3, adapter.getItemCount());
        assertEquals(1, adapter.getMessagePosition("c"));
        assertEquals(2L, adapter.getFirstTempMsgId());
        assertEquals(1000L, adapter.getLastSent());
    }

    @Test
    public void aFailedLocationIsResentLikeText() {
        Author me = new Author();
        me.setAuthorPhoneNum("60123456789");
        // The chat hash is empty, and the sender's number equals the one the adapter was built
        // with.
        Message location = message(1, 1000, "");
        location.setFileType("location");
        location.setSender(me);
        location.setUploadStatus("FAILED");
        MessagesListAdapter<Message> adapter = new MessagesListAdapter<>("60123456789", null);
        adapter.add(location, false);
        List<Message> resent = new ArrayList<>();
        List<Message> uploaded = new ArrayList<>();
        adapter.setOnMessageRetryClickListener(resent::add);
        adapter.setOnOutMessageRetryClickListener(uploaded::add);

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        // Without a measure and layout pass, the RecyclerView binds no rows and
        // findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.retryBtn).performClick();

        // The location goes to the same retry listener that text uses, and the out-message retry
        // listener gets nothing.
        assertEquals(Collections.singletonList(location), resent);
        assertEquals(Collections.emptyList(), uploaded);
    }

    @Test
    public void aRebuildKeepsTheSelection() {
        MessagesListAdapter<Message> adapter = new MessagesListAdapter<>("60123456789", null);
        // An array, so that the lambda, which may only capture effectively final locals, can
        // update the count.
        int[] count = {0};
        adapter.enableSelectionMode(selected -> count[0] = selected);
        // Oldest first, as the screen passes its stored history.
        adapter.addToEnd(Arrays.asList(message(1, 1000, "a"), message(2, 2000, ""), message(3, 3000, "c")),
                true, Arrays.asList("c", "2"));

        // The newest message, c at 3000, sits at position 0 even though the list was given oldest
        // first.
        assertEquals(0, adapter.getMessagePosition("c"));
        // The ids passed in, "c" and "2", come back as the selected messages with ids "2" and "3".
        assertEquals(Arrays.asList("2", "3"), Arrays.asList(adapter.getSelectedMessages().get(0).getId(),
                adapter.getSelectedMessages().get(1).getId()));
        // The selection listener was told the count of 2 restored selections; after
        // unselectAllItems it is told 0.
        assertEquals(2, count[0]);
        adapter.unselectAllItems();
        assertEquals(Collections.emptyList(), adapter.getSelectedMessages());
        assertEquals(0, count[0]);
    }
}
