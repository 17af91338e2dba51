/*
 * Splash screen that, when a network is available, downloads a JSON config from URL_JSON and
 * copies the fields of its "redirect" object into the static settings imported from AdsUtils, then
 * opens the Rating screen and closes itself. onCreate starts the request, and the listener fills
 * in the settings. Every outcome ends in PINDAH_RATING: no network, a request error, a parse error
 * or success. The app therefore always moves on, whether or not the settings were refreshed, and
 * later screens read whatever values the static fields hold at that moment.
 */
package com.brinotor.developer;

import static com.brinotor.developer.AdsUtils.*;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.safedk.android.utils.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public class SplashFirst extends BrinotorAds {



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_first);
        TextView HPK = findViewById(R.id.txthpk);
        // The label shows HPK_ALIENDROID as it stands before the request below finishes, so a
        // value fetched during this launch does not appear on this screen.
        HPK.setText(HPK_ALIENDROID);
        // The request runs asynchronously, so onCreate returns at once and navigation happens
        // later from the listener.
        JSON_ON_OFF();
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }


    /**
     * Chooses between fetching and going straight to the next screen. When there is no connection,
     * every setting keeps its current value.
     */
    public void JSON_ON_OFF(){
        if (checkConnectivity())
        {
            AndroidNetworking.get(URL_JSON).build()
                    .getAsJSONObject(new JSONObjectRequestListener() {
                        @Override
                        public void onResponse(JSONObject response) {

                            try {
                                // getJSONObject throws JSONException if "redirect" is missing,
                                // which sends control to the catch below with no setting changed.
                                JSONObject itemsMenu = response.getJSONObject("redirect");

                                // Fields are assigned one at a time in this order. If a key is
                                // missing or has the wrong type, the getter throws; fields before
                                // it keep their new values and fields after it keep their old
                                // ones, so the settings can end up mixed.
                                HOMEURL = itemsMenu.getString("HOMEURL");
                                JSON_POPUP_WAIT = itemsMenu.getString("JSON_POPUP_WAIT");
                                // getBoolean accepts a boolean or the strings "true" and "false"
                                // in any case; any other value throws.
                                REDIRECT_TRAFFIC = itemsMenu.getBoolean("REDIRECT_TRAFFIC");
                                LINK_REDIRECT = itemsMenu.getString("LINK_REDIRECT");
                                MODE_BACKUP_ADS = itemsMenu.getBoolean("MODE_BACKUP_ADS");
                                MODE_NO_ADS = itemsMenu.getBoolean("MODE_NO_ADS");
                                MODE_TES_IKLAN_FAN_ADMOB_UNITY_STARTAPP_APPDODEAL = itemsMenu.getBoolean("MODE_TES_IKLAN_FAN_ADMOB_UNITY_STARTAPP_APPDODEAL");
                                PENGATURAN_IKLAN_BANNER = itemsMenu.getString("PENGATURAN_IKLAN_BANNER");
                                PENGATURAN_IKLAN_INTER = itemsMenu.getString("PENGATURAN_IKLAN_INTER");
                                PENGATURAN_IKLAN_NATIVE = itemsMenu.getString("PENGATURAN_IKLAN_NATIVE");
                                // getInt also accepts a numeric string such as "3", but a
                                // non-numeric value throws.
                                INTER_COUNT = itemsMenu.getInt("INTER_COUNT");

                                ENABLE_STRAP = itemsMenu.getBoolean("ENABLE_STRAP");
                                ENABLE_STRAP_SPLAHSCREEN = itemsMenu.getBoolean("ENABLE_STRAP_SPLAHSCREEN");
                                ADS_ON_EXIT_DIALOG = itemsMenu.getBoolean("ADS_ON_EXIT_DIALOG");
                                MODE_OFFLINE_MP3 = itemsMenu.getBoolean("MODE_OFFLINE_MP3");

                                ENABLE_STICKY_NOTIFICATION = itemsMenu.getBoolean("ENABLE_STICKY_NOTIFICATION");

                                STARTAPPID = itemsMenu.getString("STARTAPPID");
                                ADMOB_BANNER = itemsMenu.getString("ADMOB_BANNER");
                                ADMOB_INTER = itemsMenu.getString("ADMOB_INTER");
                                ADMOB_NATIV = itemsMenu.getString("ADMOB_NATIV");
                                HPK_ALIENDROID = itemsMenu.getString("HPK_ALIENDROID");
                                HPK_ADMOB1 = itemsMenu.getString("HPK_ADMOB1");
                                HPK_ADMOB2 = itemsMenu.getString("HPK_ADMOB2");
                                HPK_ADMOB3 = itemsMenu.getString("HPK_ADMOB3");
                                HPK_ADMOB4 = itemsMenu.getString("HPK_ADMOB4");
                                HPK_ADMOB5 = itemsMenu.getString("HPK_ADMOB5");
                                FAN_BANNER = itemsMenu.getString("FAN_BANNER");
                                FAN_INTER = itemsMenu.getString("FAN_INTER");
                                FAN_NATIVE = itemsMenu.getString("FAN_NATIVE");
                                UNITY_BANNER = itemsMenu.getString("UNITY_BANNER");
                                UNITY_INTERSTITIAL = itemsMenu.getString("UNITY_INTERSTITIAL");
                                UNITY_GAME_ID = itemsMenu.getString("UNITY_GAME_ID");
                                BUTTON_START = itemsMenu.getString("BUTTON_START");
                                BUTTON_SHARE = itemsMenu.getString("BUTTON_SHARE");
                                BUTTON_RATING = itemsMenu.getString("BUTTON_RATING");
                                EXIT_POPUP_DIALOG = itemsMenu.getString("EXIT_POPUP_DIALOG");
                                RATE_BUTTON = itemsMenu.getString("RATE_BUTTON");
                                LATER_BUTTON = itemsMenu.getString("LATER_BUTTON");
                                ENABLE_SHARE_BUTTON = itemsMenu.getBoolean("ENABLE_SHARE_BUTTON");
                                SHARE_TXT = itemsMenu.getString("SHARE_TXT");
                                MORE_BUTTON = itemsMenu.getString("MORE_BUTTON");
                                URL_MORE_APPS = itemsMenu.getString("URL_MORE_APPS");
                                APPLOVIN_BANNER_MAX_ID = itemsMenu.getString("APPLOVIN_BANNER_MAX_ID");
                                APPLOVIN_INTERSTITIAL_MAX_ID = itemsMenu.getString("APPLOVIN_INTERSTITIAL_MAX_ID");

                                // Navigation happens only after every field has been read, so the
                                // next screen sees the complete set from this response.
                                PINDAH_RATING();


                            } catch (JSONException e) {

                                // A parse failure still navigates, so the splash screen never
                                // stalls on a bad config.
                                PINDAH_RATING();
                                // The toast appears only when TOAST_NOTIF is set and shows the
                                // exception's message.
                                if (TOAST_NOTIF)
                                    Toast.makeText(getApplicationContext(), e.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                            }
                        }

                        @Override
                        public void onError(ANError anError) {

                            // A network or HTTP failure takes the same route, leaving every
                            // setting unchanged.
                            PINDAH_RATING();
                            if (TOAST_NOTIF)
                                Toast.makeText(getApplicationContext(), anError.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                        }
                    });
        } else {
            // Offline path: skips the request entirely.
            PINDAH_RATING();
        }

    }

    /**
     * Returns true only when there is an active network that reports itself both connected and
     * available. getActiveNetworkInfo returns null when there is no default network, which yields
     * false.
     */
    private boolean checkConnectivity() {
        ConnectivityManager cm =
                (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null &&
                activeNetwork.isConnected() && activeNetwork.isAvailable();
    }



    public void PINDAH_RATING()
    {
        // Goes through the static helper below, which logs a line before starting Rating.
        safedk_SplashFirst_startActivity(SplashFirst.this, new Intent(SplashFirst.this, Rating.class));
        // finish removes the splash screen from the back stack, so Back from Rating does not
        // return here and start another fetch.
        finish();

    }

    /**
     * Logs a fixed tag line, then starts the activity. A null intent returns without starting
     * anything; PINDAH_RATING always passes a new Intent, so that branch is not taken from there.
     */
    public static void safedk_SplashFirst_startActivity(SplashFirst activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Lcom/brinotor/developer/SplashFirst;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }


}
