package com.galmemex.hello.bestofpoems;

/**
 * One document of a Firestore poem collection: its title (description) and its text.
 */
public class PoemFirebaseModel {
    private String description;
    private String poem;

    /**
     * The no-argument constructor lets toObject build an instance and fill its fields by name.
     */
    public PoemFirebaseModel() {
    }

    public String getDescription() {
        return description;
    }

    public String getPoem() {
        return poem;
    }
}
