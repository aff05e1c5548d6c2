/*
 * Backs a ViewPager with one inflated item_quote page per list entry. The pager drives it through
 * getCount, instantiateItem and destroyItem. isViewFromObject works because instantiateItem
 * returns the page view itself as its key. The list is held by reference, so the caller and the
 * FavAdapter subclass act on the same list.
 */
package com.obvimex.pk.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.obvimex.pk.Database.DatabaseHendler;
import com.obvimex.pk.Model.LoveStatusQu;
import com.obvimex.pk.R;

import java.util.ArrayList;

/**
 * One page per fetched quote. The page's button saves the quote to the local table, or removes
 * it when it is saved already; its word and colour show which.
 */
public class ViewAdapter extends PagerAdapter {
    ArrayList<LoveStatusQu> list;
    Context context;
    /**
     * One handler per adapter, made from the given context; FavAdapter's delete goes through it
     * too.
     */
    DatabaseHendler databaseHendler;

    public ViewAdapter(ArrayList<LoveStatusQu> list, Context context) {
        this.list = list;
        this.context = context;
        databaseHendler = new DatabaseHendler(context);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_quote, container, false);
        // The quote text is the key for counting, saving and deleting, so two entries with the
        // same text share one saved state.
        final String quote = list.get(position).getQuote();
        ((TextView) view.findViewById(R.id.quote)).setText(quote);

        final Button save = view.findViewById(R.id.save);
        // The state is read from the table each time a page is built, so a page rebuilt after
        // scrolling away shows the current state.
        showSaved(save, databaseHendler.getFavCounts(quote) > 0);
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A count above 0 means the quote is saved already, so the tap removes it.
                boolean saved = databaseHendler.getFavCounts(quote) > 0;
                if (saved) {
                    databaseHendler.deleteData(quote);
                } else {
                    // Saved with an empty second argument.
                    databaseHendler.insertstatus(quote, "");
                }
                // Shows the flipped state without reading the table again.
                showSaved(save, !saved);
            }
        });

        container.addView(view);
        return view;
    }

    /**
     * true gives the saved string on pink, and false gives the save string on dark gray.
     */
    private void showSaved(Button save, boolean saved) {
        save.setText(saved ? R.string.saved : R.string.save);
        save.setBackgroundColor(context.getResources().getColor(saved ? R.color.pink : R.color.darkGray));
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the same view that instantiateItem returned for this position.
        container.removeView((View) object);
    }
}
