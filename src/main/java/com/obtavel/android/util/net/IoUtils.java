package com.obtavel.android.util.net;

import java.io.Closeable;
import java.io.IOException;

/**
 * Stream helpers of the network code.
 */
public class IoUtils {

    /** Closes the stream or file, if any, ignoring a failure to close. */
    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }
}
