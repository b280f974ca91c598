/*
 * Gathers the R identifiers of the video recording and playing pages into nested holders by
 * resource kind, so those pages refer to them under their own names.
 */
package com.obtavel.android.video;

import com.obtavel.android.R;

/**
 * The resources of the video recording and playing pages, by the names those pages use.
 */
public final class ResourceIds {

    /**
     * The class is private so it cannot be instantiated. It serves only as a namespace for the
     * nested holders.
     */
    private ResourceIds() {
    }

    public static final class IdRes {
        public static final int cancelButton = R.id.cancel_button;
        public static final int confirmButton = R.id.confirm_button;
        public static final int fragmentContainer = R.id.fragment_container;
        /**
         * previewContainer maps to the generic R.id.container, not to an id named after the
         * preview.
         */
        public static final int previewContainer = R.id.container;
        public static final int replayButton = R.id.replay_button;
        public static final int surfaceView = R.id.surface_view;
    }

    public static final class ColorRes {
        public static final int pageBackground = R.color.page_background;
    }

    /**
     * These are dimension resource ids, not sizes. Read them through Resources to get pixel
     * values.
     */
    public static final class DimenIds {
        public static final int recordIdleSize = R.dimen.record_idle_size;
        public static final int recordInnerMaxSize = R.dimen.record_inner_max_size;
        public static final int recordInnerMinSize = R.dimen.record_inner_min_size;
        public static final int recordOuterMaxSize = R.dimen.record_outer_max_size;
        public static final int recordOuterMinSize = R.dimen.record_outer_min_size;
        public static final int recordRingSize = R.dimen.record_ring_size;
    }

    public static final class LayoutRes {
        public static final int activityVideoPlay = R.layout.activity_video_play;
        public static final int fragmentVideoPlay = R.layout.fragment_video_play;
        /**
         * The recording layout is the resource named camera.
         */
        public static final int record_layout = R.layout.camera;
    }
}
