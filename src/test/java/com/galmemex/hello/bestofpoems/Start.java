package com.galmemex.hello.bestofpoems;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.Menu;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start, not a test: runs the app under Robolectric, its host, lets the first sync finish,
 * opens the app again and prints what the screen shows. Run by the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() {
        // The first launch starts the sync; idling lets it store the fetched poems.
        Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();

        // A second activity, since fetched titles show only when a list is created again.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.poemview);
        // A PopupMenu supplies an empty Menu to inflate into, so the action bar items can be
        // listed.
        Menu menu = new PopupMenu(activity, list).getMenu();
        activity.onCreateOptionsMenu(menu);

        System.out.println("Title: " + activity.getSupportActionBar().getTitle());
        for (int i = 0; i < menu.size(); i++) {
            System.out.println("Action bar: " + menu.getItem(i).getTitle());
        }
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            TextView row = (TextView) list.getAdapter().getView(i, null, list);
            System.out.println("Row: " + row.getText());
        }
    }
}
