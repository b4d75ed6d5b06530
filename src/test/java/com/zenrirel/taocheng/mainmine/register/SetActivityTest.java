/*
 * Checks the settings screen: logging out, clearing the cache, opening the price calendar and the
 * cart, and the update check. Each test builds a fresh SetActivity through open, clicks an entry
 * and waits for the alert, toast or dialog that entry ends with. The update test raises the
 * server's reported version and restores it to 1 in a finally block, so later tests see the same
 * server state even when an assertion fails.
 */
package com.zenrirel.taocheng.mainmine.register;

import static com.zenrirel.taocheng.Screens.click;
import static com.zenrirel.taocheng.mainmine.AccountSteps.confirm;
import static com.zenrirel.taocheng.mainmine.AccountSteps.loggedIn;
import static com.zenrirel.taocheng.mainmine.AccountSteps.prefs;
import static com.zenrirel.taocheng.mainmine.AccountSteps.waitForAlert;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.zenrirel.taocheng.AppTestRunner;
import com.zenrirel.taocheng.R;
import com.zenrirel.taocheng.Screens;
import com.zenrirel.taocheng.mainshopping.ShoppingActivity;
import com.zenrirel.taocheng.tool.mymenologys.calendar.MyCalendarActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.UpdateOps;

@RunWith(AppTestRunner.class)
public class SetActivityTest {

    private static SetActivity open() {
        return Robolectric.buildActivity(SetActivity.class).setup().get();
    }

    @Test
    public void logOutClearsTheLogin() throws Exception {
        // loggedIn puts a user in place before the screen is built, which hides the login entry.
        loggedIn();
        SetActivity settings = open();
        assertEquals(View.GONE, settings.findViewById(R.id.set_login).getVisibility());
        click(settings.findViewById(R.id.set_zhuxiao));
        // Logging out takes two confirmations: the question, then the success notice.
        confirm(waitForAlert("退出登录"));
        confirm(waitForAlert("注销成功"));
        assertEquals("", prefs().getString("UserName", ""));
        assertTrue(settings.isFinishing());
        // A new settings screen built after logout hides the logout entry.
        assertEquals(View.GONE, open().findViewById(R.id.set_zhuxiao).getVisibility());
    }

    @Test
    public void clearCacheShowsZero() {
        SetActivity settings = open();
        click(settings.findViewById(R.id.set_mian));
        confirm(waitForAlert("清楚缓存"));
        waitForAlert("清楚成功");
        // After clearing, the cache size reads exactly "0.00M".
        assertEquals("0.00M", ((TextView) settings.findViewById(R.id.set_huancun)).getText().toString());
    }

    /** The calendar gets the type it needs (the price calendar, "1") and opens without crashing. */
    @Test
    public void opensThePriceCalendarAndTheCart() {
        SetActivity settings = open();
        click(settings.findViewById(R.id.set_calen));
        Intent calendar = shadowOf(settings).getNextStartedActivity();
        assertEquals(MyCalendarActivity.class.getName(), calendar.getComponent().getClassName());
        assertEquals("1", calendar.getStringExtra("type"));
        // Building the calendar from the started intent must not throw.
        assertNotNull(Robolectric.buildActivity(MyCalendarActivity.class, calendar).setup().get());

        click(settings.findViewById(R.id.set_shop));
        assertEquals(ShoppingActivity.class.getName(),
                shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void checksForAnUpdate() {
        SetActivity settings = open();
        click(settings.findViewById(R.id.set_update));
        // With the server at version 1, the check reports no update in a toast.
        assertTrue(Screens.waitFor(() -> "已经是最新版本了".equals(ShadowToast.getTextOfLatestToast())));

        UpdateOps versions = Screens.server().module(UpdateOps.class);
        // Raising the server's version to 2 makes the check offer an update in a dialog with the
        // jjdxm_update_id_ok button.
        versions.setVersionCode(2);
        try {
            click(settings.findViewById(R.id.set_update));
            assertTrue(Screens.waitFor(() -> ShadowDialog.getLatestDialog() != null
                    && ShadowDialog.getLatestDialog().findViewById(R.id.jjdxm_update_id_ok) != null));
            Dialog offer = ShadowDialog.getLatestDialog();
            assertTrue(offer.isShowing());
            assertNotNull(Screens.findText(offer.getWindow().getDecorView(), "发现新版本"));
        } finally {
            // Version 1 is restored even if the asserts fail, since other tests expect it.
            versions.setVersionCode(1);
        }
    }
}
