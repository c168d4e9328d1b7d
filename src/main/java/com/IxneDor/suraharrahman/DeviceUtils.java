/*
 * Static helpers that ask Android about the device: whether a package is installed, whether
 * TilawatService is running, and whether a connected network exists. goToAppStore relies on
 * isNetworkAvailable. When offline it only shows a toast; when online it tries the market scheme
 * first and falls back to the web address.
 */
package com.IxneDor.suraharrahman;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.widget.Toast;

public class DeviceUtils {

    public static boolean isPackageInstalld(String packageName, Context context) {
        try {
            // Flags 0 ask for no extra details, since only whether the lookup succeeds matters;
            // NameNotFoundException means the package is not installed.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * True while TilawatService is among the running services.
     */
    public static boolean isMyServiceRunning(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Integer.MAX_VALUE lifts the limit on how many running services are listed. The match is
        // by full class name, so a service of this app's TilawatService class counts.
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (TilawatService.class.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // With no active network the info is null and the result is false without calling it. A
        // network that exists but is not yet connected also counts as unavailable.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * Opens the store page of the package: the market link, or the web page where no store app
     * answers it.
     */
    public static void goToAppStore(String packageToLoad, Context context) {
        if (isNetworkAvailable(context)) {
            try {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageToLoad)));
            } catch (android.content.ActivityNotFoundException anfe) {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + packageToLoad)));
            }
        } else {
            Toast.makeText(context, "Internet not available", Toast.LENGTH_LONG).show();
        }
    }
}
