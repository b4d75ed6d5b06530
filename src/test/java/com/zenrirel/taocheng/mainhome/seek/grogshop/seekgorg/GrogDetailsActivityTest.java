/*
 * Checks the hotel details screen for hotel "1001" in "成都", with a two-night stay starting
 * tomorrow. The tests cover the room list and prices, adding to the cart behind a login check, and
 * booking into the reservation screen. They also cover which cached calendar dates change the
 * stay, and a retry dialog for every failed reload. open builds the screen and waits for the hotel
 * name, and it returns the controller so a test can pause and resume. Server-side state is read
 * through the Accounts and Cart modules of Screens.server(). row lays the list out to reach item
 * views, and text and dialogText read labels.
 */
package com.zenrirel.taocheng.mainhome.seek.grogshop.seekgorg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zenrirel.taocheng.AppTestRunner;
import com.zenrirel.taocheng.CallBack.CustomProgressDialog;
import com.zenrirel.taocheng.R;
import com.zenrirel.taocheng.Screens;
import com.zenrirel.taocheng.basis.ACache;
import com.zenrirel.taocheng.mainshopping.reservation.ReservationActivity;
import com.zenrirel.taocheng.tool.mymenologys.CalendarListviewTwo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.util.List;

import cn.pedant.SweetAlert.SweetAlertDialog;
import server.Accounts;
import server.Cart;
import server.HotelOps;
import server.StandInServer;

@RunWith(AppTestRunner.class)
public class GrogDetailsActivityTest {
    /**
     * open sets check-out two days after IN, so the screen shows a two-night stay.
     */
    private static final LocalDate IN = LocalDate.now().plusDays(1);

    /** Rooms and prices for the stay; adding a room needs a login, then it is in the cart, or booked. */
    @Test
    public void roomsGoIntoTheCartOrAreBooked() throws StandInServer.Failure {
        GrogDetailsActivity details = open().get();
        assertEquals("2", text(details, R.id.grog_details_days));
        RecyclerView rooms = details.findViewById(R.id.grog_details_recyclerview);
        // The list starts with three collapsed rows. Tapping the first one adds two rows, so the
        // count goes from 3 to 5, and row 1 is then a room of that first entry.
        assertEquals(3, rooms.getAdapter().getItemCount());
        assertEquals("880起", text(row(rooms, 0), R.id.item_grog_details_roomprice));
        row(rooms, 0).performClick();
        assertEquals(5, rooms.getAdapter().getItemCount());
        row(rooms, 1).findViewById(R.id.item_grog_details_three_add).performClick();
        // With no user name saved, adding a room answers with a login prompt and puts nothing in
        // the cart.
        assertEquals("请登录后在购买", dialogText(cn.pedant.SweetAlert.R.id.content_text));

        Accounts.Account account = Screens.server().module(Accounts.class).create("13911112222", "abc123");
        // The user name is written to the "User" preferences with commit, so it is stored before
        // the next click reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("User", Context.MODE_PRIVATE)
                .edit().putString("UserName", account.phone).commit();
        row(rooms, 1).findViewById(R.id.item_grog_details_three_add).performClick();
        assertTrue(Screens.waitFor(() -> "添加成功".equals(dialogText(cn.pedant.SweetAlert.R.id.title_text))));
        List<Cart.Item> cart = Screens.server().module(Cart.class).of(account.phone);
        Cart.Hotel hotel = (Cart.Hotel) cart.get(0);
        assertEquals("1001", hotel.HotelID);
        assertEquals(IN.toString(), hotel.CheckIn);
        // The cart price is the nightly 880 times two nights, which is 1760.
        assertEquals(880 * 2, hotel.hotepirce);

        details.findViewById(R.id.grog_details_breakfast).performClick();
        // The breakfast choice reloads the rooms, again three rows, with the lowest price now 940.
        assertTrue(Screens.waitFor(() -> rooms.getAdapter().getItemCount() == 3
                && "940起".equals(text(row(rooms, 0), R.id.item_grog_details_roomprice))));
        row(rooms, 0).performClick();
        row(rooms, 1).findViewById(R.id.item_grog_details_three_buy).performClick();
        assertTrue(Screens.waitFor(() -> shadowOf(details).peekNextStartedActivity() != null));
        Intent reservation = shadowOf(details).getNextStartedActivity();
        assertEquals(ReservationActivity.class.getName(), reservation.getComponent().getClassName());
        // The bought room is the cart's second item, after the one added above.
        Cart.Hotel booked = (Cart.Hotel) Screens.server().module(Cart.class).of(account.phone).get(1);
        // shopid carries the new item's gouwuID followed by a comma.
        assertEquals(booked.gouwuID + ",", reservation.getStringExtra("shopid"));
        assertEquals(940 * 2, booked.hotepirce);
    }

    /** Dates a calendar left for another screen stay out; a stay picked here replaces the given one. */
    @Test
    public void onlyItsOwnCalendarChangesTheStay() {
        ACache cache = ACache.get(RuntimeEnvironment.getApplication());
        // These cached entries, with "times" set to "0", describe another screen's calendar
        // choice. The stay shown stays at IN.
        cache.put("times", "0");
        cache.put("timeOnset", LocalDate.now().plusDays(10).toString());
        cache.put("timeOver", LocalDate.now().plusDays(12).toString());
        cache.put("timeSize", "3");
        ActivityController<GrogDetailsActivity> controller = open();
        GrogDetailsActivity details = controller.get();
        assertEquals(String.format("%02d月%02d日", IN.getMonthValue(), IN.getDayOfMonth()),
                text(details, R.id.grog_details_jiudianruzhushijian));

        details.findViewById(R.id.grog_details_jiwan).performClick();
        // Opening this screen's own calendar is what lets the cached dates below apply.
        assertEquals(CalendarListviewTwo.class.getName(), shadowOf(details).getNextStartedActivity().getComponent().getClassName());
        cache.put("timeOnset", LocalDate.now().plusDays(20).toString());
        cache.put("timeOver", LocalDate.now().plusDays(21).toString());
        cache.put("timeSize", "2");
        // The resume reads the cache, so the stay becomes the 20th to the 21st day ahead: one
        // night.
        controller.pause().resume();
        LocalDate picked = LocalDate.now().plusDays(20);
        assertTrue(Screens.waitFor(() -> "1".equals(text(details, R.id.grog_details_days))
                && String.format("%02d月%02d日", picked.getMonthValue(), picked.getDayOfMonth())
                .equals(text(details, R.id.grog_details_jiudianruzhushijian))));
    }

    /** Each failed reload offers a retry, also after a retry has loaded the hotel again. */
    @Test
    public void everyFailedReloadOffersARetry() {
        GrogDetailsActivity details = open().get();
        StandInServer server = Screens.server();
        StandInServer.Operation down = params -> {
            // The message of this Failure is what the retry dialog must show.
            throw new StandInServer.Failure("酒店维护中");
        };
        try {
            server.on("GrogDetails", "HotelMsg", down);
            // The breakfast choice reloads the details, which now fail.
            Screens.click(details.findViewById(R.id.grog_details_breakfast));
            assertTrue(Screens.waitFor(() -> retry() != null));
            new HotelOps(server);
            // The normal handlers are restored before the tap, so the retry loads the hotel and
            // the dialog closes.
            retry().findViewById(R.id.dialog_retry).performClick();
            assertTrue(Screens.waitFor(() -> retry() == null
                    && details.findViewById(R.id.grog_details_allyout).getVisibility() == View.VISIBLE));

            server.on("GrogDetails", "HotelMsg", down);
            // A failure after a successful retry must still open a new retry dialog.
            Screens.click(details.findViewById(R.id.grog_details_freecancel));
            assertTrue(Screens.waitFor(() -> retry() != null));
            assertEquals("酒店维护中", ((TextView) retry().findViewById(R.id.dialog_text)).getText().toString());
        } finally {
            // Restored in finally so the other tests find normal answers even when an assertion
            // fails.
            new HotelOps(server);
        }
    }

    /** The retry dialog on screen, or null. */
    private static Dialog retry() {
        // getShownDialogs also lists dialogs that were dismissed, so isShowing picks the one on
        // screen.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof CustomProgressDialog && dialog.isShowing()) {
                return dialog;
            }
        }
        return null;
    }

    public static ActivityController<GrogDetailsActivity> open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GrogDetailsActivity.class)
                .putExtra("id", "1001").putExtra("city", "成都")
                .putExtra("starttime", IN.toString()).putExtra("endtime", IN.plusDays(2).toString());
        ActivityController<GrogDetailsActivity> controller = Robolectric.buildActivity(GrogDetailsActivity.class, intent).setup();
        GrogDetailsActivity details = controller.get();
        // The hotel name loads after setup, so open waits for it.
        assertTrue(Screens.waitFor(() -> "蓉城锦江大酒店".equals(text(details, R.id.grog_details_hotelname))));
        return controller;
    }

    private static View row(RecyclerView list, int position) {
        // The width is exact and the height is left open, so the list is measured to fit its rows
        // and lays them out.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        list.layout(0, 0, 480, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(Object root, int id) {
        // Accepts either a View or an Activity as the root to search under.
        View view = root instanceof View ? ((View) root).findViewById(id) : ((android.app.Activity) root).findViewById(id);
        return ((TextView) view).getText().toString();
    }

    private static String dialogText(int id) {
        // Returns null when the latest dialog is not a SweetAlertDialog, so a waitFor that
        // compares this text keeps polling.
        return ShadowDialog.getLatestDialog() instanceof SweetAlertDialog
                ? ((TextView) ShadowDialog.getLatestDialog().findViewById(id)).getText().toString() : null;
    }
}
