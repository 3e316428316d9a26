/*
 * Action interface whose execute method receives the TouchEvent that triggered it.
 */
package unnamed;

public interface Command {
	void execute(TouchEvent e);
}
