package equipevent;

import android.content.Intent;

/**
 * Asks a subscriber to start the page in the Intent, posted by a page that closes itself at the
 * same time.
 */
public class OpenPageEvent {

    private final Intent intent;

    public OpenPageEvent(Intent intent) {
        this.intent = intent;
    }

    public Intent getIntent() {
        return intent;
    }
}
