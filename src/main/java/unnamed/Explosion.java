/*
 * Animates a bomb burst on one grid cell and, while it plays, pushes the gems up to two cells away
 * outward and then back. The constructor captures twenty neighbour sprites in a fixed order, and
 * moveNeighbors reads them by index. After frameDelay calls, each advance steps the frame and
 * sometimes one neighbour step: on the active path from the first frame, otherwise from frame 8.
 * draw renders the current frame centred on the cell until the frame table runs out. advance
 * reports completion only when both the frames and the neighbour movement are finished.
 */
package unnamed;

import android.graphics.Canvas;

import com.quavevio.minigame.GameMain;
import com.quavevio.minigame.IConstants;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Explosion implements IConstants {

  /**
   * Starts at -1; it keeps counting past the frame table while the neighbours finish moving.
   */
  int frame = 0;
  /**
   * Reset only at completion, so once the first frameDelay calls have passed, every advance call
   * moves the frame.
   */
  int tick;
  /**
   * Starts at -1 so that the first moveNeighbors call uses table entry 0.
   */
  int step = 0;
  /**
   * Twenty slots in constructor order; an entry may be null, and each movement block checks for
   * that before translating.
   */
  List<GemSprite> neighbors = new CopyOnWriteArrayList<GemSprite>();
  final int frameDelay = 4;
  public int col, row;
  int pixelX;
  int pixelY;
  int cellWidth;
  int cellHeight;
  /**
   * Set when frame reaches the frame table's length; draw stops then, but advance runs on until
   * the neighbour movement ends.
   */
  boolean done;
  /**
   * When true, the bomb_PassivityIndex table is used and neighbours move from frame 0; when false,
   * bomb_index is used and neighbours wait until frame 8.
   */
  boolean active;

  public Explosion(int col, int row, int cellW, int cellH) {
    this.col = col;
    this.row = row;
    // Pixel origin relative to the game area: column 3 with 40-pixel cells gives 120.
    pixelX = col * cellW;
    pixelY = row * cellH;
    cellWidth = cellW;
    cellHeight = cellH;
    frame = -1;
    step = -1;
    // Slots 0-7 are the cells one and two away above, below, left and right; moveNeighbors pairs
    // them by index, so this order must not change.
    neighbors.add(GameMain.getGameMain().getMoe(col, row - 1));
    neighbors.add(GameMain.getGameMain().getMoe(col, row - 2));
    neighbors.add(GameMain.getGameMain().getMoe(col, row + 1));
    neighbors.add(GameMain.getGameMain().getMoe(col, row + 2));
    neighbors.add(GameMain.getGameMain().getMoe(col - 1, row));
    neighbors.add(GameMain.getGameMain().getMoe(col - 2, row));
    neighbors.add(GameMain.getGameMain().getMoe(col + 1, row));
    neighbors.add(GameMain.getGameMain().getMoe(col + 2, row));
    // Slots 8-19 are three per corner (up-left, up-right, down-left, down-right): first the
    // diagonal cell, then the two cells two over and one across beside it.
    neighbors.add(GameMain.getGameMain().getMoe(col - 1, row - 1));
    neighbors.add(GameMain.getGameMain().getMoe(col - 2, row - 1));
    neighbors.add(GameMain.getGameMain().getMoe(col - 1, row - 2));
    neighbors.add(GameMain.getGameMain().getMoe(col + 1, row - 1));
    neighbors.add(GameMain.getGameMain().getMoe(col + 2, row - 1));
    neighbors.add(GameMain.getGameMain().getMoe(col + 1, row - 2));
    neighbors.add(GameMain.getGameMain().getMoe(col - 1, row + 1));
    neighbors.add(GameMain.getGameMain().getMoe(col - 2, row + 1));
    neighbors.add(GameMain.getGameMain().getMoe(col - 1, row + 2));
    neighbors.add(GameMain.getGameMain().getMoe(col + 1, row + 1));
    neighbors.add(GameMain.getGameMain().getMoe(col + 2, row + 1));
    neighbors.add(GameMain.getGameMain().getMoe(col + 1, row + 2));
    done = false;
    active = false;
  }

  public void setActive(boolean active) {
    this.active = active;
  }

  public boolean isActive() {
    return active;
  }

  public void draw(Canvas canvas) {
    // done is set in the same advance call in which frame reaches the table length, so the lookups
    // below never index past the end.
    if (tick < frameDelay || done) {
      return;
    }
    // draw explosion graphic
    if (frame == -1) {
      frame = 0;
    }
    // get sprite id
    String id;
    if (isActive()) {
      // The table value picks the frame: values up to 4 are drawn from the boom_1 sheet and larger
      // ones from boom_2.
      id = "boom_" + bomb_PassivityIndex[frame];
      if (bomb_PassivityIndex[frame] <= 4) {
        // Centres the frame in the cell: a 40-pixel cell and a 50-pixel frame put it at pixelX -
        // 5.
        GameMain.getGameMain().boom_1
            .drawBitmap(canvas, id, GameAreaX + pixelX
                    + (cellWidth - GameMain.getGameMain().boom_1.getBitmapWidth(id)) / 2,
                GameAreaY + pixelY
                    + (cellHeight - GameMain.getGameMain().boom_1.getBitmapHeight(id)) / 2,
                GameMain.getGameMain().paintXF);
      } else {
        GameMain.getGameMain().boom_2
            .drawBitmap(canvas, id, GameAreaX + pixelX
                    + (cellWidth - GameMain.getGameMain().boom_2.getBitmapWidth(id)) / 2,
                GameAreaY + pixelY
                    + (cellHeight - GameMain.getGameMain().boom_2.getBitmapHeight(id)) / 2,
                GameMain.getGameMain().paintXF);
      }
    } else {
      // Same sheet split as above, using bomb_index.
      id = "boom_" + bomb_index[frame];

      if (bomb_index[frame] <= 4) {
        GameMain.getGameMain().boom_1
            .drawBitmap(canvas, id, GameAreaX + pixelX
                    + (cellWidth - GameMain.getGameMain().boom_1.getBitmapWidth(id)) / 2,
                GameAreaY + pixelY
                    + (cellHeight - GameMain.getGameMain().boom_1.getBitmapHeight(id)) / 2,
                GameMain.getGameMain().paintXF);
      } else {
        GameMain.getGameMain().boom_2
            .drawBitmap(canvas, id, GameAreaX + pixelX
                    + (cellWidth - GameMain.getGameMain().boom_2.getBitmapWidth(id)) / 2,
                GameAreaY + pixelY
                    + (cellHeight - GameMain.getGameMain().boom_2.getBitmapHeight(id)) / 2,
                GameMain.getGameMain().paintXF);
      }
    }
  }

  public int getFrame() {
    return frame;
  }

  public boolean advance() {
    // On the active path, calls 1-3 only raise tick; call 4 sets frame 0 and step 0, and each
    // later call raises both by one.
    tick++;
    if (tick >= frameDelay) {
      frame++;
      if (isActive()) {
        moveNeighbors();
        // end of animation
        if (frame >= bomb_PassivityIndex.length && step - 4 >= bomb_A.length) {
          // return to base graphic
          frame = -1;
          // Completion needs the frames used up and step at least four past bomb_A's length, which
          // covers the outer ring's four-step delay. With a six-entry bomb_A, that is the call
          // where step reaches 10. After this the list is null, so advance must not be called
          // again.
          step = -1;
          tick = 0;
          // done w/ these neighbors
          neighbors.clear();
          neighbors = null;
          return true;
        } else if (!done && frame >= bomb_PassivityIndex.length) {
          // Hides the graphic while the neighbours may still be moving.
          done = true;
        }
      } else {
        // Here step lags frame by eight: frame 8 arrives on call 12, which gives step 0.
        if (frame >= 8) {
          moveNeighbors();
        }
        // end of animation
        if (frame >= bomb_index.length && step - 4 >= bomb_A.length) {
          // return to base graphic
          frame = -1;
          step = -1;
          tick = 0;
          // done w/ these neighbors
          neighbors.clear();
          neighbors = null;
          return true;
        } else if (!done && frame >= bomb_index.length) {
          done = true;
        }
      }
    }


    return false;
  }

  public void onFinish() {
  }

  public int getCol() {
    return col;
  }

  public int getRow() {
    return row;
  }

  /**
   * Advances step and moves each neighbour sprite by one table entry relative to where it is. Near
   * cells move while step is below bomb_A's length; far cells start at step 4 and use index step -
   * 4. For the first two entries the sign points away from the exploding cell and after that
   * toward it, given positive table entries.
   */
  private void moveNeighbors() {
    step++;
    // Reads the list by slot, so all twenty entries must still be present.
    GemSprite neighbor1 = neighbors.get(0);
    GemSprite neighbor2 = neighbors.get(1);
    GemSprite neighbor3 = neighbors.get(2);
    GemSprite neighbor4 = neighbors.get(3);
    GemSprite neighbor5 = neighbors.get(4);
    GemSprite neighbor6 = neighbors.get(5);
    GemSprite neighbor7 = neighbors.get(6);
    GemSprite neighbor8 = neighbors.get(7);
    GemSprite neighbor9 = neighbors.get(8);
    GemSprite neighbor10 = neighbors.get(9);
    GemSprite neighbor11 = neighbors.get(10);
    GemSprite neighbor12 = neighbors.get(11);
    GemSprite neighbor13 = neighbors.get(12);
    GemSprite neighbor14 = neighbors.get(13);

    // Each straight-line block sets both values before it translates, so no value carries over
    // between sprites.
    float neighbor_x = 0.0f;
    float neighbor_y = 0.0f;

    // Slot 0, above: y moves by -bomb_A[step] on steps 0 and 1 and by +bomb_A[step] after that.
    if (step < bomb_A.length && neighbor1 != null && neighbor1.getSprite() != null) {
      if (step <= 1) {
        neighbor_x = 0.0f;
        neighbor_y = -bomb_A[step];
      } else {
        neighbor_x = 0.0f;
        neighbor_y = bomb_A[step];
      }

      neighbor1.getSprite().translate(neighbor_x, neighbor_y);
    }
    // Slot 1, two above, starts four steps later: step 5 moves up by bomb_C[1] and step 6 moves
    // down by bomb_C[2].
    if (step >= 4 && (step - 4) < bomb_C.length && neighbor2 != null
        && neighbor2.getSprite() != null) {
      if (step - 4 <= 1) {
        neighbor_x = 0.0f;
        neighbor_y = -bomb_C[step - 4];
      } else {
        neighbor_x = 0.0f;
        neighbor_y = bomb_C[step - 4];
      }

      neighbor2.getSprite().translate(neighbor_x, neighbor_y);
    }

    // Slots 2 and 3, below, mirror slots 0 and 1 and move downward first.
    if (step < bomb_A.length && neighbor3 != null && neighbor3.getSprite() != null) {
      if (step <= 1) {
        neighbor_x = 0.0f;
        neighbor_y = bomb_A[step];
      } else {
        neighbor_x = 0.0f;
        neighbor_y = -bomb_A[step];
      }

      neighbor3.getSprite().translate(neighbor_x, neighbor_y);
    }
    if (step >= 4 && (step - 4) < bomb_C.length && neighbor4 != null
        && neighbor4.getSprite() != null) {
      if (step - 4 <= 1) {
        neighbor_x = 0.0f;
        neighbor_y = bomb_C[step - 4];
      } else {
        neighbor_x = 0.0f;
        neighbor_y = -bomb_C[step - 4];
      }

      neighbor4.getSprite().translate(neighbor_x, neighbor_y);
    }


    // Slots 4 and 5, to the left, use the same timing on x and move leftward first.
    if (step < bomb_A.length && neighbor5 != null && neighbor5.getSprite() != null) {
      if (step <= 1) {
        neighbor_x = -bomb_A[step];
        neighbor_y = 0.0f;
      } else {
        neighbor_x = bomb_A[step];
        neighbor_y = 0.0f;
      }

      neighbor5.getSprite().translate(neighbor_x, neighbor_y);
    }
    if (step >= 4 && (step - 4) < bomb_C.length && neighbor6 != null
        && neighbor6.getSprite() != null) {
      if (step - 4 <= 1) {
        neighbor_x = -bomb_C[step - 4];
        neighbor_y = 0.0f;
      } else {
        neighbor_x = bomb_C[step - 4];
        neighbor_y = 0.0f;
      }

      neighbor6.getSprite().translate(neighbor_x, neighbor_y);
    }


    // Slots 6 and 7, to the right, move rightward first.
    if (step < bomb_A.length && neighbor7 != null && neighbor7.getSprite() != null) {

      if (step <= 1) {
        neighbor_x = bomb_A[step];
        neighbor_y = 0.0f;
      } else {
        neighbor_x = -bomb_A[step];
        neighbor_y = 0.0f;
      }

      neighbor7.getSprite().translate(neighbor_x, neighbor_y);
    }
    if (step >= 4 && (step - 4) < bomb_C.length && neighbor8 != null
        && neighbor8.getSprite() != null) {
      if (step - 4 <= 1) {
        neighbor_x = bomb_C[step - 4];
        neighbor_y = 0.0f;
      } else {
        neighbor_x = -bomb_C[step - 4];
        neighbor_y = 0.0f;
      }

      neighbor8.getSprite().translate(neighbor_x, neighbor_y);
    }

    // Slot 8, up-left, moves equally on both axes by bomb_B[step], checked only against bomb_A's
    // length, so bomb_B needs at least that many entries.
    if (step < bomb_A.length) {

      if (neighbor9 != null && neighbor9.getSprite() != null) {
        if (step <= 1) {
          neighbor9.getSprite().translate(-bomb_B[step], -bomb_B[step]);
        } else {
          neighbor9.getSprite().translate(bomb_B[step], bomb_B[step]);
        }
      }
    }
    // Slots 9 and 10, beside the up-left corner, share one bomb_D offset from step 4.
    if (step >= 4 && (step - 4) < bomb_D.length) {
      if (step - 4 <= 1) {
        if (neighbor10 != null && neighbor10.getSprite() != null) {
          neighbor10.getSprite().translate(-bomb_D[step - 4], -bomb_D[step - 4]);
        }
        if (neighbor11 != null && neighbor11.getSprite() != null) {
          neighbor11.getSprite().translate(-bomb_D[step - 4], -bomb_D[step - 4]);
        }
      } else {
        if (neighbor10 != null && neighbor10.getSprite() != null) {
          neighbor10.getSprite().translate(bomb_D[step - 4], bomb_D[step - 4]);
        }
        if (neighbor11 != null && neighbor11.getSprite() != null) {
          neighbor11.getSprite().translate(bomb_D[step - 4], bomb_D[step - 4]);
        }
      }
    }

    // Slot 11, up-right, moves +x and -y first; slots 12 and 13 follow below with bomb_D.
    if (step < bomb_A.length) {

      if (neighbor12 != null && neighbor12.getSprite() != null) {
        if (step <= 1) {
          neighbor12.getSprite().translate(bomb_B[step], -bomb_B[step]);
        } else {
          neighbor12.getSprite().translate(-bomb_B[step], bomb_B[step]);
        }

      }
    }
    if (step >= 4 && (step - 4) < bomb_D.length) {
      if (step - 4 <= 1) {
        if (neighbor13 != null && neighbor13.getSprite() != null) {
          neighbor13.getSprite().translate(bomb_D[step - 4], -bomb_D[step - 4]);
        }
        if (neighbor14 != null && neighbor14.getSprite() != null) {
          neighbor14.getSprite().translate(bomb_D[step - 4], -bomb_D[step - 4]);
        }
      } else {
        if (neighbor13 != null && neighbor13.getSprite() != null) {
          neighbor13.getSprite().translate(-bomb_D[step - 4], bomb_D[step - 4]);
        }
        if (neighbor14 != null && neighbor14.getSprite() != null) {
          neighbor14.getSprite().translate(-bomb_D[step - 4], bomb_D[step - 4]);
        }
      }
    }

    // Slots 14-16, down-left, move -x and +y first.
    GemSprite neighbor15 = neighbors.get(14);
    GemSprite neighbor16 = neighbors.get(15);
    GemSprite neighbor17 = neighbors.get(16);
    if (step < bomb_A.length) {
      if (neighbor15 != null && neighbor15.getSprite() != null) {
        if (step <= 1) {
          neighbor15.getSprite().translate(-bomb_B[step], bomb_B[step]);
        } else {
          neighbor15.getSprite().translate(bomb_B[step], -bomb_B[step]);
        }

      }

    }
    if (step >= 4 && (step - 4) < bomb_D.length) {
      if (step - 4 <= 1) {
        if (neighbor16 != null && neighbor16.getSprite() != null) {
          neighbor16.getSprite().translate(-bomb_D[step - 4], bomb_D[step - 4]);
        }
        if (neighbor17 != null && neighbor17.getSprite() != null) {
          neighbor17.getSprite().translate(-bomb_D[step - 4], bomb_D[step - 4]);
        }
      } else {
        if (neighbor16 != null && neighbor16.getSprite() != null) {
          neighbor16.getSprite().translate(bomb_D[step - 4], -bomb_D[step - 4]);
        }
        if (neighbor17 != null && neighbor17.getSprite() != null) {
          neighbor17.getSprite().translate(bomb_D[step - 4], -bomb_D[step - 4]);
        }

      }
    }

    // Slots 17-19, down-right, move +x and +y first.
    GemSprite neighbor18 = neighbors.get(17);
    GemSprite neighbor19 = neighbors.get(18);
    GemSprite neighbor20 = neighbors.get(19);
    if (step < bomb_A.length) {

      if (neighbor18 != null && neighbor18.getSprite() != null) {
        if (step <= 1) {
          neighbor18.getSprite().translate(bomb_B[step], bomb_B[step]);
        } else {
          neighbor18.getSprite().translate(-bomb_B[step], -bomb_B[step]);
        }
      }
    }
    if (step >= 4 && (step - 4) < bomb_D.length) {
      if (step - 4 <= 1) {
        if (neighbor19 != null && neighbor19.getSprite() != null) {
          neighbor19.getSprite().translate(bomb_D[step - 4], bomb_D[step - 4]);
        }
        if (neighbor20 != null && neighbor20.getSprite() != null) {
          neighbor20.getSprite().translate(bomb_D[step - 4], bomb_D[step - 4]);
        }
      } else {
        if (neighbor19 != null && neighbor19.getSprite() != null) {
          neighbor19.getSprite().translate(-bomb_D[step - 4], -bomb_D[step - 4]);
        }
        if (neighbor20 != null && neighbor20.getSprite() != null) {
          neighbor20.getSprite().translate(-bomb_D[step - 4], -bomb_D[step - 4]);
        }

      }

    }

  }

}
