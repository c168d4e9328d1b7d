/*
 * Robolectric tests of the Listen tab working with TilawatService: choosing, repeating, pausing,
 * resuming, seeking, stopping, switching language and following seek bar updates. Before each
 * test, every media source is given a 200000 ms duration, the three pause flags are set to 0, and
 * MainActivity's Listen tab is opened; the tests then drive the tab by clicking its views. Service
 * requests run through the Host instance, whose services() is called after each action that starts
 * or stops the service. After each test, the service is stopped and its position threads are
 * waited for.
 */
package com.IxneDor.suraharrahman;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.SeekBar;

import androidx.appcompat.app.AlertDialog;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.IxneDor.suraharrahman.fragments.ListenFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.Arrays;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ListenTest {

    /**
     * One per test instance, so each test starts with no service controller and start ids from 1.
     */
    private final Host host = new Host();
    private View tab;

    @Before
    public void openTheListenTab() {
        // Every recitation reports 200000 ms; the seek bar's maximum and the remaining-time toast
        // below depend on this.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(200000, 0));
        // The flags are static, so they are set here to 0 (not started) to keep an earlier test's
        // state from carrying over.
        ListenFragment.flag_audio_isPauseArabic = ListenFragment.flag_audio_isPauseUrdu = ListenFragment.flag_audio_isPauseEnglish = 0;
        tab = Host.tab(Host.startMain(), ListenFragment.class).getView();
    }

    @After
    public void stopPlaying() throws InterruptedException {
        tab.findViewById(R.id.btn_stop).performClick();
        // Runs the stop so the service is destroyed before the threads are checked.
        host.services();
        // The service's position threads end within a second of the playback; one still running
        // would unregister the next test's receiver as it ends.
        for (Map.Entry<Thread, StackTraceElement[]> thread : Thread.getAllStackTraces().entrySet()) {
            if (Arrays.toString(thread.getValue()).contains("TilawatService.run")) {
                thread.getKey().join(5000);
            }
        }
    }

    private ListView recitations(int language) {
        // The language's radio button sets the tab's language before the list is built.
        tab.findViewById(language).performClick();
        tab.findViewById(R.id.btn_recitations).performClick();
        // The list view of the AppCompat AlertDialog holds one row per recitation.
        return ((AlertDialog) Host.dialog()).getListView();
    }

    private static View row(ListView list, int position) {
        // getChildAt indexes the rows on screen, so this matches the adapter position only while
        // the list starts at its first row.
        return list.getChildAt(position);
    }

    private TilawatService play(int language, int position) {
        row(recitations(language), position).findViewById(R.id.radio_button).performClick();
        // Runs the stop and start that the choice queued, and returns the running service.
        return host.services();
    }

    private static void assertPlays(MediaPlayer player, int raw) {
        // The expected source is the android.resource URI of the raw resource id under this
        // package.
        assertEquals(DataSource.toDataSource("android.resource://com.IxneDor.suraharrahman/" + raw), shadowOf(player).getDataSource());
        assertTrue(player.isPlaying());
    }

    private static void wait(int seconds) {
        // Advances only the main looper's clock; other threads still run in real time.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void playsTheChosenRecitationOnRepeatWithTheSeekBarThenPausesResumesSeeksAndStops() throws Exception {
        ListView list = recitations(R.id.radio_arabic);
        // Three Arabic recitations are listed.
        assertEquals(3, list.getCount());
        // Ticking the row's checkbox before its radio button is what the looping assert below
        // expects.
        row(list, 1).findViewById(R.id.checkbox).performClick();
        row(list, 1).findViewById(R.id.radio_button).performClick();
        TilawatService service = host.services();
        // Choosing a row closes the list.
        assertFalse(Host.dialog().isShowing());
        // The service is in the foreground with notification id 1.
        assertEquals(1, shadowOf(service).getLastForegroundNotificationId());
        assertEquals(R.drawable.ic_notification, shadowOf(service).getLastForegroundNotification().getSmallIcon().getResId());
        assertPlays(service.mpArabic, R.raw.rahman_arabic1);
        assertTrue(service.mpArabic.isLooping());
        SeekBar seekBar = ListenFragment.seekBar;
        // The bar's maximum equals the provider's 200000 ms duration.
        assertEquals(200000, seekBar.getMax());

        // Fifty seconds into the playback on the looper clock.
        wait(50);
        // Positions come from a service thread as broadcasts, so this waits up to 50 × 100 ms = 5
        // s of real time for a nonzero position, idling the looper each time to deliver them.
        for (int i = 0; i < 50 && seekBar.getProgress() == 0; i++) {
            Thread.sleep(100);
            Host.idle();
        }
        // The bar shows the player's current position.
        assertEquals(service.mpArabic.getCurrentPosition(), seekBar.getProgress());

        // Pressed while in state 2, so no receiver is registered; the asserts expect state 1 and
        // no playback.
        tab.findViewById(R.id.btn_play_pause).performClick();
        host.services();
        assertEquals(1, ListenFragment.flag_audio_isPauseArabic);
        assertFalse(service.mpArabic.isPlaying());
        // Acts as the user dragging the bar to 50500 ms while paused; fromUser is true.
        shadowOf(seekBar).getOnSeekBarChangeListener().onProgressChanged(seekBar, 50500, true);
        // From state 1 this press registers the receiver again, and the asserts expect state 2.
        tab.findViewById(R.id.btn_play_pause).performClick();
        host.services();
        assertEquals(2, ListenFragment.flag_audio_isPauseArabic);
        assertTrue(service.mpArabic.isPlaying());
        assertEquals(50500, service.mpArabic.getCurrentPosition());
        // 200000 − 50500 = 149500 ms remain, which is 2 minutes and 29 whole seconds, as the toast
        // text shows.
        assertEquals("Remaining time : 2 mints and 29 sec", ShadowToast.getTextOfLatestToast());

        // Kept so the player can be checked after the service is gone.
        MediaPlayer player = service.mpArabic;
        tab.findViewById(R.id.btn_stop).performClick();
        // Null means the stop destroyed the service and nothing started after it.
        assertNull(host.services());
        assertFalse(player.isPlaying());
        // END is the state of a released MediaPlayer.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
        assertEquals(0, ListenFragment.flag_audio_isPauseArabic);
        // The stop button zeroes the bar itself.
        assertEquals(0, seekBar.getProgress());
    }

    @Test
    public void theSystemDoesNotRecreateAKilledServiceWhoseTabIsGone() {
        TilawatService service = play(R.id.radio_arabic, 0);
        // Calls onStartCommand directly with a null intent and an arbitrary start id of 99.
        // START_NOT_STICKY asks the system not to recreate the service after killing it.
        assertEquals(Service.START_NOT_STICKY, service.onStartCommand(null, 0, 99));
    }

    @Test
    public void atMostOneRecitationIsOnRepeat() {
        ListView list = recitations(R.id.radio_arabic);
        row(list, 0).findViewById(R.id.checkbox).performClick();
        row(list, 2).findViewById(R.id.checkbox).performClick();
        // Lets posted work finish before the boxes are checked.
        Host.idle();
        // Ticking row 2 cleared row 0.
        assertFalse(((CheckBox) row(list, 0).findViewById(R.id.checkbox)).isChecked());
        assertTrue(((CheckBox) row(list, 2).findViewById(R.id.checkbox)).isChecked());
        // Unticking row 2 leaves no row on repeat, so the choice plays once.
        row(list, 2).findViewById(R.id.checkbox).performClick();
        row(list, 2).findViewById(R.id.radio_button).performClick();
        assertFalse(host.services().mpArabic.isLooping());
    }

    @Test
    public void anotherLanguageChosenWhileOnePlaysIsPlayed() {
        // The third Arabic recitation is playing.
        play(R.id.radio_arabic, 2);
        // The Urdu list has two recitations.
        assertEquals(2, recitations(R.id.radio_urdu).getCount());
        // Choosing Urdu while Arabic plays queues a stop and a start, so Host destroys the Arabic
        // service and builds a new instance.
        TilawatService urdu = play(R.id.radio_urdu, 1);
        assertPlays(urdu.mpUrdu, R.raw.rahman_urdu1);
        // The stop reset Arabic to 0, and Urdu is playing, so its state is 2.
        assertEquals(0, ListenFragment.flag_audio_isPauseArabic);
        assertEquals(2, ListenFragment.flag_audio_isPauseUrdu);
        TilawatService english = play(R.id.radio_english, 0);
        assertPlays(english.mpEnglish, R.raw.rahman_english0);
        // The Urdu player of the destroyed service no longer plays.
        assertFalse(urdu.mpUrdu.isPlaying());
        assertEquals(0, ListenFragment.flag_audio_isPauseUrdu);
    }

    @Test
    public void stoppingWhilePausedResetsSoThatPlayStartsAfresh() {
        play(R.id.radio_urdu, 0);
        // Pauses the Urdu recitation.
        tab.findViewById(R.id.btn_play_pause).performClick();
        host.services();
        tab.findViewById(R.id.btn_stop).performClick();
        host.services();
        // Stopping from the paused state resets Urdu to 0.
        assertEquals(0, ListenFragment.flag_audio_isPauseUrdu);
        // flag_lang is still 1 with state 0, so this press registers the receiver and starts the
        // service again.
        tab.findViewById(R.id.btn_play_pause).performClick();
        TilawatService service = host.services();
        // flag_voice is still 0, so recitation 0 plays again.
        assertPlays(service.mpUrdu, R.raw.rahman_urdu0);
        assertEquals(2, ListenFragment.flag_audio_isPauseUrdu);
    }

    @Test
    public void theSeekBarFollowsUpdatesUntilTheyStop() {
        play(R.id.radio_english, 0);
        // getInstance returns one manager per process, the same one the fragment registered with.
        LocalBroadcastManager manager = LocalBroadcastManager.getInstance(Host.app());
        // The position travels as a String, which the receiver parses.
        manager.sendBroadcast(new Intent("SeekBarUpdate").putExtra("seekBarPosition", "1234"));
        // LocalBroadcastManager delivers on the main looper, so idling is needed before the check.
        Host.idle();
        assertEquals(1234, ListenFragment.seekBar.getProgress());
        // The receiver unregisters itself on this action.
        manager.sendBroadcast(new Intent("UnRegisterBroadCast"));
        manager.sendBroadcast(new Intent("SeekBarUpdate").putExtra("seekBarPosition", "99"));
        Host.idle();
        // The bar keeps 1234, because the update sent after the unregister did not reach it.
        assertEquals(1234, ListenFragment.seekBar.getProgress());
    }
}
