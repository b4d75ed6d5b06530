package com.zenrirel.taocheng.mainmine;

import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zenrirel.taocheng.R;
import com.zenrirel.taocheng.Screens;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.atomic.AtomicInteger;

import server.StandInServer;

/** Helpers of the account tests: server accounts, the login state and the SweetAlert dialogs. */
public final class AccountSteps {
    private static final AtomicInteger NEXT = new AtomicInteger((int) (System.nanoTime() % 1000000));

    private AccountSteps() {
    }

    public static server.Accounts server() {
        return Screens.server().module(server.Accounts.class);
    }

    /** A phone no account uses yet. */
    public static String newPhone() {
        return String.format("138%08d", NEXT.incrementAndGet() % 100000000);
    }

    /** A new account with this password on the server. */
    public static String register(String password) throws StandInServer.Failure {
        String phone = newPhone();
        server().create(phone, password);
        return phone;
    }

    /** Logged in as a new account, the way the login screen leaves the "User" preferences. */
    public static String loggedIn() throws StandInServer.Failure {
        String phone = register("pw1234");
        prefs().edit().putString("UserName", phone).commit();
        return phone;
    }

    public static android.content.SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("User", Context.MODE_PRIVATE);
    }

    /** Waits until the latest dialog is a SweetAlert with this title. */
    public static Dialog waitForAlert(String title) {
        assertTrue("dialog " + title, Screens.waitFor(() -> title.equals(alertTitle())));
        return ShadowDialog.getLatestDialog();
    }

    public static String alertTitle() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView titleView = dialog == null || !dialog.isShowing() ? null : (TextView) dialog.findViewById(R.id.title_text);
        return titleView == null ? null : titleView.getText().toString();
    }

    public static String alertText(Dialog dialog) {
        return ((TextView) dialog.findViewById(R.id.content_text)).getText().toString();
    }

    public static void confirm(Dialog dialog) {
        View button = dialog.findViewById(R.id.confirm_button);
        button.performClick();
        Screens.waitFor(() -> true);
    }
}
