/*
 * Result-screen command that replaces the current scene with a new MapScene.
 */
package unnamed;

import com.evbeTra.GameManager;

class MenuButtonListener  implements Command
{
	final ResultScreen owner;
	MenuButtonListener(ResultScreen s)
	{
		owner = s;
	}
	@Override
	public void execute(TouchEvent e)
	{
		GameManager.setScene(new MapScene());
	}
	
}
