/*
 * Animates up to five falling pieces over spark bursts from a ParticleSystem. On each draw call it
 * first draws the particles, then refills empty slots with new MovingSprites, steers arrived
 * pieces into a left-right zigzag and frees pieces whose alpha is zero. It then draws each
 * remaining piece with drawFade and adds a new burst ring every 300 ms. Images 0 to 2 feed the
 * particle system; images 3 to 10 are used for the pieces.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.quavevio.minigame.GameImagePath;

import java.util.List;
import java.util.Random;

public class FallingPieces extends BaseTouchView implements GameImagePath{
	
	List<MovingSprite> pieces;
	MovingSprite[] activePieces;
	Bitmap[] pieceImages;
	ParticleSystem effects;
	public Random random = new Random();
	
	public FallingPieces() {
		pieceImages = new Bitmap[11];
		for (int i = 0; i < pieceImages.length; i++)
			pieceImages[i] = ImageLoader.load("piece/piece0"+(i+1));
		activePieces = new MovingSprite[5];
		
		effects = ParticleSystem.create(new Bitmap[]{pieceImages[0], pieceImages[1], pieceImages[2]});
		// Bursts, here and in draw, are centered somewhere in x 50 to 590 and y 100 to 760, each
		// scaled by ScreenConfig.
		effects.spawnBursts((int)(50*ScreenConfig.scaleX), (int)(590*ScreenConfig.scaleX), (int)(100*ScreenConfig.scaleY), (int)(760*ScreenConfig.scaleY));
	}
	@Override
	public void draw(Canvas canvas) {
		effects.drawSparks(canvas);
		for(int index=0;index<activePieces.length;index++){
			MovingSprite piece = activePieces[index];
			if(piece!=null){
				if(piece.alpha<=0){
					// The slot is released and nulled here, and a new piece fills it on the next
					// draw.
					activePieces[index].release();
					activePieces[index]=null;
				}else{
					if(piece.moveTo(piece.getEndX(), piece.getEndY())){
						boolean mod=false;
						// A tag of -1 takes a random 1 or 2 and a 40-unit first swing. After that
						// the tags alternate: 1 swings left and 2 swings right by 20, always 40
						// down. Example at scale 1: tag 1 ending at (300,200) aims at (280,240) as
						// tag 2, then at (300,280).
						if(piece.tag==-1){
							piece.tag=1+random.nextInt(2);
							mod=true;
						}
						if(piece.tag==1){
							piece.tag=2;
							if(!mod)
								piece.setTarget(piece.getEndX()-(int)(20*ScreenConfig.scaleX), piece.getEndY()+(int)(40*ScreenConfig.scaleY));
							else
								piece.setTarget(piece.getEndX()-(int)(40*ScreenConfig.scaleX), piece.getEndY()+(int)(40*ScreenConfig.scaleY));
						}else{
							piece.tag=1;
							if(!mod)
								piece.setTarget(piece.getEndX()+(int)(20*ScreenConfig.scaleX), piece.getEndY()+(int)(40*ScreenConfig.scaleY));
							else
								piece.setTarget(piece.getEndX()+(int)(40*ScreenConfig.scaleX), piece.getEndY()+(int)(40*ScreenConfig.scaleY));
						}
					}
				}
			}else{
				piece = new MovingSprite();
				// Start x is 50 to 590 and y is 50 to 530 before scaling; the first target lies 10
				// units straight below the start.
				int randX=(int)((50+random.nextInt(591-50))*ScreenConfig.scaleX);
				int randY=(int)((50+random.nextInt(531-50))*ScreenConfig.scaleY);
				// nextInt(8)+3 picks image 3 to 10, and the speed is 2 to 20 scaled by scaleY.
				int p1=random.nextInt(pieceImages.length-3)+3;
				piece.setPathWithSpeed((int) ((2+random.nextInt(19))*ScreenConfig.scaleY), 
						null, pieceImages[p1], randX, randY, 
						randX, (int)(randY+10*ScreenConfig.scaleY));
				activePieces[index]=piece;
			}
		}
           for(int i=0;i<activePieces.length;i++){
        	   MovingSprite piece = activePieces[i];
        	   if(piece!=null){
        		   piece.drawFade(canvas);
        	   }
           }
           // nextSpawnTime starts at 0, so the first draw adds a burst at once.
           if((nextSpawnTime-System.currentTimeMillis())<=0){
        	   nextSpawnTime = System.currentTimeMillis()+ spawnIntervalMs;
        	   effects.spawnBursts((int)(50*ScreenConfig.scaleX), (int)(590*ScreenConfig.scaleX), (int)(100*ScreenConfig.scaleY), (int)(760*ScreenConfig.scaleY));
           }
	}
	long nextSpawnTime;
	final long spawnIntervalMs = 300;
	@Override
	public void release() {
		super.release();
		effects.release();	effects=null;
		releaseResources();
	}
	/**
	 * Piece sprites are dropped without release, and draw must not be called after this.
	 */
	public void releaseResources() {
		random=null;
		for(int i=0;i<pieceImages.length;i++){
			ImageLoader.recycle(pieceImages[i]);
			pieceImages[i]=null;
		}
		pieceImages=null;
		for(int i=0;i<activePieces.length;i++) {
			activePieces[i]=null;
		}
		activePieces = null;
	}

}
