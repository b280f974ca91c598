package com.obtavel.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obtavel.android.R;

/**
 * The views of R.layout.help_choose_header, included in the help-choose home: a is the ask button,
 * b the guide icon, c the no-question prompt, d the guide text.
 */
public class HelpChooseHeaderBinding {
    public final TextView a;
    public final ImageView b;
    public final TextView c;
    public final TextView d;

    public HelpChooseHeaderBinding(View root) {
        a = root.findViewById(R.id.ask);
        b = root.findViewById(R.id.guide_icon);
        c = root.findViewById(R.id.no_question_tip);
        d = root.findViewById(R.id.guide_desc);
    }
}
