/*
 * Lets menu controls reach the station data through their hosting screen.
 */
package com.mirabex.tunekast3.ui;

import com.mirabex.tunekast3.data.DataManager;

/**
 * A UI controller that also holds the station's data for its menu.
 */
public interface MenuController extends UiController {

    DataManager getDataManager();
}
