/*
 * Adds nothing to NormalShareActivity; onCreate only calls the superclass.
 */
package com.obtavel.android.share.component.core.act;

import android.os.Bundle;

public class MenuShareActivity extends NormalShareActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }
}
