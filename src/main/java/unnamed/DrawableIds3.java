/*
 * Holds a fixed table of int constants, sorted by name, in an abstract class that cannot be
 * instantiated directly and serves only as a namespace. Values rise through the file in
 * declaration order, with gaps between some name groups. Most entries are compile-time constants
 * written inline, which the compiler copies into any class that reads them. The ob_color_picker
 * entries declared without a value are blank finals assigned in the static block at the end. Reads
 * of those go through this class at run time and first trigger its initialization.
 */
package unnamed;

public abstract class DrawableIds3 {

    /**
     * First of 79 abc_ entries that run without a gap from 2131230816 to 2131230894. Every value
     * in the class is distinct, and keeping them unique matters to any code that compares or
     * switches on them.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230816;

    public static final int abc_action_bar_item_background_material = 2131230817;

    public static final int abc_btn_borderless_material = 2131230818;

    public static final int abc_btn_check_material = 2131230819;

    public static final int abc_btn_check_material_anim = 2131230820;

    public static final int abc_btn_check_to_on_mtrl_000 = 2131230821;

    public static final int abc_btn_check_to_on_mtrl_015 = 2131230822;

    public static final int abc_btn_colored_material = 2131230823;

    public static final int abc_btn_default_mtrl_shape = 2131230824;

    public static final int abc_btn_radio_material = 2131230825;

    public static final int abc_btn_radio_material_anim = 2131230826;

    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230827;

    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230828;

    /**
     * The two switch_to_on names end in 00001 and 00012, yet their values are consecutive,
     * 2131230829 and 2131230830.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230829;

    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230830;

    public static final int abc_cab_background_internal_bg = 2131230831;

    public static final int abc_cab_background_top_material = 2131230832;

    public static final int abc_cab_background_top_mtrl_alpha = 2131230833;

    public static final int abc_control_background_material = 2131230834;

    public static final int abc_dialog_material_background = 2131230835;

    public static final int abc_edit_text_material = 2131230836;

    public static final int abc_ic_ab_back_material = 2131230837;

    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230838;

    public static final int abc_ic_clear_material = 2131230839;

    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230840;

    public static final int abc_ic_go_search_api_material = 2131230841;

    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230842;

    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230843;

    public static final int abc_ic_menu_overflow_material = 2131230844;

    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230845;

    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230846;

    public static final int abc_ic_menu_share_mtrl_alpha = 2131230847;

    public static final int abc_ic_search_api_material = 2131230848;

    public static final int abc_ic_voice_search_api_material = 2131230849;

    public static final int abc_item_background_holo_dark = 2131230850;

    public static final int abc_item_background_holo_light = 2131230851;

    public static final int abc_list_divider_material = 2131230852;

    public static final int abc_list_divider_mtrl_alpha = 2131230853;

    public static final int abc_list_focused_holo = 2131230854;

    public static final int abc_list_longpressed_holo = 2131230855;

    public static final int abc_list_pressed_holo_dark = 2131230856;

    public static final int abc_list_pressed_holo_light = 2131230857;

    public static final int abc_list_selector_background_transition_holo_dark = 2131230858;

    public static final int abc_list_selector_background_transition_holo_light = 2131230859;

    public static final int abc_list_selector_disabled_holo_dark = 2131230860;

    public static final int abc_list_selector_disabled_holo_light = 2131230861;

    public static final int abc_list_selector_holo_dark = 2131230862;

    public static final int abc_list_selector_holo_light = 2131230863;

    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230864;

    public static final int abc_popup_background_mtrl_mult = 2131230865;

    public static final int abc_ratingbar_indicator_material = 2131230866;

    public static final int abc_ratingbar_material = 2131230867;

    public static final int abc_ratingbar_small_material = 2131230868;

    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230869;

    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230870;

    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230871;

    public static final int abc_scrubber_primary_mtrl_alpha = 2131230872;

    public static final int abc_scrubber_track_mtrl_alpha = 2131230873;

    public static final int abc_seekbar_thumb_material = 2131230874;

    public static final int abc_seekbar_tick_mark_material = 2131230875;

    public static final int abc_seekbar_track_material = 2131230876;

    public static final int abc_spinner_mtrl_am_alpha = 2131230877;

    public static final int abc_spinner_textfield_background_material = 2131230878;

    public static final int abc_star_black_48dp = 2131230879;

    public static final int abc_star_half_black_48dp = 2131230880;

    public static final int abc_switch_thumb_material = 2131230881;

    public static final int abc_switch_track_mtrl_alpha = 2131230882;

    public static final int abc_tab_indicator_material = 2131230883;

    public static final int abc_tab_indicator_mtrl_alpha = 2131230884;

    public static final int abc_text_cursor_material = 2131230885;

    public static final int abc_text_select_handle_left_mtrl = 2131230886;

    public static final int abc_text_select_handle_middle_mtrl = 2131230887;

    public static final int abc_text_select_handle_right_mtrl = 2131230888;

    public static final int abc_textfield_activated_mtrl_alpha = 2131230889;

    public static final int abc_textfield_default_mtrl_alpha = 2131230890;

    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230891;

    public static final int abc_textfield_search_default_mtrl_alpha = 2131230892;

    public static final int abc_textfield_search_material = 2131230893;

    /**
     * Last abc_ value, 2131230894. The next constant, avd_hide_password, resumes at 2131230919, so
     * the 24 numbers in between are not used in this class.
     */
    public static final int abc_vector_test = 2131230894;

    /**
     * The avd_ pair is consecutive, 2131230919 and 2131230920.
     */
    public static final int avd_hide_password = 2131230919;

    public static final int avd_show_password = 2131230920;

    /**
     * The btn_checkbox_ entries occupy 2131231011 to 2131231014.
     */
    public static final int btn_checkbox_checked_mtrl = 2131231011;

    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231012;

    public static final int btn_checkbox_unchecked_mtrl = 2131231013;

    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231014;

    /**
     * The btn_radio_ entries start at 2131231016. 2131231015, which lies between the two btn_
     * groups, is not used here.
     */
    public static final int btn_radio_off_mtrl = 2131231016;

    public static final int btn_radio_off_to_on_mtrl_animation = 2131231017;

    public static final int btn_radio_on_mtrl = 2131231018;

    public static final int btn_radio_on_to_off_mtrl_animation = 2131231019;

    /**
     * The design_ entries run from 2131231098 to 2131231102 without a gap.
     */
    public static final int design_fab_background = 2131231098;

    public static final int design_ic_visibility = 2131231099;

    public static final int design_ic_visibility_off = 2131231100;

    public static final int design_password_eye = 2131231101;

    public static final int design_snackbar_background = 2131231102;

    /**
     * The ic_ entries are scattered. They go 2131231236, then 2131231271 and 2131231272, then
     * 2131231406, and the numbers between them are not used in this class.
     */
    public static final int ic_arrow_back_black_24 = 2131231236;

    public static final int ic_clear_black_24 = 2131231271;

    public static final int ic_clock_black_24dp = 2131231272;

    public static final int ic_keyboard_black_24dp = 2131231406;

    /**
     * ic_m3_chip_ takes 2131231411 to 2131231413 and ic_mtrl_ takes 2131231417 to 2131231420.
     * 2131231414 to 2131231416 are unused here.
     */
    public static final int ic_m3_chip_check = 2131231411;

    public static final int ic_m3_chip_checked_circle = 2131231412;

    public static final int ic_m3_chip_close = 2131231413;

    public static final int ic_mtrl_checked_circle = 2131231417;

    public static final int ic_mtrl_chip_checked_black = 2131231418;

    public static final int ic_mtrl_chip_checked_circle = 2131231419;

    public static final int ic_mtrl_chip_close_circle = 2131231420;

    /**
     * ic_search_black_24 sits alone at 2131231480. The m3_ group then begins at 2131231606.
     */
    public static final int ic_search_black_24 = 2131231480;

    /**
     * m3_ runs from 2131231606 to 2131231616, and material_ continues straight on from 2131231617
     * to 2131231626. The two groups therefore share one unbroken range.
     */
    public static final int m3_avd_hide_password = 2131231606;

    public static final int m3_avd_show_password = 2131231607;

    public static final int m3_bottom_sheet_drag_handle = 2131231608;

    public static final int m3_password_eye = 2131231609;

    public static final int m3_popupmenu_background_overlay = 2131231610;

    public static final int m3_radiobutton_ripple = 2131231611;

    public static final int m3_selection_control_ripple = 2131231612;

    public static final int m3_tabs_background = 2131231613;

    public static final int m3_tabs_line_indicator = 2131231614;

    public static final int m3_tabs_rounded_line_indicator = 2131231615;

    public static final int m3_tabs_transparent_background = 2131231616;

    public static final int material_cursor_drawable = 2131231617;

    public static final int material_ic_calendar_black_24dp = 2131231618;

    public static final int material_ic_clear_black_24dp = 2131231619;

    public static final int material_ic_edit_black_24dp = 2131231620;

    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231621;

    public static final int material_ic_keyboard_arrow_next_black_24dp = 2131231622;

    public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131231623;

    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231624;

    public static final int material_ic_menu_arrow_down_black_24dp = 2131231625;

    public static final int material_ic_menu_arrow_up_black_24dp = 2131231626;

    /**
     * The 37 mtrl_ entries fill 2131231638 to 2131231674 with no gap. The numbers 2131231627 to
     * 2131231637 are unused in this class.
     */
    public static final int mtrl_bottomsheet_drag_handle = 2131231638;

    public static final int mtrl_checkbox_button = 2131231639;

    public static final int mtrl_checkbox_button_checked_unchecked = 2131231640;

    public static final int mtrl_checkbox_button_icon = 2131231641;

    public static final int mtrl_checkbox_button_icon_checked_indeterminate = 2131231642;

    public static final int mtrl_checkbox_button_icon_checked_unchecked = 2131231643;

    public static final int mtrl_checkbox_button_icon_indeterminate_checked = 2131231644;

    public static final int mtrl_checkbox_button_icon_indeterminate_unchecked = 2131231645;

    public static final int mtrl_checkbox_button_icon_unchecked_checked = 2131231646;

    public static final int mtrl_checkbox_button_icon_unchecked_indeterminate = 2131231647;

    public static final int mtrl_checkbox_button_unchecked_checked = 2131231648;

    public static final int mtrl_dialog_background = 2131231649;

    public static final int mtrl_dropdown_arrow = 2131231650;

    public static final int mtrl_ic_arrow_drop_down = 2131231651;

    public static final int mtrl_ic_arrow_drop_up = 2131231652;

    public static final int mtrl_ic_cancel = 2131231653;

    public static final int mtrl_ic_check_mark = 2131231654;

    public static final int mtrl_ic_checkbox_checked = 2131231655;

    public static final int mtrl_ic_checkbox_unchecked = 2131231656;

    public static final int mtrl_ic_error = 2131231657;

    public static final int mtrl_ic_indeterminate = 2131231658;

    public static final int mtrl_navigation_bar_item_background = 2131231659;

    public static final int mtrl_popupmenu_background = 2131231660;

    public static final int mtrl_popupmenu_background_overlay = 2131231661;

    /**
     * mtrl_switch_thumb and its nine suffixed variants take 2131231662 to 2131231671, in the same
     * order as their suffixes sort alphabetically.
     */
    public static final int mtrl_switch_thumb = 2131231662;

    public static final int mtrl_switch_thumb_checked = 2131231663;

    public static final int mtrl_switch_thumb_checked_pressed = 2131231664;

    public static final int mtrl_switch_thumb_checked_unchecked = 2131231665;

    public static final int mtrl_switch_thumb_pressed = 2131231666;

    public static final int mtrl_switch_thumb_pressed_checked = 2131231667;

    public static final int mtrl_switch_thumb_pressed_unchecked = 2131231668;

    public static final int mtrl_switch_thumb_unchecked = 2131231669;

    public static final int mtrl_switch_thumb_unchecked_checked = 2131231670;

    public static final int mtrl_switch_thumb_unchecked_pressed = 2131231671;

    public static final int mtrl_switch_track = 2131231672;

    public static final int mtrl_switch_track_decoration = 2131231673;

    public static final int mtrl_tabs_default_indicator = 2131231674;

    /**
     * Sits at 2131231675, directly after the last mtrl_ value.
     */
    public static final int navigation_empty_icon = 2131231675;

    /**
     * The notification_ entries run from 2131231676 to 2131231683. 2131231684 is then skipped
     * before notification_template_icon_bg.
     */
    public static final int notification_action_background = 2131231676;

    public static final int notification_bg = 2131231677;

    public static final int notification_bg_low = 2131231678;

    public static final int notification_bg_low_normal = 2131231679;

    public static final int notification_bg_low_pressed = 2131231680;

    public static final int notification_bg_normal = 2131231681;

    public static final int notification_bg_normal_pressed = 2131231682;

    public static final int notification_icon_background = 2131231683;

    /**
     * Resumes at 2131231685. The notify_ entry at 2131231688 closes this stretch.
     */
    public static final int notification_template_icon_bg = 2131231685;

    public static final int notification_template_icon_low_bg = 2131231686;

    public static final int notification_tile_bg = 2131231687;

    public static final int notify_panel_notification_icon_bg = 2131231688;

    /**
     * Declared without a value, this is a blank final that must be assigned exactly once, and the
     * static block does so with 2131231713. The compiler rejects the class if that assignment is
     * removed or duplicated.
     */
    public static final int ob_color_picker_add_gradient_default_dark_theme;

    public static final int ob_color_picker_add_gradient_default_light_theme;

    public static final int ob_color_picker_add_gradient_selected_dark_theme;

    public static final int ob_color_picker_add_gradient_selected_light_theme;

    /**
     * Inline and static-block entries interleave here. Together the ob_ names fill every number
     * from 2131231713 to 2131231758. For example, 2131231716 comes from the static block and
     * 2131231717 from this line.
     */
    public static final int ob_color_picker_add_new_color = 2131231717;

    public static final int ob_color_picker_app_gradient_square = 2131231718;

    public static final int ob_color_picker_bg_dialog_edittext_dark_theme;

    public static final int ob_color_picker_bg_dialog_edittext_light_theme;

    public static final int ob_color_picker_bg_rotation_light_theme = 2131231721;

    public static final int ob_color_picker_checkbox_selector;

    public static final int ob_color_picker_checker = 2131231723;

    public static final int ob_color_picker_chk_check = 2131231724;

    public static final int ob_color_picker_chk_uncheck = 2131231725;

    public static final int ob_color_picker_down_arrow = 2131231726;

    public static final int ob_color_picker_er_canvas_background = 2131231727;

    public static final int ob_color_picker_hue_bg_transparent = 2131231728;

    public static final int ob_color_picker_hue_progress_transparent = 2131231729;

    public static final int ob_color_picker_ic_back = 2131231730;

    public static final int ob_color_picker_ic_pro_bg = 2131231731;

    public static final int ob_color_picker_ic_pro_crown = 2131231732;

    public static final int ob_color_picker_ic_select_right = 2131231733;

    public static final int ob_color_picker_linear_tab_icon = 2131231734;

    public static final int ob_color_picker_opacity_box_bg = 2131231735;

    public static final int ob_color_picker_opacity_gradient_bg = 2131231736;

    public static final int ob_color_picker_radial_tab_icon = 2131231737;

    public static final int ob_color_picker_remove_color = 2131231738;

    /**
     * A blank final set to 2131231739 in the static block, between the inline values 2131231738
     * above and 2131231740 below.
     */
    public static final int ob_color_picker_rotation;

    public static final int ob_color_picker_sat_val_picker_thumb = 2131231740;

    public static final int ob_color_picker_save_bg = 2131231741;

    public static final int ob_color_picker_seekbar_progress_dark_theme;

    public static final int ob_color_picker_seekbar_progress_light_theme;

    public static final int ob_color_picker_select_border;

    public static final int ob_color_picker_selectborder_transperant;

    public static final int ob_color_picker_selected_tab_border_darktheme;

    public static final int ob_color_picker_selected_tab_border_light_theme;

    public static final int ob_color_picker_slider_thumb_light_theme = 2131231748;

    public static final int ob_color_picker_solid_tab_icon = 2131231749;

    public static final int ob_color_picker_sweep_tab_icon = 2131231750;

    public static final int ob_color_picker_thumb = 2131231751;

    public static final int ob_color_picker_thumb_unpressed = 2131231752;

    public static final int ob_color_picker_thumb_white = 2131231753;

    public static final int ob_color_picker_thumb_white_unpressed = 2131231754;

    public static final int ob_color_picker_toolbar_dropshadow_dark_theme;

    public static final int ob_color_picker_toolbar_dropshadow_light_theme;

    public static final int ob_color_picker_up_arraow = 2131231757;

    /**
     * Closes the ob_ range at 2131231758.
     */
    public static final int ob_colorpicker_rounded_progress_dialog_bg = 2131231758;

    /**
     * Jumps to 2131232165. The two tooltip_frame_ values, 2131232173 and 2131232174, are the
     * largest in the class.
     */
    public static final int test_level_drawable = 2131232165;

    public static final int tooltip_frame_dark = 2131232173;

    public static final int tooltip_frame_light = 2131232174;

    static {
        // Assigns all 16 blank finals declared above. These fields are not constant variables, so
        // another class reading one loads it at run time and causes this initializer to run first.
        // None of them can serve as a switch case label or an annotation value.
        ob_color_picker_add_gradient_default_dark_theme = 2131231713;

        ob_color_picker_add_gradient_default_light_theme = 2131231714;

        ob_color_picker_add_gradient_selected_dark_theme = 2131231715;

        ob_color_picker_add_gradient_selected_light_theme = 2131231716;

        ob_color_picker_bg_dialog_edittext_dark_theme = 2131231719;

        ob_color_picker_bg_dialog_edittext_light_theme = 2131231720;

        // Gives checkbox_selector 2131231722, between the inline bg_rotation_light_theme at
        // 2131231721 and checker at 2131231723.
        ob_color_picker_checkbox_selector = 2131231722;

        ob_color_picker_rotation = 2131231739;

        // Six consecutive values, 2131231742 to 2131231747, go to six blank finals declared in a
        // row. Each assignment names its field, so reordering these lines does not change any
        // value.
        ob_color_picker_seekbar_progress_dark_theme = 2131231742;

        ob_color_picker_seekbar_progress_light_theme = 2131231743;

        ob_color_picker_select_border = 2131231744;

        ob_color_picker_selectborder_transperant = 2131231745;

        ob_color_picker_selected_tab_border_darktheme = 2131231746;

        ob_color_picker_selected_tab_border_light_theme = 2131231747;

        // The last two, 2131231755 and 2131231756, sit just before the inline up_arraow value of
        // 2131231757.
        ob_color_picker_toolbar_dropshadow_dark_theme = 2131231755;

        ob_color_picker_toolbar_dropshadow_light_theme = 2131231756;
    }
}
