package com.velvemex.nkenne;

public final class R {

    public static final class id {
        public static int afrobeats_full_screen_lyrics_view = 0x7f0a0057;
        public static int ageRv = 0x7f0a0058;
        public static int all_media_fragment_layout = 0x7f0a005e;
        public static int all_skill_navigation_id = 0x7f0a005f;
        public static int blocked_user_navigation_id = 0x7f0a0073;
        public static int blog_detail_navigation_id = 0x7f0a0075;
        public static int card_view_controller = 0x7f0a008a;
        public static int center = 0x7f0a008c;
        public static int centeredSimpleDialogContentActionButtonDivider = 0x7f0a0091;
        public static int centeredSimpleDialogNegativeTextView = 0x7f0a0092;
        public static int centeredSimpleDialogPositiveTextView = 0x7f0a0093;
        public static int chat_audio_preview_navigation_id = 0x7f0a0097;
        public static int chat_detail_navigation_id = 0x7f0a0098;
        public static int chat_image_preview_navigation_id = 0x7f0a0099;
        public static int chat_video_preview_navigation_id = 0x7f0a009a;
        public static int cl_clock_1 = 0x7f0a009f;
        public static int cl_clock_2 = 0x7f0a00a0;
        public static int cl_clock_3 = 0x7f0a00a1;
        public static int cl_clock_4 = 0x7f0a00a2;
        public static int claim_reward_app_dialog_cancel_image_view = 0x7f0a00a3;
        public static int claim_reward_app_dialog_share_button = 0x7f0a00a4;
        public static int close_bottom_sheet = 0x7f0a00a9;
        public static int close_mini_player = 0x7f0a00aa;
        public static int congratulation_navigation_id = 0x7f0a00ba;
        public static int continueBtn = 0x7f0a00c0;
        public static int createBtn = 0x7f0a00c7;
        public static int create_post_fragment_audio_layout = 0x7f0a00c8;
        public static int create_post_fragment_audio_recording_cancel_text_view = 0x7f0a00c9;
        public static int create_post_fragment_audio_recording_duration_text_view = 0x7f0a00ca;
        public static int create_post_fragment_audio_recording_layout = 0x7f0a00cb;
        public static int create_post_fragment_audio_recording_upload_image_view = 0x7f0a00cc;
        public static int create_post_fragment_message_type_layout = 0x7f0a00cd;
        public static int create_post_fragment_mic_send_image_view = 0x7f0a00ce;
        public static int create_post_fragment_navigation_id = 0x7f0a00cf;
        public static int create_post_fragment_pick_select_image_image_view = 0x7f0a00d0;
        public static int create_post_fragment_poll_image_view = 0x7f0a00d1;
        public static int create_post_fragment_post_button = 0x7f0a00d2;
        public static int create_post_fragment_select_topic_layout = 0x7f0a00d3;
        public static int create_post_fragment_select_topic_layout_background = 0x7f0a00d4;
        public static int create_post_fragment_select_topic_layout_dropdown_icon = 0x7f0a00d5;
        public static int create_post_fragment_select_topic_layout_text_view = 0x7f0a00d6;
        public static int customSimpleDialogContentDivider = 0x7f0a00da;
        public static int customSimpleDialogContentTextView = 0x7f0a00db;
        public static int customSimpleDialogTitleTextView = 0x7f0a00dc;
        public static int custom_add_review_bottom_sheet_add_review_submit_review_button = 0x7f0a00dd;
        public static int custom_add_review_bottom_sheet_add_review_text_field = 0x7f0a00de;
        public static int custom_add_review_bottom_sheet_cancel_image_view = 0x7f0a00df;
        public static int custom_add_review_bottom_sheet_rating_bar = 0x7f0a00e0;
        public static int custom_calendar_sheet_view_back_arrow_image_view = 0x7f0a00e1;
        public static int custom_calendar_sheet_view_cancel_button = 0x7f0a00e2;
        public static int custom_calendar_sheet_view_end_text_view = 0x7f0a00e3;
        public static int custom_calendar_sheet_view_forward_arrow_image_view = 0x7f0a00e4;
        public static int custom_calendar_sheet_view_range_slider = 0x7f0a00e5;
        public static int custom_calendar_sheet_view_start_button = 0x7f0a00e6;
        public static int custom_calendar_sheet_view_start_text_view = 0x7f0a00e7;
        public static int custom_change_profile_bottom_sheet_choose_achievement_text_view = 0x7f0a00e8;
        public static int custom_change_profile_bottom_sheet_choose_lesson_text_view = 0x7f0a00e9;
        public static int custom_change_profile_bottom_sheet_choose_location_text_view = 0x7f0a00ea;
        public static int custom_change_profile_bottom_sheet_choose_photo_text_view = 0x7f0a00eb;
        public static int custom_change_profile_bottom_sheet_choose_profile_text_view = 0x7f0a00ec;
        public static int custom_change_profile_bottom_sheet_choose_video_text_view = 0x7f0a00ed;
        public static int custom_change_profile_bottom_sheet_remove_text_view = 0x7f0a00ee;
        public static int custom_change_profile_bottom_sheet_take_photo_text_view = 0x7f0a00ef;
        public static int custom_chat_send_achievement_bottom_sheet_cancel_text_view = 0x7f0a00f0;
        public static int custom_chat_send_achievement_bottom_sheet_recycler_view = 0x7f0a00f1;
        public static int custom_chat_send_achievement_bottom_sheet_send_button = 0x7f0a00f2;
        public static int custom_chat_send_achievement_bottom_sheet_total_achievement_text_view = 0x7f0a00f3;
        public static int custom_language_selection_sheet_clear_image_view = 0x7f0a00f4;
        public static int custom_language_selection_sheet_recycler_view = 0x7f0a00f5;
        public static int custom_language_selection_sheet_switch_to_language_button = 0x7f0a00f6;
        public static int custom_lesson_selector_bottom_sheet_cancel_text_view = 0x7f0a00f7;
        public static int custom_lesson_selector_bottom_sheet_lessons_recycler_view = 0x7f0a00f8;
        public static int custom_lesson_selector_bottom_sheet_send_button = 0x7f0a00f9;
        public static int custom_lesson_selector_bottom_sheet_send_lesson_text_view = 0x7f0a00fa;
        public static int custom_native_language_item_delete_image_view = 0x7f0a00fb;
        public static int custom_native_language_item_logo_image_view = 0x7f0a00fc;
        public static int custom_native_language_item_title_text_view = 0x7f0a00fd;
        public static int custom_progress_bar_dialog_title_text_view = 0x7f0a00fe;
        public static int custom_report_abuse_abusive_text_view = 0x7f0a00ff;
        public static int custom_report_abuse_frame_layout = 0x7f0a0100;
        public static int custom_report_abuse_identity_theft_text_view = 0x7f0a0101;
        public static int custom_report_abuse_inappropriate_behaviour_text_view = 0x7f0a0102;
        public static int custom_report_abuse_layout_attach_ss_text_view = 0x7f0a0103;
        public static int custom_report_abuse_layout_attachment_image_view = 0x7f0a0104;
        public static int custom_report_abuse_layout_attachment_layout = 0x7f0a0105;
        public static int custom_report_abuse_layout_block_layout = 0x7f0a0106;
        public static int custom_report_abuse_layout_block_user_image_view = 0x7f0a0107;
        public static int custom_report_abuse_layout_clear_image_view = 0x7f0a0108;
        public static int custom_report_abuse_layout_delete_attachment_image_view = 0x7f0a0109;
        public static int custom_report_abuse_layout_edit_text = 0x7f0a010a;
        public static int custom_report_abuse_layout_reasons_layout = 0x7f0a010b;
        public static int custom_report_abuse_selected_reason_layout = 0x7f0a010c;
        public static int custom_report_abuse_selected_reason_text_view = 0x7f0a010d;
        public static int custom_report_abuse_violence_text_view = 0x7f0a010e;
        public static int custom_report_other_reason_abusive_text_view = 0x7f0a010f;
        public static int custom_select_topic_item_bottom_sheet_cancel_image_view = 0x7f0a0110;
        public static int custom_select_topic_item_bottom_sheet_entertainment_layout = 0x7f0a0111;
        public static int custom_select_topic_item_bottom_sheet_language_practicing_layout = 0x7f0a0112;
        public static int custom_select_topic_item_bottom_sheet_news_layout = 0x7f0a0113;
        public static int custom_select_topic_item_bottom_sheet_other_layout = 0x7f0a0114;
        public static int custom_send_profile_bottom_sheet_cancel_text_view = 0x7f0a0115;
        public static int custom_send_profile_bottom_sheet_following_people_recycler_view = 0x7f0a0116;
        public static int custom_send_profile_bottom_sheet_search_user_text_field = 0x7f0a0117;
        public static int custom_send_profile_bottom_sheet_your_profile_layout = 0x7f0a0118;
        public static int custom_share_app_dialog_cancel_image_view = 0x7f0a0119;
        public static int custom_share_app_dialog_share_button = 0x7f0a011a;
        public static int custom_show_Post_more_option_bottom_sheet_share_edit_post_layout = 0x7f0a011b;
        public static int custom_show_post_more_option_bottom_sheet_cancel_image_view = 0x7f0a011c;
        public static int custom_show_post_more_option_bottom_sheet_delete_report_image_view = 0x7f0a011d;
        public static int custom_show_post_more_option_bottom_sheet_delete_report_post_layout = 0x7f0a011e;
        public static int custom_show_post_more_option_bottom_sheet_delete_report_subtitle_text_view = 0x7f0a011f;
        public static int custom_show_post_more_option_bottom_sheet_delete_report_text_view = 0x7f0a0120;
        public static int custom_show_post_more_option_bottom_sheet_pin_unpin_image_view = 0x7f0a0121;
        public static int custom_show_post_more_option_bottom_sheet_pin_unpin_layout = 0x7f0a0122;
        public static int custom_show_post_more_option_bottom_sheet_pin_unpin_subtitle_text_view = 0x7f0a0123;
        public static int custom_show_post_more_option_bottom_sheet_pin_unpin_text_view = 0x7f0a0124;
        public static int custom_show_post_more_option_bottom_sheet_save_unsave_image_view = 0x7f0a0125;
        public static int custom_show_post_more_option_bottom_sheet_save_unsave_layout = 0x7f0a0126;
        public static int custom_show_post_more_option_bottom_sheet_save_unsave_subtitle_text_view = 0x7f0a0127;
        public static int custom_show_post_more_option_bottom_sheet_save_unsave_text_view = 0x7f0a0128;
        public static int custom_show_post_more_option_bottom_sheet_share_edit_image_view = 0x7f0a0129;
        public static int custom_show_post_more_option_bottom_sheet_share_edit_subtitle_text_view = 0x7f0a012a;
        public static int custom_show_post_more_option_bottom_sheet_share_edit_text_view = 0x7f0a012b;
        public static int custom_user_near_you_layout_title_text_view = 0x7f0a012c;
        public static int custom_user_near_you_layout_user_recycler_view = 0x7f0a012d;
        public static int day_txt = 0x7f0a0132;
        public static int daysRv = 0x7f0a0133;
        public static int days_txt = 0x7f0a0134;
        public static int demoGraphicsAgeFragment = 0x7f0a013b;
        public static int demoGraphicsEducationFragment = 0x7f0a013c;
        public static int demoGraphicsReasonFragment = 0x7f0a013d;
        public static int description = 0x7f0a013f;
        public static int disclaimer_text = 0x7f0a014c;
        public static int discount_remaining_time = 0x7f0a014d;
        public static int discount_view = 0x7f0a014e;
        public static int expand_map_navigation_id = 0x7f0a019c;
        public static int fbIcon = 0x7f0a019f;
        public static int fbTxt = 0x7f0a01a0;
        public static int flash_card_blur_view = 0x7f0a01ae;
        public static int flash_card_chooser_navigation_id = 0x7f0a01af;
        public static int flash_card_questionnaire_back_view_got_it_layout = 0x7f0a01b0;
        public static int flash_card_questionnaire_back_view_language_text_view = 0x7f0a01b1;
        public static int flash_card_questionnaire_back_view_skip_layout = 0x7f0a01b2;
        public static int flash_card_questionnaire_back_view_sound_image_view = 0x7f0a01b3;
        public static int flash_card_questionnaire_back_view_tap_original_layout = 0x7f0a01b4;
        public static int flash_card_questionnaire_back_view_word_text_view = 0x7f0a01b5;
        public static int flash_card_questionnaire_front_view_got_it_layout = 0x7f0a01b6;
        public static int flash_card_questionnaire_front_view_language_text_view = 0x7f0a01b7;
        public static int flash_card_questionnaire_front_view_skip_layout = 0x7f0a01b8;
        public static int flash_card_questionnaire_front_view_sound_image_view = 0x7f0a01b9;
        public static int flash_card_questionnaire_front_view_tap_original_layout = 0x7f0a01ba;
        public static int flash_card_questionnaire_front_view_word_text_view = 0x7f0a01bb;
        public static int flash_card_questionnaire_navigation_id = 0x7f0a01bc;
        public static int flash_cards_layout = 0x7f0a01bd;
        public static int follower_following_review_navigation_id = 0x7f0a01c1;
        public static int forum_community_fragment_navigation_id = 0x7f0a01c3;
        public static int fragment_account_created_navigation_id = 0x7f0a01c4;
        public static int fragment_account_created_setup_button = 0x7f0a01c5;
        public static int fragment_account_created_title_text_view = 0x7f0a01c6;
        public static int fragment_account_setup_final_step_navigation_id = 0x7f0a01c7;
        public static int fragment_account_setup_final_step_start_learning_button = 0x7f0a01c8;
        public static int fragment_account_setup_final_step_title_text_view = 0x7f0a01c9;
        public static int fragment_account_setup_interest_back_image_view = 0x7f0a01ca;
        public static int fragment_account_setup_interest_continue_button = 0x7f0a01cb;
        public static int fragment_account_setup_interest_navigation_id = 0x7f0a01cc;
        public static int fragment_account_setup_interest_skip_button = 0x7f0a01cd;
        public static int fragment_account_setup_interest_text_field = 0x7f0a01ce;
        public static int fragment_account_setup_language_learn_back_image_view = 0x7f0a01cf;
        public static int fragment_account_setup_language_learn_continue_button = 0x7f0a01d0;
        public static int fragment_account_setup_language_learn_dot_image_view = 0x7f0a01d1;
        public static int fragment_account_setup_language_learn_dot_layout = 0x7f0a01d2;
        public static int fragment_account_setup_language_learn_igbo_layout = 0x7f0a01d3;
        public static int fragment_account_setup_language_learn_inner_layout = 0x7f0a01d4;
        public static int fragment_account_setup_language_learn_navigation_id = 0x7f0a01d5;
        public static int fragment_account_setup_language_learn_outer_layout = 0x7f0a01d6;
        public static int fragment_account_setup_language_learn_progress_bar = 0x7f0a01d7;
        public static int fragment_account_setup_language_learn_recycler_view = 0x7f0a01d8;
        public static int fragment_account_setup_language_learn_skip_button = 0x7f0a01d9;
        public static int fragment_account_setup_language_selection_continue_button = 0x7f0a01da;
        public static int fragment_account_setup_language_selection_dot_image_view = 0x7f0a01db;
        public static int fragment_account_setup_language_selection_inner_layout = 0x7f0a01dc;
        public static int fragment_account_setup_language_selection_navigation_id = 0x7f0a01dd;
        public static int fragment_account_setup_language_selection_outer_layout = 0x7f0a01de;
        public static int fragment_account_setup_language_selection_progress_bar = 0x7f0a01df;
        public static int fragment_account_setup_language_selection_progress_layout = 0x7f0a01e0;
        public static int fragment_account_setup_language_selection_recycler_view = 0x7f0a01e1;
        public static int fragment_account_setup_language_selection_skip_button = 0x7f0a01e2;
        public static int fragment_account_setup_language_selection_title_text_view = 0x7f0a01e3;
        public static int fragment_account_setup_purpose_back_image_view = 0x7f0a01e4;
        public static int fragment_account_setup_purpose_continue_button = 0x7f0a01e5;
        public static int fragment_account_setup_purpose_navigation_id = 0x7f0a01e6;
        public static int fragment_account_setup_purpose_skip_button = 0x7f0a01e7;
        public static int fragment_account_setup_purpose_text_field = 0x7f0a01e8;
        public static int fragment_account_setup_zip_code_back_image_view = 0x7f0a01e9;
        public static int fragment_account_setup_zip_code_continue_button = 0x7f0a01ea;
        public static int fragment_account_setup_zip_code_location_image_view = 0x7f0a01eb;
        public static int fragment_account_setup_zip_code_navigation_id = 0x7f0a01ec;
        public static int fragment_account_setup_zip_code_skip_button = 0x7f0a01ed;
        public static int fragment_account_setup_zip_code_text_field = 0x7f0a01ee;
        public static int fragment_achievements_back_image_view = 0x7f0a01ef;
        public static int fragment_achievements_coming_soon_layout = 0x7f0a01f0;
        public static int fragment_achievements_coming_soon_recycler_view = 0x7f0a01f1;
        public static int fragment_achievements_recycler_view = 0x7f0a01f2;
        public static int fragment_achievements_top_performance_text_view = 0x7f0a01f3;
        public static int fragment_achievements_total_masks_text_view = 0x7f0a01f4;
        public static int fragment_achievements_you_rock_cancel_image_view = 0x7f0a01f5;
        public static int fragment_achievements_you_rock_layout = 0x7f0a01f6;
        public static int fragment_afrobeat_detail_action_item_layout = 0x7f0a01f7;
        public static int fragment_afrobeat_detail_back_image_view = 0x7f0a01f8;
        public static int fragment_afrobeat_detail_expand_lesson_image_view = 0x7f0a01f9;
        public static int fragment_afrobeat_detail_forward_ten_image_view = 0x7f0a01fa;
        public static int fragment_afrobeat_detail_initial_duration_text_view = 0x7f0a01fb;
        public static int fragment_afrobeat_detail_minimize_image_view = 0x7f0a01fc;
        public static int fragment_afrobeat_detail_play_pause_image_view = 0x7f0a01fd;
        public static int fragment_afrobeat_detail_progress_bar = 0x7f0a01fe;
        public static int fragment_afrobeat_detail_replay_ten_image_view = 0x7f0a01ff;
        public static int fragment_afrobeat_detail_slider = 0x7f0a0200;
        public static int fragment_afrobeat_detail_total_duration_text_view = 0x7f0a0201;
        public static int fragment_all_community_add_button_layout = 0x7f0a0202;
        public static int fragment_all_community_chat_now_button = 0x7f0a0203;
        public static int fragment_all_community_elsie_layout = 0x7f0a0204;
        public static int fragment_all_community_favorite_user_recycler_view = 0x7f0a0205;
        public static int fragment_all_community_favourite_user_layout = 0x7f0a0206;
        public static int fragment_all_community_favourite_user_shimmer_layout = 0x7f0a0207;
        public static int fragment_all_community_favourite_user_shimmer_text_layout = 0x7f0a0208;
        public static int fragment_all_community_favourite_user_text = 0x7f0a0209;
        public static int fragment_all_community_good_result_clear_image_view = 0x7f0a020a;
        public static int fragment_all_community_good_result_layout = 0x7f0a020b;
        public static int fragment_all_community_recycler_view = 0x7f0a020c;
        public static int fragment_all_community_search_layout = 0x7f0a020d;
        public static int fragment_all_community_search_text_view = 0x7f0a020e;
        public static int fragment_all_community_shimmer_layout = 0x7f0a020f;
        public static int fragment_all_community_swipeRefreshLayout = 0x7f0a0210;
        public static int fragment_all_lesson_clear_image_view = 0x7f0a0211;
        public static int fragment_all_lesson_offline_lesson_layout = 0x7f0a0212;
        public static int fragment_all_lesson_recycler_view = 0x7f0a0213;
        public static int fragment_all_lesson_slider = 0x7f0a0214;
        public static int fragment_all_lesson_tutor_chat_now_button = 0x7f0a0215;
        public static int fragment_all_lesson_tutor_language_text_view = 0x7f0a0216;
        public static int fragment_all_lesson_tutor_layout = 0x7f0a0217;
        public static int fragment_all_lesson_unlock_language_name = 0x7f0a0218;
        public static int fragment_all_lesson_unlock_layout = 0x7f0a0219;
        public static int fragment_all_lesson_until_next_level_text_view = 0x7f0a021a;
        public static int fragment_all_lesson_view_pager = 0x7f0a021b;
        public static int fragment_all_lessons_no_internet_connection_layout = 0x7f0a021c;
        public static int fragment_all_lessons_try_again_text_view = 0x7f0a021d;
        public static int fragment_all_media_all_afrobeats_layout = 0x7f0a021e;
        public static int fragment_all_media_all_afrobeats_shimmering_layout = 0x7f0a021f;
        public static int fragment_all_media_all_blog_layout = 0x7f0a0220;
        public static int fragment_all_media_all_blog_shimmering_layout = 0x7f0a0221;
        public static int fragment_all_media_all_nkenne_afrobeats_layout = 0x7f0a0222;
        public static int fragment_all_media_all_nkenne_blogs_layout = 0x7f0a0223;
        public static int fragment_all_media_all_podcast_shimmering_layout = 0x7f0a0224;
        public static int fragment_all_media_all_podcasts_layout = 0x7f0a0225;
        public static int fragment_all_media_all_podcasts_title_layout = 0x7f0a0226;
        public static int fragment_all_media_blogs_shimmering_layout = 0x7f0a0227;
        public static int fragment_all_media_clear_image_view = 0x7f0a0228;
        public static int fragment_all_media_nkenne_afrobeats_recycler_view = 0x7f0a0229;
        public static int fragment_all_media_nkenne_blogs_recycler_view = 0x7f0a022a;
        public static int fragment_all_media_no_internet_connection_layout = 0x7f0a022b;
        public static int fragment_all_media_podcast_recycler_view = 0x7f0a022c;
        public static int fragment_all_media_podcast_shimmering_layout = 0x7f0a022d;
        public static int fragment_all_media_try_again_text_view = 0x7f0a022e;
        public static int fragment_auth_already_have_an_account_text_view = 0x7f0a022f;
        public static int fragment_auth_back_image_view = 0x7f0a0230;
        public static int fragment_auth_credential_text_layout = 0x7f0a0231;
        public static int fragment_auth_email_button_text_view = 0x7f0a0232;
        public static int fragment_auth_facebook_layout = 0x7f0a0233;
        public static int fragment_auth_google_layout = 0x7f0a0234;
        public static int fragment_auth_main_title_text_view = 0x7f0a0235;
        public static int fragment_auth_navigation_id = 0x7f0a0236;
        public static int fragment_auth_privacy_policy_ll = 0x7f0a0237;
        public static int fragment_auth_privacy_policy_text_view = 0x7f0a0238;
        public static int fragment_auth_subtitle_text_view = 0x7f0a0239;
        public static int fragment_auth_terms_of_service_text_view = 0x7f0a023a;
        public static int fragment_auth_toolbar_title_text_view = 0x7f0a023b;
        public static int fragment_block_users_no_text_view = 0x7f0a023c;
        public static int fragment_blocked_user_progress_bar = 0x7f0a023d;
        public static int fragment_blog_detail_back_arrow_image_view = 0x7f0a023e;
        public static int fragment_blog_detail_date_owner_name_text_view = 0x7f0a023f;
        public static int fragment_blog_detail_title_text_view = 0x7f0a0240;
        public static int fragment_blog_detail_web_view = 0x7f0a0241;
        public static int fragment_buy_subscription_price_text_view = 0x7f0a0242;
        public static int fragment_buy_subscription_terms_of_policy_privacy_text_view = 0x7f0a0243;
        public static int fragment_chat_audio_audio_preview_name_text_view = 0x7f0a0244;
        public static int fragment_chat_audio_preview_back_image_view = 0x7f0a0245;
        public static int fragment_chat_audio_preview_datetime_text_view = 0x7f0a0246;
        public static int fragment_chat_audio_preview_download_image_view = 0x7f0a0247;
        public static int fragment_chat_audio_preview_initial_duration_text_view = 0x7f0a0248;
        public static int fragment_chat_audio_preview_play_pause_image_view = 0x7f0a0249;
        public static int fragment_chat_audio_preview_play_pause_layout = 0x7f0a024a;
        public static int fragment_chat_audio_preview_progress_bar = 0x7f0a024b;
        public static int fragment_chat_audio_preview_share_image_view = 0x7f0a024c;
        public static int fragment_chat_audio_preview_slider = 0x7f0a024d;
        public static int fragment_chat_audio_preview_total_duration_text_view = 0x7f0a024e;
        public static int fragment_chat_detail_attach_file_image_view = 0x7f0a024f;

        public static int miniPlayerFragment = 0x7f0a053f;

        public static int miniPlayerPlayPauseButton = 0x7f0a0540;

        public static int miniPlayerTitle = 0x7f0a0541;

        public static int mini_player_card_view = 0x7f0a0542;

        public static int miniplayer_Lesson_no = 0x7f0a0543;

        public static int missed_guess_navigation_id = 0x7f0a0544;

        public static int more_view = 0x7f0a054b;

        public static int my_message_popup_menu_window_copy_layout = 0x7f0a0565;

        public static int my_message_popup_menu_window_remove_layout = 0x7f0a0566;

        public static int neknne_afrobeat_vertical_list_view = 0x7f0a0570;

        public static int nkenne_afrobeat_navigation_id = 0x7f0a0576;

        public static int nkenne_afrobeats_navigation_id = 0x7f0a0577;

        public static int nkenne_blog_navigation_id = 0x7f0a0578;

        public static int nkenne_podcast_navigation_id = 0x7f0a0579;

        public static int no_data_ll = 0x7f0a057c;

        public static int no_internet_content_text_view = 0x7f0a057e;

        public static int no_internet_title_text_view = 0x7f0a057f;

        public static int no_internet_try_again_text_view = 0x7f0a0580;

        public static int notificationReminderFragment = 0x7f0a0584;

        public static int notification_audio_type_sender_image_view = 0x7f0a0585;

        public static int notification_audio_type_sender_message_text_view = 0x7f0a0586;

        public static int notification_audio_type_sender_name_text_view = 0x7f0a0587;

        public static int notification_media_type_sender_image_view = 0x7f0a058b;

        public static int notification_media_type_sender_media_image_view = 0x7f0a058c;

        public static int notification_media_type_sender_message_text_view = 0x7f0a058d;

        public static int notification_media_type_sender_name_text_view = 0x7f0a058e;

        public static int notification_play_audio_item_subtitle_text_view = 0x7f0a058f;

        public static int notification_play_audio_item_title_text_view = 0x7f0a0590;

        public static int notification_play_audio_item_view_image_view = 0x7f0a0591;

        public static int notification_play_audio_item_view_play_pause_image_view = 0x7f0a0592;

        public static int notification_play_audio_item_view_ten_seconds_back_image_view = 0x7f0a0593;

        public static int notification_play_audio_item_view_ten_seconds_forward_image_view = 0x7f0a0594;

        public static int notification_text_sender_image_view = 0x7f0a0595;

        public static int notification_text_type_sender_message_text_view = 0x7f0a0596;

        public static int notification_text_type_sender_name_text_view = 0x7f0a0597;

        public static int optionLL = 0x7f0a059f;

        public static int other_message_popup_menu_window_copy_layout = 0x7f0a05a0;

        public static int other_message_popup_menu_window_report_abuse_layout = 0x7f0a05a1;

        public static int other_user_profile_navigation_id = 0x7f0a05a2;

        public static int overlay_icon = 0x7f0a05a5;

        public static int parent = 0x7f0a05aa;

        public static int permission_denied_ll = 0x7f0a05b3;

        public static int playerFragmentContainer = 0x7f0a05b5;

        public static int playerFragmentContainerAfro = 0x7f0a05b6;

        public static int podcast_detail_navigation_id = 0x7f0a05b7;

        public static int post_comment_fragment_navigation_id = 0x7f0a05bb;

        public static int post_comment_option_bottom_sheet_cancel_image_view = 0x7f0a05bc;

        public static int post_comment_option_bottom_sheet_delete_comment_layout = 0x7f0a05bd;

        public static int post_comment_option_bottom_sheet_edit_comment_layout = 0x7f0a05be;

        public static int post_images_preview_fragment_appbar_layout = 0x7f0a05bf;

        public static int post_images_preview_fragment_navigation_id = 0x7f0a05c0;

        public static int post_inner_item_image_progress_bar = 0x7f0a05c1;

        public static int post_inner_item_image_view = 0x7f0a05c2;

        public static int post_listing_fragment_navigation_id = 0x7f0a05c3;

        public static int post_more_option_bottom_sheet_cancel_image_view = 0x7f0a05c4;

        public static int post_more_option_bottom_sheet_report_post_layout = 0x7f0a05c5;

        public static int post_more_option_bottom_sheet_save_post_layout = 0x7f0a05c6;

        public static int post_more_option_bottom_sheet_share_post_layout = 0x7f0a05c7;

        public static int post_more_option_bottom_sheet_un_save_post_layout = 0x7f0a05c8;

        public static int post_more_option_owner_bottom_sheet_cancel_image_view = 0x7f0a05c9;

        public static int post_more_option_owner_bottom_sheet_delete_post_layout = 0x7f0a05ca;

        public static int post_more_option_owner_bottom_sheet_edit_post_layout = 0x7f0a05cb;

        public static int post_more_option_owner_bottom_sheet_save_post_layout = 0x7f0a05cc;

        public static int post_more_option_owner_bottom_sheet_unsave_post_layout = 0x7f0a05cd;

        public static int post_report_post_bottom_parent_layout = 0x7f0a05ce;

        public static int post_report_post_bottom_sheet_cancel_image_view = 0x7f0a05cf;

        public static int post_report_post_bottom_sheet_identity_theft_text = 0x7f0a05d0;

        public static int post_report_post_bottom_sheet_inappropriate_behaviour_text = 0x7f0a05d1;

        public static int post_report_post_bottom_sheet_other_reason_text = 0x7f0a05d2;

        public static int post_report_post_bottom_sheet_reasons_drop_down_layout = 0x7f0a05d3;

        public static int post_report_post_bottom_sheet_reasons_layout = 0x7f0a05d4;

        public static int post_report_post_bottom_sheet_select_detail = 0x7f0a05d5;

        public static int post_report_post_bottom_sheet_select_reason_icon = 0x7f0a05d6;

        public static int post_report_post_bottom_sheet_select_submit_review_btn = 0x7f0a05d7;

        public static int post_report_post_bottom_sheet_selected_reasons_text = 0x7f0a05d8;

        public static int post_report_post_bottom_sheet_violence_text = 0x7f0a05d9;

        public static int post_search_fragment_navigation_id = 0x7f0a05da;

        public static int post_select_topic_bottom_sheet_entertainment_text = 0x7f0a05db;

        public static int post_select_topic_bottom_sheet_entertainment_tick = 0x7f0a05dc;

        public static int post_select_topic_bottom_sheet_language_practicing_text = 0x7f0a05dd;

        public static int post_select_topic_bottom_sheet_language_practicing_tick = 0x7f0a05de;

        public static int post_select_topic_bottom_sheet_news_text = 0x7f0a05df;

        public static int post_select_topic_bottom_sheet_news_tick = 0x7f0a05e0;

        public static int post_select_topic_bottom_sheet_others_text = 0x7f0a05e1;

        public static int post_select_topic_bottom_sheet_others_tick = 0x7f0a05e2;

        public static int practice_navigation_id = 0x7f0a05e3;

        public static int practice_view_fragement_lesson_detail = 0x7f0a05e4;

        public static int previousPrice = 0x7f0a05e6;

        public static int profileImagePreviewFragment = 0x7f0a05e8;

        public static int progress_bar_fb = 0x7f0a05ea;

        public static int progress_bar_google = 0x7f0a05eb;

        public static int quick_match_navigation_id = 0x7f0a05ee;

        public static int recycler_view_blur_view = 0x7f0a05f4;

        public static int remaining_days = 0x7f0a05f5;

        public static int remaining_hours = 0x7f0a05f6;

        public static int remaining_mins = 0x7f0a05f7;

        public static int remaining_seconds = 0x7f0a05f8;

        public static int right = 0x7f0a05fd;

        public static int rlChatNotificationView = 0x7f0a0603;

        public static int rlDelete = 0x7f0a0604;

        public static int rv_divider = 0x7f0a0608;

        public static int same_time_switch = 0x7f0a0609;

        public static int same_time_txt = 0x7f0a060a;

        public static int saved_post_fragment_navigation_id = 0x7f0a060e;

        public static int scrollView4 = 0x7f0a0616;

        public static int searchIv = 0x7f0a0618;

        public static int search_navigation_id = 0x7f0a0621;

        public static int see_less_txt = 0x7f0a0632;

        public static int see_more_txt = 0x7f0a0633;

        public static int select_time_txt = 0x7f0a0635;

        public static int selectedDaysRv = 0x7f0a0637;

        public static int send_location_navigation_id = 0x7f0a0639;

        public static int setYourGoalFragment_navigation_id = 0x7f0a063a;

        public static int settingTv = 0x7f0a063b;

        public static int settings_navigation_id = 0x7f0a063c;

        public static int shareLinkFragment = 0x7f0a063d;

        public static int share_post_fragment_navigation_id = 0x7f0a063e;

        public static int share_report_block_popup_menu_block_user_layout = 0x7f0a063f;

        public static int share_report_block_popup_menu_report_abuse_layout = 0x7f0a0640;

        public static int share_report_block_popup_menu_share_profile_layout = 0x7f0a0641;

        public static int shimmerLayout = 0x7f0a0645;

        public static int single_achievement_design_item_mask_image_view = 0x7f0a064b;

        public static int single_achievement_design_item_name_text_view = 0x7f0a064c;

        public static int single_achievement_selector_horizontal_item_mask_image_view = 0x7f0a064d;

        public static int single_achievement_selector_horizontal_item_name_text_view = 0x7f0a064e;

        public static int single_achievement_selector_horizontal_item_selectable_image_view = 0x7f0a064f;

        public static int single_achievements_badge_view_image_view = 0x7f0a0650;

        public static int single_achievements_badge_view_subtitle_text_view = 0x7f0a0651;

        public static int single_achievements_badge_view_title_text_view = 0x7f0a0652;

        public static int single_achievements_xp_view_subtitle_text_view = 0x7f0a0653;

        public static int single_achievements_xp_view_title_text_view = 0x7f0a0654;

        public static int single_all_community_user_feed_item_message_layout = 0x7f0a0655;

        public static int single_all_community_user_feed_item_view_description_text_view = 0x7f0a0656;

        public static int single_all_community_user_feed_item_view_image_view = 0x7f0a0657;

        public static int single_all_community_user_feed_item_view_interest_text_view = 0x7f0a0658;

        public static int single_all_community_user_feed_item_view_language_recycler_view = 0x7f0a0659;

        public static int single_all_community_user_feed_item_view_layout = 0x7f0a065a;

        public static int single_all_community_user_feed_item_view_name_text_view = 0x7f0a065b;

        public static int single_all_community_user_feed_language_view_flag_image_view = 0x7f0a065c;

        public static int single_all_community_user_feed_language_view_subtitle_text_view = 0x7f0a065d;

        public static int single_all_community_user_feed_language_view_title_text_view = 0x7f0a065e;

        public static int single_all_community_user_feed_online_offline_image_view = 0x7f0a065f;

        public static int single_all_community_user_feed_online_offline_text_view = 0x7f0a0660;

        public static int single_blocked_user_item_hour_ago_text_view = 0x7f0a0661;

        public static int single_blocked_user_item_image_view = 0x7f0a0662;

        public static int single_blocked_user_item_name_text_view = 0x7f0a0663;

        public static int single_blocked_user_item_unblock_layout = 0x7f0a0664;

        public static int single_chat_room_item_image_view = 0x7f0a0665;

        public static int single_chat_room_item_last_message_text_view = 0x7f0a0666;

        public static int single_chat_room_item_name_text_view = 0x7f0a0667;

        public static int single_chat_room_item_tick_approved_image_view = 0x7f0a0668;

        public static int single_chat_room_item_time_text_view = 0x7f0a0669;

        public static int single_chat_room_item_view_media_image_view = 0x7f0a066a;

        public static int single_chat_room_item_view_unread_count_layout = 0x7f0a066b;

        public static int single_chat_room_item_view_unread_count_text_view = 0x7f0a066c;

        public static int single_create_post_admin_item_design_delete_item_view = 0x7f0a066d;

        public static int single_create_post_admin_item_design_text_input_edit_text = 0x7f0a066e;

        public static int single_create_post_admin_item_design_text_input_text_counter = 0x7f0a066f;

        public static int single_create_post_grid_image_item_cancel_image_view = 0x7f0a0670;

        public static int single_create_post_grid_image_item_image_view = 0x7f0a0671;

        public static int single_create_post_grid_image_item_progress_bar = 0x7f0a0672;

        public static int single_follower_following_review_follower_following_image_view = 0x7f0a0673;

        public static int single_follower_following_review_follower_following_message_layout = 0x7f0a0674;

        public static int single_follower_following_review_follower_following_name_text_view = 0x7f0a0675;

        public static int single_forum_community_post_item_admin_layout = 0x7f0a0676;

        public static int single_forum_community_post_item_bottom_view = 0x7f0a0677;

        public static int single_forum_community_post_item_comment_layout = 0x7f0a0678;

        public static int single_forum_community_post_item_comments_count_text = 0x7f0a0679;

        public static int single_forum_community_post_item_parent_view = 0x7f0a067a;

        public static int single_forum_community_post_item_reaction = 0x7f0a067b;

        public static int single_forum_community_post_item_reaction_count_text = 0x7f0a067c;

        public static int single_forum_community_post_item_share_layout = 0x7f0a067d;

        public static int single_forum_community_post_item_share_layout_parent_view = 0x7f0a067e;

        public static int single_forum_community_post_item_shared_count_text = 0x7f0a067f;

        public static int single_forum_community_post_item_shared_item_bottom_view = 0x7f0a0680;

        public static int single_forum_community_post_item_shared_item_top_view = 0x7f0a0681;

        public static int single_forum_community_post_item_show_reaction = 0x7f0a0682;

        public static int single_forum_community_post_item_show_reaction_1 = 0x7f0a0683;

        public static int single_forum_community_post_item_show_reaction_2 = 0x7f0a0684;

        public static int single_forum_community_post_item_show_reaction_3 = 0x7f0a0685;

        public static int single_forum_community_post_item_show_reaction_post_shared_comments_text_view = 0x7f0a0686;

        public static int single_forum_community_post_item_show_reaction_post_shared_count_text_view = 0x7f0a0687;

        public static int single_forum_community_post_item_show_reaction_post_shared_icon_image_view = 0x7f0a0688;

        public static int single_forum_community_post_item_show_reaction_post_shared_share_text_view = 0x7f0a0689;

        public static int single_forum_community_post_item_show_reaction_text = 0x7f0a068a;

        public static int single_forum_community_post_item_view_audio_play_pause_image_view_progress_bar = 0x7f0a068b;

        public static int single_forum_community_post_shared_item_view_icon = 0x7f0a068c;

        public static int single_horizontal_community_favorite_user_image_view = 0x7f0a068d;

        public static int single_horizontal_community_favorite_user_name_text_view = 0x7f0a068e;

        public static int single_horizontal_nkenne_afrobeats_item_desc_text_view = 0x7f0a068f;

        public static int single_horizontal_nkenne_afrobeats_item_image_view = 0x7f0a0690;

        public static int single_horizontal_nkenne_afrobeats_item_time_text_view = 0x7f0a0691;

        public static int single_horizontal_nkenne_afrobeats_item_title_text_view = 0x7f0a0692;

        public static int single_horizontal_nkenne_blog_item_added_text_view = 0x7f0a0693;

        public static int single_horizontal_nkenne_blog_item_image_view = 0x7f0a0694;

        public static int single_horizontal_nkenne_blog_item_share_image_view = 0x7f0a0695;

        public static int single_horizontal_nkenne_blog_item_title_text_view = 0x7f0a0696;

        public static int single_inner_lesson_item_description_text_view = 0x7f0a0697;

        public static int single_inner_lesson_item_featured_image_view = 0x7f0a0698;

        public static int single_inner_lesson_item_level_lesson_text_view = 0x7f0a0699;

        public static int single_inner_lesson_item_title_text_view = 0x7f0a069a;

        public static int single_inner_lesson_item_view_delete_image_view = 0x7f0a069b;

        public static int single_inner_lesson_item_view_download_icon_image_view = 0x7f0a069c;

        public static int single_inner_lesson_item_view_file_size_text_view = 0x7f0a069d;

        public static int single_inner_lesson_locked_text_view = 0x7f0a069e;

        public static int single_language_chooser_page_coming_soon_image_view = 0x7f0a069f;

        public static int single_language_chooser_page_image_view = 0x7f0a06a0;

        public static int single_language_chooser_page_selection_radio = 0x7f0a06a1;

        public static int single_language_chooser_page_subtitle_text_view = 0x7f0a06a2;

        public static int single_language_chooser_page_title_text_view = 0x7f0a06a3;

        public static int single_language_horizontal_view_image_view = 0x7f0a06a4;

        public static int single_language_horizontal_view_subtitle_text_view = 0x7f0a06a5;

        public static int single_language_horizontal_view_title_text_view = 0x7f0a06a6;

        public static int single_language_selection_view_coming_soon_image_view = 0x7f0a06a7;

        public static int single_language_selection_view_flag_image_view = 0x7f0a06a8;

        public static int single_language_selection_view_flag_name_text_view = 0x7f0a06a9;

        public static int single_language_selection_view_flag_selection_image_view = 0x7f0a06aa;

        public static int single_lesson_navigation_language_image_view = 0x7f0a06ab;

        public static int single_lesson_navigation_language_radio_button = 0x7f0a06ac;

        public static int single_lesson_navigation_language_text_view = 0x7f0a06ad;

        public static int single_lesson_selector_horizontal_item_lesson_image_view = 0x7f0a06ae;

        public static int single_lesson_selector_horizontal_item_lesson_level_text_view = 0x7f0a06af;

        public static int single_lesson_selector_horizontal_item_selectable_image_view = 0x7f0a06b0;

        public static int single_lesson_selector_horizontal_item_title_text_view = 0x7f0a06b1;

        public static int single_lesson_skill_view_image_view = 0x7f0a06b2;

        public static int single_lesson_skill_view_title_text_view = 0x7f0a06b3;

        public static int single_list_item_language_lesson_buy_subscription_button = 0x7f0a06b4;

        public static int single_list_item_language_lesson_is_lesson_locked_layout = 0x7f0a06b5;

        public static int single_my_message_audio_design_message_layout = 0x7f0a06b6;

        public static int single_my_message_audio_duration_text_view = 0x7f0a06b7;

        public static int single_my_message_audio_item_design_play_pause_image_view = 0x7f0a06b8;

        public static int single_my_message_audio_item_design_progress_bar = 0x7f0a06b9;

        public static int single_my_message_audio_item_design_slider = 0x7f0a06ba;

        public static int single_my_message_audio_item_sent_seen_image_view = 0x7f0a06bb;

        public static int single_my_message_audio_play_pause_image_layout = 0x7f0a06bc;

        public static int single_my_message_item_audio_time_text_view = 0x7f0a06bd;

        public static int single_my_message_item_design_message_layout = 0x7f0a06be;

        public static int single_my_message_item_design_message_text_view = 0x7f0a06bf;

        public static int single_my_message_item_design_sent_seen_image_view = 0x7f0a06c0;

        public static int single_my_message_item_design_time_text_view = 0x7f0a06c1;

        public static int single_my_message_lessons_item_design_sent_seen_image_view = 0x7f0a06c2;

        public static int single_my_message_lessons_item_recycler_view = 0x7f0a06c3;

        public static int single_my_message_lessons_item_total_lesson_text_view = 0x7f0a06c4;

        public static int single_my_message_location_item_design_layout = 0x7f0a06c5;

        public static int single_my_message_location_item_design_sent_seen_image_view = 0x7f0a06c6;

        public static int single_my_message_location_item_design_time_text_view = 0x7f0a06c7;

        public static int single_my_message_location_item_image_view = 0x7f0a06c8;

        public static int single_my_message_location_name_text_view = 0x7f0a06c9;

        public static int single_my_message_media_item_design_image_view = 0x7f0a06ca;

        public static int single_my_message_media_item_design_progress_bar = 0x7f0a06cb;

        public static int single_my_message_media_item_design_sent_seen_image_view = 0x7f0a06cc;

        public static int single_my_message_media_item_design_sent_seen_layout = 0x7f0a06cd;

        public static int single_my_message_media_item_design_time_text_view = 0x7f0a06ce;

        public static int single_my_message_send_achievements_item_design_sent_seen_image_view = 0x7f0a06cf;

        public static int single_my_message_send_achievements_item_design_time_text_view = 0x7f0a06d0;

        public static int single_my_message_send_achievements_item_layout = 0x7f0a06d1;

        public static int single_my_message_send_achievements_item_recycler_view = 0x7f0a06d2;

        public static int single_my_message_send_achievements_item_total_text_view = 0x7f0a06d3;

        public static int single_my_message_send_lessons_item_design_time_text_view = 0x7f0a06d4;

        public static int single_my_message_send_lessons_item_layout = 0x7f0a06d5;

        public static int single_my_message_send_profile_item_design_sent_seen_image_view = 0x7f0a06d6;

        public static int single_my_message_send_profile_item_design_time_text_view = 0x7f0a06d7;

        public static int single_my_message_send_profile_item_design_user_image_view = 0x7f0a06d8;

        public static int single_my_message_send_profile_item_layout = 0x7f0a06d9;

        public static int single_my_message_send_profile_item_level_lesson_text_view = 0x7f0a06da;

        public static int single_my_message_send_profile_item_name_text_view = 0x7f0a06db;

        public static int single_my_message_send_single_achievement_item_mask_image_view = 0x7f0a06dc;

        public static int single_my_message_send_single_achievement_item_mask_text_view = 0x7f0a06dd;

        public static int single_my_message_single_lesson_item_description_text_view = 0x7f0a06de;

        public static int single_my_message_single_lesson_item_image_view = 0x7f0a06df;

        public static int single_my_message_single_lesson_item_level_lesson_text_view = 0x7f0a06e0;

        public static int single_my_message_single_lesson_item_title_text_view = 0x7f0a06e1;

        public static int single_my_messages_single_lesson_item_divider_image_view = 0x7f0a06e2;

        public static int single_nkenne_podcast_item_date_text_view = 0x7f0a06e3;

        public static int single_nkenne_podcast_item_delete_image_view = 0x7f0a06e4;

        public static int single_nkenne_podcast_item_description_text_view = 0x7f0a06e5;

        public static int single_nkenne_podcast_item_download_done_image_view = 0x7f0a06e6;

        public static int single_nkenne_podcast_item_duration_text_view = 0x7f0a06e7;

        public static int single_nkenne_podcast_item_podcast_name_text_view = 0x7f0a06e8;

        public static int single_nkenne_podcast_item_view_share_image_view = 0x7f0a06e9;

        public static int single_other_user_message_achievement_time_design_text_view = 0x7f0a06ea;

        public static int single_other_user_message_achievements_item_design_name_text_view = 0x7f0a06eb;

        public static int single_other_user_message_audio_design_play_pause_image_view = 0x7f0a06ec;

        public static int single_other_user_message_audio_design_progress_bar = 0x7f0a06ed;

        public static int single_other_user_message_audio_design_time_text_view = 0x7f0a06ee;

        public static int single_other_user_message_audio_duration_text_view = 0x7f0a06ef;

        public static int single_other_user_message_audio_item_sent_seen_image_view = 0x7f0a06f0;

        public static int single_other_user_message_audio_item_slider = 0x7f0a06f1;

        public static int single_other_user_message_audio_play_pause_image_layout = 0x7f0a06f2;

        public static int single_other_user_message_image_design_image_view = 0x7f0a06f3;

        public static int single_other_user_message_image_design_time_text_view = 0x7f0a06f4;

        public static int single_other_user_message_image_play_media_layout = 0x7f0a06f5;

        public static int single_other_user_message_image_progress_bar = 0x7f0a06f6;

        public static int single_other_user_message_item_design_message_text_view = 0x7f0a06f7;

        public static int single_other_user_message_item_design_time_text_view = 0x7f0a06f8;

        public static int single_other_user_message_lessons_item_design_layout = 0x7f0a06f9;

        public static int single_other_user_message_lessons_item_design_name_text_view = 0x7f0a06fa;

        public static int single_other_user_message_lessons_item_recycler_view = 0x7f0a06fb;

        public static int single_other_user_message_lessons_time_design_text_view = 0x7f0a06fc;

        public static int single_other_user_message_location_item_design_layout = 0x7f0a06fd;

        public static int single_other_user_message_location_item_design_name_text_view = 0x7f0a06fe;

        public static int single_other_user_message_location_item_image_view = 0x7f0a06ff;

        public static int single_other_user_message_location_time_design_text_view = 0x7f0a0700;

        public static int single_other_user_message_media_duration_text_view = 0x7f0a0701;

        public static int single_other_user_message_send_achievement_item_design_layout = 0x7f0a0702;

    }
    public static final class mipmap {

        public static int ic_launcher_foreground = 2131689473;
        public static int ic_launcher_round = 2131689474;
        public static int ic_launcher = 2131689472;

        private mipmap() {
        }
    }
    public static final class navigation {
        public static int initial_nav_graph = 2131755008;
        public static int main_nav_graph = 2131755009;

        private navigation() {
        }
    }
    public static final class raw {
        public static int feedback_click = 2131886082;
        public static int feedback_tada = 2131886083;
        public static int google_map_style = 2131886086;

        private raw() {
        }
    }
    public static final class string {
        public static int Friday = 2131951617;
        public static int _10_minutes_a_day = 2131951618;
        public static int _20_minutes_a_day = 2131951619;
        public static int _30_minutes_a_day = 2131951620;
        public static int _60_minutes_a_day = 2131951621;
        public static int able_to_claim_reward = 2131951649;
        public static int about_name = 2131951650;
        public static int about_us = 2131951651;
        public static int abusive = 2131951652;
        public static int access_locked = 2131951653;
        public static int access_locked_dialog_desc = 2131951654;
        public static int access_locked_flash_card = 2131951655;
        public static int account_created_content = 2131951656;
        public static int account_deletion_content = 2131951657;
        public static int account_settings = 2131951658;
        public static int achievement = 2131951659;
        public static int achievements = 2131951660;
        public static int acknowledging_purchase = 2131951661;
        public static int add = 2131951662;
        public static int add_a_caption = 2131951663;
        public static int add_learning_language = 2131951664;
        public static int add_native_language = 2131951665;
        public static int add_option = 2131951666;
        public static int add_options = 2131951667;
        public static int add_review = 2131951668;
        public static int add_this_to_your_saved_items = 2131951669;
        public static int adding_comment = 2131951670;
        public static int adding_pin_post = 2131951671;
        public static int adding_review = 2131951672;
        public static int adding_vote = 2131951673;
        public static int additional_details = 2131951674;
        public static int afrobeats = 2131951675;
        public static int alert = 2131951676;
        public static int all = 2131951677;
        public static int all_available = 2131951678;
        public static int all_lessons = 2131951679;
        public static int all_lessons_available_on_all_language = 2131951680;
        public static int all_podcasts = 2131951681;
        public static int an_update_of_nkenne_available_please_go_to_play_store_and_update_it = 2131951682;
        public static int and_many_more = 2131951683;
        public static int and_many_more_to_come = 2131951684;
        public static int angry = 2131951688;
        public static int another_lesson_is_already_downloading = 2131951689;
        public static int another_podcast_is_already_downloading = 2131951690;
        public static int app_name = 2131951691;
        public static int app_store_email_content_trial_works = 2131951692;
        public static int arabic = 2131951694;
        public static int are_you_sure_you_want_to_block_user = 2131951695;
        public static int are_you_sure_you_want_to_change_this_topic = 2131951696;
        public static int are_you_sure_you_want_to_clear_storage = 2131951697;
        public static int are_you_sure_you_want_to_delete_account = 2131951698;
        public static int are_you_sure_you_want_to_delete_reminder = 2131951699;
        public static int are_you_sure_you_want_to_delete_this_post_question_mark = 2131951700;
        public static int are_you_sure_you_want_to_discard_this_post = 2131951701;
        public static int are_you_sure_you_want_to_discard_this_update_post = 2131951702;
        public static int at_least_one_login_provider_should_be_linked = 2131951703;
        public static int attach_screen_shot = 2131951704;
        public static int auth_user_collision_message = 2131951705;
        public static int back = 2131951706;
        public static int become_a_master_of_a_language = 2131951707;
        public static int best_value = 2131951708;
        public static int beta = 2131951709;
        public static int billed_monthly_after_free_trail_end = 2131951710;
        public static int block_this_user = 2131951711;
        public static int block_user = 2131951712;
        public static int block_user_content = 2131951713;
        public static int blocked = 2131951714;
        public static int blocked_user = 2131951715;
        public static int blocking_user = 2131951716;
        public static int blog = 2131951717;
        public static int blogs = 2131951718;
        public static int blogs_and_podcasts = 2131951719;
        public static int bravo_you_ve_met_your_learning_goal_for_the_day_stay_inspired_for_tomorrow = 2131951726;
        public static int buy_premium = 2131951727;
        public static int buy_premium_content = 2131951728;
        public static int buy_subscription = 2131951729;
        public static int buy_subscription_second_text = 2131951730;
        public static int buy_subscription_third_text = 2131951731;
        public static int camera_permission_reject_msg = 2131951739;
        public static int camera_video_permission_reject_msg = 2131951740;
        public static int cancel = 2131951741;
        public static int cancel_subscription = 2131951742;
        public static int cancel_subscription_content = 2131951743;
        public static int cancel_subscription_title = 2131951744;
        public static int cant_go_back_an_audio_recording_is_in_process = 2131951745;
        public static int captions = 2131951746;
        public static int care = 2131951747;
        public static int change_topic = 2131951748;
        public static int chat_now = 2131951752;
        public static int chat_room = 2131951753;
        public static int chat_with_our_nkenne_tutor = 2131951754;
        public static int chat_with_our_tutor = 2131951755;
        public static int chats = 2131951756;
        public static int check_out_premium = 2131951757;
        public static int choose_media = 2131951758;
        public static int choose_photo = 2131951759;
        public static int choose_time = 2131951760;
        public static int city_and_country_name = 2131951761;
        public static int claim_reward = 2131951762;
        public static int claiming_reward = 2131951763;
        public static int classic_mode = 2131951764;
        public static int clear_anyway = 2131951765;
        public static int clear_storage = 2131951766;
        public static int clear_storage_content = 2131951767;
        public static int clearing_all_offline_lessons = 2131951769;
        public static int close = 2131951770;
        public static int com_google_firebase_crashlytics_mapping_file_id = 2131951771;
        public static int coming_soon = 2131951795;
        public static int coming_soon_ = 2131951796;
        public static int comment = 2131951797;
        public static int comments = 2131951798;
        public static int community = 2131951817;
        public static int community_chat_areas = 2131951818;
        public static int community_connection_couple = 2131951819;
        public static int community_connection_fifth_intro_content = 2131951820;
        public static int complete_this_lesson_to_earn_these_skills = 2131951821;
        public static int concepts = 2131951822;
        public static int confidentiality = 2131951823;
        public static int confirmation = 2131951824;
        public static int congrats = 2131951825;
        public static int congratulations = 2131951826;
        public static int congratulations_nyou_re_on_track = 2131951827;
        public static int contact_us = 2131951828;
        public static int continue_ = 2131951829;
        public static int continue_learning = 2131951830;
        public static int continue_using_nkenne_for_free = 2131951831;
        public static int continue_with_apple = 2131951832;
        public static int continue_with_facebook = 2131951833;
        public static int continue_with_google = 2131951834;
        public static int continue_your_learning = 2131951835;
        public static int copy = 2131951836;
        public static int count_0 = 2131951838;
        public static int count_1 = 2131951839;
        public static int count_2 = 2131951840;
        public static int count_3 = 2131951841;
        public static int create_a_nkenne_account_to_start_learning_language = 2131951842;
        public static int create_post = 2131951843;
        public static int creating_post = 2131951844;
        public static int current_plan = 2131951845;
        public static int day = 2131951846;
        public static int default_web_client_id = 2131951847;
        public static int delete = 2131951848;
        public static int delete_account = 2131951849;
        public static int delete_comment = 2131951850;
        public static int delete_comment_confirmation = 2131951851;
        public static int delete_lesson = 2131951852;
        public static int delete_lesson_desc = 2131951853;
        public static int delete_post = 2131951854;
        public static int delete_reminder = 2131951855;
        public static int deleting_account = 2131951856;
        public static int deleting_comment = 2131951857;
        public static int deleting_message = 2131951858;
        public static int deleting_post = 2131951859;
        public static int demographics = 2131951860;
        public static int discard = 2131951862;
        public static int disclaimer = 2131951863;
        public static int disclaimer_details = 2131951864;
        public static int discount_expires_in = 2131951865;
        public static int discover_even_more_new_words = 2131951866;
        public static int do_you_want_to_start_a_poll = 2131951867;
        public static int do_you_want_to_upload_audio = 2131951868;
        public static int do_you_want_to_upload_photos = 2131951869;
        public static int done = 2131951870;
        public static int done_ = 2131951871;
        public static int driving_mode = 2131951872;
        public static int edit_comment = 2131951873;
        public static int edit_post = 2131951874;
        public static int edit_profile = 2131951875;
        public static int edit_your_comment_by_clicking_here = 2131951876;
        public static int edit_your_post_by_clicking_here = 2131951877;
        public static int edited = 2131951878;
        public static int elevate_your_learning_with_nkenne = 2131951879;
        public static int email = 2131951880;
        public static int email_sent_content = 2131951881;
        public static int empty = 2131951882;
        public static int enable_gps = 2131951883;
        public static int end_lesson = 2131951884;
        public static int english = 2131951885;
        public static int enter_separate_words_divided_by_comma = 2131951886;
        public static int entertainment = 2131951887;
        public static int error_occurred_while_video_export = 2131951890;
        public static int example = 2131951891;
        public static int exclusive_invite_badge = 2131951892;
        public static int exporting_video = 2131951949;
        public static int facebook = 2131951953;
        public static int facebook_app_id = 2131951954;
        public static int facebook_client_token = 2131951955;
        public static int favorite_user = 2131951959;
        public static int favorite_users = 2131951960;
        public static int fb_login_protocol_scheme = 2131951961;
        public static int fetching_following_people = 2131951963;
        public static int fetching_language_lessons = 2131951964;
        public static int fetching_lesson_info = 2131951965;
        public static int fetching_subscription_items = 2131951966;
        public static int fetching_your_achievements = 2131951967;
        public static int final_step_content = 2131951968;
        public static int find_partner = 2131951969;
        public static int flash_cards = 2131951970;
        public static int followed_user_successfully = 2131951971;
        public static int followers = 2131951972;
        public static int followers_list = 2131951973;
        public static int following = 2131951974;
        public static int following_list = 2131951975;
        public static int following_people = 2131951976;
        public static int following_user = 2131951977;
        public static int forgot_password_question_mark = 2131951978;
        public static int forty_five_minutes_of_lesson_in_every_language = 2131951979;
        public static int forum = 2131951980;
        public static int free = 2131951981;
        public static int full_access_to_400_minutes_of_lessons = 2131951982;
        public static int fullname = 2131951983;
        public static int fullname_should_consist_of_first_name_and_last_name = 2131951984;
        public static int gain_access_to_tutors_in_every_language = 2131951985;
        public static int gcm_defaultSenderId = 2131951986;
        public static int general_information = 2131951987;
        public static int general_phase = 2131951988;
        public static int generating_shareable_link = 2131951989;
        public static int get_access_to_all_courses_and_features = 2131951990;
        public static int get_access_to_exclusive_courses = 2131951991;
        public static int get_instant_free_access_to_all_content = 2131951992;
        public static int get_premium = 2131951993;
        public static int get_started = 2131951994;
        public static int get_unlimited_listens = 2131951995;
        public static int go_to_achievements = 2131951996;
        public static int go_to_settings = 2131951997;
        public static int goal_complete_detail = 2131951998;
        public static int goals_reminder = 2131951999;
        public static int good_result = 2131952000;
        public static int google_api_key = 2131952001;
        public static int google_app_id = 2131952002;
        public static int google_crash_reporting_api_key = 2131952003;
        public static int google_maps_key = 2131952004;
        public static int google_storage_bucket = 2131952005;
        public static int got_feedback_let_us_help = 2131952006;
        public static int got_feedback_we_are_here_to_help = 2131952007;
        public static int got_it = 2131952008;
        public static int got_it_exclamation = 2131952009;
        public static int haha = 2131952010;
        public static int hello_blank_fragment = 2131952011;
        public static int help_our_community_grow = 2131952012;
        public static int help_our_community_grow_content = 2131952013;
        public static int hour = 2131952015;
        public static int how_do_you_want_to_learn_with_nkenne = 2131952016;
        public static int how_does_nkenne_work = 2131952017;
        public static int how_old_are_you = 2131952018;
        public static int how_your_free_trial_works = 2131952019;
        public static int i_already_have_an_account = 2131952020;
        public static int i_dont_have_an_account = 2131952021;
        public static int identity_theft = 2131952023;
        public static int igbo = 2131952024;
        public static int image_saved_successfully = 2131952025;
        public static int inappropriate_behaviour = 2131952026;
        public static int instagram = 2131952027;
        public static int interested_in = 2131952028;
        public static int interested_in_colon = 2131952029;
        public static int interests = 2131952030;
        public static int internet_connection_problem = 2131952031;
        public static int internet_not_working = 2131952032;
        public static int introduction = 2131952033;
        public static int invalid_email_address = 2131952034;
        public static int invalid_email_password = 2131952035;
        public static int invalid_server_certificate = 2131952036;
        public static int invite_3_friends = 2131952037;
        public static int invite_friends = 2131952038;
        public static int invite_history = 2131952039;
        public static int join_community = 2131952041;
        public static int language = 2131952042;
        public static int language_letter_slash = 2131952043;
        public static int language_practicing = 2131952044;
        public static int language_skills = 2131952045;
        public static int language_soundtable = 2131952046;
        public static int language_tutor = 2131952047;
        public static int languages = 2131952048;
        public static int languages_to_learn = 2131952049;
        public static int last_day_to_try_nkenne_free = 2131952050;
        public static int learn = 2131952051;
        public static int learn_lesson_first_intro_content = 2131952052;
        public static int learn_lessons_books = 2131952053;
        public static int learn_with_our_tutors = 2131952054;
        public static int learn_with_tutor_intro_content = 2131952055;
        public static int learned = 2131952056;
        public static int learning_preferences = 2131952057;
        public static int lesson = 2131952058;
        public static int lesson_level_text_view = 2131952059;
        public static int lesson_selector = 2131952060;
        public static int lesson_until_next_level = 2131952061;
        public static int lessons = 2131952062;
        public static int let_us_know_if_you_are_concerned_about_this_post = 2131952063;
        public static int lets_setup_account = 2131952064;
        public static int level_1_lesson_1 = 2131952065;
        public static int like = 2131952066;
        public static int limited_internet_connection = 2131952067;
        public static int link_copied_to_clipboard = 2131952068;
        public static int loading_comment = 2131952069;
        public static int location = 2131952070;
        public static int location_colon = 2131952071;
        public static int log_out_dialog_desc = 2131952072;
        public static int logging_in = 2131952073;
        public static int login = 2131952074;
        public static int login_by_face_id = 2131952075;
        public static int login_error_text_content = 2131952076;
        public static int login_with_account_to_continue = 2131952077;
        public static int login_with_email = 2131952078;
        public static int logout = 2131952079;
        public static int love = 2131952080;
        public static int manage_account = 2131952092;
        public static int manage_subscription = 2131952093;
        public static int mapbox_access_token = 2131952094;
        public static int master_essential_vocabulary = 2131952109;
        public static int media = 2131952132;
        public static int members = 2131952133;
        public static int message = 2131952134;
        public static int message_audio_play_loading_tag = 2131952135;
        public static int message_audio_play_pause_image_tag = 2131952136;
        public static int message_audio_play_position_tag = 2131952137;
        public static int message_audio_play_slider_tag = 2131952138;
        public static int message_copied_to_clipboard = 2131952139;
        public static int message_shared_audio_play_position_tag = 2131952140;
        public static int messages = 2131952141;
        public static int michell_larson = 2131952143;
        public static int minutes = 2131952144;
        public static int missed_your_goal_start_fresh_now_and_keep_pushing_forward = 2131952145;
        public static int mon_short = 2131952146;
        public static int monday = 2131952147;
        public static int month = 2131952148;
        public static int monthly = 2131952149;
        public static int multiple_achievement_concatination = 2131952212;
        public static int multiple_lesson_concatination = 2131952213;
        public static int my_posts = 2131952214;
        public static int native_ = 2131952215;
        public static int native_language = 2131952216;
        public static int nearby = 2131952219;
        public static int new_followers = 2131952220;
        public static int new_review = 2131952221;
        public static int new_words = 2131952222;
        public static int news = 2131952223;
        public static int next = 2131952224;
        public static int nigeria = 2131952225;
        public static int nkenne_blog = 2131952226;
        public static int nkenne_blogs = 2131952227;
        public static int nkenne_podcasts = 2131952228;
        public static int nkenne_premium = 2131952229;
        public static int nkenne_support_team = 2131952230;
        public static int no = 2131952231;
        public static int no_comments_yet = 2131952232;
        public static int no_conversation_yet = 2131952233;
        public static int no_flash_card_found = 2131952234;
        public static int no_flash_card_found_content = 2131952235;
        public static int no_lyrics_found = 2131952236;
        public static int no_message_yet_enter_message_to_send_it = 2131952237;
        public static int no_nearby_users = 2131952238;
        public static int no_offline_lesson_bottom_content = 2131952239;
        public static int no_offline_lesson_top_content = 2131952240;
        public static int no_offline_podcast_bottom_content = 2131952241;
        public static int no_offline_podcast_top_content = 2131952242;
        public static int no_post_yet = 2131952243;
        public static int no_quick_match = 2131952244;
        public static int no_quick_match_found_content = 2131952245;
        public static int no_save_post_yet = 2131952246;
        public static int no_search_post_found_with_query = 2131952247;
        public static int no_search_user_found_with_query = 2131952248;
        public static int north_africa_west_africa = 2131952249;
        public static int notification_permission_reject_msg = 2131952250;
        public static int notification_permission_require = 2131952251;
        public static int notification_reminder = 2131952252;
        public static int notifications = 2131952253;
        public static int now_you_can_chat_with_our_nkenne_tutors = 2131952254;
        public static int number_of_comments = 2131952255;
        public static int number_of_shares = 2131952256;
        public static int offline = 2131952257;
        public static int offline_lessons = 2131952258;
        public static int offline_podcasts = 2131952259;
        public static int ok = 2131952260;
        public static int online = 2131952261;
        public static int operation_cancelled = 2131952262;
        public static int operation_cancelled_content = 2131952263;
        public static int other_profile = 2131952264;
        public static int other_reason = 2131952265;
        public static int others = 2131952266;
        public static int our_mission = 2131952267;
        public static int our_premium_subscription = 2131952268;
        public static int password = 2131952269;
        public static int pause = 2131952275;
        public static int people_near_you = 2131952276;
        public static int permission_reject_msg = 2131952277;
        public static int permission_require = 2131952278;
        public static int personal_info = 2131952279;
        public static int personal_information = 2131952280;
        public static int photo_or_video = 2131952281;
        public static int phrases = 2131952282;
        public static int picking_up_where_you_left = 2131952283;
        public static int pin_post = 2131952284;
        public static int pin_this_post_to_show_on_top = 2131952285;
        public static int play = 2131952286;
        public static int please_describe_your_purpose_of_learning = 2131952287;
        public static int please_repeat_missed_flash_cards = 2131952288;
        public static int please_repeat_missed_guess = 2131952289;
        public static int please_select_at_least_one_language_that_you_speak_natively = 2131952290;
        public static int please_select_at_least_one_language_you_are_going_to_learn = 2131952291;
        public static int please_share_your_zip_code = 2131952292;
        public static int podcasts = 2131952293;
        public static int poll_ended = 2131952294;
        public static int post = 2131952295;
        public static int post_audio_play_pause_image_tag = 2131952296;
        public static int post_audio_play_position_tag = 2131952297;
        public static int post_audio_play_slider_tag = 2131952298;
        public static int post_saved = 2131952299;
        public static int post_unsaved = 2131952300;
        public static int practice = 2131952301;
        public static int practice_content_for_completed_lessons = 2131952302;
        public static int practice_language = 2131952303;
        public static int premium_subscription = 2131952304;
        public static int premium_subscription_price = 2131952305;
        public static int premium_subscription_text = 2131952306;
        public static int privacy_policy = 2131952307;
        public static int profile = 2131952308;
        public static int project_id = 2131952309;
        public static int purpose_of_learning = 2131952310;
        public static int question_text = 2131952311;
        public static int quick_match = 2131952312;
        public static int recording_cancel = 2131952313;
        public static int reddit = 2131952314;
        public static int refine_phrases_books = 2131952315;
        public static int refine_phrases_fourth_intro_content = 2131952316;
        public static int rema = 2131952317;
        public static int remove = 2131952318;
        public static int remove_this_post_from_your_saved_item = 2131952319;
        public static int remove_topic = 2131952320;
        public static int removing_pin_post = 2131952321;
        public static int reply = 2131952322;
        public static int replying_to = 2131952323;
        public static int report_abuse = 2131952324;
        public static int report_post = 2131952325;
        public static int report_submitted_successfully = 2131952326;
        public static int reporting_about_post = 2131952327;
        public static int reporting_abuse = 2131952328;
        public static int reporting_abuse_and_blocking = 2131952329;
        public static int request_location_content = 2131952330;
        public static int requesting_achievement_info = 2131952331;
        public static int requesting_achievements = 2131952332;
        public static int requesting_flash_cards = 2131952333;
        public static int requesting_lesson_detail = 2131952334;
        public static int requesting_lessons = 2131952335;
        public static int requesting_quick_matches = 2131952336;
        public static int requesting_user_profile = 2131952337;
        public static int reset_password = 2131952338;
        public static int resetting_password = 2131952339;
        public static int review = 2131952340;
        public static int reviews = 2131952341;
        public static int sad = 2131952342;

        private string() {
        }

        public static int same_time_for_selected_days = 2131952343;
        public static int saturday = 2131952344;
        public static int save = 2131952345;
        public static int save_post = 2131952346;
        public static int save_up_to_1000_words = 2131952347;
        public static int saved = 2131952348;
        public static int saved_posts = 2131952349;
        public static int saving_image = 2131952350;
        public static int search_posts = 2131952352;
        public static int search_users = 2131952353;
        public static int searching = 2131952355;
        public static int seconds = 2131952358;
        public static int sed_affert_delenit_ea_nam_at_ferri_facete_inermis_eum_dicta_fuisset_phaedrum_ei_et_amet_iuvaret_vituperatoribus_vix = 2131952359;
        public static int see_all = 2131952360;
        public static int see_all_achievements = 2131952361;
        public static int see_less = 2131952362;
        public static int see_more = 2131952363;
        public static int select_a_reason = 2131952364;
        public static int select_a_topic_description = 2131952365;
        public static int select_completed_lessons_for_practicing_flash_cards = 2131952366;
        public static int select_days = 2131952367;
        public static int select_goal = 2131952368;
        public static int select_native_language = 2131952369;
        public static int select_time = 2131952370;
        public static int select_topic = 2131952371;
        public static int send = 2131952372;
        public static int send_achievement = 2131952373;
        public static int send_achievement_concatination = 2131952374;
        public static int send_lesson = 2131952375;
        public static int send_lesson_concatination = 2131952376;
        public static int send_location = 2131952377;
        public static int send_me_link = 2131952378;
        public static int set_reminder = 2131952379;
        public static int set_your_goal = 2131952380;
        public static int settings = 2131952381;
        public static int share = 2131952382;
        public static int share_app = 2131952383;
        public static int share_it = 2131952384;
        public static int share_link = 2131952385;
        public static int share_post = 2131952386;
        public static int share_profile = 2131952387;
        public static int share_this_post_for_more_engagement = 2131952388;
        public static int share_with_your_friends = 2131952389;
        public static int share_your_zip_code_content = 2131952390;
        public static int sharing_image = 2131952391;
        public static int sharing_post = 2131952392;
        public static int sign_up = 2131952395;
        public static int sign_up_with_email = 2131952396;
        public static int sign_up_with_email_terms_and_condition = 2131952397;
        public static int signing_in = 2131952398;
        public static int signing_up = 2131952399;
        public static int signup_error_text_content = 2131952400;
        public static int single_achievement_concatination = 2131952401;
        public static int single_lesson_concatination = 2131952402;
        public static int skills = 2131952403;
        public static int skills_top_content = 2131952404;
        public static int skip = 2131952405;
        public static int slash_in_english = 2131952406;
        public static int slide_to_cancel = 2131952407;
        public static int socialize_now = 2131952408;
        public static int socialize_now_second_intro_content = 2131952409;
        public static int socialize_now_world = 2131952410;
        public static int somali = 2131952411;
        public static int somalia = 2131952412;
        public static int soon_dot = 2131952413;
        public static int sorry_nkenne_could_not_connect_to_the_internet = 2131952414;
        public static int sounds_in_english = 2131952415;
        public static int south_africa = 2131952416;
        public static int space_privacy_policy = 2131952417;
        public static int special_access_to_our_support_team = 2131952418;
        public static int special_badges_and_achievements = 2131952419;
        public static int start = 2131952420;
        public static int start_learning = 2131952421;
        public static int start_lesson = 2131952422;
        public static int start_over = 2131952423;
        public static int start_practice = 2131952424;
        public static int start_review = 2131952425;
        public static int start_using_nkenne_for_free = 2131952426;
        public static int stay_committed_to_progress = 2131952428;
        public static int stay_on_audio = 2131952429;
        public static int stay_on_images = 2131952430;
        public static int stay_on_poll = 2131952431;
        public static int stay_updated_paper = 2131952432;
        public static int stay_updated_third_intro_content = 2131952433;
        public static int storage_occupied = 2131952434;
        public static int submit_report = 2131952435;
        public static int submit_review = 2131952436;
        public static int subscribe_concatination = 2131952437;
        public static int subscription = 2131952438;
        public static int subscription_upgrade_downgrade = 2131952439;
        public static int summary = 2131952440;
        public static int sunday = 2131952441;
        public static int swahili = 2131952442;
        public static int switch_language = 2131952443;
        public static int switch_to_audio = 2131952444;
        public static int switch_to_language = 2131952445;
        public static int switch_to_photos = 2131952446;
        public static int switch_to_poll = 2131952447;
        public static int take_photo = 2131952448;
        public static int take_video = 2131952449;
        public static int tap_on_mic_to_record_audio = 2131952450;
        public static int tap_to_see_the_original = 2131952451;
        public static int tap_to_see_the_translation = 2131952452;
        public static int terms_and_privacy = 2131952453;
        public static int terms_and_privacy_policy_content = 2131952454;
        public static int terms_of_service = 2131952455;
        public static int terms_of_use = 2131952456;
        public static int thank_you_for_being = 2131952457;
        public static int thank_you_we_are_done = 2131952458;
        public static int thanks_for_joining_nkenne = 2131952459;
        public static int the_purpose_of_language_practice = 2131952460;
        public static int the_purpose_of_language_practice_colon = 2131952461;
        public static int there_are_no_block_users_yet = 2131952462;
        public static int there_are_no_follower_people_yet = 2131952463;
        public static int there_are_no_following_people_yet = 2131952464;
        public static int there_are_no_review_yet = 2131952465;
        public static int this_lesson_is_locked = 2131952466;
        public static int this_lesson_is_locked_you_need_to_finish_first_previous_lesson = 2131952467;
        public static int this_page_will_be_available_soon = 2131952468;
        public static int thursday = 2131952469;
        public static int tick = 2131952470;
        public static int to_english = 2131952471;
        public static int today = 2131952472;
        public static int topic = 2131952473;
        public static int total_follower_concatination = 2131952474;
        public static int total_following_concatination = 2131952475;
        public static int total_referrals = 2131952476;
        public static int total_review_concatination = 2131952477;
        public static int translate_this_phrase = 2131952478;
        public static int trial_period = 2131952479;
        public static int triibe = 2131952480;
        public static int triibe_onboarding_detail = 2131952481;
        public static int try_again = 2131952482;
        public static int tuesday = 2131952483;
        public static int turn_on = 2131952484;
        public static int twitter = 2131952485;
        public static int type_your_comment_here = 2131952486;
        public static int unable_to_export_image = 2131952487;
        public static int unable_to_preview_image = 2131952488;
        public static int unable_to_share_image = 2131952489;
        public static int unblock = 2131952490;
        public static int unblock_user = 2131952491;
        public static int unblocking_user = 2131952492;
        public static int unfollowed_user_successfully = 2131952493;
        public static int unfollowing_user = 2131952494;
        public static int unlock_all_courses = 2131952495;
        public static int unlock_hundered_of_new_words_reach_your_language_learning_goals = 2131952496;
        public static int unlock_hundred_of_new_words_become_a_speaker_of_a_new_level = 2131952497;
        public static int unlock_lesson = 2131952498;
        public static int unlock_lesson_ = 2131952499;
        public static int unlock_over_30_courses = 2131952500;
        public static int unpin_post = 2131952501;
        public static int unpin_this_post_to_move_from_top = 2131952502;
        public static int unsave_post = 2131952503;
        public static int unsaving_post = 2131952504;
        public static int update = 2131952505;
        public static int update_required = 2131952506;
        public static int updating_comment = 2131952507;
        public static int updating_post = 2131952508;
        public static int updating_profile = 2131952509;
        public static int upgrade = 2131952510;
        public static int upgrade_required = 2131952511;
        public static int uploading_audio = 2131952512;
        public static int uploading_image = 2131952513;
        public static int uploading_video = 2131952514;
        public static int use_facebook = 2131952515;
        public static int use_google = 2131952516;
        public static int user_blocked_and_report_submitted_successfully = 2131952517;
        public static int user_collision = 2131952518;
        public static int user_is_blocked_content = 2131952519;
        public static int user_not_found_reset_password_content = 2131952520;
        public static int user_profile = 2131952521;
        public static int user_successfully_blocked = 2131952522;
        public static int user_unblocked_successfully = 2131952523;
        public static int video_saved_successfully = 2131952524;
        public static int view_all_plans = 2131952525;
        public static int view_or_change_plan = 2131952526;
        public static int view_post = 2131952527;
        public static int violence = 2131952528;
        public static int we_are_glad_to_see_you_here = 2131952529;
        public static int we_will_email_you_link_to_reset_the_password = 2131952530;
        public static int wednesday = 2131952531;
        public static int welcome_back = 2131952532;
        public static int welcome_home_welcome_back_to_your_roots = 2131952533;
        public static int what_are_you_interested_in_question_mark = 2131952534;
        public static int what_is_your_educational_level = 2131952535;
        public static int what_is_your_native_language = 2131952536;
        public static int what_is_your_purpose_of_learning_language = 2131952537;
        public static int what_language_you_are_going_to_learn = 2131952538;
        public static int what_s_new = 2131952539;
        public static int what_you_want_to_practice = 2131952540;
        public static int when_would_you_like_to_learn = 2131952541;
        public static int why_are_you_learning_an_african_language = 2131952542;
        public static int with_premium_subscription_access_to_all_new_features = 2131952543;
        public static int wow = 2131952544;
        public static int write_your_question = 2131952545;
        public static int write_your_report_about_name = 2131952546;
        public static int write_your_review_about_jeffrey = 2131952547;
        public static int writer_your_review_about_name = 2131952548;
        public static int xp_earned = 2131952549;
        public static int yes = 2131952550;
        public static int yoruba = 2131952551;
        public static int you_are_using_premium_subscription_account = 2131952552;
        public static int you_attempted_to_reached_the_website_which_has_invalid_certificate = 2131952553;
        public static int you_can_add_upto_five_options = 2131952554;
        public static int you_can_delete_your_comment_by_clicking_here = 2131952555;
        public static int you_can_delete_your_post_by_clicking_here = 2131952556;
        public static int you_can_only_record_and_upload_audio_in_audio_mode = 2131952557;
        public static int you_can_only_record_and_upload_audio_in_image_mode = 2131952558;
        public static int you_can_only_start_a_poll_in_poll_mode = 2131952559;
        public static int you_cancelled_the_subscription_process = 2131952560;
        public static int you_did_it = 2131952561;
        public static int you_did_not_have_any_achievement_to_send = 2131952562;
        public static int you_just_finished_cards = 2131952563;
        public static int you_still_able_to_learn_offline_lessons = 2131952564;
        public static int you_still_able_to_learn_offline_podcasts = 2131952565;
        public static int your_invite_history = 2131952566;
        public static int your_language = 2131952567;
        public static int your_language_has_been_improved = 2131952568;
        public static int your_message = 2131952569;
        public static int your_poll_will_automatically_end_in_7_days_from_the_time_of_creation = 2131952570;
        public static int your_profile = 2131952571;
        public static int your_report_successfully_submitted = 2131952572;
        public static int zip_code = 2131952573;
    }
    public static final class style {

        private style() {
        }

        public static int AppTheme = 2132017161;
        public static int BottomSheetStyle = 2132017434;
        public static int CustomShapeableImageView = 2132017438;
        public static int DialogTheme = 2132017439;
        public static int MyCardView = 2132017524;
        public static int MyMaterialTheme = 2132017525;
        public static int RoundedCornersShape = 2132017540;
        public static int ShapeAppearanceOverlay_MaterialCardView_Cut = 2132017603;
        public static int TextAppearance_Nkenne_AfroBeat_Title = 2132017734;
        public static int TextAppearance_Nkenne_Blog_Title = 2132017735;
        public static int TextAppearance_Nkenne_Blog_Title_Detail = 2132017736;
        public static int TextAppearance_Nkenne_Community_Post_Admin_Post_Title = 2132017737;
        public static int TextAppearance_Nkenne_Community_Post_Normal_Post_Title = 2132017738;
        public static int TextAppearance_Nkenne_MaterialToolBarLayout_Title = 2132017739;
        public static int TextAppearance_Nkenne_Podcast_Description = 2132017740;
        public static int TextAppearance_Nkenne_Subscription_Content = 2132017741;
        public static int TextAppearance_Nkenne_Subscription_Title = 2132017742;
        public static int TextAppearance_Nkenne_ToolBarTitle = 2132017743;
        public static int Theme_nkenne = 2132017851;
        public static int Theme_nkenne_splash = 2132017852;
        public static int Widget_Dialog_Nkenne_DialogTheme = 2132018050;
        public static int Widget_MaterialRatingBar_RatingBar = 2132018336;
        public static int Widget_MaterialRatingBar_RatingBar_Indicator = 2132018337;
        public static int Widget_MaterialRatingBar_RatingBar_Indicator_Small = 2132018338;
        public static int Widget_MaterialRatingBar_RatingBar_Small = 2132018339;
        public static int Widget_Nkenne_Slider = 2132018340;
        public static int Widget_Nkenne_Slider_Tooltip = 2132018341;
        public static int Widget_Nkenne_TextInputEditText = 2132018342;
        public static int Widget_Nkenne_TextInputEditText_Error = 2132018343;
    }
    public static final class styleable {

        private styleable() {
        }

        public static int[] LrcView = new int[]{
                2130969365, 2130969366, 2130969367, 2130969368, 2130969369,
                2130969370, 2130969371, 2130969372, 2130969373, 2130969374,
                2130969375, 2130969376, 2130969377, 2130969378, 2130969379
        };
        public static int LrcView_lrcAnimationDuration = 0;
        public static int LrcView_lrcCurrentTextColor = 1;
        public static int LrcView_lrcDividerHeight = 2;
        public static int LrcView_lrcLabel = 3;
        public static int LrcView_lrcNormalTextColor = 4;
        public static int LrcView_lrcNormalTextSize = 5;
        public static int LrcView_lrcPadding = 6;
        public static int LrcView_lrcPlayDrawable = 7;
        public static int LrcView_lrcTextGravity = 8;
        public static int LrcView_lrcTextSize = 9;
        public static int LrcView_lrcTimeTextColor = 10;
        public static int LrcView_lrcTimeTextSize = 11;
        public static int LrcView_lrcTimelineColor = 12;
        public static int LrcView_lrcTimelineHeight = 13;
        public static int LrcView_lrcTimelineTextColor = 14;
        public static int[] MyCircleImageView = new int[]{
                2130968826, 2130968827, 2130968828, 2130968829
        };
        public static int MyCircleImageView_civ_border_color = 0;
        public static int MyCircleImageView_civ_border_overlay = 1;
        public static int MyCircleImageView_civ_border_width = 2;
        public static int MyCircleImageView_civ_fill_color = 3;
    }
    public static final class transition {

        private transition() {
        }

        public static int layout_expand_collapse = 2132148224;
    }
    public static final class xml {

        private xml() {
        }

        public static int file_paths = 2132213763;
    }
}
