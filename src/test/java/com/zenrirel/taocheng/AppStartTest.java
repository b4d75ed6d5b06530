/*
 * Launches MainActivity under AppTestRunner and checks the tab bar. It expects five titled tabs
 * and the first page shown at start. Selecting each tab must move the pager to a page of the
 * expected fragment class that is visible and has a view. The destination page must also show its
 * placeholder text.
 */
package com.zenrirel.taocheng;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.zenrirel.taocheng.basis.QTCApplication;
import com.zenrirel.taocheng.maindestination.DestinationFragment;
import com.zenrirel.taocheng.mainhome.HomeFragment;
import com.zenrirel.taocheng.mainjourney.JourneyFragment;
import com.zenrirel.taocheng.mainmine.MineFragment;
import com.zenrirel.taocheng.mainshopping.ShoppingFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

@RunWith(AppTestRunner.class)
public class AppStartTest {

    @Test
    public void appStartsOnHomeAndEachTabOpensItsPage() {
        // The manifest's application class must be the one created for the test.
        assertTrue(RuntimeEnvironment.getApplication() instanceof QTCApplication);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.waitFor(() -> true);
        TabLayout tabs = activity.findViewById(R.id.main_tabs);
        ViewPager pager = activity.findViewById(R.id.main_viewpager);
        String[] titles = {"首页", "目的地", "行程", "购物车", "我的"};
        Class<?>[] pages = {HomeFragment.class, DestinationFragment.class, JourneyFragment.class,
                ShoppingFragment.class, MineFragment.class};
        assertEquals(titles.length, tabs.getTabCount());
        assertEquals(0, pager.getCurrentItem());
        // Walking from the last tab down makes every select move the pager, ending with a real
        // switch back to page 0.
        for (int i = titles.length - 1; i >= 0; i--) {
            assertEquals(titles[i], tabs.getTabAt(i).getText().toString());
            tabs.getTabAt(i).select();
            Screens.waitFor(() -> true);
            assertEquals(i, pager.getCurrentItem());
            // getItem(i) must return the attached page itself for the visibility and view checks
            // to pass.
            Fragment shown = ((FragmentPagerAdapter) pager.getAdapter()).getItem(i);
            assertTrue(pages[i].isInstance(shown));
            assertTrue(shown.getUserVisibleHint());
            assertNotNull(shown.getView());
        }
        // Tab 1 is selected again because the loop leaves tab 0 showing.
        tabs.getTabAt(1).select();
        Screens.waitFor(() -> true);
        assertNotNull(Screens.findText(pager, "目的地即将上线"));
    }
}
