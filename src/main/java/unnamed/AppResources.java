/*
 * Maps names to int identifiers, split into nested final classes by the kind of item each names:
 * animations, arrays, colours, dimensions, drawables, view ids, layouts, mipmaps, raw files,
 * strings and styles, with Attr left empty. There are no methods and no mutable state. A caller
 * reads a field such as AppResources.Layout.activity_main and passes the int wherever an
 * identifier of that kind is expected. Every value begins with 0x7f, and each non-empty nested
 * class keeps its own second byte, so that byte alone tells which group a number came from. Each
 * field is a static final int set from a literal, which makes it a Java constant variable: classes
 * that read it get the number copied into their own compiled code and must be recompiled when it
 * changes.
 */
package unnamed;

/* 资源对象的引用类 */
public final class AppResources {

	/**
	 * Animation identifiers. The 21 values run without a gap from 0x7f040000 to 0x7f040014 and
	 * follow declaration order, so the low bits equal the field's position counted from zero.
	 * down_to_floor is first with offset 0, and up_from_floor is last with 0x14 = 20.
	 */
	public static final class Anim {
		/**
		 * down_to_floor holds 0x7f040000, decimal 2130968576. The gd_grow_from_* fields after it
		 * take offsets 1 to 6, and the gd_shrink_from_* fields, in the same direction order, take
		 * 7 to 12.
		 */
		public static final int down_to_floor=0x7f040000;
		public static final int gd_grow_from_bottom=0x7f040001;
		public static final int gd_grow_from_bottomleft_to_topright=0x7f040002;
		public static final int gd_grow_from_bottomright_to_topleft=0x7f040003;
		public static final int gd_grow_from_top=0x7f040004;
		public static final int gd_grow_from_topleft_to_bottomright=0x7f040005;
		public static final int gd_grow_from_topright_to_bottomleft=0x7f040006;
		public static final int gd_shrink_from_bottom=0x7f040007;
		public static final int gd_shrink_from_bottomleft_to_topright=0x7f040008;
		public static final int gd_shrink_from_bottomright_to_topleft=0x7f040009;
		public static final int gd_shrink_from_top=0x7f04000a;
		public static final int gd_shrink_from_topleft_to_bottomright=0x7f04000b;
		public static final int gd_shrink_from_topright_to_bottomleft=0x7f04000c;
		public static final int sapi_cycle_interpolator=0x7f04000d;
		/**
		 * The fade_in/fade_out and slide_in/slide_out pairs sit at adjacent values, in to out. For
		 * example, fade_in holds 0x7f04000e and fade_out holds 0x7f04000f.
		 */
		public static final int umeng_socialize_fade_in=0x7f04000e;
		public static final int umeng_socialize_fade_out=0x7f04000f;
		public static final int umeng_socialize_shareboard_animation_in=0x7f040010;
		public static final int umeng_socialize_shareboard_animation_out=0x7f040011;
		public static final int umeng_socialize_slide_in_from_bottom=0x7f040012;
		public static final int umeng_socialize_slide_out_from_bottom=0x7f040013;
		/**
		 * up_from_floor ends the run at 0x7f040014. A new animation declared after it would need
		 * its own literal, because Java derives nothing from the position of a declaration.
		 */
		public static final int up_from_floor=0x7f040014;
	}
	/**
	 * Array identifiers under prefix 0x7f0a. The four fields fill 0x7f0a0000 to 0x7f0a0003, but
	 * not in declaration order: identity_type is declared last yet holds 0x7f0a0001. Read each
	 * field by name rather than deriving one value from another by position.
	 */
	public static final class ArrayRes {
		public static final int aipay_charge_values=0x7f0a0000;
		/**
		 * Shares its name with Str.card_type (0x7f080027), but the two ints differ. A reference
		 * must keep the nested class name. If both ArrayRes and Str members are brought in with
		 * static-import-on-demand, the bare name card_type becomes ambiguous and the use fails to
		 * compile.
		 */
		public static final int card_type=0x7f0a0002;
		/**
		 * Str.fentenix_month has the same name but holds 0x7f08003f, while this one holds
		 * 0x7f0a0003. Both are plain int, so swapping them still compiles; only the second byte
		 * shows which group the value came from.
		 */
		public static final int fentenix_month=0x7f0a0003;
		public static final int identity_type=0x7f0a0001;
	}
	/**
	 * Declares no fields, so any expression of the form AppResources.Attr.something fails to
	 * compile until a constant is added here.
	 */
	public static final class Attr {
	}
	/**
	 * Colour identifiers under prefix 0x7f06. Declaration order does not follow the values. white,
	 * declared near the end, holds the lowest value, 0x7f060000. aipay_charge_textcolor_selector
	 * holds the highest, 0x7f060060.
	 */
	public static final class Color {
		/**
		 * Red (0x7f06004d) and red (0x7f060028) are two separate fields because Java names are
		 * case-sensitive. Red stands first in the class because capitals come before lowercase
		 * letters in character order.
		 */
		public static final int Red=0x7f06004d;
		public static final int aipay_black_1=0x7f060008;
		public static final int aipay_black_2=0x7f060009;
		public static final int aipay_blue=0x7f060007;
		public static final int aipay_button_noraml_cancel_color=0x7f060015;
		public static final int aipay_button_noraml_confirm_color=0x7f060013;
		public static final int aipay_button_pressed_cancel_color=0x7f060016;
		public static final int aipay_button_pressed_confirm_color=0x7f060014;
		/**
		 * Holds 0x7f060060, the highest Color value, although it sits among the aipay_ entries.
		 * The rest of those entries lie between 0x7f060006 (aipay_transparent) and 0x7f060016
		 * (aipay_button_pressed_cancel_color).
		 */
		public static final int aipay_charge_textcolor_selector=0x7f060060;
		public static final int aipay_divider_line=0x7f060011;
		public static final int aipay_exctra_info_bg=0x7f060010;
		public static final int aipay_grey=0x7f06000d;
		public static final int aipay_grey_light=0x7f06000e;
		public static final int aipay_item_pressed=0x7f060012;
		public static final int aipay_orange=0x7f06000c;
		public static final int aipay_red=0x7f06000f;
		public static final int aipay_transparent=0x7f060006;
		public static final int aipay_white=0x7f06000a;
		public static final int aipay_white_light=0x7f06000b;
		public static final int background_normal=0x7f060017;
		public static final int black=0x7f060018;
		public static final int black_transparent=0x7f060019;
		public static final int blue=0x7f060023;
		public static final int cyan=0x7f060025;
		public static final int dark_gray=0x7f060004;
		public static final int darkblue=0x7f060024;
		public static final int darkcyan=0x7f060026;
		public static final int darkgreen=0x7f060027;
		public static final int darkorange=0x7f060020;
		public static final int darkorange_alipay=0x7f060022;
		public static final int darkpurple=0x7f06002b;
		public static final int darkred=0x7f060029;
		public static final int gray=0x7f06001c;
		public static final int gray_1=0x7f060050;
		public static final int green=0x7f060001;
		/**
		 * The fentenix_ block sits between green and ivory, so names are not in strict
		 * alphabetical order here. Look a colour up by name, not by where it ought to fall. The
		 * block's values run from 0x7f06002d (fentenix_black_transparent) to 0x7f06004b
		 * (fentenix_description_tip).
		 */
		public static final int fentenix_bg_card_info=0x7f06003c;
		public static final int fentenix_bg_content=0x7f06003b;
		public static final int fentenix_bg_edit_border=0x7f06003d;
		public static final int fentenix_bg_error_red=0x7f060031;
		public static final int fentenix_bg_text_common=0x7f06003e;
		public static final int fentenix_bg_text_important=0x7f060041;
		public static final int fentenix_bg_text_protel=0x7f06003f;
		public static final int fentenix_bg_text_toast=0x7f060040;
		public static final int fentenix_bg_title=0x7f060039;
		public static final int fentenix_bg_title_line=0x7f06003a;
		public static final int fentenix_black=0x7f060034;
		public static final int fentenix_black_transparent=0x7f06002d;
		public static final int fentenix_call_waiting_confirm=0x7f060049;
		public static final int fentenix_call_waiting_service=0x7f06004a;
		public static final int fentenix_call_waiting_tip=0x7f060048;
		public static final int fentenix_darkorange=0x7f060030;
		public static final int fentenix_description_tip=0x7f06004b;
		public static final int fentenix_gray=0x7f060035;
		public static final int fentenix_kb_bg=0x7f060042;
		public static final int fentenix_kb_comm_bt=0x7f060046;
		public static final int fentenix_kb_key=0x7f060047;
		public static final int fentenix_kb_sure_bt=0x7f060045;
		public static final int fentenix_kb_text=0x7f060044;
		public static final int fentenix_kb_title=0x7f060043;
		public static final int fentenix_light_gray=0x7f06002f;
		public static final int fentenix_line_gray=0x7f060032;
		public static final int fentenix_red=0x7f060036;
		public static final int fentenix_translucent_background=0x7f060038;
		public static final int fentenix_transparent=0x7f060037;
		public static final int fentenix_white=0x7f060033;
		public static final int fentenix_white_half_trans=0x7f06002e;
		public static final int ivory=0x7f06004e;
		public static final int light_blue=0x7f060003;
		public static final int light_gray=0x7f060002;
		public static final int light_red=0x7f060005;
		public static final int line_gray=0x7f06002c;
		public static final int orange=0x7f06001f;
		public static final int orange_alipay=0x7f060021;
		public static final int purple=0x7f06002a;
		/**
		 * Lowercase red, a different field from Red (0x7f06004d) at the top. Typing the wrong case
		 * still compiles if the other spelling exists, and silently yields the other identifier.
		 */
		public static final int red=0x7f060028;
		public static final int snow=0x7f06004f;
		/**
		 * translucent (0x7f060052) has a namesake, Style.translucent (0x7f090007).
		 * translucent_background (0x7f06001e) is a third, unrelated field.
		 */
		public static final int translucent=0x7f060052;
		public static final int translucent_background=0x7f06001e;
		public static final int transparent=0x7f06001d;
		/**
		 * Color.umeng_socialize_divider (0x7f060057) and Style.umeng_socialize_divider
		 * (0x7f090025) share a name. The nested class named in the reference decides which one is
		 * used.
		 */
		public static final int umeng_socialize_color_group=0x7f060054;
		public static final int umeng_socialize_comments_bg=0x7f060053;
		public static final int umeng_socialize_divider=0x7f060057;
		public static final int umeng_socialize_edit_bg=0x7f06005e;
		public static final int umeng_socialize_grid_divider_line=0x7f06005f;
		public static final int umeng_socialize_list_item_bgcolor=0x7f060056;
		public static final int umeng_socialize_list_item_textcolor=0x7f060055;
		public static final int umeng_socialize_text_friends_list=0x7f06005a;
		public static final int umeng_socialize_text_share_content=0x7f06005b;
		public static final int umeng_socialize_text_time=0x7f060058;
		public static final int umeng_socialize_text_title=0x7f060059;
		public static final int umeng_socialize_text_ucenter=0x7f06005d;
		public static final int umeng_socialize_ucenter_bg=0x7f06005c;
		/**
		 * weakYellow is camel case among snake-case names, so a reference must use exactly these
		 * capitals.
		 */
		public static final int weakYellow=0x7f060051;
		/**
		 * Holds 0x7f060000, the start of the Color range, even though it is declared near the end.
		 * white_half_trans (0x7f06001a) and white_half_trans77 (0x7f06001b), which follow, are
		 * separate fields.
		 */
		public static final int white=0x7f060000;
		public static final int white_half_trans=0x7f06001a;
		public static final int white_half_trans77=0x7f06001b;
		public static final int yellow=0x7f06004c;
	}
	/**
	 * Dimension identifiers under prefix 0x7f07. The numbers in names such as aipay_dimen_60dp or
	 * text_size_11 belong to the name only. A field here holds an identifier such as 0x7f070003,
	 * and no size appears anywhere in this class.
	 */
	public static final class Dimen {
		public static final int activity_horizontal_margin=0x7f070000;
		public static final int activity_vertical_margin=0x7f070001;
		/**
		 * The numbers in the names do not order the values. aipay_dimen_60dp holds 0x7f070003 and
		 * aipay_dimen_85dp holds 0x7f070002, so comparing these ints says nothing about which size
		 * is larger.
		 */
		public static final int aipay_dimen_60dp=0x7f070003;
		public static final int aipay_dimen_85dp=0x7f070002;
		/**
		 * The four feeinfolist height fields interleave by scale: portrit_1_5 = 0x7f070009,
		 * landscape_1_5 = 0x7f07000a, portrit_3_0 = 0x7f07000b, landscape_3_0 = 0x7f07000c. Adding
		 * 1 to a portrit value gives the matching landscape one only because of these literals, so
		 * code choosing by orientation should name the field it wants.
		 */
		public static final int aipay_landscape_feeinfolist_item_height_scale_1_5=0x7f07000a;
		public static final int aipay_landscape_feeinfolist_item_height_scale_3_0=0x7f07000c;
		public static final int aipay_margin_horizontal=0x7f070007;
		public static final int aipay_margin_vertical=0x7f070008;
		public static final int aipay_portrit_feeinfolist_item_height_scale_1_5=0x7f070009;
		public static final int aipay_portrit_feeinfolist_item_height_scale_3_0=0x7f07000b;
		public static final int aipay_white_line_height=0x7f070004;
		public static final int aipayfeeinfolist_item_margin_left_right=0x7f07000d;
		public static final int aipayfeeinfolist_item_margin_top_bottom=0x7f07000e;
		/**
		 * Holds 0x7f070026 although it is declared among the early a-names. Only the two
		 * umeng_socialize_pad_window_ fields (0x27 and 0x28) are higher.
		 */
		public static final int alphabet_size=0x7f070026;
		/**
		 * Names in this class use both height (line_height, aipay_white_line_height) and heigth
		 * (ebpay_title_heigth, fentenix_title_heigth and others). Each reference has to match the
		 * spelling of the field it means.
		 */
		public static final int ebpay_line_height=0x7f070005;
		public static final int ebpay_title_heigth=0x7f070006;
		/**
		 * fentenix_line_margin_10 (0x7f070019) is a different field from line_margin_10
		 * (0x7f070016), which is declared further down.
		 */
		public static final int fentenix_line_margin_10=0x7f070019;
		public static final int fentenix_padding_large=0x7f070025;
		public static final int fentenix_padding_small=0x7f070024;
		public static final int fentenix_protel_actionbar_heigth=0x7f07001d;
		public static final int fentenix_title_heigth=0x7f07001a;
		public static final int fentenix_title_img_heigth=0x7f07001b;
		public static final int fentenix_title_line_heigth=0x7f07001f;
		public static final int fentenix_title_logo_heigth=0x7f07001c;
		public static final int fentenix_title_logo_width=0x7f07001e;
		public static final int line_height=0x7f070020;
		public static final int line_margin=0x7f070021;
		public static final int line_margin_10=0x7f070016;
		public static final int line_margin_12=0x7f070015;
		public static final int line_margin_15=0x7f070017;
		public static final int line_margin_20=0x7f070014;
		public static final int line_margin_8=0x7f070018;
		/**
		 * The text_size_ values fall as the number in the name rises: 11 = 0x7f070013, 13 = 0x12,
		 * 15 = 0x11, 20 = 0x10, 25 = 0x0f. Stepping through sizes by adding to the identifier
		 * would run the wrong way.
		 */
		public static final int text_size_11=0x7f070013;
		public static final int text_size_13=0x7f070012;
		public static final int text_size_15=0x7f070011;
		public static final int text_size_20=0x7f070010;
		public static final int text_size_25=0x7f07000f;
		/**
		 * text_size_common (0x7f070022) and text_size_important (0x7f070023) stand apart from the
		 * numbered text_size_ fields and are not in their value run.
		 */
		public static final int text_size_common=0x7f070022;
		public static final int text_size_important=0x7f070023;
		public static final int umeng_socialize_pad_window_height=0x7f070027;
		public static final int umeng_socialize_pad_window_width=0x7f070028;
	}
	/**
	 * Drawable identifiers under prefix 0x7f02. The 344 values here run in declaration order
	 * without a gap, from 0x7f020000 (aipay_account) to 0x7f020157 (umeng_socialize_x_button). A
	 * field's offset therefore equals its position counted from zero. For example, data is the
	 * 68th field and holds 0x7f020043 = 67.
	 */
	public static final class Drawable {
		/**
		 * Str.aipay_account has the same name but holds 0x7f0800a2. Keep the nested class name
		 * when referring to either.
		 */
		public static final int aipay_account=0x7f020000;
		public static final int aipay_account_registe_normal=0x7f020001;
		public static final int aipay_account_registe_pressed=0x7f020002;
		public static final int aipay_account_register_selector=0x7f020003;
		public static final int aipay_aibei=0x7f020004;
		public static final int aipay_aibei_bg_normal=0x7f020005;
		public static final int aipay_aibei_bg_pressed=0x7f020006;
		public static final int aipay_aibei_hub=0x7f020007;
		public static final int aipay_aibei_item_bg_selector=0x7f020008;
		public static final int aipay_ali_fast=0x7f020009;
		public static final int aipay_alipay=0x7f02000a;
		public static final int aipay_arrow=0x7f02000b;
		public static final int aipay_arrow_collapse_order=0x7f02000c;
		public static final int aipay_arrow_expand_order=0x7f02000d;
		/**
		 * Many images come as a normal, pressed and selector trio in that value order. For
		 * example, aipay_back_normal holds 0x7f02000e, aipay_back_pressed 0x7f02000f and
		 * aipay_back_selector 0x7f020010. Each of the three is its own constant.
		 */
		public static final int aipay_back_normal=0x7f02000e;
		public static final int aipay_back_pressed=0x7f02000f;
		public static final int aipay_back_selector=0x7f020010;
		public static final int aipay_bank=0x7f020011;
		public static final int aipay_bank_fast=0x7f020012;
		public static final int aipay_bank_item_bg_selector=0x7f020013;
		public static final int aipay_bank_special_normal=0x7f020014;
		public static final int aipay_bank_special_pressed=0x7f020015;
		public static final int aipay_bg=0x7f020016;
		public static final int aipay_bg_confrim_selector=0x7f020017;
		public static final int aipay_broken_line=0x7f020018;
		public static final int aipay_bt_confirm_bg_normal=0x7f020019;
		public static final int aipay_bt_confirm_bg_pressed=0x7f02001a;
		public static final int aipay_bt_disable=0x7f02001b;
		public static final int aipay_btn_close_normal=0x7f02001c;
		public static final int aipay_btn_close_pressed=0x7f02001d;
		public static final int aipay_btn_pay=0x7f02001e;
		public static final int aipay_cellphone=0x7f02001f;
		public static final int aipay_charge_value_selector=0x7f020020;
		public static final int aipay_check=0x7f020021;
		public static final int aipay_checkbox_selector=0x7f020022;
		public static final int aipay_checked=0x7f020023;
		public static final int aipay_del_normal=0x7f020024;
		public static final int aipay_del_pressed=0x7f020025;
		public static final int aipay_del_selector=0x7f020026;
		public static final int aipay_dianka=0x7f020027;
		public static final int aipay_discount_bg=0x7f020028;
		/**
		 * aipay_fastpay_spcial (0x7f020029) and aipay_fastpay_special (0x7f02002a) differ by one
		 * letter and are two separate fields. Both names must be kept as spelled.
		 */
		public static final int aipay_fastpay_spcial=0x7f020029;
		public static final int aipay_fastpay_special=0x7f02002a;
		public static final int aipay_ic_logo=0x7f02002b;
		public static final int aipay_ic_logo_about=0x7f02002c;
		public static final int aipay_input=0x7f02002d;
		public static final int aipay_list_item_selector=0x7f02002e;
		public static final int aipay_loading=0x7f02002f;
		public static final int aipay_loading_img=0x7f020030;
		public static final int aipay_more=0x7f020031;
		public static final int aipay_more_arrow=0x7f020032;
		public static final int aipay_more_feeinfo=0x7f020033;
		public static final int aipay_onclicpay_rec=0x7f020034;
		public static final int aipay_one_key_close=0x7f020035;
		public static final int aipay_oneclickpay_input=0x7f020036;
		public static final int aipay_scrollbar=0x7f020037;
		public static final int aipay_spcial_aibei=0x7f020038;
		public static final int aipay_special_bank=0x7f020039;
		public static final int aipay_tenxun=0x7f02003a;
		public static final int aipay_titlebar=0x7f02003b;
		public static final int aipay_zhaoshang_bg_normal=0x7f02003c;
		public static final int aipay_zhaoshang_bg_pressed=0x7f02003d;
		public static final int aipay_zhifubao=0x7f02003e;
		public static final int alert_dialog_negative_button_bg=0x7f02003f;
		public static final int alert_dialog_neutral_button_bg=0x7f020040;
		public static final int alert_dialog_positive_button_bg=0x7f020041;
		public static final int checkbox_selector=0x7f020042;
		public static final int data=0x7f020043;
		public static final int egame_back_status=0x7f020044;
		public static final int egame_btn_delete_status=0x7f020045;
		public static final int egame_btn_light_blue_status=0x7f020046;
		public static final int egame_btn_light_green_status=0x7f020047;
		public static final int egame_btn_login_status=0x7f020048;
		public static final int egame_btn_register_status=0x7f020049;
		public static final int egame_change_varify_status=0x7f02004a;
		public static final int egame_cutover_icon=0x7f02004b;
		public static final int egame_disembark_bg=0x7f02004c;
		public static final int egame_disembark_btn_blue=0x7f02004d;
		public static final int egame_disembark_btn_blue_pressed=0x7f02004e;
		public static final int egame_disembark_btn_green=0x7f02004f;
		public static final int egame_disembark_btn_green_pressed=0x7f020050;
		public static final int egame_disembark_btn_verification_blue=0x7f020051;
		public static final int egame_disembark_btn_verification_blue_pressed=0x7f020052;
		public static final int egame_disembark_btn_verification_gary=0x7f020053;
		public static final int egame_disembark_btn_verification_green=0x7f020054;
		public static final int egame_disembark_btn_verification_green_pressed=0x7f020055;
		public static final int egame_disembark_icon_back=0x7f020056;
		public static final int egame_disembark_icon_back_press=0x7f020057;
		public static final int egame_disembark_icon_delete=0x7f020058;
		public static final int egame_disembark_icon_delete_pressed=0x7f020059;
		public static final int egame_disembark_icon_loading=0x7f02005a;
		public static final int egame_disembark_icon_password=0x7f02005b;
		public static final int egame_disembark_icon_password_off=0x7f02005c;
		public static final int egame_disembark_icon_password_on=0x7f02005d;
		public static final int egame_disembark_icon_user=0x7f02005e;
		public static final int egame_disembark_importing=0x7f02005f;
		public static final int egame_disembark_importing2=0x7f020060;
		public static final int egame_disembark_importing_filament=0x7f020061;
		public static final int egame_icon_logo=0x7f020062;
		public static final int egame_input_box_down=0x7f020063;
		public static final int egame_input_box_up=0x7f020064;
		public static final int egame_pop_bg=0x7f020065;
		public static final int egame_refresh_button_normal=0x7f020066;
		public static final int egame_refresh_button_press=0x7f020067;
		public static final int egame_sdk_btn_close_selector=0x7f020068;
		public static final int egame_sdk_btn_green_selector=0x7f020069;
		public static final int egame_sdk_btn_grey_selector=0x7f02006a;
		public static final int egame_sdk_egame_logo=0x7f02006b;
		public static final int egame_sdk_icon_arrow_right=0x7f02006c;
		public static final int egame_sdk_icon_pay_alipay=0x7f02006d;
		public static final int egame_sdk_icon_pay_more=0x7f02006e;
		public static final int egame_sdk_icon_pay_phone=0x7f02006f;
		public static final int egame_sdk_list_item_selector=0x7f020070;
		public static final int egame_sdk_popup_btn_close_normal=0x7f020071;
		public static final int egame_sdk_popup_btn_close_pressed=0x7f020072;
		public static final int egame_sdk_popup_btn_green_normal=0x7f020073;
		public static final int egame_sdk_popup_btn_green_pressed=0x7f020074;
		public static final int egame_sdk_popup_btn_grey_normal=0x7f020075;
		public static final int egame_sdk_popup_btn_grey_pressed=0x7f020076;
		public static final int egame_sdk_popup_dotted_line=0x7f020077;
		public static final int egame_sdk_popup_import_box=0x7f020078;
		public static final int egame_sdk_popup_loading=0x7f020079;
		public static final int egame_sdk_popup_orange_bg=0x7f02007a;
		public static final int egame_sdk_popup_parting=0x7f02007b;
		public static final int egame_sdk_popup_title=0x7f02007c;
		public static final int egame_sdk_popup_white_bg=0x7f02007d;
		public static final int egame_sdk_pressed=0x7f02007e;
		public static final int egame_sdk_progress_loading_style=0x7f02007f;
		/**
		 * Layout.egame_usersdk_toast has the same name but holds 0x7f030022. Both are int, so
		 * passing one where the other belongs still compiles.
		 */
		public static final int egame_usersdk_toast=0x7f020080;
		public static final int egame_varify=0x7f020081;
		public static final int egame_warning_bg=0x7f020082;
		/**
		 * Bank images mostly come as logo/watermark pairs at adjacent values, logo first, as with
		 * fentenix_bj_bank_logo 0x7f020083 and fentenix_bj_bank_water_mark 0x7f020084. The gs and
		 * zx pairs reverse this. fentenix_gs_bank_watermark (0x8d) precedes fentenix_gs_bnak_logo
		 * (0x8e), and fentenix_zx_bank_watermark (0xee) precedes fentenix_zx_bnak_logo (0xef).
		 * Adding one to a logo does not reliably give its watermark.
		 */
		public static final int fentenix_bj_bank_logo=0x7f020083;
		public static final int fentenix_bj_bank_water_mark=0x7f020084;
		public static final int fentenix_blue_bg=0x7f020085;
		public static final int fentenix_default_bank_logo=0x7f020086;
		public static final int fentenix_default_bank_watermark=0x7f020087;
		public static final int fentenix_gd_bank_logo=0x7f020088;
		public static final int fentenix_gd_bank_watermark=0x7f020089;
		public static final int fentenix_gf_bank_logo=0x7f02008a;
		public static final int fentenix_gf_bank_watermark=0x7f02008b;
		public static final int fentenix_green_bg=0x7f02008c;
		public static final int fentenix_gs_bank_watermark=0x7f02008d;
		public static final int fentenix_gs_bnak_logo=0x7f02008e;
		public static final int fentenix_gzsy_bank_logo=0x7f02008f;
		public static final int fentenix_gzsy_bank_watermark=0x7f020090;
		public static final int fentenix_hf_bank_logo=0x7f020091;
		public static final int fentenix_hf_bank_watermark=0x7f020092;
		public static final int fentenix_hx_bank_logo=0x7f020093;
		public static final int fentenix_hx_bank_watermark=0x7f020094;
		public static final int fentenix_js_bank_logo=0x7f020095;
		public static final int fentenix_js_bank_watermark=0x7f020096;
		public static final int fentenix_jt_bank_logo=0x7f020097;
		public static final int fentenix_jt_bank_watermark=0x7f020098;
		public static final int fentenix_ms_bank_logo=0x7f020099;
		public static final int fentenix_ms_bank_watermark=0x7f02009a;
		public static final int fentenix_ny_bank_logo=0x7f02009b;
		public static final int fentenix_ny_bank_watermark=0x7f02009c;
		public static final int fentenix_oneclick_frame_body_bg=0x7f02009d;
		public static final int fentenix_oneclick_frame_head_bg=0x7f02009e;
		public static final int fentenix_oneclickpay_bg_bond_card_normal=0x7f02009f;
		public static final int fentenix_oneclickpay_bg_bond_card_selected=0x7f0200a0;
		public static final int fentenix_oneclickpay_bg_check_box=0x7f0200a1;
		public static final int fentenix_oneclickpay_bg_check_box_new=0x7f0200a2;
		/**
		 * fentenix_oneclickpay_bg_check_box_seletor (0xa3), its _new variant (0xa4) and
		 * fentenix_oneclickpay_bg_checkbox_seletor (0xa5) are three separate fields. Their names
		 * differ only by an underscore or a suffix.
		 */
		public static final int fentenix_oneclickpay_bg_check_box_seletor=0x7f0200a3;
		public static final int fentenix_oneclickpay_bg_check_box_seletor_new=0x7f0200a4;
		public static final int fentenix_oneclickpay_bg_checkbox_seletor=0x7f0200a5;
		public static final int fentenix_oneclickpay_bg_clear_selector=0x7f0200a6;
		public static final int fentenix_oneclickpay_bg_close_button=0x7f0200a7;
		public static final int fentenix_oneclickpay_bg_confrim_selector=0x7f0200a8;
		public static final int fentenix_oneclickpay_bg_dialog_btn=0x7f0200a9;
		public static final int fentenix_oneclickpay_bg_edit_seletor=0x7f0200aa;
		public static final int fentenix_oneclickpay_bg_id_card=0x7f0200ab;
		public static final int fentenix_oneclickpay_bg_send_sms=0x7f0200ac;
		public static final int fentenix_oneclickpay_bg_send_sms_disabled=0x7f0200ad;
		public static final int fentenix_oneclickpay_bg_send_sms_normal=0x7f0200ae;
		public static final int fentenix_oneclickpay_bg_send_sms_pressed=0x7f0200af;
		public static final int fentenix_oneclickpay_bt_confirm_bg_normal=0x7f0200b0;
		public static final int fentenix_oneclickpay_bt_confirm_bg_pressed=0x7f0200b1;
		public static final int fentenix_oneclickpay_bt_disable=0x7f0200b2;
		public static final int fentenix_oneclickpay_bt_wt_disable=0x7f0200b3;
		public static final int fentenix_oneclickpay_bt_wt_normal=0x7f0200b4;
		public static final int fentenix_oneclickpay_bt_wt_pressed=0x7f0200b5;
		public static final int fentenix_oneclickpay_bt_wt_selector=0x7f0200b6;
		public static final int fentenix_oneclickpay_clear_normal=0x7f0200b7;
		public static final int fentenix_oneclickpay_clear_pressed=0x7f0200b8;
		public static final int fentenix_oneclickpay_close=0x7f0200b9;
		public static final int fentenix_oneclickpay_close_normal=0x7f0200ba;
		public static final int fentenix_oneclickpay_date_btn_bg=0x7f0200bb;
		public static final int fentenix_oneclickpay_date_btn_nomal=0x7f0200bc;
		public static final int fentenix_oneclickpay_date_btn_press=0x7f0200bd;
		public static final int fentenix_oneclickpay_date_dialog_bg=0x7f0200be;
		public static final int fentenix_oneclickpay_date_view_middle=0x7f0200bf;
		public static final int fentenix_oneclickpay_date_view_tail=0x7f0200c0;
		public static final int fentenix_oneclickpay_date_view_top=0x7f0200c1;
		public static final int fentenix_oneclickpay_dot_normal=0x7f0200c2;
		public static final int fentenix_oneclickpay_dot_selected=0x7f0200c3;
		public static final int fentenix_oneclickpay_ic_airplane=0x7f0200c4;
		public static final int fentenix_oneclickpay_ic_airplane_gray=0x7f0200c5;
		public static final int fentenix_oneclickpay_ic_airplane_white=0x7f0200c6;
		public static final int fentenix_oneclickpay_ic_bank=0x7f0200c7;
		public static final int fentenix_oneclickpay_ic_call=0x7f0200c8;
		public static final int fentenix_oneclickpay_ic_cvv2=0x7f0200c9;
		public static final int fentenix_oneclickpay_ic_identity=0x7f0200ca;
		public static final int fentenix_oneclickpay_ic_logo=0x7f0200cb;
		public static final int fentenix_oneclickpay_ic_mobile=0x7f0200cc;
		public static final int fentenix_oneclickpay_ic_passpord=0x7f0200cd;
		public static final int fentenix_oneclickpay_ic_people=0x7f0200ce;
		public static final int fentenix_oneclickpay_ic_valid_date=0x7f0200cf;
		public static final int fentenix_oneclickpay_round_title_bottom=0x7f0200d0;
		public static final int fentenix_oneclickpay_round_title_top=0x7f0200d1;
		public static final int fentenix_oneclickpay_shape_line_gray=0x7f0200d2;
		public static final int fentenix_oneclickpay_shape_rect_blue=0x7f0200d3;
		public static final int fentenix_oneclickpay_wheel_bg=0x7f0200d4;
		public static final int fentenix_oneclickpay_wheel_val=0x7f0200d5;
		public static final int fentenix_orange_bg=0x7f0200d6;
		public static final int fentenix_pay_logo=0x7f0200d7;
		public static final int fentenix_pay_watermark=0x7f0200d8;
		public static final int fentenix_pf_bank_logo=0x7f0200d9;
		public static final int fentenix_pf_bank_watermark=0x7f0200da;
		public static final int fentenix_purple_bg=0x7f0200db;
		public static final int fentenix_red_bg=0x7f0200dc;
		public static final int fentenix_service_phone=0x7f0200dd;
		public static final int fentenix_service_qq=0x7f0200de;
		public static final int fentenix_service_wx=0x7f0200df;
		public static final int fentenix_sf_bank_logo=0x7f0200e0;
		public static final int fentenix_sf_bank_watermark=0x7f0200e1;
		public static final int fentenix_sh_bank_logo=0x7f0200e2;
		public static final int fentenix_sh_bank_watermark=0x7f0200e3;
		public static final int fentenix_xy_bank_logo=0x7f0200e4;
		public static final int fentenix_xy_bank_watermark=0x7f0200e5;
		public static final int fentenix_zg_bank_logo=0x7f0200e6;
		public static final int fentenix_zg_bank_watermark=0x7f0200e7;
		public static final int fentenix_zgrm_bank_logo=0x7f0200e8;
		public static final int fentenix_zgrm_bank_watermark=0x7f0200e9;
		public static final int fentenix_zgyz_bank_logo=0x7f0200ea;
		public static final int fentenix_zgyz_bank_watermark=0x7f0200eb;
		public static final int fentenix_zs_bank_logo=0x7f0200ec;
		public static final int fentenix_zs_bank_watermark=0x7f0200ed;
		public static final int fentenix_zx_bank_watermark=0x7f0200ee;
		public static final int fentenix_zx_bnak_logo=0x7f0200ef;
		public static final int ic_launcher=0x7f0200f0;
		public static final int progress_large=0x7f0200f1;
		/**
		 * The safekeyboard_ images fill 0x7f0200f2 to 0x7f020102. The num key group runs normal
		 * 0xf8, pressed 0xf9, selector 0xfa, textcolor_selector 0xfb. The ok key group puts
		 * disable first, at 0xfc, before normal 0xfd, so the two groups are not laid out alike.
		 */
		public static final int safekeyboard_bg_bottom=0x7f0200f2;
		public static final int safekeyboard_bg_top=0x7f0200f3;
		public static final int safekeyboard_close_btn_selector=0x7f0200f4;
		public static final int safekeyboard_close_normal=0x7f0200f5;
		public static final int safekeyboard_close_pressed=0x7f0200f6;
		public static final int safekeyboard_lock=0x7f0200f7;
		public static final int safekeyboard_num_key_btn_normal=0x7f0200f8;
		public static final int safekeyboard_num_key_btn_pressed=0x7f0200f9;
		public static final int safekeyboard_num_key_btn_selector=0x7f0200fa;
		public static final int safekeyboard_num_key_btn_textcolor_selector=0x7f0200fb;
		public static final int safekeyboard_ok_key_btn_disable=0x7f0200fc;
		public static final int safekeyboard_ok_key_btn_normal=0x7f0200fd;
		public static final int safekeyboard_ok_key_btn_pressed=0x7f0200fe;
		public static final int safekeyboard_ok_key_btn_selector=0x7f0200ff;
		public static final int safekeyboard_ok_key_btn_textcolor_selector=0x7f020100;
		public static final int safekeyboard_pwd=0x7f020101;
		public static final int safekeyboard_pwd_empty=0x7f020102;
		public static final int sapi_input_middle=0x7f020103;
		public static final int sapi_input_under=0x7f020104;
		public static final int sym_keyboard_delete=0x7f020105;
		public static final int sym_keyboard_done=0x7f020106;
		public static final int sym_keyboard_return=0x7f020107;
		public static final int sym_keyboard_shift=0x7f020108;
		public static final int sym_keyboard_space=0x7f020109;
		/**
		 * The remaining images take 0x7f02010a to 0x7f020157. umeng_socialize_location_ic here
		 * (0x7f020126) shares its name with Id.umeng_socialize_location_ic (0x7f0c0154).
		 */
		public static final int umeng_socialize_action_back=0x7f02010a;
		public static final int umeng_socialize_action_back_normal=0x7f02010b;
		public static final int umeng_socialize_action_back_selected=0x7f02010c;
		public static final int umeng_socialize_at_button=0x7f02010d;
		public static final int umeng_socialize_at_normal=0x7f02010e;
		public static final int umeng_socialize_at_selected=0x7f02010f;
		public static final int umeng_socialize_bind_bg=0x7f020110;
		public static final int umeng_socialize_button_blue=0x7f020111;
		public static final int umeng_socialize_button_grey=0x7f020112;
		public static final int umeng_socialize_button_grey_blue=0x7f020113;
		public static final int umeng_socialize_button_login=0x7f020114;
		public static final int umeng_socialize_button_login_normal=0x7f020115;
		public static final int umeng_socialize_button_login_pressed=0x7f020116;
		public static final int umeng_socialize_button_red=0x7f020117;
		public static final int umeng_socialize_button_red_blue=0x7f020118;
		public static final int umeng_socialize_button_white=0x7f020119;
		public static final int umeng_socialize_button_white_blue=0x7f02011a;
		public static final int umeng_socialize_default_avatar=0x7f02011b;
		/**
		 * In each _off/_on pair below, _off has the lower value. For example, the douban pair
		 * holds 0x7f02011c and 0x7f02011d, and the location pair holds 0x7f020127 and 0x7f020128.
		 */
		public static final int umeng_socialize_douban_off=0x7f02011c;
		public static final int umeng_socialize_douban_on=0x7f02011d;
		public static final int umeng_socialize_facebook=0x7f02011e;
		public static final int umeng_socialize_fetch_image=0x7f02011f;
		public static final int umeng_socialize_follow_check=0x7f020120;
		public static final int umeng_socialize_follow_off=0x7f020121;
		public static final int umeng_socialize_follow_on=0x7f020122;
		public static final int umeng_socialize_google=0x7f020123;
		public static final int umeng_socialize_light_bar_bg=0x7f020124;
		public static final int umeng_socialize_light_bar_bg_pad=0x7f020125;
		public static final int umeng_socialize_location_ic=0x7f020126;
		public static final int umeng_socialize_location_off=0x7f020127;
		public static final int umeng_socialize_location_on=0x7f020128;
		public static final int umeng_socialize_nav_bar_bg=0x7f020129;
		public static final int umeng_socialize_nav_bar_bg_pad=0x7f02012a;
		public static final int umeng_socialize_oauth_check=0x7f02012b;
		public static final int umeng_socialize_oauth_check_off=0x7f02012c;
		public static final int umeng_socialize_oauth_check_on=0x7f02012d;
		public static final int umeng_socialize_qq_off=0x7f02012e;
		public static final int umeng_socialize_qq_on=0x7f02012f;
		public static final int umeng_socialize_qzone_off=0x7f020130;
		public static final int umeng_socialize_qzone_on=0x7f020131;
		public static final int umeng_socialize_refersh=0x7f020132;
		public static final int umeng_socialize_renren_off=0x7f020133;
		public static final int umeng_socialize_renren_on=0x7f020134;
		public static final int umeng_socialize_search_icon=0x7f020135;
		public static final int umeng_socialize_shape_solid_black=0x7f020136;
		public static final int umeng_socialize_shape_solid_grey=0x7f020137;
		public static final int umeng_socialize_share_music=0x7f020138;
		public static final int umeng_socialize_share_pic=0x7f020139;
		public static final int umeng_socialize_share_to_button=0x7f02013a;
		public static final int umeng_socialize_share_transparent_corner=0x7f02013b;
		public static final int umeng_socialize_share_video=0x7f02013c;
		public static final int umeng_socialize_shareboard_item_background=0x7f02013d;
		public static final int umeng_socialize_sidebar_normal=0x7f02013e;
		public static final int umeng_socialize_sidebar_selected=0x7f02013f;
		public static final int umeng_socialize_sidebar_selector=0x7f020140;
		public static final int umeng_socialize_sina_off=0x7f020141;
		public static final int umeng_socialize_sina_on=0x7f020142;
		public static final int umeng_socialize_title_back_bt=0x7f020143;
		public static final int umeng_socialize_title_back_bt_normal=0x7f020144;
		public static final int umeng_socialize_title_back_bt_selected=0x7f020145;
		public static final int umeng_socialize_title_right_bt=0x7f020146;
		public static final int umeng_socialize_title_right_bt_normal=0x7f020147;
		public static final int umeng_socialize_title_right_bt_selected=0x7f020148;
		public static final int umeng_socialize_title_tab_button_left=0x7f020149;
		public static final int umeng_socialize_title_tab_button_right=0x7f02014a;
		public static final int umeng_socialize_title_tab_left_normal=0x7f02014b;
		public static final int umeng_socialize_title_tab_left_pressed=0x7f02014c;
		public static final int umeng_socialize_title_tab_right_normal=0x7f02014d;
		public static final int umeng_socialize_title_tab_right_pressed=0x7f02014e;
		public static final int umeng_socialize_twitter=0x7f02014f;
		public static final int umeng_socialize_tx_off=0x7f020150;
		public static final int umeng_socialize_tx_on=0x7f020151;
		public static final int umeng_socialize_wechat=0x7f020152;
		public static final int umeng_socialize_wechat_gray=0x7f020153;
		public static final int umeng_socialize_window_shadow_pad=0x7f020154;
		public static final int umeng_socialize_wxcircle=0x7f020155;
		public static final int umeng_socialize_wxcircle_gray=0x7f020156;
		/**
		 * Closes Drawable at 0x7f020157, offset 343, the last of the 344 consecutive values.
		 */
		public static final int umeng_socialize_x_button=0x7f020157;
	}
	/**
	 * View-id identifiers under prefix 0x7f0c. Values follow neither declaration nor alphabetical
	 * order. gamemanager, declared mid-list, holds the lowest, 0x7f0c0000. menu_settings holds the
	 * highest, 0x7f0c0168 (decimal 2131493224). That is the largest value in AppResources and
	 * still below Integer.MAX_VALUE, so no field here is negative.
	 */
	public static final class Id {
		/**
		 * account (0x7f0c0032) and account_line (0x7f0c0034) are not adjacent, because loading_msg
		 * holds 0x7f0c0033 between them. An id here cannot be reached from a neighbour in the list
		 * by arithmetic. Being constant variables, these ids can serve as switch case labels.
		 */
		public static final int account=0x7f0c0032;
		public static final int account_line=0x7f0c0034;
		public static final int agree=0x7f0c0116;
		/**
		 * aiapy_name_et and aiapy_password_et use the letter order aiapy, while aipay_name_tv and
		 * aipay_pwd_tv beside them use aipay. Their values interleave: aipay_name_tv 0x35,
		 * aiapy_name_et 0x36, aipay_pwd_tv 0x37, aiapy_password_et 0x38.
		 */
		public static final int aiapy_name_et=0x7f0c0036;
		public static final int aiapy_password_et=0x7f0c0038;
		public static final int aipay_extra_checkbox=0x7f0c0039;
		public static final int aipay_name_tv=0x7f0c0035;
		public static final int aipay_protol_cb=0x7f0c003c;
		public static final int aipay_protol_tv=0x7f0c003b;
		public static final int aipay_pwd_tv=0x7f0c0037;
		public static final int aipay_showpwd_ctv=0x7f0c003a;
		public static final int alipay=0x7f0c008d;
		public static final int alipay_layout=0x7f0c00a1;
		public static final int b_negative_button=0x7f0c0026;
		public static final int b_neutral_button=0x7f0c0027;
		public static final int b_positive_button=0x7f0c0028;
		public static final int bank_card_info=0x7f0c00fc;
		public static final int bank_card_number=0x7f0c00ef;
		public static final int bank_card_type=0x7f0c00ee;
		/**
		 * Str.bank_name has the same name but holds 0x7f080025. This one holds 0x7f0c00ed.
		 */
		public static final int bank_name=0x7f0c00ed;
		public static final int btn_clear=0x7f0c002d;
		public static final int btn_clear_no=0x7f0c0048;
		public static final int btn_clear_pass=0x7f0c004c;
		public static final int btn_clear_value=0x7f0c0045;
		/**
		 * btn_eagme_sent_again and eagme_btn_resent spell eagme, unlike the egame_ fields. Both
		 * are ordinary separate ints and must be referenced as spelled.
		 */
		public static final int btn_eagme_sent_again=0x7f0c00d1;
		public static final int btn_egame_delete_input=0x7f0c00b2;
		public static final int btn_egame_delete_input_pwd=0x7f0c00b4;
		public static final int btn_identify_clear=0x7f0c010a;
		public static final int btn_phone_clear=0x7f0c010f;
		public static final int btn_smscode_clear=0x7f0c0113;
		public static final int btn_submit=0x7f0c002f;
		public static final int cardNumberEditText=0x7f0c00f8;
		public static final int card_no_area=0x7f0c00f7;
		/**
		 * card_password here (0x7f0c0105) and Str.card_password (0x7f08003b) share a name.
		 * gp_card_password (0x7f0c0104) is yet another field.
		 */
		public static final int card_password=0x7f0c0105;
		public static final int cb_egame_password=0x7f0c00b5;
		public static final int clear=0x7f0c00f9;
		public static final int close=0x7f0c0081;
		public static final int close_protel=0x7f0c00fd;
		public static final int confirm=0x7f0c0088;
		public static final int content_pay=0x7f0c0119;
		public static final int ctv_checkbox=0x7f0c0023;
		/**
		 * customInput holds 0x7f0c0001, second after gamemanager. Camel-case names such as
		 * customInput, cardNumberEditText and faceValue sit among snake-case ones and need their
		 * exact capitals.
		 */
		public static final int customInput=0x7f0c0001;
		public static final int custom_service=0x7f0c00aa;
		public static final int cvv2_id=0x7f0c0101;
		public static final int dialog_msg=0x7f0c0031;
		public static final int eagme_btn_resent=0x7f0c00db;
		public static final int egame_btn_change_account=0x7f0c007a;
		public static final int egame_cb_register_password=0x7f0c00c8;
		public static final int egame_cb_resertpwd_password=0x7f0c00d3;
		public static final int egame_et_register_password=0x7f0c00c6;
		public static final int egame_et_register_phone=0x7f0c00c4;
		public static final int egame_et_resert_phone=0x7f0c00d0;
		public static final int egame_et_varify_code=0x7f0c00da;
		/**
		 * Both egame_find_password (0x7f0c00bc) and egame_register_valide_error (0x7f0c00d9) have
		 * namesakes in Str. Those hold 0x7f080008 and 0x7f08001a, so the qualifier picks the
		 * value.
		 */
		public static final int egame_find_password=0x7f0c00bc;
		public static final int egame_find_password_layout=0x7f0c00c1;
		public static final int egame_findpwd_error=0x7f0c00ab;
		public static final int egame_findpwd_et_phone=0x7f0c00ac;
		public static final int egame_get_varify_code=0x7f0c00ae;
		public static final int egame_input_varify_code=0x7f0c00ca;
		public static final int egame_iv_change_varify=0x7f0c00b9;
		public static final int egame_iv_varify=0x7f0c00b8;
		public static final int egame_ll_account=0x7f0c007b;
		public static final int egame_login=0x7f0c00bb;
		public static final int egame_login_layout=0x7f0c00af;
		/**
		 * Layout.egame_progress shares the name but holds 0x7f030017. Swapping the two compiles
		 * silently, since both are int.
		 */
		public static final int egame_progress=0x7f0c007d;
		public static final int egame_register=0x7f0c00ba;
		public static final int egame_register_agreement=0x7f0c00c9;
		public static final int egame_register_delete_input=0x7f0c00c5;
		public static final int egame_register_delete_input_pwd=0x7f0c00c7;
		public static final int egame_register_layout=0x7f0c00bd;
		public static final int egame_register_one_key_layout=0x7f0c00c0;
		public static final int egame_register_success_download_egame=0x7f0c00cd;
		public static final int egame_register_success_enter_game=0x7f0c00cc;
		public static final int egame_register_success_layout=0x7f0c00bf;
		public static final int egame_register_success_phone=0x7f0c00cb;
		public static final int egame_register_valide_error=0x7f0c00d9;
		public static final int egame_resert_delete_input=0x7f0c00ad;
		public static final int egame_resert_password_layout=0x7f0c00c2;
		public static final int egame_resertpwd_delete_input_pwd=0x7f0c00d4;
		public static final int egame_resertpwd_error=0x7f0c00cf;
		public static final int egame_resertpwd_newpwd=0x7f0c00d2;
		public static final int egame_resertpwd_phone=0x7f0c00ce;
		public static final int egame_resertpwd_resert=0x7f0c00d5;
		public static final int egame_tv_account=0x7f0c007c;
		public static final int egame_tv_back=0x7f0c00d6;
		public static final int egame_tv_error=0x7f0c00b0;
		public static final int egame_tv_regiest_error=0x7f0c00c3;
		public static final int egame_tv_text=0x7f0c007e;
		public static final int egame_tv_title=0x7f0c00d7;
		public static final int egame_tv_varify_phone=0x7f0c00d8;
		public static final int egame_txt_hi=0x7f0c00df;
		public static final int egame_txt_nickname=0x7f0c00e0;
		public static final int egame_txt_rank_name=0x7f0c00e4;
		public static final int egame_txt_score=0x7f0c00e2;
		public static final int egame_txt_score_unit=0x7f0c00e3;
		public static final int egame_txt_welcome=0x7f0c00e1;
		public static final int egame_varify_btn_complete=0x7f0c00dc;
		public static final int egame_varify_code_layout=0x7f0c00be;
		public static final int et_input_name=0x7f0c00b1;
		public static final int et_input_password=0x7f0c00b3;
		public static final int et_other_value=0x7f0c002c;
		public static final int faceValue=0x7f0c0042;
		public static final int faceValueLayout=0x7f0c0041;
		public static final int faq_answer=0x7f0c0073;
		public static final int faq_answer_linear=0x7f0c0072;
		public static final int faq_list=0x7f0c006e;
		public static final int faq_question=0x7f0c0071;
		public static final int faq_question_linear=0x7f0c0070;
		public static final int fee_info_layout=0x7f0c0082;
		public static final int fee_tip=0x7f0c0087;
		public static final int fee_two_layout=0x7f0c008f;
		public static final int fl_account_info_aipay=0x7f0c000e;
		public static final int fl_content=0x7f0c0020;
		public static final int fl_feeinfo_aipay=0x7f0c0057;
		public static final int game_card_layout=0x7f0c0043;
		public static final int game_card_value=0x7f0c0044;
		public static final int game_name_text=0x7f0c0083;
		/**
		 * gamemanager holds 0x7f0c0000, the start of the Id range, although it is declared
		 * mid-list.
		 */
		public static final int gamemanager=0x7f0c0000;
		public static final int getSmsCodeButton=0x7f0c0114;
		public static final int gp_card_holder_identify=0x7f0c0108;
		public static final int gp_card_holder_name=0x7f0c0106;
		public static final int gp_card_holder_phone=0x7f0c010d;
		public static final int gp_card_holder_phone_valid=0x7f0c0111;
		public static final int gp_card_password=0x7f0c0104;
		public static final int gp_credit_card_info=0x7f0c00ff;
		public static final int guid_layout=0x7f0c00e5;
		public static final int header=0x7f0c0143;
		public static final int help_layout=0x7f0c00e6;
		/**
		 * fentenix_pay_bg sits between help_layout and icon_alipay, out of alphabetical place.
		 * Scanning the list by first letter can miss it.
		 */
		public static final int fentenix_pay_bg=0x7f0c00ea;
		public static final int icon_alipay=0x7f0c00a2;
		public static final int icon_more=0x7f0c00a6;
		public static final int icon_phone=0x7f0c009e;
		public static final int identifyNumber=0x7f0c0109;
		public static final int input=0x7f0c0092;
		public static final int iv_head=0x7f0c00de;
		public static final int iv_head_aipay=0x7f0c0010;
		public static final int iv_input_aipay=0x7f0c0049;
		public static final int iv_leftbutton_aipay=0x7f0c0075;
		public static final int iv_logo_aipay=0x7f0c0003;
		public static final int iv_more_feeinfo_aipay=0x7f0c0056;
		public static final int iv_notice_del_aipay=0x7f0c005c;
		public static final int iv_paytype_atrr_aipay=0x7f0c0062;
		public static final int iv_paytype_icon_aipay=0x7f0c005f;
		public static final int iv_pwd_input_aipay=0x7f0c004d;
		public static final int iv_recmd_aipay=0x7f0c0063;
		public static final int iv_rightbutton_aipay=0x7f0c0078;
		public static final int iv_title_aipay=0x7f0c0076;
		public static final int iv_watermark_aipay=0x7f0c006a;
		public static final int keyType=0x7f0c003f;
		public static final int line=0x7f0c00a9;
		public static final int listView=0x7f0c0135;
		public static final int list_layout=0x7f0c009c;
		public static final int ll_account_charge_aipay=0x7f0c001a;
		public static final int ll_aibei_info_aipay=0x7f0c0065;
		public static final int ll_bank_name=0x7f0c00ec;
		public static final int ll_button_bar=0x7f0c0025;
		public static final int ll_cvv2_err_tip=0x7f0c0102;
		public static final int ll_feeinfo_aipay=0x7f0c0054;
		public static final int ll_message=0x7f0c0021;
		public static final int ll_notice_aipay=0x7f0c005a;
		public static final int ll_paytype_aipay=0x7f0c001d;
		public static final int ll_paytype_name_aipay=0x7f0c0060;
		public static final int ll_validcode=0x7f0c00b7;
		public static final int loading_msg=0x7f0c0033;
		public static final int loading_progress_bar=0x7f0c0030;
		public static final int login_area=0x7f0c011a;
		public static final int logo=0x7f0c007f;
		public static final int lv_feeinfo_aipay=0x7f0c0058;
		public static final int lv_list=0x7f0c0024;
		public static final int lv_list_aipay=0x7f0c001e;
		/**
		 * Holds 0x7f0c0168, the highest value in Id and in the whole of AppResources.
		 */
		public static final int menu_settings=0x7f0c0168;
		public static final int more_layout=0x7f0c00a5;
		public static final int morepay=0x7f0c008e;
		public static final int nextStepButton=0x7f0c00fa;
		public static final int none_et=0x7f0c0118;
		public static final int number_cancel=0x7f0c0095;
		public static final int number_layout=0x7f0c0091;
		public static final int number_pay=0x7f0c0094;
		public static final int number_tip=0x7f0c0093;
		public static final int onclickpay_confirm=0x7f0c0121;
		public static final int one_cancel=0x7f0c008b;
		public static final int one_confirm=0x7f0c008a;
		public static final int one_confirm_btn_layout=0x7f0c0089;
		public static final int oneclickpay_smscode=0x7f0c011f;
		public static final int oneclickpay_timecounter=0x7f0c0120;
		public static final int oneclickpay_title=0x7f0c011d;
		public static final int oneclickpay_verify_tips=0x7f0c011e;
		public static final int operatorLayout=0x7f0c003e;
		public static final int other_pay_layout=0x7f0c008c;
		public static final int ownerNameEditText=0x7f0c0107;
		public static final int payAmountTextView=0x7f0c00f6;
		public static final int payButton=0x7f0c0117;
		/**
		 * pay_amount (0x7f0c00fb) shares its name with Str.pay_amount (0x7f080029).
		 * payAmountTextView (0x7f0c00f6) is a third, separate field.
		 */
		public static final int pay_amount=0x7f0c00fb;
		public static final int pay_card_area=0x7f0c0046;
		public static final int pay_no=0x7f0c0047;
		public static final int pay_pass=0x7f0c004b;
		public static final int pay_select_type=0x7f0c003d;
		public static final int phoneNumber=0x7f0c010e;
		public static final int progress=0x7f0c0097;
		public static final int progress_bar_parent=0x7f0c014e;
		public static final int progress_layout=0x7f0c0096;
		public static final int progress_tip=0x7f0c0098;
		public static final int protocolCheckBox=0x7f0c0115;
		public static final int query=0x7f0c00f3;
		public static final int relative_bg=0x7f0c00e9;
		public static final int result_tip=0x7f0c009a;
		public static final int return_game=0x7f0c009b;
		public static final int rl_account_info_aipay=0x7f0c000f;
		public static final int rl_feeinfo_aipay=0x7f0c005d;
		public static final int rl_normal_item_aipay=0x7f0c005e;
		public static final int rl_register_aipay=0x7f0c0015;
		public static final int rl_special_item_aipay=0x7f0c0069;
		public static final int rl_validcode=0x7f0c00b6;
		public static final int scrollView1=0x7f0c011b;
		public static final int search_text=0x7f0c0134;
		public static final int section=0x7f0c0132;
		public static final int sendsmsTip=0x7f0c011c;
		public static final int service=0x7f0c00f2;
		public static final int shop_layout=0x7f0c0122;
		public static final int slideBar=0x7f0c0136;
		public static final int smsCode=0x7f0c0112;
		public static final int sms_layout=0x7f0c009d;
		public static final int sv_aipay=0x7f0c0019;
		public static final int task_layout=0x7f0c0123;
		/**
		 * The text_/text1_ pairs sit at adjacent values with text_ first. For example, text_alipay
		 * holds 0xa3 and text1_alipay 0xa4, and text_phone holds 0x9f and text1_phone 0xa0.
		 */
		public static final int text1_alipay=0x7f0c00a4;
		public static final int text1_more=0x7f0c00a8;
		public static final int text1_phone=0x7f0c00a0;
		public static final int text_alipay=0x7f0c00a3;
		public static final int text_more=0x7f0c00a7;
		public static final int text_phone=0x7f0c009f;
		public static final int tip=0x7f0c00f1;
		public static final int tip_layout=0x7f0c0099;
		/**
		 * title (0x7f0c0080) has a namesake, Raw.title (0x7f050023). tv_title (0x7f0c001f) and
		 * title_pay (0x7f0c00f0) are further, separate fields.
		 */
		public static final int title=0x7f0c0080;
		public static final int title_pay=0x7f0c00f0;
		public static final int toast_text=0x7f0c00dd;
		public static final int tools_desc_text=0x7f0c0086;
		public static final int tools_name_text=0x7f0c0084;
		public static final int tools_price_text=0x7f0c0085;
		public static final int tv_about_aipay=0x7f0c001c;
		public static final int tv_appname_aipay=0x7f0c0051;
		public static final int tv_balance_aipay=0x7f0c0012;
		public static final int tv_balance_tip_aipay=0x7f0c0011;
		public static final int tv_blance_unit_aipay=0x7f0c0066;
		public static final int tv_cardtype_aipay=0x7f0c006c;
		public static final int tv_charge_aipay=0x7f0c0014;
		public static final int tv_cvv2_err_tip=0x7f0c0103;
		public static final int tv_description_aipay=0x7f0c0006;
		public static final int tv_discount_aipay=0x7f0c0068;
		public static final int tv_exchange_aipay=0x7f0c0007;
		public static final int tv_exchange_detail_aipay=0x7f0c0009;
		public static final int tv_feetype_aipay=0x7f0c0055;
		public static final int tv_identify_err_tip=0x7f0c010c;
		public static final int tv_illustration_aipay=0x7f0c0064;
		public static final int tv_lable=0x7f0c002b;
		public static final int tv_lastno_aipay=0x7f0c006d;
		public static final int tv_message=0x7f0c0022;
		public static final int tv_more_aipay=0x7f0c0059;
		public static final int tv_name_aipay=0x7f0c0004;
		public static final int tv_name_err_tip=0x7f0c010b;
		public static final int tv_no_err_tips_aipay=0x7f0c004a;
		public static final int tv_notice_aipay=0x7f0c005b;
		public static final int tv_paytype_aipay=0x7f0c006b;
		public static final int tv_paytype_name_aipay=0x7f0c0061;
		public static final int tv_phone_aipay=0x7f0c006f;
		public static final int tv_phonenumber_err_tip=0x7f0c0110;
		public static final int tv_predict_value=0x7f0c002e;
		public static final int tv_price_aipay=0x7f0c0053;
		public static final int tv_price_unit_aipay=0x7f0c0067;
		public static final int tv_pwd_err_tips_aipay=0x7f0c004e;
		public static final int tv_reason_aipay=0x7f0c0016;
		public static final int tv_register_aipay=0x7f0c0017;
		public static final int tv_right_ch_aipay=0x7f0c000b;
		public static final int tv_right_en_aipay=0x7f0c000c;
		public static final int tv_service_aipay=0x7f0c001b;
		public static final int tv_tips=0x7f0c004f;
		public static final int tv_title=0x7f0c001f;
		public static final int tv_title_aipay=0x7f0c0077;
		public static final int tv_unit_aipay=0x7f0c0013;
		public static final int tv_version_aipay=0x7f0c000a;
		public static final int tv_wares_name_aipay=0x7f0c0052;
		public static final int two_tip=0x7f0c0090;
		/**
		 * The umeng_socialize_ ids lie within 0x7f0c0124 to 0x7f0c0167. Other names break into
		 * that run, such as section (0x132), listView (0x135), header (0x143) and webView (0x14d),
		 * so the run is not contiguous.
		 */
		public static final int umeng_socialize_alert_body=0x7f0c0139;
		public static final int umeng_socialize_alert_button=0x7f0c013b;
		public static final int umeng_socialize_alert_footer=0x7f0c013a;
		public static final int umeng_socialize_avatar_imv=0x7f0c0129;
		public static final int umeng_socialize_bind_cancel=0x7f0c0142;
		public static final int umeng_socialize_bind_douban=0x7f0c0140;
		public static final int umeng_socialize_bind_no_tip=0x7f0c0141;
		public static final int umeng_socialize_bind_qzone=0x7f0c013c;
		public static final int umeng_socialize_bind_renren=0x7f0c013f;
		public static final int umeng_socialize_bind_sina=0x7f0c013e;
		public static final int umeng_socialize_bind_tel=0x7f0c013d;
		public static final int umeng_socialize_first_area=0x7f0c0146;
		public static final int umeng_socialize_first_area_title=0x7f0c0145;
		public static final int umeng_socialize_follow=0x7f0c014b;
		public static final int umeng_socialize_follow_check=0x7f0c014c;
		public static final int umeng_socialize_follow_layout=0x7f0c0152;
		public static final int umeng_socialize_full_alert_dialog_divider=0x7f0c0149;
		public static final int umeng_socialize_full_alert_dialog_item_icon=0x7f0c012b;
		public static final int umeng_socialize_full_alert_dialog_item_status=0x7f0c012d;
		public static final int umeng_socialize_full_alert_dialog_item_text=0x7f0c012c;
		public static final int umeng_socialize_line_serach=0x7f0c0133;
		public static final int umeng_socialize_list_fds=0x7f0c0126;
		public static final int umeng_socialize_list_fds_root=0x7f0c0128;
		public static final int umeng_socialize_list_progress=0x7f0c0127;
		public static final int umeng_socialize_list_recently_fds_root=0x7f0c0125;
		public static final int umeng_socialize_location_ic=0x7f0c0154;
		public static final int umeng_socialize_location_progressbar=0x7f0c0155;
		public static final int umeng_socialize_platforms_lv=0x7f0c0130;
		public static final int umeng_socialize_platforms_lv_second=0x7f0c0131;
		public static final int umeng_socialize_post_fetch_image=0x7f0c015c;
		public static final int umeng_socialize_progress=0x7f0c0137;
		public static final int umeng_socialize_second_area=0x7f0c0148;
		public static final int umeng_socialize_second_area_title=0x7f0c0147;
		public static final int umeng_socialize_share_at=0x7f0c0156;
		public static final int umeng_socialize_share_bottom_area=0x7f0c0151;
		public static final int umeng_socialize_share_edittext=0x7f0c015a;
		public static final int umeng_socialize_share_info=0x7f0c012f;
		public static final int umeng_socialize_share_location=0x7f0c0153;
		public static final int umeng_socialize_share_previewImg=0x7f0c0157;
		public static final int umeng_socialize_share_previewImg_progressbar=0x7f0c0159;
		public static final int umeng_socialize_share_previewImg_remove=0x7f0c0158;
		public static final int umeng_socialize_share_root=0x7f0c014f;
		public static final int umeng_socialize_share_titlebar=0x7f0c0150;
		public static final int umeng_socialize_share_word_num=0x7f0c015b;
		public static final int umeng_socialize_shareboard_image=0x7f0c015d;
		public static final int umeng_socialize_shareboard_pltform_name=0x7f0c015e;
		public static final int umeng_socialize_spinner_img=0x7f0c015f;
		public static final int umeng_socialize_spinner_txt=0x7f0c0160;
		public static final int umeng_socialize_switcher=0x7f0c0124;
		public static final int umeng_socialize_text_view=0x7f0c012a;
		public static final int umeng_socialize_tipinfo=0x7f0c0138;
		public static final int umeng_socialize_title=0x7f0c012e;
		public static final int umeng_socialize_title_bar_leftBt=0x7f0c0161;
		public static final int umeng_socialize_title_bar_middleTv=0x7f0c0162;
		public static final int umeng_socialize_title_bar_middle_tab=0x7f0c0163;
		public static final int umeng_socialize_title_bar_rightBt=0x7f0c0166;
		public static final int umeng_socialize_title_bar_rightBt_progress=0x7f0c0167;
		public static final int umeng_socialize_title_middle_left=0x7f0c0164;
		public static final int umeng_socialize_title_middle_right=0x7f0c0165;
		public static final int umeng_socialize_titlebar=0x7f0c014a;
		public static final int umeng_xp_ScrollView=0x7f0c0144;
		public static final int v_charge_values=0x7f0c002a;
		public static final int v_divide_aipay=0x7f0c0008;
		public static final int v_divide_name_aipay=0x7f0c0005;
		public static final int v_divider_aipay=0x7f0c0018;
		public static final int v_guider=0x7f0c0040;
		/**
		 * v_month (0x7f0c00f4) and v_year (0x7f0c00f5) are adjacent in value though far apart in
		 * the list.
		 */
		public static final int v_month=0x7f0c00f4;
		public static final int v_title_aipay=0x7f0c0002;
		public static final int v_title_bar=0x7f0c0029;
		public static final int v_title_bar_aipay=0x7f0c0050;
		public static final int v_titlebar_aipay=0x7f0c000d;
		public static final int v_year=0x7f0c00f5;
		public static final int validateTextView=0x7f0c0100;
		public static final int viewGroup=0x7f0c00e8;
		public static final int viewPager=0x7f0c00e7;
		public static final int water_mark=0x7f0c00eb;
		public static final int webView=0x7f0c014d;
		public static final int welcome_page=0x7f0c0074;
		/**
		 * wv (0x7f0c00fe), wv_web_view (0x7f0c0079) and webView (0x7f0c014d) are three different
		 * ids.
		 */
		public static final int wv=0x7f0c00fe;
		public static final int wv_web_view=0x7f0c0079;
	}
	/**
	 * Layout identifiers under prefix 0x7f03. The 72 values run consecutively from 0x7f030000 to
	 * 0x7f030047 in declaration order, so each field's offset equals its position from zero. For
	 * example, shop is the 51st field and holds 0x32 = 50.
	 */
	public static final class Layout {
		/**
		 * Mipmap.activity_main shares this name but holds 0x7f0b0000, not 0x7f030000.
		 */
		public static final int activity_main=0x7f030000;
		public static final int aipay_about_layout=0x7f030001;
		public static final int aipay_account_layout=0x7f030002;
		public static final int aipay_action_list=0x7f030003;
		public static final int aipay_alert_dialog=0x7f030004;
		/**
		 * Fields ending _h and _v mostly sit at adjacent values with _h first. For example,
		 * aipay_charge_face_h holds 0x7f030005 and aipay_charge_face_v 0x7f030006. Code picking
		 * one by orientation should name both fields rather than add one.
		 */
		public static final int aipay_charge_face_h=0x7f030005;
		public static final int aipay_charge_face_v=0x7f030006;
		public static final int aipay_loading_dialog=0x7f030007;
		public static final int aipay_login_loading_dialog=0x7f030008;
		public static final int aipay_login_register_layout=0x7f030009;
		public static final int aipay_no_card_pay_h=0x7f03000a;
		public static final int aipay_no_card_pay_v=0x7f03000b;
		public static final int aipay_pay_hub_h=0x7f03000c;
		public static final int aipay_pay_hub_v=0x7f03000d;
		public static final int aipay_pay_type_normal_item_v=0x7f03000e;
		public static final int aipay_pay_type_special_item_v=0x7f03000f;
		public static final int aipay_popupwindow_list_divider=0x7f030010;
		/**
		 * Here the pair is split. aipay_service_center_layout_h is 0x11 and _v is 0x13, with _item
		 * at 0x12 between them, so _v is not _h plus one.
		 */
		public static final int aipay_service_center_layout_h=0x7f030011;
		public static final int aipay_service_center_layout_item=0x7f030012;
		public static final int aipay_service_center_layout_v=0x7f030013;
		public static final int aipay_title_bar=0x7f030014;
		public static final int aipay_web_load_view=0x7f030015;
		public static final int egame_change_account=0x7f030016;
		/**
		 * Id.egame_progress shares this name but holds 0x7f0c007d.
		 */
		public static final int egame_progress=0x7f030017;
		public static final int egame_sdk_fee_layout=0x7f030018;
		public static final int egame_user_sdk_find_password=0x7f030019;
		public static final int egame_user_sdk_login=0x7f03001a;
		public static final int egame_user_sdk_main=0x7f03001b;
		public static final int egame_user_sdk_register=0x7f03001c;
		public static final int egame_user_sdk_register_one_key=0x7f03001d;
		public static final int egame_user_sdk_register_success=0x7f03001e;
		public static final int egame_user_sdk_resert_password=0x7f03001f;
		public static final int egame_user_sdk_title=0x7f030020;
		public static final int egame_user_sdk_varify_code=0x7f030021;
		/**
		 * Drawable.egame_usersdk_toast shares this name but holds 0x7f020080.
		 */
		public static final int egame_usersdk_toast=0x7f030022;
		public static final int egame_welcome=0x7f030023;
		public static final int guid=0x7f030024;
		public static final int help=0x7f030025;
		/**
		 * The fentenix_oneclickpay_ layouts take 0x26 to 0x31, right after help (0x25), although
		 * by name they would fall before guid. Moving a declaration does not change its number;
		 * only the literal sets it.
		 */
		public static final int fentenix_oneclickpay_bank_info=0x7f030026;
		public static final int fentenix_oneclickpay_layout_call_waiting=0x7f030027;
		public static final int fentenix_oneclickpay_layout_date_view=0x7f030028;
		public static final int fentenix_oneclickpay_layout_input_cardno=0x7f030029;
		public static final int fentenix_oneclickpay_layout_orderinfo=0x7f03002a;
		public static final int fentenix_oneclickpay_layout_pay_agreement=0x7f03002b;
		public static final int fentenix_oneclickpay_layout_pay_bind_card=0x7f03002c;
		public static final int fentenix_oneclickpay_layout_pay_dialog=0x7f03002d;
		public static final int fentenix_oneclickpay_layout_smscode_dialog=0x7f03002e;
		public static final int fentenix_oneclickpay_layout_smsverify=0x7f03002f;
		public static final int fentenix_oneclickpay_layout_title=0x7f030030;
		public static final int fentenix_oneclickpay_layout_welcome=0x7f030031;
		public static final int shop=0x7f030032;
		public static final int task=0x7f030033;
		public static final int umeng_bak_at_list=0x7f030034;
		public static final int umeng_bak_at_list_item=0x7f030035;
		public static final int umeng_bak_platform_item_simple=0x7f030036;
		public static final int umeng_bak_platform_selector_dialog=0x7f030037;
		public static final int umeng_socialize_at_item=0x7f030038;
		public static final int umeng_socialize_at_overlay=0x7f030039;
		public static final int umeng_socialize_at_view=0x7f03003a;
		public static final int umeng_socialize_base_alert_dialog=0x7f03003b;
		public static final int umeng_socialize_base_alert_dialog_button=0x7f03003c;
		public static final int umeng_socialize_bind_select_dialog=0x7f03003d;
		public static final int umeng_socialize_composer_header=0x7f03003e;
		public static final int umeng_socialize_failed_load_page=0x7f03003f;
		public static final int umeng_socialize_full_alert_dialog=0x7f030040;
		public static final int umeng_socialize_full_alert_dialog_item=0x7f030041;
		public static final int umeng_socialize_full_curtain=0x7f030042;
		public static final int umeng_socialize_oauth_dialog=0x7f030043;
		public static final int umeng_socialize_post_share=0x7f030044;
		public static final int umeng_socialize_shareboard_item=0x7f030045;
		public static final int umeng_socialize_simple_spinner_item=0x7f030046;
		/**
		 * umeng_socialize_titile_bar, spelled titile, ends Layout at 0x7f030047.
		 */
		public static final int umeng_socialize_titile_bar=0x7f030047;
	}
	/**
	 * Holds a single identifier, 0x7f0b0000. Its name is also used by Layout.activity_main, which
	 * holds a different value.
	 */
	public static final class Mipmap {
		public static final int activity_main=0x7f0b0000;
	}
	/**
	 * Raw identifiers under prefix 0x7f05. The 37 values run consecutively from bomb (0x7f050000)
	 * to unlock (0x7f050024) in declaration order.
	 */
	public static final class Raw {
		public static final int bomb=0x7f050000;
		public static final int boss=0x7f050001;
		public static final int cartoon=0x7f050002;
		public static final int cartoon_butoon=0x7f050003;
		public static final int cartoon_choice=0x7f050004;
		public static final int clearing_failure=0x7f050005;
		public static final int clearing_win=0x7f050006;
		public static final int click=0x7f050007;
		public static final int countdown=0x7f050008;
		public static final int divine=0x7f050009;
		public static final int dye=0x7f05000a;
		public static final int feed_pet=0x7f05000b;
		public static final int forbid=0x7f05000c;
		public static final int game_bg=0x7f05000d;
		public static final int gem=0x7f05000e;
		public static final int ice=0x7f05000f;
		public static final int map_bg=0x7f050010;
		public static final int open_title=0x7f050011;
		public static final int prompt=0x7f050012;
		public static final int random=0x7f050013;
		/**
		 * remove_1 to remove_8 occupy 0x7f050014 to 0x7f05001b, so within that run remove_n equals
		 * 0x7f050013 + n. For n = 3 that gives 0x7f050016, matching remove_3. The relation holds
		 * only because of these literals, and editing any of them breaks arithmetic that relies on
		 * it.
		 */
		public static final int remove_1=0x7f050014;
		public static final int remove_2=0x7f050015;
		public static final int remove_3=0x7f050016;
		public static final int remove_4=0x7f050017;
		public static final int remove_5=0x7f050018;
		public static final int remove_6=0x7f050019;
		public static final int remove_7=0x7f05001a;
		public static final int remove_8=0x7f05001b;
		/**
		 * reset (0x7f05001c) and rest (0x7f05001d) differ by one letter and select adjacent,
		 * different identifiers.
		 */
		public static final int reset=0x7f05001c;
		public static final int rest=0x7f05001d;
		public static final int show_card=0x7f05001e;
		/**
		 * silde (0x7f05001f) and slide (0x7f050020) are likewise two fields a letter apart.
		 */
		public static final int silde=0x7f05001f;
		public static final int slide=0x7f050020;
		public static final int thunder=0x7f050021;
		public static final int time=0x7f050022;
		/**
		 * Id.title shares this name but holds 0x7f0c0080. This one holds 0x7f050023.
		 */
		public static final int title=0x7f050023;
		public static final int unlock=0x7f050024;
	}
	/**
	 * String identifiers under prefix 0x7f08. app_name holds the lowest value, 0x7f080000, and the
	 * highest is 0x7f08011e. The list is mostly in name order, but the values are not, so
	 * neighbours in the list are often far apart in value.
	 */
	public static final class Str {
		/**
		 * Cancel and Ensure begin with capitals and are separate from lowercase names such as
		 * fentenix_cancel (0x7f080042). The exact case must be kept when referencing them.
		 */
		public static final int Cancel=0x7f080020;
		/**
		 * Ensure holds 0x7f08001f, one below Cancel, although it is declared after it.
		 */
		public static final int Ensure=0x7f08001f;
		/**
		 * action_settings holds 0x7f080001, right after app_name.
		 */
		public static final int action_settings=0x7f080001;
		public static final int aipay_about=0x7f0800b0;
		public static final int aipay_account=0x7f0800a2;
		public static final int aipay_aibei_need_pay=0x7f08009b;
		public static final int aipay_app_name=0x7f08008a;
		public static final int aipay_balance_tip=0x7f08009c;
		public static final int aipay_balance_yuan=0x7f080078;
		public static final int aipay_card_invalid=0x7f08007e;
		public static final int aipay_card_no=0x7f080067;
		public static final int aipay_card_not_empty=0x7f08007c;
		public static final int aipay_card_value_hint=0x7f080097;
		public static final int aipay_cardno_hint=0x7f080095;
		public static final int aipay_cardpass_hint=0x7f080096;
		public static final int aipay_cardpay_charge_tips=0x7f0800a6;
		public static final int aipay_cardpay_chargefee_tips=0x7f0800a7;
		public static final int aipay_cardpay_payfee_chargefee_tips=0x7f0800a5;
		public static final int aipay_cardpay_payfee_tips=0x7f0800a4;
		public static final int aipay_cardpay_tips=0x7f0800a3;
		/**
		 * Spelled casrdno. It holds 0x7f080080, between aipay_pwd_invalid (0x7f08007f) and
		 * aipay_value_not_empty (0x7f080081).
		 */
		public static final int aipay_casrdno_pwd_invalid=0x7f080080;
		public static final int aipay_charge=0x7f08009d;
		public static final int aipay_charge_submit=0x7f080058;
		public static final int aipay_chargefeee_tips=0x7f0800a8;
		public static final int aipay_checking_conf=0x7f080055;
		/**
		 * aipay_cjwt, aipay_czzx, aipay_ggzh and similar letter runs are used as they stand. The
		 * class holds only their int values, for example aipay_zdl 0x7f0800b2 and aipay_zf
		 * 0x7f0800cb, and no text.
		 */
		public static final int aipay_cjwt=0x7f0800bf;
		public static final int aipay_comfirm_submit=0x7f080057;
		public static final int aipay_convert=0x7f0800ab;
		public static final int aipay_copyright=0x7f0800af;
		public static final int aipay_cryption=0x7f0800ad;
		public static final int aipay_czzx=0x7f08006f;
		public static final int aipay_dhhmsryw=0x7f0800c8;
		public static final int aipay_error_exit=0x7f080059;
		public static final int aipay_exchange=0x7f0800ac;
		public static final int aipay_exit=0x7f080088;
		public static final int aipay_game_card_store_tips=0x7f08006e;
		public static final int aipay_gamecard_value_strict=0x7f080084;
		public static final int aipay_ggzh=0x7f0800c2;
		public static final int aipay_go_stote=0x7f080094;
		public static final int aipay_goods_name=0x7f08008b;
		public static final int aipay_help_phone=0x7f08008c;
		public static final int aipay_help_phone_no=0x7f08008f;
		public static final int aipay_jifei=0x7f0800b1;
		public static final int aipay_kfdh=0x7f0800c3;
		public static final int aipay_kfqq=0x7f0800c4;
		public static final int aipay_khgsbd=0x7f0800bb;
		public static final int aipay_lxwm=0x7f0800c0;
		public static final int aipay_mm=0x7f0800b8;
		public static final int aipay_mmcw=0x7f0800bc;
		public static final int aipay_more_pay_type=0x7f080069;
		public static final int aipay_mzsryw=0x7f0800c6;
		/**
		 * aipay_no_card_pay_tip1 (0x63) and aipay_no_card_pay_tip2 (0x64) sit at adjacent values.
		 */
		public static final int aipay_no_card_pay_tip1=0x7f080063;
		public static final int aipay_no_card_pay_tip2=0x7f080064;
		public static final int aipay_not_enough=0x7f080054;
		public static final int aipay_notice=0x7f08008e;
		public static final int aipay_number=0x7f0800c1;
		/**
		 * The three aipay_op_ fields take values in the reverse of their declaration order:
		 * aipay_op_yidong 0x71, aipay_op_liantong 0x72, aipay_op_dianxin 0x73.
		 */
		public static final int aipay_op_dianxin=0x7f080073;
		public static final int aipay_op_liantong=0x7f080072;
		public static final int aipay_op_yidong=0x7f080071;
		public static final int aipay_operator=0x7f080065;
		public static final int aipay_operator_value=0x7f080066;
		public static final int aipay_password=0x7f080068;
		public static final int aipay_pay=0x7f0800aa;
		public static final int aipay_pay_discount=0x7f080079;
		public static final int aipay_pay_fail=0x7f080053;
		public static final int aipay_pay_value_error=0x7f08007a;
		public static final int aipay_predict_add=0x7f08005b;
		public static final int aipay_predict_value=0x7f08005a;
		public static final int aipay_price=0x7f08004f;
		public static final int aipay_pwd_invalid=0x7f08007f;
		public static final int aipay_pwd_not_empty=0x7f08007d;
		public static final int aipay_qsrczje=0x7f0800b5;
		public static final int aipay_qsrdxyzm=0x7f0800ca;
		public static final int aipay_qsrswyxsz=0x7f0800c5;
		public static final int aipay_qtje=0x7f0800b4;
		public static final int aipay_qxzczje=0x7f0800b3;
		/**
		 * Spelled acconut. It holds 0x7f08009f, one above aipay_register_for_balance (0x7f08009e).
		 */
		public static final int aipay_register_for_acconut=0x7f08009f;
		public static final int aipay_register_for_balance=0x7f08009e;
		public static final int aipay_register_tips=0x7f0800a0;
		public static final int aipay_register_tips0=0x7f0800a1;
		public static final int aipay_select_other=0x7f080056;
		public static final int aipay_select_paytype=0x7f08008d;
		public static final int aipay_select_value=0x7f08005f;
		public static final int aipay_shop_name=0x7f080089;
		public static final int aipay_signal_yuan=0x7f08004e;
		public static final int aipay_sms_tip=0x7f080062;
		public static final int aipay_sms_value=0x7f080060;
		public static final int aipay_sms_vbi=0x7f080061;
		/**
		 * aipay_subimt_pay (0x87), aipay_subimt_sure (0x86) and aipay_submit_cancle (0x85) use two
		 * spellings of the same word. Their values run cancle, sure, pay.
		 */
		public static final int aipay_subimt_pay=0x7f080087;
		public static final int aipay_subimt_sure=0x7f080086;
		public static final int aipay_submit_cancle=0x7f080085;
		public static final int aipay_time_out=0x7f08005e;
		public static final int aipay_tip=0x7f080090;
		public static final int aipay_total_charges=0x7f08005d;
		public static final int aipay_total_price=0x7f08005c;
		public static final int aipay_ty=0x7f0800c9;
		public static final int aipay_tyfwxy=0x7f0800ba;
		public static final int aipay_unit=0x7f0800a9;
		public static final int aipay_v_about=0x7f08006b;
		public static final int aipay_v_balance=0x7f080050;
		public static final int aipay_v_balance_laking=0x7f080091;
		public static final int aipay_v_balance_tip=0x7f080077;
		public static final int aipay_v_balance_tips=0x7f080092;
		public static final int aipay_v_bfb_laking=0x7f080093;
		public static final int aipay_v_store_suc=0x7f08006d;
		public static final int aipay_v_store_type=0x7f08006a;
		public static final int aipay_v_tips=0x7f08006c;
		public static final int aipay_valid_code=0x7f080051;
		public static final int aipay_valid_code_sent=0x7f080052;
		public static final int aipay_value_invalid=0x7f080083;
		public static final int aipay_value_not_empty=0x7f080081;
		public static final int aipay_value_not_enough=0x7f080082;
		public static final int aipay_vb_desc=0x7f08007b;
		public static final int aipay_version=0x7f0800ae;
		public static final int aipay_xsmm=0x7f0800b9;
		public static final int aipay_ye=0x7f0800bd;
		public static final int aipay_yf=0x7f0800be;
		public static final int aipay_yhm=0x7f0800b7;
		public static final int aipay_zdl=0x7f0800b2;
		public static final int aipay_zf=0x7f0800cb;
		public static final int aipay_zjhmcw=0x7f0800c7;
		public static final int aipay_zmhsz=0x7f0800b6;
		public static final int app_name=0x7f080000;
		public static final int app_title=0x7f08001e;
		public static final int apptentive_rating_feedback=0x7f0800e0;
		public static final int apptentive_rating_message=0x7f0800dc;
		public static final int apptentive_rating_message2=0x7f0800dd;
		public static final int apptentive_rating_message3=0x7f0800de;
		public static final int apptentive_rating_no=0x7f0800e2;
		public static final int apptentive_rating_rate=0x7f0800df;
		public static final int apptentive_rating_remind=0x7f0800e1;
		public static final int apptentive_rating_title=0x7f0800db;
		public static final int bank_bind_phone=0x7f08002c;
		public static final int bank_card_psw=0x7f080023;
		public static final int bank_name=0x7f080025;
		public static final int bank_or_mobile_no_null=0x7f080022;
		/**
		 * In each title/message pair, the title holds the lower value even though message is
		 * declared first. cannot_connect_title is 0xd4 and cannot_connect_message 0xd5;
		 * billing_not_supported_title is 0xd6 and billing_not_supported_message 0xd7.
		 */
		public static final int billing_not_supported_message=0x7f0800d7;
		public static final int billing_not_supported_title=0x7f0800d6;
		public static final int cannot_connect_message=0x7f0800d5;
		public static final int cannot_connect_title=0x7f0800d4;
		public static final int card_end_dim=0x7f08002e;
		public static final int card_end_dim_slim=0x7f08002f;
		public static final int card_info=0x7f080024;
		public static final int card_no=0x7f080026;
		public static final int card_password=0x7f08003b;
		public static final int card_type=0x7f080027;
		public static final int com_facebook_loading=0x7f08011e;
		public static final int default_cardno=0x7f080038;
		/**
		 * ebpay_img (0x99), fentenix_img (0x40) and img (0x1d) are three separate string ids.
		 */
		public static final int ebpay_img=0x7f080099;
		public static final int ebpay_mode_surplus_assis=0x7f08009a;
		public static final int ebpay_paying=0x7f080098;
		public static final int egame_find_password=0x7f080008;
		public static final int egame_get_validate_code=0x7f080015;
		public static final int egame_init_data_error=0x7f080003;
		public static final int egame_input_hint_new_password=0x7f08000c;
		public static final int egame_input_hint_password=0x7f08000b;
		public static final int egame_input_phone_num=0x7f080009;
		public static final int egame_input_varify=0x7f08000a;
		public static final int egame_login_question=0x7f080007;
		public static final int egame_login_success=0x7f080013;
		public static final int egame_login_title=0x7f080018;
		public static final int egame_name_network_error=0x7f08000e;
		public static final int egame_name_password_error=0x7f08000d;
		public static final int egame_phone_exist=0x7f08000f;
		public static final int egame_phone_no_register=0x7f080011;
		public static final int egame_phone_not_incorrect=0x7f080010;
		public static final int egame_register_name_digits=0x7f08001c;
		public static final int egame_register_pwd_error=0x7f08001b;
		public static final int egame_register_success=0x7f080014;
		public static final int egame_register_title=0x7f080019;
		public static final int egame_register_valide_error=0x7f08001a;
		public static final int egame_registering=0x7f080017;
		public static final int egame_resert_password=0x7f080016;
		public static final int egame_upsms_failue=0x7f080012;
		public static final int exit_success=0x7f080021;
		/**
		 * Names sort as text, so gemsTier10 is declared before gemsTier2, but the values follow
		 * the numbers: Tier1 0xce, Tier2 0xcf, Tier5 0xd0, Tier10 0xd1, Tier20 0xd2.
		 */
		public static final int gemsTier1=0x7f0800ce;
		public static final int gemsTier10=0x7f0800d1;
		public static final int gemsTier2=0x7f0800cf;
		public static final int gemsTier20=0x7f0800d2;
		public static final int gemsTier5=0x7f0800d0;
		public static final int get_sms_code=0x7f080033;
		public static final int get_verify_code=0x7f08004a;
		public static final int geting_verify_code=0x7f08004c;
		public static final int getting_sms_info=0x7f080070;
		public static final int hello=0x7f0800cd;
		public static final int hello_world=0x7f080002;
		/**
		 * help_url is an int identifier like every field here; the class holds no address.
		 */
		public static final int help_url=0x7f0800d8;
		/**
		 * The fentenix_ strings sit between help_url and identity_no, out of alphabetical place.
		 * They take values from 0x7f08002b (fentenix_car_date) to 0x7f080042.
		 */
		public static final int fentenix_cancel=0x7f080042;
		public static final int fentenix_car_date=0x7f08002b;
		public static final int fentenix_confirm=0x7f080041;
		public static final int fentenix_handling=0x7f080037;
		public static final int fentenix_img=0x7f080040;
		public static final int fentenix_month=0x7f08003f;
		public static final int fentenix_pay_amount=0x7f08003d;
		public static final int fentenix_sms_tip=0x7f08003c;
		public static final int fentenix_starting=0x7f080036;
		public static final int fentenix_year=0x7f08003e;
		public static final int identity_no=0x7f080031;
		public static final int img=0x7f08001d;
		public static final int init_verify_code=0x7f08004b;
		public static final int input_card_no=0x7f08002a;
		public static final int input_sms_code=0x7f080032;
		public static final int ipay_login_lable=0x7f080076;
		public static final int ipay_logining=0x7f080074;
		public static final int ipay_switch_account=0x7f080075;
		public static final int language=0x7f0800cc;
		public static final int learn_more=0x7f0800d9;
		public static final int name_input_hint=0x7f080004;
		public static final int nextstep=0x7f080039;
		public static final int password_input_hint=0x7f080005;
		public static final int pay=0x7f08003a;
		public static final int pay_amount=0x7f080029;
		public static final int pay_amount_tip=0x7f080028;
		/**
		 * The please_waiting_bank_call fields are consecutive in value but not in declaration
		 * order: _payed 0x43, the plain name 0x44, _tip 0x45, _query 0x46, _query_start 0x47,
		 * _service 0x48.
		 */
		public static final int please_waiting_bank_call=0x7f080044;
		public static final int please_waiting_bank_call_payed=0x7f080043;
		public static final int please_waiting_bank_call_query=0x7f080046;
		public static final int please_waiting_bank_call_query_start=0x7f080047;
		public static final int please_waiting_bank_call_service=0x7f080048;
		public static final int please_waiting_bank_call_tip=0x7f080045;
		public static final int protel=0x7f080034;
		/**
		 * Values follow pull 0xe3, release 0xe4, refreshing 0xe5, tap 0xe6, while the names put
		 * refreshing before release.
		 */
		public static final int pull_to_refresh_pull_label=0x7f0800e3;
		public static final int pull_to_refresh_refreshing_label=0x7f0800e5;
		public static final int pull_to_refresh_release_label=0x7f0800e4;
		public static final int pull_to_refresh_tap_label=0x7f0800e6;
		public static final int removeads=0x7f0800d3;
		public static final int restoring_transactions=0x7f0800da;
		public static final int sms_verify_tips=0x7f080049;
		public static final int submit_pay=0x7f080035;
		public static final int true_name=0x7f080030;
		public static final int umeng_example_home_btn_plus=0x7f080117;
		public static final int umeng_socialize_back=0x7f0800ea;
		public static final int umeng_socialize_cancel_btn_str=0x7f08011a;
		public static final int umeng_socialize_comment=0x7f0800e8;
		public static final int umeng_socialize_comment_detail=0x7f0800e9;
		public static final int umeng_socialize_content_hint=0x7f080119;
		public static final int umeng_socialize_friends=0x7f0800ec;
		public static final int umeng_socialize_img_des=0x7f08011c;
		public static final int umeng_socialize_login=0x7f0800f7;
		public static final int umeng_socialize_login_qq=0x7f0800f6;
		public static final int umeng_socialize_msg_hor=0x7f0800f2;
		/**
		 * umeng_socialize_msg_sec (0xf0), _min (0xf1) and _hor (0xf2) ascend from seconds to
		 * hours, the reverse of their declaration.
		 */
		public static final int umeng_socialize_msg_min=0x7f0800f1;
		public static final int umeng_socialize_msg_sec=0x7f0800f0;
		public static final int umeng_socialize_near_At=0x7f0800eb;
		public static final int umeng_socialize_network_break_alert=0x7f0800e7;
		public static final int umeng_socialize_send=0x7f0800ed;
		public static final int umeng_socialize_send_btn_str=0x7f08011b;
		public static final int umeng_socialize_share=0x7f08011d;
		public static final int umeng_socialize_share_content=0x7f0800f5;
		public static final int umeng_socialize_text_add_custom_platform=0x7f080116;
		public static final int umeng_socialize_text_authorize=0x7f0800f9;
		public static final int umeng_socialize_text_choose_account=0x7f0800f8;
		public static final int umeng_socialize_text_comment_hint=0x7f0800fd;
		/**
		 * The _key fields hold identifiers from 0x7f08010e to 0x7f080115, like any other field. No
		 * key text appears in this class.
		 */
		public static final int umeng_socialize_text_douban_key=0x7f080113;
		public static final int umeng_socialize_text_friend_list=0x7f0800fe;
		public static final int umeng_socialize_text_loading_message=0x7f08010d;
		public static final int umeng_socialize_text_login_fail=0x7f0800fc;
		public static final int umeng_socialize_text_qq_key=0x7f080110;
		public static final int umeng_socialize_text_qq_zone_key=0x7f080111;
		public static final int umeng_socialize_text_renren_key=0x7f080112;
		public static final int umeng_socialize_text_sina_key=0x7f08010f;
		public static final int umeng_socialize_text_tencent_key=0x7f08010e;
		public static final int umeng_socialize_text_tencent_no_connection=0x7f080100;
		public static final int umeng_socialize_text_tencent_no_install=0x7f080103;
		public static final int umeng_socialize_text_tencent_oauth_login_fail=0x7f080101;
		public static final int umeng_socialize_text_tencent_version_no_match=0x7f080102;
		public static final int umeng_socialize_text_ucenter=0x7f0800fb;
		public static final int umeng_socialize_text_unauthorize=0x7f0800fa;
		public static final int umeng_socialize_text_visitor=0x7f0800ff;
		public static final int umeng_socialize_text_waitting=0x7f080104;
		public static final int umeng_socialize_text_waitting_message=0x7f08010c;
		public static final int umeng_socialize_text_waitting_qq=0x7f080109;
		public static final int umeng_socialize_text_waitting_qzone=0x7f08010a;
		public static final int umeng_socialize_text_waitting_redirect=0x7f08010b;
		public static final int umeng_socialize_text_waitting_share=0x7f080118;
		public static final int umeng_socialize_text_waitting_weixin=0x7f080105;
		public static final int umeng_socialize_text_waitting_weixin_circle=0x7f080106;
		public static final int umeng_socialize_text_waitting_yixin=0x7f080107;
		public static final int umeng_socialize_text_waitting_yixin_circle=0x7f080108;
		public static final int umeng_socialize_text_weixin_circle_key=0x7f080115;
		public static final int umeng_socialize_text_weixin_key=0x7f080114;
		public static final int umeng_socialize_tip_blacklist=0x7f0800ee;
		public static final int umeng_socialize_tip_loginfailed=0x7f0800ef;
		public static final int umeng_socialize_ucenter_login_title_guide=0x7f0800f3;
		public static final int umeng_socialize_ucenter_login_title_platform=0x7f0800f4;
		public static final int valid_date=0x7f08002d;
		public static final int verify_code_input_hint=0x7f080006;
		/**
		 * get_verify_code 0x4a, init_verify_code 0x4b, geting_verify_code 0x4c and
		 * verify_code_success 0x4d are consecutive values, though declared far apart.
		 */
		public static final int verify_code_success=0x7f08004d;
	}
	/**
	 * Style identifiers under prefix 0x7f09. They run from AppBaseTheme at 0x7f090000 to
	 * umeng_socialize_edit_padding at 0x7f090027, and the declaration order does not follow the
	 * values.
	 */
	public static final class Style {
		/**
		 * AppBaseTheme (0x7f090000) and AppTheme (0x7f090001) are separate fields with adjacent
		 * values.
		 */
		public static final int AppBaseTheme=0x7f090000;
		public static final int AppTheme=0x7f090001;
		/**
		 * Within each group the Center variant is declared first but holds the highest value.
		 * Animation is 0x11; PopDown 0x12, then Left 0x13, Right 0x14, Center 0x15; PopUp 0x16,
		 * then Left 0x17, Right 0x18, Center 0x19. AnimationFloor, declared second, holds 0x1a.
		 */
		public static final int Animation=0x7f090011;
		public static final int AnimationFloor=0x7f09001a;
		public static final int Animation_PopDown=0x7f090012;
		public static final int Animation_PopDown_Center=0x7f090015;
		public static final int Animation_PopDown_Left=0x7f090013;
		public static final int Animation_PopDown_Right=0x7f090014;
		public static final int Animation_PopUp=0x7f090016;
		public static final int Animation_PopUp_Center=0x7f090019;
		public static final int Animation_PopUp_Left=0x7f090017;
		public static final int Animation_PopUp_Right=0x7f090018;
		/**
		 * DialogTheme (0x7f090006) and dialog (0x7f09000f) below are separate fields.
		 */
		public static final int DialogTheme=0x7f090006;
		public static final int MyCheckBox=0x7f090002;
		public static final int SapiTheme=0x7f090005;
		/**
		 * Theme_UMDefault holds 0x7f090024, one above Theme_UMDialog (0x7f090023), which is
		 * declared after it.
		 */
		public static final int Theme_UMDefault=0x7f090024;
		public static final int Theme_UMDialog=0x7f090023;
		public static final int Theme_UPPay=0x7f090010;
		public static final int dialog=0x7f09000f;
		public static final int edit_common_style=0x7f09000c;
		public static final int hintTheme=0x7f090008;
		public static final int icon_common_style=0x7f09000b;
		/**
		 * fentenix_prompt_dialog (0x0e), prompt_dialog (0x0a) and popup_dialog (0x03) are three
		 * separate styles.
		 */
		public static final int fentenix_prompt_dialog=0x7f09000e;
		public static final int line_common_style=0x7f09000d;
		public static final int myProgressBarStyleLarge=0x7f090004;
		public static final int order_price_style=0x7f090009;
		public static final int popup_dialog=0x7f090003;
		public static final int prompt_dialog=0x7f09000a;
		/**
		 * Color.translucent shares this name but holds 0x7f060052.
		 */
		public static final int translucent=0x7f090007;
		public static final int umeng_socialize_action_bar_item_im=0x7f09001c;
		public static final int umeng_socialize_action_bar_item_tv=0x7f09001d;
		public static final int umeng_socialize_action_bar_itemlayout=0x7f09001b;
		public static final int umeng_socialize_dialog_anim_fade=0x7f090021;
		public static final int umeng_socialize_dialog_animations=0x7f090020;
		/**
		 * Color.umeng_socialize_divider shares this name but holds 0x7f060057.
		 */
		public static final int umeng_socialize_divider=0x7f090025;
		public static final int umeng_socialize_edit_padding=0x7f090027;
		public static final int umeng_socialize_list_item=0x7f090026;
		public static final int umeng_socialize_popup_dialog=0x7f09001f;
		public static final int umeng_socialize_popup_dialog_anim=0x7f09001e;
		/**
		 * Declared last but holds 0x7f090022. umeng_socialize_edit_padding, at 0x7f090027, is the
		 * highest value in Style.
		 */
		public static final int umeng_socialize_shareboard_animation=0x7f090022;
	}
}
