/*
 * Checks UiCalculations against Robolectric's default screen: how one dimen scales along each
 * axis, and which layout field setup writes for each key.
 */
package com.mirabex.tunekast3.utils.calculations;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.mirabex.tunekast3.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UiCalculationsTest {

    @Test
    public void scalesAlongTheAxisAndSetsSizeOrMarginByKey() {
        Context context = RuntimeEnvironment.getApplication();
        UiCalculations calculations = new UiCalculations(context);
        // 40dp on Robolectric's 320 x 470 px screen: 40 * 470 / 640 and 40 * 320 / 360
        assertEquals(29, calculations.get(R.id.ui_top_bar_controls_size, CalculationTypes.Height));
        // 40 * 320 / 360 = 35.55, which the int cast truncates to 35.
        assertEquals(35, calculations.get(R.id.ui_top_bar_controls_size, CalculationTypes.Width));

        View icon = new View(context);
        View layout = new View(context);
        // MarginLayoutParams of 1 x 1 let the test see which fields setup leaves alone.
        icon.setLayoutParams(new ViewGroup.MarginLayoutParams(1, 1));
        layout.setLayoutParams(new ViewGroup.MarginLayoutParams(1, 1));
        calculations.setup(R.id.ui_top_bar_controls_size, icon);
        calculations.setup(R.id.ui_main_player_button_left_margin, layout);
        ViewGroup.MarginLayoutParams sized = (ViewGroup.MarginLayoutParams) icon.getLayoutParams();
        ViewGroup.MarginLayoutParams moved = (ViewGroup.MarginLayoutParams) layout.getLayoutParams();
        assertEquals(29, sized.height);
        // The size key sets only width and height, so the margin keeps its default of 0.
        assertEquals(0, sized.leftMargin);
        // The margin key leaves the 1 px width from the constructor untouched.
        assertEquals(1, moved.width);
        assertEquals(8, moved.leftMargin);
    }
}
