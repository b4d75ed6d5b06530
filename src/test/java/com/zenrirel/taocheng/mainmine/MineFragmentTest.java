/*
 * Checks the Mine tab of the main screen: openMineTab builds MainActivity, moves the pager to its
 * last page and keeps the MineFragment found among the support fragments. nextStarted reduces the
 * next started intent to one string, so a single assertEquals can compare an activity class, a
 * dial URI or a permission request. The tests go through the logged-out gate dialogs, the
 * customer-service call with the permission first denied and then granted, a login made on the
 * separate login screen reaching the already open tab, and release of the old fragment from
 * EventBus after the activity is recreated.
 */
package com.zenrirel.taocheng.mainmine;

import static com.zenrirel.taocheng.mainmine.AccountSteps.alertText;
import static com.zenrirel.taocheng.Screens.click;
import static com.zenrirel.taocheng.mainmine.AccountSteps.confirm;
import static com.zenrirel.taocheng.mainmine.AccountSteps.register;
import static com.zenrirel.taocheng.mainmine.AccountSteps.waitForAlert;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.EditText;
import android.widget.TextView;

import com.zenrirel.taocheng.AppTestRunner;
import com.zenrirel.taocheng.MainActivity;
import com.zenrirel.taocheng.R;
import com.zenrirel.taocheng.Screens;
import com.zenrirel.taocheng.mainmine.information.InforActivity;
import com.zenrirel.taocheng.mainmine.register.LonginActivity;
import com.zenrirel.taocheng.mainmine.register.MyDataActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(AppTestRunner.class)
public class MineFragmentTest {
    private MainActivity main;
    private MineFragment mine;

    /** The app's start screen on its Mine tab (location allowed, so that Home asks for no permission). */
    private void openMineTab() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = main.findViewById(R.id.main_viewpager);
        // The Mine tab is taken to be the pager's last page.
        pager.setCurrentItem(pager.getAdapter().getCount() - 1);
        Screens.waitFor(() -> true);
        // If no MineFragment is found, mine keeps its previous value, null in a fresh test
        // instance, and the later calls fail.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MineFragment) {
                mine = (MineFragment) fragment;
            }
        }
    }

    private TextView name() {
        return (TextView) mine.getView().findViewById(R.id.my_mingzi);
    }

    private String nextStarted() {
        Intent intent = shadowOf(main).getNextStartedActivity();
        // Gives null when nothing was started, the class name for an explicit intent, and
        // otherwise the action followed by the data URI or, for a permission request, the
        // requested names, e.g. "android.content.pm.action.REQUEST_PERMISSIONS
        // [android.permission.CALL_PHONE]".
        return intent == null ? null : intent.getComponent() != null ? intent.getComponent().getClassName()
                : intent.getAction() + " " + (intent.getData() != null ? intent.getData()
                : Arrays.toString(intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")));
    }

    @Test
    public void loggedOutShowsThePlaceholderAndGatesTheRows() {
        openMineTab();
        // With no user stored the name view shows the placeholder 神兽.
        assertEquals("神兽", name().getText().toString());

        click(mine.getView().findViewById(R.id.mine_common));
        Dialog gate = waitForAlert("未登录");
        assertEquals("请登录后在查看个人常用信息", alertText(gate));
        // Confirming the 未登录 gate leads to the login screen.
        confirm(gate);
        assertEquals(LonginActivity.class.getName(), nextStarted());

        click(mine.getView().findViewById(R.id.mine_wallet));
        // The wallet row only shows a notice; nothing is started, so nextStarted gives null.
        assertEquals("功能暂未开放,敬请期待", alertText(waitForAlert("温馨提示")));
        assertNull(nextStarted());
    }

    @Test
    public void customerServiceDialsOnceCallingIsAllowed() {
        openMineTab();
        click(mine.getView().findViewById(R.id.mine_service));
        Dialog call = waitForAlert("客服电话");
        assertEquals("010-5550-0100", alertText(call));
        confirm(call);
        // Without CALL_PHONE, confirming the dialog starts a permission request rather than a
        // dial.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS [android.permission.CALL_PHONE]", nextStarted());
        // The denial is fed back by hand with request code 300; it must toast and start nothing.
        mine.onRequestPermissionsResult(300, new String[]{Manifest.permission.CALL_PHONE},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("申请权限失败，请前往设置更改权限!", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        click(mine.getView().findViewById(R.id.mine_service));
        confirm(waitForAlert("客服电话"));
        // Once granted, confirming dials the number shown in the dialog with its dashes removed.
        assertEquals(Intent.ACTION_DIAL + " tel:01055500100", nextStarted());
    }

    /** Logging in on the login screen reaches the open Mine tab; the avatar then opens the profile. */
    @Test
    public void loggedInShowsTheUserAndOpensProfileAndCommonInfo() throws Exception {
        openMineTab();
        // The account is created on the server before the login screen is built, so the login can
        // succeed.
        String phone = register("pw1234");
        LonginActivity login = Robolectric.buildActivity(LonginActivity.class).setup().get();
        click(login.findViewById(R.id.login_commonregister));
        ((EditText) login.findViewById(R.id.login_edphone)).setText(phone);
        ((EditText) login.findViewById(R.id.login_edverification)).setText("pw1234");
        // The login screen is a separate activity, yet after its 登录成功 alert the tab opened earlier
        // in main already shows the phone as its name.
        click(login.findViewById(R.id.login_button));
        waitForAlert("登录成功");
        assertEquals(phone, name().getText().toString());

        click(mine.getView().findViewById(R.id.my_touxiangs));
        Intent profile = shadowOf(main).getNextStartedActivity();
        assertEquals(MyDataActivity.class.getName(), profile.getComponent().getClassName());
        // Replaying the profile intent builds the screen, which shows the logged-in phone as the
        // account.
        MyDataActivity data = Robolectric.buildActivity(MyDataActivity.class, profile).setup().get();
        assertEquals(phone, ((TextView) data.findViewById(R.id.my_data_account)).getText().toString());

        click(mine.getView().findViewById(R.id.mine_common));
        // Logged in, the common-info row opens InforActivity directly instead of the 未登录 gate.
        assertEquals(InforActivity.class.getName(), nextStarted());
    }

    /** Turning the screen builds a new Mine tab; the old one is let go by the event bus. */
    @Test
    public void aRecreatedScreenReleasesTheOldMineTab() {
        openMineTab();
        MineFragment old = mine;
        // recreate builds a new activity with new fragments; the old fragment must have
        // unregistered from the default EventBus, or the bus would still hold it.
        main.recreate();
        Screens.waitFor(() -> true);
        assertFalse(EventBus.getDefault().isRegistered(old));
    }
}
