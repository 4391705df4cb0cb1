/*
 * Launches the real player activity under Robolectric and checks each control through the
 * broadcasts a click sends and the sizes it lays out. A receiver registered after launch records
 * every broadcast of two actions into sent. tap clicks a view, then drains the main looper so
 * queued work and deliveries run before the assertions. Counts are exact, so any extra broadcast
 * of either action fails a test.
 */
package com.mirabex.tunekast3.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.mirabex.tunekast3.R;
import com.mirabex.tunekast3.ui.controls.NewRadioMenuControl;
import com.mirabex.tunekast3.utils.calculations.UiCalculations;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * Each job of the player screen, launched as the app starts. Robolectric's screen is 320 x 470 px
 * at mdpi: the controls size scales to 29 px, the margin to 8 px.
 */
@RunWith(RobolectricTestRunner.class)
public class NewRadioPlayerTest {

    /**
     * Action and extra names are built from this prefix; the controls must use the same string for
     * the receiver to match them.
     */
    private static final String PREFIX = "com.mirabex.tunekast1739_132.";
    private static final String MENU_ITEM_CLICKED = PREFIX + "menuItemClicked";

    private final List<Intent> sent = new ArrayList<>();
    private NewRadioPlayer player;

    @Before
    public void launch() {
        // setup drives the activity through create, start and resume, so the controls are built
        // before the receiver exists and nothing sent during creation is recorded.
        player = Robolectric.buildActivity(NewRadioPlayer.class).setup().get();
        IntentFilter filter = new IntentFilter(MENU_ITEM_CLICKED);
        // The second action is listened for too, so a stray broadcast of it would raise the counts
        // asserted below.
        filter.addAction(PREFIX + "sliderOrCurrentMasterItemClicked");
        LocalBroadcastManager.getInstance(player).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                sent.add(intent);
            }
        }, filter);
    }

    private void tap(int id) {
        player.findViewById(id).performClick();
        // Local broadcasts and posted clicks are delivered through the main looper, which runs
        // here only when idled.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void topBarShowsTheStationTitleAndOpensTheMenu() {
        // Both the bar and its button view are clickable, and each sends one open-menu broadcast.
        tap(R.id.menu_button_layout);
        tap(R.id.menu_button_view);
        assertEquals(2, sent.size());
        for (Intent intent : sent) {
            assertEquals(MENU_ITEM_CLICKED, intent.getAction());
            assertEquals(MenuActions.OPEN_MENU, intent.getStringExtra(PREFIX + "EXTRA_APP_REF_NAME"));
        }
        TextView title = player.findViewById(R.id.station_title);
        assertEquals(player.getString(R.string.station_title), title.getText().toString());
        // both buttons supported: (29 + 8) * 2 + 8 * 2 = 90 px kept on each side
        assertEquals(320 - 2 * 90, title.getLayoutParams().width);

        // a top bar without the title is still set up
        ViewGroup bar = player.findViewById(R.id.menu_button_layout);
        // Removing the title and running setupView again passes only if the control tolerates a
        // missing title view; nothing is asserted beyond not throwing.
        bar.removeView(title);
        new NewRadioMenuControl(player, R.id.menu_button_layout).setupView(new UiCalculations(player), bar);
    }

    @Test
    public void menuHeaderOpensTheWebSiteAndShowsTheLogo() throws InterruptedException {
        // The header and the logo each send one broadcast carrying the web site action and the
        // station URL.
        tap(R.id.menu_header);
        tap(R.id.menu_station_image);
        assertEquals(2, sent.size());
        for (Intent intent : sent) {
            assertEquals("web1", intent.getStringExtra("action_type"));
            assertEquals(player.getString(R.string.station_web_site_url), intent.getStringExtra("action_url"));
        }
        // 120dp scaled to the 470 px screen height
        assertEquals(88, player.findViewById(R.id.menu_header).getLayoutParams().height);
        ImageView logo = player.findViewById(R.id.menu_station_image);
        // The logo loads asynchronously, so this polls up to 100 times at 50 ms, about 5 seconds
        // in all, idling the main looper each round so a finished load can set the drawable.
        for (int i = 0; i < 100 && logo.getDrawable() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(logo.getDrawable());
    }

    @Test
    public void trafficOpensTheTrafficScreen() {
        tap(R.id.traffic_button);
        assertEquals(1, sent.size());
        Intent intent = sent.get(0);
        assertEquals(MENU_ITEM_CLICKED, intent.getAction());
        assertTrue(intent.getBooleanExtra(PREFIX + "USE_NAME", false));
        assertEquals("Traffic", intent.getStringExtra("nxt_scrn_title"));
        assertEquals(MenuActions.TRAFFIC_NAME, intent.getStringExtra(PREFIX + "menuItemExtras"));
        assertEquals(MenuActions.EVENT_TRAFFIC, intent.getStringExtra(PREFIX + "EXTRA_APP_REF_NAME"));
        // The icon is square at the height-scaled controls size, and its layout gets the
        // width-scaled margin.
        View icon = player.findViewById(R.id.traffic_button);
        assertEquals(29, icon.getLayoutParams().width);
        assertEquals(29, icon.getLayoutParams().height);
        View layout = player.findViewById(R.id.traffic_button_layout);
        assertEquals(8, ((ViewGroup.MarginLayoutParams) layout.getLayoutParams()).leftMargin);
    }

    @Test
    public void weatherOpensTheWeatherScreenWhenThePostedRequestRuns() {
        // Clicking without idling shows the weather request is queued: nothing is recorded until
        // the looper runs.
        player.findViewById(R.id.weather_button).performClick();
        assertTrue(sent.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, sent.size());
        Intent intent = sent.get(0);
        assertEquals(MENU_ITEM_CLICKED, intent.getAction());
        assertTrue(intent.getBooleanExtra(PREFIX + "USE_NAME", false));
        assertEquals(MenuActions.WEATHER_MENU_NAME, intent.getStringExtra(PREFIX + "menuItemExtras"));
        assertEquals(MenuActions.EVENT_WEATHER, intent.getStringExtra(PREFIX + "EXTRA_APP_REF_NAME"));
        assertEquals("Weather", intent.getStringExtra("nxt_scrn_title"));
        // The screen URL equals the station_weather_url resource string, the same one read into
        // StationProfile.
        assertEquals(player.getString(R.string.station_weather_url), intent.getStringExtra("nxt_scrn_url"));
    }
}
