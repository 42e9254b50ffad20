package com.velvemex.nkenne;

public final class R {

    public static final class id {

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
}
