/*
 * Callback that receives a result string together with an integer code.
 */
package unnamed;

public abstract interface ResultCallback
{
  public abstract void onResult(String paramString, int paramInt);
}
