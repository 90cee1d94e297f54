/*
 * Robolectric tests of app start-up and the splash screen. runSplash sets up the splash and
 * advances the main looper six seconds, so anything it posts within that delay has run before the
 * assertions. That work includes seeding both provider tables and starting the check-now screen.
 * count queries a whole table through the resolver. A second splash run must leave the counts at
 * 10 models and 9 makers, which shows that seeding happens only once.
 */
package com.briveRio.voltesupporter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.briveRio.voltesupporter.activities.CheckNowActivity;
import com.briveRio.voltesupporter.activities.SplashScreen;
import com.briveRio.voltesupporter.database.DatabaseProvider;
import com.briveRio.voltesupporter.utils.Utils;
import com.google.firebase.messaging.FirebaseMessaging;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

    private static int count(Uri uri) {
        Cursor cursor = RuntimeEnvironment.getApplication().getContentResolver().query(uri, null, null, null, null);
        // The cursor is closed before returning, so each count leaves no open cursor behind.
        int count = cursor.getCount();
        cursor.close();
        return count;
    }

    private static SplashScreen runSplash() {
        SplashScreen splash = Robolectric.setupActivity(SplashScreen.class);
        // idleFor runs only tasks whose delay falls within six seconds; a longer splash delay
        // would leave the next activity unstarted and the assertions failing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        return splash;
    }

    @Test
    public void startSetsUpApplication() {
        // Application setup and the topic subscription are expected before any activity is
        // created.
        assertSame(RuntimeEnvironment.getApplication(), BaseApplicaiton.getInstance());
        assertTrue(FirebaseMessaging.getInstance().topics.contains("available_user"));
    }

    @Test
    public void splashSeedsTablesOnceAndOpensCheckNow() {
        SplashScreen splash = runSplash();
        assertEquals(View.VISIBLE, splash.findViewById(R.id.tvAppName).getVisibility());
        assertEquals(10, count(DatabaseProvider.SMS_CONTENT_URI));
        assertEquals(9, count(DatabaseProvider.CATEGORY_CONTENT_URI));
        Cursor row = splash.getContentResolver().query(DatabaseProvider.SMS_CONTENT_URI, null,
                "sms_content = ?", new String[]{"LG-H870"}, null);
        assertTrue(row.moveToFirst());
        // cat_id holds the maker's name as text, here "LG".
        assertEquals("LG", row.getString(row.getColumnIndex("cat_id")));
        row.close();
        assertEquals(CheckNowActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // A second run over the same database must not insert again.
        runSplash();
        assertEquals(10, count(DatabaseProvider.SMS_CONTENT_URI));
        assertEquals(9, count(DatabaseProvider.CATEGORY_CONTENT_URI));
    }

    @Test
    public void readExcelFileSkipsMissingOrForeignFile() {
        Utils.readExcelFile(RuntimeEnvironment.getApplication(), "missing.xls");
        Utils.readExcelFile(RuntimeEnvironment.getApplication(), "fonts/KaoriGel.ttf");
        // The IOException from the missing asset and the BiffException from the font file are both
        // caught inside readExcelFile, so neither call throws and no row is added.
        assertEquals(0, count(DatabaseProvider.SMS_CONTENT_URI));
    }
}
