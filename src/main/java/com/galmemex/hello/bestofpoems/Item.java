package com.galmemex.hello.bestofpoems;

/**
 * One row of a poem list: the row's id, its title (description) and its text.
 */
public class Item {
    private String id;
    private String description;
    private String poem;

    public Item(String id, String description, String poem) {
        this.id = id;
        this.description = description;
        this.poem = poem;
    }

    /**
     * The only field MyAdapter reads; it becomes the text of each list row.
     */
    public String getDescription() {
        return description;
    }
}
