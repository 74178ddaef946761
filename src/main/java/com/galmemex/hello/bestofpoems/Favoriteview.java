/*
 * Displays one favourite poem: the description extra becomes the screen title and the poem extra
 * fills the poem TextView, while the id extra sent by Favorites is never read.
 */
package com.galmemex.hello.bestofpoems;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class Favoriteview extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.poem);


        Intent data = getIntent();
        String title = data.getStringExtra("description");

        String info = data.getStringExtra("poem");



        setTitle(title);

        TextView poem = findViewById(R.id.poem);





        poem.setText(info);

    }
}
