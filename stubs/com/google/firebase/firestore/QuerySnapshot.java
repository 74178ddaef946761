// Stand-in for the Firestore SDK: the documents of one collection, read from its JSON file.
package com.google.firebase.firestore;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class QuerySnapshot implements Iterable<DocumentSnapshot> {
    private final List<DocumentSnapshot> documents = new ArrayList<>();

    QuerySnapshot(JSONArray array) throws JSONException {
        for (int i = 0; i < array.length(); i++) {
            documents.add(new DocumentSnapshot(array.getJSONObject(i)));
        }
    }

    @Override
    public Iterator<DocumentSnapshot> iterator() {
        return documents.iterator();
    }
}
