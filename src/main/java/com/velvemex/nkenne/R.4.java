package com.velvemex.nkenne;

public final class R {

    public static final class string {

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
