// Stand-in for the Firestore SDK: no Firestore server can run here. Each collection is read from
// <name>.json in the folder that the system property firestore.dir names.
package com.google.firebase.firestore;

public class FirebaseFirestore {
    private static final FirebaseFirestore INSTANCE = new FirebaseFirestore();

    public static FirebaseFirestore getInstance() {
        return INSTANCE;
    }

    public CollectionReference collection(String path) {
        return new CollectionReference(path);
    }
}
