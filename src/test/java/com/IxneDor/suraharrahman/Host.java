/*
 * Test helpers shared by the Robolectric tests. The static methods set up MainActivity, find a tab
 * fragment, run the main looper, return the latest dialog, show the activity an intent resolves
 * to, and set what ConnectivityManager and ActivityManager report. An instance keeps one
 * TilawatService controller between calls to services(). services() turns the service starts and
 * stops that the app queued on the application shadow into lifecycle calls, since Robolectric only
 * records those requests.
 */
package com.IxneDor.suraharrahman;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.IxneDor.suraharrahman.activities.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

/**
 * The Android host's part in the tests: starts the main screen, runs the service starts and stops
 * that the app asks for, and tells the app what the device reports.
 */
public class Host {

    /**
     * Null while no service runs; it lives across calls to services().
     */
    private ServiceController<TilawatService> service;
    /**
     * Counts up across starts, so each startCommand gets a new id: 1, 2, 3 and so on.
     */
    private int startId;

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    public static MainActivity startMain() {
        // setup runs create, start, postCreate, resume and visible, so the tabs' views exist when
        // this returns.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    public static <T extends Fragment> T tab(MainActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        // A missing tab fails the test with the fragment's class name.
        throw new AssertionError(type.getSimpleName() + " is not shown");
    }

    public static void idle() {
        shadowOf(getMainLooper()).idle();
    }

    public static Dialog dialog() {
        // Runs pending main-looper work first, so that a dialog shown from a posted task has been
        // created.
        idle();
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Shows the activity that the intent resolves to; returns its content view.
     */
    public static View show(Intent intent) throws Exception {
        String name = app().getPackageManager().resolveActivity(intent, 0).activityInfo.name;
        // The intent is copied so the activity gets its own instance.
        Activity activity = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), new Intent(intent)).setup().get();
        // The first child of the content frame is the view the activity passed to setContentView.
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    public static void offline() {
        // With no active network, DeviceUtils.isNetworkAvailable returns false.
        shadowOf((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /**
     * What ActivityManager reports: TilawatService running or not.
     */
    public static void serviceRunning(boolean running) {
        ActivityManager.RunningServiceInfo info = new ActivityManager.RunningServiceInfo();
        // DeviceUtils.isMyServiceRunning matches this component's class name.
        info.service = new ComponentName(app(), TilawatService.class);
        shadowOf((ActivityManager) app().getSystemService(Context.ACTIVITY_SERVICE))
                .setServices(running ? Collections.singletonList(info) : Collections.<ActivityManager.RunningServiceInfo>emptyList());
    }

    /**
     * Runs the stops, then the starts, of TilawatService asked for since the last call; returns the
     * running service.
     */
    public TilawatService services() {
        ShadowApplication shadowApp = shadowOf(RuntimeEnvironment.getApplication());
        // Each queued stop destroys the running controller; any further stops find none and do
        // nothing.
        while (shadowApp.getNextStoppedService() != null) {
            if (service != null) {
                service.destroy();
                service = null;
            }
        }
        // Starts run after all stops, so ListenFragment.onPlay's stop-then-start destroys the old
        // instance and builds a new one. The reverse order would deliver the start to the old
        // instance and then destroy it.
        for (Intent intent; (intent = shadowApp.getNextStartedService()) != null; ) {
            if (service == null) {
                // Only a start with no running service creates one; later starts reach the same
                // instance through onStartCommand.
                service = Robolectric.buildService(TilawatService.class, intent).create();
            }
            // Flags 0 mark a plain start, not a redelivery or a retry.
            service.withIntent(intent).startCommand(0, ++startId);
        }
        // Lets work the service posted to the main looper run before the caller inspects it.
        idle();
        return service == null ? null : service.get();
    }
}
