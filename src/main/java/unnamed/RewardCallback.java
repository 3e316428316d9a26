/*
 * Stores the daily reward reply on the screen. PetFeedScreen.run shows it in a RewardDialog once
 * loading has finished, then clears it.
 */
package unnamed;

class RewardCallback implements PetFeedScreen.RewardListener {
    final PetFeedScreen screen;

    RewardCallback(PetFeedScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onRewards(int[] rewardIds, int[] rewardAmounts) {
        this.screen.rewardIds = rewardIds;
        this.screen.rewardCounts = rewardAmounts;
    }
}
