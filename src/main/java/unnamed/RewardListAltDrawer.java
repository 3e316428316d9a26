/*
 * Draws the task's reward pairs inside the reward box that TaskDialog.paint placed, for a guide
 * bubble, or the blank image when there are no rewards. It matches RewardListDrawer except that
 * the vertical start is truncated to an int, and its icon spacing is half an icon width rather
 * than TaskDialog.paint's spacing.
 */
package unnamed;

import android.graphics.Canvas;

import com.quavevio.minigame.ExternalMethods;

class RewardListAltDrawer implements WidgetDrawer {
	
	final TaskDialog screen;
	
	RewardListAltDrawer( TaskDialog screen ) {
		this.screen = screen;
	}
	
	@Override
	public void draw( Canvas g, int x, int y ) {
		int reward_len = screen.rewards.length;
		
		if( reward_len != 0 ) {
			String gem_reward = 0+""; 
			// rewards holds pairs of icon id and quantity, so only len/2 icons are drawn and a
			// trailing odd entry is ignored.
			int totalLen = reward_len / 2;
			int paddingX = (screen.resources.shadeImages[0].getWidth()) / 2;
			int imagesW = totalLen * screen.resources.shadeImages[0].getWidth() + (totalLen-1) * paddingX;
			// Shift binds looser than minus, so this is (screenWidth - imagesW) / 2, centring the
			// row.
			int startX = ScreenConfig.screenWidth - imagesW >> 1;
			int gap = (int) (10*ScreenConfig.scaleY);
			// Centres the block of icon, gap and digit row vertically in the item background that
			// starts at boxY.
			int top = (int) (screen.boxY + (screen.resources.taskItemBg.getHeight() - (screen.resources.shadeImages[0].getHeight() + gap + screen.resources.scoreNumImages[0].getHeight())) / 2);
			
			int iconIndex=-1;
			// Trace for rewards {2, 50, 1, 10}: i=0 draws shadeImages[1] with "50", i=1 draws
			// shadeImages[0] with "10", i=2 breaks. A one-entry array breaks at i=0 and draws
			// nothing.
			for( int i = 0; i < reward_len; i++ ) {
				if( i * 2 < reward_len ) {
					iconIndex = screen.rewards[i*2] - 1;
				}
				if( i * 2 + 1 < reward_len ) {
					gem_reward = screen.rewards[i*2+1]+"";
				}
				if( i >= reward_len / 2 ) {
					break;
				}
				// The x argument is overwritten here with the icon's left edge.
				x = (screen.resources.shadeImages[iconIndex].getWidth() + paddingX) * i + startX;
				g.drawBitmap( screen.resources.shadeImages[iconIndex], x, top + 5f*ScreenConfig.scaleY, null );
				
				int countW = gem_reward.length() * screen.resources.scoreNumImages[0].getWidth();
				// Digits overlap by 6*scaleX each, matching the negative spacing passed below; for
				// "50" with 20-pixel digits at scale 1 the width is 40 + 2 - 6 = 36.
				countW += gem_reward.length() - (int) ((gem_reward.length() - 1) * 6 * ScreenConfig.scaleX);
				ExternalMethods.drawBitmap( g,  screen.resources.scoreNumImages,
						x + (screen.resources.shadeImages[iconIndex].getWidth() - countW) / 2, screen.resources.shadeImages[iconIndex].getHeight() + top + gap,
						screen.resources.scoreNumImages[0].getHeight(), ScreenConfig.rewardAlign, gem_reward, (int) (-6*ScreenConfig.scaleX), 1 );
			}
		} else {
			g.drawBitmap( screen.resources.taskBlankImage,
					( ScreenConfig.screenWidth - screen.resources.taskBlankImage.getWidth() ) >> 1,
					screen.boxY + (screen.resources.taskItemBg.getHeight() - screen.resources.taskBlankImage.getHeight()) / 2, null );
		}
	}
	
}
