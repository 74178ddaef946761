/*
 * Presents the religious poems table as a list and opens Poem for a tapped entry. An asynchronous
 * Firestore read of the religiouspoems collection is started first, and its callback stores each
 * poem through insertpoems. The list itself is filled right away from getAllData, so it reflects
 * rows saved before this fetch, and new ones are seen on the next view creation.
 */
package com.galmemex.hello.bestofpoems;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;

import java.util.ArrayList;
import java.util.List;

public class Fragment_Religeous extends Fragment {
    private MyAdapter mListDataAdapter;
    private List<Item> mItemList;
    private String id;
    private SQLiteDatabase sqLiteDatabase;
    private DatabaseHelper dateBaseHelper;
    private FirebaseFirestore db;
    DatabaseHelper databaseHelper;
    public CollectionReference religious_ref;
    public CollectionReference love_ref;
    public CollectionReference others_ref;
    ArrayList<String> poemlist = new ArrayList<String>();
    ArrayList<String> descriptionlist=new ArrayList<String>();
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);


        View view =inflater.inflate(R.layout.fragment_religeous, container, false);

        ListView listView = view.findViewById(R.id.poemview);



        mItemList = new ArrayList<Item>();
        // The second helper built below becomes the source of the static handle that getAllData
        // reads through.
        dateBaseHelper = new DatabaseHelper(getContext());

        sqLiteDatabase = dateBaseHelper.getReadableDatabase();
        databaseHelper= new DatabaseHelper(getContext());
        db = FirebaseFirestore.getInstance();
        religious_ref = db.collection("religiouspoems");

        // The callback fires after the Firestore read succeeds, possibly long after this method
        // returns, and writes through databaseHelper.
        Get_poems(new FirestoreCallback() {
            @Override
            public void onCallBack(ArrayList<String> descriptions, ArrayList<String> poems) {

                // Titles and poems were added in pairs for each document, so the same index
                // matches them; insertpoems ignores a title already stored.
                for(int i = 0;i< descriptions.size();++i){
                    databaseHelper.insertpoems(descriptions.get(i),poems.get(i),DatabaseHelper.TABLE_RELIGIOUS);
                }


            }
        });

        Cursor c=dateBaseHelper.getAllData();
        // An empty table gives no first row, so the list starts empty.
        if( c.moveToFirst() ){
            do{

                String description = c.getString(c.getColumnIndex(DatabaseHelper.COL_DESCRIPTION));

                String poem = c.getString(c.getColumnIndex(DatabaseHelper.COL_POEM));

                Item item = new Item(id, description, poem );

                mItemList.add(item);
            }while(c.moveToNext());
        }
        c.close();


        mListDataAdapter = new MyAdapter(getContext(), R.layout.content_main, mItemList);

        // setting list adapter
        listView.setAdapter(mListDataAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


                // Looks the row up again by list position rather than through the Item; this holds
                // because both reads use the same query and row order.
                Cursor cursor = dateBaseHelper.getAllData();
                cursor.moveToPosition(position);
                Intent intent  = new Intent(getContext(), Poem.class);
                intent.putExtra("id", cursor.getInt(0));
                intent.putExtra("description", cursor.getString(1));

                intent.putExtra("poem", cursor.getString(2));
                cursor.close();



                startActivity(intent);


            }
        });



        return view;



    }
    /**
     * Fetches every document in the collection and converts each to PoemFirebaseModel. An
     * unsuccessful task ends silently without the callback. The lists live on the fragment, so a
     * later fetch adds to earlier entries, and the callback passes them all, with repeats rejected
     * by insertpoems.
     */
    private void Get_poems(final FirestoreCallback firestoreCallback){
    religious_ref.get().addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
        @Override
        public void onComplete(@NonNull Task<QuerySnapshot> task) {
           if(task.isSuccessful()){
               for(DocumentSnapshot document: task.getResult()){
                   PoemFirebaseModel values=document.toObject(PoemFirebaseModel.class);
                   poemlist.add(values.getPoem());
                   descriptionlist.add(values.getDescription());
               }
               firestoreCallback.onCallBack(descriptionlist,poemlist);
           }
        }
    });
    }
    /**
     * Lets onCreateView's code receive the lists when the Firestore read finishes.
     */
    public interface FirestoreCallback{
        void onCallBack(ArrayList<String> description, ArrayList<String> poem);
    }
}
