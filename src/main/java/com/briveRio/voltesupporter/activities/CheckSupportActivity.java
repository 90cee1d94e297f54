/*
 * Shows a LTE support result for the device and offers a database-backed VoLTE check. onCreate
 * loads a banner and interstitial ads, fills the result text from Build.MODEL, and animates the
 * sign and button. Tapping tvSupport runs checkContains against the content provider, shows toasts
 * with the outcome, then opens a store page for another package. getNetworkClass maps the current
 * radio type to a coarse generation label. The Up button and Back both finish the screen.
 */
package com.briveRio.voltesupporter.activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.android.gms.ads.AdView;
import com.briveRio.voltesupporter.R;
import com.briveRio.voltesupporter.database.DatabaseProvider;
import com.briveRio.voltesupporter.utils.Advertisement;

public class CheckSupportActivity extends BaseActivity {
    Typeface typeface;

    private ImageView ivSmiley, ivSign;
    private RelativeLayout btnCheckVolteSupport;
    private TextView tvSupportText, tvSupport;

    private boolean isRootAppOpen = false;
    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_support);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        mAdView = findViewById(R.id.ad_view);
        Advertisement.showBanner(mAdView);
        typeface = Typeface.createFromAsset(getAssets(), "fonts/KaoriGel.ttf");
        Advertisement.showInterstitial(this);
        ivSmiley = findViewById(R.id.iv_smiley);
        ivSign = findViewById(R.id.iv_sign);
        tvSupportText = findViewById(R.id.tv_support_text);
        btnCheckVolteSupport = findViewById(R.id.btn_check_volte_support);
        tvSupport = findViewById(R.id.tv_check_support);
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please Wait while checking");
        btnCheckVolteSupport.setVisibility(View.INVISIBLE);
        btnCheckVolteSupport.setVisibility(View.VISIBLE);

        ivSmiley.setImageDrawable(getResources().getDrawable(R.drawable.happy));
        ivSign.setImageDrawable(getResources().getDrawable(R.drawable.correct));
        // This text is set unconditionally; the stored model list is only consulted when tvSupport
        // is tapped.
        tvSupportText.setText("Yeah !!!\n" + Build.MODEL + " supports LTE");
        animateView(ivSign);
        YoYo.with(Techniques.FadeIn).duration(2000).playOn(btnCheckVolteSupport);
        Advertisement.showInterstitial(this);
        tvSupport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The query in checkContains runs synchronously on the UI thread on every tap.
                final boolean isFind = checkContains();
                Log.d("sample", "Sample Developer");
                // Both short toasts are queued, so this one is shown first and the result toast
                // follows it.
                Toast.makeText(CheckSupportActivity.this, "First install Device Rooter application", Toast.LENGTH_SHORT).show();
                if (isFind) {
                    Toast.makeText(CheckSupportActivity.this, Build.MODEL + " support VoLTE Mode", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(CheckSupportActivity.this, Build.MODEL + " not support VoLTE Mode", Toast.LENGTH_SHORT).show();
                }
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=com.briveRio.rootchecker")));
            }
        });
    }

    // Looks for this device's model among the stored manufacturer/model rows.
    private boolean checkContains() {
        boolean isContain = false;
        // Reads every row of the SMS content table ordered by _id; no selection is passed, so the
        // whole table is scanned in Java.
        Cursor smsContentCursor = getContentResolver().query(DatabaseProvider.SMS_CONTENT_URI, null, null, null, "_id", null);
        // Both keys drop all spaces and lowercase, e.g. MODEL "Pixel 7" gives "pixel7" and
        // MANUFACTURER "Google" plus model gives "googlepixel7".
        String myMobileName = Build.MODEL.replace(" ", "").toLowerCase();
        String myMobileName2 = (Build.MANUFACTURER + " " + Build.MODEL).replace(" ", "").toLowerCase();
        if (smsContentCursor.moveToFirst()) {
            do {
                String matchModelName = smsContentCursor.getString(smsContentCursor.getColumnIndex("sms_content"));
                String catName = smsContentCursor.getString(smsContentCursor.getColumnIndex("cat_id"));
                // Each row is normalized the same way with sms_content first and cat_id after,
                // e.g. "Galaxy S9 Plus" and "7" give "galaxys9plus7". That contains "galaxys9", so
                // matching is by substring and a short model name can match several rows.
                String combineName = (matchModelName.trim() + " " + catName.trim()).replace(" ", "").toLowerCase();
                Log.d("mob", myMobileName + "      " + combineName);
                if (combineName.contains(myMobileName) || combineName.contains(myMobileName2)) {
                    isContain = true;
                    // Stops at the first matching row; the cursor is closed below on both the
                    // match and no-match paths.
                    break;
                }
            } while (smsContentCursor.moveToNext());
        }
        smsContentCursor.close();
        return isContain;
    }

    /**
     * Plays the library's Tada effect once over 700 ms on the given view.
     */
    private void animateView(View view) {
        YoYo.with(Techniques.Tada).duration(700).playOn(view);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action-bar Up arrow (android.R.id.home) closes this screen; the superclass result is
        // still returned for every item.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Maps the constant from getNetworkType to a generation label, e.g. NETWORK_TYPE_HSPAP gives
     * "3G" and NETWORK_TYPE_LTE gives "4G". Any type not listed here falls to the default branch
     * and gives "Unknown".
     */
    public String getNetworkClass(Context context) {
        TelephonyManager mTelephonyManager = (TelephonyManager)
                context.getSystemService(TELEPHONY_SERVICE);
        int networkType = mTelephonyManager.getNetworkType();
        String result = "Unknown";
        switch (networkType) {
            // Current Network is '2G'
            case TelephonyManager.NETWORK_TYPE_1xRTT:
                result = "2G";
                break;
            case TelephonyManager.NETWORK_TYPE_CDMA:
                result = "2G";
                break;
            case TelephonyManager.NETWORK_TYPE_EDGE:
                result = "2G";
                break;
            case TelephonyManager.NETWORK_TYPE_GPRS:
                result = "2G";
                break;
            case TelephonyManager.NETWORK_TYPE_IDEN:
                result = "2G";
                break;
            // Current Network is '3G'
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
                result = "3G";
                break;
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
                result = "3G";
                break;
            case TelephonyManager.NETWORK_TYPE_EHRPD:
                result = "3G";
                break;
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
                result = "3G";
                break;
            case TelephonyManager.NETWORK_TYPE_HSDPA:
                result = "3G";
                break;
            case TelephonyManager.NETWORK_TYPE_HSPA:
                result = "3G";
                break;
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                result = "3G";
                break;
            case TelephonyManager.NETWORK_TYPE_HSUPA:
                result = "3G";
                break;
            case TelephonyManager.NETWORK_TYPE_UMTS:
                result = "3G";
                break;
            // Current Network is '4G'
            case TelephonyManager.NETWORK_TYPE_LTE:
                result = "4G";
                break;
            // Unknown
            case TelephonyManager.NETWORK_TYPE_UNKNOWN:
            default:
                result = "Unknown";
        }

        return result;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears the flag whenever the activity returns to the foreground, so it is false after
        // onResume.
        if (isRootAppOpen) {
            isRootAppOpen = false;
        }
    }
}
