/*
 * Holds the game's progress and settings in static fields, floors counters at zero, and persists
 * everything through save and load, which pass this object to SaveManager under one key.
 * writeState and readState fix the stored field order. changeLives, setMusicOn and setEffectOn
 * save right after each change. The item, energy and score adders only update memory until some
 * later save. writeState also copies values owned by GameData, Achievements, HudBar, Main and
 * BonusRound, and readState writes them back into those classes. The class also carries small math
 * helpers and comparators that sort effect objects by angle or coordinate.
 */
package unnamed;

import com.quavevio.minigame.Main;
import com.quavevio.minigame.R;

import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Comparator;
import java.util.Vector;

public class GameState implements StateSerializable
{
  public static final int MODE_A = 3;
  public static final int MODE_B = 4;
  public static final int MODE_C = 5;
  public static final int MODE_D = 6;
  public static final int MODE_E = 7;
  public static final int MODE_F = 8;
  public static final int MODE_G = 9;
  public static final int MODE_H = 10;
  public static final int MODE_I = 11;
  /**
   * Only setRecordList replaces this list, and getRecordList reads it.
   */
  static Vector<String> recordList;
  public static final int ANIM_DELAY = 30;
  public static int coins = 0;
  public static boolean firstRun = false;
  /**
   * Life refill delay in milliseconds: 900000 ms is 15 minutes, added to the current time when a
   * life is lost at full lives.
   */
  public static final long LIFE_REFILL_MS = 900000L;
  public static final int FRAME_DELAY = 30;
  public static final int ENERGY_MAX_RECORD = 62;
  public static final int SCORE_MAX_RECORD = 125;
  public static final int TYPE_NONE = 0;
  public static final int TYPE_ONE = 1;
  public static final int TYPE_TWO = 2;
  /**
   * Kept private so every change goes through changeLives, which clamps it to 0..maxLives and
   * saves.
   */
  private static int lives = 5;
  private static int score = 0;
  private static int energy = 20;
  public static int stage = 1;
  public static String playerName = "";
  public static String playerId = "";
  public static int bonusStart = 100;
  public static int bonusEnd = 300;
  private static int maxLives = 5;
  public static final int[] upgradeCosts = new int[]
  {
    350, 150, 200, 250
  };
  public static int keys = 1;
  public static int gems = 1;
  
  public static int scrolls = 1;
  public static int potions = 1;
  public static int[] levelCosts = new int[]
  {
    3, 6, 12, 3, 5
  };
  public static boolean paused = false;
  public static boolean[] unlockedMaps = new boolean[4];
  public static boolean[] achievements = new boolean[6];
  public static String lastMessage = "";
  

  public static int selectedItem = -1;
  
  static boolean musicOn = true;
  static boolean effectOn = true;

  static boolean debugMode = false;

  /**
   * The item counters share one rule: add a signed delta and floor at zero, so keys 1 with delta
   * -3 gives 0 rather than -2. No upper bound is applied and nothing is saved here.
   */
  public static void addKeys(int delta) 
  {
    keys += delta;
    if (keys <= 0) 
    {
      keys = 0;
    }
  }
  public static void addGems(int delta) 
  {
    gems += delta;
    if (gems <= 0) 
    {
      gems = 0;
    }
  }
  
  public static void addScrolls(int delta) 
  {
    scrolls += delta;
    if (scrolls <= 0) 
    {
      scrolls = 0;
    }
  }
  public static void addPotions(int delta) 
  {
    potions += delta;
    if (potions <= 0) 
    {
      potions = 0;
    }
  }
  
  public static int getLives() 
  {
     return lives;
  }
  public static void changeLives(int amount) 
  {
    // The refill timer starts only when a life is lost while the count is full, so a second loss
    // before refill does not push the deadline back. Example: lives 5 of 5 and amount -1 set
    // endTime to now + 900000 and lives to 4.
    if (amount<0 && lives>=maxLives) 
    {
      HudBar.endTime = LIFE_REFILL_MS + System.currentTimeMillis();
    }
    lives += amount;
    // Clamped to 0..maxLives, so lives 4 with amount +3 and maxLives 5 ends at 5.
    if (lives >= maxLives) 
    {
      lives = maxLives;
    } 
    else if (lives <=0)
    {
      lives = 0;
    }
    
    // A throwaway instance is enough to save because every saved field is static.
    new GameState().save();
  }
  public static void addEnergy(int delta)
  {
    energy += delta;
    if (energy <=0)
    {
      energy = 0;
    }
  }
  public static int getEnergy() 
  {
    // Repeats the zero floor, which also covers a negative value loaded by readState.
    if (energy <= 0)
    {
    energy = 0;
    }
    return energy;
  }

  
  public static int getScore() 
  {
     return score;
  }
  public static void addScore(int amount) 
  {
    score += amount; 
    if (score <=0) 
    {
      score = 0;
    }
  }
  public static int getMaxLives() 
  {
    return maxLives;
  }
  /**
   * Changes only the cap. Lives above a lowered cap stay there until the next changeLives clamps
   * them.
   */
  public static void addMaxLives(int amount) 
  {
    maxLives += amount;
  }

  public static boolean isMusicOn() 
  {
    return musicOn;
  }

  public static void setMusicOn(boolean value) 
  {
    musicOn = value;
    // With music on, an existing track is resumed, and otherwise the background track starts. With
    // music off, the current track is paused. The preference is saved either way.
    if (musicOn && SoundManager2.getMusicId() != -1)
    {
      SoundManager2.setMusicPaused(false);
    } 
    else if (musicOn && SoundManager2.getMusicId()== -1)
    {
      SoundManager2.playMusic(R.raw.game_bg, true, true);
    } 
    else if (musicOn && SoundManager2.getMusicId() != -1)
    {
      SoundManager2.playMusic(SoundManager2.getMusicId(), true, true);
    } 
    else if (!musicOn)
    {
      SoundManager2.setMusicPaused(true);
    }  
    
    new GameState().save();
  }

  public static boolean isEffectOn() 
  {
    return effectOn;
  }

  public static void setEffectOn(boolean value) 
  {
    effectOn = value;    
    new GameState().save();
  }

  public static void setRecordList(Vector<String> recordList) 
  {
    // Clears the old list before swapping, so any other holder of that old Vector sees it emptied.
    if (GameState.recordList != null) 
    {
      GameState.recordList.clear();
    }
    GameState.recordList = recordList;
  }

  public static Vector<String> getRecordList() 
  {
    return recordList;
  }
  
  /**
   * Tripling y until y*y exceeds x gives an upper bound for the binary search. Example x=10: the
   * bound is 27, the search ends with x1=3, x2=4, and it returns 3.
   */
  public static int floorSqrt(int x) 
  {
    int y = 1;
    
    while (y * y <= x)
    {
      y *= 3;
    }
 
    int x1 = 0;
    int x2 = y;
    int mid = (x2 + x1) / 2;

    // Keeps x1*x1 <= x < x2*x2 and halves the gap until the two are adjacent, so x2 - 1 equals x1,
    // the floor of the root. For x=0 both loops are skipped and the method returns 0.
    while (x2 - x1 > 1) 
    {
      mid = (x2 + x1) / 2;

      if (mid * mid > x)
      {
        x2 = mid;
      } 
      else 
      {
        x1 = mid;
      }
    }
    return x2 - 1;
    
  }
  public static double angleBetween(int x0, int y0, int x1, int y1) 
  {
     float angle;
     float xDelta = (x1 - x0);
     float yDelta = (y1 - y0);
     // 180 / (PI / acos(c)) equals acos(c) in degrees: the unsigned angle, 0..180, of the vector
     // from (x0,y0) to (x1,y1) against the positive x axis.
     angle = (float) (180.0 / (Math.PI / (float) Math.acos(xDelta / (float) Math.sqrt(Math.pow(xDelta, 2.0)
             + Math.pow(yDelta, 2.0)))));
     // A negative y delta flips the sign, giving a signed range of -180..180. Example (0,0) to
     // (0,-5): acos(0) is 90, which is returned as -90.
     if (yDelta < 0) 
     {
       angle = -angle;
     }
     else if ((yDelta == 0) && (xDelta < 0))
     {
       angle = 180;
     }
     return angle;
   }

  /**
   * Saved under one fixed key. load reads that same key back.
   */
  public void save() 
  {
    SaveManager.save("miniGame_SHDBZ", this);
  }

  
  public void load() 
  {
    
    SaveManager.load("miniGame_SHDBZ", this);
  }
  @Override
  public void writeState(ObjectOutputStream oos) throws Exception 
  {
    // The field order here must match readState exactly, since the stream carries no names. A
    // field added or moved on one side must be mirrored on the other.
    oos.writeBoolean(musicOn);
    oos.writeBoolean(effectOn);
    oos.writeInt(lives);
    oos.writeInt(score);
    oos.writeInt(keys);
    oos.writeInt(gems);
    oos.writeInt(scrolls);
    oos.writeInt(potions);
    oos.writeObject(unlockedMaps);
    oos.writeInt(GameData.getUnlockedLevel());
    oos.writeObject(GameData.levelStars);
    oos.writeObject(Achievements.unlocked);
    oos.writeObject(achievements);
    oos.writeInt(selectedItem);
    oos.writeBoolean(paused);
    oos.writeInt(maxLives);
    oos.writeLong(HudBar.endTime);
    oos.writeInt(coins);

    oos.writeInt(energy);
    oos.writeInt(stage);
    oos.writeUTF(lastMessage);
    oos.writeBoolean(Main.isActivate);
    oos.writeBoolean(BonusRound.spinnerVisible);
    oos.writeBoolean(firstRun);
    oos.writeUTF(playerName);
    oos.writeUTF(playerId);
    
    
  }

  @Override
  public void readState(ObjectInputStream ois) throws Exception 
  {
    musicOn = ois.readBoolean();
    effectOn = ois.readBoolean();
    lives = ois.readInt();
    score = ois.readInt();
    keys = ois.readInt();
    gems = ois.readInt();
    scrolls = ois.readInt();
    potions = ois.readInt();
    unlockedMaps = (boolean[])ois.readObject();
    GameData.setUnlockedLevel(ois.readInt());
    // levelStars must be long enough to be indexed by the unlocked level read just before, or the
    // next line throws.
    GameData.levelStars = (int[])ois.readObject();
    // The unlock animation is still due when the reached level has not been shown unlocked yet.
    GameData.unlockPending = GameData.levelStars[GameData.getUnlockedLevel()] == -1;
    Achievements.unlocked = (boolean[])ois.readObject();
    achievements = (boolean[])ois.readObject();
    selectedItem = ois.readInt();
    paused = ois.readBoolean();
    maxLives = ois.readInt();
         HudBar.endTime = ois.readLong();
    coins = ois.readInt();

    energy = ois.readInt();
    stage = ois.readInt();
    lastMessage = ois.readUTF();
    Main.isActivate = ois.readBoolean();
    BonusRound.spinnerVisible = ois.readBoolean();
    firstRun = ois.readBoolean();
    playerName = ois.readUTF();
    playerId = ois.readUTF();

  }
  public static class ScoreComparator implements Comparator<Object> 
  {
      @Override
      public int compare(Object a, Object b) 
      {
          // Orders DyeStreak objects by ascending angle, returning only the sign of the
          // difference.
          double angleA = ((DyeStreak)a).getAngle() - ((DyeStreak) b).getAngle();
          return angleA > 0 ? 1 : (angleA == 0 ? 0 : -1);
      }
  }
  public static class ExpiryComparator implements Comparator<Object> 
  {
      @Override
      public int compare(Object a, Object b) 
      {
          // Orders ThunderEffect objects by ascending getX. TimeComparator below does the same
          // with getY.
          long expiryA = ((ThunderEffect)a).getX() - ((ThunderEffect) b).getX();
          return expiryA > 0 ? 1 : (expiryA == 0 ? 0 : -1);
      }
  }
  public static class TimeComparator implements Comparator<Object> 
  {
      @Override
      public int compare(Object a, Object b) 
      {
          long timeA = ((ThunderEffect)a).getY() - ((ThunderEffect) b).getY();
          return timeA > 0 ? 1 : (timeA == 0 ? 0 : -1);
      }
  }
  
}
