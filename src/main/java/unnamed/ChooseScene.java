/*
 * Builds the numbered-choice screen: a centered background and title, a 2-by-6 grid of twelve
 * IndexedSprite buttons, and two buttons placed on the same spot. Tapping a grid item sets the
 * shared IndexedSprite.activeIndex and reveals the confirm button. Confirming passes that index
 * through mapChooseId into GameState. The gray button starts visible but disabled, carrying
 * ChooseCancelListener. Release recycles the loaded bitmaps and clears the static instance.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.KeyEvent;

import com.quavevio.minigame.GameImagePath;

/*
 * 选择编号的界面
 * */
public class ChooseScene extends Scene implements GameImagePath {
	static ChooseScene instance;
	public ChooseScene() {
		super();

		instance = this;

	}
	Bitmap[] choiceBitmaps;// 12张
	Bitmap clickBitmap;
	PictureSprite btnGray, btnConfirm;

	public void buildLayout() {
		ShapeSprite background = new ShapeSprite(ImageLoader
				.load("choose/choose_bg"));
		// Base layout is 640 by 960, and (640 - width) >> 1 halves the spare room, so a 600-wide
		// image lands at x 20.
		int bgX = (640 - background.getBaseWidth()) >> 1;
		int bgY = (960 - background.getBaseHeight()) >> 1;
		background.setPositionScaled(bgX, bgY);
		array_widget.add(background);

		ShapeSprite title = new ShapeSprite(ImageLoader
				.load("choose/choose_title"));
		title.setPositionScaled(640 - title.getBaseWidth() >> 1, bgY
				- (title.getBaseHeight() / 2) + 10);
		array_widget.add(title);

		choiceBitmaps = new Bitmap[12];
		for (int j = 0; j < choiceBitmaps.length; j++) {
			// Indexes 0 to 8 load zero-padded names choose01 to choose09, and 9 to 11 load
			// choose10 to choose12.
			if (j < 9) {
				choiceBitmaps[j] = ImageLoader
						.load("choose/choose0" + (j + 1));
			} else {
				choiceBitmaps[j] = ImageLoader
						.load("choose/choose" + (j + 1));
			}

		}
		clickBitmap = ImageLoader.load("choose/choose_click");// 按下效果
		float default_x_pix = 30 * ScreenConfig.density;
		float default_y_pix = 10 * ScreenConfig.density;
		int column = 2;
		int row = 6;// 共12个选项

		float itemWidth = clickBitmap.getWidth();
		float itemHeight = clickBitmap.getHeight();
		// Centers two columns plus one gap across the screen width: with width 720, cells 300 wide
		// and a gap of 60, startX is (720 - 660) / 2 = 30.
		float startX = ((ScreenConfig.width
				- (column * itemWidth + default_x_pix * (column - 1)) )/ 2);
		
		// Shift binds looser than minus, so the first term is the background's top on screen. The
		// grid then starts 78 density-pixels lower and is centered inside a band 622
		// density-pixels tall.
		float start_y = (ScreenConfig.height- background
				.getHeight3()>>1)+(78f*ScreenConfig.density)+
				(622f*ScreenConfig.density-(row*itemHeight+default_y_pix*(row-1)))/2;
		// 创建12个选项按钮
		for (int j = 0; j < row; j++) {// 行
			for (int i = 0; i < column; i++) {// 列
				IndexedSprite item = new IndexedSprite(i
						+ j * column, choiceBitmaps[i + j * column],
						clickBitmap);
				int thisX = (int) (startX + i * itemWidth + default_x_pix * i);
				int thisY = (int) (start_y + j * itemHeight + default_y_pix * j);
				// These coordinates come from ScreenConfig pixel sizes and density rather than the
				// 640-by-960 figures given to setPositionScaled, and are passed with false.
				item.setPositionOptionalScale(thisX, thisY, false);
				item.setUpListener(new ChoiceItemClickListener(this, item));
				array_widget.add(item);
			}
		}
		//点击确认按钮，进行地图选择
		btnConfirm = new PictureSprite(ImageLoader
				.load("choose/choose_btn_click"), ImageLoader
				.load("choose/choose_btn"));
		int btX= (640 - btnConfirm.getBaseWidth() >> 1) ;
		int btY=background.getBaseHeight()+bgY-btnConfirm.getBaseHeight()-20;
		btnConfirm.setPositionScaled(btX, btY);
		btnConfirm.setVisible(false);
		btnConfirm.setUpListener(new ChooseConfirmListener(this));
		array_widget.add(btnConfirm);
		//灰色按钮，默认出现
		btnGray = new PictureSprite(ImageLoader
				.load("choose/choose_btn_gray"), null);
		int grayBtX= (640 - btnConfirm.getBaseWidth() >> 1) ;
		int grayBtY=background.getBaseHeight()+bgY-btnConfirm.getBaseHeight()-20;
		btnGray.setPositionScaled(grayBtX, grayBtY);
		btnGray.setEnabled(false);
		btnGray.setUpListener(new ChooseCancelListener(this));
		array_widget.add(btnGray);
	}
	@Override
	public boolean initialize() {
		return false;
	}
	//将界面上的序号映射成实际的编号
	public int mapChooseId(int j){
		int realId = j;
		switch (j) {
		case 0:
			realId=10;
			break;
		case 1:
			realId=11;
			break;
		case 2:
		case 3:
		case 4:
		case 5:
		case 6:
		case 7:
		case 8:
		case 9:
		case 10:
		case 11:			
			realId=j-2;
			break;
		default:
			break;
		}
		return realId;
	}


	@Override
	public void paint(Canvas canvas) {

	}

	@Override
	public void run() {

	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		return false;
	}

	@Override
	public void Release() {
		super.Release();
		if (choiceBitmaps != null) {
			for (int j = 0; j < choiceBitmaps.length; j++) {
				ImageLoader.recycle(choiceBitmaps[j]);
				choiceBitmaps[j] = null;
			}
		}
		choiceBitmaps = null;
		if (clickBitmap != null) {
			ImageLoader.recycle(clickBitmap);
		}
		clickBitmap = null;
		instance = null;
		if (btnGray != null) {
			btnGray.release();
		}
		btnGray = null;
		if (btnConfirm != null) {
			btnConfirm.release();
		}
		btnConfirm = null;
	}
}
