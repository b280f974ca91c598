// Stand-in for the UTDID device-id SDK (com.ut.device), which the registry does not serve: it has no
// id to give, so callers fall back to their own.
package com.ut.device;

import android.content.Context;

public class UTDevice {
    public static String getUtdid(Context context) {
        return null;
    }
}
