/*
 * Holds the string names the controls broadcast; the extras they send are compared against these
 * constants, so renaming one changes the payload.
 */
package com.mirabex.tunekast3.ui;

/**
 * Names of the menu actions that the controls broadcast.
 */
public class MenuActions {

    public static final String OPEN_MENU = "open_menu";
    public static final String TRAFFIC_NAME = "traffic";
    public static final String EVENT_TRAFFIC = "event_traffic";
    public static final String WEATHER_MENU_NAME = "weather";
    public static final String EVENT_WEATHER = "event_weather";
}
