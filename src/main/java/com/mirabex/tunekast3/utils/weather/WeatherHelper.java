package com.mirabex.tunekast3.utils.weather;

/**
 * Injected into the weather button; nothing here calls it yet.
 */
public class WeatherHelper {
}
