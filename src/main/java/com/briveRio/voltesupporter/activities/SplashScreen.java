/*
 * Splash screen that runs two things at once: the logo fades in over 2 s and then the app name is
 * revealed with a bounce. Separately, a 5 s timer seeds the content provider on first run. Default
 * categories are written when the category table is empty, and rows are loaded from the SMS.xls
 * asset when the content table is empty. It then opens CheckNowActivity and finishes. onDestroy
 * cancels the timer so that leaving early does not trigger the seeding or the launch.
 */
package com.briveRio.voltesupporter.activities;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.nineoldandroids.animation.Animator;
import com.briveRio.voltesupporter.BaseApplicaiton;
import com.briveRio.voltesupporter.R;
import com.briveRio.voltesupporter.database.DatabaseProvider;
import com.briveRio.voltesupporter.utils.Utils;

public class SplashScreen extends BaseActivity {

    private Typeface typeface;
    private TextView tvAppName;
    private CountDownTimer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);
        getSupportActionBar().hide();
        typeface = Typeface.createFromAsset(getAssets(), "fonts/KaoriGel.ttf");

        tvAppName = findViewById(R.id.tvAppName);
        // The name starts invisible and is made visible only in the fade's end callback, so it
        // appears after the logo finishes.
        tvAppName.setVisibility(View.INVISIBLE);
        tvAppName.setTypeface(typeface);
        YoYo.with(Techniques.FadeIn).withListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                tvAppName.setVisibility(View.VISIBLE);
                YoYo.with(Techniques.BounceInUp).duration(1200).playOn(tvAppName);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        }).duration(2000).playOn(findViewById(R.id.ivSplashLogo));

        // 5000 ms total with 1000 ms ticks; the ticks are ignored and only onFinish does work,
        // independent of the animations.
        timer = new CountDownTimer(5000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                Cursor smsCategoryCursor = getContentResolver().query(DatabaseProvider.CATEGORY_CONTENT_URI, null, null, null, null, null);
                // Seeding is skipped as soon as any row exists, so a partly filled table is not
                // topped up.
                if (smsCategoryCursor.getCount() == 0)
                    Utils.setDefaultCategories(SplashScreen.this);
                smsCategoryCursor.close();
                Cursor smsContentCursor = getContentResolver().query(DatabaseProvider.SMS_CONTENT_URI, null, null, null, null, null);
                // The workbook loader receives the Application instance rather than this activity
                // as its context.
                if (smsContentCursor.getCount() == 0)
                    Utils.readExcelFile(BaseApplicaiton.getInstance(), "SMS.xls");
                smsContentCursor.close();
                startActivity(new Intent(SplashScreen.this, CheckNowActivity.class));
                // Finishing removes the splash from the back stack, so Back from CheckNowActivity
                // does not return here.
                finish();
            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops onFinish from starting CheckNowActivity after the splash was already
        // closed.
        timer.cancel();
    }
}
