package com.zenrirel.taocheng;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import com.zenrirel.taocheng.basis.QTCApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

@RunWith(AppTestRunner.class)
public class AppStartTest {

    @Test
    public void appStartsOnItsTabs() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof QTCApplication);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.waitFor(() -> true);
        TabLayout tabs = activity.findViewById(R.id.main_tabs);
        ViewPager pager = activity.findViewById(R.id.main_viewpager);
        assertEquals("目的地", tabs.getTabAt(0).getText().toString());
        assertEquals(0, pager.getCurrentItem());
        assertNotNull(Screens.findText(pager, "目的地即将上线"));
    }
}
