package com.obtavel.android.view.pullrefresh;

public interface ILoadingLayout {

	/**
	 * NONE is the initial value, before any setState call has been made.
	 */
	public enum State {
		/**
		 * Initial state
		 */
		NONE,
		/**
		 * When the UI is in a state which means that user is not interacting
		 * with the Pull-to-Refresh function.
		 */
		RESET,

		/**
		 * When the UI is in a state which means that the user has pulled, and
		 * is currently pulling
		 */
		PULL_TO_REFRESH,

		/**
		 * When the UI is in a state which means that the user has pulled enough
		 * and will Release the refresh
		 */
		RELEASE_TO_REFRESH,

		/**
		 * Refresh in progress. LOADING below is deprecated, so this is the state to use for
		 * refreshing.
		 */
		REFRESHING,

		/**
		 * When the UI is currently refreshing, caused by a pull gesture.
		 */
		@Deprecated
		LOADING,

		/**
		 * No further data to load.
		 */
		NO_MORE_DATA,

		SPECIFIC
	}

	/**
	 * Set the state of the LoadingLayout.
	 * 
	 * @param state
	 */
	public void setState(State state);

	/**
	 * Gets the current state
	 */
	public State getState();

	/**
	 * Callback that should be called when the Layout is used whilst it's being
	 * scrolled by the user.
	 * 
	 * @param scaleOfLayout
	 *            - A decimal value between 0.0f (fully scrolled out of
	 *            view)and 1.0f (fully visible). This value may be <code>< 0.0f</code>
	 *            or <code>> 1.0f</code>if the user is over-scrolling.
	 */
	public void onPull(float scaleOfLayout);

	/**
	 * Returns the Layout's content view size. In most-cases, this should be the
	 * height of the content view.
	 * 
	 * @return int - Size in pixels
	 */
	public int getContentSize();
}
