package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;

import com.quavevio.minigame.ExternalMethods;

/**
 * The map's setup panel: it slides down below the setup button and holds the music and the sound
 * toggles. Its images are MapScene.iconImages 7 (background) and 9 to 12 (music off/on, sound
 * off/on). drawPanel stores the positions that handleTouch hit-tests.
 */
public class SlidePanel
{
	/** Opening share per update, 0 is closed and 1 fully open. */
	static final float STEP = 0.2f;

	boolean open;
	float progress;

	float panelX,panelY;
	float musicX,musicY;
	float soundX,soundY;
	boolean pressedMusic;
	boolean pressedSound;

	public boolean isOpen()
	{
		return open;
	}

	public void setOpen(boolean open)
	{
		this.open=open;
		pressedMusic=false;
		pressedSound=false;
	}

	/**
	 * Moves the panel one step toward open or closed.
	 */
	public void update()
	{
		if(open)
		{
			progress+=STEP;
			if(progress>1) progress=1;
		}
		else
		{
			progress-=STEP;
			if(progress<0) progress=0;
		}
	}

	/**
	 * x is the panel's left edge and y the top it hangs from. While sliding, the panel is clipped
	 * at y, so it seems to come out from under the bar.
	 */
	public void drawPanel(Canvas canvas,int x,int y)
	{
		if(progress<=0) return;
		MapScene assets=MapScene.getInstance();
		Bitmap bg=assets.iconImages[7];
		Bitmap music=GameState.isMusicOn()?assets.iconImages[10]:assets.iconImages[9];
		Bitmap sound=GameState.isEffectOn()?assets.iconImages[12]:assets.iconImages[11];

		panelX=x;
		panelY=y-(1-progress)*bg.getHeight();
		// The two toggles share the panel height with equal gaps above, between and below them.
		float gap=(bg.getHeight()-music.getHeight()-sound.getHeight())/3.0f;
		musicX=panelX+((bg.getWidth()-music.getWidth())>>1);
		musicY=panelY+gap;
		soundX=panelX+((bg.getWidth()-sound.getWidth())>>1);
		soundY=musicY+music.getHeight()+gap;

		canvas.save();
		canvas.clipRect(x,y,x+bg.getWidth(),y+bg.getHeight());
		canvas.drawBitmap(bg,panelX,panelY,null);
		canvas.drawBitmap(music,musicX,musicY,null);
		canvas.drawBitmap(sound,soundX,soundY,null);
		canvas.restore();
	}

	/**
	 * A toggle flips when it is pressed and released over it; GameState saves the new setting.
	 * Returns true for touches on the open panel.
	 */
	public boolean handleTouch(MotionEvent e)
	{
		if(!open || progress<1) return false;
		MapScene assets=MapScene.getInstance();
		Bitmap bg=assets.iconImages[7];
		Bitmap music=assets.iconImages[10];
		Bitmap sound=assets.iconImages[12];
		int x=(int)e.getX();
		int y=(int)e.getY();
		boolean onMusic=ExternalMethods.CollisionTest(x, y, musicX, musicY, musicX+music.getWidth(), musicY+music.getHeight());
		boolean onSound=ExternalMethods.CollisionTest(x, y, soundX, soundY, soundX+sound.getWidth(), soundY+sound.getHeight());
		switch(e.getAction())
		{
		case MotionEvent.ACTION_DOWN:
			pressedMusic=onMusic;
			pressedSound=onSound;
			break;
		case MotionEvent.ACTION_UP:
			if(pressedMusic && onMusic)
			{
				SoundManager2.playClick();
				GameState.setMusicOn(!GameState.isMusicOn());
			}
			else if(pressedSound && onSound)
			{
				SoundManager2.playClick();
				GameState.setEffectOn(!GameState.isEffectOn());
			}
			pressedMusic=false;
			pressedSound=false;
			break;
		}
		return ExternalMethods.CollisionTest(x, y, panelX, panelY, panelX+bg.getWidth(), panelY+bg.getHeight());
	}
}
