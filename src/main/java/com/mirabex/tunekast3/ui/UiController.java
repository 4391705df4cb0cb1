/*
 * Host contract for controls: supplies the Handler they post work through.
 */
package com.mirabex.tunekast3.ui;

import android.os.Handler;

/**
 * The screen that hosts UI controls.
 */
public interface UiController {

    Handler getHandler();
}
