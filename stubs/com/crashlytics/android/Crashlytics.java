// Stand-in for Crashlytics: crash reporting is a service that can't be had here; it reports nothing.
package com.crashlytics.android;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {
}
