/*
 * Drives the favourites path end to end. Poem activities built from intents add or remove their
 * row through the menu. A fresh Favorites screen then lists what was stored, and a tapped row
 * opens Favoriteview with that row's title and text.
 */
package com.galmemex.hello.bestofpoems;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FavouritesTest {
    private Poem open(int id, String description, String poem) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Poem.class)
                .putExtra("id", id).putExtra("description", description).putExtra("poem", poem);
        // setup takes the activity through create, start and resume, so its menu and views exist
        // before any item is clicked.
        return Robolectric.buildActivity(Poem.class, intent).setup().get();
    }

    private Favorites favourites() {
        return Robolectric.buildActivity(Favorites.class).setup().get();
    }

    private String row(ListView list, int position) {
        // Assumes each row view of the favourites list is itself a TextView.
        return ((TextView) list.getChildAt(position)).getText().toString();
    }

    @Test
    public void addedPoemsAreListedAndOpenInFavoriteview() {
        Poem first = open(1, "Morning Hymn", "Light comes.");
        assertEquals("Morning Hymn", first.getTitle());
        shadowOf(first).clickMenuItem(R.id.add_favourite);
        shadowOf(open(2, "Rain", "Rain on the roof.")).clickMenuItem(R.id.add_favourite);

        Favorites favorites = favourites();
        ListView list = favorites.findViewById(R.id.poemview);
        // Rows come back in the order the poems were added.
        assertEquals(2, list.getCount());
        assertEquals("Morning Hymn", row(list, 0));
        assertEquals("Rain", row(list, 1));

        // Position 1 is Rain. Favorites answers the tap by starting an activity, and the shadow
        // records that intent instead of launching it, so the test builds Favoriteview from it.
        list.performItemClick(list.getChildAt(1), 1, 1);
        Intent started = shadowOf(favorites).getNextStartedActivity();
        Favoriteview view = Robolectric.buildActivity(Favoriteview.class, started).setup().get();
        assertEquals("Rain", view.getTitle());
        assertEquals("Rain on the roof.", ((TextView) view.findViewById(R.id.poem)).getText().toString());
    }

    @Test
    public void removeTakesAFavouriteOffAndSaysWhetherItWasRemoved() {
        Poem poem = open(1, "Morning Hymn", "Light comes.");
        shadowOf(poem).clickMenuItem(R.id.add_favourite);
        // Removal goes by the title this Poem screen holds.
        shadowOf(poem).clickMenuItem(R.id.remove_favourite);
        assertEquals("Removed from favourites", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((ListView) favourites().findViewById(R.id.poemview)).getCount());

        // A second removal finds no row, so the other message shows.
        shadowOf(poem).clickMenuItem(R.id.remove_favourite);
        assertEquals("Not removed: not in favourites", ShadowToast.getTextOfLatestToast());
    }
}
