/*
 * Callback GuidDialog runs on confirm, cancel or close, through execute().
 */
package unnamed;

public interface Action {
	public void execute();
}
