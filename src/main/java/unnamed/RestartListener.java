/*
 * On rewards, clears the shared spinner flag and the pet's state and resets the pet. It then
 * stores the reward keys and values on the pet and saves a new GameState.
 */
package unnamed;

class RestartListener implements PetFeedScreen.RewardListener
{
	final BonusRound pet;

	RestartListener(BonusRound pet)
	{
		this.pet = pet;
	}

	@Override
	public void onRewards(int[] keys, int[] values)
	{
		BonusRound.spinnerVisible = false;
		pet.reserved = 0;
		pet.state = 0;
		pet.reset();
		pet.pendingKeys = keys;
		pet.pendingValues = values;
		GameState state = new GameState();
		state.save();
	}
}
