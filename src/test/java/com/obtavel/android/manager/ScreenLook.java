/*
 * Lays out a view tree at its current size and lists problems as short strings that name the
 * views. It reports shown leaves whose screen rectangles overlap by more than a quarter of the
 * smaller one, Buttons with empty text, and clickable views lying horizontally within the root
 * that draw nothing. findings collects leaves through shown and clickable views through tappable,
 * then uses onScreen for positions and draws for the tapless check; tests also call pressBack and
 * onScreen on their own.
 */
package com.obtavel.android.manager;

import android.graphics.Rect;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * What on a laid-out screen a user can't see or use: shown views drawn over each other ("over"), buttons
 * without a word ("wordless"), views that take a tap but show nothing or have no size ("tapless").
 */
public class ScreenLook {

    /** The findings under root (a decor view, or any view), after laying it out at its size. */
    public static List<String> findings(View root) {
        // Measures and lays out at exactly the size the root already has, so the positions read
        // below are current. A root never laid out has size 0 and yields no leaves.
        root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
        root.layout(root.getLeft(), root.getTop(), root.getRight(), root.getBottom());
        List<View> leaves = new ArrayList<>();
        shown(root, leaves);
        List<String> found = new ArrayList<>();
        for (int i = 0; i < leaves.size(); i++) {
            View a = leaves.get(i);
            // A label-less Button counts as wordless even if it shows an icon, since only its text
            // is checked.
            if (a instanceof Button && ((TextView) a).getText().length() == 0) found.add("wordless " + name(a));
            for (int j = i + 1; j < leaves.size(); j++) {
                Rect ra = onScreen(a), rb = onScreen(leaves.get(j)), both = new Rect();
                // An overlap is flagged when its area times four exceeds the smaller rectangle's
                // area. Views of 100x100 and 40x40 meeting in 20x20 give 400*4 = 1600, which is
                // not above 1600, so no finding; at 21x20 it is 1680, and they are flagged.
                if (both.setIntersect(ra, rb) && both.width() * both.height() * 4 > Math.min(ra.width() * ra.height(), rb.width() * rb.height())) {
                    found.add("over " + name(a) + " / " + name(leaves.get(j)));
                }
            }
        }
        List<View> taps = new ArrayList<>();
        tappable(root, taps);
        for (View t : taps) {
            // Only views whose left edge lies from 0 up to the root width are checked, so views on
            // pages scrolled off to the side are not reported.
            if (onScreen(t).left >= 0 && onScreen(t).left < root.getWidth() && !draws(t)) found.add("tapless " + name(t));
        }
        return found;
    }

    private static void shown(View v, List<View> out) {
        // A hidden or zero-size view ends the walk, so nothing inside it can count.
        if (v.getVisibility() != View.VISIBLE || v.getWidth() == 0 || v.getHeight() == 0) return;
        // Groups are only walked, never listed, so a container's own background never counts as an
        // overlap.
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) shown(((ViewGroup) v).getChildAt(i), out);
            return;
        }
        if (v instanceof Button || v instanceof EditText || (v instanceof TextView && ((TextView) v).getText().length() > 0)
                || (v instanceof ImageView && ((ImageView) v).getDrawable() != null)) out.add(v);
    }

    private static void tappable(View v, List<View> out) {
        // Unlike shown, this walk enters zero-size views, so their clickable children are still
        // found; draws then reports those children for having no size.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v.hasOnClickListeners()) out.add(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) tappable(((ViewGroup) v).getChildAt(i), out);
    }

    private static boolean draws(View v) {
        if (v.getVisibility() != View.VISIBLE || v.getWidth() == 0 || v.getHeight() == 0) return false;
        // A background, text or image counts as drawing, checked on the view first and then on
        // each child in turn.
        if (v.getBackground() != null || (v instanceof TextView && ((TextView) v).getText().length() > 0)
                || (v instanceof ImageView && ((ImageView) v).getDrawable() != null)) return true;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (draws(((ViewGroup) v).getChildAt(i))) return true;
        return false;
    }

    /** The Back key as a device sends it: down and up through the screen's decor view. */
    public static void pressBack(View decor) {
        decor.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        decor.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    /** Where v is drawn on the screen. */
    public static Rect onScreen(View v) {
        int[] at = new int[2];
        v.getLocationOnScreen(at);
        return new Rect(at[0], at[1], at[0] + v.getWidth(), at[1] + v.getHeight());
    }

    private static String name(View v) {
        String id = "";
        try {
            // An id of 0 or below adds no name. An id with no resource entry throws and is shown
            // as its number instead.
            id = v.getId() > 0 ? " #" + v.getResources().getResourceEntryName(v.getId()) : "";
        } catch (RuntimeException notAResource) {
            id = " #" + v.getId();
        }
        return v.getClass().getSimpleName() + id + (v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "");
    }
}
