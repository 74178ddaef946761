/*
 * Binds a list of Item to rows of the given layout and writes only each item's description into
 * the view with id description, so ids and poem texts are never shown.
 */
package com.galmemex.hello.bestofpoems;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * Shows each Item's description in the row layout given as resource.
 */
public class MyAdapter extends ArrayAdapter<Item> {
    private int resource;

    public MyAdapter(Context context, int resource, List<Item> items) {
        super(context, resource, items);
        this.resource = resource;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused when the list passes one; otherwise the layout is inflated
        // without being attached, since the list adds the returned view itself.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(resource, parent, false);
        }
        TextView description = convertView.findViewById(R.id.description);
        description.setText(getItem(position).getDescription());
        return convertView;
    }
}
