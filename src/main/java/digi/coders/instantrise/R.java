package digi.coders.instantrise;

public final class R {
  private R() {}

  public static final class color {
    private color() {}

    public static int black = 2131034145;

    public static int blue = 2131034146;

    public static int green = 2131034218;

    public static int ic_launcher_background = 2131034221;

    public static int lightGray = 2131034222;

    public static int primaryColor = 2131034876;

    public static int primaryColorDark = 2131034877;

    public static int primaryColorExLight = 2131034878;

    public static int primaryColorLight = 2131034879;

    public static int red = 2131034888;

    public static int secondaryColor = 2131034891;

    public static int secondaryColor_2 = 2131034892;

    public static int secondaryColor_3 = 2131034893;

    public static int textColor = 2131034904;

    public static int textColorExLight = 2131034905;

    public static int textColorLight = 2131034906;

    public static int transOfPrimaryColor = 2131034909;

    public static int white = 2131034912;

    public static int yellow = 2131034913;
  }

  public static final class drawable {
    private drawable() {}

    public static int app_logo = 2131165304;

    public static int bg_amount_radio_btn = 2131165307;

    public static int bg_bottom_sheet = 2131165308;

    public static int bg_change_mpin_edt = 2131165309;

    public static int bg_circle_primary = 2131165310;

    public static int bg_grd_wh_blu = 2131165311;

    public static int bg_otp_layout = 2131165312;

    public static int bg_prcd_btn = 2131165313;

    public static int bg_primary_circle_stroke = 2131165314;

    public static int bg_search = 2131165315;

    public static int bg_sld_rnd = 2131165316;

    public static int bg_withdraw_btn = 2131165317;

    public static int ic_3_dots_hzt = 2131165353;

    public static int ic__bug = 2131165354;

    public static int ic_add_account = 2131165355;

    public static int ic_add_circle_24 = 2131165356;

    public static int ic_back = 2131165358;

    public static int ic_camera = 2131165365;

    public static int ic_complaints = 2131165368;

    public static int ic_email = 2131165369;

    public static int ic_help = 2131165370;

    public static int ic_home = 2131165371;

    public static int ic_launcher_background = 2131165373;

    public static int ic_launcher_foreground = 2131165374;

    public static int ic_manual_transfer = 2131165378;

    public static int ic_message = 2131165379;

    public static int ic_mpin = 2131165380;

    public static int ic_notification = 2131165385;

    public static int ic_password = 2131165386;

    public static int ic_phone = 2131165387;

    public static int ic_privacy_policy = 2131165388;

    public static int ic_qr = 2131165389;

    public static int ic_rate_us = 2131165390;

    public static int ic_refer_and_earn = 2131165391;

    public static int ic_refresh = 2131165392;

    public static int ic_reward = 2131165393;

    public static int ic_rt_arrow = 2131165394;

    public static int ic_scan_qr_code = 2131165395;

    public static int ic_search = 2131165396;

    public static int ic_share = 2131165398;

    public static int ic_term_and_condtion = 2131165399;

    public static int ic_transaction = 2131165400;

    public static int ic_transfer = 2131165401;

    public static int ic_user = 2131165402;

    public static int ic_whatsapp = 2131165403;

    public static int ic_widthdraw = 2131165404;

    public static int ic_withdraw = 2131165405;

    public static int icon_cross = 2131165406;

    public static int ill_privacy = 2131165407;

    public static int illu_change_pass = 2131165408;

    public static int illu_forget_pass = 2131165409;

    public static int message_sent = 2131165431;

    public static int txt_color_chips = 2131165489;
  }

  public static final class font {
    private font() {}

    public static int gotam_book = 2131230720;
  }

  public static final class id {
    private id() {}

    public static int acmAppBar = 2131296304;

    public static int acmNewMPIN = 2131296305;

    public static int acmNewMPIN_err = 2131296306;

    public static int acmOldMPIN = 2131296307;

    public static int acmOldMPIN_err = 2131296308;

    public static int acmProgressbar = 2131296309;

    public static int acmReEnterMPIN = 2131296310;

    public static int acmReEnterMPIN_err = 2131296311;

    public static int acmToolbar = 2131296312;

    public static int acmUpdateBtn = 2131296313;

    public static int action_moreFragment_to_bankDetailFragment = 2131296333;

    public static int adAddAmt = 2131296337;

    public static int adNotificationIcon = 2131296338;

    public static int adUserImage = 2131296339;

    public static int adUserName = 2131296340;

    public static int adUserWallet = 2131296341;

    public static int adWalletProgressBar = 2131296342;

    public static int ahBottomNavigation = 2131296346;

    public static int aisIndicator = 2131296347;

    public static int aisNextBtnLayout = 2131296348;

    public static int aisNextButton = 2131296349;

    public static int aisProgressbar = 2131296350;

    public static int aisSkipBtn = 2131296351;

    public static int aisViewPager = 2131296352;

    public static int alCrtAcc = 2131296353;

    public static int alMobile = 2131296354;

    public static int alMpin = 2131296355;

    public static int alPrcdBtn = 2131296356;

    public static int alPrcdTxt = 2131296357;

    public static int alProgressbar = 2131296358;

    public static int alTerms = 2131296359;

    public static int alTermsTxt = 2131296360;

    public static int anProgressbar = 2131296366;

    public static int an_appbar = 2131296367;

    public static int an_recycler = 2131296368;

    public static int an_toolbar = 2131296369;

    public static int anpChangeBtn = 2131296374;

    public static int anpChngBtnTxt = 2131296375;

    public static int anpConfirmPassword = 2131296376;

    public static int anpCreatePassword = 2131296377;

    public static int anpProgressbar = 2131296378;

    public static int arMobile = 2131296381;

    public static int arMpin = 2131296382;

    public static int arName = 2131296383;

    public static int arPrcdButton = 2131296384;

    public static int arPrcdText = 2131296385;

    public static int arProgressbar = 2131296386;

    public static int arReferalCode = 2131296387;

    public static int arTermsAndCondition = 2131296388;

    public static int arTermsConditionTxt = 2131296389;

    public static int arcAmountTxt = 2131296391;

    public static int arcAppBar = 2131296392;

    public static int arcRecyclerView = 2131296393;

    public static int arcToolbar = 2131296394;

    public static int arcWithdraw = 2131296395;

    public static int auCreateContact = 2131296398;

    public static int auRecyclerView = 2131296399;

    public static int auSearch = 2131296400;

    public static int avResendText = 2131296406;

    public static int aw_appbar = 2131296407;

    public static int aw_toolbar = 2131296408;

    public static int awvIndicator = 2131296409;

    public static int awvWebView = 2131296410;

    public static int bankDetailFragment = 2131296411;

    public static int bdAccName = 2131296414;

    public static int bdAccNameErr = 2131296415;

    public static int bdAccNo = 2131296416;

    public static int bdAccNoErr = 2131296417;

    public static int bdBankName = 2131296418;

    public static int bdBnkNameErr = 2131296419;

    public static int bdCancelBtn = 2131296420;

    public static int bdIfscCode = 2131296421;

    public static int bdIfscErro = 2131296422;

    public static int bdProgressBar = 2131296423;

    public static int bdSaveBtn = 2131296424;

    public static int bdTitleTxt = 2131296425;

    public static int bdUPIid = 2131296426;

    public static int bdUpiIDErr = 2131296427;

    public static int bpsSuccessLottie = 2131296437;

    public static int bpvClose = 2131296438;

    public static int bpvMobile = 2131296439;

    public static int bpvProgressbar = 2131296440;

    public static int bpvVerify = 2131296441;

    public static int btlManualTransfer = 2131296442;

    public static int btlScanQrCode = 2131296443;

    public static int contactNumber = 2131296472;

    public static int contactNumberLay = 2131296473;

    public static int dashboard_navigation = 2131296488;

    public static int dauClose = 2131296490;

    public static int dauIstEdtTextLbl = 2131296491;

    public static int dauName = 2131296492;

    public static int dauNameErr = 2131296493;

    public static int dauPhoneErr = 2131296494;

    public static int dauPhoneNo = 2131296495;

    public static int dauSendBtn = 2131296496;

    public static int dialogAssessmentTitleError = 2131296508;

    public static int dlgVerifyUserProgressbar = 2131296518;

    public static int dmwAmount = 2131296519;

    public static int dmwClose = 2131296520;

    public static int dmwProgressbar = 2131296521;

    public static int dmwWidthDraw = 2131296522;

    public static int dscAmount = 2131296533;

    public static int dscAmountErr = 2131296534;

    public static int dscClose = 2131296535;

    public static int dscIstEdtTextLbl = 2131296536;

    public static int dscProgressbar = 2131296537;

    public static int dscSendBtn = 2131296538;

    public static int dscUserId = 2131296539;

    public static int dscUserIdErr = 2131296540;

    public static int dwAmount = 2131296541;

    public static int dwProgressbar = 2131296542;

    public static int dwWidthDraw = 2131296543;

    public static int dwmChipGroup = 2131296544;

    public static int email = 2131296553;

    public static int emailLayout = 2131296554;

    public static int fhImageSlider = 2131296565;

    public static int fhOptionRecycler = 2131296566;

    public static int fhProgressbar = 2131296567;

    public static int fhSliderIndicator = 2131296568;

    public static int fhSliderLay = 2131296569;

    public static int fhUserAccNo = 2131296570;

    public static int fhUserCode = 2131296571;

    public static int fhUserName = 2131296572;

    public static int fhUserWallet = 2131296573;

    public static int fmAboutUs = 2131296586;

    public static int fmAddAccount = 2131296587;

    public static int fmChangePIn = 2131296588;

    public static int fmHelpCenter = 2131296589;

    public static int fmLogOutBtn = 2131296590;

    public static int fmMerchantDir = 2131296591;

    public static int fmPrivacyPolicy = 2131296592;

    public static int fmRateUs = 2131296593;

    public static int fmTermAndCondition = 2131296594;

    public static int forgetPass = 2131296596;

    public static int fpAccNo = 2131296597;

    public static int fpChooseImgBtn = 2131296598;

    public static int fpCode = 2131296599;

    public static int fpDate = 2131296600;

    public static int fpDoCreation = 2131296601;

    public static int fpMobile = 2131296602;

    public static int fpProfileImage = 2131296603;

    public static int fpProgressbar = 2131296604;

    public static int fpUserId = 2131296605;

    public static int fpUserName = 2131296606;

    public static int fragmentContainerView = 2131296607;

    public static int ftProgressbar = 2131296610;

    public static int ftRecyclerView = 2131296611;

    public static int historyFragment = 2131296631;

    public static int homeFragment = 2131296634;

    public static int hslImageView = 2131296637;

    public static int hslTextView = 2131296638;

    public static int icon_card = 2131296640;

    public static int imgSliderImg = 2131296647;

    public static int islImageView = 2131296656;

    public static int islSubTitle = 2131296657;

    public static int islTextView = 2131296658;

    public static int main = 2131296679;

    public static int moreFragment = 2131296714;

    public static int ovDescText = 2131296779;

    public static int ovOtpText = 2131296780;

    public static int ovProgressbar = 2131296781;

    public static int ovReSendProgressbar = 2131296782;

    public static int ovVerifyBtn = 2131296783;

    public static int profileFragment = 2131296801;

    public static int qrCodeImage = 2131296804;

    public static int qrCodeRoot = 2131296805;

    public static int qrCodeUserName = 2131296806;

    public static int redirectText = 2131296811;

    public static int rnl_msg = 2131296820;

    public static int rnl_time = 2131296821;

    public static int rnl_title = 2131296822;

    public static int rtlAmount = 2131296826;

    public static int rtlDesc = 2131296827;

    public static int rtlTime = 2131296828;

    public static int rtlTxnId = 2131296829;

    public static int rtlWithdrawStatus = 2131296830;

    public static int rulFirstChar = 2131296831;

    public static int rulMobileNumber = 2131296832;

    public static int rulUserName = 2131296833;

    public static int vpRecyclerView = 2131296959;

    public static int whatsapp = 2131296961;

    public static int whatsappLayout = 2131296962;
  }

  public static final class layout {
    private layout() {}

    public static int activity_add_user = 2131492892;

    public static int activity_change_mpin = 2131492893;

    public static int activity_dashboard = 2131492894;

    public static int activity_help_center = 2131492895;

    public static int activity_intro_screen = 2131492896;

    public static int activity_login = 2131492897;

    public static int activity_new_password = 2131492898;

    public static int activity_notification = 2131492899;

    public static int activity_otp_verify = 2131492900;

    public static int activity_qr_code_scanner = 2131492901;

    public static int activity_register = 2131492902;

    public static int activity_reward_cashback = 2131492903;

    public static int activity_splash = 2131492904;

    public static int activity_web_view = 2131492905;

    public static int bsd_payment_success = 2131492906;

    public static int bsd_phone_verify = 2131492907;

    public static int bsd_transfer_lay = 2131492908;

    public static int dg_widthdraw = 2131492925;

    public static int dlg_add_user_lay = 2131492926;

    public static int dlg_qr_code_data = 2131492927;

    public static int dlg_send_coins = 2131492928;

    public static int dlg_withdraw_main_wallet = 2131492929;

    public static int fragment_bank_detail = 2131492932;

    public static int fragment_home = 2131492933;

    public static int fragment_more = 2131492934;

    public static int fragment_profile = 2131492935;

    public static int fragment_transaction = 2131492936;

    public static int rcv_home_screen_lay = 2131492996;

    public static int rcv_notification_layout = 2131492997;

    public static int rcv_transaction_layout = 2131492998;

    public static int rcv_user_layout = 2131492999;

    public static int vp_img_slider_layout = 2131493008;

    public static int vp_intro_screen_layout = 2131493009;

    public static int vp_recycler_layout = 2131493010;
  }

  public static final class menu {
    private menu() {}

    public static int bottom_navigation_menu = 2131623936;
  }

  public static final class mipmap {
    private mipmap() {}

    public static int ic_launcher = 2131689472;

    public static int ic_launcher_foreground = 2131689473;

    public static int ic_launcher_round = 2131689474;
  }

  public static final class navigation {
    private navigation() {}

    public static int dashboard_navigation = 2131755008;
  }

  public static final class raw {
    private raw() {}

    public static int payment_success = 2131886081;
  }

  public static final class string {
    private string() {}

    public static int app_name = 2131951644;

    public static int channel_name = 2131951660;

    public static int contact_to_admin = 2131951685;

    public static int default_notification_channel_id = 2131951687;

    public static int gcm_defaultSenderId = 2131951698;

    public static int google_api_key = 2131951699;

    public static int google_app_id = 2131951700;

    public static int google_crash_reporting_api_key = 2131951701;

    public static int google_storage_bucket = 2131951702;

    public static int hello_blank_fragment = 2131951703;

    public static int my_formatted_text = 2131951818;

    public static int project_id = 2131951830;

    public static int recent_paid_benificiary_list = 2131951833;

    public static int terms_and_condition = 2131951845;

    public static int terms_and_services = 2131951846;
  }

  public static final class style {
    private style() {}

    public static int Base_Theme_InstantRise = 2132017241;

    public static int ShapeAppearance_App_MediumComponent = 2132017499;

    public static int TextAppearance_App_Body2 = 2132017562;

    public static int ThemeOverlay_App_BottomNavigationView = 2132017787;

    public static int ThemeOverlay_App_TabLayout = 2132017788;

    public static int Theme_App = 2132017683;

    public static int Theme_InstantRise = 2132017712;

    public static int Widget_App_BottomNavigationView = 2132017903;

    public static int Widget_App_Chip = 2132017904;

    public static int Widget_App_TabLayout = 2132017905;

    public static int animation = 2132018283;

    public static int app_bar_text_style = 2132018284;

    public static int bottomSheetStyle = 2132018285;

    public static int circular_image_view = 2132018286;

    public static int error_text_style = 2132018287;

    public static int main_dialog_style = 2132018288;

    public static int modal = 2132018289;

    public static int primary_color_progress_bar = 2132018290;

    public static int secondary_color_progress_bar = 2132018291;
  }

  public static final class xml {
    private xml() {}

    public static int backup_rules = 2132148224;

    public static int data_extraction_rules = 2132148225;
  }
}
