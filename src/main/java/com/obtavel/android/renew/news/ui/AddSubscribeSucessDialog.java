/*
 * Activity shown as a success dialog that closes when its image is tapped.
 */
package com.obtavel.android.renew.news.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.obtavel.android.R;
import com.obtavel.android.util.image.RoundImageView;

public class AddSubscribeSucessDialog extends Activity implements View.OnClickListener {

    private RoundImageView successImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_subscribe_sucess_dialog);

        successImage = findViewById(R.id.add_subscribe_sucess);
        successImage.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // The image is the only view with this listener, so tapping it is the only way this
            // handler closes the activity.
            case R.id.add_subscribe_sucess:
                finish();
         break;
        }
    }
}
