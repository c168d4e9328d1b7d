/*
 * A single Robolectric test that replays the app's start-up and writes PNG screenshots by drawing
 * each window's decor view into a bitmap. Native graphics mode makes that drawing produce real
 * pixels. The media info provider gives every MediaPlayer data source a known 60000 ms duration.
 */
package com.IxneDor.suraharrahman;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.IxneDor.suraharrahman.activities.Splash;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start (mvn test -Dtest=Launch): does the Android host's part. It launches Splash, lets its
 * countdown run, starts the activity that Splash's intent resolves to, shows each tab and saves a
 * picture of each screen under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

    @Test
    public void launch() throws Exception {
        // The host's media info for the recitations: one minute each
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        Activity splash = Robolectric.buildActivity(Splash.class).setup().get();
        // The countdown's one-second ticks
        for (int second = 1; second <= 10; second++) {
            // idleFor advances the main looper's clock and runs the tasks due by then, so the ten
            // calls cover ten seconds of posted ticks.
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
            if (second == 3) {
                // Saved as 1-splash.png after three of the ten seconds.
                save(splash, "1-splash");
            }
        }
        // Robolectric only records the start, so the next lines build that activity themselves.
        Intent intent = shadowOf(splash).getNextStartedActivity();
        String name = splash.getPackageManager().resolveActivity(intent, 0).activityInfo.name;
        // Built with Splash's own intent, so it gets the same extras.
        Activity main = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent).setup().get();
        ViewPager pager = main.findViewById(R.id.container);
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            // false switches pages without the scroll animation, so the page is in place when it
            // is saved.
            pager.setCurrentItem(i, false);
            // Names start at 2, after the splash; a page titled "A B" at index 1 becomes
            // 3-A-B.png.
            save(main, (i + 2) + "-" + pager.getAdapter().getPageTitle(i).toString().replace(' ', '-'));
        }
    }

    private static void save(Activity activity, String name) throws Exception {
        // Runs layout and drawing posted by the last change before the picture is taken.
        shadowOf(getMainLooper()).idle();
        View view = activity.getWindow().getDecorView();
        // The decor view must already be laid out, because createBitmap throws on a zero width or
        // height.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + name + ".png");
        // Creates target/screens, relative to the working directory, on first use.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println(file.getAbsolutePath());
    }
}
