/*
 * Checks two DatabaseHelper rules. insertpoems creates a table that does not exist yet and refuses
 * a title the table already holds. deletefavourite reports whether a row actually went.
 */
package com.galmemex.hello.bestofpoems;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCloseGuard;

@RunWith(RobolectricTestRunner.class)
public class DatabaseHelperTest {
    private final DatabaseHelper helper = new DatabaseHelper(RuntimeEnvironment.getApplication());

    @Test
    public void insertpoemsMakesAMissingTableAndRefusesAStoredTitle() {
        // Clears earlier close-guard reports so that the check below counts only cursors these two
        // inserts leave open.
        ShadowCloseGuard.reset();
        assertTrue(helper.insertpoems("Winter's End", "Snow goes.", "sonnets"));
        assertFalse(helper.insertpoems("Winter's End", "Snow stays.", "sonnets"));
        assertEquals("cursors left open", 0, ShadowCloseGuard.getErrors().size());

        // The table holds one row, and that row still has the first text.
        Cursor c = helper.getReadableDatabase().rawQuery("SELECT poem FROM sonnets", null);
        assertEquals(1, c.getCount());
        c.moveToFirst();
        assertEquals("Snow goes.", c.getString(0));
    }

    @Test
    public void deletefavouriteIsTrueOnlyWhenItRemovedARow() {
        helper.insertfavourite(new String[]{"3", "Rain", "Rain on the roof."});
        // Snow was never stored, so nothing is removed. The second Rain delete then finds no row,
        // and the favourites list ends empty.
        assertFalse(helper.deletefavourite("Snow"));
        assertTrue(helper.deletefavourite("Rain"));
        assertFalse(helper.deletefavourite("Rain"));
        assertEquals(0, helper.list_favorite().getCount());
    }
}
