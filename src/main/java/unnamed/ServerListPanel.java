/*
 * Lays out and draws one task panel: a top strip with a title, one middle row per entry with name,
 * label and check box, a bottom strip, a grid of reward slots and a split line. All bitmaps and
 * row sizes come from TaskListScene.instance, which must exist before setData or draw. setData
 * stores the arrays and computes panelHeight, setProgress sets finished, which picks the ...Y over
 * the ...P backgrounds, and draw paints the panel at a given offset, adding either a rocking gift
 * icon or a dark overlay.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.quavevio.minigame.ExternalMethods;

public class ServerListPanel {
	/**
	 * draw indexes entryNames and entryChecked by entryLabels position, so both need at least
	 * entryLabels.length items.
	 */
	public String[] entryNames;
    /**
     * Its length sets the number of reward slots; entryValues needs the same length, since slot j
     * shows "X" plus entryValues[j].
     */
    public int[] starCounts;
    public int[] entryValues;
    /**
     * When true, draw covers the panel with a translucent overlay and the finished bitmap instead
     * of the gift animation.
     */
    public boolean dimmed;
    String[] entryLabels;
    boolean[]entryChecked;
    public boolean highlighted;
    /**
     * arrowPhase % 3 picks one of three gift tilt poses; arrowStep counts drawn frames and
     * advances arrowPhase every fourth one.
     */
    int arrowPhase;
    int arrowStep;
    
    BitmapText numberFont;
    /**
     * Top-left of the gift icon as last drawn, updated on each frame that draws it.
     */
    float arrowY;
    float arrowX;
    String title;
    private long progressMax;
    private long progressCurrent;
    public boolean finished;
    public int panelHeight;
    public int index;
    
    /**
     * numberFont gets a current/max string from setProgress and is freed by release.
     */
    public ServerListPanel(int index) {
        this.numberFont = new BitmapText("ui/gameMain/num07_s", ScreenConfig.fontScale, 11, 1, (byte) 0);
        this.arrowX = 0.0f;
        this.arrowY = 0.0f;
        this.index = index;
        
    }
    
    public void setData(String title, String[] array, boolean b, int[] starCounts, int[] entryValues,
    		String[] entryLabels,boolean[]entryChecked) {
        this.title = title;
        this.entryNames = array;
        this.starCounts = starCounts;
        this.entryValues = entryValues;
        this.dimmed = b;
        this.entryLabels = entryLabels;
        this.entryChecked=entryChecked;
        // Example: top 100, middle 60 with 3 labels, bottom 80, itemHeight 30, split 10 and 2
        // reward slots give 100+180+(80-30)+10 = 340.
        int height = TaskListScene.instance.topBgP.getHeight() + 
        		TaskListScene.instance.midBgP.getHeight() * this.entryLabels.length;
        // Fewer than four slots fit in one row of three, so the bottom strip is raised by
        // itemHeight, matching where draw places it.
        if (starCounts.length < 4) {
            height += TaskListScene.instance.btmBgP.getHeight() - TaskListScene.instance.itemHeight;
        }
        else {
            height += TaskListScene.instance.btmBgP.getHeight();
        }
        height += TaskListScene.instance.splitBitmap.getHeight();
        this.panelHeight = height;
       
    }
    
    public int getHeight2() {
    	
    	return this.panelHeight;
    }
    
    /**
     * n is the maximum and n2 the current value; examples: (10,4) shows 4/10 unfinished, (5,7)
     * clamps to 5/5 finished, (0,3) becomes 100/100 finished.
     */
    public void setProgress(long n, long n2) {
        this.progressMax = n;
        this.progressCurrent = n2;
        if (this.progressMax == 0L) {
            this.progressMax = 100L;
            this.progressCurrent = 100L;
        }
        if (this.progressCurrent >= this.progressMax) {
            this.progressCurrent = this.progressMax;
        }
        this.numberFont.setText(String.valueOf(this.progressCurrent) + "/" + this.progressMax);
        if (this.progressCurrent == this.progressMax) {
            this.finished = true;
        }
        else {
            this.finished = false;
        }
    }
    
    /**
     * n and n2 are summed into the panel's top edge n4; n3 centres the panel horizontally by
     * halving the spare width.
     */
    public void draw(Canvas canvas, float n, float n2, Paint paint) {
        TaskListScene taskListScene = TaskListScene.instance;
        float n3 = ScreenConfig.screenWidth - taskListScene.topBgP.getWidth() >> 1;
        float n4 = n + n2;
        // Middle rows start right below the top strip, at n4 + n5.
        int n5 = taskListScene.topBgY.getHeight();
        // The raised bottom strip is drawn before the rows, so the rows painted later cover its
        // upper part.
        if (this.starCounts.length < 4) {
            canvas.drawBitmap(this.finished ? taskListScene.btmBgY : taskListScene.btmBgP, n3, 
            		n5 + n4 + taskListScene.midBgY.getHeight() * this.entryLabels.length - taskListScene.itemHeight, (Paint)null);
        }
        if (this.finished) {
            canvas.drawBitmap(taskListScene.topBgY, n3, n4, (Paint)null);
        }
        else {
            canvas.drawBitmap(taskListScene.topBgP, n3, n4, (Paint)null);
        }
        for (int i = 0; i < this.entryLabels.length; ++i) {
            float n6 = n5 + n4 + taskListScene.midBgY.getHeight() * i;
            canvas.drawBitmap(this.finished ? taskListScene.midBgY : taskListScene.midBgP, n3, n6, (Paint)null);
            paint.reset();
            paint.setTextSize(24.0f * ScreenConfig.density);
            Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
            int height = fontMetricsInt.bottom - fontMetricsInt.top;
            // Baseline is the row top plus the font height, minus 8dp, plus half the room left
            // over in the row.
            this.drawText(canvas, this.entryNames[i], n3 + 30.0f * ScreenConfig.density, (int)(height + n6 - 1.0f * 8.0f * ScreenConfig.density) + (taskListScene.midBgY.getHeight() - height >> 1), paint, -11982053);
            
            // Rounded label width; the label is placed so that label, a 10dp gap and the check box
            // end 30dp inside the row's right edge.
            int x =(int)(0.5+paint.measureText(this.entryLabels[i]));
         
            float orientation = taskListScene.midBgY.getWidth() + n3 - x- taskListScene.checkBox.getWidth()-40.0f*ScreenConfig.density;
            this.drawText(canvas, this.entryLabels[i], orientation , (int)(height + n6 - 1.0f * 8.0f * ScreenConfig.density) + (taskListScene.midBgY.getHeight() - height >> 1), paint, -11982053);
            canvas.drawBitmap(taskListScene.checkBox, x+orientation +(10.0f * ScreenConfig.density), (taskListScene.midBgY.getHeight() - taskListScene.checkBox.getHeight() >> 1) + n6, (Paint)null);
            if(this.entryChecked[i]){
            	// The check mark is centred inside the check box both ways.
            	canvas.drawBitmap(taskListScene.checkMark, 
            			 x+orientation +(10.0f * ScreenConfig.density)+(taskListScene.checkBox.getWidth() - taskListScene.checkMark.getWidth() >> 1) , 
            			 (taskListScene.midBgY.getHeight() - taskListScene.checkBox.getHeight() >> 1) + n6 +(taskListScene.checkBox.getHeight() - taskListScene.checkMark.getHeight() >> 1) , (Paint)null);
            }
            
            // With four or more slots the bottom strip sits directly under the last row, not
            // raised by itemHeight; with no labels it is not drawn.
            if (this.starCounts.length >= 4) {
                canvas.drawBitmap(this.finished ? taskListScene.btmBgY : taskListScene.btmBgP, n3, 
                		n5 + n4 + taskListScene.midBgY.getHeight() * this.entryLabels.length, (Paint)null);
            }
        }
        
        paint.reset();
        paint.setTextSize(28.0f * ScreenConfig.density);
        // Measured title width, used to centre the title across the screen.
        int x =(int)(0.5+paint.measureText(this.title));
        Paint.FontMetricsInt fontMetricsInt2 = paint.getFontMetricsInt();
        int height2 = fontMetricsInt2.bottom - fontMetricsInt2.top;
        this.drawText(canvas, this.title, ScreenConfig.screenWidth - x >> 1, (int)(height2 + n4 - 1.0f * 8.0f * ScreenConfig.density) + (taskListScene.topBgP.getHeight() - height2 >> 1), paint, -11982053);
        // The tag starts 8dp above the end of the middle rows, and the reward grid begins 3dp
        // above the tag's bottom.
        float n7 = n5 + n4 + taskListScene.midBgY.getHeight() * this.entryLabels.length - 1.0f * 8.0f * ScreenConfig.density;
        canvas.drawBitmap(taskListScene.tagBitmap, ScreenConfig.screenWidth - taskListScene.tagBitmap.getWidth() >> 1, n7, (Paint)null);
        float n8 = 5.0f * ScreenConfig.density;
        float n9 = -2.0f * ScreenConfig.density;
        int width = taskListScene.rewardBg.getWidth();
        
        // reward slots are laid out three per row, centred horizontally
        final float n10 = (ScreenConfig.screenWidth - (3 * width + 2 * n8)) / 2.0f;
        float n11 = n7 + taskListScene.tagBitmap.getHeight() - 3.0f * ScreenConfig.density;
        for (int j = 0; j < this.starCounts.length; ++j) {
            // Example: j=4 is column 1, row 1: x = n10 + width + 5dp, y = n11 + rewardBg height -
            // 2dp, so rows overlap by 2dp.
            float n12 = j % 3 * width + n10 + j % 3 * n8;
            float n13 = n11 + j / 3 * n9 + j / 3 * taskListScene.rewardBg.getHeight();
            canvas.drawBitmap(taskListScene.rewardBg, n12, n13, (Paint)null);
            final Bitmap rewardBitmap = taskListScene.getRewardBitmap(this.starCounts[j]);
            // A slot whose reward bitmap is null shows only its empty background and no count.
            if (rewardBitmap != null) {
                // Icon drawn at 0.7 scale; subtracting half the size times (0.7-1) shifts it right
                // and down by 0.15 of its width and height.
                ExternalMethods.drawImage(canvas, rewardBitmap, n12 - 17.0f * ScreenConfig.density - rewardBitmap.getWidth() / 2 * (0.7f - 1.0f), n13 + (taskListScene.rewardBg.getHeight() - rewardBitmap.getHeight() >> 1) - rewardBitmap.getHeight() / 2 * (0.7f - 1.0f), 0.7f, 0.7f, 255, 0.0f, 0, 0);
                final float n14 = taskListScene.rewardBg.getWidth() - 140.0f * ScreenConfig.density;
                final String string = "X" + this.entryValues[j];
                // The "X" count is centred in a 140dp area at the slot's right end, taking the
                // width of numberBitmaps[0] for every character.
                ExternalMethods.drawBitmap(canvas, taskListScene.numberBitmaps, (140.0f * ScreenConfig.density - string.length() * taskListScene.numberBitmaps[0].getWidth()) / 2.0f + (n14 + n12), n13 + (taskListScene.rewardBg.getHeight() - taskListScene.numberBitmaps[0].getHeight() >> 1), taskListScene.numberBitmaps[0].getHeight(), ScreenConfig.textColor, string, 0, 1.0f);
            }
        }
        
        // Phase % 3: 0 upright, 1 tilted 10 degrees and raised 8*scaleY, 2 tilted -10 degrees and
        // raised 3*scaleY; one cycle takes 12 frames.
        if (this.finished && !this.dimmed) {
            int matrix = 0;
            float n15 = n3 + taskListScene.topBgP.getWidth() - taskListScene.giftBitmap.getWidth() - 10.0f * ScreenConfig.density;
            float n16 = n4 - 35.0f * ScreenConfig.density;
            switch (this.arrowPhase % 3) {
                case 1: {
                    matrix = 10;
                    n16 -= 8.0f * ScreenConfig.scaleY;
                    break;
                }
                case 2: {
                    matrix = -10;
                    n16 = n16 - 8.0f * ScreenConfig.scaleY + 5.0f * ScreenConfig.scaleY;
                    break;
                }
            }
            this.arrowX = n15;
            this.arrowY = n16;
            canvas.save();
            int width2 = taskListScene.giftBitmap.getWidth();
            int height3 = taskListScene.giftBitmap.getHeight();
            // Moving the origin to the icon centre makes rotate turn it about its centre; save and
            // restore keep the transform off later draws.
            canvas.translate(n15 + width2 / 2, n16 + height3 / 2);
            canvas.rotate(matrix);
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawBitmap(taskListScene.giftBitmap, 0 - width2 / 2, 0 - height3 / 2, paint);
            canvas.restore();
            ++this.arrowStep;
            if (this.arrowStep % 4 == 0) {
                ++this.arrowPhase;
            }
        }
        else if (this.dimmed) {
            paint.reset();
            paint.setColor(-1342177280);
            paint.setAlpha(150);
            paint.setStyle(Paint.Style.FILL);
            // The overlay spans the panel width and the whole panel height except the split line.
            canvas.drawRect((int)n3, (int)n4, (int)n3 + taskListScene.topBgY.getWidth(), (int)n4 + (this.getHeight2() - taskListScene.splitBitmap.getHeight()), paint);
            // The finished bitmap is centred horizontally on screen and vertically within the
            // overlay area.
            canvas.drawBitmap(taskListScene.finishedBitmap, ScreenConfig.screenWidth - taskListScene.finishedBitmap.getWidth() >> 1, (int) n4 + (this.getHeight2() - taskListScene.splitBitmap.getHeight() - taskListScene.finishedBitmap.getHeight() >> 1), (Paint)null);
        }
        // The split line fills the last part of panelHeight, shifted 10dp left of centre.
        canvas.drawBitmap(taskListScene.splitBitmap, (ScreenConfig.screenWidth - taskListScene.splitBitmap.getWidth() >> 1) - 10.0f * ScreenConfig.density, n4 + this.getHeight2() - taskListScene.splitBitmap.getHeight(), (Paint)null);
    }
    
    /**
     * Colour, antialias and fake bold stay set on the shared paint after return; callers reset it
     * before changing text size.
     */
    private void drawText(Canvas canvas, String s, float n, float n2, Paint paint, int color) {
        paint.setColor(color);
        paint.setAntiAlias(true);
        paint.setFakeBoldText(true);
        canvas.drawText(s, n, n2, paint);
    }
    
    /**
     * The null check lets release run more than once.
     */
    public void release() {
        if (this.numberFont != null) {
            this.numberFont.release();
        }
        this.numberFont = null;
    }
}
