/*
 * Builds the Listen tab and drives TilawatService through start and stop intents, sharing playback
 * state with it through public static fields. Choosing a language only records it locally. The
 * recitation list is built from that language's string array, and a choice comes back through
 * onPlay, which stops the service, copies the choice into the static flags and starts the service
 * again. Position updates return as local broadcasts to a static receiver. onPlay registers that
 * receiver, and so does the play/pause button whenever the playing language is not in state 2.
 */
package com.IxneDor.suraharrahman.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.SeekBar;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.IxneDor.suraharrahman.R;
import com.IxneDor.suraharrahman.TilawatService;
import com.IxneDor.suraharrahman.adapters.DialogAdapter;
import com.IxneDor.suraharrahman.listeners.ListenPresenter;
import com.IxneDor.suraharrahman.models.DialogModel;

import java.util.ArrayList;

/**
 * Listen tab: pick a language and one of its recitations, which TilawatService plays; the static
 * fields are the state that the service reads and sets.
 */
public class ListenFragment extends Fragment implements ListenPresenter {

    /**
     * Each onCreateView replaces this, so the receiver moves the bar of the latest view.
     */
    public static SeekBar seekBar;
    /**
     * Set from the row's repeat choice in onPlay.
     */
    public static boolean isLoop = false;
    // 0 = Arabic, 1 = Urdu, 2 = English: the language that is playing
    public static int flag_lang = 0;
    /**
     * Index of the chosen recitation within the array of flag_lang's language.
     */
    public static int flag_voice = 0;
    // 0 = not started, 1 = paused, 2 = playing
    public static int flag_audio_isPauseArabic = 0;
    public static int flag_audio_isPauseUrdu = 0;
    public static int flag_audio_isPauseEnglish = 0;
    /**
     * Set in onCreateView; the receiver uses it to unregister itself.
     */
    public static LocalBroadcastManager mLocalBroadcastManagerListen;

    /**
     * Moves the seek bar with the service's position updates, and unregisters itself when the
     * updates stop.
     */
    public static BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("SeekBarUpdate".equals(intent.getAction())) {
                // The position arrives as a decimal String; for example, "1234" sets progress
                // 1234.
                seekBar.setProgress(Integer.parseInt(intent.getStringExtra("seekBarPosition")));
            } else if ("UnRegisterBroadCast".equals(intent.getAction())) {
                // Unregistering inside onReceive stops later updates until registerReceiver runs
                // again.
                mLocalBroadcastManagerListen.unregisterReceiver(this);
            }
        }
    };

    // The language chosen on the tab; flag_lang takes it when a recitation is played
    int language = 0;
    private AlertDialog dialog;

    public static ListenFragment newInstance() {
        return new ListenFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_listen, container, false);
        seekBar = root.findViewById(R.id.seek_bar);
        mLocalBroadcastManagerListen = LocalBroadcastManager.getInstance(getActivity());

        ((RadioGroup) root.findViewById(R.id.radio_group_language)).setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // An id outside these three leaves language unchanged.
                switch (checkedId) {
                    case R.id.radio_arabic:
                        language = 0;
                        break;
                    case R.id.radio_urdu:
                        language = 1;
                        break;
                    case R.id.radio_english:
                        language = 2;
                        break;
                }
            }
        });
        root.findViewById(R.id.btn_recitations).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showRecitations();
            }
        });
        root.findViewById(R.id.btn_play_pause).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starting or resuming, not pausing: the seek bar follows the playback again
                if (playState() != 2) {
                    registerReceiver();
                }
                getActivity().startService(new Intent(getActivity(), TilawatService.class));
            }
        });
        root.findViewById(R.id.btn_stop).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().stopService(new Intent(getActivity(), TilawatService.class));
                // The bar is zeroed here at once rather than waiting for an update from the
                // service.
                seekBar.setProgress(0);
            }
        });
        return root;
    }

    private void showRecitations() {
        // 0 picks the Arabic array, 1 the Urdu array, and any other value the English array.
        int names = language == 0 ? R.array.recitations_arabic : language == 1 ? R.array.recitations_urdu : R.array.recitations_english;
        ArrayList<DialogModel> arrayListDialog = new ArrayList<>();
        for (String name : getResources().getStringArray(names)) {
            // Every row starts with repeat off.
            arrayListDialog.add(new DialogModel(name, false));
        }
        // No item listener is set on the dialog; the fragment is passed to the adapter as its
        // ListenPresenter instead.
        dialog = new AlertDialog.Builder(getActivity())
                .setTitle("Select Recitation")
                .setAdapter(new DialogAdapter(getActivity(), this, R.layout.dialog_item, arrayListDialog), null)
                .create();
        // Kept in a field so that onPlay can dismiss it.
        dialog.show();
    }

    @Override
    public void onPlay(int position, boolean isRepeat) {
        // dialog is set by showRecitations, so onPlay expects that list to have been shown.
        dialog.dismiss();
        Intent service = new Intent(getActivity(), TilawatService.class);
        // The running recitation stops first; its onDestroy resets the states to 0
        getActivity().stopService(service);
        // The tab's language is copied only here, so switching the radio language without playing
        // leaves the playing language's state in force.
        flag_lang = language;
        flag_voice = position;
        isLoop = isRepeat;
        // The receiver is registered before the start so it is in place when the new playback's
        // updates begin.
        registerReceiver();
        getActivity().startService(service);
    }

    /**
     * Reads the state of the language that is playing, not the one checked on the tab. For
     * example, with Urdu playing (flag_lang 1) and English checked, it returns
     * flag_audio_isPauseUrdu.
     */
    private int playState() {
        return flag_lang == 0 ? flag_audio_isPauseArabic : flag_lang == 1 ? flag_audio_isPauseUrdu : flag_audio_isPauseEnglish;
    }

    private void registerReceiver() {
        IntentFilter filter = new IntentFilter("SeekBarUpdate");
        // Both actions go to one receiver so that it can unregister itself on the second.
        filter.addAction("UnRegisterBroadCast");
        mLocalBroadcastManagerListen.registerReceiver(broadcastReceiver, filter);
    }
}
