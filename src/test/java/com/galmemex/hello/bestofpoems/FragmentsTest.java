/*
 * Tests the three poem lists through MainActivity's menu, with collection files in a temporary
 * folder. A list shows the rows stored when it is created, and a fetch stores titles the table
 * lacks. A tapped row opens Poem with that row.
 */
package com.galmemex.hello.bestofpoems;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class FragmentsTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private MainActivity activity;
    private DatabaseHelper helper;

    @Before
    public void setUp() {
        // This is set before the activity is built, so even the religious list made in onCreate
        // reads the empty folder, finds no file and stores nothing.
        System.setProperty("firestore.dir", folder.getRoot().getPath());
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        helper = new DatabaseHelper(activity);
    }

    private ListView open(int menuItem) {
        shadowOf(activity).clickMenuItem(menuItem);
        // Runs the pending fragment transaction so that the new list and its adapter exist before
        // the view is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        return activity.findViewById(R.id.poemview);
    }

    private String row(ListView list, int position) {
        // Asks the adapter for a fresh row instead of a laid-out child, so no layout pass is
        // needed.
        return ((TextView) list.getAdapter().getView(position, null, list)).getText().toString();
    }

    @Test
    public void syncStoresNewTitlesThatShowWhenTheListIsCreatedAgain() throws Exception {
        helper.insertpoems("Two Candles", "Stored before.", DatabaseHelper.TABLE_LOVE);
        Files.write(new File(folder.getRoot(), "lovepoems.json").toPath(),
                ("[{\"description\": \"Two Candles\", \"poem\": \"One flame.\"},"
                        + " {\"description\": \"Letter Home\", \"poem\": \"To the sea.\"}]").getBytes());

        // The first opening shows only the stored row, and the fetched Letter Home appears once
        // the list is created again. Two Candles keeps one row with its stored text.
        assertEquals(1, open(R.id.love).getCount());
        ListView list = open(R.id.love);
        assertEquals(2, list.getCount());
        assertEquals("Two Candles", row(list, 0));
        assertEquals("Letter Home", row(list, 1));
        Cursor c = helper.list_love();
        c.moveToFirst();
        assertEquals("Stored before.", c.getString(2));
    }

    @Test
    public void aFailedFetchStoresNothingAndTheListStillOpens() {
        helper.insertpoems("Rain", "Rain on the roof.", DatabaseHelper.TABLE_OTHERS);
        // No others.json exists, so the fetch fails. The list still opens with the stored row, and
        // the table gains nothing.
        open(R.id.others);
        ListView list = open(R.id.others);
        assertEquals(1, list.getCount());
        assertEquals("Rain", row(list, 0));
        assertEquals(1, helper.list_others().getCount());
    }

    @Test
    public void tappingARowOpensPoemWithThatRow() {
        helper.insertpoems("Morning Hymn", "Light comes.", DatabaseHelper.TABLE_RELIGIOUS);
        helper.insertpoems("Evening Prayer", "Keep us.", DatabaseHelper.TABLE_RELIGIOUS);
        ListView list = open(R.id.religious);
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Poem.class.getName(), intent.getComponent().getClassName());
        // The second row inserted carries id 2, and the intent passes id, title and text under the
        // keys Poem reads.
        assertEquals(2, intent.getIntExtra("id", 0));
        assertEquals("Evening Prayer", intent.getStringExtra("description"));
        assertEquals("Keep us.", intent.getStringExtra("poem"));
    }
}
