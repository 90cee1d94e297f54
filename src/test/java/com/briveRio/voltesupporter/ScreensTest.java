/*
 * Robolectric tests that drive the app's screens and its category adapter on the JVM. They cover
 * the check-now button opening the support screen, the LTE message and up navigation, the VoLTE
 * lookup against models read from the bundled sheet, the mapping of network types to generation
 * labels, and how the adapter renders and reuses rows. Device model, maker and network type are
 * faked through Robolectric shadows, and the tests set them before the step that reads them.
 * Started activities are captured by the activity shadow rather than launched, and
 * getNextStartedActivity checks them.
 */
package com.briveRio.voltesupporter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.briveRio.voltesupporter.activities.CheckNowActivity;
import com.briveRio.voltesupporter.activities.CheckSupportActivity;
import com.briveRio.voltesupporter.adpaters.CategoryListAdapter;
import com.briveRio.voltesupporter.utils.Utils;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @Test
    public void checkNowOpensCheckSupport() {
        // setupActivity runs create, start and resume, so the views exist before findViewById.
        CheckNowActivity activity = Robolectric.setupActivity(CheckNowActivity.class);
        activity.findViewById(R.id.iv_check_now).performClick();
        assertEquals(CheckSupportActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void checkSupportShowsResultAndUpCloses() {
        // The model is set before setup because the result text that contains it is checked right
        // after setup, with no click in between.
        ShadowBuild.setModel("SM-G930F");
        CheckSupportActivity activity = Robolectric.setupActivity(CheckSupportActivity.class);
        assertEquals("Yeah !!!\nSM-G930F supports LTE",
                ((TextView) activity.findViewById(R.id.tv_support_text)).getText().toString());
        assertNotNull(((ImageView) activity.findViewById(R.id.iv_smiley)).getDrawable());
        assertNotNull(((ImageView) activity.findViewById(R.id.iv_sign)).getDrawable());
        // Choosing the up item is expected to finish the activity rather than start another one.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void checkLooksModelUpAndOpensStore() {
        // The click is expected to look the model up in the rows this call inserts; SM-G930F is
        // expected among them and XQ-1234 is not.
        Utils.readExcelFile(RuntimeEnvironment.getApplication(), "SMS.xls");
        ShadowBuild.setManufacturer("samsung");
        ShadowBuild.setModel("SM-G930F");
        CheckSupportActivity activity = Robolectric.setupActivity(CheckSupportActivity.class);
        View check = activity.findViewById(R.id.tv_check_support);
        Uri store = Uri.parse("market://details?id=com.briveRio.rootchecker");
        check.performClick();
        assertEquals("SM-G930F support VoLTE Mode", ShadowToast.getTextOfLatestToast());
        // Found and missing models both open the same store page; only the toast text differs.
        assertEquals(store, shadowOf(activity).getNextStartedActivity().getData());

        // The same activity, with the model changed after setup, shows that the model is read
        // again on each click.
        ShadowBuild.setModel("XQ-1234");
        check.performClick();
        assertEquals("XQ-1234 not support VoLTE Mode", ShadowToast.getTextOfLatestToast());
        assertEquals(store, shadowOf(activity).getNextStartedActivity().getData());
    }

    @Test
    public void networkClassMapsTypes() {
        Context context = RuntimeEnvironment.getApplication();
        // buildActivity runs no lifecycle steps; the test only needs the object, because
        // getNetworkClass takes the context and reads the telephony service from it.
        CheckSupportActivity activity = Robolectric.buildActivity(CheckSupportActivity.class).get();
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        int[] types = {TelephonyManager.NETWORK_TYPE_LTE, TelephonyManager.NETWORK_TYPE_HSPA,
                TelephonyManager.NETWORK_TYPE_EDGE, TelephonyManager.NETWORK_TYPE_NR};
        // NR is expected to map to "Unknown", while LTE, HSPA and EDGE stand for the 4G, 3G and 2G
        // groups.
        String[] classes = {"4G", "3G", "2G", "Unknown"};
        for (int i = 0; i < types.length; i++) {
            shadowOf(telephony).setNetworkType(types[i]);
            assertEquals(classes[i], activity.getNetworkClass(context));
        }
    }

    @Test
    public void adapterShowsItemsOverRotatingImages() {
        Context context = RuntimeEnvironment.getApplication();
        ListView parent = new ListView(context);
        // With five items, positions 0 and 4 are expected to share a background and position 1 to
        // differ, which the colour checks below rely on.
        CategoryListAdapter adapter = new CategoryListAdapter(context, R.layout.item_category,
                new ArrayList<>(Arrays.asList("a", "b", "c", "d", "e")));
        View first = adapter.getView(0, null, parent);
        View fifth = adapter.getView(4, null, parent);
        assertEquals("e", ((TextView) fifth.findViewById(R.id.tv_item_name)).getText().toString());
        int color = background(first);
        assertEquals(color, background(fifth));
        assertTrue(color != background(adapter.getView(1, null, parent)));
        // Passing first as convertView for position 2 must return that same view, rebound to "c",
        // so recycled rows are reused instead of inflated again.
        assertSame(first, adapter.getView(2, first, parent));
        assertEquals("c", ((TextView) first.findViewById(R.id.tv_item_name)).getText().toString());
    }

    /**
     * Reads the top-left pixel of the cat_back image; any drawable that is not a BitmapDrawable
     * would throw ClassCastException here.
     */
    private static int background(View item) {
        return ((BitmapDrawable) ((ImageView) item.findViewById(R.id.cat_back)).getDrawable()).getBitmap().getPixel(0, 0);
    }
}
