/*
 * Sets up the radio player's top bar. It shows the menu button area, makes the button and its
 * layout broadcast an open-menu request, fills in the station title and narrows the title so it
 * fits between the buttons on each side. The static hideTopBar lets a container hide the same area
 * without creating a control. The title width depends on whether the NewRadioPlayer supports
 * traffic and weather, since each supported feature adds a button beside the title.
 */
package com.mirabex.tunekast3.ui.controls;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.mirabex.tunekast3.R;
import com.mirabex.tunekast3.ui.MenuActions;
import com.mirabex.tunekast3.ui.NewRadioPlayer;
import com.mirabex.tunekast3.ui.UiControl;
import com.mirabex.tunekast3.ui.UiController;
import com.mirabex.tunekast3.utils.calculations.CalculationTypes;
import com.mirabex.tunekast3.utils.calculations.UiCalculations;

import java.util.HashMap;

public class NewRadioMenuControl extends UiControl {

    private TextView stationTitle;
    private RelativeLayout layout;
    private View button;

    public NewRadioMenuControl(UiController player, int resourceKey) {
        super(player, resourceKey);
    }

    /**
     * Does nothing when the container has no top bar layout.
     */
    public static void hideTopBar(ViewGroup playerContainer) {
        View topBar = playerContainer.findViewById(R.id.menu_button_layout);
        if (topBar != null) {
            topBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void setupView(UiCalculations uiCalculations, View view) {
        super.setupView(uiCalculations, view);

        layout = view.findViewById(R.id.menu_button_layout);
        layout.setVisibility(View.VISIBLE);
        button = view.findViewById(R.id.menu_button_view);
        stationTitle = view.findViewById(R.id.station_title);

        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setAction("com.mirabex.tunekast1739_132.menuItemClicked");
                // The open-menu action travels in the app reference extra, and the local broadcast
                // reaches only receivers inside this process.
                intent.putExtra("com.mirabex.tunekast1739_132.EXTRA_APP_REF_NAME", MenuActions.OPEN_MENU);
                LocalBroadcastManager.getInstance(view.getContext())
                        .sendBroadcast(intent);
            }
        };
        button.setOnClickListener(listener);
        layout.setOnClickListener(listener);
        layout.setVisibility(View.VISIBLE);
        if (stationTitle != null) {
            // The player must be a NewRadioPlayer here and in the width calculation below, or the
            // cast throws.
            stationTitle.setText(((NewRadioPlayer)player).getStationTitle());
        }

        // title width leaves room for the top bar buttons on both sides
        NewRadioPlayer np = (NewRadioPlayer) player;
        // Each supported feature reserves one icon plus one margin. With no feature, one icon
        // width is still reserved, and then two margins are added. With iconSize 48 and marginSize
        // 16, both features give 64 + 64 + 32 = 160, and neither gives 48 + 32 = 80. The reserve
        // is taken from both sides, so on a 1080-pixel screen the title gets 1080 - 320 = 760 or
        // 1080 - 160 = 920.
        int iconSize = uiCalculations.get(R.id.ui_top_bar_controls_size, CalculationTypes.Height);
        int marginSize = uiCalculations.get(R.id.ui_main_player_button_left_margin, CalculationTypes.Width);
        int totalMargin = 0;
        if (np.isSupportTraffic()) {
            totalMargin += iconSize + marginSize;
        }
        if (np.isSupportWeather()) {
            totalMargin += iconSize + marginSize;
        }
        if (totalMargin == 0) {
            totalMargin = totalMargin + iconSize;
        }
        totalMargin = totalMargin + marginSize * 2;
        int desiredWidth = uiCalculations.getScreenWidth()- totalMargin * 2;

        if (stationTitle != null) {
            ViewGroup.LayoutParams tlp = stationTitle.getLayoutParams();
            tlp.width = desiredWidth;
            stationTitle.setLayoutParams(tlp);
        }
    }

    @Override
    public HashMap<String, View> listUsedViews() {
        HashMap<String, View> list = new HashMap<>();
        list.put("layout", layout);
        list.put("button", button);
        return list;
    }

    @Override
    public String getName() {
        return "Menu controller";
    }
}
