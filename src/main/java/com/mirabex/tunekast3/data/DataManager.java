/*
 * Builds one StationProfile from four station string resources when the injector first creates
 * this singleton. It then hands that same instance to every caller of getStationProfile.
 */
package com.mirabex.tunekast3.data;

import android.app.Application;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.mirabex.tunekast3.R;
import com.mirabex.tunekast3.models.StationProfile;

/**
 * Holds the station's data, read from the station settings (res/values/station.xml).
 */
@Singleton
public class DataManager {

    private StationProfile stationProfile;

    @Inject
    public DataManager(Application application) {
        // The resources are read only once, here, so the profile keeps the values of the
        // configuration that was current at construction.
        stationProfile = new StationProfile(
                application.getString(R.string.station_web_site_url),
                application.getString(R.string.station_logo_url),
                application.getString(R.string.station_logo_md5),
                application.getString(R.string.station_weather_url));
    }

    public StationProfile getStationProfile() {
        return stationProfile;
    }
}
