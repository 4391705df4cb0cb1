/*
 * Wires the traffic button in the player's top bar. setupView shows its layout, sizes the normal
 * and alert icons to the top bar control size, and makes the button and the layout broadcast a
 * traffic menu request with a localized screen title. The context given through setContext is used
 * for dependency injection in initialize and again when a click builds the broadcast, so it has to
 * be set before initialize runs and before the first tap. setBackground swaps the drawable on both
 * icons, and hideTraffic hides the layout from outside.
 */
package com.mirabex.tunekast3.ui.controls;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.mirabex.tunekast3.R;
import com.mirabex.tunekast3.ui.MenuActions;
import com.mirabex.tunekast3.ui.NewRadioPlayer;
import com.mirabex.tunekast3.ui.UiControl;
import com.mirabex.tunekast3.ui.UiController;
import com.mirabex.tunekast3.utils.calculations.UiCalculations;

import java.util.HashMap;

import roboguice.RoboGuice;

public class NewRadioTrafficButton extends UiControl {

    private RelativeLayout layout;
    private View button;
    private View alertButton;

    private Context context;
    public void setContext(Context context) {
        this.context = context;
    }

    public NewRadioTrafficButton(UiController player, int resourceKey) {
        super(player, resourceKey);
    }

    @Override
    public void initialize() {
        super.initialize();
        RoboGuice.injectMembers(context, this);
    }

    /**
     * Either icon is still null before setupView has run, so each one is checked separately, and
     * both get the same drawable.
     */
    public void setBackground(Drawable background) {
        if (button != null) {
            ((ImageView)button).setImageDrawable(background);
        }
        if (alertButton != null) {
            ((ImageView)alertButton).setImageDrawable(background);
        }
    }

    public static void hideTraffic(ViewGroup playerContainer) {
        View traffic = playerContainer.findViewById(R.id.traffic_button_layout);
        if (traffic != null) {
            traffic.setVisibility(View.GONE);
        }
    }

    @Override
    public void setupView(UiCalculations uiCalculations, View view) {
        super.setupView(uiCalculations, view);

        layout = view.findViewById(R.id.traffic_button_layout);
        button = view.findViewById(R.id.traffic_button);
        alertButton = view.findViewById(R.id.traffic_alert_button);

        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The screen title is read from resources at click time through the stored
                // context. The broadcast also carries the traffic menu name and the traffic event
                // reference for receivers to route on.
                Intent trafficActionIntent = new Intent();
                trafficActionIntent.setAction("com.mirabex.tunekast1739_132.menuItemClicked");
                trafficActionIntent.putExtra("com.mirabex.tunekast1739_132.USE_NAME", true);
                trafficActionIntent.putExtra("nxt_scrn_title",
                        context.getString(R.string.traffic_title));
                trafficActionIntent.putExtra("com.mirabex.tunekast1739_132.menuItemExtras", MenuActions.TRAFFIC_NAME);
                trafficActionIntent.putExtra("com.mirabex.tunekast1739_132.EXTRA_APP_REF_NAME", MenuActions.EVENT_TRAFFIC);
                LocalBroadcastManager.getInstance(context)
                        .sendBroadcast(trafficActionIntent);
            }
        };
        button.setOnClickListener(listener);
        layout.setOnClickListener(listener);

        layout.setVisibility(View.VISIBLE);

        uiCalculations.setup(R.id.ui_top_bar_controls_size, button);
        uiCalculations.setup(R.id.ui_top_bar_controls_size, alertButton);

        // The left margin is set only when the player is a NewRadioPlayer that also supports
        // weather; for any other player the layout's margin is left as it is.
        if (this.player instanceof NewRadioPlayer) {
            if (((NewRadioPlayer)this.player).isSupportWeather()) {
                uiCalculations.setup(R.id.ui_main_player_button_left_margin, layout);
            }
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
        return "Traffic controller";
    }
}
