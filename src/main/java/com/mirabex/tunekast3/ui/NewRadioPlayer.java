/*
 * Builds the player screen by inflating the layout, creating the controls the station resources
 * allow and hiding the sections it skips. It then initializes each control and hands it its
 * container view along with one shared UiCalculations. Controls reach back through this activity
 * for its main-looper Handler and the injected DataManager.
 */
package com.mirabex.tunekast3.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.google.inject.Inject;
import com.mirabex.tunekast3.R;
import com.mirabex.tunekast3.data.DataManager;
import com.mirabex.tunekast3.ui.controls.MenuHeadControl;
import com.mirabex.tunekast3.ui.controls.NewRadioMenuControl;
import com.mirabex.tunekast3.ui.controls.NewRadioTrafficButton;
import com.mirabex.tunekast3.ui.controls.NewRadioWeatherButton;
import com.mirabex.tunekast3.utils.calculations.UiCalculations;

import java.util.ArrayList;
import java.util.List;

import roboguice.activity.RoboActivity;

/**
 * The player screen, the app's launcher activity: the top bar, its traffic and weather buttons,
 * and the menu header with the station logo.
 */
public class NewRadioPlayer extends RoboActivity implements MenuController {

    @Inject
    private DataManager dataManager;

    /**
     * Bound to the main looper, so anything controls post through getHandler runs on the UI thread
     * once the current work has finished.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // RoboActivity injects fields during its onCreate, so dataManager is set only after this
        // call returns, and before any control asks for it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_radio_player);
        ViewGroup container = findViewById(R.id.player_container);
        UiCalculations calculations = new UiCalculations(this);

        // Traffic, weather and the top bar all use menu_button_layout as their container; only the
        // header gets player_container.
        List<UiControl> controls = new ArrayList<>();
        controls.add(new NewRadioMenuControl(this, R.id.menu_button_layout));
        controls.add(new MenuHeadControl(this, R.id.player_container));
        if (isSupportTraffic()) {
            NewRadioTrafficButton traffic = new NewRadioTrafficButton(this, R.id.menu_button_layout);
            traffic.setContext(this);
            controls.add(traffic);
        } else {
            // An unsupported section gets no control at all; its views stay in the layout and are
            // only hidden.
            NewRadioTrafficButton.hideTraffic(container);
        }
        if (isSupportWeather()) {
            NewRadioWeatherButton weather = new NewRadioWeatherButton(this, R.id.menu_button_layout);
            weather.setContext(this);
            controls.add(weather);
        } else {
            NewRadioWeatherButton.hideWeather(container);
        }
        for (UiControl control : controls) {
            // Every control is initialized before setupView runs; a key missing from the layout
            // would hand setupView a null view.
            control.initialize();
            control.setupView(calculations, findViewById(control.getResourceKey()));
        }
    }

    public String getStationTitle() {
        return getString(R.string.station_title);
    }

    public boolean isSupportTraffic() {
        return getResources().getBoolean(R.bool.station_supports_traffic);
    }

    public boolean isSupportWeather() {
        return getResources().getBoolean(R.bool.station_supports_weather);
    }

    @Override
    public Handler getHandler() {
        return handler;
    }

    @Override
    public DataManager getDataManager() {
        return dataManager;
    }
}
