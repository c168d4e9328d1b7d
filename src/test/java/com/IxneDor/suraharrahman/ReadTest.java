/*
 * Robolectric tests for the Read tab, which launches a reader for a result from the chosen
 * language. For Arabic and for Arabic with Urdu, an AlertDialog first offers two styles. The KQ
 * innovations style opens a paged view whose last page must carry bitmaps of the expected width.
 * Normal style opens BookRead1 on a PDF file shown as a list of page images. Handing a RESULT_OK
 * back to MainActivity sets its notification flag and leaves the fragment with an interstitial.
 */
package com.IxneDor.suraharrahman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.IxneDor.suraharrahman.activities.BookRead1;
import com.IxneDor.suraharrahman.activities.MainActivity;
import com.IxneDor.suraharrahman.fragments.ReadFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class ReadTest {

    private MainActivity main;
    /**
     * Fetched from the MainActivity each test starts, so no state is shared through this field.
     */
    private ReadFragment read;

    @Before
    public void openTheReadTab() {
        main = Host.startMain();
        read = Host.tab(main, ReadFragment.class);
    }

    /**
     * Picks the language and, where a dialog asks for it, the style; returns what the tab started.
     */
    private Intent open(int language, String style) {
        // The language radio is pressed before button1, because the tests show the started intent
        // varies with the checked language.
        read.getView().findViewById(language).performClick();
        read.getView().findViewById(R.id.button1).performClick();
        if (style != null) {
            ListView styles = ((AlertDialog) Host.dialog()).getListView();
            // Maps the style name to its dialog row: "KQ innovations Style" is row 0 and any other
            // name is row 1. The next assert fails early if the dialog's order changes.
            int position = style.equals("KQ innovations Style") ? 0 : 1;
            assertEquals(style, styles.getAdapter().getItem(position));
            // Passes the row as both position and id, the way a user tap on that row would report
            // it.
            styles.performItemClick(styles.getChildAt(position), position, position);
        }
        // The reader is started for a result, which is why comeBack can later deliver one for the
        // same intent.
        return shadowOf(main).getNextStartedActivityForResult().intent;
    }

    /**
     * Checks the page count, then builds only the last page at index pages - 1; for example, 14
     * pages builds index 13, catching a short page list.
     */
    private static View page(View flipView, int pages) throws Exception {
        Adapter adapter = ((AdapterView<?>) flipView).getAdapter();
        assertEquals(pages, adapter.getCount());
        return adapter.getView(pages - 1, null, (ViewGroup) flipView);
    }

    /**
     * Each ImageView must hold a BitmapDrawable 480 pixels wide; any other drawable type fails
     * with a ClassCastException instead of an assertion message.
     */
    private static void assertImages(View page, int... ids) {
        for (int id : ids) {
            Bitmap bitmap = ((BitmapDrawable) ((ImageView) page.findViewById(id)).getDrawable()).getBitmap();
            assertEquals(480, bitmap.getWidth());
        }
    }

    /**
     * Feeds RESULT_OK for the intent back to MainActivity. It then reads the private
     * "interstitial" field by reflection, so renaming that field breaks every test that calls this
     * method.
     */
    private void comeBack(Intent intent) throws Exception {
        shadowOf(main).receiveResult(intent, Activity.RESULT_OK, null);
        assertTrue(MainActivity.isNotificationSet);
        Field interstitial = ReadFragment.class.getDeclaredField("interstitial");
        interstitial.setAccessible(true);
        assertNotNull(interstitial.get(read));
    }

    @Test
    public void arabicInKqStyleShowsFourteenPagesOfSixVerses() throws Exception {
        Intent intent = open(R.id.radio_arabic, "KQ innovations Style");
        assertEquals("arabic", intent.getStringExtra("language"));
        assertFalse(intent.getBooleanExtra("trans", true));
        // Arabic in KQ style gives fourteen pages, and the last one shows six images in pairs.
        assertImages(page(Host.show(intent), 14), R.id.iv1, R.id.iv11, R.id.iv2, R.id.iv22, R.id.iv3, R.id.iv33);
        comeBack(intent);
    }

    @Test
    public void arabicInNormalStyleShowsEveryPageOfThePdf() throws Exception {
        Intent intent = open(R.id.radio_arabic, "Normal Style");
        assertEquals(BookRead1.class.getName(), intent.getComponent().getClassName());
        assertEquals("KQ.pdf", intent.getStringExtra("fileName"));
        // Opening the Normal reader alone leaves the flag unset; only the returned result in
        // comeBack sets it.
        assertFalse(MainActivity.isNotificationSet);
        ListView pdf = (ListView) Host.show(intent);
        assertEquals(3, pdf.getAdapter().getCount());
        ImageView page = (ImageView) pdf.getAdapter().getView(2, null, pdf);
        // The third and last PDF page must be rendered as a bitmap 800 pixels tall.
        assertEquals(800, ((BitmapDrawable) page.getDrawable()).getBitmap().getHeight());
        comeBack(intent);
    }

    @Test
    public void arabicWithUrduShowsVersesWithTheirTranslationsOrTheSecondPdf() throws Exception {
        Intent intent = open(R.id.radio_arabic_urdu, "KQ innovations Style");
        assertEquals("urdu", intent.getStringExtra("language"));
        assertTrue(intent.getBooleanExtra("trans", false));
        assertImages(page(Host.show(intent), 27), R.id.iv1, R.id.iv2, R.id.iv3, R.id.iv11, R.id.iv22, R.id.iv33);
        comeBack(intent);

        // A second launch in the same test, after a result has already come back, must still work.
        // This time Normal style loads KQ2.pdf with four pages.
        intent = open(R.id.radio_arabic_urdu, "Normal Style");
        assertEquals("KQ2.pdf", intent.getStringExtra("fileName"));
        assertEquals(4, ((ListView) Host.show(intent)).getAdapter().getCount());
    }

    @Test
    public void arabicWithEnglishShowsVersesWithTheirEnglishTexts() throws Exception {
        // No style is passed because Arabic with English starts the reader without a style dialog.
        Intent intent = open(R.id.radio_arabic_english, null);
        assertEquals("eng", intent.getStringExtra("language"));
        View page = page(Host.show(intent), 27);
        assertImages(page, R.id.iv1, R.id.iv2, R.id.iv3);
        // The last of the 27 pages pairs the verse images with their English text in tv3.
        assertEquals("In the name of Allah, the Most Beneficent, the Most Merciful.", ((TextView) page.findViewById(R.id.tv3)).getText().toString());
        comeBack(intent);
    }
}
