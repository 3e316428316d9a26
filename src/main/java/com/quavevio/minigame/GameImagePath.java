/*
 * Gathers the game's image resource keys as string constants. The values are relative paths
 * without file extensions, folder prefixes ending in a slash, and name fragments meant to have
 * more text joined on. Interface fields are implicitly public, static and final, so any class can
 * read them as GameImagePath.x, and an implementing class can use them unqualified. Each value is
 * a compile-time constant that the compiler copies into every class reading it, so changing one
 * needs those classes recompiled too. Full paths are written out literally rather than built from
 * the prefix constants, so the two must be kept in step by hand.
 */
package com.quavevio.minigame;

public interface GameImagePath
{

	/**
	 * Has no folder part, unlike most entries, so it names a resource only relative to whatever
	 * base the reading code supplies; the same holds for the other bare values here such as p2, t,
	 * c, ring, cloud and more.
	 */
	String logo = "logo";
	String main_bg = "main_bg";
	String p_p2 = "p2";
	String p_t = "t";
	String p_c = "c";
	/**
	 * Although it sits beside the three numbered entries below, this value is a full path into
	 * ui/gameMain, while z01 to z03 carry no folder at all.
	 */
	String p_z = "ui/gameMain/silence";
	String p_z01 = "z01";
	String p_z02 = "z02";
	String p_z03 = "z03";
	String p_comment01 = "comment01";
	String p_loading07 = "loading/loading07";
	String p_glass = "glass";
	String p_road = "map/road/road";
	/**
	 * Folder prefix with a trailing slash: appending card_front gives divine/card_front, the same
	 * string p_card_front already spells out in full.
	 */
	String gameDivine = "divine/";
	/**
	 * Ends in an underscore, so it is only the start of a name; anything joined to it follows the
	 * underscore directly, for example appending 1 gives divine/title_1.
	 */
	String p_title = "divine/title_";
	String p_symbol = "divine/symbol";
	String p_card_front = "divine/card_front";
	String p_card_back = "divine/card_back";
	String p_card_transit = "divine/card_transit";
	String p_ribbon = "divine/ribbon";
	String p_ring = "ring";
	String p_ringlight = "ringlight";
	String gameMap = "map/";
	//帮助
	String gameHelp = "help/";
	String p_help_tab01 = "help/tab01";
	String p_help_tab02 = "help/tab02";
	String p_help_tab01_click = "help/tab01_click";
	String p_help_tab02_click = "help/tab02_click";
	String p_help_page01 = "help/help_page01";
	String p_help_page02 = "help/help_page02";
	String p_help_page03 = "help/help_page03";
	String p_help_bg = "help/help_bg";
	String p_help_title = "help/help_title";
	String help_dot01 = "help/dot01";
	String help_dot02 = "help/dot02";
	String gameCover = "cover/";
	String p_cover = "cover/main";
	String p_egame_logo = "cover/egame_logo";
	String p_cover_boomicon = "cover/boomicon";
	String p_logo = "cover/logo";
	String p_cover_fire = "cover/fire";
	String p_mapstar = "map/mapstar";
	String p_lightstar = "lightstar";
	String p_lockstar = "lockstar";
	String gamePiece = "piece/";
	/**
	 * Ends in a digit, so any text appended lands right after the 0; appending 3 gives
	 * piece/piece03.
	 */
	String p_piece = "piece/piece0";
	String game_login = "login/";
	String p_reg_btn = "login/reg_btn";
	String p_reg_btn_click = "login/reg_btn_click";
	String p_login_btn = "login/login_btn";
	String p_login_btn_click = "login/login_btn_click";
	String p_txt_login = "login/txt_login";
	String popup_bg = "ui/gameMain/popup_bg";
	String icon_pause = "ui/gameMain/icon_pause";
	String icon_pause_click = "ui/gameMain/icon_pause_click";
	/**
	 * The rank_s to rank_c constants point at files named grade_s to grade_c, so a search of the
	 * assets for rank will not find them.
	 */
	String rank = "ui/gameMain/rank";
	String rank_click = "ui/gameMain/rank_click";
	String rank_s = "ui/gameMain/grade_s";
	String rank_a = "ui/gameMain/grade_a";
	String rank_b = "ui/gameMain/grade_b";
	String rank_c = "ui/gameMain/grade_c";
	/**
	 * Same file name as p_icon_plus_click further down, but in ui/gameMain rather than map/ui; the
	 * two are distinct resources.
	 */
	String icon_plus_click = "ui/gameMain/icon_plus_click";
	/**
	 * Points to a time entry inside the ui/gameMain/time folder; p_timeName below is a separate
	 * name fragment, and neither string is derived from the other.
	 */
	String p_addtine = "ui/gameMain/time/time";
	String p_timeName = "time_";
	String num12 = "ui/gameMain/num_12";
	String num_12_2 = "ui/gameMain/num_12_2";
	String num03 = "ui/gameMain/num03";
	String num04 = "ui/gameMain/num04";
	String num04_2 = "ui/gameMain/num04_2";
	String num05 = "ui/gameMain/num05";
	String gameChoose = "choose/";
	String p_choose = "choose/choose";
	String p_choose_bg = "choose/choose_bg";
	String gameRanking = "ranking/";
	String p_ranking_bg = "ranking/ranking_bg";
	/**
	 * Declaration order does not follow folders: these choose/ entries come after the ranking
	 * ones, and p_btn02_gray sits among them though it lives directly under ui/.
	 */
	String p_choose_btn = "choose/choose_btn";
	String p_choose_btn_gray = "choose/choose_btn_gray";
	String p_btn02_gray = "ui/btn02_gray";
	String p_choose_btn_click = "choose/choose_btn_click";
	String p_choose_click = "choose/choose_click";
	String p_choose_title = "choose/choose_title";
	/**
	 * The share entries just below live under notice/, not under this prefix; only share and
	 * share_click near the end of the interface use share/.
	 */
	String gameShare = "share/";
	String p_notice_share = "notice/notice_share";
	String p_notice_share_click = "notice/notice_share_click";
	String map = "map/map";
	String p_nameBall = "ball";
	String gameGuid = "guid/";
	String p_guid = "guid/guid0";
	String p_closeeye = "guid/closeeye";
	String p_openmouth = "guid/openmouth";
	String gameCartoon = "cartoon/";
	String p_comic = "cartoon/comic";
	String p_comic_border = "comic_border";
	String p_comiclock = "comiclock";
	String p_comicbg = "cartoon/comic_bg";
	String p_comicnum = "cartoon/comicnum";
	String p_comicword = "cartoon/comicword";
	String p_tbg = "cartoon/tbg";
	String p_cartoon1 = "cartoon/cartoon_1";
	String p_cartoon2 = "cartoon/cartoon_2";
	String p_cartoon3 = "cartoon/cartoon_3";
	String p_fog = "map/fog";
	String p_bosslock = "bosslock";
	String p_top = "ranking/top";
	String gameMapUi = "map/ui/";
	String p_num10 = "map/ui/num10";
	String p_setup = "map/ui/setup";
	String p_setup_bg = "map/ui/setup_bg";
	String p_setup_click = "map/ui/setup_click";
	String p_setup_music_on = "map/ui/setup_music_on";
	String p_setup_music_off = "map/ui/setup_music_off";
	String p_setup_sound_on = "map/ui/setup_sound_on";
	String p_setup_sound_off = "map/ui/setup_sound_off";
	String p_bosslev = "bosslev";
	String p_bosslevloc = "bosslevloc";
	String p_continued = "continued";
	/**
	 * Lives in moeCard/ although it is declared among the map entries.
	 */
	String p_meteorite = "moeCard/meteorite";
	String gameMapRoad = "map/road/";
	String p_levelup = "map/road/levelup";
	String p_levnum = "map/road/levnum";
	String p_comment02 = "map/road/comment02";
	/**
	 * Despite the Map in its name, the value is the top-level btns/ folder, not map/btns/.
	 */
	String gameMapBtns = "btns/";
	/**
	 * This bare btns and the btns/btns of the next line are different strings; only the second
	 * includes the folder.
	 */
	String p_btns = "btns";
	String p_btnsJoson = "btns/btns";
	String p_btns_bg = "btns/btns_bg";
	String btns_light = "btns_light";
	String btns_shade_l = "btns_shade_l";
	String btns_shade_r = "btns_shade_r";
	//格
	String Grid = "ui/gameMain/grid";
	//边框
	String border = "moeCard/select";
	String pathCard = "moeCard/";
	String moeBG = "moeCard/board";
	/**
	 * Both this and p_moe_ end in moe_, but in different folders, so a suffix joined to each
	 * yields two different paths.
	 */
	String moeCard = "moeCard/moe_";
	String p_moe_ = "ui/gameMain/moe_";
	String time_dark = "ui/gameMain/time_dark";
	String time_light = "ui/gameMain/time_light";
	String time_silence = "ui/gameMain/time_silence";
	String time_bar01 = "ui/gameMain/time_bar01";
	String time_bar02 = "ui/gameMain/time_bar02";
	String txt01 = "ui/gameMain/txt01";
	String txt01_click = "ui/gameMain/txt01_click";
	String txt02 = "ui/gameMain/txt02";
	String txt02_click = "ui/gameMain/txt02_click";
	String txt03 = "ui/gameMain/txt03";
	String txt03_click = "ui/gameMain/txt03_click";
	String txt04 = "ui/gameMain/txt04";
	String txt04_click = "ui/gameMain/txt04_click";
	String txt05 = "ui/gameMain/txt05";
	String txt05_click = "ui/gameMain/txt05_click";
	String p_txt09 = "ui/gameMain/txt09";
	String p_txt09_click = "ui/gameMain/txt09_click";
	String p_txt10 = "ui/gameMain/txt10";
	String p_txt10_click = "ui/gameMain/txt10_click";
	String p_txt14 = "ui/gameMain/txt14";
	String p_txt15 = "ui/gameMain/txt15";
	/**
	 * The txt numbering runs across several folders: txt16 is under pet/reward, txt22 under
	 * ranking, txt25 and txt34 under pet/main, and txt27 to txt30 under cdkey, so the number alone
	 * does not give the folder.
	 */
	String p_txt16 = "pet/reward/txt16";
	String p_txt16_click = "pet/reward/txt16_click";
	String p_txt17 = "ui/gameMain/txt17";
	String p_txt18 = "ui/gameMain/txt18";
	String p_txt20 = "ui/gameMain/txt20";
	String p_txt21 = "ui/gameMain/txt21";
	String p_txt22 = "ranking/txt22";
	String p_txt22_click = "ranking/txt22_click";
	String p_txt23 = "ui/gameMain/txt23";
	String p_txt25 = "pet/main/txt25";
	String p_txt26 = "ui/gameMain/txt26";
	String p_txt27 = "cdkey/txt27";
	String p_txt28 = "cdkey/txt28";
	String p_txt29 = "cdkey/txt29";
	String p_txt30 = "cdkey/txt30";
	String p_txt31 = "ui/gameMain/txt31";
	String p_txt32 = "ui/gameMain/txt32";
	String p_txt33 = "ui/gameMain/txt33";
	String p_txt34 = "pet/main/txt34";
	String p_txt34_click = "pet/main/txt34_click";
	String p_txt35 = "ui/gameMain/txt35";
	String p_txt36 = "ui/gameMain/txt36";
	String p_notice_time_bg = "notice/notice_time_bg";
	String p_gift_bg = "notice/gift_bg";
	String p_receive_btn = "notice/receive_btn";
	String p_receive_btn_click = "notice/receive_btn_click";
	String p_receive_btn_gray = "notice/receive_btn_gray";
	String notice_title = "notice/notice_title";
	String gameNotice = "notice/";
	String gameMain = "ui/gameMain/";
	String pathUi = "ui/";
	String p_score_bg = "ui/gameMain/score_bg";
	String p_txt11 = "ui/gameMain/txt11";
	String txt_score = "ui/gameMain/txt_score";
	String txt_score_gray = "ui/gameMain/txt_score_gray";
	String num09 = "ui/gameMain/num09";
	String num08 = "ui/gameMain/num08";
	String num07 = "ui/gameMain/num07";
	String p_rank_top = "ranking/rank_top";
	String p_rank_normal = "ranking/rank_normal";
	String p_rank = "ranking/rank";
	String p_rank_me = "ranking/rank_me";
	String p_levup = "pet/moe/levup";
	String result_score_bg = "ui/gameMain/result_score_bg";
	String num02 = "ui/gameMain/num02";
	String num02_2 = "ui/gameMain/num02_2";
	String win_bg = "ui/gameMain/win_bg";
	String win_txt = "ui/gameMain/win_txt";
	String win_light = "ui/gameMain/win_light";
	String win_star = "ui/gameMain/win_star";
	String win_red_star = "ui/gameMain/win_red_star";
	String win_little_star = "ui/gameMain/win_little_star";
	String lose_bg = "ui/gameMain/lose_bg";
	String lose01 = "ui/gameMain/lose01";
	String lose02 = "ui/gameMain/lose02";
	String lose03 = "ui/gameMain/lose03";
	String lose04 = "ui/gameMain/lose04";
	String lose05 = "ui/gameMain/lose05";
	String light01 = "ui/gameMain/light01";
	String light02 = "ui/gameMain/light02";
	String p_tips = "ui/gameMain/tips";
	/**
	 * A path ending in a name, paired with the random_ fragment on the next line; the fragment
	 * holds no folder part.
	 */
	String p_random = "ui/gameMain/random/random";
	String p_randomName = "random_";
	//道具闪电
	String p_thunder = "ui/gameMain/thunder/";
	String p_thunder_name = "thunder";
	String p_next = "ui/gameMain/next";
	String next_click = "ui/gameMain/next_click";
	String p_vanish = "ui/gameMain/xiaoshi";
	/**
	 * The constant's _1 suffix does not match the file's trailing 2; go by the value when looking
	 * for the file.
	 */
	String p_vanish_1 = "ui/gameMain/xiaoshi2";
	String p_stone = "ui/gameMain/stone/stone";
	String p_stoneName = "stone_";
	String p_hint = "ui/gameMain/hint/hint";
	String p_hintName = "hint_";
	String p_dye = "ui/gameMain/dye";
	String p_ice = "ui/gameMain/ice/ice";
	String p_iceName = "ice_";
	String p_split = "ranking/split";
	String p_smash = "map/smash";
	/**
	 * Both boom entries share the folder ui/gameMain/boom/ and differ only in the final digit.
	 */
	String p_boomJson1 = "ui/gameMain/boom/boom_1";
	String p_boomJson2 = "ui/gameMain/boom/boom_2";
	//炸弹
	String p_boom_name = "boom_";
	String p_bomb_border = "ui/gameMain/bomb_border";
	String p_bomb_corner = "ui/gameMain/bomb_corner";
	String gameLading = "loading/";
	String p_loading_bg = "loading/loading_bg";
	String p_loading_heart = "loading/loading_heart";
	String p_loading_heart_line = "loading/loading_heart_line";
	String p_loading_star = "loading/loading_star";
	/**
	 * Sits in ui/gameMain even though the surrounding entries are in divine/.
	 */
	String p_divine_loading = "ui/gameMain/divine_loading";
	String p_divine_title = "divine/divine_title";
	String p_divine_bg = "divine/divine_bg";
	String p_crystal_bg = "divine/crystal_bg";
	String p_crystal = "divine/crystal";
	String p_light01 = "divine/light01";
	String p_light02 = "divine/light02";
	String p_light03 = "divine/light03";
	/**
	 * Ends in a digit like p_piece, so appending 2 gives divine/reward02.
	 */
	String p_reward = "divine/reward0";
	String p_reward_bg = "divine/reward_bg";
	String p_reward_tag = "divine/reward_tag";
	//已经领取
	String p_reward_received = "divine/reward_received";
	String p_coin_bar = "ui/gameMain/coin_bar";
	String icon_coin = "ui/gameMain/icon_coin";
	String num07_s = "ui/gameMain/num07_s";
	String num07_s_2 = "ui/gameMain/num07_s_2";
	String p_task_title = "game_task/task_title";
	/**
	 * Not the same folder as gameTask further down: this is game_task/, that one is task/, and
	 * each group of full paths uses its own.
	 */
	String game_Task = "game_task/";
	/**
	 * Each of top, mid and btm comes in a _y and a _p file, six backgrounds in all.
	 */
	String p_task_bg_top_y = "game_task/task_bg_top_y";
	String p_task_bg_top_p = "game_task/task_bg_top_p";
	String p_task_bg_mid_y = "game_task/task_bg_mid_y";
	String p_task_bg_mid_p = "game_task/task_bg_mid_p";
	String p_task_bg_btm_y = "game_task/task_bg_btm_y";
	String p_task_bg_btm_p = "game_task/task_bg_btm_p";
	String p_task_check_box = "game_task/task_check_box";
	String p_task_check = "game_task/task_check";
	String p_task_fin = "game_task/task_fin";
	String p_task_reward_bg = "game_task/task_reward_bg";
	String p_task_tag = "game_task/task_tag";
	String p_task_arrow_b = "game_task/task_arrow_b";
	String p_task_arrow_b_gray = "game_task/task_arrow_b_gray";
	String p_task_arrow_t = "game_task/task_arrow_t";
	String p_task_arrow_t_gray = "game_task/task_arrow_t_gray";
	String p_ball = "map/ball";
	String p_ballM = "m";
	String p_cloud = "cloud";
	String gameTaskMoe_Shade = "moe_shade/";
	String p_shop_btn = "ui/gameMain/shop_btn";
	String p_shop_btn_click = "ui/gameMain/shop_btn_click";
	String p_exit = "pet/main/exit";
	String p_exit_click = "pet/main/exit_click";
	String gamePetMain = "pet/main/";
	String gamePetReward = "pet/reward/";
	String gamePetMoe = "pet/moe/";
	String p_pet_bg = "pet/main/pet_bg";
	String p_lv = "pet/main/lv";
	String p_pet_reward = "pet/reward/pet_reward";
	String p_next_gray = "ui/gameMain/next_gray";
	String p_egg = "pet/moe/egg";
	String p_egglight = "pet/moe/egglight";
	String p_txt_feed = "pet/main/txt_feed";
	String p_txt_feed_click = "pet/main/txt_feed_click";
	String p_txt_feed_gray = "pet/main/txt_feed_gray";
	String p_amount_bg_gray = "ui/gameMain/amount_bg_gray";
	String p_petsd = "pet/moe/petsd";
	String p_sucker = "pet/moe/sucker";
	String p_num04_b = "pet/main/num04_b";
	String p_txt_lv = "pet/main/txt_lv";
	String p_amount_bg = "ui/gameMain/amount_bg";
	String p_txt_reward = "pet/reward/txt_reward";
	String p_num02_full = "ui/gameMain/num02_full";
	/**
	 * Declared among the pet entries, but the value lives in shop_new/.
	 */
	String shop_item = "shop_new/shop_item";
	String p_lv_dark = "pet/main/lv_dark";
	String p_icon_star = "ui/gameMain/icon_star";
	String p_dyeboomJson = "ui/gameMain/dyeboom/dyeboom";
	String p_dyeboomName = "dyeboom_";
	String p_effect = "ui/gameMain/effect";
	String p_ship01 = "pet/moe/ship01";
	String p_ship02 = "pet/moe/ship02";
	String p_ship03 = "pet/moe/ship03";

	String gameShop_new = "shop_new/";
	String shop_tab01 = "shop_new/shop_tab01";
	String shop_tab01_click = "shop_new/shop_tab01_click";
	String shop_tab02 = "shop_new/shop_tab02";
	String shop_tab02_click = "shop_new/shop_tab02_click";
	String shop_txt_shop01 = "shop_new/txt_shop01";
	String shop_txt_shop02 = "shop_new/txt_shop02";
	String shop_txt_shop03 = "shop_new/txt_shop03";
	String shop_title = "shop_new/shop_title";
	String shop_bg = "shop_new/shop_bg";
	String shop_blackboard = "shop_new/blackboard";
	String shop_arrow_l = "shop_new/shop_arrow_l";
	String shop_arrow_l_click = "shop_new/shop_arrow_l_click";
	String shop_arrow_r = "shop_new/shop_arrow_r";
	String shop_arrow_r_click = "shop_new/shop_arrow_r_click";
	/**
	 * Folder prefix for the task entries that follow; play, close and their _click forms below are
	 * also in task/.
	 */
	String gameTask = "task/";
	String task_time_bg = "task/task_time_bg";
	String task_score_bg = "task/task_score_bg";
	String task_cloud = "task/cloud";
	String txt_task = "task/txt_task";
	String task_level = "task/txt_level";
	String task_time = "task/task_time";
	String task_blank = "task/task_blank";
	String task_item_bg = "task/task_item_bg";
	String task_num06 = "task/num06";

	String play = "task/play";
	String play_click = "task/play_click";
	String close = "task/close";
	String close_click = "task/close_click";

	String p_gift_received = "ranking/gift_received";

	String p_num13 = "ranking/num13";
	String p_rank_title = "ranking/rank_title";
	String p_gift = "ranking/gift";

	String task_gem = "task/task_gem";

	String game_Cdkey = "cdkey/";
	String p_cdkey_bg = "cdkey/cdkey_bg";
	String btn02 = "ui/btn02";
	String btn02_click = "ui/btn02_click";

	String p_cdkey_input = "cdkey/cdkey_input";

	String p_txt_cdkey = "cdkey/txt_cdkey";
	String num14 = "ui/gameMain/num14";

	String gotoshop_txt="task/gotoshop_txt";
	String gotoshop="task/gotoshop";
	String gotoshop_click="task/gotoshop_click";
	String gotoshop_light01="task/gotoshop_light01";
	String gotoshop_light02="task/gotoshop_light02";

    /**
     * A leading underscore in a field name is legal Java; these two constants use shop_new/ like
     * the other shop entries.
     */
    String _shop_item_bg = "shop_new/shop_item_bg";

    String _shop_item_click = "shop_new/shop_item_click";

    /**
     * Each of item01 to item04 has a _gray form beside it, all in ui/gameMain.
     */
    String item01 = "ui/gameMain/item01";

    String item01_gray = "ui/gameMain/item01_gray";

    String item02 = "ui/gameMain/item02";

    String item02_gray = "ui/gameMain/item02_gray";

    String item03 = "ui/gameMain/item03";

    String item03_gray = "ui/gameMain/item03_gray";

    String item04 = "ui/gameMain/item04";

    String item04_gray = "ui/gameMain/item04_gray";
    String item_box = "ui/gameMain/item_box";

    String item_box_gray = "ui/gameMain/item_box_gray";
    String item_bar = "ui/gameMain/item_bar";
    String task_blank_s = "task/task_blank_s";

	String item_ball = "ui/gameMain/item_ball";
	String item_ball_gray = "ui/gameMain/item_ball_gray";
	String item_ball_click = "ui/gameMain/item_ball_click";

	String menu = "ui/gameMain/menu";
	String menu_click = "ui/gameMain/menu_click";
	String restart = "ui/gameMain/restart";
	String restart_click = "ui/gameMain/restart_click";
	String music_on = "ui/gameMain/music_on";
	String music_off = "ui/gameMain/music_off";
	String sound_on = "ui/gameMain/sound_on";
	String sound_off = "ui/gameMain/sound_off";

	/**
	 * The item numbering continues here from item04, but items 05 to 12 are under prop/, with no
	 * gray forms declared.
	 */
	String pathProp = "prop/";
	String item05 = "prop/item05";
	String item06 = "prop/item06";
	String item07 = "prop/item07";
	String item08 = "prop/item08";
	String item09 = "prop/item09";
	String item10 = "prop/item10";
	String item11 = "prop/item11";
	String item12 = "prop/item12";
	String lock_open = "ui/gameMain/lock_open";
	String lock_close = "ui/gameMain/lock_close";

	String num01 = "ui/gameMain/num01";
	String num02_4 = "ui/gameMain/num02_4";

	String btn03 = "ui/gameMain/btn03";
	String btn03_click = "ui/gameMain/btn03_click";
	String btn03_gray = "ui/gameMain/btn03_gray";

	String task_fail = "ui/gameMain/task_fail";
	String task_success = "ui/gameMain/task_success";
	/**
	 * These map bar entries are in map/ui/ like the setup group above, though declared away from
	 * gameMapUi.
	 */
	String p_map_top_bg = "map/ui/map_top_bg";
	String p_map_coin_bar = "map/ui/map_coin_bar";
	String p_map_spirit_bar = "map/ui/map_spirit_bar";
	String p_icon_plus = "map/ui/icon_plus";
	String p_icon_plus_click = "map/ui/icon_plus_click";
	/**
	 * Full path under share/, so this one and share_click match the gameShare prefix.
	 */
	String share = "share/share";

	String share_click = "share/share_click";

	String more = "more";
}
