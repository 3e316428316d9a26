package unnamed;

import com.evbeTra.GameManager;

/**
 * Shop button: opens the shop through showPopup, not setScene.
 */
class ShopButtonListener  implements Command
{
	final ResultScreen owner;
	ShopButtonListener(ResultScreen s)
	{
		owner = s;
	}
	@Override
	public void execute(TouchEvent e) 
	{
		GameManager.showPopup(new ShopScreen());
	}
}
