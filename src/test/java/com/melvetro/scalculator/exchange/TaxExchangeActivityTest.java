/*
 * Runs the exchange-rate screen against a local ExchangeServer on a free port, with the
 * exchange.host system property pointing the app at it. Stored currency picks are removed first,
 * so the screen opens on CNY, USD and GBP. Every activity built through launch is kept and taken
 * down before the server stops. Answers arrive on background threads, so waitUntil alternates
 * short sleeps with idling the main looper. The tests check conversion at the server's rates, a
 * picked currency outlasting rates still in flight and a restart, and the network toast for an
 * unknown code or a stopped server.
 */
package com.melvetro.scalculator.exchange;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melvetro.scalculator.FromStart;
import com.melvetro.scalculator.R;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import app.util.MmkvUtil;
import cn.juhe.onebox.ExchangeServer;

/** The exchange-rate screen against the rate server's stand-in on this machine. */
@RunWith(RobolectricTestRunner.class)
public class TaxExchangeActivityTest {

    private HttpServer server;
    /**
     * Controllers of every launched activity, in launch order; the second test removes the first
     * one to restart the screen.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();

    @Before
    public void startStandIn() throws Exception {
        // Port 0 lets the system choose a free port, which is read back from the server's address.
        server = ExchangeServer.start(0);
        System.setProperty("exchange.host", "http://localhost:" + server.getAddress().getPort());
        for (String key : new String[]{"local_one", "local_two", "local_three"}) {
            MmkvUtil.remove(key);
        }
    }

    @After
    public void stop() {
        for (ActivityController<?> controller : started) {
            controller.pause().stop().destroy();
        }
        server.stop(0);
    }

    /** Idles the main looper until the background answers have come back and done, up to 5 s. */
    private static void waitUntil(BooleanSupplier done) throws InterruptedException {
        // The loop gives up silently after 250 rounds of 20 ms, leaving a later assertion to
        // report what did not arrive.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private <T extends android.app.Activity> T launch(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        return controller.get();
    }

    private TaxExchangeActivity launchLoaded(Intent intent) throws InterruptedException {
        TaxExchangeActivity screen = launch(TaxExchangeActivity.class, intent);
        // isInValid turning false is taken as the screen having its rates loaded.
        waitUntil(() -> !screen.isInValid());
        return screen;
    }

    /**
     * Unlike the search in AppStart, visibility is not checked here.
     */
    private static View withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static double typeHundred(TaxExchangeActivity screen, int field) {
        // Pressing 1, 0, 0 types 100 into the first field; the field read back shows that amount
        // converted.
        for (int key : new int[]{R.id.num_1, R.id.num_0, R.id.num_0}) {
            screen.findViewById(key).performClick();
        }
        return Double.parseDouble(text(screen, field));
    }

    private static String text(TaxExchangeActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void toolsTileOpensItAndHundredYuanConvertsAtTheServersRates() throws Exception {
        // Tile 6 on the tools tab starts this screen, and the intent it sent is the one launched.
        TaxExchangeActivity screen = launchLoaded(FromStart.tapTool(6));

        assertEquals("CNY", text(screen, R.id.title_1));
        assertEquals("USD", text(screen, R.id.title_3));
        assertEquals("GBP", text(screen, R.id.title_5));
        // edit_2 belongs to the second currency, so it shows 100 CNY at the server's CNY to USD
        // rate.
        assertEquals(100 * ExchangeServer.rate("CNY", "USD"), typeHundred(screen, R.id.edit_2), 1e-9);
        assertEquals("100", text(screen, R.id.edit_1));
        assertEquals(100 * ExchangeServer.rate("CNY", "GBP"), Double.parseDouble(text(screen, R.id.edit_3)), 1e-9);
    }

    @Test
    public void pickedCurrencyComesBackWithItsRateAndStaysAfterARestart() throws Exception {
        // The first two rates (CNY to USD and GBP) are held back until after EUR is picked.
        String standIn = System.getProperty("exchange.host");
        CountDownLatch release = new CountDownLatch(1);
        AtomicInteger held = new AtomicInteger(), answered = new AtomicInteger();
        HttpServer slow = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        slow.setExecutor(Executors.newCachedThreadPool());
        slow.createContext("/", exchange -> {
            // Only requests whose path ends in currency are counted; the first two wait on the
            // latch, and later ones pass straight through.
            boolean hold = exchange.getRequestURI().getPath().endsWith("currency") && held.incrementAndGet() <= 2;
            if (hold) {
                try {
                    release.await();
                } catch (InterruptedException e) {
                    throw new IllegalStateException(e);
                }
            }
            // Each request is forwarded to the ExchangeServer at the saved address, and its body
            // is sent back unchanged with status 200.
            byte[] body = new URL(standIn + exchange.getRequestURI()).openStream().readAllBytes();
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
            // Counts only the held requests, once their answers have gone out, so the wait below
            // knows both late replies were delivered.
            answered.addAndGet(hold ? 1 : 0);
        });
        slow.start();
        System.setProperty("exchange.host", "http://localhost:" + slow.getAddress().getPort());

        TaxExchangeActivity screen = launch(TaxExchangeActivity.class, new Intent());
        // Both first rates are now blocked, so the EUR pick happens while they are still
        // outstanding.
        waitUntil(() -> held.get() == 2);
        screen.findViewById(R.id.national_flag_two).performClick();
        ExchangeCountryActivity picker = launch(ExchangeCountryActivity.class, shadowOf(screen).getNextStartedActivity());
        waitUntil(() -> withText(picker.recyclerView, "EUR") != null);
        ((View) withText(picker.recyclerView, "EUR").getParent()).performClick();
        waitUntil(() -> !screen.isInValid());
        // The held USD and GBP answers are let go only after the EUR rate has loaded; the checks
        // below show they do not replace it.
        release.countDown();
        waitUntil(() -> answered.get() == 2);
        // The pause gives the released replies time to reach the app before the screen is read.
        Thread.sleep(300);

        assertEquals("欧元", text(screen, R.id.title_4));
        assertEquals(100 * ExchangeServer.rate("CNY", "EUR"), typeHundred(screen, R.id.edit_2), 1e-9);

        // The first controller is the original screen; after it is taken down, a new screen shows
        // EUR as the code of its second currency, with EUR rates.
        started.remove(0).pause().stop().destroy();
        TaxExchangeActivity again = launchLoaded(new Intent());
        assertEquals("EUR", text(again, R.id.title_3));
        assertEquals(100 * ExchangeServer.rate("CNY", "EUR"), typeHundred(again, R.id.edit_2), 1e-9);
        slow.stop(0);
    }

    @Test
    public void currencyTheServerDoesNotKnowGetsItsErrorCodeAndTheMessage() throws Exception {
        // local_three holds a currency the server has no rate for, and the screen answers with the
        // same toast as when the server is down.
        MmkvUtil.putString("local_three", "{\"code\":\"XAU\",\"name\":\"黄金\"}");
        launch(TaxExchangeActivity.class, new Intent());
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("请检查网络", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withTheServerStoppedTheScreenSaysSo() throws Exception {
        // Stopping the server before launch makes every rate request fail.
        server.stop(0);
        launch(TaxExchangeActivity.class, new Intent());
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("请检查网络", ShadowToast.getTextOfLatestToast());
    }
}
