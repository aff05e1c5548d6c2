/*
 * Shows the home layout and gives its two buttons explicit Intents: R.id.quotes starts
 * ViewActivity and R.id.favourites starts FavActivity. The activity does not call finish, so going
 * back from either screen returns here.
 */
package com.obvimex.pk.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.obvimex.pk.R;

/**
 * Home screen: one button opens the quotes, the other the saved favourites.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before findViewById, or both lookups return null and setting the
        // listeners throws.
        setContentView(R.layout.activity_main);

        findViewById(R.id.quotes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, ViewActivity.class));
            }
        });

        findViewById(R.id.favourites).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, FavActivity.class));
            }
        });
    }
}
