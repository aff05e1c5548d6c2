package com.obvimex.pk.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obvimex.pk.Model.LoveStatusQu;
import com.obvimex.pk.R;

import java.util.ArrayList;

/**
 * One page per saved quote, as in ViewAdapter, but the page's button removes the quote from the
 * local table and the page goes away.
 */
public class FavAdapter extends ViewAdapter {

    public FavAdapter(ArrayList<LoveStatusQu> list, Context context) {
        super(list, context);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_quote, container, false);
        // Kept final so the listener removes this exact record, not whatever sits at this position
        // after earlier removals.
        final LoveStatusQu loveStatusQu = list.get(position);
        ((TextView) view.findViewById(R.id.quote)).setText(loveStatusQu.getQuote());

        view.findViewById(R.id.save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // deleteData removes every row with this text, duplicates included, as
                // DatabaseHendlerTest checks.
                databaseHendler.deleteData(loveStatusQu.getQuote());
                list.remove(loveStatusQu);
                // With getItemPosition answering POSITION_NONE, this rebuilds every page, so the
                // removed one disappears.
                notifyDataSetChanged();
            }
        });

        container.addView(view);
        return view;
    }

    /**
     * Every page is rebuilt after a change, so a removed quote's page goes away.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
