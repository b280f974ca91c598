/*
 * Gathers the resource ids of the permission confirm dialog and its messages into nested constant
 * holders, so the permission code reads them through these names instead of through R. Each field
 * holds a resource id taken from R, not the text, layout or style itself. The dialog layout, its
 * theme and the three view ids inside that layout are meant to be used together.
 */
package lib.permission.core;

import com.obtavel.android.R;

/**
 * The resources of the permission dialog and messages, by the names the permission code uses.
 */
public final class AssembleConfigLoader {

    /**
     * Only the static holders are used; no instance is ever made.
     */
    private AssembleConfigLoader() {
    }

    public static final class IdIds {
        public static final int confirmOk = R.id.confirm_ok;
        public static final int confirmCancel = R.id.confirm_cancel;
        public static final int confirmMessage = R.id.confirm_message;
    }

    public static final class LayoutIds {
        public static final int confirmDialog = R.layout.permission_confirm_dialog;
    }

    public static final class StyleIds {
        public static final int confirmDialogTheme = R.style.PermissionConfirmDialog;
    }

    public static final class StringIds {
        public static final int callPhonePermissionReason = R.string.permission_reason_call_phone;
        public static final int contactsPermissionReason = R.string.permission_reason_contacts;
        public static final int locationPermissionReason = R.string.permission_reason_location;
        public static final int microphonePermissionReason = R.string.permission_reason_microphone;
        public static final int storagePermissionReason = R.string.permission_reason_storage;
        public static final int writeStoragePermissionReason = R.string.permission_reason_write_storage;
        public static final int permissionDeniedTip = R.string.permission_denied_tip;
    }
}
