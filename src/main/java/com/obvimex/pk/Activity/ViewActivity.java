/*
 * Requests a list of quotes from a remote service through Retrofit, shuffles it, and shows each
 * quote as a page of a ViewPager with a banner ad. The request runs asynchronously, so onCreate
 * returns with the spinner visible and no adapter attached. The adapter is created only when a
 * successful response arrives, and the spinner is hidden then or when the call fails. As on the
 * favourites screen, a page-change listener blends the pager background between consecutive
 * entries of the color array while the user swipes. getSortData is a second way to fill the pager:
 * it keeps only the quotes whose text contains the "post_text" value passed in the launching
 * Intent.
 */
package com.obvimex.pk.Activity;

import android.animation.ArgbEvaluator;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.obvimex.pk.Adapter.ViewAdapter;
import com.obvimex.pk.ApiPlaceHolder.ApiHolderStatus;
import com.obvimex.pk.ApiPlaceHolder.RetrofitClient;
import com.obvimex.pk.Model.LoveStatusQu;
import com.obvimex.pk.R;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;

import java.util.ArrayList;
import java.util.Collections;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class ViewActivity extends AppCompatActivity {

    /**
     * The text from the Intent's "post_text" extra, which getSortData uses as a substring filter.
     * It is null when the Intent carries no such extra.
     */
    String post_txt;
    /**
     * The client comes from RetrofitClient.getInstance, keyed by the base URL in the myurl string
     * resource.
     */
    Retrofit retrofit;
    /**
     * This starts as an empty list and is replaced by the response body, not appended to.
     */
    ArrayList<LoveStatusQu> list;
    ViewPager viewPager;
    SpinKitView pb;
    /**
     * Stays null until the first successful response or a call to getSortData. Each of those
     * replaces it with a new adapter.
     */
    ViewAdapter adapter;
    ArgbEvaluator argbEvaluator = new ArgbEvaluator();
    /**
     * Entry i is the background for page i. It has the same role as in the favourites screen, with
     * more entries because this screen can hold a larger set of pages.
     */
    Integer [] color = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_view);

        list = new ArrayList<>();
        // getStringExtra returns null when the extra is absent.
        post_txt = getIntent().getStringExtra("post_text");
        pb = findViewById(R.id.pb2);
        viewPager = findViewById(R.id.viewpager);

        PublisherAdView mPublisherAdView = findViewById(R.id.publisherAdView);
        PublisherAdRequest request = new PublisherAdRequest.Builder()
                .build();
        mPublisherAdView.loadAd(request);

        // The padding is in raw pixels, so the visible inset depends on screen density.
        viewPager.setPadding(130, 0, 130, 0);

        // The colour names repeat in groups so the background keeps cycling as the user swipes.
        // Pages past the last index fall back to the last entry.
        color = new Integer[]{
                getResources().getColor(R.color.pink),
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

        // The listener reads adapter and color on every scroll callback, so both must be set by
        // the time pages can be swiped.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                // Both checks keep color[position + 1] in range and stop blending at the adapter's
                // last page. For example, at position 5 with positionOffset 0.25, the colour is a
                // quarter of the way from color[5] to color[6].
                if (position < (adapter.getCount() -1) && position < (color.length -1)) {
                    viewPager.setBackgroundColor((Integer) argbEvaluator.evaluate(positionOffset, color[position], color[position + 1]));

                } else {
                    // The last page, and any page whose index reaches the end of the colour table,
                    // gets the array's final colour rather than its own indexed entry.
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


        // Every request built from this instance is resolved against the base URL held in the
        // myurl resource.
        retrofit = RetrofitClient.getInstance(getString(R.string.myurl));
        ApiHolderStatus apiHolderStatus = retrofit.create(ApiHolderStatus.class);

        // enqueue sends the request in the background and returns at once. Exactly one of the two
        // callbacks below then reports the outcome. The path segment is passed to getStatus
        // unchanged.
        apiHolderStatus.getStatus("0b1441bea205863fb8200b37e9cf43f8fbbcb095/quotes").enqueue(new Callback<ArrayList<LoveStatusQu>>() {
            @Override
            public void onResponse(Call<ArrayList<LoveStatusQu>> call, final Response<ArrayList<LoveStatusQu>> response) {
                // Only a successful HTTP status is handled. For any other status nothing happens,
                // so the spinner keeps showing and no pages appear.
                if (response.isSuccessful()) {

                    // Posting through runOnUiThread keeps the adapter and view changes on the main
                    // thread, whichever thread delivers the callback.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            // The response body replaces the empty list created in onCreate.
                            list = response.body();
                            // The list is shuffled in place, so each visit to this screen usually
                            // shows the quotes in a different order.
                            Collections.shuffle(list);

                            // A new adapter is built for each successful response instead of
                            // updating the old one, and the pager starts again from its first
                            // page.
                            adapter = new ViewAdapter(list, ViewActivity.this);
                            viewPager.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                            // On success, this is the only place the spinner is hidden.
                            pb.setVisibility(View.GONE);
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<ArrayList<LoveStatusQu>> call, Throwable t) {
                // No answer came (no connection, timeout): stop the spinner and show why.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The spinner is hidden on failure too, so the screen shows no pages
                        // rather than a spinner that never stops.
                        pb.setVisibility(View.GONE);
                        Toast.makeText(ViewActivity.this, t.getMessage(), Toast.LENGTH_LONG).show();
                    }
                });
            }
        });

    }

    private void getSortData(ArrayList<LoveStatusQu> arrayList){

        ArrayList<LoveStatusQu> matchingQuotes = new ArrayList<>();
        for (int i = 0; i < arrayList.size(); i++) {
            LoveStatusQu loveStatusQu = arrayList.get(i);
            // String.contains is case-sensitive and looks for an exact substring, which is why
            // "Love wins" does not match "love" in the example above.
            if (loveStatusQu.getQuote().contains(post_txt)) {
                matchingQuotes.add(loveStatusQu);
            }
        }
        // Whichever adapter the network path set earlier is replaced, so the pager shows only the
        // filtered quotes and restarts at its first page.
        adapter = new ViewAdapter(matchingQuotes, ViewActivity.this);
        viewPager.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        pb.setVisibility(View.GONE);
    }
}
