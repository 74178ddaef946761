/*
 * Keeps one poem list at a time in fragment_container and routes the options menu. Three items
 * swap the list by replacing the fragment there, and the favourites item starts Favorites as its
 * own activity. Any other menu id goes to the superclass.
 */
package com.galmemex.hello.bestofpoems;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

/**
 * The launcher: opens on the religious list; its menu switches the list or opens My Favourites.
 */
public class MainActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Runs only on a fresh start, because after recreation the fragment manager restores the
        // list that was shown, and showing the religious list here would replace it.
        if (savedInstanceState == null) {
            show(new Fragment_Religeous());
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.religious) {
            show(new Fragment_Religeous());
        } else if (id == R.id.love) {
            show(new Fragment_Love());
        } else if (id == R.id.others) {
            show(new Fragment_Others());
        } else if (id == R.id.favourites) {
            startActivity(new Intent(this, Favorites.class));
        } else {
            return super.onOptionsItemSelected(item);
        }
        return true;
    }

    /**
     * replace drops whatever list is shown, and commit runs later on the main thread, so the new
     * fragment is not yet in place when this returns.
     */
    private void show(Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, fragment).commit();
    }
}
