/*
 * Redraws the task's reward icons and quantities in the reward box for a guide bubble, using the
 * box position TaskDialog.paint last stored, or the blank image when rewards is empty. Each icon
 * id is one-based into shadeImages, and the quantity is centred under its icon.
 */
package unnamed;

import android.graphics.Canvas;

import com.quavevio.minigame.ExternalMethods;

class RewardListDrawer implements WidgetDrawer {

	final TaskDialog screen;
	
	RewardListDrawer( TaskDialog screen ) {
		this.screen = screen;
	}
	
	@Override
	public void draw( Canvas g, int x, int y ) {	

		int reward_len = screen.rewards.length;
		
		if( reward_len != 0 ) {
			String gem_reward = 0+""; 
			int totalLen = reward_len / 2;
			int paddingX = (screen.resources.shadeImages[0].getWidth()) / 2;
			// Icons are spaced by half an icon width; with two 100-pixel icons the row is 200 + 50
			// = 250 pixels wide.
			int imagesW = totalLen * screen.resources.shadeImages[0].getWidth() + (totalLen-1) * paddingX;
			int startX = ScreenConfig.screenWidth - imagesW >> 1;
			int gap = (int) (10*ScreenConfig.scaleY);
			float top = screen.boxY + (screen.resources.taskItemBg.getHeight() - (screen.resources.shadeImages[0].getHeight() + gap + screen.resources.scoreNumImages[0].getHeight())) / 2;
			
			int iconIndex=-1;
			for( int i = 0; i < reward_len; i++ ) {
				if( i * 2 < reward_len ) {
					// Ids start at 1, so id 1 selects shadeImages[0].
					iconIndex = screen.rewards[i*2] - 1;
				}
				if( i * 2 + 1 < reward_len ) {
					gem_reward = screen.rewards[i*2+1]+"";
				}
				// Breaking at len/2 stops before reading a pair index past the array.
				if( i >= reward_len / 2 ) {
					break;
				}
				x = (screen.resources.shadeImages[iconIndex].getWidth() + paddingX) * i + startX;
				// The icon sits 5*scaleY below the block's top.
				g.drawBitmap( screen.resources.shadeImages[iconIndex], x, 5f*ScreenConfig.scaleY + top, null );
				
				int countW = gem_reward.length() * screen.resources.scoreNumImages[0].getWidth();
				countW += gem_reward.length() - (int) ((gem_reward.length() - 1) * 6 * ScreenConfig.scaleX);
				ExternalMethods.drawBitmap( g,  screen.resources.scoreNumImages,
						x + (screen.resources.shadeImages[iconIndex].getWidth() - countW) / 2, gap + (screen.resources.shadeImages[iconIndex].getHeight() + top),
						screen.resources.scoreNumImages[0].getHeight(), ScreenConfig.rewardAlign, gem_reward, (int) (-6*ScreenConfig.scaleX), 1 );
			}
		} else {
			// With no rewards, the blank image is centred both ways in the item background.
			g.drawBitmap( screen.resources.taskBlankImage,
					( ScreenConfig.screenWidth - screen.resources.taskBlankImage.getWidth() ) >> 1,
					screen.boxY + (screen.resources.taskItemBg.getHeight() - screen.resources.taskBlankImage.getHeight()) / 2, null );
		}
	
	}
	
}
