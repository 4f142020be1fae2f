/*
 * Robolectric checks of the ads. On the feed screen, the banner stays up 19 seconds and is gone 2
 * seconds later. In AdNetworkManager's fallback chain, a container is replaced only when a call
 * starts from the beginning of the chain.
 */
package com.mivorio.dev421413.app567932;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @Test
    public void feedScreenShowsTheBannerThatSlidesOutAfterTwentySeconds() {
        final YouTube80404 activity = Robolectric.buildActivity(YouTube80404.class).setup().get();
        final LinearLayout content = (LinearLayout) activity.findViewById(R.id.contentLayout);
        final View banner = content.findViewById(R.id.ad_placeholder_banner);
        assertNotNull(banner);

        // Robolectric's default screen is 470 px high: a small screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(19));
        // Still shown at 19 seconds; the next 2 seconds cover the twenty-second mark and the
        // slide-out animation.
        assertEquals(View.VISIBLE, banner.getVisibility());
        // Then it slides out and is gone when the animation ends.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.GONE, banner.getVisibility());
    }

    @Test
    public void fallbackReplacesTheContainerOnlyFromTheStartOfTheChain() {
        final DashboardActivity activity = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        final AdNetworkManager manager = new AdNetworkManager();
        // pickRandomNetwork must give AdMob here, the network whose fallback turn is spent first
        // below.
        assertTrue(manager.pickRandomNetwork() instanceof AdMobNetwork);

        // The container sits at index 1 of a parent, so a replacement can be checked at that
        // index.
        final LinearLayout parent = new LinearLayout(activity);
        final View container = new View(activity);
        parent.addView(new View(activity));
        parent.addView(container);

        // AdMob's turn is taken by a container that can't be replaced.
        manager.showFallbackNetwork(activity, new View(activity));
        manager.showFallbackNetwork(activity, container);
        // With AdMob's turn spent, the next fallback call must leave the container in place at
        // index 1.
        assertSame(container, parent.getChildAt(1));

        // Resetting sends the next call back to the start of the chain, which swaps the container
        // for a view holding the placeholder banner at the same index.
        manager.resetFallbackIndex();
        manager.showFallbackNetwork(activity, container);
        assertNull(container.getParent());
        assertNotNull(parent.getChildAt(1).findViewById(R.id.ad_placeholder_banner));
    }
}
