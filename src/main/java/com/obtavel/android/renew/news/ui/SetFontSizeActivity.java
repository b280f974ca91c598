/*
 * A popup activity that lets the user pick one of four font sizes on a seek bar with four stops
 * and saves the choice in the "Settings" preferences. onCreate loads the preferences, binds the
 * views and installs two listeners. The first runs once the bar reports its stop positions: it
 * centres the four labels under them and restores the saved progress. The second snaps the thumb
 * to the nearest stop when a drag ends, then saves level 1–4, posts a BottomReplyFontEvent on the
 * default EventBus and reports an analytics event. The stop positions are shared fields, filled on
 * the first touch.
 */
package com.obtavel.android.renew.news.ui;

import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.obtavel.android.R;
import com.obtavel.android.model.bottomreply.BottomReplyFontEvent;
import com.obtavel.android.ui.view.MySeekBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class SetFontSizeActivity extends BasePopupWindowAct {
    private MySeekBar fontSeekBar;
    private RelativeLayout fontSizeLayout;
    private TextView fontSize1View;
    private TextView fontSize2View;
    private TextView fontSize3View;
    private TextView fontSize4View;


    private final String prefsName = "Settings";
    private final String textSizeKey = "web_text_size";
    private final String defaultText = "";
    private final int selectedColor = Color.parseColor(defaultText);
    private final int normalColor = Color.parseColor(defaultText);
    private SharedPreferences prefs;
    /**
     * Progress range of the bar; initStops splits it into stops at 0, 100, 200 and 300.
     */
    private final int maxProgress = 300;

    /**
     * Levels saved under textSizeKey and carried by BottomReplyFontEvent; level 1 is also the
     * fallback when nothing is saved yet.
     */
    private final int sizeSmall = 1;
    private final int sizeMedium = 2;
    private final int sizeLarge = 3;
    private final int sizeXLarge = 4;


    private void reportFontSize(int size) {
        // Each of levels 1–3 has its own event id; any other level falls through to the last id.
        MobclickAgent.onEvent(this, size == sizeSmall ? "449" :
                size == sizeMedium ? "450" :
                        size == sizeLarge ? "451" : "963");
    }

    private int sizeLevelOf(int pos) {
        // Maps a snapped progress value back to a level; a value that matches none of the first
        // three stops counts as level 4. It reads the stop fields, so initStops must already have
        // run.
        return pos == stop1Position ? sizeSmall :
                pos == stop2Position ? sizeMedium :
                        pos == stop3Position ? sizeLarge : sizeXLarge;
    }


    private void syncSeekBarProgress() {
        int max = fontSeekBar.getMax();
        // Converts the saved level to progress on the same thirds scale initStops uses: level 1
        // gives 0, level 2 gives 300/3 = 100, level 3 gives 300*2/3 = 200. Level 4 or any other
        // value keeps max, 300.
        int saved = prefs.getInt(textSizeKey, sizeSmall);
        if (saved == sizeSmall)
            max = 0;
        else if (saved == sizeMedium)
            max /= 3;
        else if (saved == sizeLarge)
            max = max * 2 / 3;
        fontSeekBar.setProgress(max);
    }


    private void updateSelectedColor() {
        int size = prefs.getInt(textSizeKey, sizeSmall);
        // Only the saved level's label is coloured here; the other labels keep their layout colour
        // until highlightLabel runs.
        TextView selected = size == sizeSmall ? fontSize1View :
                size == sizeMedium ? fontSize2View :
                        size == sizeLarge ? fontSize3View : fontSize4View;
        if (selected != null)
            selected.setTextColor(selectedColor);
    }

    private void saveTextSize(int size) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(textSizeKey, size);
        // commit writes synchronously, so the new level is stored before the font event is posted.
        editor.commit();
    }

    /**
     * Progress values of the four stops. All stay 0 until initStops fills them on the first touch,
     * and the same values become the label tags.
     */
    private int stop1Position;
    private int stop2Position;
    private int stop3Position;
    private int stop4Position;

    private void postFontEvent(int size) {
        org.greenrobot.eventbus.EventBus.getDefault().post(new BottomReplyFontEvent(size));
    }

    private void bindViews() {
        fontSeekBar = findViewById(R.id.seekbar);
        fontSizeLayout = findViewById(R.id.font_size_layout);
        fontSize1View = findViewById(R.id.font_size_1);
        fontSize2View = findViewById(R.id.font_size_2);
        fontSize3View = findViewById(R.id.font_size_3);
        fontSize4View = findViewById(R.id.font_size_4);
        setCloseText(defaultText);
        // Must happen before any touch, because initStops derives the stop positions from getMax.
        fontSeekBar.setMax(maxProgress);
        updateSelectedColor();
    }

    private void highlightLabel(int progress) {
        int childCount = fontSizeLayout.getChildCount();
        for (int i = 0; i < childCount; i++) {
            // Every child is cast to TextView and its tag unboxed as Integer, so the layout's
            // children must be exactly the labels tagged in initStops.
            TextView text = (TextView) fontSizeLayout.getChildAt(i);
            int tag = (Integer) text.getTag();

            if (progress == tag) {
                text.setTextColor(selectedColor);
            } else {
                text.setTextColor(normalColor);
            }
        }
    }


    private void alignStopLabel(View view, int center) {
        int width = view.getWidth();
        RelativeLayout.LayoutParams seekBarLp = (RelativeLayout.LayoutParams) fontSeekBar
                .getLayoutParams();
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) view.getLayoutParams();
        // Centres the label on the stop. Example: a 40 px label for a stop at 150 inside a bar
        // with a 20 px left margin gets leftMargin 150 - 20 + 20 = 150.
        lp.leftMargin = center - width / 2
                + seekBarLp.leftMargin;
        view.setLayoutParams(lp);
    }

    private void initSeekBar() {
        // The callback delivers the four stop centres, which alignStopLabel treats as x offsets
        // inside the bar and shifts by the bar's margin.
        fontSeekBar.setIDrawComplateListener(new MySeekBar.DrawCompleteListener() {

            @Override
            public void onPositionsReady(int stop1, int stop2, int stop3, int stop4) {
                alignStopLabel(fontSize1View, stop1);
                alignStopLabel(fontSize2View, stop2);
                alignStopLabel(fontSize3View, stop3);
                alignStopLabel(fontSize4View, stop4);

                // Saved progress is restored only after the stop positions are known.
                syncSeekBarProgress();
            }
        });


        fontSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            // Raw progress at the end of the previous drag, used to break ties toward the
            // direction of movement; starts at 0.
            int lastProgress;

            private StopDistance[] sortStops(List<StopDistance> distances) {
                if (!distances.isEmpty()) {
                    // Sorts by ascending distance. Collections.sort is stable, so equal distances
                    // keep stop order 1 to 4.
                    Collections.sort(distances, new DistanceComparator());
                    if (distances.size() >= 2)
                        return new StopDistance[]{distances.get(0), distances.get(1)};
                }
                return null;
            }

            private void initStops(int max) {
                // Runs only while all four stops are 0, so the positions are computed once, from
                // the max seen at the first touch.
                if (stop1Position == 0 && stop2Position == 0 && stop3Position == 0 && stop4Position == 0) {
                    stop1Position = 0;
                    stop2Position = max / 3;
                    stop3Position = max * 2 / 3;
                    stop4Position = max;

                    fontSize1View.setTag(stop1Position);
                    fontSize2View.setTag(stop2Position);
                    fontSize3View.setTag(stop3Position);
                    fontSize4View.setTag(stop4Position);
                }
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                int max = seekBar.getMax();
                initStops(max);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Snaps to the closest stop. Example: a release at 160 gives distances 160, 60, 40
                // and 140, so the thumb moves to 200, which is level 3.
                int p = seekBar.getProgress();

                int d1 = Math.abs(p - stop1Position);
                int d2 = Math.abs(p - stop2Position);
                int d3 = Math.abs(p - stop3Position);
                int d4 = Math.abs(p - stop4Position);

                List<StopDistance> distances = new ArrayList<StopDistance>();
                distances.add(new StopDistance(stop1Position, d1));
                distances.add(new StopDistance(stop2Position, d2));
                distances.add(new StopDistance(stop3Position, d3));
                distances.add(new StopDistance(stop4Position, d4));

                StopDistance[] minAndsecondMin = sortStops(distances);
                // With four entries sortStops always returns two, so this branch runs on every
                // release.
                if (minAndsecondMin != null && minAndsecondMin.length == 2) {
                    StopDistance min = minAndsecondMin[0];
                    StopDistance secondMin = minAndsecondMin[1];
                    int stop;
                    // A tie happens only exactly halfway between two stops, e.g. 150 between 100
                    // and 200. If the release is to the right of the previous one, the higher stop
                    // wins; otherwise the lower.
                    if (min.distance < secondMin.distance)
                        stop = min.position;
                    else if (p > lastProgress)
                        stop = min.position >= secondMin.position ? min.position : secondMin.position;
                    else
                        stop = min.position < secondMin.position ? min.position : secondMin.position;


                    // Label colour, saved level, posted event and analytics report all use the
                    // snapped stop, not the raw release position.
                    animateProgress(seekBar, p, stop);
                    highlightLabel(stop);

                    int sizeLevel = sizeLevelOf(stop);
                    saveTextSize(sizeLevel);

                    postFontEvent(sizeLevel);

                    reportFontSize(sizeLevel);
                }
                // Records the raw release value, not the snapped stop, for the next tie-break.
                lastProgress = p;
            }

            private void animateProgress(final SeekBar seekBar, int from, final int to) {
                if (from != to) {
                    // ValueAnimator needs API 11; on older versions the thumb jumps straight to
                    // the stop.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
                        animateTo(seekBar, from, to);
                    else
                        setProgressDirect(seekBar, to);
                }
            }

            private void setProgressDirect(final SeekBar seekBar, final int to) {
                seekBar.setProgress(to);
            }

            @TargetApi(11)
            private void animateTo(final SeekBar seekBar, int from, final int to) {
                ValueAnimator animator = ValueAnimator.ofInt(from, to);
                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        int value = (int) animation.getAnimatedValue();
                        seekBar.setProgress(value);
                    }
                });
                // Over 200 ms each frame writes the intermediate value through setProgress;
                // onProgressChanged is empty, so these updates trigger nothing else.
                animator.setDuration(200);
                animator.start();
            }
        });
    }

    private class StopDistance {
        int position;
        int distance;

        private StopDistance(int position, int distance) {
            this.position = position;
            this.distance = distance;
        }
    }

    private class DistanceComparator implements Comparator<StopDistance> {
        @Override
        public int compare(StopDistance stopDistance1, StopDistance stopDistance2) {
            int d1 = stopDistance1.distance;
            int d2 = stopDistance2.distance;
            // Orders by distance only; the position plays no part in the ordering.
            return d1 < d2 ? -1 : (d1 > d2 ? 1 : 0);
        }
    }

    private void initScreenSize() {
        prefs = getSharedPreferences(prefsName, MODE_PRIVATE);
    }


    @Override
    protected void setupContent() {
        // Adds the font size layout to contentLayout, which bindViews then searches by id.
        View contentView = getLayoutInflater().inflate(R.layout.article_more_set_font_size, contentLayout, false);
        contentLayout.addView(contentView);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Order matters: prefs must exist before bindViews reads the saved level, and the views
        // must be bound before initSeekBar attaches listeners to them.
        initScreenSize();
        bindViews();
        initSeekBar();
    }

    @Override
    protected boolean shouldAnimateBackground() {
        return true;
    }
}
