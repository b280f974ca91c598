/*
 * Holds visible, selected and enabled flags for a day, each false until set, with plain accessors.
 */
package com.obtavel.android.ui.calendar.model.event;

public class DayFlagsEvent {

    private boolean isVisible;
    private boolean isSelected;
    private boolean isEnabled;

    public boolean isVisible() {
        return isVisible;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public boolean isEnabled() {
        return isEnabled;
    }

    public void setVisible(boolean visible) {
        isVisible = visible;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setEnabled(boolean enabled) {
        isEnabled = enabled;
    }
}
