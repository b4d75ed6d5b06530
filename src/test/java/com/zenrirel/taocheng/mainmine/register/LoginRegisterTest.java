/*
 * Exercises the account screens: login by SMS code and by password, two-step registration with the
 * agreement, the agreement page, and two-step password reset. Tests register accounts and read
 * sent codes through AccountSteps, type and click through the views, then wait for the alert
 * dialog each request ends with and check its title and message. A successful login shows up as
 * the phone saved under "UserName" in prefs(). Multi-step flows take the intent one screen starts
 * and build the next activity from it, so the phone travels along in the extra "a".
 */
package com.zenrirel.taocheng.mainmine.register;

import static com.zenrirel.taocheng.mainmine.AccountSteps.alertText;
import static com.zenrirel.taocheng.mainmine.AccountSteps.alertTitle;
import static com.zenrirel.taocheng.mainmine.AccountSteps.confirm;
import static com.zenrirel.taocheng.mainmine.AccountSteps.newPhone;
import static com.zenrirel.taocheng.mainmine.AccountSteps.prefs;
import static com.zenrirel.taocheng.mainmine.AccountSteps.register;
import static com.zenrirel.taocheng.mainmine.AccountSteps.server;
import static com.zenrirel.taocheng.mainmine.AccountSteps.waitForAlert;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;

import com.zenrirel.taocheng.AppTestRunner;
import com.zenrirel.taocheng.R;
import com.zenrirel.taocheng.Screens;
import com.zenrirel.taocheng.mainmine.AccountSteps;
import com.zenrirel.taocheng.mainmine.register.forgetpass.mainFogretActivityOne;
import com.zenrirel.taocheng.mainmine.register.forgetpass.mainFogretActivityTwo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

@RunWith(AppTestRunner.class)
public class LoginRegisterTest {

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static void click(Activity activity, int id) {
        Screens.click(activity.findViewById(id));
    }

    /** The next screen the activity starts, once the answer that starts it has come. */
    static Intent nextStarted(Activity activity) {
        // peekNextStartedActivity leaves the intent queued while waiting for the server's answer
        // to start the screen; getNextStartedActivity then takes it off the queue.
        assertTrue(Screens.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null));
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Logs in on the login screen in password mode and answers the dialog it ends with. */
    static Dialog logInWithPassword(String phone, String password) {
        LonginActivity login = Robolectric.buildActivity(LonginActivity.class).setup().get();
        // This control switches to password mode, after which the verification field holds the
        // password.
        click(login, R.id.login_commonregister);
        type(login, R.id.login_edphone, phone);
        type(login, R.id.login_edverification, password);
        click(login, R.id.login_button);
        // Both a success title and an error title end the wait, so the same helper serves
        // refusals; callers read the message from the returned dialog.
        assertTrue(Screens.waitFor(() -> "登录成功".equals(alertTitle()) || "错误信息".equals(alertTitle())));
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void logInBySmsCode() throws Exception {
        String phone = register("abc123");
        LonginActivity login = Robolectric.buildActivity(LonginActivity.class).setup().get();
        // The login button stays disabled until input is given.
        assertFalse(login.findViewById(R.id.login_button).isEnabled());
        type(login, R.id.login_edphone, phone);
        click(login, R.id.login_obtaincode);
        waitForAlert("发送成功");
        // After a code is sent, the obtain-code button is disabled.
        assertFalse(login.findViewById(R.id.login_obtaincode).isEnabled());

        // Picks a code that is sure to differ from the last one sent: "111111" if the server sent
        // "000000", otherwise "000000".
        type(login, R.id.login_edverification, "000000".equals(server().lastCode(phone)) ? "111111" : "000000");
        click(login, R.id.login_button);
        assertEquals("验证码错误", alertText(waitForAlert("错误信息")));

        type(login, R.id.login_edverification, server().lastCode(phone));
        click(login, R.id.login_button);
        Dialog done = waitForAlert("登录成功");
        assertEquals(phone, prefs().getString("UserName", ""));
        // Confirming the success dialog is what finishes the login screen.
        confirm(done);
        assertTrue(login.isFinishing());
    }

    @Test
    public void logInByPasswordAndItsRefusals() throws Exception {
        String phone = register("abc123");
        assertEquals("密码错误", alertText(logInWithPassword(phone, "abc124")));
        // A fresh number from newPhone has no account.
        assertEquals("用户不存在", alertText(logInWithPassword(newPhone(), "abc123")));
        logInWithPassword(phone, "abc123");
        assertEquals(phone, prefs().getString("UserName", ""));

        LonginActivity login = Robolectric.buildActivity(LonginActivity.class).setup().get();
        // A four-digit number fails the phone-number check.
        type(login, R.id.login_edphone, "1234");
        type(login, R.id.login_edverification, "123456");
        click(login, R.id.login_button);
        assertEquals("请输入正确的手机号码", alertText(waitForAlert("错误信息")));
    }

    @Test
    public void registerInTwoStepsWithTheAgreement() throws Exception {
        String phone = newPhone();
        registerActivity first = Robolectric.buildActivity(registerActivity.class).setup().get();
        type(first, R.id.register_edphone, phone);
        click(first, R.id.register_obtaincode);
        waitForAlert("获取成功");
        type(first, R.id.register_edverification, server().lastCode(phone));
        // Even with a correct code, the register button stays disabled until the agreement box is
        // ticked on the next line.
        assertFalse(first.findViewById(R.id.register_button).isEnabled());
        click(first, R.id.register_xieyiqueren);
        click(first, R.id.register_button);
        Intent next = nextStarted(first);
        assertEquals(phone, next.getStringExtra("a"));

        registerTwoActivity second = Robolectric.buildActivity(registerTwoActivity.class, next).setup().get();
        type(second, R.id.registertwo_edphone, "pw5678");
        type(second, R.id.registertwo_edverification, "pw5679");
        click(second, R.id.registertwo_button);
        // Step two compares the two password fields and refuses a mismatch.
        assertEquals("两次输入密码不一致", alertText(waitForAlert("错误信息")));
        type(second, R.id.registertwo_edverification, "pw5678");
        click(second, R.id.registertwo_button);
        confirm(waitForAlert("注册成功"));
        assertTrue(second.isFinishing());
        // Only after step two does the server hold the account.
        assertNotNull(server().find(phone));

        // Back on the first screen, the now-registered phone is refused a new code.
        click(first, R.id.register_obtaincode);
        assertEquals("该手机号已注册", alertText(waitForAlert("错误信息")));
    }

    @Test
    public void agreementPageShowsItsText() throws Exception {
        registerActivity first = Robolectric.buildActivity(registerActivity.class).setup().get();
        click(first, R.id.register_xieyi);
        Intent next = nextStarted(first);
        AgreementActivity agreement = Robolectric.buildActivity(AgreementActivity.class, next).setup().get();
        WebView page = agreement.findViewById(R.id.agreeement_webview);
        // The WebView shadow records the loaded URL rather than rendering the page, so the page
        // text is checked by reading the asset directly.
        assertEquals("file:///android_asset/COZYTRIPService.htm", shadowOf(page).getLastLoadedUrl());
        try (InputStream in = agreement.getAssets().open("COZYTRIPService.htm")) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("神兽旅行网服务协议"));
        }
    }

    @Test
    public void forgottenPasswordIsResetInTwoSteps() throws Exception {
        String phone = register("old111");
        // Opening step two with only the phone, without passing step one, must be refused.
        Intent unverified = new Intent().putExtra("a", phone);
        mainFogretActivityTwo early = Robolectric.buildActivity(mainFogretActivityTwo.class, unverified).setup().get();
        type(early, R.id.fogrettwo_edphone, "new222");
        type(early, R.id.fogrettwo_edverification, "new222");
        click(early, R.id.fogrettwo_button);
        assertEquals("请先验证手机号", alertText(waitForAlert("错误信息")));

        mainFogretActivityOne first = Robolectric.buildActivity(mainFogretActivityOne.class).setup().get();
        type(first, R.id.fogret_edphone, phone);
        click(first, R.id.fogret_obtaincode);
        waitForAlert("发送成功");
        type(first, R.id.fogret_edverification, server().lastCode(phone));
        click(first, R.id.fogret_button);
        // Passing step one with the sent code starts step two.
        Intent next = nextStarted(first);
        assertEquals(mainFogretActivityTwo.class.getName(), next.getComponent().getClassName());

        mainFogretActivityTwo second = Robolectric.buildActivity(mainFogretActivityTwo.class, next).setup().get();
        type(second, R.id.fogrettwo_edphone, "new222");
        type(second, R.id.fogrettwo_edverification, "new222");
        click(second, R.id.fogrettwo_button);
        confirm(waitForAlert("修改成功"));

        // After the reset, the old password is refused and the new one logs in.
        assertEquals("密码错误", alertText(logInWithPassword(phone, "old111")));
        logInWithPassword(phone, "new222");
        assertEquals(phone, prefs().getString("UserName", ""));
    }
}
