package com.mirabex.tunekast3.ui;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.mirabex.tunekast3.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NewRadioPlayerTest {

    @Test
    public void startsWithTheStationTitle() {
        NewRadioPlayer player = Robolectric.buildActivity(NewRadioPlayer.class).setup().get();
        TextView title = player.findViewById(R.id.station_title);
        assertEquals("Example Radio", title.getText().toString());
    }
}
