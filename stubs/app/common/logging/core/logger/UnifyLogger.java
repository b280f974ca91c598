/*
 * Plain stand-in for the unified logging library that MAppliction starts; the library is not
 * served. init sets nothing up: the app's logs go through com.obtavel.android.util.Logger and
 * android.util.Log.
 */
package app.common.logging.core.logger;

import android.content.Context;

public final class UnifyLogger {

    private UnifyLogger() {
    }

    public static void init(Context application) {
    }
}
