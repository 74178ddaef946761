/*
 * Stores poems in a local SQLite file with four tables of the same shape: id, a unique description
 * and the poem text. The constructor opens the writable database at once and keeps it in a static
 * field shared by every instance. getAllData, insertfavourite and deletefavourite use whichever
 * handle the last constructed helper opened, while the list_ methods ask their own helper for one.
 * The fragments fill the category tables through insertpoems, which skips a description already
 * stored. Favourites are written by insertfavourite with an id the caller supplies, and are
 * removed by description.
 */
package com.galmemex.hello.bestofpoems;

import android.content.ContentValues;
import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class DatabaseHelper extends SQLiteOpenHelper {
    public static final String DATABASE_NAME = "poems.db";
    public static final int DATABASE_VERSION = 1;
    public static final String TABLE_RELIGIOUS = "religious";
    public static final String TABLE_FAVORATO = "favorato";
    public static final String TABLE_LOVE = "love";
    public static final String TABLE_OTHERS = "others";

    public static final String COL_ID = "id";
    public static final String COL_DESCRIPTION = "description";
    public static final String COL_POEM = "poem";
    /**
     * UNIQUE on description lets the database itself refuse a second poem with the same title,
     * which backs the lookup that insertpoems does before inserting.
     */
    public static final String TABLE_CREATE =
            "CREATE TABLE " + TABLE_RELIGIOUS +
                    " ( "+COL_ID+" INTEGER PRIMARY KEY AUTOINCREMENT, " +
                    COL_DESCRIPTION+" TEXT UNIQUE, "+ COL_POEM +" TEXT);";
    /**
     * The favourites id is a plain INTEGER PRIMARY KEY without AUTOINCREMENT, so each row keeps
     * the id passed in through insertfavourite.
     */
    public static final String TABLE_CREATE2 =
            "CREATE TABLE " + TABLE_FAVORATO +
                    " ( "+COL_ID+" INTEGER PRIMARY KEY, " + COL_DESCRIPTION+" TEXT UNIQUE, "
                    + COL_POEM +" TEXT);";
    public static final String TABLE_CREATE3 =
            "CREATE TABLE " + TABLE_LOVE +
                    " ( "+COL_ID+" INTEGER PRIMARY KEY AUTOINCREMENT, " + COL_DESCRIPTION+" TEXT UNIQUE, "
                    + COL_POEM +" TEXT);";

    public static final String TABLE_CREATE4 =
            "CREATE TABLE " + TABLE_OTHERS +
                    " ( "+COL_ID+" INTEGER PRIMARY KEY AUTOINCREMENT, " + COL_DESCRIPTION+" TEXT UNIQUE, "
                    + COL_POEM +" TEXT);";


    private Resources mResources;
    /**
     * Static, so every constructor call overwrites it and all instances share the handle opened
     * last.
     */
    private static SQLiteDatabase db;
    @Override
    public void onCreate(SQLiteDatabase db) {


        // Runs only when poems.db does not exist yet; all four tables are created together so
        // every query method finds its table.
        db.execSQL(TABLE_CREATE);
        db.execSQL(TABLE_CREATE2);
        db.execSQL(TABLE_CREATE3);
        db.execSQL(TABLE_CREATE4);

    }

    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        mResources = context.getResources();


        // Opening here makes SQLiteOpenHelper run onCreate on first launch, before any query, and
        // sets the static handle used by getAllData, insertfavourite and deletefavourite.
        db = this.getWritableDatabase();


    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        // Dropping all four tables, favourites included, discards every stored row; onCreate then
        // rebuilds them empty, and the category tables refill only through later insertpoems
        // calls.
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS "+TABLE_RELIGIOUS);
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS "+TABLE_FAVORATO);
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS "+TABLE_LOVE);
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS "+TABLE_OTHERS);
        onCreate(sqLiteDatabase);
    }

    /**
     * Reads the religious poems raw resource as UTF-8 and joins its lines with no separator, so
     * line breaks in the file are lost; the finally block closes the stream even if reading
     * throws.
     */
    private String readReligiousJsonFile() throws IOException {

        InputStream inputStream = null;
        StringBuilder builder = new StringBuilder();

        try {

            inputStream = mResources.openRawResource(R.raw.religiouspoems);
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));

            String line = null;
            while ((line = bufferedReader.readLine()) != null) {
                builder.append(line);
            }

        } finally {

            if (inputStream != null) {
                inputStream.close();
            }
        }

        return new String(builder);
    }


    /**
     * Same reading scheme as readReligiousJsonFile, applied to the love poems resource.
     */
    private String readLoveJsonFile() throws IOException {

        InputStream inputStream = null;
        StringBuilder builder = new StringBuilder();

        try {

            inputStream = mResources.openRawResource(R.raw.lovepoems);
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));

            String line = null;
            while ((line = bufferedReader.readLine()) != null) {
                builder.append(line);
            }

        } finally {

            if (inputStream != null) {
                inputStream.close();
            }
        }

        return new String(builder);
    }

    /**
     * Same reading scheme again, applied to the others resource.
     */
    private String readOthersJsonFile() throws IOException {

        InputStream inputStream = null;
        StringBuilder builder = new StringBuilder();

        try {

            inputStream = mResources.openRawResource(R.raw.others);
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));

            String line = null;
            while ((line = bufferedReader.readLine()) != null) {
                builder.append(line);
            }

        } finally {

            if (inputStream != null) {
                inputStream.close();
            }
        }

        return new String(builder);
    }


    /**
     * Reads through the static handle in the table's default row order; the religious fragment
     * relies on that order when it maps a list position back to a row.
     */
    public Cursor getAllData(){
      return db.rawQuery("SELECT * FROM "+TABLE_RELIGIOUS,null);

    }


    /**
     * Returns favourites in default row order; callers turn list positions into cursor positions,
     * so both reads must see the same rows.
     */
    public Cursor list_favorite() {
        SQLiteDatabase db = this.getWritableDatabase();
        return db.rawQuery("SELECT * FROM " + TABLE_FAVORATO, null);

    }

    public Cursor list_love(){
        SQLiteDatabase db = this.getWritableDatabase();
        return db.rawQuery("SELECT * FROM " + TABLE_LOVE,null);
    }

    public Cursor list_others(){
        SQLiteDatabase db = this.getWritableDatabase();
        return db.rawQuery("SELECT * FROM " + TABLE_OTHERS,null);
    }

    /**
     * favourite must hold id, description and poem at indexes 0, 1 and 2. A repeated id or
     * description makes SQLiteDatabase.insert return -1 rather than throw.
     */
    public void insertfavourite(String[] favourite){

        ContentValues values = new ContentValues();
        values.put(COL_ID, favourite[0]);
        values.put(COL_DESCRIPTION, favourite[1]);
        values.put(COL_POEM, favourite[2]);
        db.insert(TABLE_FAVORATO, null, values);


    }
    /**
     * Matches on the unique description, so at most one row goes; true only when a row was
     * removed, false when the title was not stored.
     */
    public boolean deletefavourite(String title) {
        return db.delete(TABLE_FAVORATO, "description=?", new String[]{title}) > 0;
    }

    /**
     * Creates the named table if it is missing, so a name not made in onCreate still works, then
     * inserts only when no row has this description. Returns true when no match was found and
     * false for a duplicate; for example, two calls with the title Dawn store one row, and the
     * second call returns false.
     */
    public boolean insertpoems(String description,String poem,String table_name){

        SQLiteDatabase db = this.getReadableDatabase();
        String query="CREATE TABLE IF NOT EXISTS " + table_name +
                " ( "+COL_ID+" INTEGER PRIMARY KEY AUTOINCREMENT, " +
                COL_DESCRIPTION+" TEXT UNIQUE, "+ COL_POEM +" TEXT);";
        db.execSQL(query);

        // insert only when no poem with this description is stored yet
        String sql = "select * from " + table_name + " where " + COL_DESCRIPTION + "='" +
                description.replace("'", "''") + "'";
        // Single quotes were doubled above, so a title such as Night's End becomes the literal
        // 'Night''s End' and the query stays valid.
        Cursor c2 = db.rawQuery(sql, null);
        // The cursor is closed on both branches before returning.
        if(c2.getCount() == 0) {
            c2.close();
            ContentValues values = new ContentValues();
            values.put(COL_DESCRIPTION, description);
            values.put(COL_POEM, poem );
            db.insert(table_name, null, values);
            return true;
        } else {
            c2.close();
            return false;
        }


    }
}
