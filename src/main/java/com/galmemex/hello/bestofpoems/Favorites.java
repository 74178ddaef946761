/*
 * Shows the stored favourite poems in a list under a banner ad and opens one in Favoriteview when
 * it is tapped. It reads every favourites row once through DatabaseHelper.list_favorite to build
 * Items for MyAdapter. On a tap it queries the table again and moves to the tapped position, so
 * the list and the table must keep the same order.
 */
package com.galmemex.hello.bestofpoems;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.List;

public class Favorites extends AppCompatActivity {
    private MyAdapter mListDataAdapter;
    private List<Item> mItemList;
    private String id;
    private SQLiteDatabase sqLiteDatabase;
    private DatabaseHelper dateBaseHelper;
    AdView adview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.favorite);
        // Building the helper opens the database and creates the tables on first run; the second
        // helper built below replaces the shared static handle.
        dateBaseHelper = new DatabaseHelper(this);
        setTitle("My Favourites");

        // Initialises Mobile Ads and loads the banner with a request that registers a test device.
        MobileAds.initialize(this, "YOUR_ADMOB_APP_ID");
        adview = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID")
                .build();
        adview.loadAd(adRequest);


        ListView listView = findViewById(R.id.poemview);



        mItemList = new ArrayList<Item>();
        dateBaseHelper = new DatabaseHelper(this);

        sqLiteDatabase = dateBaseHelper.getReadableDatabase();

        Cursor c=dateBaseHelper.list_favorite();
        // moveToFirst returns false on an empty table, so no Items are added and the list stays
        // empty.
        if( c.moveToFirst() ){
            do{

                String description = c.getString(c.getColumnIndex(DatabaseHelper.COL_DESCRIPTION));

                String poem = c.getString(c.getColumnIndex(DatabaseHelper.COL_POEM));

                Item item = new Item(id, description, poem );

                mItemList.add(item);
            }while(c.moveToNext());
        }
        c.close();



        mListDataAdapter = new MyAdapter(this, R.layout.content_main, mItemList);

        // setting list adapter
        listView.setAdapter(mListDataAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                Context context = view.getContext();


                // A fresh cursor for each tap; the list index matches the cursor row because both
                // come from the same unordered SELECT.
                Cursor cursor = dateBaseHelper.list_favorite();
                cursor.moveToPosition(position);
                Intent intent  = new Intent(context, Favoriteview.class);
                // Column indexes 0, 1 and 2 are id, description and poem, as declared in the
                // CREATE TABLE; these extra keys must match what Favoriteview reads.
                intent.putExtra("id", cursor.getInt(0));
                intent.putExtra("description", cursor.getString(1));

                intent.putExtra("poem", cursor.getString(2));
                cursor.close();



                startActivity(intent);

            }
        });

    }


}
