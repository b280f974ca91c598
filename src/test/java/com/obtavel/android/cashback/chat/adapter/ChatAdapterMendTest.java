/*
 * Binds one ChatAdapter row for a message of type 2 that has no status set, and checks that the
 * row's status text is three spaces rather than empty.
 */
package com.obtavel.android.cashback.chat.adapter;

import static org.junit.Assert.assertEquals;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.obtavel.android.R;
import com.obtavel.android.cashback.chat.model.ChatMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class ChatAdapterMendTest {

    @Test
    public void aTipMessageWithoutStatusIsShown() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ChatMessage message = new ChatMessage();
        message.setMsgType(2);
        ChatAdapter adapter = new ChatAdapter();
        adapter.setMessages(Collections.singletonList(message));

        // The FrameLayout gives the row layout a parent to inflate against; the view type comes
        // from the adapter for position 0.
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(activity), adapter.getItemViewType(0));
        adapter.onBindViewHolder(holder, 0);

        assertEquals("   ", ((TextView) holder.itemView.findViewById(R.id.pro_status)).getText().toString());
    }
}
