// Stand-in for the Firestore SDK: get() reads <path>.json, a JSON array of documents, from the
// folder that the system property firestore.dir names. A missing or unreadable file fails the task.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONArray;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class CollectionReference {
    private final String path;

    CollectionReference(String path) {
        this.path = path;
    }

    public Task<QuerySnapshot> get() {
        try {
            File file = new File(System.getProperty("firestore.dir"), path + ".json");
            String json = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
            // Completes at once; Firestore's get() completes later.
            return Tasks.forResult(new QuerySnapshot(new JSONArray(json)));
        } catch (Exception e) {
            return Tasks.forException(e);
        }
    }
}
