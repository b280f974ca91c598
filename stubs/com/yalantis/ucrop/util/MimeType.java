// Stand-in for a helper of the uCrop copy inside the customised PictureSelector the project was
// built on (not served; the served uCrop has no MimeType).
package com.yalantis.ucrop.util;

public final class MimeType {
    private MimeType() {
    }

    /** Whether the path is a content:// URI rather than a file path. */
    public static boolean isContent(String path) {
        return path != null && path.startsWith("content://");
    }
}
