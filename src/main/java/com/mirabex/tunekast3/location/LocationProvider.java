package com.mirabex.tunekast3.location;

/**
 * Injected into the weather button; nothing here calls it yet.
 */
public class LocationProvider {
}
