/*
 * Plays one recitation track in a started foreground Android service and keeps a seek bar in
 * ListenFragment in step with it. onCreate reads the language, voice and repeat choices from
 * static ListenFragment fields, then creates and starts the matching MediaPlayer; on Android O and
 * later it first posts the foreground notification. Every onStartCommand, the first included,
 * toggles that player through a per-language state flag shared with ListenFragment. While the
 * player is playing, a thread running run() broadcasts its position every second over
 * LocalBroadcastManager. User drags on the seek bar reach onProgressChanged and seek the player,
 * and onDestroy stops and releases the player and resets all three flags to 0.
 */
package com.IxneDor.suraharrahman;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.IxneDor.suraharrahman.activities.MainActivity;
import com.IxneDor.suraharrahman.fragments.ListenFragment;

public class TilawatService extends Service implements SeekBar.OnSeekBarChangeListener, Runnable {

    /**
     * Only the player for the language chosen at creation is built; the other two stay null, and
     * later code picks the player by languageSelected.
     */
    MediaPlayer mpEnglish, mpUrdu, mpArabic;

    /**
     * These language codes are compared against ListenFragment.flag_lang; the voice codes below
     * are compared against ListenFragment.flag_voice.
     */
    private final int LANGUAGE_ARABIC = 0;
    private final int LANGUAGE_URDU = 1;
    private final int LANGUAGE_ENGLISH = 2;
    private int languageSelected = LANGUAGE_ARABIC;     // Factory default

    private final int VOICE_ZERO = 0;
    private final int VOICE_ONE = 1;
    private final int VOICE_TWO = 2;
    private int voiceSelected = VOICE_ZERO;             // Factory default
    LocalBroadcastManager mLocalBroadcastManager;

    /**
     * Copied from ListenFragment.isLoop once in onCreate, so a later change to isLoop does not
     * reach an existing player.
     */
    private boolean isRepeat;



    public TilawatService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            oreoStartService();
        }
        // Registering here lets user drags reach onProgressChanged from the moment playback
        // starts; run() registers again each time it begins.
        ListenFragment.seekBar.setOnSeekBarChangeListener(TilawatService.this);
        mLocalBroadcastManager = LocalBroadcastManager.getInstance(TilawatService.this);
        isRepeat = ListenFragment.isLoop;
        languageSelected = ListenFragment.flag_lang;
        voiceSelected = ListenFragment.flag_voice;

        // Each language and voice pair maps to one raw resource. The player starts at once, so the
        // first onStartCommand only has to mark it as playing. Urdu with voice 2 matches no branch
        // and creates no player, and English does not look at the voice.
        if ((languageSelected == LANGUAGE_ARABIC) && (voiceSelected == VOICE_ZERO)) {

            mpArabic = MediaPlayer.create(this, R.raw.rahman_arabic0);
            mpArabic.start();
            // Looping is set after start. With isRepeat true, the track restarts at its end and
            // isPlaying stays true, so run() keeps polling.
            mpArabic.setLooping(isRepeat);

        } else if ((languageSelected == LANGUAGE_ARABIC) && (voiceSelected == VOICE_ONE)) {

            mpArabic = MediaPlayer.create(this, R.raw.rahman_arabic1);
            mpArabic.start();
            mpArabic.setLooping(isRepeat);

        } else if ((languageSelected == LANGUAGE_ARABIC) && (voiceSelected == VOICE_TWO)) {

            mpArabic = MediaPlayer.create(this, R.raw.rahman_arabic2);
            mpArabic.start();
            mpArabic.setLooping(isRepeat);

        } else if ((languageSelected == LANGUAGE_URDU) && (voiceSelected == VOICE_ZERO)) {

            mpUrdu= MediaPlayer.create(this, R.raw.rahman_urdu0);
            mpUrdu.start();
            mpUrdu.setLooping(isRepeat);

        } else if ((languageSelected == LANGUAGE_URDU) && (voiceSelected == VOICE_ONE)) {

            mpUrdu = MediaPlayer.create(this, R.raw.rahman_urdu1);
            mpUrdu.start();
            mpUrdu.setLooping(isRepeat);

        } // voice 2 not Present

        else if (languageSelected == LANGUAGE_ENGLISH) { // only voice 0 Present

            mpEnglish = MediaPlayer.create(this, R.raw.rahman_english0);
            mpEnglish.start();
            mpEnglish.setLooping(isRepeat);
        }




    }

    private void oreoStartService() {
        // Tapping the notification opens MainActivity; FLAG_CANCEL_CURRENT drops any earlier
        // PendingIntent with request code 0 before this one is created.
        PendingIntent pendingIntent = PendingIntent.getActivity(TilawatService.this,0,new Intent(getApplicationContext(), MainActivity.class),PendingIntent.FLAG_CANCEL_CURRENT);

        // This channel id must match the channel created below, or the notification is not shown
        // on Android O and later.
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(TilawatService.this,"489");
        NotificationCompat.InboxStyle inbox = new NotificationCompat.InboxStyle();
        inbox.addLine("Sample Apps by Jane Doe");

        // setWhen(0) gives the notification a timestamp of 0 epoch milliseconds, and setAutoCancel
        // removes it when tapped.
        Notification notification = mBuilder.setSmallIcon(R.drawable.ic_notification)
                .setTicker("Surah Ar Rahman")
                .setWhen(0)
                .setAutoCancel(true)
                .setContentTitle("Surah Ar Rahman")
                .setContentIntent(pendingIntent)
                .setStyle(inbox)
                .setLargeIcon(BitmapFactory.decodeResource(getResources(),R.mipmap.ic_launcher))
                .setContentText("Recitation of Surah Ar Rahman...")
                .build();
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            notificationManager.createNotificationChannel(new NotificationChannel("489", "surah_ar_rahman_recitation_channel", NotificationManager.IMPORTANCE_LOW));
        // The same id 1 is passed to notify and startForeground, so both refer to one
        // notification, which startForeground ties to the service's lifetime.
        notificationManager.notify(1, notification);
        startForeground(1, notification);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // Read again on every start, so a language change made in ListenFragment is seen here and
        // by the running progress loop. That loop breaks once languageSelected no longer matches
        // its player.
        languageSelected = ListenFragment.flag_lang;
        voiceSelected = ListenFragment.flag_voice;

        // Each language has its own flag: 0 means created but not yet tracked, because onCreate
        // already started it; 2 means playing; 1 means paused. Each start request moves 0 to 2, 1
        // to 2 or 2 to 1, so repeating the same intent acts as a play/pause toggle.
        if ((languageSelected == LANGUAGE_ARABIC) && (ListenFragment.flag_audio_isPauseArabic == 0)) {  // Play Arabic Audio

            ListenFragment.flag_audio_isPauseArabic = 2;

//            Duration Audio

            ListenFragment.seekBar.setMax(mpArabic.getDuration());
            // The progress thread runs only while the player is playing and exits after a pause,
            // so each resume starts a fresh one.
            new Thread(TilawatService.this).start();

        } else if ((languageSelected == LANGUAGE_ARABIC) && (ListenFragment.flag_audio_isPauseArabic == 1)) {  // Resume play Arabic Audio

            ListenFragment.flag_audio_isPauseArabic = 2;
            mpArabic.start();

//            Duration Audio

            ListenFragment.seekBar.setMax(mpArabic.getDuration());
            new Thread(TilawatService.this).start();

            // Remaining time is shown in whole minutes and seconds. For example, a duration of
            // 300000 ms and a position of 75500 ms give 224.5 s, truncated to 224 and shown as 3
            // mints and 44 sec.
            double totalDuration = mpArabic.getDuration();
            double remainingTime = totalDuration - mpArabic.getCurrentPosition();
            remainingTime = remainingTime / 1000;
            // A zero or negative remaining time, as at the very end of the track, shows no toast.
            if (remainingTime > 0) {
                int remainingTimeInt = (int) remainingTime;
                int remainingMint = remainingTimeInt / 60;
                int remainingSec = remainingTimeInt - (60 * remainingMint);

                Toast.makeText(TilawatService.this, "Remaining time : " + remainingMint + " mints and " + remainingSec + " sec", Toast.LENGTH_LONG).show();
            }


        } else if ((languageSelected == LANGUAGE_ARABIC) && (ListenFragment.flag_audio_isPauseArabic == 2)) { // Pause Arabic Audio

            // Pausing also ends the progress loop, because run() breaks once isPlaying returns
            // false.
            ListenFragment.flag_audio_isPauseArabic = 1;
            mpArabic.pause();

        } else if ((languageSelected == LANGUAGE_URDU) && (ListenFragment.flag_audio_isPauseUrdu == 0)) {  // Play Urdu Audio

            ListenFragment.flag_audio_isPauseUrdu = 2;

//            Duration Audio

            ListenFragment.seekBar.setMax(mpUrdu.getDuration());
            new Thread(TilawatService.this).start();

        } else if ((languageSelected == LANGUAGE_URDU) && (ListenFragment.flag_audio_isPauseUrdu == 1)) {    // Resume play Urdu Audio

            ListenFragment.flag_audio_isPauseUrdu = 2;
            mpUrdu.start();

//            Duration Audio

            ListenFragment.seekBar.setMax(mpUrdu.getDuration());
            new Thread(TilawatService.this).start();

            double totalDuration = mpUrdu.getDuration();
            double remainingTime = totalDuration - mpUrdu.getCurrentPosition();
            remainingTime = remainingTime / 1000;
            if (remainingTime > 0) {
                int remainingTimeInt = (int) remainingTime;
                int remainingMint = remainingTimeInt / 60;
                int remainingSec = remainingTimeInt - (60 * remainingMint);

                Toast.makeText(TilawatService.this, "Remaining time : " + remainingMint + " mints and " + remainingSec + " sec", Toast.LENGTH_LONG).show();
            }


        } else if ((languageSelected == LANGUAGE_URDU) && (ListenFragment.flag_audio_isPauseUrdu == 2)) {   // Pause Urdu Audio

            ListenFragment.flag_audio_isPauseUrdu = 1;
            mpUrdu.pause();

        } else if ((languageSelected == LANGUAGE_ENGLISH) && (ListenFragment.flag_audio_isPauseEnglish == 0)) {    // Play English Audio

            ListenFragment.flag_audio_isPauseEnglish = 2;

//            Duration Audio

            ListenFragment.seekBar.setMax(mpEnglish.getDuration());
            new Thread(TilawatService.this).start();

        } else if ((languageSelected == LANGUAGE_ENGLISH) && (ListenFragment.flag_audio_isPauseEnglish == 1)) { // Resume play English Audio

            ListenFragment.flag_audio_isPauseEnglish = 2;
            mpEnglish.start();

//            Duration Audio

            ListenFragment.seekBar.setMax(mpEnglish.getDuration());
            new Thread(TilawatService.this).start();

            double totalDuration = mpEnglish.getDuration();
            double remainingTime = totalDuration - mpEnglish.getCurrentPosition();
            remainingTime = remainingTime / 1000;
            if (remainingTime > 0) {
                int remainingTimeInt = (int) remainingTime;
                int remainingMint = remainingTimeInt / 60;
                int remainingSec = remainingTimeInt - (60 * remainingMint);

                Toast.makeText(TilawatService.this, "Remaining time : " + remainingMint + " mints and " + remainingSec + " sec", Toast.LENGTH_LONG).show();
            }
        } else if ((languageSelected == LANGUAGE_ENGLISH) && (ListenFragment.flag_audio_isPauseEnglish == 2)) {  // Pause English Audio

            ListenFragment.flag_audio_isPauseEnglish = 1;
            mpEnglish.pause();

        }
        // Not recreated after the system kills it: the settings and the seek bar that onCreate reads
        // from ListenFragment are gone with the process.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();


        // The flags are checked in Arabic, Urdu, English order, and only the first language whose
        // flag is 1 or 2 has its player stopped and released. If every flag is still 0, no player
        // is released.
        if ((ListenFragment.flag_audio_isPauseArabic == 1) || (ListenFragment.flag_audio_isPauseArabic == 2)) {
            // The player is rewound and stopped, then released; the next start creates a new
            // service with its own player.
            mpArabic.seekTo(0);
            mpArabic.stop();
            // The fragment's position receiver is unregistered together with the release.
            ListenFragment.mLocalBroadcastManagerListen.unregisterReceiver(ListenFragment.broadcastReceiver);
            mpArabic.release();
        } else if ((ListenFragment.flag_audio_isPauseUrdu == 1) || (ListenFragment.flag_audio_isPauseUrdu == 2)) {
            mpUrdu.seekTo(0);
            mpUrdu.stop();
            ListenFragment.mLocalBroadcastManagerListen.unregisterReceiver(ListenFragment.broadcastReceiver);
            mpUrdu.release();
        } else if ((ListenFragment.flag_audio_isPauseEnglish == 1) || (ListenFragment.flag_audio_isPauseEnglish == 2)) {
            mpEnglish.seekTo(0);
            mpEnglish.stop();
            ListenFragment.mLocalBroadcastManagerListen.unregisterReceiver(ListenFragment.broadcastReceiver);
            mpEnglish.release();
        }

        // All flags return to 0, so the first start request of the next service instance takes the
        // play branch.
        ListenFragment.flag_audio_isPauseArabic = 0;
        ListenFragment.flag_audio_isPauseUrdu = 0;
        ListenFragment.flag_audio_isPauseEnglish = 0;
    }

    @Override
    public void onRebind(Intent intent) {
        super.onRebind(intent);
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

    /**
     * Seeks only on user drags. Progress set from the position broadcasts arrives with fromUser
     * false and is ignored, so those updates never loop back into seekTo. Any exception from the
     * player here is caught and dropped.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

        try {

            if (languageSelected == LANGUAGE_ARABIC) {

                if (fromUser) {
                    mpArabic.seekTo(progress);
                }
            } else if (languageSelected == LANGUAGE_URDU) {

                if (fromUser) {
                    mpUrdu.seekTo(progress);
                }
            } else if (languageSelected == LANGUAGE_ENGLISH) {

                if (fromUser) {
                    mpEnglish.seekTo(progress);
                }
            }


        } catch (Exception e) {

        }
    }

    /**
     * Nothing is needed when a drag begins or ends, since seeking already happens on each progress
     * change.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    /**
     * Runs on a background thread started from onStartCommand. It sets the seek bar's maximum to
     * the track length. Then, once a second, it reads the position and broadcasts it as a string
     * extra under the action SeekBarUpdate, but only while the position is below the duration.
     * When a loop ends normally, an UnRegisterBroadCast broadcast is sent.
     */
    @Override
    public void run() {
        if (languageSelected == LANGUAGE_ARABIC) {
            int totalDuration = mpArabic.getDuration();
            int currentDuration;
            ListenFragment.seekBar.setOnSeekBarChangeListener(TilawatService.this);
            ListenFragment.seekBar.setMax(totalDuration);

            while (mpArabic != null) {
                try {
                    // An interruption or a failing getCurrentPosition returns at once, which skips
                    // the UnRegisterBroadCast broadcast at the end.
                    Thread.sleep(1000);
                    currentDuration = mpArabic.getCurrentPosition();

                } catch (Exception e) {
                    return;
                }

                // At the end of the track the position equals the duration, so no update is sent
                // for it.
                if (currentDuration < totalDuration) {
                    Intent intent = new Intent("SeekBarUpdate");
                    intent.putExtra("seekBarPosition",String.valueOf(currentDuration));
                    mLocalBroadcastManager.sendBroadcast(intent);

                }
                // languageSelected can be changed by onStartCommand while this loop runs, which
                // ends the loop on its next pass.
                if (languageSelected == LANGUAGE_URDU || languageSelected == LANGUAGE_ENGLISH || !mpArabic.isPlaying()) {
                    Log.d("SampleApps", "testing");
                    break;
                }
            }
        } else if (languageSelected == LANGUAGE_URDU) {
            int totalDuration = mpUrdu.getDuration();
            int currentDuration;
            ListenFragment.seekBar.setOnSeekBarChangeListener(TilawatService.this);
            ListenFragment.seekBar.setMax(totalDuration);

            Log.d("Jane", "time = " + totalDuration);

            // Same polling as the Arabic loop; it ends when the language is no longer Urdu or the
            // Urdu player stops playing.
            while (mpUrdu != null) {
                try {
                    Thread.sleep(1000);
                    currentDuration = mpUrdu.getCurrentPosition();

                } catch (Exception e) {
                    return;
                }

                if (currentDuration < totalDuration) {
                    Intent intent = new Intent("SeekBarUpdate");
                    intent.putExtra("seekBarPosition",String.valueOf(currentDuration));
                    mLocalBroadcastManager.sendBroadcast(intent);
                }
                if (languageSelected == LANGUAGE_ARABIC || languageSelected == LANGUAGE_ENGLISH || !mpUrdu.isPlaying()) {
                    Log.d("SampleApps", "testing");
                    break;
                }
            }
        } else if (languageSelected == LANGUAGE_ENGLISH) {
            int totalDuration = mpEnglish.getDuration();
            int currentDuration;
            ListenFragment.seekBar.setOnSeekBarChangeListener(TilawatService.this);
            ListenFragment.seekBar.setMax(totalDuration);

            // Same polling again; it ends when the language is no longer English or the English
            // player stops playing.
            while (mpEnglish != null) {
                try {
                    Thread.sleep(1000);
                    currentDuration = mpEnglish.getCurrentPosition();

                } catch (Exception e) {
                    return;
                }

                if (currentDuration < totalDuration) {
                    Intent intent = new Intent("SeekBarUpdate");
                    intent.putExtra("seekBarPosition",String.valueOf(currentDuration));
                    mLocalBroadcastManager.sendBroadcast(intent);
                }
                if (languageSelected == LANGUAGE_ARABIC || languageSelected == LANGUAGE_URDU || !mpEnglish.isPlaying()) {
                    Log.d("SampleApps", "testing");
                    break;
                }
            }
        }

        // Sent after every normal exit from the loops, whether caused by a pause, the end of the
        // track or a language change.
        mLocalBroadcastManager.sendBroadcast(new Intent("UnRegisterBroadCast"));
    }
}
