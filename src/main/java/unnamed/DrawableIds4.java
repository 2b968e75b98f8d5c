/*
 * Holds drawable ids as public static final int fields of an abstract class, so other code reads
 * them by name, such as DrawableIds4.abc_vector_test, without making an instance. Most fields are
 * compile-time constants, which javac copies into each caller's class file, so a caller keeps an
 * old value until it is recompiled. Reading one of these constants does not initialize the class.
 * Eleven fields are blank finals that the static block at the end fills in. Reading any of them
 * runs that block once and fetches the value at run time. Taken in declaration order, with the
 * static-block values in place, the ids rise strictly, so no two fields here share a value.
 */
package unnamed;

// Class with drawable ids.
//noinspection ALL
public abstract class DrawableIds4
{

    /**
     * Starts a run of consecutive values. Each field from here down to abc_vector_test is exactly
     * one above the one before it, going from 0x7f080060 to 0x7f0800ae. That makes 79 fields with
     * no gap.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080060;

    public static final int abc_action_bar_item_background_material = 0x7f080061;

    public static final int abc_btn_borderless_material = 0x7f080062;

    public static final int abc_btn_check_material = 0x7f080063;

    /**
     * Its value 0x7f080064 is one above abc_btn_check_material's 0x7f080063. The "_anim" entries
     * here are separate ids, and none can be reached by adding an offset to its base drawable's
     * id.
     */
    public static final int abc_btn_check_material_anim = 0x7f080064;

    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f080065;

    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f080066;

    public static final int abc_btn_colored_material = 0x7f080067;

    public static final int abc_btn_default_mtrl_shape = 0x7f080068;

    public static final int abc_btn_radio_material = 0x7f080069;

    public static final int abc_btn_radio_material_anim = 0x7f08006a;

    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f08006b;

    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f08006c;

    /**
     * The two switch entries, 0x7f08006d and 0x7f08006e, sit between the radio entries and the cab
     * entries. Sorting by name and sorting by value give the same order in this run.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f08006d;

    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f08006e;

    public static final int abc_cab_background_internal_bg = 0x7f08006f;

    public static final int abc_cab_background_top_material = 0x7f080070;

    public static final int abc_cab_background_top_mtrl_alpha = 0x7f080071;

    public static final int abc_control_background_material = 0x7f080072;

    public static final int abc_dialog_material_background = 0x7f080073;

    public static final int abc_edit_text_material = 0x7f080074;

    public static final int abc_ic_ab_back_material = 0x7f080075;

    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f080076;

    public static final int abc_ic_clear_material = 0x7f080077;

    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f080078;

    public static final int abc_ic_go_search_api_material = 0x7f080079;

    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f08007a;

    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f08007b;

    public static final int abc_ic_menu_overflow_material = 0x7f08007c;

    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f08007d;

    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f08007e;

    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f08007f;

    public static final int abc_ic_search_api_material = 0x7f080080;

    public static final int abc_ic_voice_search_api_material = 0x7f080081;

    public static final int abc_item_background_holo_dark = 0x7f080082;

    public static final int abc_item_background_holo_light = 0x7f080083;

    public static final int abc_list_divider_material = 0x7f080084;

    public static final int abc_list_divider_mtrl_alpha = 0x7f080085;

    public static final int abc_list_focused_holo = 0x7f080086;

    public static final int abc_list_longpressed_holo = 0x7f080087;

    public static final int abc_list_pressed_holo_dark = 0x7f080088;

    public static final int abc_list_pressed_holo_light = 0x7f080089;

    public static final int abc_list_selector_background_transition_holo_dark = 0x7f08008a;

    public static final int abc_list_selector_background_transition_holo_light = 0x7f08008b;

    public static final int abc_list_selector_disabled_holo_dark = 0x7f08008c;

    public static final int abc_list_selector_disabled_holo_light = 0x7f08008d;

    public static final int abc_list_selector_holo_dark = 0x7f08008e;

    public static final int abc_list_selector_holo_light = 0x7f08008f;

    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f080090;

    public static final int abc_popup_background_mtrl_mult = 0x7f080091;

    public static final int abc_ratingbar_indicator_material = 0x7f080092;

    public static final int abc_ratingbar_material = 0x7f080093;

    public static final int abc_ratingbar_small_material = 0x7f080094;

    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f080095;

    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080096;

    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080097;

    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080098;

    public static final int abc_scrubber_track_mtrl_alpha = 0x7f080099;

    public static final int abc_seekbar_thumb_material = 0x7f08009a;

    public static final int abc_seekbar_tick_mark_material = 0x7f08009b;

    public static final int abc_seekbar_track_material = 0x7f08009c;

    public static final int abc_spinner_mtrl_am_alpha = 0x7f08009d;

    public static final int abc_spinner_textfield_background_material = 0x7f08009e;

    public static final int abc_star_black_48dp = 0x7f08009f;

    public static final int abc_star_half_black_48dp = 0x7f0800a0;

    public static final int abc_switch_thumb_material = 0x7f0800a1;

    public static final int abc_switch_track_mtrl_alpha = 0x7f0800a2;

    public static final int abc_tab_indicator_material = 0x7f0800a3;

    public static final int abc_tab_indicator_mtrl_alpha = 0x7f0800a4;

    public static final int abc_text_cursor_material = 0x7f0800a5;

    public static final int abc_text_select_handle_left_mtrl = 0x7f0800a6;

    public static final int abc_text_select_handle_middle_mtrl = 0x7f0800a7;

    public static final int abc_text_select_handle_right_mtrl = 0x7f0800a8;

    public static final int abc_textfield_activated_mtrl_alpha = 0x7f0800a9;

    public static final int abc_textfield_default_mtrl_alpha = 0x7f0800aa;

    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f0800ab;

    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f0800ac;

    public static final int abc_textfield_search_material = 0x7f0800ad;

    /**
     * Ends the consecutive run at 0x7f0800ae. The next field jumps to 0x7f0800b0, and 0x7f0800af
     * belongs to no field in this class.
     */
    public static final int abc_vector_test = 0x7f0800ae;

    /**
     * The first gap in the sequence falls here. 0x7f0800ae + 1 = 0x7f0800af, which no field holds.
     * Code that steps from one id to the next by adding 1 would get a value with no name in this
     * class.
     */
    public static final int admob_close_button_black_circle_white_cross = 0x7f0800b0;

    public static final int admob_close_button_white_circle_black_cross = 0x7f0800b1;

    public static final int admob_close_button_white_cross = 0x7f0800b2;

    /**
     * The value jumps from 0x7f0800b2 to 0x7f0800c7, skipping 20 values. Neighbors by name are not
     * neighbors by number, so any lookup should go through the field names.
     */
    public static final int avd_hide_password = 0x7f0800c7;

    public static final int avd_show_password = 0x7f0800c8;

    /**
     * Jumps from 0x7f0800c8 to 0x7f080123. The four checkbox ids that follow run from 0x7f080123
     * to 0x7f080126 with no gap.
     */
    public static final int btn_checkbox_checked_mtrl = 0x7f080123;

    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f080124;

    public static final int btn_checkbox_unchecked_mtrl = 0x7f080125;

    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f080126;

    /**
     * Skips 0x7f080127. The checkbox ids end at 0x7f080126, and the radio ids restart at
     * 0x7f080128.
     */
    public static final int btn_radio_off_mtrl = 0x7f080128;

    public static final int btn_radio_off_to_on_mtrl_animation = 0x7f080129;

    public static final int btn_radio_on_mtrl = 0x7f08012a;

    public static final int btn_radio_on_to_off_mtrl_animation = 0x7f08012b;

    /**
     * Jumps from 0x7f08012b to 0x7f080160. The sign-in button entries that follow climb by one
     * each, up to 0x7f080172.
     */
    public static final int common_full_open_on_phone = 0x7f080160;

    public static final int common_google_signin_btn_icon_dark = 0x7f080161;

    public static final int common_google_signin_btn_icon_dark_focused = 0x7f080162;

    public static final int common_google_signin_btn_icon_dark_normal = 0x7f080163;

    public static final int common_google_signin_btn_icon_dark_normal_background = 0x7f080164;

    public static final int common_google_signin_btn_icon_disabled = 0x7f080165;

    public static final int common_google_signin_btn_icon_light = 0x7f080166;

    public static final int common_google_signin_btn_icon_light_focused = 0x7f080167;

    public static final int common_google_signin_btn_icon_light_normal = 0x7f080168;

    public static final int common_google_signin_btn_icon_light_normal_background = 0x7f080169;

    public static final int common_google_signin_btn_text_dark = 0x7f08016a;

    public static final int common_google_signin_btn_text_dark_focused = 0x7f08016b;

    public static final int common_google_signin_btn_text_dark_normal = 0x7f08016c;

    public static final int common_google_signin_btn_text_dark_normal_background = 0x7f08016d;

    public static final int common_google_signin_btn_text_disabled = 0x7f08016e;

    public static final int common_google_signin_btn_text_light = 0x7f08016f;

    public static final int common_google_signin_btn_text_light_focused = 0x7f080170;

    public static final int common_google_signin_btn_text_light_normal = 0x7f080171;

    public static final int common_google_signin_btn_text_light_normal_background = 0x7f080172;

    /**
     * Jumps from 0x7f080172 to 0x7f08017a. The five design entries cover 0x7f08017a through
     * 0x7f08017e.
     */
    public static final int design_fab_background = 0x7f08017a;

    public static final int design_ic_visibility = 0x7f08017b;

    public static final int design_ic_visibility_off = 0x7f08017c;

    public static final int design_password_eye = 0x7f08017d;

    public static final int design_snackbar_background = 0x7f08017e;

    /**
     * Jumps from 0x7f08017e to 0x7f0801f9, the widest step so far. The two googleg entries are
     * 0x7f0801f9 and 0x7f0801fa.
     */
    public static final int googleg_disabled_color_18 = 0x7f0801f9;

    public static final int googleg_standard_color_18 = 0x7f0801fa;

    public static final int ic_arrow_back_black_24 = 0x7f080204;

    /**
     * The six call entries run from 0x7f08021b to 0x7f080220 with no gap. They are followed by
     * 0x7f080227 and 0x7f080228.
     */
    public static final int ic_call_answer = 0x7f08021b;

    public static final int ic_call_answer_low = 0x7f08021c;

    public static final int ic_call_answer_video = 0x7f08021d;

    public static final int ic_call_answer_video_low = 0x7f08021e;

    public static final int ic_call_decline = 0x7f08021f;

    public static final int ic_call_decline_low = 0x7f080220;

    public static final int ic_clear_black_24 = 0x7f080227;

    public static final int ic_clock_black_24dp = 0x7f080228;

    /**
     * Jumps from 0x7f080228 to 0x7f0802ae. The chip entries after it break into two runs:
     * 0x7f0802b3 to 0x7f0802b5, then 0x7f0802b9 to 0x7f0802bc.
     */
    public static final int ic_keyboard_black_24dp = 0x7f0802ae;

    public static final int ic_m3_chip_check = 0x7f0802b3;

    public static final int ic_m3_chip_checked_circle = 0x7f0802b4;

    public static final int ic_m3_chip_close = 0x7f0802b5;

    public static final int ic_mtrl_checked_circle = 0x7f0802b9;

    public static final int ic_mtrl_chip_checked_black = 0x7f0802ba;

    public static final int ic_mtrl_chip_checked_circle = 0x7f0802bb;

    public static final int ic_mtrl_chip_close_circle = 0x7f0802bc;

    public static final int ic_search_black_24 = 0x7f0802f8;

    /**
     * Jumps from 0x7f0802f8 to 0x7f08036e. Then the m3 entries start at 0x7f080376.
     */
    public static final int indeterminate_static = 0x7f08036e;

    public static final int m3_avd_hide_password = 0x7f080376;

    public static final int m3_avd_show_password = 0x7f080377;

    public static final int m3_bottom_sheet_drag_handle = 0x7f080378;

    public static final int m3_password_eye = 0x7f080379;

    public static final int m3_popupmenu_background_overlay = 0x7f08037a;

    public static final int m3_radiobutton_ripple = 0x7f08037b;

    public static final int m3_selection_control_ripple = 0x7f08037c;

    public static final int m3_tabs_background = 0x7f08037d;

    public static final int m3_tabs_line_indicator = 0x7f08037e;

    public static final int m3_tabs_rounded_line_indicator = 0x7f08037f;

    public static final int m3_tabs_transparent_background = 0x7f080380;

    /**
     * The material entries continue straight on from the m3 entries. 0x7f080380 is followed by
     * 0x7f080381, and the run goes up to 0x7f08038a.
     */
    public static final int material_cursor_drawable = 0x7f080381;

    public static final int material_ic_calendar_black_24dp = 0x7f080382;

    public static final int material_ic_clear_black_24dp = 0x7f080383;

    public static final int material_ic_edit_black_24dp = 0x7f080384;

    public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f080385;

    public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f080386;

    public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f080387;

    public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f080388;

    public static final int material_ic_menu_arrow_down_black_24dp = 0x7f080389;

    public static final int material_ic_menu_arrow_up_black_24dp = 0x7f08038a;

    /**
     * Jumps from 0x7f08038a to 0x7f080396. From here, every field through
     * ob_borderless_white_round_ripple climbs by exactly one, ending at 0x7f0803dd.
     */
    public static final int mtrl_bottomsheet_drag_handle = 0x7f080396;

    public static final int mtrl_checkbox_button = 0x7f080397;

    public static final int mtrl_checkbox_button_checked_unchecked = 0x7f080398;

    public static final int mtrl_checkbox_button_icon = 0x7f080399;

    public static final int mtrl_checkbox_button_icon_checked_indeterminate = 0x7f08039a;

    public static final int mtrl_checkbox_button_icon_checked_unchecked = 0x7f08039b;

    public static final int mtrl_checkbox_button_icon_indeterminate_checked = 0x7f08039c;

    public static final int mtrl_checkbox_button_icon_indeterminate_unchecked = 0x7f08039d;

    public static final int mtrl_checkbox_button_icon_unchecked_checked = 0x7f08039e;

    public static final int mtrl_checkbox_button_icon_unchecked_indeterminate = 0x7f08039f;

    public static final int mtrl_checkbox_button_unchecked_checked = 0x7f0803a0;

    public static final int mtrl_dialog_background = 0x7f0803a1;

    public static final int mtrl_dropdown_arrow = 0x7f0803a2;

    public static final int mtrl_ic_arrow_drop_down = 0x7f0803a3;

    public static final int mtrl_ic_arrow_drop_up = 0x7f0803a4;

    public static final int mtrl_ic_cancel = 0x7f0803a5;

    public static final int mtrl_ic_check_mark = 0x7f0803a6;

    public static final int mtrl_ic_checkbox_checked = 0x7f0803a7;

    public static final int mtrl_ic_checkbox_unchecked = 0x7f0803a8;

    public static final int mtrl_ic_error = 0x7f0803a9;

    public static final int mtrl_ic_indeterminate = 0x7f0803aa;

    public static final int mtrl_navigation_bar_item_background = 0x7f0803ab;

    public static final int mtrl_popupmenu_background = 0x7f0803ac;

    public static final int mtrl_popupmenu_background_overlay = 0x7f0803ad;

    /**
     * The switch thumb states take ten consecutive ids, 0x7f0803ae through 0x7f0803b7. The pressed
     * and checked combinations are separate fields, not flags ORed onto a base id.
     */
    public static final int mtrl_switch_thumb = 0x7f0803ae;

    public static final int mtrl_switch_thumb_checked = 0x7f0803af;

    public static final int mtrl_switch_thumb_checked_pressed = 0x7f0803b0;

    public static final int mtrl_switch_thumb_checked_unchecked = 0x7f0803b1;

    public static final int mtrl_switch_thumb_pressed = 0x7f0803b2;

    public static final int mtrl_switch_thumb_pressed_checked = 0x7f0803b3;

    public static final int mtrl_switch_thumb_pressed_unchecked = 0x7f0803b4;

    public static final int mtrl_switch_thumb_unchecked = 0x7f0803b5;

    public static final int mtrl_switch_thumb_unchecked_checked = 0x7f0803b6;

    public static final int mtrl_switch_thumb_unchecked_pressed = 0x7f0803b7;

    public static final int mtrl_switch_track = 0x7f0803b8;

    public static final int mtrl_switch_track_decoration = 0x7f0803b9;

    public static final int mtrl_tabs_default_indicator = 0x7f0803ba;

    public static final int navigation_empty_icon = 0x7f0803bb;

    public static final int notification_action_background = 0x7f0803bc;

    public static final int notification_bg = 0x7f0803bd;

    public static final int notification_bg_low = 0x7f0803be;

    public static final int notification_bg_low_normal = 0x7f0803bf;

    public static final int notification_bg_low_pressed = 0x7f0803c0;

    public static final int notification_bg_normal = 0x7f0803c1;

    public static final int notification_bg_normal_pressed = 0x7f0803c2;

    public static final int notification_icon_background = 0x7f0803c3;

    public static final int notification_oversize_large_icon_bg = 0x7f0803c4;

    public static final int notification_template_icon_bg = 0x7f0803c5;

    public static final int notification_template_icon_low_bg = 0x7f0803c6;

    public static final int notification_tile_bg = 0x7f0803c7;

    public static final int notify_panel_notification_icon_bg = 0x7f0803c8;

    /**
     * The ob entries start at 0x7f0803c9, one above notify_panel_notification_icon_bg's
     * 0x7f0803c8. They continue without a break until the first blank final below.
     */
    public static final int ob_admob_ad_badge = 0x7f0803c9;

    public static final int ob_admob_ad_card_ripple = 0x7f0803ca;

    public static final int ob_admob_ad_google_play = 0x7f0803cb;

    public static final int ob_admob_ad_img_icon_error = 0x7f0803cc;

    public static final int ob_admob_ad_rounded_green = 0x7f0803cd;

    public static final int ob_admob_bg_rounded_green = 0x7f0803ce;

    public static final int ob_ads_app_gradient_square = 0x7f0803cf;

    public static final int ob_ads_app_img_loader = 0x7f0803d0;

    public static final int ob_ads_back = 0x7f0803d1;

    public static final int ob_ads_bg_ad_tag = 0x7f0803d2;

    public static final int ob_ads_bg_btn_install = 0x7f0803d3;

    public static final int ob_ads_bg_rounded_corner = 0x7f0803d4;

    public static final int ob_ads_bg_white_round = 0x7f0803d5;

    public static final int ob_ads_bg_white_square = 0x7f0803d6;

    public static final int ob_ads_card_ripple_round = 0x7f0803d7;

    public static final int ob_ads_card_ripple_square = 0x7f0803d8;

    public static final int ob_ads_ic_star = 0x7f0803d9;

    public static final int ob_ads_img_icon_empty_list = 0x7f0803da;

    public static final int ob_ads_img_icon_error_list = 0x7f0803db;

    public static final int ob_ads_strike = 0x7f0803dc;

    public static final int ob_borderless_white_round_ripple = 0x7f0803dd;

    /**
     * This blank final has no initializer here. The static block sets it to 0x7f0803de, which fits
     * between the 0x7f0803dd above and the 0x7f0803df below. It is not a compile-time constant, so
     * it cannot serve as a switch case label or an annotation value. Reading it initializes the
     * class.
     */
    public static final int ob_canvas_color_picker_ic_circle;

    public static final int ob_canvas_color_picker_ic_selector = 0x7f0803df;

    public static final int ob_canvas_color_picker_ic_white_border = 0x7f0803e0;

    /**
     * The color picker entries from here run from 0x7f0803e1 to 0x7f08040e with no gap. That run
     * of 46 fields holds no blank finals.
     */
    public static final int ob_color_picker_add_gradient_default_dark_theme = 0x7f0803e1;

    public static final int ob_color_picker_add_gradient_default_light_theme = 0x7f0803e2;

    public static final int ob_color_picker_add_gradient_selected_dark_theme = 0x7f0803e3;

    public static final int ob_color_picker_add_gradient_selected_light_theme = 0x7f0803e4;

    public static final int ob_color_picker_add_new_color = 0x7f0803e5;

    public static final int ob_color_picker_app_gradient_square = 0x7f0803e6;

    public static final int ob_color_picker_bg_dialog_edittext_dark_theme = 0x7f0803e7;

    public static final int ob_color_picker_bg_dialog_edittext_light_theme = 0x7f0803e8;

    public static final int ob_color_picker_bg_rotation_light_theme = 0x7f0803e9;

    public static final int ob_color_picker_checkbox_selector = 0x7f0803ea;

    public static final int ob_color_picker_checker = 0x7f0803eb;

    public static final int ob_color_picker_chk_check = 0x7f0803ec;

    public static final int ob_color_picker_chk_uncheck = 0x7f0803ed;

    public static final int ob_color_picker_down_arrow = 0x7f0803ee;

    public static final int ob_color_picker_er_canvas_background = 0x7f0803ef;

    public static final int ob_color_picker_hue_bg_transparent = 0x7f0803f0;

    public static final int ob_color_picker_hue_progress_transparent = 0x7f0803f1;

    public static final int ob_color_picker_ic_back = 0x7f0803f2;

    public static final int ob_color_picker_ic_pro_bg = 0x7f0803f3;

    public static final int ob_color_picker_ic_pro_crown = 0x7f0803f4;

    public static final int ob_color_picker_ic_select_right = 0x7f0803f5;

    public static final int ob_color_picker_linear_tab_icon = 0x7f0803f6;

    public static final int ob_color_picker_opacity_box_bg = 0x7f0803f7;

    public static final int ob_color_picker_opacity_gradient_bg = 0x7f0803f8;

    public static final int ob_color_picker_radial_tab_icon = 0x7f0803f9;

    public static final int ob_color_picker_remove_color = 0x7f0803fa;

    public static final int ob_color_picker_rotation = 0x7f0803fb;

    public static final int ob_color_picker_sat_val_picker_thumb = 0x7f0803fc;

    public static final int ob_color_picker_save_bg = 0x7f0803fd;

    public static final int ob_color_picker_seekbar_progress_dark_theme = 0x7f0803fe;

    public static final int ob_color_picker_seekbar_progress_light_theme = 0x7f0803ff;

    public static final int ob_color_picker_select_border = 0x7f080400;

    public static final int ob_color_picker_selectborder_transperant = 0x7f080401;

    public static final int ob_color_picker_selected_tab_border_darktheme = 0x7f080402;

    public static final int ob_color_picker_selected_tab_border_light_theme = 0x7f080403;

    public static final int ob_color_picker_slider_thumb_light_theme = 0x7f080404;

    public static final int ob_color_picker_solid_tab_icon = 0x7f080405;

    public static final int ob_color_picker_sweep_tab_icon = 0x7f080406;

    public static final int ob_color_picker_thumb = 0x7f080407;

    public static final int ob_color_picker_thumb_unpressed = 0x7f080408;

    public static final int ob_color_picker_thumb_white = 0x7f080409;

    public static final int ob_color_picker_thumb_white_unpressed = 0x7f08040a;

    public static final int ob_color_picker_toolbar_dropshadow_dark_theme = 0x7f08040b;

    public static final int ob_color_picker_toolbar_dropshadow_light_theme = 0x7f08040c;

    public static final int ob_color_picker_up_arraow = 0x7f08040d;

    /**
     * Its value 0x7f08040e ends the color picker run. The ob_cs entries start directly after it at
     * 0x7f08040f.
     */
    public static final int ob_colorpicker_rounded_progress_dialog_bg = 0x7f08040e;

    public static final int ob_cs_ad_img_icon_error = 0x7f08040f;

    public static final int ob_cs_app_gradient_round = 0x7f080410;

    public static final int ob_cs_app_gradient_square = 0x7f080411;

    public static final int ob_cs_background_with_shadow = 0x7f080412;

    public static final int ob_cs_bg_dis_selected_rounded = 0x7f080413;

    public static final int ob_cs_bg_rounded_corner_gray = 0x7f080414;

    public static final int ob_cs_bg_rounded_gradient = 0x7f080415;

    public static final int ob_cs_bg_selected_rounded = 0x7f080416;

    public static final int ob_cs_bg_semi_rouded_corner = 0x7f080417;

    public static final int ob_cs_bg_tab_transperent = 0x7f080418;

    public static final int ob_cs_bg_toolbar_gradient_square = 0x7f080419;

    /**
     * Blank final, set to 0x7f08041a in the static block. That keeps the order between
     * ob_cs_bg_toolbar_gradient_square's 0x7f080419 and ob_cs_bgnull's 0x7f08041b.
     */
    public static final int ob_cs_bg_trans;

    public static final int ob_cs_bgnull = 0x7f08041b;

    /**
     * Blank final, set to 0x7f08041c in the static block. Together with the next field at
     * 0x7f08041d, it fills the space between 0x7f08041b and 0x7f08041e.
     */
    public static final int ob_cs_bkg_pattern_border_default;

    /**
     * Blank final, set to 0x7f08041d. It is one above ob_cs_bkg_pattern_border_default, and
     * ob_cs_black_round follows at 0x7f08041e.
     */
    public static final int ob_cs_bkg_pattern_border_disselected;

    public static final int ob_cs_black_round = 0x7f08041e;

    public static final int ob_cs_black_round_two_radius = 0x7f08041f;

    public static final int ob_cs_branding_logo = 0x7f080420;

    public static final int ob_cs_canvas_color_border_default = 0x7f080421;

    public static final int ob_cs_card_ripple = 0x7f080422;

    public static final int ob_cs_card_ripple_round = 0x7f080423;

    public static final int ob_cs_er_canvas_background = 0x7f080424;

    public static final int ob_cs_er_canvas_bg_light = 0x7f080425;

    public static final int ob_cs_ic_ads = 0x7f080426;

    /**
     * Blank final, set to 0x7f080427 in the static block. That is between ob_cs_ic_ads at
     * 0x7f080426 and ob_cs_ic_bkg_op_thumb_img at 0x7f080428.
     */
    public static final int ob_cs_ic_bkg_op_thumb;

    public static final int ob_cs_ic_bkg_op_thumb_img = 0x7f080428;

    public static final int ob_cs_ic_canvas_color_picker = 0x7f080429;

    public static final int ob_cs_ic_cs_adjustment = 0x7f08042a;

    public static final int ob_cs_ic_cs_backgroud = 0x7f08042b;

    public static final int ob_cs_ic_cs_cancel = 0x7f08042c;

    public static final int ob_cs_ic_cs_rotate_backward = 0x7f08042d;

    public static final int ob_cs_ic_cs_rotate_forward = 0x7f08042e;

    public static final int ob_cs_ic_cs_shape = 0x7f08042f;

    public static final int ob_cs_ic_cs_trans = 0x7f080430;

    public static final int ob_cs_ic_cs_zoomin = 0x7f080431;

    public static final int ob_cs_ic_cs_zoomout = 0x7f080432;

    public static final int ob_cs_ic_cshape_back = 0x7f080433;

    public static final int ob_cs_ic_editor_load_more = 0x7f080434;

    public static final int ob_cs_ic_editor_up_arrow = 0x7f080435;

    public static final int ob_cs_ic_free_tag = 0x7f080436;

    public static final int ob_cs_ic_plus = 0x7f080437;

    public static final int ob_cs_ic_pro = 0x7f080438;

    public static final int ob_cs_ic_pro_crown = 0x7f080439;

    public static final int ob_cs_ic_select_right = 0x7f08043a;

    public static final int ob_cs_ic_trans_view = 0x7f08043b;

    public static final int ob_cs_icon_error_list = 0x7f08043c;

    public static final int ob_cs_img_color_picker = 0x7f08043d;

    public static final int ob_cs_img_gradient_picker = 0x7f08043e;

    public static final int ob_cs_img_icon_empty_list = 0x7f08043f;

    public static final int ob_cs_img_icon_error_list = 0x7f080440;

    public static final int ob_cs_item_pro_lable = 0x7f080441;

    public static final int ob_cs_pro_crown = 0x7f080442;

    public static final int ob_cs_pro_tag_bg = 0x7f080443;

    public static final int ob_cs_ripple_effect_10_per_white_round_four_radius = 0x7f080444;

    public static final int ob_cs_ripple_effect_10_per_white_round_two_radius = 0x7f080445;

    public static final int ob_cs_rounded_progress_dialog_bg = 0x7f080446;

    /**
     * Blank final, set to 0x7f080447. It starts a group of three static-block fields holding
     * 0x7f080447 to 0x7f080449, just after the 0x7f080446 above.
     */
    public static final int ob_cs_select_bkg_pattern_border;

    /**
     * Blank final, set to 0x7f080448, which is one above ob_cs_select_bkg_pattern_border.
     */
    public static final int ob_cs_select_bkg_pattern_border_white_2_radius;

    /**
     * Blank final, set to 0x7f080449. Its successor ob_cs_shape_round holds 0x7f08044a, so the
     * sequence stays unbroken across the three blank finals.
     */
    public static final int ob_cs_select_border;

    public static final int ob_cs_shape_round = 0x7f08044a;

    public static final int ob_cs_shape_round_one_corner = 0x7f08044b;

    public static final int ob_cs_sticker_transparent_background = 0x7f08044c;

    public static final int ob_cs_tab_bg_selector_gradient = 0x7f08044d;

    /**
     * Blank final, set to 0x7f08044e in the static block. That is one above
     * ob_cs_tab_bg_selector_gradient's 0x7f08044d, and it is the highest ob_cs value.
     */
    public static final int ob_cs_unselect_border;

    /**
     * Blank final, set to 0x7f080479. The jump from 0x7f08044e to 0x7f080479 leaves a span of
     * values that no field here holds.
     */
    public static final int ob_glide_app_img_loader;

    /**
     * Blank final, set to 0x7f08047a. The two glide loader fields are followed by the place holder
     * constants at 0x7f08047b and 0x7f08047c.
     */
    public static final int ob_glide_app_img_loader_trans;

    public static final int ob_glide_place_holder = 0x7f08047b;

    public static final int ob_glide_place_holder_trans = 0x7f08047c;

    /**
     * Jumps from 0x7f08047c to 0x7f0804d4. The two offline dialog entries are 0x7f0804d4 and
     * 0x7f0804d5.
     */
    public static final int offline_dialog_background = 0x7f0804d4;

    public static final int offline_dialog_default_icon_42dp = 0x7f0804d5;

    /**
     * Jumps from 0x7f0804d5 to 0x7f0805a5. The last two fields below, 0x7f0805ad and 0x7f0805ae,
     * are the highest ids in the class.
     */
    public static final int test_level_drawable = 0x7f0805a5;

    public static final int tooltip_frame_dark = 0x7f0805ad;

    public static final int tooltip_frame_light = 0x7f0805ae;

    // These ids are assigned at class initialization rather than as compile-time constants.
    static {
        // Java requires each of the eleven blank finals to be assigned exactly once in this block.
        // Leaving out a line, or assigning one twice, fails to compile. The block runs once during
        // class initialization, before any other class sees these values.
        ob_canvas_color_picker_ic_circle = 0x7f0803de;
        // A caller compiled against this field reads 0x7f08041a from the class at run time.
        // Changing the value here takes effect without recompiling that caller. That is not true
        // of the constant fields above.
        ob_cs_bg_trans = 0x7f08041a;
        ob_cs_bkg_pattern_border_default = 0x7f08041c;
        ob_cs_bkg_pattern_border_disselected = 0x7f08041d;
        // This one assignment fills the single-value gap at 0x7f080427. The surrounding constants
        // 0x7f080426 and 0x7f080428 never depend on this block running.
        ob_cs_ic_bkg_op_thumb = 0x7f080427;
        // These three assignments give the consecutive values 0x7f080447, 0x7f080448 and
        // 0x7f080449. They match their declaration order, so the strict rise across the class
        // holds.
        ob_cs_select_bkg_pattern_border = 0x7f080447;
        ob_cs_select_bkg_pattern_border_white_2_radius = 0x7f080448;
        ob_cs_select_border = 0x7f080449;
        ob_cs_unselect_border = 0x7f08044e;
        // The two glide loader values, 0x7f080479 and 0x7f08047a, come right before the 0x7f08047b
        // constant. They are the last values this block sets.
        ob_glide_app_img_loader = 0x7f080479;
        ob_glide_app_img_loader_trans = 0x7f08047a;
    }
}
