package com.IxneDor.suraharrahman;

import android.content.Context;

import com.IxneDor.suraharrahman.models.AppInfo;

import java.util.ArrayList;

public class Constants {

    /**
     * The listed apps that are not installed, filled by MainActivity.MoreApps.
     */
    public static ArrayList<AppInfo> arr_app_info = new ArrayList<>();

    public static String getAdUnitInterstitial(Context context) {
        return context.getString(R.string.ad_unit_interstitial);
    }
}
