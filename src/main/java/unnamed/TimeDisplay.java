/*
 * Plays a one-shot time animation. draw centers the frame image "time_N" from the game's
 * cuttintaddTime sheet inside this box, shifted by the game area origin, and advance steps the
 * frame. The sound plays once, when frame 2 is first drawn.
 */
package unnamed;

import android.graphics.Canvas;

import com.quavevio.minigame.GameMain;
import com.quavevio.minigame.IConstants;
import com.quavevio.minigame.R;

public class TimeDisplay implements IConstants
{
  int frameCounter;
  int x;
  int y;
  int width;
  int height;
  int frame;
  boolean soundPlayed;
  int frameTotal;

  public int getX() 
  {
    return x;
  }

  public int getY() 
  {
    return y;
  }

  public TimeDisplay(int nx, int ny, int nwidth, int nheight)
  {
    x = nx;
    y = ny;
    width = nwidth;
    height = nheight;
    // -1 marks an animation that is not started or is finished, and draw treats it as frame 0.
    frame = -1;
    soundPlayed = false;
    // The frame count is read once from the sheet, at construction.
    frameTotal = GameMain.getGameMain().cuttintaddTime.getMi().getFrames().size();
  }
  
  public void draw(Canvas canvas) 
  {
    if (frame==-1) 
    {
      frame = 0;
    }
    GameMain.getGameMain();
    String s = "time_";
    s += frame;
    
    GameMain.getGameMain().cuttintaddTime.drawBitmap(canvas, s, GameAreaX+x+
      ((width - GameMain.getGameMain().cuttintaddTime.getBitmapWidth(s))/2),
      GameAreaY+y+((height - GameMain.getGameMain().cuttintaddTime.getBitmapHeight(s))/2),
      GameMain.getGameMain().paintXF);
    if (frame==2&&!soundPlayed) 
    {
      soundPlayed = true;
      SoundManager2.play(R.raw.time, 0);
    }
    
  }
    
  public boolean advance() 
  {
    frameCounter++;
    // The frame moves on every second call. With frameTotal 4 and frame 0, the eighth call reaches
    // 4, resets the frame to -1 and returns true.
    if (frameCounter%2==0) 
    {
      frame++;
    }
    if (frame >= frameTotal) 
    {
      frame=-1;
      return true;
    }
    return false;
  }

}
