/*
 * Callback that receives the ShareMode the user selected.
 */
package com.obtavel.android.share.component.core.listener;

import com.obtavel.android.share.component.core.ShareMode;

public interface ShareModeListener {

    void shareMode(ShareMode shareMode);

}
