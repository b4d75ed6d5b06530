/*
 * Walks from the hotel details screen, opened through GrogDetailsActivityTest.open(), into the
 * introduction screen by replaying the intent that tapping the facilities row started. It checks
 * the toolbar title and the facility and description texts in the laid-out list, then grants the
 * call permission and checks that the list's phone button starts a dial intent for the hotel's
 * number.
 */
package com.zenrirel.taocheng.mainhome.seek.grogshop.seekgorg.introduce;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zenrirel.taocheng.AppTestRunner;
import com.zenrirel.taocheng.R;
import com.zenrirel.taocheng.Screens;
import com.zenrirel.taocheng.mainhome.seek.grogshop.seekgorg.GrogDetailsActivity;
import com.zenrirel.taocheng.mainhome.seek.grogshop.seekgorg.GrogDetailsActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

@RunWith(AppTestRunner.class)
public class HotelDetailsActivityTest {

    /** The introduction shows the hotel's facilities and description; its call button dials the hotel. */
    @Test
    public void introductionShowsFacilitiesAndCallsTheHotel() {
        GrogDetailsActivity details = GrogDetailsActivityTest.open().get();
        details.findViewById(R.id.grog_details_jianjiesheshi).performClick();
        Intent intent = shadowOf(details).getNextStartedActivity();
        // The started intent is replayed as is, so any extras the details screen put in it reach
        // the introduction screen as in the app.
        HotelDetailsActivity intro = Robolectric.buildActivity(HotelDetailsActivity.class, intent).setup().get();
        assertEquals("蓉城锦江大酒店", intro.getToolbarTitle().getText().toString());
        RecyclerView list = intro.findViewById(R.id.hotel_details_recycleView);
        // The list is measured and laid out by hand so its rows become child views that findText
        // and findViewById can search.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        list.layout(0, 0, 480, list.getMeasuredHeight());
        assertNotNull(Screens.findText(list, "娱乐设施"));
        assertNotNull(Screens.findText(list, "游泳池"));
        assertNotNull(Screens.findText(list, "酒店简介"));

        // The permission is granted before the click so that the next started activity checked
        // below is the dial intent itself.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        list.findViewById(R.id.item_jianjie_phone).performClick();
        Intent dial = shadowOf(intro).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial URI carries the number with its dash kept.
        assertEquals("tel:028-86661234", dial.getDataString());
    }
}
