/*
 * Reads a row's id, title and text from the starting intent and shows the title as the screen
 * title and the text in the poem view. All three are kept in fields so the menu can store them
 * later. Adding stores the row through DatabaseHelper, and removing deletes it by title and
 * reports the outcome in a toast.
 */
package com.galmemex.hello.bestofpoems;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the poem that a list opened: the "description" extra as the title, the "poem" extra below
 * it. Its menu adds the poem to the favourites or removes it.
 */
public class Poem extends AppCompatActivity {
    private DatabaseHelper databaseHelper;
    private int id;
    private String title;
    private String info;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.poem);
        databaseHelper = new DatabaseHelper(this);

        Intent data = getIntent();
        // A missing id extra gives 0.
        id = data.getIntExtra("id", 0);
        title = data.getStringExtra("description");
        info = data.getStringExtra("poem");

        setTitle(title);
        TextView poem = findViewById(R.id.poem);
        poem.setText(info);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.poem, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.add_favourite) {
            // The array holds id, title and text in that order, and no message is shown after
            // adding.
            databaseHelper.insertfavourite(new String[]{String.valueOf(id), title, info});
            return true;
        }
        if (item.getItemId() == R.id.remove_favourite) {
            // This is true only when a favourite with this title was deleted, so a second remove
            // gives false and shows the not_removed message.
            boolean removed = databaseHelper.deletefavourite(title);
            Toast.makeText(this, removed ? R.string.removed : R.string.not_removed, Toast.LENGTH_SHORT).show();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
