/*
 * Carries four station strings, set once through the constructor and read back through getters;
 * with no setters, a profile only changes by building a new one.
 */
package com.mirabex.tunekast3.models;

/**
 * The station's addresses: its web site, its logo and its weather page.
 */
public class StationProfile {

    private String webSiteUrl;
    private String logoUrl;
    private String logoMd5;
    private String weatherUrl;

    /**
     * Arguments are stored as given, so null or empty values pass through unchecked.
     */
    public StationProfile(String webSiteUrl, String logoUrl, String logoMd5, String weatherUrl) {
        this.webSiteUrl = webSiteUrl;
        this.logoUrl = logoUrl;
        this.logoMd5 = logoMd5;
        this.weatherUrl = weatherUrl;
    }

    public String getWebSiteUrl() {
        return webSiteUrl;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public String getLogoMd5() {
        return logoMd5;
    }

    public String getWeatherUrl() {
        return weatherUrl;
    }
}
