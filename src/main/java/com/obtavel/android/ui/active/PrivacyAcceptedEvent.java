/*
 * Empty EventBus signal posted by ActiveLayerManager once privacy acceptance is stored or found.
 */
package com.obtavel.android.ui.active;

/**
 * @Description 隐私已接受
 */
public class PrivacyAcceptedEvent {
    public PrivacyAcceptedEvent() {
        super();
    }
}
