/*
 * Loads every record returned by the database handler's getAllStatus into a FavAdapter and shows
 * them as swipeable pages of a ViewPager, with a banner ad below. The read is synchronous inside
 * onCreate, so the pages are ready and the spinner is hidden before the screen first draws. The
 * color array and the ArgbEvaluator are shared with the page-change listener, which reads them on
 * every scroll callback to blend the pager background from one page's colour into the next. The
 * array is filled before the listener is registered, so no callback can see it still null.
 */
package com.obvimex.pk.Activity;

import android.animation.ArgbEvaluator;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.obvimex.pk.Adapter.FavAdapter;
import com.obvimex.pk.Database.DatabaseHendler;
import com.obvimex.pk.R;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;

public class FavActivity extends AppCompatActivity {
    DatabaseHendler databaseHendler;
    ViewPager viewPager;

    SpinKitView pb1;
    FavAdapter favAdapter;
    /**
     * Holds one background colour per page index: entry i is shown while page i is settled. It
     * stays null until onCreate fills it.
     */
    Integer [] color = null;
    /**
     * A single evaluator is reused for every scroll frame instead of allocating one per callback.
     */
    ArgbEvaluator argbEvaluator = new ArgbEvaluator();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fav);

        pb1 = findViewById(R.id.pb1);
        viewPager = findViewById(R.id.viewpager1);
        databaseHendler = new DatabaseHendler(FavActivity.this);


        // The list is read from the database on the main thread, so the adapter already holds its
        // data when it is attached on the next line.
        favAdapter = new FavAdapter(databaseHendler.getAllStatus(), this);
        viewPager.setAdapter(favAdapter);

        PublisherAdView mPublisherAdView = findViewById(R.id.publisherAdView);
        PublisherAdRequest request = new PublisherAdRequest.Builder()
                .build();
        mPublisherAdView.loadAd(request);

        // These values are raw pixels, not dp, so the side insets look wider or narrower depending
        // on screen density.
        viewPager.setPadding(130, 0, 130, 0);

        // Page i uses entry i. The same colour names repeat in groups, so the blend keeps cycling
        // as the user swipes. Any page at or past the array's last index uses the last entry
        // instead.
        color = new Integer[]{
                getResources().getColor(R.color.accent),
                getResources().getColor(R.color.azureBlue),
                getResources().getColor(R.color.blue),
                getResources().getColor(R.color.colorAccent),
                getResources().getColor(R.color.whatsapp),
                getResources().getColor(R.color.facebook),
                getResources().getColor(R.color.copy),
                getResources().getColor(R.color.veryLightGray),
                getResources().getColor(R.color.black),
                getResources().getColor(R.color.spaceBlue),
                getResources().getColor(R.color.grey),
                getResources().getColor(R.color.darkMint),
                getResources().getColor(R.color.darkGradient2),
                getResources().getColor(R.color.colorPrimaryDark),
                getResources().getColor(R.color.cyanea_primary_reference),
                getResources().getColor(R.color.gray),
                getResources().getColor(R.color.pink),
                getResources().getColor(R.color.spaceBlue),



                getResources().getColor(R.color.accent),
                getResources().getColor(R.color.azureBlue),
                getResources().getColor(R.color.blue),
                getResources().getColor(R.color.colorAccent),
                getResources().getColor(R.color.whatsapp),
                getResources().getColor(R.color.facebook),
                getResources().getColor(R.color.copy),
                getResources().getColor(R.color.veryLightGray),
                getResources().getColor(R.color.pink),
                getResources().getColor(R.color.darkGray),
                getResources().getColor(R.color.grey),
                getResources().getColor(R.color.darkMint),
                getResources().getColor(R.color.darkGradient2),
                getResources().getColor(R.color.veryLightGray),
                getResources().getColor(R.color.cyanea_primary_reference),
                getResources().getColor(R.color.gray),
                getResources().getColor(R.color.pink),
                getResources().getColor(R.color.spaceBlue),



                getResources().getColor(R.color.accent),
                getResources().getColor(R.color.azureBlue),
                getResources().getColor(R.color.blue),
                getResources().getColor(R.color.colorAccent),
                getResources().getColor(R.color.whatsapp),
                getResources().getColor(R.color.facebook),
                getResources().getColor(R.color.copy),
                getResources().getColor(R.color.veryLightGray),
                getResources().getColor(R.color.black),
                getResources().getColor(R.color.facebook),
                getResources().getColor(R.color.grey),
                getResources().getColor(R.color.darkMint),
                getResources().getColor(R.color.darkGradient2),
                getResources().getColor(R.color.darkGradient),
                getResources().getColor(R.color.cyanea_primary_reference),
                getResources().getColor(R.color.gray),
                getResources().getColor(R.color.pink),
                getResources().getColor(R.color.spaceBlue),

        };

        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                // Both bounds keep color[position + 1] inside the array and stop at the adapter's
                // last page. For example, at position 2 with positionOffset 0.5, the background is
                // halfway between color[2] and color[3]. With an empty adapter, getCount() - 1 is
                // -1, so the condition is false.
                if (position < (favAdapter.getCount() -1) && position < (color.length -1)) {
                    viewPager.setBackgroundColor((Integer) argbEvaluator.evaluate(positionOffset, color[position], color[position + 1]));

                } else {
                    // This covers the last page and any page beyond the colour table. For example,
                    // with five favourites and the user on page 4, the background is the array's
                    // last colour, not color[4].
                    viewPager.setBackgroundColor(color[color.length - 1]);
                }

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The data was loaded synchronously above, so the spinner can be hidden in the same
        // onCreate call that attached the adapter.
        favAdapter.notifyDataSetChanged();
        pb1.setVisibility(View.GONE);


    }




}
