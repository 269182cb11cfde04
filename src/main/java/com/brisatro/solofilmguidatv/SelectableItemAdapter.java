/*
 * Draws each subgenre row as text with its highlight colour as the background, scaling the text by
 * a percentage given once at construction.
 */
package com.brisatro.solofilmguidatv;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

import model.ChannelItem;

class SelectableItemAdapter extends ArrayAdapter {

    private double textScale;
    private boolean sizeCaptured = false;
    /**
     * Size in pixels of the first row's text, read once and reused for every row.
     */
    private double baseTextSize = 0;

    public SelectableItemAdapter(Context context, double textScale) {
        super(context, 0);
        this.textScale = textScale;
    }

    public void setItems(List items) {
        clear();
        for(Object item: items) {
            add(item);
        }
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ChannelItem item = (ChannelItem) getItem(position);

        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.text_layout, parent, false);
        }

        TextView tv = convertView.findViewById(R.id.checkedText);
        tv.setText(item.getGenre());

        // Example: a textScale of 150 gives 1.5, so a base of 40 px becomes 60 px. The cast to int
        // truncates any fraction.
        double zoom = textScale / 100;

        // remember the unscaled size once, so recycled views are not scaled twice
        if (!sizeCaptured) {
            baseTextSize = tv.getTextSize();
            sizeCaptured = true;
        }
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX,(int) (baseTextSize * zoom));

        // The highlight colour is set on every call, so recycled views never keep an earlier row's
        // colour.
        convertView.setBackgroundColor(item.getHighlightColor());

        return convertView;
    }
}
