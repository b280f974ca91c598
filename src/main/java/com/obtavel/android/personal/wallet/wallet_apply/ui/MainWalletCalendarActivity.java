/*
 * Shows a popup list of CalendarTime periods, placed from intent extras and highlighting the
 * current choice. Tapping a row posts a CalendarTimeFilter on EventBus and closes the popup;
 * MainWalletActivity.selectCandarTime receives it, stores the period and reloads. The adapter
 * reaches back to the activity for both the highlight and the post, so a row does nothing once the
 * activity is no longer reachable.
 */
package com.obtavel.android.personal.wallet.wallet_apply.ui;

import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obtavel.android.R;
import com.obtavel.android.personal.wallet.wallet_apply.CalendarTime;
import com.obtavel.android.personal.wallet.wallet_apply.d.CalendarTimeFilter;
import com.obtavel.android.util.DensityUtils;
import com.obtavel.android.util.DisplayUtil;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MainWalletCalendarActivity extends BasePopuleActivity {

    /**
     * Read in onContentInflated: the top offset in px for the popup root and the current
     * CalendarTime (Parcelable) used for highlighting.
     */
    public static final String EXTRA_TOP_MARGIN = "key_y";
    public static final String EXTRA_CHOICE_CALENDAR = "key_choice_calendar";
    private CalendarTime selectedTime;
    private RecyclerView recyclerView;


    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_main_wallet_calendar_layout;
    }

    @Override
    protected int getEnterAnimationRes() {
        return R.anim.anim_scale_in;
    }

    @Override
    protected Interpolator getEnterInterpolator() {
        return new OvershootInterpolator();
    }

    @Override
    protected int getExitAnimationRes() {
        return R.anim.anim_scale_out;
    }

    @Override
    protected Interpolator getExitInterpolator() {
        return new AccelerateInterpolator();
    }

    @Override
    protected void onContentInflated() {
        Intent intent = getIntent();
        int topMargin = intent.getIntExtra(EXTRA_TOP_MARGIN, 0);
        selectedTime = intent.getParcelableExtra(EXTRA_CHOICE_CALENDAR);
        // With no choice passed, ALL is highlighted.
        if (selectedTime == null) {
            selectedTime = CalendarTime.ALL;
        }
        int dp5 = DensityUtils.dpToPx(5.0F);
        // The root starts at 70% of screen width: on a 1080 px screen that is 756, so with a dp5
        // of 15 px it gets a left margin of 741 and a right margin of 15.
        int leftMargin = (int) (0.7f * DisplayUtil.getScreenSize()[0]);
        View v = findViewById(R.id.root);
        recyclerView = findViewById(R.id.recyle);
        ViewGroup.MarginLayoutParams m = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
        m.topMargin = topMargin;
        m.leftMargin = leftMargin - dp5;
        m.rightMargin = dp5;
        v.setLayoutParams(m);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        CalendarTime[] values = CalendarTime.values();
        // The list drops the first declared CalendarTime constant and shows the rest in
        // declaration order.
        CalendarTime[] cs = Arrays.copyOfRange(values, 1, values.length);
        recyclerView.setAdapter(new CalendarAdapter(this, Arrays.asList(cs)));
    }

    private void postTimeSelected(CalendarTime time) {
        EventBus.getDefault().post(new CalendarTimeFilter(time));
    }

    private static class CalendarAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private List<CalendarTime> times = null;
        /**
         * A weak reference lets the adapter read selectedTime and post without keeping the
         * activity strongly reachable; once it is cleared, rows render in normalColor and taps do
         * nothing.
         */
        private WeakReference<MainWalletCalendarActivity> activityRef;
        private int normalColor;
        private int selectedColor;

        public CalendarAdapter(MainWalletCalendarActivity activity, List<CalendarTime> times) {
            activityRef = new WeakReference<>(activity);
            this.times = times;
            normalColor = Color.parseColor("#000000");
            selectedColor = Color.parseColor("#FF0888F5");
        }

        @Override
        public int getItemCount() {
            return times == null ? 0 : times.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            CalendarViewHolder calendarHolder = (CalendarViewHolder) holder;
            CalendarTime item = times.get(position);
            int color = normalColor;
            if (activityRef != null && activityRef.get() != null) {
                // Identity comparison is sound because enum constants are singletons.
                color = activityRef.get().selectedTime == item ? selectedColor : normalColor;
            }
            calendarHolder.textView.setTextColor(color);
            calendarHolder.textView.setText(item.getName());
            // Each bind sets a fresh listener that captures this row's item, so a recycled holder
            // posts the time it currently shows.
            calendarHolder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (activityRef != null && activityRef.get() != null) {
                        activityRef.get().postTimeSelected(item);
                        activityRef.get().finish();
                    }
                }
            });
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new CalendarViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_main_wallet_calendar_layout, parent, false));
        }

        private static class CalendarViewHolder extends RecyclerView.ViewHolder {

            private View rootView;
            private TextView textView;

            public CalendarViewHolder(View itemView) {
                super(itemView);
                rootView = itemView.findViewById(R.id.root);
                textView = itemView.findViewById(R.id.text);
            }
        }
    }


}
