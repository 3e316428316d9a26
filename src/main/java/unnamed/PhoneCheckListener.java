/*
 * Result of a phone number check: onValidated when the number is accepted, or onError with a code
 * such as -10011 or -10013.
 */
package unnamed;

public interface PhoneCheckListener {
    void onValidated();

    void onError(int paramInt);
}
