/*
 * Drives the hotel photo grid in Robolectric: each test opens the grid with a hotel id extra,
 * waits for the adapter to reach an expected count, then selects a TabLayout tab and waits for the
 * count of that kind of photo. Counts are polled through Screens.waitFor because the photos arrive
 * after setup returns. The first test also lays the grid out so a row's view holder exists, clicks
 * it, and builds the full-screen pager activity from the intent the grid started.
 */
package com.zenrirel.taocheng.mainhome.seek.grogshop.seekgorg.image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zenrirel.taocheng.AppTestRunner;
import com.zenrirel.taocheng.R;
import com.zenrirel.taocheng.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

@RunWith(AppTestRunner.class)
public class GrogImageListActivityTest {

    /** A hotel's photos by kind in a grid; a photo opens full screen at its place among them. */
    @Test
    public void photosByKindOpenFullScreen() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GrogImageListActivity.class).putExtra("id", "1001");
        GrogImageListActivity grid = Robolectric.buildActivity(GrogImageListActivity.class, intent).setup().get();
        RecyclerView photos = grid.findViewById(R.id.grog_image_recyclerview);
        // For hotel 1001 the tab shown on opening lists seven photos; reading the count once right
        // after setup could still see the empty adapter.
        assertTrue(Screens.waitFor(() -> photos.getAdapter().getItemCount() == 7));
        TabLayout tabs = grid.findViewById(R.id.grog_image_tablayout);
        tabs.getTabAt(1).select();
        assertTrue(Screens.waitFor(() -> photos.getAdapter().getItemCount() == 3));

        // Without an exact width and a layout pass the RecyclerView has no attached rows, and
        // findViewHolderForAdapterPosition would return null.
        photos.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        photos.layout(0, 0, 480, photos.getMeasuredHeight());
        // Position 1 is the second of the three photos of the selected kind.
        photos.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent full = shadowOf(grid).getNextStartedActivity();
        GrogImageActivity pager = Robolectric.buildActivity(GrogImageActivity.class, full).setup().get();
        // The pager shows the total of that kind as "/3" and the clicked photo's one-based place,
        // here 1 + 1 = "2".
        assertEquals("/3", ((TextView) pager.findViewById(R.id.grog_image_sum)).getText().toString());
        assertEquals("2", ((TextView) pager.findViewById(R.id.grog_image_at)).getText().toString());
    }

    /** A kind the hotel has no photos of shows an empty grid. */
    @Test
    public void kindWithoutPhotosShowsNone() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GrogImageListActivity.class).putExtra("id", "1027");
        GrogImageListActivity grid = Robolectric.buildActivity(GrogImageListActivity.class, intent).setup().get();
        RecyclerView photos = grid.findViewById(R.id.grog_image_recyclerview);
        assertTrue(Screens.waitFor(() -> photos.getAdapter().getItemCount() == 4));
        ((TabLayout) grid.findViewById(R.id.grog_image_tablayout)).getTabAt(4).select();
        // Tab 4 is a kind hotel 1027 has no photos of, so the count falls from four to zero.
        assertTrue(Screens.waitFor(() -> photos.getAdapter().getItemCount() == 0));
    }
}
