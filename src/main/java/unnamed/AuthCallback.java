/*
 * Callback for an authentication attempt that is canceled, fails with a code, or succeeds with a
 * string.
 */
package unnamed;

public abstract interface AuthCallback
{
  public abstract void onCancel();

  public abstract void onFailed(int paramInt);

  public abstract void onSuccess(String paramString);
}
