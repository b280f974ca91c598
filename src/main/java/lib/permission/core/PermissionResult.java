package lib.permission.core;

import android.Manifest;

/**
 * The answer for one permission: whether it is granted, and, when it is not, whether Android would
 * still show its request again (false once the user chose not to be asked).
 */
public class PermissionResult {

    public static final String[] LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    public static final String[] CONTACTS = {Manifest.permission.READ_CONTACTS};
    public static final String[] CAMERA = {Manifest.permission.CAMERA};
    public static final String[] MICROPHONE = {Manifest.permission.RECORD_AUDIO};
    public static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    public final String name;
    public final boolean granted;
    public final boolean shouldShowRationale;

    public PermissionResult(String name, boolean granted, boolean shouldShowRationale) {
        this.name = name;
        this.granted = granted;
        this.shouldShowRationale = shouldShowRationale;
    }
}
