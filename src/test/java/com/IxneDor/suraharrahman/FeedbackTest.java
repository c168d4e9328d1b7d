/*
 * Robolectric tests of the Feedback tab, run against the tab shown by a freshly set up
 * MainActivity before each test. They check the about text and the horizontal list of eight
 * friends, and that a friend's picture is drawn inside a circle. They also check that the privacy
 * policy link starts the PRIVACYPOLICY action only when online, and that subscribe opens the
 * channel link online and shows the offline toast otherwise.
 */
package com.IxneDor.suraharrahman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.IxneDor.suraharrahman.activities.MainActivity;
import com.IxneDor.suraharrahman.fragments.FeedbackFragment;
import com.IxneDor.suraharrahman.views.CircleImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    private MainActivity main;
    private View tab;

    @Before
    public void openTheFeedbackTab() {
        main = Host.startMain();
        // getView is the tab's root view, so the clicks below go through the tab's real listeners.
        tab = Host.tab(main, FeedbackFragment.class).getView();
    }

    private void click(int id) {
        tab.findViewById(id).performClick();
        // Idles the main looper so work posted by the click runs before the asserts.
        Host.idle();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Runs in native graphics mode so that drawing produces real pixels that getPixel can read.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void showsTheAboutTextAndEightFriendsWithRoundPictures() {
        assertEquals(main.getString(R.string.about), text(tab, R.id.et_about));
        RecyclerView friends = tab.findViewById(R.id.recycler_view);
        assertEquals(LinearLayoutManager.HORIZONTAL, ((LinearLayoutManager) friends.getLayoutManager()).getOrientation());
        assertEquals(8, friends.getAdapter().getItemCount());
        RecyclerView.ViewHolder holder = friends.getAdapter().createViewHolder(friends, 0);
        // Position 7 is the last of the eight friends.
        friends.getAdapter().bindViewHolder(holder, 7);
        assertEquals("Zafri", text(holder.itemView, R.id.tv_first_name));
        assertEquals("Khan", text(holder.itemView, R.id.tv_last_name));
        CircleImageView picture = holder.itemView.findViewById(R.id.iv_fb_friend);
        // The shadow records which resource the drawable was created from.
        assertEquals(R.drawable.temp_zafri_khan, shadowOf(picture.getDrawable()).getCreatedFromResId());

        picture.setImageDrawable(new ColorDrawable(Color.RED));
        // Gives the view a 64×64 size without a layout pass, so onDraw's circle has center (32,
        // 32) and radius 32.
        picture.layout(0, 0, 64, 64);
        Bitmap drawn = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        picture.draw(new Canvas(drawn));
        assertEquals(Color.RED, drawn.getPixel(32, 32));
        // (2, 2) lies about 42.4 px from the center, outside the 32 px radius, so it stays
        // unpainted while the center is red.
        assertEquals(Color.TRANSPARENT, drawn.getPixel(2, 2));
    }

    @Test
    public void thePrivacyPolicyOpensOnlineOnly() throws Exception {
        click(R.id.tv_my_privacy_policy);
        Intent intent = Host.nextStarted();
        assertEquals("com.IxneDor.suraharrahman.PRIVACYPOLICY", intent.getAction());
        // Host.show builds the activity that handles the intent and returns its content view, here
        // the WebView.
        WebView page = (WebView) Host.show(intent);
        assertEquals(main.getString(R.string.privacy_policy_link), shadowOf(page).getLastLoadedUrl());

        // Clears any start still queued, so that the null check below reflects only the offline
        // click.
        shadowOf(Host.app()).clearNextStartedActivities();
        Host.offline();
        click(R.id.tv_my_privacy_policy);
        assertNull(Host.nextStarted());
    }

    @Test
    public void subscribeOpensTheChannelOnlineAndSaysOfflineThatThereIsNoInternet() {
        click(R.id.btnSubscribe);
        Intent intent = Host.nextStarted();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(main.getString(R.string.youtube_channel_link), intent.getDataString());

        Host.offline();
        click(R.id.btnSubscribe);
        assertEquals("Internet not available", ShadowToast.getTextOfLatestToast());
    }
}
