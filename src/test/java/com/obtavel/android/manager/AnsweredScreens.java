package com.obtavel.android.manager;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.obtavel.android.util.net.NetContent;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * What the screen tests share: the app's Volley queue swapped for one that the test answers, the main
 * looper run while the answers arrive, and the texts that a screen shows.
 */
public class AnsweredScreens {

    /** Puts queue where NetContent keeps the app's queue; null lets the app make its own again. */
    public static void useVolleyQueue(RequestQueue queue) throws Exception {
        Field field = NetContent.class.getDeclaredField("queue");
        field.setAccessible(true);
        field.set(null, queue);
    }

    /** Runs the main looper (and its clock) while the requests answer on their threads, until done holds (10 s at most). */
    public static void settle(BooleanSupplier done) throws InterruptedException {
        settle(done, 500);
    }

    public static void settle(BooleanSupplier done, int rounds) throws InterruptedException {
        for (int i = 0; i < rounds && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
    }

    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
