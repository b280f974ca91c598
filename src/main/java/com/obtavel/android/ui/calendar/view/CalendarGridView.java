/*
 * One day cell: a square text view and a mark image inflated from calendar_grid_view_layout.
 * setDateInfo renders a CalendarDay by picking the mark drawable, text color, background and
 * clickability from its flags, and stores its index. A click while the shared panel state is CLOSE
 * and a day is bound posts a CellClickEvent with that index and the column tag.
 */
package com.obtavel.android.ui.calendar.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obtavel.android.R;
import com.obtavel.android.ui.calendar.model.CalendarDay;
import com.obtavel.android.ui.calendar.model.CalendarPanelState;
import com.obtavel.android.ui.calendar.model.CalendarStateHolder;
import com.obtavel.android.ui.calendar.model.event.CellClickEvent;
import com.obtavel.android.util.DisplayUtil;

import org.greenrobot.eventbus.EventBus;

public class CalendarGridView extends RelativeLayout {

    /**
     * Field initialisers run after super(), so resources are already available here.
     */
    private final int thisMonthTextColor = getResources().getColor(R.color.calendar_gride_this_mouth_text_color);
    private final int otherMonthTextColor = getResources().getColor(R.color.calendar_gride_not_mouth_text_color);
    private final int backgroundColor = getResources().getColor(R.color.calendar_bg_color);
    private TextView dateText;
    private ImageView markImage;
    /**
     * -1 means no day is bound, and clicks are dropped until setDateInfo stores a real index.
     */
    private int dayIndex;
    private int cellSize = 0;

    public CalendarGridView(Context context) {
        super(context);
        dayIndex = -1;
        initViews();
    }

    public CalendarGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        dayIndex = -1;
        initViews();
    }

    public CalendarGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        dayIndex = -1;
        initViews();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public CalendarGridView(Context context, AttributeSet attrs, int defStyleAttr, int
            defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        dayIndex = -1;
        initViews();
    }

    private void postCellClick(int cellPosition) {
        CellClickEvent event = new CellClickEvent(dayIndex, cellPosition);
        EventBus.getDefault().post(event);
    }

    /**
     * cellSize must be computed before setupViews applies it to the text; with the initial 0 the
     * text would be 0x0.
     */
    private void initViews() {
        computeCellSize();
        setupViews();
        setupClickListener();
    }

    private void setupViews() {
        inflate(getContext(), R.layout.calendar_grid_view_layout, this);
        dateText = findViewById(R.id.text);
        markImage = findViewById(R.id.mark);
        ViewGroup.LayoutParams lp = dateText.getLayoutParams();
        lp.height = lp.width = cellSize;
        dateText.setLayoutParams(lp);
    }

    private void computeCellSize() {
        // One seventh of the first screen dimension, scaled by 5/6: a value of 1080 gives 154.28 ×
        // 5/6 = 128.57, truncated to 128.
        int width = (int) (DisplayUtil.getScreenSize()[0] / 7.0F * 5.0F / 6.0F);
        cellSize = width;
    }

    private void setupClickListener() {
        // Setting a listener makes the cell clickable; setDateInfo later clears that for days
        // outside the month.
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks do nothing while the state is OPEN or NONE.
                if (CalendarStateHolder.state == CalendarPanelState.CLOSE) {
                    Object object = getTag(R.string.calendar_celling_gride_tag);
                    if (object != null && object instanceof Integer) {
                        int index = (Integer) object;
                        if (dayIndex <= -1) {
                            return;
                        }
                        postCellClick(index);
                    }
                }
            }
        });
    }

    /**
     * Selected takes precedence: selected gives white, otherwise in-month gives default and
     * out-of-month gives gray.
     */
    private void updateMarkImage(boolean inMonth, boolean isSelected) {
        int resource;
        if (isSelected) {
            resource = R.drawable.calendar_mark_white;
        } else {
            if (inMonth) {
                resource = R.drawable.calendar_mark_default;
            } else {
                resource = R.drawable.calendar_mark_gray;
            }
        }

        markImage.setImageResource(resource);
    }

    private void updateBackground(boolean isSelected, boolean isToday) {
        if (isSelected) {
            dateText.setBackgroundResource(R.drawable.calendar_selected_circle);
        } else {
            if (isToday) {
                dateText.setBackgroundResource(R.drawable.calendar_normal_circle);
            } else {
                dateText.setBackgroundDrawable(null);
            }
        }
    }

    /**
     * Out-of-month text always gets the other-month color, even when selected; selected in-month
     * text uses the panel background color.
     */
    private void updateTextColor(boolean inMonth, boolean isSelected) {
        int textColor = thisMonthTextColor;
        if (!inMonth) {
            textColor = otherMonthTextColor;
        } else {
            if (isSelected) {
                textColor = backgroundColor;
            }
        }

        dateText.setTextColor(textColor);
    }

    private void setIsClick(boolean isClick) {
        setClickable(isClick);
    }

    private void setMarkVisible(boolean isVisible) {
        markImage.setVisibility(isVisible ? VISIBLE : INVISIBLE);
    }

    public void setDateInfo(CalendarDay calendarDay) {
        if (calendarDay != null) {
            setMarkVisible(calendarDay.isMarkVisible());
            // The drawable is updated only while the mark is visible, so a hidden mark keeps its
            // last image.
            if (calendarDay.isMarkVisible()) {
                updateMarkImage(calendarDay.isInMonth(), calendarDay.isSelected());
            }
            dateText.setText(calendarDay.getText());
            updateTextColor(calendarDay.isInMonth(), calendarDay.isSelected());
            updateBackground(calendarDay.isSelected(), calendarDay.isToday());
            // Days outside the month become unclickable and so never post a CellClickEvent.
            setIsClick(calendarDay.isInMonth());
            dayIndex = calendarDay.getIndex();
        } else {
            // A null day stops clicks but leaves the previous text and styling on screen.
            dayIndex = -1;
        }
    }


}
