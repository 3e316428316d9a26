/*
 * Receives countdown progress: onTick with the seconds left, onFinish once at zero.
 */
package unnamed;

public interface CountdownListener {
    void onFinish();

    void onTick(int paramInt);
}
