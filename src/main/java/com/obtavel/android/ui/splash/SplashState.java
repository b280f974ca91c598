package com.obtavel.android.ui.splash;

/**
 * The splash screen's state flags: skipSplash is set by the topic editor when it is left.
 */
public class SplashState {

    public static boolean skipSplash;
}
