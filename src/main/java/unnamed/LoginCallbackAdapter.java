/*
 * Callback for DivineScene that stores the open flag and both reward descriptions on the owner,
 * then sets its flipping flag.
 */
package unnamed;

class LoginCallbackAdapter implements DivineScene.Callback {
	LoginCallbackAdapter(final DivineScene owner){

		this.owner=owner;
		
	}
	
	@Override
	public void onResult(String desc1, String desc2, boolean isOpen) {
		owner.rewardReady = isOpen;
		owner.setRewardInfo(desc1, desc2);
		owner.flipping = true;
		
	}
	
	final private DivineScene owner;
}
