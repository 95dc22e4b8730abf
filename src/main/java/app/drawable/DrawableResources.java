package app.drawable;

/**
 * Holds drawable resource IDs as int constants so they can be passed wherever an int drawable ID
 * is expected. The values are distinct and rise with the names in alphabetical order, for example
 * abc_ab_share_pack_mtrl_alpha is 2131230727 and the next name is 2131230728. Skipped numbers,
 * such as 2131230790 and 2131230791 between the spinner and switch entries, are never assigned to
 * any name here.
 */
public final class DrawableResources {
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230727;
    public static final int abc_action_bar_item_background_material = 2131230728;
    public static final int abc_btn_borderless_material = 2131230729;
    public static final int abc_btn_check_material = 2131230730;
    public static final int abc_btn_check_material_anim = 2131230731;
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230732;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230733;
    public static final int abc_btn_colored_material = 2131230734;
    public static final int abc_btn_default_mtrl_shape = 2131230735;
    public static final int abc_btn_radio_material = 2131230736;
    public static final int abc_btn_radio_material_anim = 2131230737;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230738;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230739;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230740;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230741;
    public static final int abc_cab_background_internal_bg = 2131230742;
    public static final int abc_cab_background_top_material = 2131230743;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230744;
    public static final int abc_control_background_material = 2131230745;
    public static final int abc_dialog_material_background = 2131230746;
    public static final int abc_edit_text_material = 2131230747;
    public static final int abc_ic_ab_back_material = 2131230748;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230749;
    public static final int abc_ic_clear_material = 2131230750;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230751;
    public static final int abc_ic_go_search_api_material = 2131230752;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230753;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230754;
    public static final int abc_ic_menu_overflow_material = 2131230755;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230756;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230757;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230758;
    public static final int abc_ic_search_api_material = 2131230759;
    public static final int abc_ic_voice_search_api_material = 2131230760;
    public static final int abc_item_background_holo_dark = 2131230761;
    public static final int abc_item_background_holo_light = 2131230762;
    public static final int abc_list_divider_material = 2131230763;
    public static final int abc_list_divider_mtrl_alpha = 2131230764;
    public static final int abc_list_focused_holo = 2131230765;
    public static final int abc_list_longpressed_holo = 2131230766;
    public static final int abc_list_pressed_holo_dark = 2131230767;
    public static final int abc_list_pressed_holo_light = 2131230768;
    public static final int abc_list_selector_background_transition_holo_dark = 2131230769;
    public static final int abc_list_selector_background_transition_holo_light = 2131230770;
    public static final int abc_list_selector_disabled_holo_dark = 2131230771;
    public static final int abc_list_selector_disabled_holo_light = 2131230772;
    public static final int abc_list_selector_holo_dark = 2131230773;
    public static final int abc_list_selector_holo_light = 2131230774;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230775;
    public static final int abc_popup_background_mtrl_mult = 2131230776;
    public static final int abc_ratingbar_indicator_material = 2131230777;
    public static final int abc_ratingbar_material = 2131230778;
    public static final int abc_ratingbar_small_material = 2131230779;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230780;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230781;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230782;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230783;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230784;
    public static final int abc_seekbar_thumb_material = 2131230785;
    public static final int abc_seekbar_tick_mark_material = 2131230786;
    public static final int abc_seekbar_track_material = 2131230787;
    public static final int abc_spinner_mtrl_am_alpha = 2131230788;
    public static final int abc_spinner_textfield_background_material = 2131230789;
    public static final int abc_switch_thumb_material = 2131230792;
    public static final int abc_switch_track_mtrl_alpha = 2131230793;
    public static final int abc_tab_indicator_material = 2131230794;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230795;
    public static final int abc_text_cursor_material = 2131230796;
    public static final int abc_textfield_activated_mtrl_alpha = 2131230800;
    public static final int abc_textfield_default_mtrl_alpha = 2131230801;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230802;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230803;
    public static final int abc_textfield_search_material = 2131230804;
    public static final int abc_vector_test = 2131230805;
    public static final int avd_hide_password = 2131230806;
    public static final int avd_show_password = 2131230807;
    public static final int btn_checkbox_checked_mtrl = 2131230833;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230834;
    public static final int btn_checkbox_unchecked_mtrl = 2131230835;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230836;
    public static final int btn_radio_off_mtrl = 2131230837;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131230838;
    public static final int btn_radio_on_mtrl = 2131230839;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131230840;
    public static final int design_fab_background = 2131230867;
    public static final int design_ic_visibility = 2131230868;
    public static final int design_ic_visibility_off = 2131230869;
    /**
     * Declared without an initializer, so it is a blank final that the static block must assign
     * exactly once. Because of that it is not a compile-time constant: other classes read it at
     * run time instead of copying 2131230870 into their own code, and it cannot be used as a
     * switch case label.
     */
    public static final int design_password_eye;
    public static final int design_snackbar_background = 2131230871;
    public static final int ic_clock_black_24dp = 2131230883;
    public static final int ic_keyboard_black_24dp = 2131230884;
    public static final int ic_m3_chip_check = 2131230887;
    public static final int ic_m3_chip_checked_circle = 2131230888;
    public static final int ic_m3_chip_close = 2131230889;
    public static final int ic_mtrl_checked_circle = 2131230890;
    public static final int ic_mtrl_chip_checked_black = 2131230891;
    public static final int ic_mtrl_chip_checked_circle = 2131230892;
    public static final int ic_mtrl_chip_close_circle = 2131230893;
    public static final int m3_appbar_background = 2131230904;
    public static final int m3_popupmenu_background_overlay = 2131230905;
    public static final int m3_radiobutton_ripple = 2131230906;
    public static final int m3_selection_control_ripple = 2131230907;
    public static final int m3_tabs_background = 2131230908;
    public static final int m3_tabs_line_indicator = 2131230909;
    public static final int m3_tabs_rounded_line_indicator = 2131230910;
    public static final int m3_tabs_transparent_background = 2131230911;
    public static final int material_cursor_drawable = 2131230939;
    public static final int material_ic_calendar_black_24dp = 2131230940;
    public static final int material_ic_clear_black_24dp = 2131230941;
    public static final int material_ic_edit_black_24dp = 2131230942;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131230943;
    public static final int material_ic_keyboard_arrow_next_black_24dp = 2131230944;
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131230945;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131230946;
    public static final int material_ic_menu_arrow_down_black_24dp = 2131230947;
    public static final int material_ic_menu_arrow_up_black_24dp = 2131230948;
    public static final int mtrl_dialog_background = 2131230949;
    /**
     * Blank final like design_password_eye; it gets 2131230950 in the static block. Its neighbours
     * mtrl_dialog_background (2131230949) and mtrl_ic_arrow_drop_up (2131230952) are ordinary
     * constants, so the numbering stays continuous across both kinds.
     */
    public static final int mtrl_dropdown_arrow;
    public static final int mtrl_ic_arrow_drop_down;
    public static final int mtrl_ic_arrow_drop_up = 2131230952;
    public static final int mtrl_ic_cancel;
    public static final int mtrl_ic_error = 2131230954;
    /**
     * Assigned 2131230955 in the static block. That is one above mtrl_ic_error (2131230954) and
     * one below mtrl_popupmenu_background (2131230956), which keeps the alphabetical numbering.
     */
    public static final int mtrl_navigation_bar_item_background;
    public static final int mtrl_popupmenu_background = 2131230956;
    public static final int mtrl_popupmenu_background_overlay = 2131230957;
    public static final int mtrl_tabs_default_indicator = 2131230958;
    /**
     * Assigned 2131230959 in the static block, just before notification_action_background at
     * 2131230960.
     */
    public static final int navigation_empty_icon;
    public static final int notification_action_background = 2131230960;
    public static final int notification_bg = 2131230961;
    public static final int notification_bg_low = 2131230962;
    public static final int notification_bg_low_normal = 2131230963;
    public static final int notification_bg_low_pressed = 2131230964;
    public static final int notification_bg_normal = 2131230965;
    public static final int notification_bg_normal_pressed = 2131230966;
    public static final int notification_icon_background = 2131230967;
    public static final int notification_template_icon_bg = 2131230968;
    public static final int notification_template_icon_low_bg = 2131230969;
    public static final int notification_tile_bg = 2131230970;
    public static final int notify_panel_notification_icon_bg = 2131230971;
    public static final int test_custom_background = 2131231059;
    public static final int tooltip_frame_dark = 2131231062;
    public static final int tooltip_frame_light = 2131231063;

    static {
        design_password_eye = 2131230870;
        mtrl_dropdown_arrow = 2131230950;
        mtrl_ic_arrow_drop_down = 2131230951;
        mtrl_ic_cancel = 2131230953;
        mtrl_navigation_bar_item_background = 2131230955;
        navigation_empty_icon = 2131230959;
    }

    /**
     * Private and empty so the class cannot be instantiated. Together with final on the class,
     * this keeps it a pure holder of static IDs.
     */
    private DrawableResources() {
    }
}
