/*
 * Base for the screen parts the player builds. Each keeps its host controller and container id.
 * Subclasses override the no-op initialize and setupView hooks, which the player calls once each,
 * in that order.
 */
package com.mirabex.tunekast3.ui;

import android.view.View;

import com.mirabex.tunekast3.utils.calculations.UiCalculations;

import java.util.HashMap;

/**
 * A part of the player screen. Its resource key is the id of the container view that the player
 * hands to setupView().
 */
public abstract class UiControl {

    protected UiController player;
    private int resourceKey;

    public UiControl(UiController player, int resourceKey) {
        this.player = player;
        this.resourceKey = resourceKey;
    }

    public int getResourceKey() {
        return resourceKey;
    }

    public void initialize() {
    }

    public void setupView(UiCalculations uiCalculations, View view) {
    }

    public abstract HashMap<String, View> listUsedViews();

    public abstract String getName();
}
