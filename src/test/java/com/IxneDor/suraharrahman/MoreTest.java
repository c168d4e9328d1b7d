/*
 * Robolectric tests for the apps grid and the More tab of a freshly started MainActivity, which
 * start() opens before each test. The grid shows three apps, each with its name and icon. Tapping
 * a cell opens that app's market page, or shows a toast when offline. The More tab's buttons
 * reveal Urdu and English benefits readers with two and three pages, and open the store pages for
 * rating and for the promoted app.
 */
package com.IxneDor.suraharrahman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.IxneDor.suraharrahman.activities.MainActivity;
import com.IxneDor.suraharrahman.fragments.More;
import com.IxneDor.suraharrahman.fragments.MoreApssFragment;
import com.IxneDor.suraharrahman.models.AppInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MoreTest {

    private MainActivity main;

    @Before
    public void start() {
        main = Host.startMain();
    }

    /**
     * Looks up the More tab's view afresh, clicks the given child and lets Host.idle run the
     * pending work. It then reads the tab's view again, so the caller sees the state after the
     * click rather than a reference taken before it.
     */
    private View click(int id) {
        Host.tab(main, More.class).getView().findViewById(id).performClick();
        Host.idle();
        return Host.tab(main, More.class).getView();
    }

    @Test
    public void theAppsTabListsTheAppsAndATapOpensTheStorePageWhenOnline() {
        GridView grid = (GridView) Host.tab(main, MoreApssFragment.class).getView();
        // Cell 1 is checked against Constants.arr_app_info at the same index, so the adapter must
        // keep that list's order.
        assertEquals(3, grid.getAdapter().getCount());
        View cell = grid.getAdapter().getView(1, null, grid);
        AppInfo app = Constants.arr_app_info.get(1);
        assertEquals(app.getAppName(), ((TextView) cell.findViewById(R.id.textView1)).getText().toString());
        // Compares the icon by the drawable resource it was created from, using Robolectric's
        // shadow, since the drawable objects themselves differ.
        assertEquals(app.getAppImage(), shadowOf(((ImageView) cell.findViewById(R.id.imageView1)).getDrawable()).getCreatedFromResId());
        cell.performClick();
        assertEquals("market://details?id=" + app.getPackageName(), Host.nextStarted().getDataString());

        // The same cell, tapped again after going offline, must show the toast rather than open
        // the store.
        Host.offline();
        cell.performClick();
        assertEquals("Internet not available", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void benefitsOfferUrduWithTwoPagesAndEnglishWithThree() throws Exception {
        View tab = click(R.id.btn_benefits);
        assertEquals(View.VISIBLE, tab.findViewById(R.id.tv_benefits_urdu).getVisibility());
        assertEquals(View.VISIBLE, tab.findViewById(R.id.tv_benefits_english).getVisibility());

        // The Urdu reader is started with language "benefitsUrdu" and trans set to true; Host.show
        // turns the intent into the reader's view.
        click(R.id.tv_benefits_urdu);
        Intent urdu = Host.nextStarted();
        assertEquals("benefitsUrdu", urdu.getStringExtra("language"));
        assertTrue(urdu.getBooleanExtra("trans", false));
        assertEquals(2, ((AdapterView<?>) Host.show(urdu)).getAdapter().getCount());

        click(R.id.tv_benefits_english);
        assertEquals(3, ((AdapterView<?>) Host.show(Host.nextStarted())).getAdapter().getCount());
    }

    @Test
    public void rateUsAndTheBannerOpenTheirStorePages() {
        click(R.id.btn_rate_us);
        // Rate-us points at the app's own package, not at an entry from the apps list.
        assertEquals("market://details?id=com.IxneDor.suraharrahman", Host.nextStarted().getDataString());
        click(R.id.btn_kq_dishes_banner);
        assertEquals("market://details?id=" + main.getString(R.string.promo_package), Host.nextStarted().getDataString());
    }
}
