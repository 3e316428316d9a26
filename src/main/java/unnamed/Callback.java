/*
 * Listener interface whose single method onCallback takes no arguments.
 */
package unnamed;

public interface Callback {
	void onCallback();
}
