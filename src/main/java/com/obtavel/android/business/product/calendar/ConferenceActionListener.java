package com.obtavel.android.business.product.calendar;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/** The conference rows' actions, handled by the calendar's list model. */
public interface ConferenceActionListener {

    void onReserveClick(int type, String spuId, String conferenceId, TextView tv, LinearLayout ll,
                        ProductConferenceInfo ci);

    /**
     * The want-see button of a row: type 1 reserves, 0 cancels; tv and ll are the button's text and
     * container, binding the row's ProductRlvItemV3Binding.
     */
    void onWantSeeClick(int type, String spuId, String conferenceId, TextView tv, LinearLayout ll,
                        ProductConferenceInfo ci, ViewDataBinding binding);
}
