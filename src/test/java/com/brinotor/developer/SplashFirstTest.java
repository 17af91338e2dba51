/*
 * Starts a local HttpServer and points URL_JSON at it, then builds SplashFirst and waits on the
 * main looper until it starts its next activity. The tests cover a full reply applied to AdsUtils,
 * an HTTP error, a reply missing a key, and no network. The request counter proves that the
 * offline path sends no request.
 */
package com.brinotor.developer;

import static com.brinotor.developer.AdsUtils.HPK_ALIENDROID;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;

/** The splash fetches the remote settings from a server on this machine and opens Rating. */
@RunWith(RobolectricTestRunner.class)
public class SplashFirstTest extends AppTest {
    /**
     * The server is stopped after each test so that its port and thread do not outlive it.
     */
    private HttpServer server;
    private final AtomicInteger requests = new AtomicInteger();
    private SplashFirst splash;

    @After
    public void stopServer() {
        if (server != null) {
            server.stop(0);
        }
    }

    /** Serves body with status at URL_JSON. */
    private void serve(int status, String body) throws Exception {
        // Port 0 lets the OS pick a free port, which is read back to build URL_JSON.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/settings.json", exchange -> {
            requests.incrementAndGet();
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            // A length of -1 tells HttpServer there is no body, so the empty 404 reply is sent
            // without one.
            exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        AdsUtils.URL_JSON = "http://127.0.0.1:" + server.getAddress().getPort() + "/settings.json";
    }

    /** A redirect object with every setting the splash reads, each unlike its default. */
    private static JSONObject settings() throws Exception {
        // One entry is made per public AdsUtils field: booleans are negated, integers become 7,
        // and anything else becomes "served " plus the key. For example, HPK_ALIENDROID becomes
        // "served HPK_ALIENDROID".
        JSONObject redirect = new JSONObject();
        for (Field field : AdsUtils.class.getFields()) {
            String key = field.getName();
            // Keys left out are not in the reply, so the check in the first test does not expect
            // the splash to set them.
            if (Arrays.asList("URL_JSON", "MODE_NO_ADS_TRUE", "TOAST_NOTIF").contains(key)) {
                continue;
            }
            Object current = field.get(null);
            redirect.put(key, current instanceof Boolean ? !(Boolean) current
                    : current instanceof Integer ? 7 : "served " + key);
        }
        return redirect;
    }

    private Intent startSplash() throws InterruptedException {
        splash = Robolectric.buildActivity(SplashFirst.class).setup().get();
        // The reply arrives on an OkHttp thread and is posted to the main looper. idleUntil sleeps
        // and drains the looper for up to five seconds until the Rating start is recorded.
        idleUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void servedSettingsGoIntoAdsUtilsAndOpenRating() throws Exception {
        JSONObject redirect = settings();
        serve(200, new JSONObject().put("redirect", redirect).toString());

        Intent next = startSplash();

        assertEquals(Rating.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        for (Field field : AdsUtils.class.getFields()) {
            if (redirect.has(field.getName())) {
                // Values are compared with equals, so each served value must land in its field
                // with the same boxed type, such as Integer 7 or Boolean.
                assertEquals(field.getName(), redirect.get(field.getName()), field.get(null));
            }
        }
    }

    @Test
    public void httpErrorOpensRating() throws Exception {
        // A non-2xx reply goes to onError, which must still move on to Rating.
        serve(404, "");

        Intent next = startSplash();

        assertEquals(Rating.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void replyMissingAKeyOpensRatingWithAToast() throws Exception {
        AdsUtils.TOAST_NOTIF = true;
        JSONObject redirect = settings();
        redirect.remove("APPLOVIN_INTERSTITIAL_MAX_ID");
        serve(200, new JSONObject().put("redirect", redirect).toString());

        Intent next = startSplash();

        // The missing key makes the JSON lookup fail with "No value for" plus the key, and
        // TOAST_NOTIF shows that message.
        assertEquals("No value for APPLOVIN_INTERSTITIAL_MAX_ID", ShadowToast.getTextOfLatestToast());
        assertEquals(Rating.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void offlineShowsHpkRequestsNothingAndOpensRating() throws Exception {
        HPK_ALIENDROID = "hpk text";
        serve(200, new JSONObject().put("redirect", settings()).toString());
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // A null active network makes the splash treat the device as offline, so it must show the
        // HPK text and never contact the server.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        Intent next = startSplash();

        assertEquals("hpk text", ((TextView) splash.findViewById(R.id.txthpk)).getText().toString());
        assertEquals(Rating.class.getName(), next.getComponent().getClassName());
        assertEquals(0, requests.get());
    }
}
