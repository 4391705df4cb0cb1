/*
 * Scales dimen resources to the actual screen. A dp value is multiplied by the screen's pixel
 * extent over the reference extent along one axis, then truncated to whole pixels. setup maps an
 * id key to its same-named dimen and writes the result into the view's layout params.
 */
package com.mirabex.tunekast3.utils.calculations;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import com.mirabex.tunekast3.R;

/**
 * Sizes views in proportion to the screen, against a reference design of 360 x 640 dp.
 */
public class UiCalculations {

    private static final float REFERENCE_WIDTH = 360f;
    private static final float REFERENCE_HEIGHT = 640f;

    private Resources resources;
    private DisplayMetrics metrics;

    public UiCalculations(Context context) {
        resources = context.getResources();
        metrics = resources.getDisplayMetrics();
    }

    public int getScreenWidth() {
        return metrics.widthPixels;
    }

    public float scaledHeightDimen(int dimen) {
        // getDimension gives pixels, so dividing by density returns to dp; for example, 120dp at
        // density 1 on a 470 px tall screen gives 120 * 470 / 640 = 88.125, which the callers
        // truncate to 88.
        return resources.getDimension(dimen) * metrics.heightPixels / (REFERENCE_HEIGHT * metrics.density);
    }

    /**
     * The dimen named like the id key, scaled along the given axis.
     */
    public int get(int key, CalculationTypes type) {
        // getIdentifier returns 0 when no dimen shares the id's name, and getDimension then throws
        // Resources.NotFoundException.
        int dimen = resources.getIdentifier(
                resources.getResourceEntryName(key), "dimen", resources.getResourcePackageName(key));
        if (type == CalculationTypes.Height) {
            return (int) scaledHeightDimen(dimen);
        }
        return (int) (resources.getDimension(dimen) * metrics.widthPixels / (REFERENCE_WIDTH * metrics.density));
    }

    public void setup(int key, View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Only two keys are recognized; any other key leaves the params unchanged, and the margin
        // key needs MarginLayoutParams or its cast throws.
        if (key == R.id.ui_top_bar_controls_size) {
            // Both sides take the height-scaled value, which keeps the view square.
            params.width = get(key, CalculationTypes.Height);
            params.height = params.width;
        } else if (key == R.id.ui_main_player_button_left_margin) {
            ((ViewGroup.MarginLayoutParams) params).leftMargin = get(key, CalculationTypes.Width);
        }
        view.setLayoutParams(params);
    }
}
