/*
 * Shared constants for a 7x7 gem board: cell-state codes, board geometry computed from the screen
 * density and size in ScreenConfig, gem and prop codes, and tables of per-frame scale factors and
 * fixed coordinate pairs for animations. Classes that implement the interface, such as
 * ShuffleTheDeck, read these names unqualified. Interface fields are static final and set once,
 * when the interface is first initialised. So ScreenConfig must already hold the real density and
 * screen size before any geometry value here is first read.
 */
package com.quavevio.minigame;

import unnamed.ScreenConfig;

public interface IConstants  {
	// 状态常量
	int STATE_NORMAL = 0;					// 正常状态
	int STATE_SCALEINT = 1;					// 放大状态
	int STATE_FALL = 2;						// 跌落状态
	int STATE_DEAD = 3;						// 死亡状态
	int STATE_Thunder = 4;					// 雷电状态
	int STATE_Delete = 5;					// 消除中状态
	int CELLBG_HEIGHT	= 80;
	int CELLBG_WIDTH	= 80;
	int CELLBG_HORIZONTAL = 4;
	int CELLBG_VERTICAL   = 4;
	/**
	 * ShuffleTheDeck loops over these two counts. GameAreaWidth and GameAreaHeight multiply by a
	 * literal 7 instead, so changing these alone does not resize the board area.
	 */
	int CELLS_HORIZONTAL  = 7;
	int CELLS_VERTICAL  = 7;
	// 单元图片的均默认为宽高相等
	public static final int CELL_WIDTH	 =(int) (85*ScreenConfig.density);
	public static final int CELL_HEIGHT = CELL_WIDTH;
	public static final int ADD_GameAreaY = (int)(35*ScreenConfig.density);
	public static final int GameAreaWidth = CELL_WIDTH *7;
	public static final int GameAreaHeight = CELL_HEIGHT *7;
	/**
	 * Centres the board, then shifts it right by 3 density-pixels. With density 1.5 and a
	 * 1080-wide screen: (1080-889)/2 = 95 by integer division, plus (int)4.5 = 4, gives 99.
	 */
	public static final int GameAreaX = (ScreenConfig.screenWidth-GameAreaWidth)/2+(int)(3*ScreenConfig.density);
	/**
	 * Centres the board vertically, then moves it down by ADD_GameAreaY. With density 1.5 and a
	 * 1920-high screen: 52 + (1920-889)/2 = 52 + 515 = 567.
	 */
	public static final int GameAreaY = ADD_GameAreaY+(ScreenConfig.screenHeight -GameAreaHeight)/2;
	//宝石下落的缓冲速度
	public static final int Down_speed = CELL_HEIGHT/2;
	// 闪避往下掉
	byte invariability = 4;
	// 途中置换
	byte exchange = 1;
	// 交换结束
	byte exchangeEnd = 2;
	// 交换回来
	byte exchangeback = 3;
	// 消除终了
	byte oneOver = 5;
	int CardSize = 6;
	int dyeNumber = 8;
	/**
	 * Prop codes start at 1. ShuffleTheDeck treats a prop of 0 as no overlay and looks up skin
	 * prop-1, so prop 1 uses index 0 and prop 8 uses index 7.
	 */
	int PASSIVE_SIZE = 9;
	int PASSIVE_PROP_1 = 1;
	int PASSIVE_PROP_2 = 2;
	int PASSIVE_PROP_3 = 3;
	int PASSIVE_PROP_4 = 4;
	int PASSIVE_PROP_5 = 5;
	int PASSIVE_PROP_6 = 6;
	int PASSIVE_PROP_7 = 7;
	int PASSIVE_PROP_8 = 8;
	int moe_1 = 1;
	int moe_2 = 2;
	int moe_3 = 3;
	int moe_4 = 4;
	int moe_5 = 5;
	int moe_6 = 6;
	int remove_moe_1 = 1;
	int remove_moe_2 = 2;
	int remove_moe_3 = 3;
	int remove_moe_4 = 4;
	int remove_moe_5 = 5;
	int remove_moe_6 = 6;
	/**
	 * Removal codes continue after the six gem kinds, so remove_prop_n equals n + 6.
	 */
	int remove_prop_1 = 7;
	int remove_prop_2 = 8;
	int remove_prop_3 = 9;
	int remove_prop_4 = 10;
	int remove_prop_5 = 11;
	int remove_prop_6 = 12;
	int remove_prop_7 = 13;
	int remove_prop_8 = 14;
	//宝石攻击力倍率
	int[] passivityBombRange = {1,1,1,1};
	int[] initiativeBombRange = {1,1,1,1};
	/**
	 * 星数
	 */
	int Taskmoe_GEM = 7;
	
	
	/**
	 * 弹球模块
	 */
	int[] Thunder_x = {0,0,0,0,6,11,136,196};
	int[] Thunder_y = {6,2,13,0,30,46,319,468};
	int[] thunder_index = {0,1,2,3,3,4,5,6,7};
	// 炸弹宝类型
	int[] bomb_index = {0,1,2,3,3,4,4,5,6,7,8};
	// 技能宝种类
	int[] bomb_PassivityIndex = {0,1,2,3,4,5,6,7,8};
	// 炸弹爆炸 radius半径 duration 持续时间 width 宽     
	float[] bomb_A = {12*ScreenConfig.density,6*ScreenConfig.density,10*ScreenConfig.density, 6*ScreenConfig.density, 2*ScreenConfig.density};
	float[] bomb_B = {8*ScreenConfig.density,4*ScreenConfig.density,6*ScreenConfig.density, 4*ScreenConfig.density, 2*ScreenConfig.density};
	float[] bomb_C = {8*ScreenConfig.density,4*ScreenConfig.density,6*ScreenConfig.density, 4*ScreenConfig.density, 2*ScreenConfig.density};
	float[] bomb_D = {5*ScreenConfig.density,2*ScreenConfig.density, 4*ScreenConfig.density, 2*ScreenConfig.density, 1*ScreenConfig.density};
	float[] Ice_x = {0*ScreenConfig.density,-4*ScreenConfig.density, 8*ScreenConfig.density, -8*ScreenConfig.density, 4*ScreenConfig.density};
	/**
	 * Uses ScreenConfig.scale rather than density, with truncation: the last entry is 0 whenever
	 * scale is below 1.
	 */
	int[] gravity = { (int)(6*ScreenConfig.scale),(int)(3*ScreenConfig.scale), (int)(1*ScreenConfig.scale)};
	float[] gem = {1.0f,1.3f,1.5f,2.0f,1.5f};
	float[] gemEnd = {1.3f,1.0f,1.0f};
	float[] star = {0,0.5f,0.5f,0.8f,0.8f,1.05f,1.05f,1.2f,1.2f,1.0f};
	float[] txt_s = {2.0f,1.8f,1.7f,1.5f,1.3f,1.2f,1.0f};
	float[] win_txtW = {0.75f,0.65f,0.75f,0.90f,1.0f};
	
	/**
	 * sacle_w and sacle_h both hold 39 frames. At each index the width and height factors sum to
	 * about 2 (for example 0.92 with 1.08), so one shrinks as the other grows.
	 */
	float[] 	sacle_w = { 1.00f,0.98f,0.96f,0.94f,0.92f,0.94f,0.96f,0.98f,
							1.00f,1.02f,1.0f,0.98f,0.96f,0.94f,0.92f,0.94f,
                     		0.96f,0.98f,1.0f,1.02f,1.0f,0.98f,0.96f,0.94f,
                     		0.92f,0.94f,0.96f,0.98f,1.0f,1.02f,1.0f,0.98f,
                     		0.96f,0.94f,0.92f,0.94f,0.96f,0.98f,0.99f};
	
	
	
	float[] 	sacle_h = {1.00f,1.02f,1.04f,1.06f,1.08f,1.06f,1.04f,1.02f,
							1.00f,0.98f,1.0f,1.02f,1.04f,1.06f,1.08f,1.06f,
							1.04f,1.02f,1.0f,0.98f,1.0f,1.02f,1.04f,1.06f,1.08f,
							1.06f,1.04f,1.02f,1.0f,0.98f,1.0f,1.02f,1.04f,
							1.06f,1.08f,1.06f,1.04f,1.02f,1.01f};
	/**
	 * Ten frames with the same paired pattern as sacle_w/sacle_h but a deeper swing, down to 0.88
	 * against 1.12.
	 */
	float[] shuffle_w = {1.00f,0.97f,0.94f,0.91f,0.88f,0.91f,0.94f,0.97f,0.98f,0.99f};
	float[] shuffle_h = {1.00f,1.03f,1.06f,1.09f,1.12f,1.09f,1.06f,1.03f,1.02f,1.01f};
	
	/**
	 * Six frames, again paired so the width and height factors at each index sum to 2.
	 */
	float[] down_zoom_w = {1.06f,1.06f,1.0f,1.02f,1.04f,1.02f};
	float[] down_zoom_h = {0.94f,0.94f,1.0f,0.98f,0.96f,0.98f};
	/**
	 * Only two frames. The first scales both axes equally, the second widens while flattening.
	 */
	float[] selete_zoom_w = {1.23f,1.08f};
	float[] selete_zoom_h = {1.23f,0.92f};
	float[] delete_zoom_w = {1.20f,0.80f};
	float[] delete_zoom_h = {1.20f,0.80f};
	/**
	 * Eight frames. The width factor falls from 1.20 to 0.88 while the height factor rises from
	 * 0.88 to 1.12, then both turn back.
	 */
	float[] seleteEnd_zoom_w = {1.20f,1.10f,1.04f,0.98f,0.92f,0.88f,0.92f,0.98f};
	float[] seleteEnd_zoom_h = {0.88f,0.94f,0.98f,1.02f,1.08f,1.12f,1.08f,1.02f};
	
	
	/**
	 * A flat list of six (x, y) pairs, read at indexes 2k and 2k+1. The y values fall in order
	 * from 5229 to 98.
	 */
	int ball[] = {
			304, 5229,
			86, 4009,
			321, 2961,
			50,  2027,
			358, 1108,
			30, 98
	};
	
	/**
	 * Twenty-five (x, y) pairs read the same way. The last five pairs are all -1.
	 */
	int ball_ring[] = {
			69,    8,
			48,    7,
			33,    9,
			21,   13,
			9,   25,
			11,   37,
			21,   50,
			37,   63,
			74,   85,
			117,   105,
			166,   122,
			216,   136,
			264,   146,
			313,   150,
			347,   148,
			360,   141,
			365,   127,
			359,   115,
			343,    98,
			322,    85,
			-1,   -1,
			-1,   -1,
			-1,   -1,
			-1,   -1,
			-1,   -1
	};
	
	/**
	 * The width and height tables here each hold eleven entries per frame sequence.
	 */
	float 	ball_moe_w[] = {1.0f, 1.1f, 1.2f, 1.0f, 0.8f, 1.0f, 1.1f, 1.2f, 1.1f,1.0f, 0.8f};
	float 	ball_moe_h[] = {1.0f, 0.9f, 0.8f, 1.0f, 1.2f, 1.0f, 0.9f, 0.8f, 0.9f,1.0f, 1.02f};
	float   balls_moe_w[] = {0.9f, 1.1f, 1.2f, 0.9f, 0.8f, 0.7f, 0.6f, 0.5f, 0.6f,0.7f, 0.8f};
	float   balls_moe_h[] = {0.9f, 1.1f, 1.2f, 0.9f, 0.8f, 0.7f, 0.6f, 0.5f, 0.6f,0.7f, 0.8f};
	
	/**
	 * Twelve (x, y) pairs; some x values are negative.
	 */
	int cloud[] = {
			-77,  5625,	
			370,  5618,
			-137, 4857,
			300,  4468,
			370,  3585,
			-192, 3258,
			-90,  2640,
			284,  2386,
			469,  1683,
			-81,  1444,
			28,  682,
			393,  348
	};
	
	// ui浮动坐标值
	int ui_excursion[] = {
			36, 17,
			285, 17,
			525, 29
			
	};
		
	// 指引点动值
	float guid_sc[] = {
			0.4f, 0.6f, 0.85f, 1.05f, 1.1f, 1.05f, 0.99f,  0.95f, 0.98f, 1.0f	
	};
	
}
