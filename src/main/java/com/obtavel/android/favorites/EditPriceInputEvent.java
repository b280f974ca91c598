package com.obtavel.android.favorites;

/**
 * The price input: state 1 and 3 open it with result as the current price ("0.00" for none),
 * state 2 hands the entered price back.
 */
public class EditPriceInputEvent {
    private final int state;
    private final String result;

    public EditPriceInputEvent(int state, String result) {
        this.state = state;
        this.result = result;
    }

    public int getState() {
        return state;
    }

    public String getResult() {
        return result;
    }
}
