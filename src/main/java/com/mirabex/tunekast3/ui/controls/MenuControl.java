/*
 * Adds typed access to the menu host for controls whose player is a MenuController.
 */
package com.mirabex.tunekast3.ui.controls;

import com.mirabex.tunekast3.ui.MenuController;
import com.mirabex.tunekast3.ui.UiControl;
import com.mirabex.tunekast3.ui.UiController;

/**
 * A control of the menu; its player is a MenuController.
 */
public abstract class MenuControl extends UiControl {

    public MenuControl(UiController player, int resourceKey) {
        super(player, resourceKey);
    }

    /**
     * The cast throws ClassCastException when the player is only a UiController.
     */
    public MenuController asMenu() {
        return (MenuController) player;
    }
}
