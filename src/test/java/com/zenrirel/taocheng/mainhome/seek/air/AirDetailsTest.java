package com.zenrirel.taocheng.mainhome.seek.air;

import static com.zenrirel.taocheng.mainhome.seek.air.AirSearchTest.launch;
import static com.zenrirel.taocheng.mainhome.seek.air.AirSearchTest.next;
import static com.zenrirel.taocheng.mainhome.seek.air.AirSearchTest.row;
import static com.zenrirel.taocheng.mainhome.seek.air.AirSearchTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zenrirel.taocheng.AppTestRunner;
import com.zenrirel.taocheng.OrderSeeds;
import com.zenrirel.taocheng.R;
import com.zenrirel.taocheng.Screens;
import com.zenrirel.taocheng.mainhome.seek.air.seekair.AirDetailsActivity;
import com.zenrirel.taocheng.mainhome.seek.air.seekair.BacktoChangeActivity;
import com.zenrirel.taocheng.mainhome.seek.air.seekair.SeekAirActivity;
import com.zenrirel.taocheng.mainhome.seek.air.seekair.adapter.AirItemAdapter;
import com.zenrirel.taocheng.mainhome.seek.air.seekair.bean.airitem.Getairhotel;
import com.zenrirel.taocheng.mainhome.seek.air.seekair.bean.airitem.Jijiajiutaocanarray;
import com.zenrirel.taocheng.mainhome.seek.air.seekair.bean.details.All;
import com.zenrirel.taocheng.mainmine.AccountSteps;
import com.zenrirel.taocheng.mainmine.register.LonginActivity;
import com.zenrirel.taocheng.mainshopping.reservation.ReservationActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.List;

import server.AirOps;
import server.Cart;

/** A flight's cabins: adding to the cart, booking, the rules of a cabin, replacing and packages. */
@RunWith(AppTestRunner.class)
public class AirDetailsTest {

    /**
     * Set by open() or launch(); cabins() and tap() read the current screen from it.
     */
    private AirDetailsActivity details;

    private static Intent flight(LocalDate day, String... extras) {
        // The extras come in key and value pairs, for example ("shopid", id); an odd count throws
        // when extras[i + 1] is read.
        Intent intent = new Intent();
        intent.putExtra("GoCity", "成都");
        intent.putExtra("ToCity", "北京");
        intent.putExtra("time", day.toString());
        intent.putExtra("AirCo", "CA");
        intent.putExtra("FlightNo", "CA4101");
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return intent;
    }

    /** Opens the details and waits for the cabins. */
    private List<All> open(Intent intent, int cabins) {
        details = launch(AirDetailsActivity.class, intent);
        RecyclerView list = details.findViewById(R.id.air_details_recyclerview);
        // The count must match exactly, then one more idle lets the rows settle before they are
        // tapped.
        assertTrue(Screens.waitFor(() -> list.getAdapter().getItemCount() == cabins));
        Screens.waitFor(() -> true);
        return cabins();
    }

    @SuppressWarnings("unchecked")
    private List<All> cabins() {
        RecyclerView list = details.findViewById(R.id.air_details_recyclerview);
        // getData() returns the adapter's own list, so a caller holding it sees later reloads;
        // detailsShowTheFlightAndAskToLogIn relies on this after the advanced tap.
        return ((BaseQuickAdapter<All, ?>) list.getAdapter()).getData();
    }

    /** Taps a view of a cabin row. */
    private void tap(int row, int id) {
        row(details.findViewById(R.id.air_details_recyclerview), row).findViewById(id).performClick();
        Screens.waitFor(() -> true);
    }

    private static List<Cart.Item> cart(String account) {
        return Screens.server().module(Cart.class).of(account);
    }

    @Test
    public void detailsShowTheFlightAndAskToLogIn() {
        OrderSeeds.loginAs("");
        List<All> cabins = open(flight(LocalDate.now().plusDays(1)), 3);
        assertEquals("成都~北京", details.getToolbarTitle().getText().toString());
        assertEquals(View.VISIBLE, details.findViewById(R.id.air_details_layouts).getVisibility());
        assertEquals("07:30", text(details, R.id.air_details_take));
        assertEquals("双流机场T2", text(details, R.id.air_details_airprice));
        assertEquals("中国国航CA4101", text(details, R.id.aircoandnum));
        assertEquals("经济舱(Y)", cabins.get(0).getPoicyStandard());

        details.findViewById(R.id.air_details_advanced).performClick();
        // The advanced option reloads the list with two cabins, starting with 公务舱(C).
        assertTrue(Screens.waitFor(() -> cabins.size() == 2 && "公务舱(C)".equals(cabins.get(0).getPoicyStandard())));

        tap(0, R.id.item_grog_details_buy);
        Dialog login = AccountSteps.waitForAlert("未登录");
        assertEquals("请登录后在购买。", AccountSteps.alertText(login));
        AccountSteps.confirm(login);
        // Confirming the alert opens the login screen.
        next(details, LonginActivity.class);
    }

    /** A flight the server no longer has (a day gone by): the list offers a retry, which asks again. */
    @Test
    public void failedLoadOffersRetry() {
        // The server has no flight for yesterday, so the load fails.
        details = launch(AirDetailsActivity.class, flight(LocalDate.now().minusDays(1)));
        View page = details.getWindow().getDecorView();
        assertTrue(Screens.waitFor(() -> Screens.findText(page, "点击重试") != null));
        assertEquals("没有查到符合条件的数据", ShadowToast.getTextOfLatestToast());
        // Resetting the toasts ensures the wait below sees the toast from the retry, not the first
        // one.
        ShadowToast.reset();
        ((View) Screens.findText(page, "点击重试").getParent()).performClick();
        assertTrue(Screens.waitFor(() -> "没有查到符合条件的数据".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(Screens.waitFor(() -> Screens.findText(page, "点击重试") != null));
    }

    @Test
    public void aCabinGoesIntoTheCartOrIsBooked() throws Exception {
        String account = OrderSeeds.login();
        List<All> cabins = open(flight(LocalDate.now().plusDays(2)), 3);
        tap(1, R.id.item_grog_details_buy);
        AccountSteps.waitForAlert("添加成功");
        Cart.Flight added = (Cart.Flight) cart(account).get(0);
        assertEquals("C", added.CabinCode);
        assertEquals("CA4101", added.FlightNo);
        // The cart stores the cabin's fare plus 80; for example, a fare of 1000 is stored as 1080.
        assertEquals(cabins.get(1).getSeatFare() + 80, added.airpirce);

        // Booking row 0 also puts the cabin into the cart, as a second item, and the reservation
        // gets that item's id followed by a comma.
        tap(0, R.id.item_grog_details_add);
        Intent order = next(details, ReservationActivity.class);
        List<Cart.Item> items = cart(account);
        assertEquals(2, items.size());
        assertEquals(items.get(1).gouwuID + ",", order.getStringExtra("shopid"));
        assertEquals("Y", ((Cart.Flight) items.get(1)).CabinCode);
    }

    @Test
    public void rulesOfACabinAndAddingItFromThere() throws Exception {
        String account = OrderSeeds.login();
        List<All> cabins = open(flight(LocalDate.now().plusDays(3)), 3);
        tap(0, R.id.air_details_sandn);
        BacktoChangeActivity rules = launch(BacktoChangeActivity.class, next(details, BacktoChangeActivity.class));
        assertTrue(Screens.waitFor(() -> "退票费".equals(text(rules, R.id.backto_refundfee))));
        int fare = cabins.get(0).getSeatFare();
        // Both fees are 20% of the fare by integer division; for example, a fare of 1234 gives
        // 246.
        assertEquals("¥" + fare * 20 / 100 + "/人\n票面价20%", text(rules, R.id.backto_refundfee_value));
        assertEquals("¥" + fare * 20 / 100 + "/人\n票面价20%", text(rules, R.id.backto_changefee_value2));
        assertEquals("免费托运行李20KG", text(rules, R.id.backto_luggage));

        // Buying from the rules screen adds the cabin of row 0 (Y) to the cart.
        rules.findViewById(R.id.backto_buy).performClick();
        AccountSteps.waitForAlert("添加成功");
        assertEquals("Y", ((Cart.Flight) cart(account).get(0)).CabinCode);
    }

    @Test
    public void cartEntryIsReplacedByTheChosenCabin() throws Exception {
        String account = OrderSeeds.login();
        LocalDate day = LocalDate.now().plusDays(6);
        AirOps air = Screens.server().module(AirOps.class);
        // The cart is seeded with the Y cabin of this flight and day, so there is an entry to
        // replace.
        Cart.Flight old = Screens.server().module(Cart.class)
                .addFlight(account, air.cartFlight(air.cabin("CA4101@" + day + "#Y")), "", null);
        // SHOP and shopid open the details in replacing mode, where rows offer the choose button.
        open(flight(day, "SHOP", "SHOP", "shopid", old.gouwuID), 3);
        assertEquals(View.VISIBLE, row(details.findViewById(R.id.air_details_recyclerview), 2)
                .findViewById(R.id.item_air_details_airxuanze).getVisibility());
        tap(2, R.id.item_air_details_airxuanze);
        AccountSteps.confirm(AccountSteps.waitForAlert("更换成功"));
        // Replacing keeps the entry's id and returns result code 120 as the screen finishes.
        assertEquals(120, shadowOf(details).getResultCode());
        assertTrue(details.isFinishing());
        List<Cart.Item> items = cart(account);
        assertEquals(1, items.size());
        assertEquals(old.gouwuID, items.get(0).gouwuID);
        assertEquals("F", ((Cart.Flight) items.get(0)).CabinCode);
    }

    @Test
    public void packageOfTheListGoesToTheCartAndTakesAnotherFlight() throws Exception {
        String account = OrderSeeds.login();
        LocalDate day = LocalDate.now().plusDays(8);
        Intent search = new Intent();
        search.putExtra("SCity", "成都");
        search.putExtra("ECity", "北京");
        search.putExtra("GoTime", day.toString());
        SeekAirActivity list = launch(SeekAirActivity.class, search);
        RecyclerView rows = list.findViewById(R.id.air_recyclerview);
        // On that day the list has five rows, and row 0 is a flight-plus-hotel package.
        assertTrue(Screens.waitFor(() -> rows.getAdapter().getItemCount() == 5));
        Getairhotel pack = ((Jijiajiutaocanarray) ((AirItemAdapter) rows.getAdapter()).getData().get(0).getAirItemBean()).getGetairhotel();
        // Adding the package puts its flight and its hotel into the cart as two items, in that
        // order.
        row(rows, 0).findViewById(R.id.air_add_shop_airorgsog).performClick();
        AccountSteps.waitForAlert("添加成功");
        List<Cart.Item> items = cart(account);
        assertEquals(2, items.size());
        assertEquals(pack.getAirNumandCo(), ((Cart.Flight) items.get(0)).FlightNo);
        assertEquals(pack.getHoteName(), ((Cart.Hotel) items.get(1)).HotelName);

        // Another flight for the package: the list of that day, then a cabin of a flight.
        row(rows, 0).findViewById(R.id.air_aog_spaceairss).performClick();
        Intent other = next(list, SeekAirActivity.class);
        // The AOG extra marks a list opened for a package; it hides the adjustment view and is
        // passed on to the details.
        assertEquals("AOG", other.getStringExtra("AOG"));
        ActivityController<SeekAirActivity> flights = Robolectric.buildActivity(SeekAirActivity.class, other).setup();
        RecyclerView flightRows = flights.get().findViewById(R.id.air_recyclerview);
        assertTrue(Screens.waitFor(() -> flightRows.getAdapter().getItemCount() == 4));
        assertEquals(View.GONE, flights.get().findViewById(R.id.air_adjustment).getVisibility());
        // A flight other than the package's own is chosen: CA4113 if the package flies CA4101,
        // otherwise CA4101.
        String number = "CA4101".equals(pack.getAirNumandCo()) ? "CA4113" : "CA4101";
        for (int i = 0; i < 4; i++) {
            if (((TextView) row(flightRows, i).findViewById(R.id.jipiaochaxunzibiaoti)).getText().toString().contains(number)) {
                row(flightRows, i).findViewById(R.id.air_seek_click).performClick();
            }
        }
        Intent chosen = next(flights.get(), AirDetailsActivity.class);
        assertEquals("AOG", chosen.getStringExtra("AOG"));
        assertEquals(number, chosen.getStringExtra("FlightNo"));
        // The list of other flights has no history: it is gone once the details show.
        flights.pause().stop().destroy();
        // CA4101 shows three cabins and the other flight two.
        List<All> cabins = open(chosen, "CA4101".equals(number) ? 3 : 2);
        All cabin = cabins.get(cabins.size() - 1);
        tap(cabins.size() - 1, R.id.item_air_details_airxuanze);
        // Choosing a cabin updates the package object in place with the new flight number, seat
        // and fare.
        assertTrue(Screens.waitFor(() -> number.equals(pack.getAirNumandCo())));
        assertEquals(cabin.getSeatl(), pack.getSeat());
        assertEquals(cabin.getSeatFare(), pack.getFare());
        assertTrue(details.isFinishing());
    }
}
