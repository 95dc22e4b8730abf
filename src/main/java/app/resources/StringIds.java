package app.resources;

/**
 * Holds integer identifiers for string resources; each constant is an opaque key to pass to
 * resource lookups, not text, and carries no meaning of its own apart from that lookup.
 */
public final class StringIds {
  /**
   * The values rise with the constant names in alphabetical order, but gaps are allowed, as
   * between 2131820571 and 2131820583, so no code should compute one identifier from another by
   * adding an offset.
   */
  public static final int abc_action_bar_home_description=2131820545;
  public static final int abc_action_bar_up_description=2131820546;
  public static final int abc_action_menu_overflow_description=2131820547;
  public static final int abc_action_mode_done=2131820548;
  public static final int abc_activity_chooser_view_see_all=2131820549;
  public static final int abc_activitychooserview_choose_application=2131820550;
  public static final int abc_capital_off=2131820551;
  public static final int abc_capital_on=2131820552;
  public static final int abc_menu_alt_shortcut_label=2131820553;
  public static final int abc_menu_ctrl_shortcut_label=2131820554;
  public static final int abc_menu_delete_shortcut_label=2131820555;
  public static final int abc_menu_enter_shortcut_label=2131820556;
  public static final int abc_menu_function_shortcut_label=2131820557;
  public static final int abc_menu_meta_shortcut_label=2131820558;
  public static final int abc_menu_shift_shortcut_label=2131820559;
  public static final int abc_menu_space_shortcut_label=2131820560;
  public static final int abc_menu_sym_shortcut_label=2131820561;
  public static final int abc_prepend_shortcut_label=2131820562;
  public static final int abc_search_hint=2131820563;
  public static final int abc_searchview_description_clear=2131820564;
  public static final int abc_searchview_description_query=2131820565;
  public static final int abc_searchview_description_search=2131820566;
  public static final int abc_searchview_description_submit=2131820567;
  public static final int abc_searchview_description_voice=2131820568;
  public static final int abc_shareactionprovider_share_with=2131820569;
  public static final int abc_shareactionprovider_share_with_application=2131820570;
  public static final int abc_toolbar_collapse_description=2131820571;
  /**
   * Entries with a behavior suffix are resource strings like the others; changing or removing one
   * breaks every lookup that refers to it by name.
   */
  public static final int appbar_scrolling_view_behavior=2131820583;
  public static final int bottom_sheet_behavior=2131820591;
  /**
   * The brvah, srl, mtrl and abc prefixes are kept exactly as written; renaming a constant breaks
   * every caller that refers to it by name.
   */
  public static final int brvah_load_complete=2131820593;
  public static final int brvah_load_end=2131820594;
  public static final int brvah_load_failed=2131820595;
  public static final int brvah_loading=2131820596;
  /**
   * The cancel, confirm, yes and no entries sit among the library keys with no grouping, so their
   * order in this file carries no meaning.
   */
  public static final int cancel=2131820599;
  public static final int character_counter_content_description=2131820602;
  public static final int character_counter_overflowed_content_description=2131820603;
  public static final int character_counter_pattern=2131820604;
  public static final int check_network=2131820605;
  public static final int chip_text=2131820607;
  public static final int clear_text_end_icon_content_description=2131820608;
  public static final int confirm=2131820629;
  public static final int data_error=2131820637;
  public static final int data_format_error=2131820638;
  public static final int day=2131820639;
  public static final int dollar=2131820674;
  public static final int error_icon_content_description=2131820682;
  public static final int exposed_dropdown_menu_content_description=2131820692;
  public static final int fab_transformation_scrim_behavior=2131820693;
  public static final int fab_transformation_sheet_behavior=2131820694;
  public static final int hide_bottom_view_on_scroll_behavior=2131820705;
  public static final int icon_content_description=2131820731;
  public static final int item_view_role_description=2131820737;
  public static final int load_failed=2131820753;
  public static final int loading=2131820754;
  public static final int material_slider_range_end=2131820816;
  public static final int material_slider_range_start=2131820817;
  public static final int mtrl_badge_numberless_content_description=2131820827;
  public static final int mtrl_chip_close_icon_content_description=2131820828;
  public static final int mtrl_exceed_max_badge_number_content_description=2131820829;
  public static final int mtrl_exceed_max_badge_number_suffix=2131820830;
  public static final int mtrl_picker_a11y_next_month=2131820831;
  public static final int mtrl_picker_a11y_prev_month=2131820832;
  public static final int mtrl_picker_announce_current_selection=2131820833;
  public static final int mtrl_picker_cancel=2131820834;
  public static final int mtrl_picker_confirm=2131820835;
  public static final int mtrl_picker_date_header_selected=2131820836;
  public static final int mtrl_picker_date_header_title=2131820837;
  public static final int mtrl_picker_date_header_unselected=2131820838;
  public static final int mtrl_picker_day_of_week_column_header=2131820839;
  public static final int mtrl_picker_invalid_format=2131820840;
  public static final int mtrl_picker_invalid_format_example=2131820841;
  public static final int mtrl_picker_invalid_format_use=2131820842;
  public static final int mtrl_picker_invalid_range=2131820843;
  public static final int mtrl_picker_navigate_to_year_description=2131820844;
  public static final int mtrl_picker_out_of_range=2131820845;
  public static final int mtrl_picker_range_header_only_end_selected=2131820846;
  public static final int mtrl_picker_range_header_only_start_selected=2131820847;
  public static final int mtrl_picker_range_header_selected=2131820848;
  public static final int mtrl_picker_range_header_title=2131820849;
  public static final int mtrl_picker_range_header_unselected=2131820850;
  public static final int mtrl_picker_save=2131820851;
  public static final int mtrl_picker_text_input_date_hint=2131820852;
  public static final int mtrl_picker_text_input_date_range_end_hint=2131820853;
  public static final int mtrl_picker_text_input_date_range_start_hint=2131820854;
  public static final int mtrl_picker_text_input_day_abbr=2131820855;
  public static final int mtrl_picker_text_input_month_abbr=2131820856;
  public static final int mtrl_picker_text_input_year_abbr=2131820857;
  public static final int mtrl_picker_toggle_to_calendar_input_mode=2131820858;
  public static final int mtrl_picker_toggle_to_day_selection=2131820859;
  public static final int mtrl_picker_toggle_to_text_input_mode=2131820860;
  public static final int mtrl_picker_toggle_to_year_selection=2131820861;
  public static final int network_error=2131820863;
  public static final int no=2131820865;
  public static final int no_data=2131820866;
  public static final int password_toggle_content_description=2131820882;
  public static final int path_password_eye=2131820883;
  public static final int path_password_eye_mask_strike_through=2131820884;
  public static final int path_password_eye_mask_visible=2131820885;
  public static final int path_password_strike_through=2131820886;
  public static final int reload=2131820987;
  public static final int search_menu_title=2131820998;
  public static final int setting=2131821013;
  /**
   * The space, space2, space3 and space4 entries take consecutive values 2131821017 to 2131821020,
   * yet each is a separate key and must be referenced by its own name.
   */
  public static final int space=2131821017;
  public static final int space2=2131821018;
  public static final int space3=2131821019;
  public static final int space4=2131821020;
  public static final int srl_component_falsify=2131821021;
  public static final int srl_content_empty=2131821022;
  public static final int srl_footer_failed=2131821023;
  public static final int srl_footer_finish=2131821024;
  public static final int srl_footer_loading=2131821025;
  public static final int srl_footer_nothing=2131821026;
  public static final int srl_footer_pulling=2131821027;
  public static final int srl_footer_refreshing=2131821028;
  public static final int srl_footer_release=2131821029;
  public static final int srl_header_failed=2131821030;
  public static final int srl_header_finish=2131821031;
  public static final int srl_header_loading=2131821032;
  public static final int srl_header_pulling=2131821033;
  public static final int srl_header_refreshing=2131821034;
  public static final int srl_header_release=2131821035;
  public static final int srl_header_secondary=2131821036;
  public static final int srl_header_update=2131821037;
  public static final int status_bar_notification_info_overflow=2131821038;
  public static final int un_known=2131821097;
  public static final int upload_failed=2131821100;
  public static final int yes=2131821112;

  /**
   * The private constructor keeps this holder of constants from being instantiated.
   */
  private StringIds() {
  }
}
