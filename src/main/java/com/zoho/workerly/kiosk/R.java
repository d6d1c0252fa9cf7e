package com.zoho.workerly.kiosk;

public final class R {
  private R() {}

  public static final class anim {
    private anim() {}

    public static int move_left_right = 2130771997;

    public static int slide_down_cam = 2130772005;

    public static int slide_up = 2130772006;
  }

  public static final class array {
    private array() {}

    public static int com_google_android_gms_fonts_certs = 2130903040;

    public static int com_google_android_gms_fonts_certs_dev = 2130903041;

    public static int com_google_android_gms_fonts_certs_prod = 2130903042;

    public static int preloaded_fonts = 2130903043;
  }

  public static final class color {
    private color() {}

    public static int almostGray = 2131099675;

    public static int amber_color_selector = 2131099676;

    public static int appTextBlack = 2131099679;

    public static int black = 2131099735;

    public static int black10 = 2131099736;

    public static int black15 = 2131099737;

    public static int black20 = 2131099738;

    public static int black25 = 2131099739;

    public static int black30 = 2131099740;

    public static int black35 = 2131099741;

    public static int black40 = 2131099742;

    public static int black50 = 2131099743;

    public static int black54 = 2131099744;

    public static int black55 = 2131099745;

    public static int black70 = 2131099746;

    public static int black80 = 2131099747;

    public static int black85 = 2131099748;

    public static int breakAmber = 2131099749;

    public static int breakAmberText = 2131099750;

    public static int checkInGreen = 2131099767;

    public static int checkOutRed = 2131099768;

    public static int colorAccent = 2131099770;

    public static int colorPrimary = 2131099771;

    public static int colorPrimaryDark = 2131099772;

    public static int dialogButtonColor = 2131099822;

    public static int error_red = 2131099829;

    public static int gradientEndColor = 2131099832;

    public static int gradientEndColorStatus = 2131099833;

    public static int gradientStartColor = 2131099834;

    public static int greenDot = 2131099835;

    public static int green_color_selector = 2131099836;

    public static int horizontalDividerColor = 2131099839;

    public static int hyperlink_color = 2131099840;

    public static int keypadError = 2131099841;

    public static int redDot = 2131100320;

    public static int redText = 2131100321;

    public static int secondsCounterRed = 2131100328;

    public static int silver_gray = 2131100329;

    public static int timeShade = 2131100339;

    public static int transparentBlackForStatus = 2131100342;

    public static int verticalDividerColor = 2131100343;

    public static int white = 2131100344;

    public static int white_10 = 2131100345;

    public static int white_20 = 2131100346;

    public static int white_30 = 2131100347;

    public static int white_60 = 2131100348;

    public static int white_80 = 2131100349;

    public static int workerlykiosk_launcher_icon_background = 2131100350;
  }

  public static final class dimen {
    private dimen() {}

    public static int TwentyfourThirtytwoFortyeight = 2131165184;

    public static int bigCircleInDetailSize = 2131165277;

    public static int bigCircleSize = 2131165278;

    public static int bigTimer = 2131165279;

    public static int buttonMidSpace = 2131165282;

    public static int checkout_btn_margin = 2131165286;

    public static int continue_btn_background_height = 2131165295;

    public static int continue_btn_max_height = 2131165296;

    public static int dateSize = 2131165297;

    public static int dialogSpaceBetweenButtons = 2131165348;

    public static int dialog_btn_marginTop = 2131165349;

    public static int dialog_btn_padding_startEnd = 2131165350;

    public static int dialog_btn_padding_topBottom = 2131165351;

    public static int dialog_txt_marginTop = 2131165352;

    public static int eightFour = 2131165355;

    public static int eight_eight_Twelve = 2131165356;

    public static int eighteenTwentyfourThirtysix = 2131165357;

    public static int fontFortyTwentyfour = 2131165361;

    public static int fontFourteenEighteenTwentytwo = 2131165362;

    public static int fontPinField = 2131165363;

    public static int fontSixtyThirtysix = 2131165364;

    public static int fontTenTwelve = 2131165365;

    public static int fontThirtyThirtyForty = 2131165366;

    public static int fontThirtyfourTwenty = 2131165367;

    public static int fontTwelveSixteenTwenty = 2131165368;

    public static int fontTwelveSixteenTwentyfour = 2131165369;

    public static int fontTwentyFourFourteen = 2131165370;

    public static int fontTwentyFourteenTwentyfour = 2131165371;

    public static int fontTwentySixteen = 2131165372;

    public static int fontTwentyTwelve = 2131165373;

    public static int fontTwentyTwoFourteen = 2131165374;

    public static int font_fourteenSixteenTwenty = 2131165375;

    public static int font_sixteen_fourteen_fourteen = 2131165376;

    public static int font_sixteen_twentyfour_thirtytwo = 2131165377;

    public static int font_twelve_fourteen_twentyfour = 2131165378;

    public static int font_twentyTwentytwoTwentyfour = 2131165379;

    public static int four_eight_sixteen = 2131165380;

    public static int fourteenEighteenTwentyfour = 2131165381;

    public static int foutyeightThirtytwo = 2131165382;

    public static int iconGap = 2131165390;

    public static int iconGapMinusTwo = 2131165391;

    public static int imageProgressSize = 2131165392;

    public static int kioskKeySize = 2131165396;

    public static int kioskKeyTextSize = 2131165397;

    public static int patternHeight = 2131165801;

    public static int patternWidth = 2131165802;

    public static int portalScreenFrame = 2131165803;

    public static int screenSpace = 2131165804;

    public static int seven_eight_ten = 2131165805;

    public static int seventy_seventy_hundred = 2131165806;

    public static int sixFour = 2131165807;

    public static int sixteenTwelve = 2131165808;

    public static int sixteenTwentyfourThirtytwo = 2131165809;

    public static int sixteen_twentyfour_thirtytwo = 2131165810;

    public static int smallCircleInDetailSize = 2131165812;

    public static int smallCircleSize = 2131165813;

    public static int tenFourteenSixteen = 2131165825;

    public static int textSize16 = 2131165839;

    public static int textSize20 = 2131165840;

    public static int textSize26 = 2131165841;

    public static int text_marginBottom = 2131165842;

    public static int thirtytwo_twentyfour_sixteen = 2131165843;

    public static int timeSize = 2131165844;

    public static int timing_chronometer_textSize = 2131165845;

    public static int timing_layout_paddingStart_end = 2131165846;

    public static int timing_page_title_marginStart_end = 2131165847;

    public static int timing_page_title_marginTop = 2131165848;

    public static int titleSize = 2131165849;

    public static int topPadding = 2131165858;

    public static int topRightPadding = 2131165859;

    public static int twentySixteen = 2131165860;

    public static int twentyTen = 2131165861;

    public static int twentyeightTwentyfour = 2131165862;

    public static int twentyfourThirtyThirtySix = 2131165863;

    public static int twentyfourThirtysixFortyeight = 2131165864;

    public static int twentyfourTwentyeightThirtytwo = 2131165865;

    public static int twentyfour_twentyfour_thirtysix = 2131165866;

    public static int twentysevenTwentythree = 2131165867;

    public static int twentythreeNineteen = 2131165868;

    public static int whiteSpace = 2131165869;

    public static int worktime_icon_marginEnd = 2131165870;
  }

  public static final class drawable {
    private drawable() {}

    public static int branding = 2131230822;

    public static int circle_bg_countdown = 2131230831;

    public static int circle_progress = 2131230832;

    public static int circle_shape = 2131230833;

    public static int fire = 2131230861;

    public static int gradient_back_to_transparent = 2131230864;

    public static int gradient_background_break = 2131230865;

    public static int gradient_background_checked_in = 2131230866;

    public static int gradient_background_default = 2131230867;

    public static int gradient_background_horizontal = 2131230868;

    public static int gradient_transparent_to_black = 2131230869;

    public static int green_dot = 2131230870;

    public static int horizontal_line = 2131230871;

    public static int ic_access_time_black_24dp = 2131230872;

    public static int ic_arrow_back_black_24dp = 2131230873;

    public static int ic_backspace_black_24dp = 2131230874;

    public static int ic_baseline_flip_camera_ios_24 = 2131230875;

    public static int ic_baseline_photo_camera_24 = 2131230876;

    public static int ic_bottom_pattern = 2131230877;

    public static int ic_check_out_illustration = 2131230878;

    public static int ic_checkout_dialog = 2131230879;

    public static int ic_close_icon = 2131230881;

    public static int ic_empty_avatar = 2131230882;

    public static int ic_empty_icon = 2131230883;

    public static int ic_enter_key_icon = 2131230884;

    public static int ic_face_scanner_after = 2131230885;

    public static int ic_face_scanner_before = 2131230886;

    public static int ic_face_scanner_whiter = 2131230887;

    public static int ic_feedback = 2131230888;

    public static int ic_icons_add_remarks = 2131230889;

    public static int ic_icons_break_icon = 2131230890;

    public static int ic_icons_camera_icon = 2131230891;

    public static int ic_icons_feedback_icon = 2131230892;

    public static int ic_icons_job_icon = 2131230893;

    public static int ic_icons_privacy_policy = 2131230894;

    public static int ic_icons_signout_icon = 2131230895;

    public static int ic_icons_sync_icon = 2131230896;

    public static int ic_icons_take_a_tour = 2131230897;

    public static int ic_icons_termsofservice = 2131230898;

    public static int ic_inactive_user = 2131230899;

    public static int ic_info_outline_black_24dp = 2131230900;

    public static int ic_no_internet = 2131230910;

    public static int ic_no_jobs = 2131230911;

    public static int ic_outline_brightness_5_24 = 2131230912;

    public static int ic_outline_note_add_24 = 2131230913;

    public static int ic_outline_photo_camera_24 = 2131230914;

    public static int ic_outline_wb_sunny_24 = 2131230915;

    public static int ic_privacy_policy = 2131230916;

    public static int ic_remarks_added = 2131230917;

    public static int ic_settings_black_24dp = 2131230918;

    public static int ic_settings_dialog = 2131230919;

    public static int ic_signout_illustration = 2131230920;

    public static int ic_submitted_jobs = 2131230921;

    public static int ic_tab_mode = 2131230922;

    public static int ic_technical_issues_dialog = 2131230923;

    public static int ic_terms_of_service = 2131230924;

    public static int ic_time_format_icon = 2131230925;

    public static int ic_top_pattern = 2131230926;

    public static int image_custom_progress = 2131230928;

    public static int item_selection_drawable = 2131230929;

    public static int layer_list_background = 2131230930;

    public static int pin_field_border = 2131230972;

    public static int progress_circle = 2131230973;

    public static int recyclerview_border = 2131230974;

    public static int recyclerview_transparent_border = 2131230975;

    public static int red_dot = 2131230976;

    public static int ripple = 2131230977;

    public static int round = 2131230978;

    public static int round_border_style = 2131230979;

    public static int round_cornered_background_amber = 2131230980;

    public static int round_cornered_background_black_shade = 2131230981;

    public static int round_cornered_background_black_shade_10 = 2131230982;

    public static int round_cornered_background_green = 2131230983;

    public static int round_cornered_background_red = 2131230984;

    public static int round_cornered_background_stroke_light = 2131230985;

    public static int round_cornered_background_stroke_light_bottom = 2131230986;

    public static int round_cornered_background_stroke_light_selected = 2131230987;

    public static int round_cornered_background_stroke_light_selected_first = 2131230988;

    public static int round_cornered_background_stroke_light_selected_second = 2131230989;

    public static int round_cornered_background_stroke_light_top = 2131230990;

    public static int round_cornered_square = 2131230991;

    public static int rounded_profile_textview = 2131230992;

    public static int splashlogo = 2131230993;

    public static int white_border = 2131231000;

    public static int white_border_small_radius = 2131231001;

    public static int workerly_kiosk_icon = 2131231002;

    public static int workerlykiosk_launcher_icon_foreground = 2131231003;
  }

  public static final class font {
    private font() {}

    public static int zoho_puvi_bold = 2131296256;

    public static int zoho_puvi_light = 2131296257;

    public static int zoho_puvi_medium = 2131296258;

    public static int zoho_puvi_regular = 2131296259;

    public static int zoho_puvi_semibold = 2131296260;
  }

  public static final class id {
    private id() {}

    public static int LinearLayoutTwo = 2131361797;

    public static int action_cameraFragment_to_tempDetailsFragment = 2131361853;

    public static int action_portalFragment_to_tempPinFragment = 2131361863;

    public static int action_settingsFragment_to_fragmentImageShow = 2131361864;

    public static int action_settingsFragment_to_portalFragment = 2131361865;

    public static int action_settingsFragment_to_tempPinFragment = 2131361866;

    public static int action_tempActionSuccessFragment_to_tempPinFragment2 = 2131361867;

    public static int action_tempDetailsFragment_to_cameraFragment = 2131361868;

    public static int action_tempDetailsFragment_to_fragmentImageShow = 2131361869;

    public static int action_tempDetailsFragment_to_portalFragment = 2131361870;

    public static int action_tempDetailsFragment_to_tempActionSuccessFragment = 2131361871;

    public static int action_tempPinFragment_to_portalFragment = 2131361872;

    public static int action_tempPinFragment_to_settingsFragment = 2131361873;

    public static int action_tempPinFragment_to_tempDetailsFragment = 2131361874;

    public static int activityRoot = 2131361877;

    public static int activity_scan = 2131361879;

    public static int addRemarksImageButton = 2131361881;

    public static int alwaysOnLinearLayout = 2131361890;

    public static int alwaysOnSubText = 2131361891;

    public static int alwaysOnSwitch = 2131361892;

    public static int analyticsCardView = 2131361893;

    public static int appExclusivityCardView = 2131361899;

    public static int appExclusivityTextView = 2131361900;

    public static int australiaRadioButton = 2131361917;

    public static int backButton = 2131361922;

    public static int bottomPatternImageView = 2131361932;

    public static int breakButton = 2131361937;

    public static int button = 2131361943;

    public static int button_0 = 2131361945;

    public static int button_1 = 2131361946;

    public static int button_2 = 2131361947;

    public static int button_3 = 2131361948;

    public static int button_4 = 2131361949;

    public static int button_5 = 2131361950;

    public static int button_6 = 2131361951;

    public static int button_7 = 2131361952;

    public static int button_8 = 2131361953;

    public static int button_9 = 2131361954;

    public static int button_delete = 2131361955;

    public static int button_enter = 2131361956;

    public static int cameraFragment = 2131361959;

    public static int cameraView = 2131361960;

    public static int canadaRadioButton = 2131361961;

    public static int cancelButton = 2131361962;

    public static int cardView = 2131361965;

    public static int card_view = 2131361966;

    public static int checkInButton = 2131361974;

    public static int checkInDateTextView = 2131361975;

    public static int checkOutButton = 2131361976;

    public static int checkedInTimeTextView = 2131361979;

    public static int checkedTextView = 2131361980;

    public static int chinaRadioButton = 2131361981;

    public static int chooseYourRegionTextView = 2131361987;

    public static int circleField = 2131361989;

    public static int closeImageButton = 2131361997;

    public static int codeEditText = 2131361999;

    public static int codeEditTextOut = 2131362000;

    public static int constraintLayout2 = 2131362007;

    public static int continueButton = 2131362012;

    public static int coordinatorLayout = 2131362015;

    public static int countdownTimerTextView = 2131362017;

    public static int dateTextView = 2131362027;

    public static int dcRadioGroup = 2131362029;

    public static int detailConstraintLayout = 2131362042;

    public static int disclaimerTextView = 2131362058;

    public static int domainEditText = 2131362060;

    public static int downButton = 2131362061;

    public static int dp = 2131362062;

    public static int dp_dup = 2131362063;

    public static int editTextTextPersonName = 2131362077;

    public static int emptyImageView = 2131362080;

    public static int emptyRelativeLayout = 2131362081;

    public static int emptyTextView = 2131362082;

    public static int emptyView = 2131362083;

    public static int errorTextView = 2131362089;

    public static int euRadioButton = 2131362090;

    public static int faceScannerImageView = 2131362094;

    public static int feedbackTextView = 2131362097;

    public static int fieldBorder = 2131362098;

    public static int flipCameraImageView = 2131362112;

    public static int fragmentImageShow = 2131362115;

    public static int gradientView = 2131362122;

    public static int graphic_overlay = 2131362125;

    public static int greenDotImageView = 2131362126;

    public static int guideline = 2131362130;

    public static int guideline10 = 2131362131;

    public static int guideline11 = 2131362132;

    public static int guideline12 = 2131362133;

    public static int guideline13 = 2131362134;

    public static int guideline14 = 2131362135;

    public static int guideline15 = 2131362136;

    public static int guideline17 = 2131362137;

    public static int guideline18 = 2131362138;

    public static int guideline2 = 2131362139;

    public static int guideline3 = 2131362140;

    public static int guideline4 = 2131362141;

    public static int guideline5 = 2131362142;

    public static int guideline6 = 2131362143;

    public static int guideline7 = 2131362144;

    public static int guideline8 = 2131362145;

    public static int guideline9 = 2131362146;

    public static int image = 2131362159;

    public static int imageProgress = 2131362160;

    public static int imageView = 2131362161;

    public static int imageView2 = 2131362162;

    public static int imageView3 = 2131362163;

    public static int indiaRadioButton = 2131362166;

    public static int itemLinearLayout = 2131362171;

    public static int japanRadioButton = 2131362173;

    public static int jobDetailsTextView = 2131362174;

    public static int jobIconImageView = 2131362175;

    public static int keyboard = 2131362178;

    public static int kioskKeyImageButton = 2131362179;

    public static int kioskKeyTextView = 2131362180;

    public static int kioskOwnerImageView = 2131362181;

    public static int kioskOwnerNameTextView = 2131362182;

    public static int knowMoreButton = 2131362183;

    public static int knowMoreButtonExtra = 2131362184;

    public static int leftButton = 2131362188;

    public static int messageTextView = 2131362232;

    public static int navigation_one = 2131362276;

    public static int negativeButton = 2131362277;

    public static int noInternetImageView = 2131362281;

    public static int noInternetTextView = 2131362282;

    public static int noInternetView = 2131362283;

    public static int nowDateTextView = 2131362292;

    public static int nowTextView = 2131362293;

    public static int otherRadioButton = 2131362300;

    public static int parentLayout = 2131362307;

    public static int parentView = 2131362310;

    public static int pauseResumeStopInclude = 2131362315;

    public static int pauseResumeStopRelativeLayout = 2131362316;

    public static int pinConstraintLayout = 2131362322;

    public static int portalDescriptionTextView = 2131362323;

    public static int portalDetailsTitle = 2131362324;

    public static int portalFragment = 2131362325;

    public static int portalInfoButton = 2131362326;

    public static int portalNameEditText = 2131362327;

    public static int positiveButton = 2131362329;

    public static int privacyAndSecurityCardView = 2131362331;

    public static int privacyAndSecurityTextView = 2131362332;

    public static int privacyPolicyTextView = 2131362333;

    public static int progressBar = 2131362336;

    public static int qrImageButton = 2131362339;

    public static int qrTextView = 2131362340;

    public static int radio_group = 2131362343;

    public static int recyclerView = 2131362347;

    public static int recyclerViewContainer = 2131362348;

    public static int redDotImageView = 2131362349;

    public static int relativeLayout = 2131362350;

    public static int rightButton = 2131362355;

    public static int rootBottomPatternImageView = 2131362359;

    public static int rootLayout = 2131362360;

    public static int rootTopPatternImageView = 2131362361;

    public static int saudiRadioButton = 2131362366;

    public static int saveButton = 2131362367;

    public static int screePinLayout = 2131362372;

    public static int screenPinSwitch = 2131362374;

    public static int scrollLinearLayout = 2131362380;

    public static int scrollView = 2131362381;

    public static int scrollViewLinearLayout = 2131362382;

    public static int scroll_view = 2131362383;

    public static int secondsTextTextView = 2131362395;

    public static int settingsFragment = 2131362401;

    public static int settingsImageButton = 2131362402;

    public static int settingsRoot = 2131362403;

    public static int settingsScrollview = 2131362404;

    public static int seventyPercentGuideline = 2131362405;

    public static int shape_layout = 2131362406;

    public static int signOutImageButton = 2131362425;

    public static int startGuideline = 2131362452;

    public static int subdomainEditText = 2131362462;

    public static int successActionTextView = 2131362465;

    public static int successRootLayout = 2131362466;

    public static int syncTextView = 2131362468;

    public static int tableItemOneTextView = 2131362475;

    public static int tableItemTextView = 2131362476;

    public static int tableItemTwoTextView = 2131362477;

    public static int taskAddRemarksImageButton = 2131362491;

    public static int taskNameConstraintLayout = 2131362492;

    public static int taskNameTextView = 2131362493;

    public static int taskTitleTextView = 2131362494;

    public static int tempActionSuccessFragment = 2131362495;

    public static int tempDetailsFragment = 2131362496;

    public static int tempIdTextView = 2131362497;

    public static int tempNameTextView = 2131362498;

    public static int tempNameTextView2 = 2131362499;

    public static int tempNavHostFragment = 2131362500;

    public static int tempPinFragment = 2131362501;

    public static int tempProfilePictureImageView2 = 2131362502;

    public static int termsOfServiceTextView = 2131362503;

    public static int textLayout = 2131362511;

    public static int textView = 2131362516;

    public static int textView2 = 2131362517;

    public static int textView5 = 2131362518;

    public static int thirtyPercentGuideline = 2131362529;

    public static int timeFormatLinearLayout = 2131362531;

    public static int timeFormatSubText = 2131362532;

    public static int timeFormatSwitch = 2131362533;

    public static int timeFormatTextView = 2131362534;

    public static int timeTextView = 2131362535;

    public static int timeTextView2 = 2131362536;

    public static int timelineView = 2131362537;

    public static int timerConstraintLayout = 2131362538;

    public static int timerControlLinearLayout = 2131362539;

    public static int timerControlSubtextTextView = 2131362540;

    public static int timerControlSwitch = 2131362541;

    public static int titleTextView = 2131362544;

    public static int toastTextView = 2131362546;

    public static int topPatternImageView = 2131362553;

    public static int totalBreakTextTextView = 2131362554;

    public static int totalBreakTimeTextView = 2131362555;

    public static int totalTimeLinearLayout = 2131362556;

    public static int totalWorkedTextTextView = 2131362557;

    public static int totalWorkedTimeTextView = 2131362558;

    public static int tourTextView = 2131362560;

    public static int twoButtonMessageTextView = 2131362569;

    public static int txtProgress = 2131362570;

    public static int upButton = 2131362575;

    public static int usRadioButton = 2131362577;

    public static int versionTextView = 2131362580;

    public static int view = 2131362585;

    public static int viewFinder = 2131362586;

    public static int workBreakIconImageView = 2131362599;

    public static int workBreakTimeTextTextView = 2131362600;

    public static int workBreakTimeTextView = 2131362601;

    public static int yetToCheckInInclude = 2131362608;

    public static int yetToRelativeLayout = 2131362609;
  }

  public static final class layout {
    private layout() {}

    public static int activity_handle_redirect = 2131558434;

    public static int activity_temp = 2131558435;

    public static int activity_test = 2131558436;

    public static int camera_dialog = 2131558443;

    public static int camera_view = 2131558444;

    public static int dialog_add_note = 2131558461;

    public static int dialog_checkout = 2131558462;

    public static int dialog_edittext = 2131558463;

    public static int dialog_info_two_buttons = 2131558464;

    public static int dialog_info_two_buttons_duplicate = 2131558465;

    public static int dialog_one_button = 2131558466;

    public static int dialog_two_buttons = 2131558467;

    public static int fragment_camera = 2131558468;

    public static int fragment_temp_action_success = 2131558469;

    public static int fragment_temp_details = 2131558470;

    public static int fragment_temp_login_select_fragment = 2131558471;

    public static int fragment_temp_pause_resume_stop = 2131558472;

    public static int fragment_temp_pause_resume_stop_duplicate = 2131558473;

    public static int fragment_temp_pin = 2131558474;

    public static int fragment_temp_qr = 2131558475;

    public static int fragment_temp_shift_details = 2131558476;

    public static int fragment_temp_yet_to_check_in = 2131558477;

    public static int image_show_fragment = 2131558478;

    public static int job_item = 2131558479;

    public static int m_keyboard = 2131558488;

    public static int m_toast = 2131558489;

    public static int on_boarding_fragment = 2131558548;

    public static int portal_fragment = 2131558549;

    public static int portal_fragment_duplicate = 2131558550;

    public static int progress_layout = 2131558551;

    public static int settings_fragment = 2131558556;

    public static int task_dialog = 2131558559;
  }

  public static final class mipmap {
    private mipmap() {}

    public static int workerlykiosk_launcher_icon = 2131689472;

    public static int workerlykiosk_launcher_icon_round = 2131689473;
  }

  public static final class navigation {
    private navigation() {}

    public static int navigation_temp = 2131755008;
  }

  public static final class string {
    private string() {}

    public static int APIFailure = 2131886080;

    public static int aboutPortalNameTitle = 2131886108;

    public static int addRemarks = 2131886109;

    public static int add_task = 2131886110;

    public static int allDay = 2131886111;

    public static int allJobsDoneToday = 2131886112;

    public static int alwaysOnString = 2131886113;

    public static int appExclusivity = 2131886116;

    public static int app_name = 2131886117;

    public static int aus = 2131886182;

    public static int breakText = 2131886185;

    public static int breakedText = 2131886186;

    public static int cameraTimer = 2131886187;

    public static int cameraWillOpen = 2131886188;

    public static int cameraWillOpen_profilePictureDisclaimer = 2131886189;

    public static int can = 2131886190;

    public static int cancelText = 2131886191;

    public static int checkInTransition = 2131886195;

    public static int checkOutNow = 2131886196;

    public static int checkOutText = 2131886197;

    public static int check_in_txt = 2131886198;

    public static int checkedInText = 2131886199;

    public static int checkedOutText = 2131886200;

    public static int checkingOutText = 2131886201;

    public static int checkoutConfirmation = 2131886202;

    public static int chn = 2131886204;

    public static int chooseYourRegion = 2131886205;

    public static int contactInfoTechnicalIssues = 2131886225;

    public static int contactInfoTechnicalIssuesTryAgain = 2131886226;

    public static int continueText = 2131886227;

    public static int couldntLogIn = 2131886228;

    public static int dateTextViewTransition = 2131886229;

    public static int design_img = 2131886230;

    public static int dismiss = 2131886231;

    public static int domain = 2131886232;

    public static int dummyDate = 2131886233;

    public static int dummyDateTwelveHours = 2131886234;

    public static int dummyDateTwentyFourHours = 2131886235;

    public static int dummyTempName = 2131886236;

    public static int dummyText = 2131886237;

    public static int dummyTime = 2131886238;

    public static int dummyTiming = 2131886239;

    public static int enterPortalNameDescription = 2131886240;

    public static int entryLoggedText = 2131886241;

    public static int error_dc = 2131886242;

    public static int error_portal_name = 2131886244;

    public static int eu = 2131886245;

    public static int feedback = 2131886249;

    public static int forcedSignout = 2131886250;

    public static int fullDay = 2131886251;

    public static int gettingStartedMessage = 2131886252;

    public static int gettingStartedTitle = 2131886253;

    public static int givePermissionText = 2131886254;

    public static int halfDay = 2131886255;

    public static int help = 2131886256;

    public static int hoursType = 2131886258;

    public static int ind = 2131886260;

    public static int invalidKey = 2131886261;

    public static int invalidPortalName = 2131886262;

    public static int jp = 2131886264;

    public static int kioskInactive = 2131886265;

    public static int kioskKeyText = 2131886266;

    public static int kioskModeText = 2131886267;

    public static int mailUs = 2131886294;

    public static int needHelp = 2131886353;

    public static int noFacesDetected = 2131886354;

    public static int noInternetMessage = 2131886355;

    public static int noJobsToday = 2131886356;

    public static int okText = 2131886357;

    public static int ok_dont_show = 2131886358;

    public static int other = 2131886359;

    public static int permission_critical_for_denied = 2131886365;

    public static int permission_critical_for_never = 2131886366;

    public static int phoneSettingsText = 2131886367;

    public static int photoCompulsionTitle = 2131886368;

    public static int photoMandateDescription = 2131886369;

    public static int photoMandateInfo = 2131886370;

    public static int photoMandateTitle = 2131886371;

    public static int portalDetails = 2131886372;

    public static int portalInfoMessage = 2131886373;

    public static int portalName = 2131886374;

    public static int portalNotEnabled = 2131886375;

    public static int portal_not_found = 2131886376;

    public static int pref_key_camera_live_viewport = 2131886377;

    public static int pref_key_live_preview_face_detection_classification_mode = 2131886378;

    public static int pref_key_live_preview_face_detection_contour_mode = 2131886379;

    public static int pref_key_live_preview_face_detection_face_tracking = 2131886380;

    public static int pref_key_live_preview_face_detection_landmark_mode = 2131886381;

    public static int pref_key_live_preview_face_detection_min_face_size = 2131886382;

    public static int pref_key_live_preview_face_detection_performance_mode = 2131886383;

    public static int privacyAndSecurity = 2131886384;

    public static int privacyPolicy = 2131886385;

    public static int privacyPolicyUrl = 2131886386;

    public static int proceed = 2131886387;

    public static int profilePictureDisclaimer = 2131886388;

    public static int qrScan = 2131886389;

    public static int reauthRequired = 2131886390;

    public static int remarksEmpty = 2131886391;

    public static int remarksFailed = 2131886392;

    public static int remarksSuccessful = 2131886393;

    public static int requestIsProcessing = 2131886394;

    public static int resetText = 2131886395;

    public static int resumeText = 2131886396;

    public static int resumeToWorkText = 2131886397;

    public static int resumedText = 2131886398;

    public static int sau_arb = 2131886399;

    public static int saveText = 2131886400;

    public static int savingWarning = 2131886401;

    public static int seconds3 = 2131886403;

    public static int seconds5 = 2131886404;

    public static int secondsText = 2131886405;

    public static int selectAJob = 2131886406;

    public static int selectAType = 2131886407;

    public static int sendMail = 2131886408;

    public static int serverDown = 2131886409;

    public static int serverIssues = 2131886410;

    public static int serverTrouble = 2131886411;

    public static int settingsDialogMessage = 2131886412;

    public static int settingsDialogTitle = 2131886413;

    public static int settingsTitle = 2131886414;

    public static int signOut = 2131886416;

    public static int signOutConfirmation = 2131886417;

    public static int signingOut = 2131886418;

    public static int singOutFailed = 2131886419;

    public static int skip = 2131886420;

    public static int somethingWrong = 2131886421;

    public static int subDomain = 2131886423;

    public static int subject = 2131886424;

    public static int submit = 2131886425;

    public static int supportEmail = 2131886426;

    public static int switchInstructions = 2131886427;

    public static int switchPassPhrase = 2131886428;

    public static int switchUrl = 2131886429;

    public static int sync = 2131886430;

    public static int takeTour = 2131886431;

    public static int taskIdMandatory = 2131886432;

    public static int tasks_list = 2131886433;

    public static int technicalIssue = 2131886434;

    public static int technicalIssues = 2131886435;

    public static int tempDisabled = 2131886436;

    public static int tempNameTransition = 2131886437;

    public static int tempProfileImageTransition = 2131886438;

    public static int termsOfService = 2131886439;

    public static int termsOfServiceUrl = 2131886440;

    public static int timeFormat = 2131886441;

    public static int timeOutRetry = 2131886442;

    public static int timeTextViewTransition = 2131886443;

    public static int timelogNotAllowed = 2131886444;

    public static int timerAlreadyRunning = 2131886445;

    public static int timerEntriesOverlap = 2131886446;

    public static int timesheetFailed = 2131886447;

    public static int timesheetIssueTitle = 2131886448;

    public static int timesheetSubmitted = 2131886449;

    public static int timesheetSuccessful = 2131886450;

    public static int totalCannotOver24 = 2131886451;

    public static int totalWorkedText = 2131886452;

    public static int twelveHours = 2131886453;

    public static int twentyFourHours = 2131886454;

    public static int us = 2131886455;

    public static int use12HourFormat = 2131886456;

    public static int version = 2131886457;

    public static int visitWebsite = 2131886458;

    public static int workerlyUrl = 2131886459;

    public static int wrongEmail = 2131886460;

    public static int zanalytics_user_permission_opt1 = 2131886461;

    public static int zoho = 2131886462;
  }

  public static final class style {
    private style() {}

    public static int AppTheme = 2131951624;

    public static int AppThemeDarkActionBar = 2131951627;

    public static int AppThemeDarkActionBar_PopupOverlay = 2131951628;

    public static int AppTheme_FullScreenDialog = 2131951625;

    public static int AppTheme_Slide = 2131951626;

    public static int AppticsFeedbackTheme = 2131951631;

    public static int AppticsTheme = 2131951635;

    public static int AppticsWidgetTextStyle = 2131951636;

    public static int CheckOutDialogTheme = 2131951912;

    public static int DarkerBackground = 2131951913;

    public static int MaterialButton = 2131951934;

    public static int PositiveButtonStyle = 2131951949;

    public static int PrimaryButton = 2131951950;

    public static int RobotoRegularWhiteText16 = 2131951951;

    public static int RobotoRegularWhiteText16With80 = 2131951952;

    public static int ShapeAppearance_App_SmallComponent = 2131951970;

    public static int TextAppearance_App_HintText = 2131952014;

    public static int TextViewBlack16 = 2131952122;

    public static int TextViewBlackMedium20 = 2131952123;

    public static int Widget_App_TextInputLayout_OutlinedBox = 2131952328;

    public static int puviBlack16 = 2131952676;
  }
}
