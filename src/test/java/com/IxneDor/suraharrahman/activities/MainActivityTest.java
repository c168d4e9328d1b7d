/*
 * Robolectric tests for MainActivity, the host of the tabs. They cover the feedback mail and share
 * choosers, and the exit dialog that offers one listed app to download. They also cover store
 * links that fall back to a web URL when no store app handles them, and the note shown when
 * phone-state permission is denied. The remaining tests check that installed apps are filtered
 * from Constants.arr_app_info, the app promotion notification, and a playback notification tied to
 * pause and resume. Several tests share the static MainActivity.isNotificationSet and
 * Constants.arr_app_info, which startMain refills.
 */
package com.IxneDor.suraharrahman.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.IxneDor.suraharrahman.Constants;
import com.IxneDor.suraharrahman.Host;
import com.IxneDor.suraharrahman.R;
import com.IxneDor.suraharrahman.TilawatService;
import com.IxneDor.suraharrahman.dialogs.CustomDialogClass;
import com.IxneDor.suraharrahman.dialogs.NoteDialog;
import com.IxneDor.suraharrahman.models.AppInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Reads the application's NotificationManager, whose Robolectric shadow lists posted
     * notifications by id.
     */
    private static NotificationManager notifications() {
        return (NotificationManager) Host.app().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * Scans Constants.arr_app_info linearly for the package. When it is absent, it throws an
     * AssertionError naming the package, so a bad link fails with a readable message rather than a
     * null dereference.
     */
    private static AppInfo listed(String packageName) {
        for (AppInfo app : Constants.arr_app_info) {
            if (app.getPackageName().equals(packageName)) {
                return app;
            }
        }
        throw new AssertionError(packageName + " is not listed");
    }

    @Test
    public void theRoundButtonSendsFeedbackByMail() {
        MainActivity main = Host.startMain();
        main.findViewById(R.id.fab).performClick();
        Intent chooser = Host.nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Send mail...", chooser.getStringExtra(Intent.EXTRA_TITLE));
        // The mail intent travels inside the chooser as EXTRA_INTENT, so its data and extras are
        // read from there.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("mailto:feedback@app.example", mail.getDataString());
        assertEquals(main.getString(R.string.email_heading), mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals(main.getString(R.string.email_body), mail.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void shareSendsTheTextToTellFriends() {
        MainActivity main = Host.startMain();
        shadowOf(main).clickMenuItem(R.id.menu_share);
        Intent chooser = Host.nextStarted();
        assertEquals(main.getString(R.string.share_title), chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals(main.getString(R.string.share_subject), share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals(main.getString(R.string.tells_the_friends), share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void backOffersAListedAppThenStaysOpensItsStorePageOrLeaves() {
        MainActivity main = Host.startMain();
        main.onBackPressed();
        Dialog dialog = Host.dialog();
        assertTrue(dialog instanceof CustomDialogClass);
        // "No" must close the dialog and keep the activity running.
        dialog.findViewById(R.id.btn_no).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(main.isFinishing());

        // The Home/Up menu item opens the same exit dialog as back.
        shadowOf(main).clickMenuItem(android.R.id.home);
        dialog = Host.dialog();
        int image = shadowOf(((ImageView) dialog.findViewById(R.id.iv_app)).getDrawable()).getCreatedFromResId();
        dialog.findViewById(R.id.btn_download).performClick();
        String link = Host.nextStarted().getDataString();
        assertTrue(link, link.startsWith("market://details?id="));
        assertEquals(image, listed(link.substring(link.indexOf('=') + 1)).getAppImage());

        main.onBackPressed();
        // "Yes" must finish the activity.
        Host.dialog().findViewById(R.id.btn_yes).performClick();
        assertTrue(main.isFinishing());
    }

    @Test
    public void withEveryListedAppInstalledBackStillAsksBeforeLeaving() {
        // Installs every package named in more_apps_packages, so no app is left to offer. The
        // dialog hides its download button, but "Yes" still exits.
        for (String name : Host.app().getResources().getStringArray(R.array.more_apps_packages)) {
            PackageInfo installed = new PackageInfo();
            installed.packageName = name;
            shadowOf(Host.app().getPackageManager()).installPackage(installed);
        }
        MainActivity main = Host.startMain();
        main.onBackPressed();
        Dialog dialog = Host.dialog();
        assertEquals(View.GONE, dialog.findViewById(R.id.btn_download).getVisibility());
        dialog.findViewById(R.id.btn_yes).performClick();
        assertTrue(main.isFinishing());
    }

    @Test
    public void theStorePageOpensOnTheWebWithoutAStoreAppAndNotOffline() {
        MainActivity main = Host.startMain();
        // Registers an activity for http VIEW intents only. With checkActivities(true),
        // Robolectric throws for any intent nothing resolves, so the market: link fails and the
        // http store URL must be used instead.
        shadowOf(Host.app().getPackageManager()).addActivityIfNotPresent(new ComponentName("com.example.browser", "Browser"));
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("http");
        shadowOf(Host.app().getPackageManager()).addIntentFilterForActivity(new ComponentName("com.example.browser", "Browser"), web);
        shadowOf(Host.app()).checkActivities(true);
        main.GoToAppStore("com.example.qibla");
        assertEquals("http://play.google.com/store/apps/details?id=com.example.qibla", Host.nextStarted().getDataString());

        // Clears the queue so the null check below sees only what the offline call started.
        shadowOf(Host.app()).clearNextStartedActivities();
        Host.offline();
        main.GoToAppStore("com.example.qibla");
        assertNull(Host.nextStarted());
        assertEquals("Internet not available", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theNoteShowsWhenThePhoneStateIsDeniedOnly() {
        MainActivity main = Host.startMain();
        // Starting the activity requests only READ_PHONE_STATE; both answers below reuse its
        // request code.
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertEquals(Arrays.asList(Manifest.permission.READ_PHONE_STATE), Arrays.asList(request.requestedPermissions));
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {PackageManager.PERMISSION_GRANTED});
        // A granted answer shows no dialog.
        assertNull(Host.dialog());

        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {PackageManager.PERMISSION_DENIED});
        Dialog note = Host.dialog();
        assertTrue(note instanceof NoteDialog);
        assertEquals(main.getString(R.string.permission_deny_phone), ((TextView) note.findViewById(R.id.tv_note)).getText().toString());
        note.findViewById(R.id.btn_ok).performClick();
        assertFalse(note.isShowing());
    }

    @Test
    public void theAppsListLeavesOutInstalledApps() {
        // Marks one listed package as installed before the activity starts, so the list built at
        // startup must leave it out; two entries remain.
        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.example.tasbeeh";
        shadowOf(Host.app().getPackageManager()).installPackage(installed);
        Host.startMain();
        List<String> packages = new ArrayList<>();
        for (AppInfo app : Constants.arr_app_info) {
            packages.add(app.getPackageName());
        }
        assertEquals(2, packages.size());
        assertFalse(packages.contains("com.example.tasbeeh"));
        assertEquals("Daily Duas", listed("com.example.dailyduas").getAppName());
        assertEquals(R.drawable.more_app3, listed("com.example.qibla").getAppImage());
    }

    @Test
    public void aListedAppIsPromotedByANotificationThatLeadsToItsStorePage() {
        Host.startMain();
        // The promotion notification's content intent holds a market link. Its package, taken
        // after the fixed prefix, must be listed, and that app's name must be the notification
        // text.
        Notification notification = shadowOf(notifications()).getNotification(220818);
        String link = shadowOf(notification.contentIntent).getSavedIntent().getDataString();
        AppInfo app = listed(link.substring("market://details?id=".length()));
        assertEquals(app.getAppName(), notification.extras.getString(Notification.EXTRA_TEXT));
    }

    @Test
    public void whilePlayingLeavingTheScreenPostsANotificationThatReturningCancels() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        main.pause();
        // Without playback running, pausing posts no notification.
        assertNull(shadowOf(notifications()).getNotification(230818));

        // With the service reported as running, pausing posts the "Surah Ar Rahman" notification
        // and resuming cancels it.
        Host.serviceRunning(true);
        main.resume().pause();
        Notification notification = shadowOf(notifications()).getNotification(230818);
        assertEquals("Surah Ar Rahman", notification.extras.getString(Notification.EXTRA_TEXT));
        main.resume();
        assertNull(shadowOf(notifications()).getNotification(230818));

        // The static flag is set by the earlier pause. Clearing it makes the next pause post
        // nothing, so the notification depends on the flag as well as on the service. The flag
        // being static, its value carries over between activities.
        MainActivity.isNotificationSet = false;
        main.pause();
        assertNull(shadowOf(notifications()).getNotification(230818));
    }

    @Test
    public void leavingStopsThePlaybackAndShowsAMessage() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        Host.serviceRunning(true);
        // Tearing down while playing must stop TilawatService and leave no notification. The toast
        // count covers every toast shown during this test, setup included, and the last toast uses
        // a custom view whose text view is not empty.
        main.pause().stop().destroy();
        assertEquals(new ComponentName(Host.app(), TilawatService.class), shadowOf(Host.app()).getNextStoppedService().getComponent());
        assertNull(shadowOf(notifications()).getNotification(230818));
        assertEquals(3, ShadowToast.shownToastCount());
        TextView text = ShadowToast.getLatestToast().getView().findViewById(R.id.text);
        assertFalse(text.getText().toString().isEmpty());
    }
}
