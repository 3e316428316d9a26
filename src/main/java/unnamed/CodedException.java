/*
 * Checked exception that carries an integer error code alongside its message or cause; the
 * message-only constructor sets the code to -1.
 */
package unnamed;

public class CodedException extends Exception {
  private int errorCode = -1;

  public CodedException(String detailMessage, int errorCode) {
    super(detailMessage);
    this.errorCode = errorCode;
  }
  

  public CodedException(Throwable throwable, int errorCode) {
    super(throwable);
    this.errorCode = errorCode;
  }
  
  public CodedException(String detailMessage) {
    this(detailMessage, -1);
  }

  public int getErrorCode() {
    return errorCode;
  }
}
