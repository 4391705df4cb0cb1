/*
 * Checks two rules of the top bar controls on a launched player. The static hiders set their
 * section to GONE and quietly skip a container that lacks it. setBackground reaches the icons only
 * once setupView has given the control its views.
 */
package com.mirabex.tunekast3.ui.controls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.mirabex.tunekast3.R;
import com.mirabex.tunekast3.ui.NewRadioPlayer;
import com.mirabex.tunekast3.utils.calculations.UiCalculations;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ControlRulesTest {

    /**
     * The normal and alert icons of both buttons; setBackground must reach all four.
     */
    private static final int[] ICONS = {R.id.traffic_button, R.id.traffic_alert_button,
            R.id.weather_button, R.id.weather_alert_button};

    private NewRadioPlayer player;

    @Before
    public void launch() {
        player = Robolectric.buildActivity(NewRadioPlayer.class).setup().get();
    }

    @Test
    public void hidersHideTheirViewAndSkipAContainerWithoutIt() {
        ViewGroup container = player.findViewById(R.id.player_container);
        // The hiders are static and need only a container, so they work without any control
        // instance.
        NewRadioMenuControl.hideTopBar(container);
        NewRadioTrafficButton.hideTraffic(container);
        NewRadioWeatherButton.hideWeather(container);
        assertEquals(View.GONE, player.findViewById(R.id.menu_button_layout).getVisibility());
        assertEquals(View.GONE, player.findViewById(R.id.traffic_button_layout).getVisibility());
        assertEquals(View.GONE, player.findViewById(R.id.weather_button_layout).getVisibility());

        ViewGroup empty = new FrameLayout(player);
        // The bare FrameLayout has none of the ids, so these calls pass only if the hiders skip a
        // missing view instead of throwing.
        NewRadioMenuControl.hideTopBar(empty);
        NewRadioTrafficButton.hideTraffic(empty);
        NewRadioWeatherButton.hideWeather(empty);
    }

    @Test
    public void setBackgroundDoesNothingBeforeSetupViewThenSetsBothIcons() {
        Drawable background = new ColorDrawable(0xFF000000);
        // These are fresh controls, separate from the ones the player built, so their views are
        // unset until setupView runs below.
        NewRadioTrafficButton traffic = new NewRadioTrafficButton(player, R.id.menu_button_layout);
        NewRadioWeatherButton weather = new NewRadioWeatherButton(player, R.id.menu_button_layout);
        traffic.setBackground(background);
        weather.setBackground(background);
        for (int id : ICONS) {
            // A new drawable is never the one an icon already holds, so assertNotSame fails only
            // if the early call reached a view.
            assertNotSame(background, ((ImageView) player.findViewById(id)).getDrawable());
        }

        UiCalculations calculations = new UiCalculations(player);
        // Both controls receive the shared top bar container, from which the four icons are then
        // reached.
        traffic.setupView(calculations, player.findViewById(R.id.menu_button_layout));
        weather.setupView(calculations, player.findViewById(R.id.menu_button_layout));
        traffic.setBackground(background);
        weather.setBackground(background);
        for (int id : ICONS) {
            assertSame(background, ((ImageView) player.findViewById(id)).getDrawable());
        }
    }
}
