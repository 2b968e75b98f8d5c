/*
 * Gathers drawable resource ids as static int constants, each field holding the R.drawable value
 * of the same name, so code can reach these drawables through this one class. It has no methods
 * and no state beyond these fields, and nothing here loads or draws a drawable.
 */
package unnamed;

import com.digitalmarketing.slideshowmaker.R;

/** R8-merged resource-id holder of the first commit (drawables): each member is the R value it names. */
public final class DrawableIds {
    /**
     * The abc_ fields come from the AppCompat library's resources and run in alphabetical order,
     * from the action bar share pack through buttons, menus, popups, seekbar, spinner, switch,
     * tabs, the text cursor and text fields.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = R.drawable.abc_ab_share_pack_mtrl_alpha;
    public static final int abc_btn_borderless_material = R.drawable.abc_btn_borderless_material;
    /**
     * The check and radio entries each have a plain id and an _anim id, kept as separate
     * constants.
     */
    public static final int abc_btn_check_material = R.drawable.abc_btn_check_material;
    public static final int abc_btn_check_material_anim = R.drawable.abc_btn_check_material_anim;
    public static final int abc_btn_colored_material = R.drawable.abc_btn_colored_material;
    public static final int abc_btn_default_mtrl_shape = R.drawable.abc_btn_default_mtrl_shape;
    public static final int abc_btn_radio_material = R.drawable.abc_btn_radio_material;
    public static final int abc_btn_radio_material_anim = R.drawable.abc_btn_radio_material_anim;
    public static final int abc_cab_background_internal_bg = R.drawable.abc_cab_background_internal_bg;
    public static final int abc_cab_background_top_mtrl_alpha = R.drawable.abc_cab_background_top_mtrl_alpha;
    public static final int abc_edit_text_material = R.drawable.abc_edit_text_material;
    public static final int abc_ic_commit_search_api_mtrl_alpha = R.drawable.abc_ic_commit_search_api_mtrl_alpha;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = R.drawable.abc_ic_menu_copy_mtrl_am_alpha;
    public static final int abc_ic_menu_cut_mtrl_alpha = R.drawable.abc_ic_menu_cut_mtrl_alpha;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = R.drawable.abc_ic_menu_paste_mtrl_am_alpha;
    public static final int abc_ic_menu_selectall_mtrl_alpha = R.drawable.abc_ic_menu_selectall_mtrl_alpha;
    public static final int abc_ic_menu_share_mtrl_alpha = R.drawable.abc_ic_menu_share_mtrl_alpha;
    public static final int abc_menu_hardkey_panel_mtrl_mult = R.drawable.abc_menu_hardkey_panel_mtrl_mult;
    public static final int abc_popup_background_mtrl_mult = R.drawable.abc_popup_background_mtrl_mult;
    /**
     * The seekbar thumb and tick mark are separate drawables, so each gets its own id.
     */
    public static final int abc_seekbar_thumb_material = R.drawable.abc_seekbar_thumb_material;
    public static final int abc_seekbar_tick_mark_material = R.drawable.abc_seekbar_tick_mark_material;
    public static final int abc_spinner_mtrl_am_alpha = R.drawable.abc_spinner_mtrl_am_alpha;
    public static final int abc_spinner_textfield_background_material = R.drawable.abc_spinner_textfield_background_material;
    public static final int abc_star_black_48dp = R.drawable.abc_star_black_48dp;
    public static final int abc_star_half_black_48dp = R.drawable.abc_star_half_black_48dp;
    public static final int abc_switch_thumb_material = R.drawable.abc_switch_thumb_material;
    public static final int abc_switch_track_mtrl_alpha = R.drawable.abc_switch_track_mtrl_alpha;
    public static final int abc_tab_indicator_material = R.drawable.abc_tab_indicator_material;
    public static final int abc_text_cursor_material = R.drawable.abc_text_cursor_material;
    /**
     * The three text select handle ids cover the left, middle and right handles as distinct
     * constants.
     */
    public static final int abc_text_select_handle_left_mtrl = R.drawable.abc_text_select_handle_left_mtrl;
    public static final int abc_text_select_handle_middle_mtrl = R.drawable.abc_text_select_handle_middle_mtrl;
    public static final int abc_text_select_handle_right_mtrl = R.drawable.abc_text_select_handle_right_mtrl;
    /**
     * Each textfield id comes in default and activated forms, and the search field has its own
     * pair plus a combined material drawable.
     */
    public static final int abc_textfield_activated_mtrl_alpha = R.drawable.abc_textfield_activated_mtrl_alpha;
    public static final int abc_textfield_default_mtrl_alpha = R.drawable.abc_textfield_default_mtrl_alpha;
    public static final int abc_textfield_search_activated_mtrl_alpha = R.drawable.abc_textfield_search_activated_mtrl_alpha;
    public static final int abc_textfield_search_default_mtrl_alpha = R.drawable.abc_textfield_search_default_mtrl_alpha;
    public static final int abc_textfield_search_material = R.drawable.abc_textfield_search_material;
    /**
     * The ob_ fields are the only ones without the abc_ prefix; like the rest, their values are
     * taken from R rather than written as literals, so they follow the generated ids.
     */
    public static final int ob_cs_bkg_pattern_border_default = R.drawable.ob_cs_bkg_pattern_border_default;
    public static final int ob_cs_bkg_pattern_border_disselected = R.drawable.ob_cs_bkg_pattern_border_disselected;
    public static final int ob_cs_select_bkg_pattern_border = R.drawable.ob_cs_select_bkg_pattern_border;
    public static final int ob_cs_select_bkg_pattern_border_white_2_radius = R.drawable.ob_cs_select_bkg_pattern_border_white_2_radius;
    /**
     * To add a drawable here, add a field that copies the matching R.drawable id, since the class
     * has no lookup of its own.
     */
    public static final int ob_font_ic_back_white = R.drawable.ob_font_ic_back_white;
}
