/*
 * Builds the menu header. Once setupView receives the inflated view, it finds the header layout
 * and the station image, makes both open the station's website through a local broadcast, sets the
 * header height from a scaled dimension and loads the station logo with Glide. Station data comes
 * from the menu controller's data manager, so the player passed to the constructor must be a
 * MenuController for the click and the logo load to work.
 */
package com.mirabex.tunekast3.ui.controls;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.mirabex.tunekast3.R;
import com.mirabex.tunekast3.ui.MenuController;
import com.mirabex.tunekast3.ui.UiController;
import com.mirabex.tunekast3.utils.GlideApp;
import com.mirabex.tunekast3.utils.calculations.UiCalculations;

import java.util.HashMap;

public class MenuHeadControl
        extends MenuControl
{
    private ImageView stationImage;
    private ViewGroup layout;
    public static final float LOGO_SCALE = 1.7f;
    public MenuHeadControl(UiController player, int resourceKey)
    {
        super(player, resourceKey);
    }

    @Override public void setupView(UiCalculations uiCalculations, View view)
    {
        super.setupView(uiCalculations, view);

        layout = view.findViewById(R.id.menu_header);
        stationImage = view.findViewById(R.id.menu_station_image);

        // One listener serves both views, so a tap on the image or anywhere on the header sends
        // the same broadcast. The website URL is read at click time, so it reflects the station
        // profile as it is then.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String url = MenuHeadControl.this.asMenu().getDataManager().getStationProfile().getWebSiteUrl();
                Intent slideClickedIntent = new Intent();
                slideClickedIntent.setAction("com.mirabex.tunekast1739_132.sliderOrCurrentMasterItemClicked");
                slideClickedIntent.putExtra("action_type", "web1");
                slideClickedIntent.putExtra("action_url", url);
                LocalBroadcastManager.getInstance(view.getContext())
                        .sendBroadcast(slideClickedIntent);
            }
        };
        layout.setOnClickListener(listener);
        stationImage.setOnClickListener(listener);

        // adjust layout height
        RelativeLayout.LayoutParams layoutParams =
                (RelativeLayout.LayoutParams) layout.getLayoutParams();
        // The cast assumes the header's parent is a RelativeLayout. The height is the logo-size
        // dimension scaled to this screen's height, and setLayoutParams makes the view re-measure
        // with it.
        layoutParams.height = (int) uiCalculations.scaledHeightDimen(R.dimen.n_menu_logo_size);
        layout.setLayoutParams(layoutParams);

        loadLogoImage();
    }

    private void loadLogoImage() {
        // Requires the player given to the constructor to be a MenuController; any other
        // UiController makes this cast throw a ClassCastException.
        MenuController menu = (MenuController) player;

        String url = menu.getDataManager().getStationProfile().getLogoUrl();
        menu.getDataManager().getStationProfile().getLogoMd5();

        GlideApp.with(stationImage)
                .load(url)
                .into(stationImage);

    }

    @Override
    public HashMap<String, View> listUsedViews() {
        HashMap<String, View> list = new HashMap<>();
        list.put("layout", layout);
        list.put("stationImage", stationImage);
        return list;
    }

    @Override
    public String getName() {
        return "Menu Header";
    }
}
