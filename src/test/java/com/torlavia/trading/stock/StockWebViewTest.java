package com.torlavia.trading.stock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The stock web page: opening it stops at its hidden extra names, before it reads the page's address, body and headers. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StockWebViewTest {

    @Test
    public void openingStopsAtItsHiddenExtraNames() {
        try {
            Robolectric.buildActivity(SingleWebViewForStock.class).setup();
            fail("the extra names were decoded");
        } catch (ArrayIndexOutOfBoundsException e) {
            // its string table is empty here
            assertEquals(SingleWebViewForStock.class.getName() + ".decode", e.getStackTrace()[0].getClassName() + "." + e.getStackTrace()[0].getMethodName());
            assertEquals(SingleWebViewForStock.class.getName() + ".onCreate", e.getStackTrace()[1].getClassName() + "." + e.getStackTrace()[1].getMethodName());
        }
    }
}
