/*
 * Moves a rotated dye bitmap in integer steps from a start point toward a target inside the game
 * area. setLine fixes the angle, the paint and the first step. Each moveTo call retargets the
 * streak, shrinks the step count as progress builds, counts hits and advances one step. draw
 * renders the bitmap at the current start point.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.quavevio.minigame.GameMain;
import com.quavevio.minigame.IConstants;

public class DyeStreak implements IConstants {
  private int startX;
  private int startY;
  private int endX;
  private int endY;
  private int stepX;
  private int stepY;
  private int distance;
  private int stepCount;
  double angle = 0;
  int stepSize = CELL_WIDTH / 4;
  Paint paint = new Paint();
  int stage = 0;
  int originX, originY, radius;
  double progress = 0;
  int hits = 0;

  public DyeStreak(int oX, int oY, int radius) {
    this.originX = oX;
    this.originY = oY;
    this.radius = radius;
  }

  public int getRadius() {
    return radius;
  }

  public double getAngle() {
    return angle;
  }

  public void setLine(int startX, int startY, int endX, int endY) {
    this.startX = startX;
    this.startY = startY;
    this.endX = endX;
    this.endY = endY;
    angle = GameState.angleBetween(this.startX, this.startY, this.endX, this.endY);
    // Integer length of the segment: dx 100 and dy 0 give 100; with a stepSize of 16, stepCount is
    // 6 and stepX is 100 / 6 = 16.
    distance = GameState.floorSqrt(
        (this.endX - this.startX) * (this.endX - this.startX)
            + (this.endY - this.startY) * (this.endY - this.startY));
    stepCount = (int) distance / stepSize;
    // Clamping to 1 keeps the divisions below from dividing by zero, and one step then covers a
    // segment shorter than stepSize.
    if (stepCount == 0) {
      stepCount = 1;
    }
    stepX = (this.endX - this.startX) / stepCount;
    stepY = (this.endY - this.startY) / stepCount;
    paint.setXfermode(GameMain.getGameMain().porterDuff);
    paint.setAntiAlias(true);

    paint.setStyle(Paint.Style.STROKE);
  }

  public int getEndX() {
    return endX;
  }

  public int getEndY() {
    return endY;
  }

  public void draw(Canvas canvas) {
    int pixelX = GameAreaX + startX;
    int pixelY = GameAreaY + startY;
    int width = GameMain.getGameMain().dye.getWidth();
    int height = GameMain.getGameMain().dye.getHeight();
    // save and restore keep the rotation from affecting later drawing; the bitmap is rotated about
    // its own centre.
    canvas.save();
    canvas.translate(pixelX + (width / 2), pixelY + (height / 2));
    canvas.rotate((int) angle);
    canvas.drawBitmap(GameMain.getGameMain().dye, 0 - (width / 2), 0 - (height / 2), paint);
    canvas.restore();
  }

  public boolean isDone() {
    return hits >= 4;
  }

  public boolean moveTo(int endX, int endY) {
    this.endX = endX;
    this.endY = endY;
    distance = GameState.floorSqrt((endX - startX) * (endX - startX)
        + (endY - startY) * (endY - startY));
    stepCount = (int) distance / stepSize;

    if (stepCount == 0) {
      stepCount = 1;
    } else {
      // progress grows by 0.1 per call and is taken off the step count through a truncating x1000
      // round trip: 6 steps with progress 0.3 give (6000 - 300) / 1000 = 5, so later calls take
      // larger steps.
      progress += .1;
      stepCount = stepCount * 1000;
      stepCount = (int) (stepCount - progress * 1000);
      stepCount = stepCount / 1000;
      if (stepCount <= 0) {
        stepCount = 1;
      }

      // Only calls at least one stepSize from the target count as hits; isDone turns true at the
      // fourth.
      hits++;
      if (hits == 4) {
        stage = 1;
      } else if (hits == 8) {
        stage = 2;
      } else {
        if (distance <= 200
            && distance >= 100) {
          stage = 1;
        } else if (distance <= 99) {
          stage = 0;
        }
      }
    }
    // With one step left, stepX is the whole remaining distance, so start lands exactly on end and
    // the method returns true.
    stepX = (endX - startX) / stepCount;
    stepY = (endY - startY) / stepCount;
    if (stepCount >= 0) {
      startX += stepX;
      startY += stepY;
    }
    return (startX == endX && startY == endY);
  }

  public int getOriginX() {
    return originX;
  }

  public int getOriginY() {
    return originY;
  }
}
