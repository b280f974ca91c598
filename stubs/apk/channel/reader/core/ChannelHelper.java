/*
 * Plain stand-in for the channel reader library (not served): an APK built here carries no
 * channel block, so there is no channel to read, and the app keeps its default channel.
 */
package apk.channel.reader.core;

import android.content.Context;

public final class ChannelHelper {

    private ChannelHelper() {
    }

    /** The channel packaged into the APK; null, as no channel is packaged. */
    public static ChannelInfo getChannelInfo(Context context) {
        return null;
    }
}
