/*
 * Robolectric tests of the launch path: the consent dialog on StartActivity, then LauncherActivity
 * fetching the app config from a local HttpServer. The tests check the AdConfig values and the ad
 * interval that config sets. Each launch creates a server on a free port, records every request
 * and answers all of them with one status and body. It stops the server once LauncherActivity has
 * started MainActivity. Before each test, ad state is reset, the config type is set to "1" and the
 * native ad id is emptied, so settings do not leak from one test into the next.
 */
package com.evrizo.drawing;

import static com.evrizo.drawing.TestSupport.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.evrizo.drawing.activity.LauncherActivity;
import com.evrizo.drawing.activity.StartActivity;
import com.evrizo.drawing.ad.AdActivity;
import com.evrizo.drawing.ad.AdConfig;
import com.hnunon.mgkakg.aaan.R;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import l.f.i.r;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    /**
     * The %s goes inside obj after its last field, so a format argument must be empty or start
     * with a comma.
     */
    private static final String APP_CONFIG = "{\"code\":200,\"closeAd\":0,\"vacation\":4,\"obj\":{\"appName\":\"ads\",\"huawei\":\"n1\",\"oppo\":\"v1\"%s}}";

    private HttpServer server;
    /**
     * Each entry is the request URI, a "?", then the request body as UTF-8 text.
     */
    private final List<String> requests = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        TestSupport.resetAds();
        AdConfig.setConfigType("1");
        AdConfig.setNativeAdId("");
    }

    @After
    public void tearDown() {
        if (server != null) server.stop(0);
    }

    /**
     * Launches against a server that answers every request with the status and body.
     */
    private void launchWith(int status, String body) throws Exception {
        // Port 0 lets the system pick a free port, which is read back below from the server's
        // address.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            requests.add(exchange.getRequestURI() + "?" + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            byte[] answer = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(status, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        server.start();
        r.setBaseUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/");
        LauncherActivity launcher = Robolectric.setupActivity(LauncherActivity.class);
        // The launch is done once MainActivity starts; the server is then stopped and cleared, so
        // tearDown only stops one left behind by a failed assertion.
        assertEquals(MainActivity.class.getName(), nextStarted(launcher).getComponent().getClassName());
        server.stop(0);
        server = null;
    }

    @Test
    public void consentIsAskedOnceAndDecliningCloses() throws Exception {
        StartActivity first = Robolectric.setupActivity(StartActivity.class);
        // Decline closes the app without starting anything and stores nothing, so the next start
        // asks again.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_decline).performClick();
        assertTrue(first.isFinishing());
        assertNull(shadowOf(first).getNextStartedActivity());

        StartActivity second = Robolectric.setupActivity(StartActivity.class);
        // Agree stores the agreed flag and continues to LauncherActivity.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_agree).performClick();
        assertEquals(LauncherActivity.class.getName(), shadowOf(second).getNextStartedActivity().getComponent().getClassName());

        ShadowDialog.reset();
        StartActivity third = Robolectric.setupActivity(StartActivity.class);
        // With the flag stored no dialog is shown at all, which the earlier reset makes visible as
        // a null latest dialog.
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(LauncherActivity.class.getName(), shadowOf(third).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void configFromTheServerSetsTheAds() throws Exception {
        launchWith(200, String.format(APP_CONFIG, ",\"adMode\":\"2\",\"adDelay\":\"5\",\"zol\":\"1\""));
        // substring(1) drops the leading slash; the key follows the added "?", so it came in the
        // request body, as a URI with its own query would leave a second "?".
        assertEquals("api/queryConfigByKey?key=com.hnunon.mgkakg.aaan", requests.get(0).substring(1));
        assertEquals("n1", AdConfig.getNativeAdId());
        assertEquals("v1", AdConfig.getVideoAdId());
        assertEquals(2, AdConfig.adMode);
        // adDelay counts minutes: "5" gives 5 × 60 × 1000 = 300000 ms.
        assertEquals(5 * 60 * 1000, AdActivity.adIntervalMillis);
        assertFalse(AdConfig.adsSuppressed);
        // Off the huawei channel logging stays on whatever zol says.
        assertTrue(AdConfig.splashAdEnabled);

        // The next start asks with the config type the first answer named.
        requests.clear();
        // This answer has no adMode, and adMode is expected to follow vacation, 3; the unparsable
        // adDelay leaves the interval at 300000 ms.
        launchWith(200, "{\"code\":200,\"closeAd\":0,\"vacation\":3,\"obj\":{\"adDelay\":\"soon\"}}");
        assertEquals("api/queryConfigByKey?key=ads", requests.get(0).substring(1));
        assertEquals(3, AdConfig.adMode);
        assertEquals(5 * 60 * 1000, AdActivity.adIntervalMillis);
    }

    @Test
    public void closeAdOrNoNativeAdIdSuppressesAds() throws Exception {
        // closeAd 1 suppresses ads; adMode then follows vacation, 4.
        launchWith(200, String.format(APP_CONFIG.replace("\"closeAd\":0", "\"closeAd\":1"), ""));
        assertTrue(AdConfig.adsSuppressed);
        assertEquals(4, AdConfig.adMode);

        TestSupport.resetAds();
        AdConfig.setConfigType("1");
        // obj has no native ad id key, so the id stays empty and ads are suppressed.
        launchWith(200, "{\"code\":200,\"closeAd\":0,\"vacation\":1,\"obj\":{\"appName\":\"1\"}}");
        assertTrue(AdConfig.adsSuppressed);
    }

    @Test
    public void failedConfigIsRetriedTwice() throws Exception {
        launchWith(500, "");
        // A 500 answer leads to the first request and two retries, three in all.
        assertEquals(3, requests.size());
    }
}
