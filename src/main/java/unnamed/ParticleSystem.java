/*
 * Spawns rings of ten particles around a random center and moves each one outward in fixed steps
 * while it fades in. spawnBursts and spawnSparks pick the center and place ten points on a
 * radius-100 circle using sinOf and cosOf. They then launch a Particle from the center toward each
 * point. drawSparks and drawFireworks draw every particle each frame, drop those launched at least
 * 700 or 1000 ms earlier, and update finished. Instances come only from create, which sets the
 * image array.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.quavevio.minigame.ExternalMethods;
import com.quavevio.minigame.IConstants;

import java.util.Random;
import java.util.Vector;

public class ParticleSystem extends BaseTouchView implements IConstants {

    public Random random;
    private Bitmap[] images;

    /**
     * Shared by every spawn call and overwritten with each new ring's center.
     */
    private int[] center = { 200, 200 };

    /**
     * Holds 91 entries read by index 0 to 90. Callers divide products by 10000, so the entries act
     * as fixed-point values scaled by 10000.
     */
    private int[] sinTable = { 0, 174, 348, 523, 697, 871, 1045, 1218, 1391, 1564, 1736, 1908, 2079, 2249, 2419, 2588,
            2756, 2923, 3090, 3255, 3420, 3583, 3746, 3907, 4067, 4226, 4383, 4539, 4694, 4848, 5000, 5150, 5299,
            5446, 5591, 5735, 5877, 6018, 6156, 6293, 6427, 6560, 6691, 6819, 6946, 7071, 7193, 7313, 7431, 7547,
            7660, 7771, 7880, 7986, 8090, 8191, 8290, 8386, 8480, 8571, 8660, 8746, 8829, 8910, 8987, 9063, 9135,
            9205, 9271, 9335, 9396, 9455, 9510, 9563, 9612, 9659, 9702, 9743, 9781, 9816, 9848, 9876, 9902, 9925,
            9945, 9961, 9975, 9986, 9993, 9998, 10000 };

    private Vector<Particle> particles;

    private ParticleSystem() {
        this.particles = new Vector<Particle>();
        this.random = new Random();
    }

    boolean finished;
    public boolean isFinished() {
		return finished;
	}
    public static ParticleSystem create(Bitmap[] images2) {
        ParticleSystem myPS = new ParticleSystem();
        myPS.images = images2;

        return myPS;
    }

    @Override
    public void draw(Canvas canvas) {
    	if(visible){
        	drawFireworks(canvas, null);
    	}
    }
    
    public void drawSparks(Canvas canvas) {
    	if(visible){
        	drawSparks(canvas, null);
    	}
    }

    public void drawSparks(Canvas canvas, Paint paint) {
        for (int i = 0; i < this.particles.size(); i++) {
            Particle p = this.particles.elementAt(i);
            p.drawFrame(canvas, paint);

            // Bursts stop drawing once expireTime passes. A particle from addSpark keeps
            // expireTime 0, so it is marked dead right after its first drawn frame.
            if ((System.currentTimeMillis() - p.expireTime) >= 0) {
                p.alive = false;
            }
        }

        for (int i = 0; i < this.particles.size(); i++) {
            Particle p = this.particles.elementAt(i);
            if ((System.currentTimeMillis() - p.startTime) >= 700) {
                // i-- keeps the loop on the element that slid into the removed slot. finished is
                // set only inside the loop, so an empty list leaves it unchanged.
                this.particles.removeElementAt(i);
                i--;
            }
            finished = this.particles.isEmpty();
        }
    }

    public void drawFireworks(Canvas canvas, Paint paint) {
        // Unlike drawSparks, this ignores expireTime and keeps particles for 1000 ms.
        for (int i = 0; i < this.particles.size(); i++) {
            Particle p = this.particles.elementAt(i);
            p.drawFrame(canvas, paint);
        }

        for (int i = 0; i < this.particles.size(); i++) {
            Particle p = this.particles.elementAt(i);
            if ((System.currentTimeMillis() - p.startTime) >= 1000) {
                this.particles.removeElementAt(i);
                i--;
            }
            finished = this.particles.isEmpty();
        }
    }

    public void addSpark(int targetX, int targetY, int offsetX, int offsetY) {
        Particle particle = new Particle(offsetX, offsetY, images);
        // nextInt(images.length) picks any frame; images must be non-empty, or nextInt throws.
        particle.launch(targetX, targetY, random.nextInt((images.length - 1) - 0 + 1) + 0);

        particles.addElement(particle);
        finished = false;
    }

    public void addBurst(int targetX, int targetY, int offsetX, int offsetY) {
        Particle particle = new Particle(offsetX, offsetY, images);
        particle.launch(targetX, targetY, random.nextInt((images.length - 1) - 0 + 1) + 0);
        particle.alive = true;

        // Each burst particle lasts 2 to 10 frames of 90 ms, that is 180 to 900 ms from now, but
        // drawSparks removes it after 700 ms anyway.
        int delay = 2 + random.nextInt(9); // in frame of 90 mil.sec. each
        particle.expireTime = (System.currentTimeMillis() + (delay * 90));
        particles.addElement(particle);
        finished = false;
    }

    /**
     * Expects a non-negative angle. It is folded into 0..359 to choose the sign and into 0..90 to
     * choose the table index. Example: 216 gives sign -1 and index 36, returning -sinTable[36].
     */
    public int sinOf(int val1) {
        int angle = val1;

        if (angle >= 360) {
            angle = angle % 360;
        }

        if (val1 >= 180) {
            val1 = val1 % 180;
        }

        if (val1 > 90) {
            val1 = 180 - val1;
        }

        return (angle < 180 ? 1 : -1) * sinTable[val1];
    }

    /**
     * Reads the table at |90 - r|, where r is the angle mod 180. The value is negated when r
     * exceeds 90 and again when the angle mod 360 is 180 or more. cosOf(0) reads index 90, and
     * cosOf(216) returns -sinTable[54].
     */
    public int cosOf(int val1) {
        int angle = val1;

        if (angle >= 360) {
            angle = angle % 360;
        }

        if (val1 >= 180) {
            val1 = val1 % 180;
        }

        int index;
        if (val1 > 90) {
            index = val1 - 90;
        } else {
            index = 90 - val1;
        }

        return (val1 > 90 ? -sinTable[index] : sinTable[index]) * (angle < 180 ? 1 : -1);
    }

    /**
     * The point is the center minus cos and sin times the radius over 10000. At angle 0 with
     * radius 100 it lies 100 left of the center at the same y. The short cast keeps the low 16
     * bits, and Math.abs turns negative coordinates positive before the spark is added.
     */
    private short[] addSparkOnCircle(int[] center, int radius1, int angle, int offsetX, int offsetY) {
        short[] toReturn = {
                (short) (center[0] - ((cosOf(angle) * radius1) / 10000)),
                (short) (center[1] - ((sinOf(angle) * radius1) / 10000)) };

        addSpark(Math.abs(toReturn[0]), Math.abs(toReturn[1]), offsetX, offsetY);
        return toReturn;
    }

    private short[] addBurstOnCircle(int[] center, int radius1, int angle, int offsetX, int offsetY) {
        short[] toReturn = {
                (short) (center[0] - ((cosOf(angle) * radius1) / 10000)),
                (short) (center[1] - ((sinOf(angle) * radius1) / 10000)) };

        addBurst(Math.abs(toReturn[0]), Math.abs(toReturn[1]), offsetX, offsetY);
        return toReturn;
    }

    public void spawnSparks(int minX, int maxX, int minY, int maxY) {
    	
        // nextInt(max-min+1)+min gives min to max inclusive; a maxX below minX makes nextInt
        // throw.
        int offsetX = random.nextInt(((maxX - minX) + 1)) + minX;
        int offsetY = random.nextInt(((maxY - minY) + 1)) + minY;
        center[0] = offsetX;
        center[1] = offsetY;
        
        // Ten angles 36 apart cover the whole circle at a fixed radius of 100.
        for (int angle = 0; angle < 10; angle++) {
            addSparkOnCircle(center, 100, angle * 36, offsetX, offsetY);
        }
    }
    
    public void spawnBursts(int minX, int maxX, int minY, int maxY) {
    	
        int offsetX = random.nextInt(((maxX - minX) + 1)) + minX;
        int offsetY = random.nextInt(((maxY - minY) + 1)) + minY;
        center[0] = offsetX;
        center[1] = offsetY;
        
        for (int angle = 0; angle < 10; angle++) {
            addBurstOnCircle(center, 100, angle * 36, offsetX, offsetY);
        }
    }

    public void setImages(Bitmap[] image2) {
        images = image2;
    }

    @Override
    public void release() {
    	particles.clear();
    	particles=null;
    	for(int i=0;i<images.length;i++)
    		if(images[i]!=null)
    			ImageLoader.recycle(images[i]);
        images = null;
        center = null;
        sinTable = null;
        random = null;
    }

    /**
     * One moving, fading bitmap. It uses the outer system's random, so it must be created before
     * the system is released.
     */
    class Particle {

        private Bitmap[] frames;

        private int x = 0, y = 0, frameIndex;

        int speedBonus = 0, alpha = 0;

        public long startTime;

        private boolean moving;

        int lifetime = 15;

        private int steps = 0;

        private long distance;

        private int targetX, targetY;

        private int stepX, stepY;

        boolean alive = true;

        long expireTime;

        float scaleX, scaleY;

        public Particle(int offsetX, int offsetY, Bitmap[] images) {
            x = offsetX;
            y = offsetY;
            frames = images;
            // Lifetime starts at 10 to 15; launch lowers it by 2, to 8 to 13, and uses it to
            // divide the distance into steps.
            lifetime = 10 + random.nextInt(16 - 10);
        }

        public void drawFrame(Canvas canvas, Paint paint) {
        	if(moving&&alive) {
        		if(step())
        			moving=false; 
        		// Alpha rises 20 per drawn frame and caps at 255, so it reaches full opacity on
        		// the 13th frame.
        		alpha+=20; 
        		alpha=alpha>=255?255:alpha;
        		
        		Bitmap bitmap = frames[frameIndex];
            	// Shifts the image by half its width and its full height times (scale-1) before
            	// drawing it at that scale.
            	ExternalMethods.drawImage(canvas, bitmap, x-((bitmap.getWidth()/ 2)*(scaleX-1)), y-((bitmap.getHeight())*(scaleY-1)), scaleX, scaleY, alpha, 0, 0, 0);
        	}
        }

        public void launch(int targetX2, int targetY2, int image) {
            frameIndex = image;
            targetX = targetX2;
            targetY = targetY2;

            // Work out the distance to target
            distance = GameState.floorSqrt(
            					((targetX - x) * (targetX - x)) +
                                ((targetY - y) * (targetY - y)));

            speedBonus -= 2;
            lifetime += speedBonus;

            // calculate the step values
            steps = (int) (distance / lifetime);
            // Example: distance 100 and lifetime 8 give 12 steps, so a dx of -100 moves -8 per
            // frame; a step count of zero or less becomes 2.
            if (steps <= 0) {
                steps = 2;
            }
            stepX = (targetX2 - x) / steps;
            stepY = (targetY2 - y) / steps;

            moving = true;
            alpha=0;

            // The uniform scale falls between 0.1 and 1.1.
            scaleX = scaleY = random.nextFloat() * 1f + 0.1f;
            
            startTime = System.currentTimeMillis();
        }

        private boolean step() {
            // Calc the distance to the target
        	distance = GameState.floorSqrt(
							((targetX - x) * (targetX - x)) +
							((targetY - y) * (targetY - y)));
            if (distance >= 0) {
                // move the particle one step closer
                x += stepX;
                y += stepY;
            }

            return false;
        }
    }
}
