/*
 * Shows comic panels in one of two modes fixed at construction. In preview mode one panel, chosen
 * by the level, zooms in while spinning and then bounces. Once that finishes, a tap records the
 * panel's achievement, saves, and opens a confirm popup once. Otherwise a gallery runs: four title
 * tiles squash and stretch in a ripple, and a 2×3 grid shows a thumbnail for each unlocked panel
 * and a lock label for the rest. Tapping a thumbnail plays the same zoom and spin for it, and a
 * tap after that returns to the grid. loadResources resets the shared animation fields, run
 * advances them once per frame, and paint draws from them.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.DrawFilter;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.drawable.BitmapDrawable;
import android.view.KeyEvent;

import com.quavevio.minigame.ExternalMethods;
import com.quavevio.minigame.GameImagePath;
import com.quavevio.minigame.GameLoading;
import com.quavevio.minigame.R;
import com.evbeTra.GameManager;
import com.selnoza.CuttingBigBitmap;

public class ComicChapterScreen extends Scene implements GameImagePath {

	BitmapDrawable				background;
	Paint						paintBrush;
	/**
	 * Per-tile scale of the four title tiles: copied from stretchX/stretchY while a tile animates,
	 * and 1 otherwise.
	 */
	float[]						scaleX, scaleY;
	/**
	 * Bounce played after the spin ends, one entry per paint call; the last entry, 1.0, is held
	 * once reached.
	 */
	float[]						scaleSteps		= new float[] { 1.05F, 1.06F, 1.05F, 1.0F, 0.97F, 0.96F, 0.97F, 0.99F, 1.0F };
	/**
	 * Squash-and-stretch keyframes indexed by stepCounter, where a tile grows wider as it gets
	 * shorter (entry 7 is 1.32 × 0.76). Both arrays need the same length, because stretchX.length
	 * ends a tile's run and also bounds the reads of stretchY.
	 */
	float[]						stretchX		= new float[] { 1.0F, 0.98F, 0.93F, 0.9F, 0.93F, 1.0F, 1.25F, 1.32F, 1.25F, 1.04F };
	float[]						stretchY		= new float[] { 1.0F, 1.2F, 1.3F, 1.35F, 1.3F, 1.0F, 0.8F, 0.76F, 0.8F, 0.96F };
	CuttingBigBitmap			comicBitmap, cartoon1,cartoon2,cartoon3;

	/**
	 * True from construction until Release.
	 */
	public static boolean		isActive;
	int							tickCount;
	boolean						animInit, animStarted, animDone;
	int							animCounter;
	int							hoverIndex		= 0;
	public char[]				stateLabels		= new char[] { '第', '关', '开', '启' };
	float						drawX, drawY, centerY;
	/**
	 * Count of true entries in GameState.achievements, taken only outside preview. It decides
	 * which grid cells show thumbnails and which sprite sheets load.
	 */
	int							unlockedCount	= 0;
	/**
	 * stepVisible marks tiles whose bounce is running, and stepCounter holds each tile's current
	 * keyframe.
	 */
	boolean[]					stepVisible		= new boolean[ 4 ];
	int[]						stepCounter		= new int[ 4 ];
	int							frameTick		= 0;
	int							scaleIndex;
	boolean						zoomFinished, rotateFinished, scaleDone;
	int							rotation		= 0;
	/**
	 * isPreview never changes after construction. showingDetail is true while a gallery thumbnail
	 * is open full size, and paint and run treat it like preview.
	 */
	boolean						isPreview, showingDetail;
	float						zoom			= 0.0f;
	float						gridX, gridY;
	/**
	 * Zero-based panel index. Panel n is the sprite "c0" + (n + 1), held in cartoon1 for n 0–1,
	 * cartoon2 for 2–3 and cartoon3 for 4–5.
	 */
	int							stage;
	/**
	 * Adds anti-aliasing and bitmap filtering to every draw while it is set, smoothing the scaled
	 * and rotated panel.
	 */
	DrawFilter					drawFilter		= new PaintFlagsDrawFilter( 0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG );
	Bitmap						backgroundBitmap;

	PictureSprite				exitButton;
	/**
	 * Keeps the preview's confirm popup from opening more than once over repeated taps.
	 */
	boolean							finished;
	String								cartLabel1,cartLabel2,cartLabel3;

	public ComicChapterScreen(int level, boolean preview) {
		GameLoading.tip_state = 1;

		isActive = true;
		stage = level;
		paintBrush = new Paint();
		isPreview = preview;

		// The gallery ignores the level and starts at panel 0; it counts unlocked achievements
		// instead.
		if ( !isPreview ) {
			this.stage = 0;
			for ( int i = 0; i < GameState.achievements.length; i++ ) {
				if ( GameState.achievements[i] ) unlockedCount += 1;
			}
		} else {
			// Preview awards the bonus score and saves before the panel is even shown.
			GameState.addScore(GameState.bonusEnd);
			GameState s = new GameState();
			s.save();
		}

		cartLabel1 = Strings.get("@Client@cart_1");
		cartLabel2 = Strings.get("@Client@cart_2");
		cartLabel3 = Strings.get("@Client@cart_3");

	}

	@Override
	public boolean initialize() {

		loadResources();
		SoundManager2.loadSounds(new int[] { R.raw.cartoon_choice });

		if ( !isPreview ) {
			exitButton = new PictureSprite(ImageLoader.load("pet/main/exit"), ImageLoader.load("pet/main/exit_click"));
			// Top-right corner in the 640-wide base layout.
			exitButton.setPositionScaled(640 - exitButton.getBaseWidth(), 0 );
			exitButton.setUpListener( new ExitButtonListener( this ) );
			array_widget.add(exitButton);
		}


		SoundManager2.stopMusic();
		// 背景音乐
		SoundManager2.playMusic(R.raw.cartoon, true, true);

		return false;
	}

	/**
	 * Loads only what the current mode needs, skipping any bitmap already held. It then resets
	 * every animation field, so the zoom, spin and tile ripple start over; onTouchEvent calls it
	 * again when a thumbnail opens.
	 */
	private void loadResources() {

		if ( backgroundBitmap == null ) backgroundBitmap = ImageLoader.load( "cartoon/comic_bg" , false, true );
		
		if ( background == null ) {
			background = new BitmapDrawable(backgroundBitmap);
			background.setBounds( 0, 0, ScreenConfig.width, ScreenConfig.height );
		}

		if ( isPreview ) {
			// Preview needs only the sheet holding the current panel; for example, stage 2 gives
			// index 3 and loads cartoon2.
			int index = stage + 1;
			if ( index >= 1 && index <= 2 ) {
				if ( cartoon1 == null ) {
					cartoon1 = new CuttingBigBitmap( "cartoon/cartoon_1" );
				}
			}else 
			if ( index >= 3 && index <= 4 ){
				if ( cartoon2 == null ) {
					cartoon2 = new CuttingBigBitmap( "cartoon/cartoon_2" );
				}				
			}else 
			if ( index >= 5 && index <= 6 ){
				if ( cartoon3 == null ) {
					cartoon3 = new CuttingBigBitmap( "cartoon/cartoon_3" );
				}
			}
			
		} else {
		
			// The gallery needs every sheet up to the highest unlocked panel; for example, 5
			// unlocked loads cartoon3, then cartoon2 and cartoon1.
			int num = unlockedCount;
			if ( num >= 1 && num <= 2 ){
				if ( cartoon1 == null ) {
				cartoon1 = new CuttingBigBitmap( "cartoon/cartoon_1" );
				}				
			}

			if ( num >= 3 && num <= 4 ) {
				if ( cartoon2 == null ) {
					cartoon2 = new CuttingBigBitmap( "cartoon/cartoon_2" );
					if ( cartoon1 == null ) {
						cartoon1 = new CuttingBigBitmap( "cartoon/cartoon_1" );
					}
				}
			}
			
			if ( num >= 5 && num <= 6 ) {
				if ( cartoon3 == null ) {
					cartoon3 = new CuttingBigBitmap( "cartoon/cartoon_3" );
					if ( cartoon2 == null ) {
						cartoon2 = new CuttingBigBitmap( "cartoon/cartoon_2" );
					}
					if ( cartoon1 == null ) {
						cartoon1 = new CuttingBigBitmap( "cartoon/cartoon_1" );
					}
				}
			}
			
		}

		if ( comicBitmap == null ) {
			comicBitmap = new CuttingBigBitmap( "cartoon/comic" );
		}

		// Restarts the detail zoom and spin; animDone is cleared below, so taps wait again.
		zoomFinished = rotateFinished = false;

		// Allocated once, but reset on every call.
		if ( scaleX == null ) {
			scaleX = new float[ 4 ];
			scaleY = new float[ 4 ];
		}
		for ( int i = 0; i < scaleX.length; i++ ) {
			scaleX[i] = 1.0F;
			scaleY[i] = 1.0F;
			stepVisible[i] = false;
			stepCounter[i] = 0;
		}

		// Base-layout positions converted to screen units.
		drawX = ( 178.0F * ScreenConfig.scale );
		drawY = ( 210.0F * ScreenConfig.scale );
		centerY = ( 190.0F * ScreenConfig.scale );

		animDone = false;
		hoverIndex = 0;
		frameTick = 0;
		scaleIndex = 0;
		scaleDone = false;
		animStarted = false;
		rotation = 0;
		zoom = 0.0F;
		
		animCounter = tickCount = 0;
		animInit = false;

	}

	@Override
	public void paint( Canvas canvas ) {

		background.draw(canvas);

		// Detail view: a single panel, centred horizontally with its top at centerY.
		if ( isPreview || showingDetail ) {
			if ( exitButton != null ) exitButton.setVisible(false);
			int index = stage + 1;

			int comicX = 0, comicY = 0;
			if ( index >= 1 && index <= 2 ) {
				comicX = ( cartoon1.getBitmapWidth("c0" + ( stage + 1 ) ) );
				comicY = ( cartoon1.getBitmapHeight("c0" + ( stage + 1 ) ) );
			} else if ( index >= 3 && index <= 4 ) {
				comicX = ( cartoon2.getBitmapWidth("c0" + ( stage + 1 ) ) );
				comicY = ( cartoon2.getBitmapHeight("c0" + ( stage + 1 ) ) );
			} else if ( index >= 5 && index <= 6 ) {
				comicX = ( cartoon3.getBitmapWidth("c0" + ( stage + 1 ) ) );
				comicY = ( cartoon3.getBitmapHeight("c0" + ( stage + 1 ) ) );
			}

			int posX = 0, posY = 0;
			posX = (int) ( ( ScreenConfig.width - comicX ) >> 1 );
			posY = (int) this.centerY;

			canvas.save();
			// Moving the origin to the panel's centre makes the following scale and rotate pivot
			// there, so the panel is then drawn at minus half its size.
			canvas.translate( posX + ( comicX / 2 ), posY + ( comicY / 2 ) );

			// While zooming, the scale grows from 0 toward 1. After the spin, the bounce steps
			// through scaleSteps. Between the two, and after the bounce, no extra scale is
			// applied.
			if ( !zoomFinished ) {
				canvas.scale( zoom, zoom );
			} else if ( rotateFinished && !scaleDone ) {
				int comicIndex = index + 1;
				// The index advances before it is read and stops on the last entry; scaleDone then
				// ends the bounce branch.
				scaleIndex++;
				if ( scaleIndex >= scaleSteps.length ) {
					scaleDone = true;
					scaleIndex = scaleSteps.length - 1;
				}
				canvas.scale( scaleSteps[scaleIndex], scaleSteps[scaleIndex] );
			}

			canvas.rotate( rotation );

			paintBrush.setAntiAlias( true );
			paintBrush.setStyle( Paint.Style.STROKE );
			canvas.setDrawFilter( drawFilter );

			if ( isPreview ) {
				index = stage + 1;
				if ( index >= 1 && index <= 2 ) {
					cartoon1.drawBitmap( canvas, "c0" + ( index ), 0 - ( comicX / 2 ), -(comicY / 2), paintBrush );
				}else 
				if ( index >= 3 && index <= 4 ) {
					cartoon2.drawBitmap( canvas, "c0" + ( index ), 0 - ( comicX / 2 ), -(comicY / 2), paintBrush );					
				}else 
				if ( index >= 5 && index <= 6 ) {
					cartoon3.drawBitmap( canvas, "c0" + ( index ), 0 - ( comicX / 2 ), -(comicY / 2), paintBrush );					
				}
			} else {
				// Keeps the gallery's chosen panel among the unlocked ones; with 3 unlocked, stage
				// 5 becomes 2.
				if ( stage >= unlockedCount ) stage = unlockedCount - 1;

				if ( (stage + 1) >= 1 && (stage + 1) <= 2 ) {
					cartoon1.drawBitmap( canvas, "c0" + ( stage + 1 ), 0 - ( comicX / 2 ), -(comicY / 2), paintBrush );					
				}else 
				if ( (stage + 1) >= 3 && (stage + 1) <= 4 ) {
					cartoon2.drawBitmap( canvas, "c0" + ( stage + 1 ), 0 - ( comicX / 2 ), -(comicY / 2), paintBrush );					
				}else 
				if ( (stage + 1) >= 5 && (stage + 1) <= 6 ) {
					cartoon3.drawBitmap( canvas, "c0" + ( stage + 1 ), 0 - ( comicX / 2 ), -(comicY / 2), paintBrush );
				}
			}

			canvas.restore();

		} else {

			if ( exitButton != null ) exitButton.setVisible(true);

			// Tiles sit side by side, each one tile width past the last. Subtracting half the
			// width × (scale − 1) keeps a stretched tile centred, and subtracting the height ×
			// (scale − 1) keeps its bottom fixed: a 100-high tile at scaleY 0.8 is drawn 20 lower.
			for ( int i = 0; i < 4; i++ ) {
				comicBitmap.drawBitmap( canvas, "t0" + ( i + 1 ), drawX + comicBitmap.getBitmapWidth( "t0" + ( i + 1 ) ) * i - ( (comicBitmap.getBitmapWidth("t0" + ( i + 1 ) ) / 2) * ( scaleX[i] - 1.0F ) ), drawY - ( (comicBitmap.getBitmapHeight("t0" + ( i + 1 ) ) ) * ( scaleY[i] - 1.0F ) ), scaleX[i], scaleY[i], 255, 0,
						0, 0 );
			}

			int width = comicBitmap.getBitmapWidth("comiclock");
			int height = comicBitmap.getBitmapHeight("comiclock");
			float gapX = 20.0F * ScreenConfig.scaleX;
			float gapY = 20.0F * ScreenConfig.scaleY;

			// Cells are the size of the lock image, three across and two down with 20-unit gaps.
			// onTouchEvent recomputes these same values.
			gridX = ( (ScreenConfig.width - ( width * 3 + (2 * gapX) ))) / 2.0F ;
			gridY = ( (ScreenConfig.height - ( height * 2 + (1.0F * gapY) ))) / 2.0F + 40 * ScreenConfig.scaleY ;

			// counter runs 0–5 row by row, so cell (i, j) holds panel i × 3 + j. The cell is
			// unlocked when that value is below unlockedCount.
			int counter = 0;
			for ( int i = 0; i < 2; i++ ) {
				for ( int j = 0; j < 3; j++ ) {
					if ( unlockedCount - 1 >= counter ) {

						if ( (counter + 1) >= 1 && (counter + 1) <= 2 ) {
							int cartoonX = ( cartoon1.getBitmapWidth("c0" + ( counter + 1 ) ) );
							int cartoonY = ( cartoon1.getBitmapHeight("c0" + ( counter + 1 ) ) );
							// A thumbnail at about a third of full size, shifted by 0.67 of its
							// half size so the shrunk image stays centred in the cell. For a
							// 300-wide panel this adds about 100 and leaves a width of about 100.
							cartoon1.drawBitmap( canvas, "c0" + ( counter + 1 ),
                                    gridX + j * ( width + gapX ) + ( ( width - cartoonX ) >> 1 ) - (  cartoonX  / 2 ) * -0.66999996F,
                                    gridY + i * ( height + gapY ) + ( ( height - cartoonY ) >> 1 ) - ( cartoonY / 2 ) * -0.65999997F, 0.33F, 0.34F, 255, 0, 0, 0 );				
						}else 
						if ( (counter + 1) >= 3 && (counter + 1) <= 4 ) {
							int cartoonX = ( cartoon2.getBitmapWidth("c0" + ( counter + 1 ) ) );
							int cartoonY = ( cartoon2.getBitmapHeight("c0" + ( counter + 1 ) ) );
							cartoon2.drawBitmap( canvas, "c0" + ( counter + 1 ),
                                    gridX + j * ( width + gapX ) + ( ( width - cartoonX ) >> 1 ) - (  cartoonX  / 2 ) * -0.66999996F,
                                    gridY + i * ( height + gapY ) + ( ( height - cartoonY ) >> 1 ) - ( cartoonY / 2 ) * -0.65999997F, 0.33F, 0.34F, 255, 0, 0, 0 );									
						}else 
						if ( (counter + 1) >= 5 && (counter + 1) <= 6 ) {
							int cartoonX = ( cartoon3.getBitmapWidth("c0" + ( counter + 1 ) ) );
							int cartoonY = ( cartoon3.getBitmapHeight("c0" + ( counter + 1 ) ) );
							cartoon3.drawBitmap( canvas, "c0" + ( counter + 1 ),
                                    gridX + j * ( width + gapX ) + ( ( width - cartoonX ) >> 1 ) - (  cartoonX  / 2 ) * -0.66999996F,
                                    gridY + i * ( height + gapY ) + ( ( height - cartoonY ) >> 1 ) - ( cartoonY / 2 ) * -0.65999997F, 0.33F, 0.34F, 255, 0, 0, 0 );
						}
						
						// The border is centred on the cell over the thumbnail.
						comicBitmap.drawBitmap( canvas, "comic_border", gridX + j * ( width + gapX ) + ( ( width - comicBitmap.getBitmapWidth("comic_border") ) >> 1 ), gridY + i * ( height + gapY ) + ( ( height - comicBitmap.getBitmapHeight("comic_border") ) >> 1 ));

					} else {
						float pX = 0.0F;
						float pY = 0.0F;
						pX = gridX + j * ( width + gapX );
						pY = gridY + i * ( height + gapY );
						comicBitmap.drawBitmap( canvas, "comiclock", pX, pY );
						// The label number is ten times the cell's position, so the fourth cell
						// reads 40.
						String indexStr =  ( ( counter + 1 ) * 10 ) + "";
						paintBrush.setAntiAlias( true );
						paintBrush.setColor( 0xFF895F31 );
						paintBrush.setTextSize( 24* ScreenConfig.scale );


						pY += 165.0F * ScreenConfig.scale;
						// The three pieces are measured as one string to centre them, then drawn
						// one after another at measured offsets so the number can take a darker
						// colour. Adding 0.5 before the int cast rounds each width.
						int totalWidth = (int) ( 0.5 + paintBrush.measureText( cartLabel1 + indexStr + cartLabel2 ) );
						pX += ( comicBitmap.getBitmapWidth("comiclock") - totalWidth ) >> 1;
						canvas.drawText( cartLabel1, pX, pY, paintBrush );
						int indexWidth = (int) ( 0.5 + paintBrush.measureText( cartLabel1 ) );
						paintBrush.setColor( 0xFF492B1B );
						canvas.drawText( indexStr, pX + indexWidth, pY, paintBrush );
						indexWidth = (int) ( 0.5 + paintBrush.measureText( cartLabel1 + indexStr ) );
						paintBrush.setColor( 0xFF895F31 );
						canvas.drawText( cartLabel2, pX + indexWidth, pY, paintBrush );
						
						paintBrush.setColor( 0xFF895F31 );
						paintBrush.setTextSize( 18*ScreenConfig.scale );
						// The second, smaller line is centred separately, 18 units below.
						totalWidth = (int) ( 0.5 + paintBrush.measureText( cartLabel3 ) );
						pX = gridX + j * ( width + gapX );
						canvas.drawText( cartLabel3, pX + ( ( comicBitmap.getBitmapWidth( "comiclock" ) - totalWidth ) >> 1 ), pY + 18*ScreenConfig.scale, paintBrush );
						
					}

					counter++;
				}
			}
		}
	}

	@Override
	public void run() {

		if ( !isPreview && !showingDetail ) {
			// The first gallery frame starts the ripple with tile 0.
			if ( !animInit ) {
				animStarted = true;
				stepVisible[0] = true;
				animInit = true;
			}
			if ( animStarted ) {
				frameTick++;
				// Tiles advance one keyframe every second frame. When a tile reaches keyframe 2
				// the next tile starts, so tiles start 4 frames apart. After 10 keyframes (20
				// frames) a tile returns to 1 and stops, and the fourth tile finishing sets
				// animDone.
				if ( frameTick % 2 == 0 ) {
					for ( int i = 0; i < stepVisible.length; i++ ) {
						if ( stepVisible[i] ) {
							stepCounter[i]++;
							if ( stepCounter[i] >= 2 && i + 1 < stepVisible.length ) {
								stepVisible[i + 1] = true;
							}
							if ( stepCounter[i] >= stretchX.length ) {
								scaleX[i] = 1.0F;
								scaleY[i] = 1.0F;
								stepVisible[i] = false;
								if ( i == stepVisible.length - 1 ) {
									animDone = true;
								}
							} else {
								scaleX[i] = stretchX[stepCounter[i]];
								scaleY[i] = stretchY[stepCounter[i]];
							}
						}
					}
				}
			}

			SoundManager2.update();
		} else {
			if ( !zoomFinished ) {
				// Zoom grows by 0.1 per frame and is capped at 1, which takes about ten frames.
				zoom += 0.1F;
				if ( zoom >= 1.0F ) {
					zoom = 1.0F;
					zoomFinished = true;
				}
			}
			if ( !rotateFinished ) {
				// Spins 30 degrees per frame. The twelfth step reaches 360, which is clamped to
				// 353; that ends the spin and sets animDone, which lets a tap through.
				rotation += 30;
				if ( rotation > 353 ) {
					rotation = 353;
					animDone = true;
					rotateFinished = true;
				}

			}
			if ( animStarted ) {
				frameTick++;
				if ( frameTick % 2 == 0 ) {
					for ( int i = 0; i < stepVisible.length; i++ ) {
						if ( stepVisible[i] ) {
							stepCounter[i]++;
							if ( stepCounter[i] >= 2 && i + 1 < stepVisible.length ) {
								stepVisible[i + 1] = true;
							}
							if ( stepCounter[i] >= stretchX.length ) {
								scaleX[i] = 1.0F;
								scaleY[i] = 1.0F;
								stepVisible[i] = false;
								if ( i == stepVisible.length - 1 ) {
									animDone = true;
								}
							} else {
								scaleX[i] = stretchX[stepCounter[i]];
								scaleY[i] = stretchY[stepCounter[i]];
							}
						}
					}
				}
			}

			SoundManager2.update();
		}
	}

	@Override
	public boolean onKeyUp( int keyCode, KeyEvent event ) {

		// Key releases are not consumed here.
		return false;
	}


	private void openDialog() {
		// Confirming this dialog moves to the map scene.
		ConfirmPopup popup = new ConfirmDialog(this);
		GameManager.showPopup(popup);
	}

	@Override
	public boolean onTouchEvent( TouchEvent event ) {

		// Called first so widgets such as the exit button see the event.
		super.onTouchEvent(event);

		// Only action code 2 is handled, and every event is reported as consumed.
		if ( event.action == 2 ) {
			if ( isPreview || showingDetail ) {

				// Taps are ignored until the spin has ended.
				if ( animDone ) {
					if ( isPreview ) {

						// Marks the shown panel unlocked and saves on every such tap, while
						// finished lets the popup open only once.
						GameState.achievements[stage] = true;

						GameState s = new GameState();
						s.save();

						if ( isPreview && !finished ) {
							finished = true;
							openDialog();
						}
					}else{
						// Back to the gallery. animInit was cleared when the thumbnail opened, so
						// the title ripple plays again.
						showingDetail = false;						
					}
				} 
			} else {
				// The touch is scaled by the screen-to-640×960 ratio and divided by ScreenConfig's
				// scale factors before it is tested against the grid.
				float scaleX = ScreenConfig.width / 640F;
				float scaleY = ScreenConfig.height / 960F;

				int realX = (int) ( scaleX * event.getX() );
				int realY = (int) ( scaleY * event.getY() );

				int tarX = (int) ( realX / ScreenConfig.scaleX);
				int tarY = (int) ( realY / ScreenConfig.scaleY);

				int width = comicBitmap.getBitmapWidth("comiclock");
				int height = comicBitmap.getBitmapHeight("comiclock");
				float gapX = 20.0F * ScreenConfig.scaleX;
				float gapY = 20.0F * ScreenConfig.scaleY;

				// The hit grid is the drawn grid of paint: gaps of 20, centred and pushed 40 down.
				gridX = (ScreenConfig.width - ( width * 3 + (2 * gapX) )) / 2.0F;
				gridY = ( (ScreenConfig.height - ( height * 2 + (1.0F * gapY) ))) / 2.0F + 40 * ScreenConfig.scaleY;

				int counter = 0;
				for ( int i = 0; i < 2; i++ ) {
					for ( int j = 0; j < 3; j++ ) {
						if ( unlockedCount - 1 >= counter ) {

							float pX = gridX + j * ( width + gapX );
							// Each hit box is its cell moved 5 up; pWidth and pHeight hold the
							// right and bottom edges, position plus size.
							float pY = gridY + i * ( height + gapY ) - 5 * ScreenConfig.scaleY;
							float pWidth = width + pX;
							float pHeight = height + pY;
							if ( ExternalMethods.CollisionTest( tarX, tarY, pX, pY, pWidth, pHeight ) ) {
								// Opens that panel. loadResources restarts the zoom and spin and
								// clears animDone, so the next tap waits for them.
								stage = counter;
								loadResources();

								showingDetail = true;
								SoundManager2.play(R.raw.cartoon_choice, 0 );
							}
						}
						counter++;
					}
				}
				return true;
			}

		}

		return true;
	}

	@Override
	public void Release() {

		// After this, paint, run or touch handling would meet null fields, so it must come last.
		super.Release();
		
		ImageLoader.recycle(backgroundBitmap);
		backgroundBitmap = null;
		background = null;
		paintBrush = null;
		
		comicBitmap.release();
		comicBitmap = null;
		if ( cartoon1 != null) {
		    cartoon1.release();
		}
		if ( cartoon2 != null) {
		    cartoon2.release();
		}
		if ( cartoon3 != null) {
		    cartoon3.release();
		}
		scaleX = scaleY = null;
		stepVisible = null;
		stepCounter = null;
		scaleSteps = null;
		stretchX = stretchY = null;
		
		SoundManager2.release();

		stateLabels = null;
		isActive = false;
		drawFilter = null;
	}
}
