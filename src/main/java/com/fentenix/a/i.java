package com.fentenix.a;

/**
 * Told by {@link c} when the device's network changes.
 */
public interface i {
	void onNetworkStateChanged(h lastState, h currentState);
}
