/*
 * Holds a fixed set of named int identifiers for drawables as public static final fields, with no
 * methods or instance state. Some fields carry a literal in their declaration and are compile-time
 * constants. The others are blank finals assigned once by the static initializer when the class is
 * first initialized. Between them the two groups fill every number from 2131230754 to 2131230839,
 * plus a few separate runs above that.
 */
package androidx.appcompat;

/**
 * Final and without instance fields, this class is read only through its static members, so an
 * instance would carry nothing.
 */
public final class R$drawable {
 /**
  * The value 2131230755 is one above the smallest value in the class, 2131230754, which the static
  * block assigns to abc_ab_share_pack_mtrl_alpha.
  */
 public static final int abc_action_bar_item_background_material = 2131230755;
 /**
  * Between 2131230755 and here, 2131230756 to 2131230758 are skipped and go to
  * abc_btn_borderless_material, abc_btn_check_material and abc_btn_check_material_anim in the
  * static block.
  */
 public static final int abc_btn_check_to_on_mtrl_000 = 2131230759;
 public static final int abc_btn_check_to_on_mtrl_015 = 2131230760;
 /**
  * The four values 2131230761 to 2131230764 missing before this line are given to the colored,
  * default shape and radio button fields in the static block.
  */
 public static final int abc_btn_radio_to_on_mtrl_000 = 2131230765;
 public static final int abc_btn_radio_to_on_mtrl_015 = 2131230766;
 public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230767;
 public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230768;
 /**
  * After 2131230768 the values 2131230769 to 2131230771 go to the three abc_cab_background fields
  * assigned below.
  */
 public static final int abc_control_background_material = 2131230772;
 public static final int abc_ic_ab_back_material = 2131230775;
 public static final int abc_ic_arrow_drop_right_black_24dp = 2131230776;
 public static final int abc_ic_clear_material = 2131230777;
 /**
  * Values 2131230778 and 2131230780 to 2131230781 are skipped around this line and belong to the
  * commit search icon and the copy and cut menu icons set in the static block.
  */
 public static final int abc_ic_go_search_api_material = 2131230779;
 public static final int abc_ic_menu_overflow_material = 2131230782;
 /**
  * The run from 2131230786 to 2131230796 is unbroken; the next value, 2131230797, goes to
  * abc_list_divider_mtrl_alpha in the static block.
  */
 public static final int abc_ic_search_api_material = 2131230786;
 public static final int abc_ic_star_black_16dp = 2131230787;
 public static final int abc_ic_star_black_36dp = 2131230788;
 public static final int abc_ic_star_black_48dp = 2131230789;
 public static final int abc_ic_star_half_black_16dp = 2131230790;
 public static final int abc_ic_star_half_black_36dp = 2131230791;
 public static final int abc_ic_star_half_black_48dp = 2131230792;
 public static final int abc_ic_voice_search_api_material = 2131230793;
 public static final int abc_item_background_holo_dark = 2131230794;
 public static final int abc_item_background_holo_light = 2131230795;
 public static final int abc_list_divider_material = 2131230796;
 public static final int abc_list_focused_holo = 2131230798;
 public static final int abc_list_longpressed_holo = 2131230799;
 public static final int abc_list_pressed_holo_dark = 2131230800;
 public static final int abc_list_pressed_holo_light = 2131230801;
 public static final int abc_list_selector_background_transition_holo_dark = 2131230802;
 public static final int abc_list_selector_background_transition_holo_light = 2131230803;
 public static final int abc_list_selector_disabled_holo_dark = 2131230804;
 public static final int abc_list_selector_disabled_holo_light = 2131230805;
 public static final int abc_list_selector_holo_dark = 2131230806;
 public static final int abc_list_selector_holo_light = 2131230807;
 /**
  * Before this value, 2131230808 to 2131230812 go to the menu panel, popup background and three
  * rating bar fields in the static block.
  */
 public static final int abc_scrubber_control_off_mtrl_alpha = 2131230813;
 public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230814;
 public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230815;
 public static final int abc_scrubber_primary_mtrl_alpha = 2131230816;
 public static final int abc_scrubber_track_mtrl_alpha = 2131230817;
 /**
  * This value, 2131230826, sits between the seekbar through tab indicator block of 2131230818 to
  * 2131230825 and the text cursor through search field block of 2131230827 to 2131230838, both
  * assigned in the static block.
  */
 public static final int abc_tab_indicator_mtrl_alpha = 2131230826;
 /**
  * At 2131230839 this closes the first range, so 2131230754 to 2131230839 holds no gaps and no
  * repeats across both groups of fields.
  */
 public static final int abc_vector_test = 2131230839;
 /**
  * From here the values restart far above 2131230839 and are not contiguous with the fields above,
  * so neighbouring names cannot be used to work out a number.
  */
 public static final int btn_checkbox_checked_mtrl = 2131230926;
 public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230927;
 public static final int btn_checkbox_unchecked_mtrl = 2131230928;
 public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230929;
 public static final int btn_radio_off_mtrl = 2131230981;
 public static final int btn_radio_off_to_on_mtrl_animation = 2131230982;
 public static final int btn_radio_on_mtrl = 2131230983;
 public static final int btn_radio_on_to_off_mtrl_animation = 2131230984;
 /**
  * These fourteen fields run without a break from 2131231161 to 2131231184 only in part, since
  * they stop at 2131231172 and the two tooltip frames follow at 2131231183 and 2131231184.
  */
 public static final int notification_action_background = 2131231161;
 public static final int notification_bg = 2131231162;
 public static final int notification_bg_low = 2131231163;
 public static final int notification_bg_low_normal = 2131231164;
 public static final int notification_bg_low_pressed = 2131231165;
 public static final int notification_bg_normal = 2131231166;
 public static final int notification_bg_normal_pressed = 2131231167;
 public static final int notification_icon_background = 2131231168;
 public static final int notification_template_icon_bg = 2131231169;
 public static final int notification_template_icon_low_bg = 2131231170;
 public static final int notification_tile_bg = 2131231171;
 public static final int notify_panel_notification_icon_bg = 2131231172;
 public static final int tooltip_frame_dark = 2131231183;
 public static final int tooltip_frame_light = 2131231184;
 /**
  * These blank finals must each be assigned exactly once in the static block below, or the class
  * fails to compile. They are not constant expressions, so referencing classes read them at run
  * time and cannot use them as switch case labels.
  */
 public static final int abc_ab_share_pack_mtrl_alpha;
 public static final int abc_btn_borderless_material;
 public static final int abc_btn_check_material;
 public static final int abc_btn_check_material_anim;
 public static final int abc_btn_colored_material;
 public static final int abc_btn_default_mtrl_shape;
 public static final int abc_btn_radio_material;
 public static final int abc_btn_radio_material_anim;
 public static final int abc_cab_background_internal_bg;
 public static final int abc_cab_background_top_material;
 public static final int abc_cab_background_top_mtrl_alpha;
 public static final int abc_dialog_material_background;
 public static final int abc_edit_text_material;
 public static final int abc_ic_commit_search_api_mtrl_alpha;
 public static final int abc_ic_menu_copy_mtrl_am_alpha;
 public static final int abc_ic_menu_cut_mtrl_alpha;
 public static final int abc_ic_menu_paste_mtrl_am_alpha;
 public static final int abc_ic_menu_selectall_mtrl_alpha;
 public static final int abc_ic_menu_share_mtrl_alpha;
 public static final int abc_list_divider_mtrl_alpha;
 public static final int abc_menu_hardkey_panel_mtrl_mult;
 public static final int abc_popup_background_mtrl_mult;
 public static final int abc_ratingbar_indicator_material;
 public static final int abc_ratingbar_material;
 public static final int abc_ratingbar_small_material;
 public static final int abc_seekbar_thumb_material;
 public static final int abc_seekbar_tick_mark_material;
 public static final int abc_seekbar_track_material;
 public static final int abc_spinner_mtrl_am_alpha;
 public static final int abc_spinner_textfield_background_material;
 public static final int abc_switch_thumb_material;
 public static final int abc_switch_track_mtrl_alpha;
 public static final int abc_tab_indicator_material;
 public static final int abc_text_cursor_material;
 public static final int abc_text_select_handle_left_mtrl_dark;
 public static final int abc_text_select_handle_left_mtrl_light;
 public static final int abc_text_select_handle_middle_mtrl_dark;
 public static final int abc_text_select_handle_middle_mtrl_light;
 public static final int abc_text_select_handle_right_mtrl_dark;
 public static final int abc_text_select_handle_right_mtrl_light;
 public static final int abc_textfield_activated_mtrl_alpha;
 public static final int abc_textfield_default_mtrl_alpha;
 public static final int abc_textfield_search_activated_mtrl_alpha;
 public static final int abc_textfield_search_default_mtrl_alpha;
 public static final int abc_textfield_search_material;

 static {
  // The static block runs once when the class is initialized, which happens on a first read of one
  // of these blank finals but not on a read of a constant field declared above. Its assignments
  // climb from 2131230754 in the same order as the declarations.
  abc_ab_share_pack_mtrl_alpha = 2131230754;
  abc_btn_borderless_material = 2131230756;
  abc_btn_check_material = 2131230757;
  abc_btn_check_material_anim = 2131230758;
  abc_btn_colored_material = 2131230761;
  abc_btn_default_mtrl_shape = 2131230762;
  abc_btn_radio_material = 2131230763;
  abc_btn_radio_material_anim = 2131230764;
  abc_cab_background_internal_bg = 2131230769;
  abc_cab_background_top_material = 2131230770;
  abc_cab_background_top_mtrl_alpha = 2131230771;
  abc_dialog_material_background = 2131230773;
  // Assignments jump here from 2131230774 to 2131230778, because 2131230775 to 2131230777 already
  // belong to initialized fields.
  abc_edit_text_material = 2131230774;
  abc_ic_commit_search_api_mtrl_alpha = 2131230778;
  abc_ic_menu_copy_mtrl_am_alpha = 2131230780;
  abc_ic_menu_cut_mtrl_alpha = 2131230781;
  abc_ic_menu_paste_mtrl_am_alpha = 2131230783;
  abc_ic_menu_selectall_mtrl_alpha = 2131230784;
  abc_ic_menu_share_mtrl_alpha = 2131230785;
  abc_list_divider_mtrl_alpha = 2131230797;
  abc_menu_hardkey_panel_mtrl_mult = 2131230808;
  abc_popup_background_mtrl_mult = 2131230809;
  abc_ratingbar_indicator_material = 2131230810;
  abc_ratingbar_material = 2131230811;
  abc_ratingbar_small_material = 2131230812;
  // From 2131230818 to 2131230825 the assignments are contiguous, matching the gap between the
  // scrubber fields and abc_tab_indicator_mtrl_alpha above.
  abc_seekbar_thumb_material = 2131230818;
  abc_seekbar_tick_mark_material = 2131230819;
  abc_seekbar_track_material = 2131230820;
  abc_spinner_mtrl_am_alpha = 2131230821;
  abc_spinner_textfield_background_material = 2131230822;
  abc_switch_thumb_material = 2131230823;
  abc_switch_track_mtrl_alpha = 2131230824;
  abc_tab_indicator_material = 2131230825;
  abc_text_cursor_material = 2131230827;
  abc_text_select_handle_left_mtrl_dark = 2131230828;
  abc_text_select_handle_left_mtrl_light = 2131230829;
  abc_text_select_handle_middle_mtrl_dark = 2131230830;
  abc_text_select_handle_middle_mtrl_light = 2131230831;
  abc_text_select_handle_right_mtrl_dark = 2131230832;
  abc_text_select_handle_right_mtrl_light = 2131230833;
  abc_textfield_activated_mtrl_alpha = 2131230834;
  abc_textfield_default_mtrl_alpha = 2131230835;
  abc_textfield_search_activated_mtrl_alpha = 2131230836;
  abc_textfield_search_default_mtrl_alpha = 2131230837;
  // This final assignment uses 2131230838, one below abc_vector_test, and completes the values
  // that the declarations left unassigned.
  abc_textfield_search_material = 2131230838;
 }
}
