/*
 * Entry screen after the splash: it shows one image, and its click listener starts
 * CheckSupportActivity on top of this activity.
 */
package com.briveRio.voltesupporter.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.briveRio.voltesupporter.R;

public class CheckNowActivity extends BaseActivity {
    public static String TAG = CheckNowActivity.class.getSimpleName();

    private ImageView imageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_now);
        imageView = findViewById(R.id.iv_check_now);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The outer CheckNowActivity.this is needed as the context because inside the
                // anonymous listener plain "this" refers to the listener.
                startActivity(new Intent(CheckNowActivity.this, CheckSupportActivity.class));
            }
        });
    }
}
