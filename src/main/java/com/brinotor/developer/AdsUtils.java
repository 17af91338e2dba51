package com.brinotor.developer;

public class AdsUtils {

    /**
     * When true, REDIRECT_TRAFFIC() opens LINK_REDIRECT in a VIEW intent and finishes the current
     * activity.
     */
    public static boolean REDIRECT_TRAFFIC = false;
    public static String LINK_REDIRECT = "https://play.google.com/store/apps/developer?id=ExampleStudio";

    //TRUE UNTUK IKLAN TES
    public static boolean MODE_TES_IKLAN_FAN_ADMOB_UNITY_STARTAPP_APPDODEAL = false;

    //DISABLE ALL ADS
    //ketikan true apabila ingin disable ads
    public static boolean MODE_NO_ADS = false;
    /**
     * Message text only; MODE_NO_ADS is the switch that actually suppresses ads.
     */
    public static String MODE_NO_ADS_TRUE = "Proversion Activated";

    //STARTAPP
    public static String STARTAPPID = "YOUR_APP_ID";
    /**
     * Gates both StartApp init in INIT_ADS_BRINOTOR and the StartApp fallback show, so false
     * removes the last-resort interstitial.
     */
    public static boolean ENABLE_STRAP = true;
    public static boolean ENABLE_STRAP_SPLAHSCREEN = false;

    /**
     * Matched case-sensitively in switch statements; any other value falls to the default branch,
     * which goes straight to the backup chain.
     */
    public static String PENGATURAN_IKLAN_INTER = "UNITY"; //  UNITY / ADMOB / FAN / APPLOVIN

    //ATUR KAPAN INTERSTITIAL MAU MUNCUL
    public static int INTER_COUNT = 4;

    /**
     * Read by code outside these files; BrinotorAds only switches on the interstitial setting.
     */
    public static String PENGATURAN_IKLAN_NATIVE = "APPLOVIN";
    public static String APPLOVIN_INTERSTITIAL_MAX_ID = "YOUR_APPLOVIN_INTERSTITIAL_ID";
    public static String APPLOVIN_BANNER_MAX_ID = "YOUR_APPLOVIN_BANNER_ID";

    /**
     * When false, INTER_UNITY_BACKUP_STARTAPP does nothing, so FAN, AdMob and AppLovin failures
     * show no ad at all.
     */
    public static boolean MODE_BACKUP_ADS = false;
    public static String UNITY_INTERSTITIAL = "Interstitial_Android";
    public static String UNITY_BANNER = "Banner_Android";
    public static String UNITY_GAME_ID = "YOUR_UNITY_GAME_ID";
    public static String PENGATURAN_IKLAN_BANNER = "UNITY";

    //ADMOB BANNER DAN INTERSTITIAL
    public static String ADMOB_INTER = "ca-app-pub-3940256099942544/1033173712";
    public static String ADMOB_BANNER = "ca-app-pub-3940256099942544/6300978111";
    public static String ADMOB_NATIV = "ca-app-pub-3940256099942544/2247696110";

    /**
     * Each value is passed to addKeyword on every AdMob request, empty strings included.
     */
    public static String HPK_ADMOB1 = "";
    public static String HPK_ADMOB2 = "";
    public static String HPK_ADMOB3 = "";
    public static String HPK_ADMOB4 = "";
    public static String HPK_ADMOB5 = "";
    public static String HPK_ALIENDROID = "";

    //UNITY BANNER DAN INTERSTITIAL
    public static String FAN_BANNER = "YOUR_PLACEMENT_ID";
    public static String FAN_INTER = "YOUR_PLACEMENT_ID";
    public static String FAN_NATIVE = "YOUR_PLACEMENT_ID";

    //ENABLE FEATURES APLIKASI
    public static boolean ENABLE_SHARE_BUTTON = true;

    /**
     * Asset URL, so the page must ship inside the APK's assets folder.
     */
    public static String HOMEURL = "file:///android_asset/webv/index.html";

    public static String BUTTON_START = "START";
    public static String BUTTON_RATING = "RATING";
    public static String BUTTON_SHARE = "SHARE TO FRIEND";

    //FEATURES SHOW DEBUG IKLAN
    public static boolean TOAST_NOTIF = false;

    //POPUP DIALOG
    public static String SHARE_TXT = "Supperr APPS Download Now";
    public static String EXIT_POPUP_DIALOG = "help give us a 5 star rating, so we keep the spirit of providing the latest updates";
    public static String RATE_BUTTON = "Rate Now";
    public static String LATER_BUTTON = "Rate Later";
    public static String MORE_BUTTON = "Share This Apps";
    public static String URL_MORE_APPS = "-";
    public static String URL_JSON = "";
    public static String JSON_POPUP_WAIT = "Loading no json . . .";

    public static boolean MODE_OFFLINE_MP3 = false;

    public static boolean ENABLE_STICKY_NOTIFICATION = false;

    /**
     * Read by code outside these files; nothing in BrinotorAds refers to it.
     */
    public static boolean ADS_ON_EXIT_DIALOG = true;


}
