/*
 * Wires the weather button in the player's top bar. After setContext and initialize have injected
 * the data manager, setupView shows the layout, sizes both icons and sends clicks on the button,
 * the alert icon and the layout to a runnable posted on the player's handler. That runnable reads
 * the current station profile and, when one exists, broadcasts a weather menu request carrying a
 * localized title and the station's weather URL. setBackground swaps both icon drawables, and
 * hideWeather hides the layout from outside.
 */
package com.mirabex.tunekast3.ui.controls;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.mirabex.tunekast3.R;
import com.mirabex.tunekast3.data.DataManager;
import com.mirabex.tunekast3.location.LocationProvider;
import com.mirabex.tunekast3.models.StationProfile;
import com.mirabex.tunekast3.ui.MenuActions;
import com.mirabex.tunekast3.ui.UiControl;
import com.mirabex.tunekast3.ui.UiController;
import com.mirabex.tunekast3.utils.calculations.UiCalculations;
import com.mirabex.tunekast3.utils.weather.WeatherHelper;
import com.google.inject.Inject;

import java.util.HashMap;

import roboguice.RoboGuice;

public class NewRadioWeatherButton extends UiControl {

    private RelativeLayout layout;
    private View button;
    private View alertButton;

    @Inject
    private WeatherHelper weatherHelper;

    @Inject
    private LocationProvider locationProvider;

    @Inject
    private DataManager dataManager;

    /**
     * Must be set before initialize, because injection uses it, and before any click, because
     * requestWeather reads strings and gets the broadcast manager through it.
     */
    private Context context;
    public void setContext(Context context) {
        this.context = context;
    }

    public NewRadioWeatherButton(UiController player, int resourceKey) {
        super(player, resourceKey);
    }

    public void setBackground(Drawable background) {
        if (button != null) {
            ((ImageView)button).setImageDrawable(background);
        }
        if (alertButton != null) {
            ((ImageView)alertButton).setImageDrawable(background);
        }
    }

    @Override
    public void initialize() {
        super.initialize();
        RoboGuice.injectMembers(context, this);
    }

    public static void hideWeather(ViewGroup playerContainer) {
        View weather = playerContainer.findViewById(R.id.weather_button_layout);
        if (weather != null) {
            weather.setVisibility(View.GONE);
        }
    }

    @Override
    public void setupView(UiCalculations uiCalculations, View view) {
        super.setupView(uiCalculations, view);
        layout = view.findViewById(R.id.weather_button_layout);
        layout.setVisibility(View.VISIBLE);
        button = view.findViewById(R.id.weather_button);
        alertButton = view.findViewById(R.id.weather_alert_button);

        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The click only posts the request. The broadcast is sent later on the thread that
                // the player's handler belongs to.
                player.getHandler().post(requestWeatherRunnable);
            }
        };
        button.setOnClickListener(listener);
        alertButton.setOnClickListener(listener);
        layout.setOnClickListener(listener);

        uiCalculations.setup(R.id.ui_top_bar_controls_size, button);
        uiCalculations.setup(R.id.ui_top_bar_controls_size, alertButton);
    }

    /**
     * Created once when the control is constructed, so every click posts the same instance.
     */
    private Runnable requestWeatherRunnable = new Runnable() {
        @Override
        public void run() {
            requestWeather();
        }
    };


    /**
     * The profile is read at request time, so when it is null the tap does nothing. dataManager is
     * filled only by injection, so initialize must have run first.
     */
    private void requestWeather() {
        StationProfile profile = dataManager.getStationProfile();
        if (profile != null) {
            Intent weatherActionIntent = new Intent();
            weatherActionIntent.setAction("com.mirabex.tunekast1739_132.menuItemClicked");
            weatherActionIntent.putExtra("com.mirabex.tunekast1739_132.USE_NAME", true);
            weatherActionIntent.putExtra("com.mirabex.tunekast1739_132.menuItemExtras", MenuActions.WEATHER_MENU_NAME);
            weatherActionIntent.putExtra("com.mirabex.tunekast1739_132.EXTRA_APP_REF_NAME", MenuActions.EVENT_WEATHER);
            weatherActionIntent.putExtra("nxt_scrn_title",
                    context.getString(R.string.weather_title));
            weatherActionIntent.putExtra("nxt_scrn_url",
                    profile.getWeatherUrl());
            LocalBroadcastManager.getInstance(context).sendBroadcast(weatherActionIntent);
        }
    }

    /**
     * All three views are reported under fixed keys, including the alert icon.
     */
    @Override
    public HashMap<String, View> listUsedViews() {
        HashMap<String, View> list = new HashMap<>();
        list.put("layout", layout);
        list.put("button", button);
        list.put("alert_button", alertButton);
        return list;
    }

    @Override
    public String getName() {
        return "New Weather controller";
    }
}
