/*
 * Checks MainActivity's start and menu. The religious list is shown after setup, the love item
 * swaps in the love list, and the favourites item starts Favorites.
 */
package com.galmemex.hello.bestofpoems;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void opensOnReligiousAndItsActionBarOpensLoveAndFavourites() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container)
                instanceof Fragment_Religeous);

        shadowOf(activity).clickMenuItem(R.id.love);
        // replace is committed asynchronously, so the main looper must run before the new fragment
        // can be found.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container)
                instanceof Fragment_Love);

        // Favorites is started as an activity, and the shadow records the intent instead of
        // launching it.
        shadowOf(activity).clickMenuItem(R.id.favourites);
        assertEquals(Favorites.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
