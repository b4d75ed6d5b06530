/*
 * Runs the flight-plus-hotel package screens: the search form, the package list with its sort,
 * price/star and airline filters and reset, reloads from calendar and keyword events, cabin and
 * room changes, hotel and flight swaps from their own lists, adding to the cart and booking.
 * Expected counts, prices and cart contents come from the AirOps, HotelOps, AirHotelOps and Cart
 * modules of Screens.server(), so the checks follow whatever data those hold. Screens built
 * through start are kept in opened and taken down after each test; results of screens started for
 * a result are fed back to the list by hand with receiveResult.
 */
package com.zenrirel.taocheng.mainhome.seek.airorgrog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zenrirel.taocheng.AppTestRunner;
import com.zenrirel.taocheng.CallBack.CustomProgressDialog;
import com.zenrirel.taocheng.OrderSeeds;
import com.zenrirel.taocheng.R;
import com.zenrirel.taocheng.Screens;
import com.zenrirel.taocheng.mainhome.seek.air.seekair.AirDetailsActivity;
import com.zenrirel.taocheng.mainhome.seek.air.seekair.SeekAirActivity;
import com.zenrirel.taocheng.mainhome.seek.airorgrog.adapter.AOGAdapter;
import com.zenrirel.taocheng.mainhome.seek.airorgrog.bean.aog.Gettitle;
import com.zenrirel.taocheng.mainhome.seek.airorgrog.inquire.AirApaceActivity;
import com.zenrirel.taocheng.mainhome.seek.airorgrog.inquire.AirOrGsogActivity;
import com.zenrirel.taocheng.mainhome.seek.airorgrog.inquire.GrogFormActivity;
import com.zenrirel.taocheng.mainhome.seek.grogshop.seekgorg.GrogActivity;
import com.zenrirel.taocheng.mainhome.seek.grogshop.seekgorg.GrogDetailsActivity;
import com.zenrirel.taocheng.mainhome.seek.grogshop.seekgorg.bean.searchbean.SearchEventI;
import com.zenrirel.taocheng.mainmine.AccountSteps;
import com.zenrirel.taocheng.mainmine.register.LonginActivity;
import com.zenrirel.taocheng.mainshopping.reservation.ReservationActivity;
import com.zenrirel.taocheng.tool.mymenologys.calendar.bean.caendarevent.CaendarEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.time.Duration;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import server.AirHotelOps;
import server.AirOps;
import server.Cart;
import server.HotelOps;

/** The flight+hotel package jobs through their screens, against the server stand-in. */
@RunWith(AppTestRunner.class)
public class PackageJobsTest {
    /**
     * Fixed once when the class loads, two days ahead so it is never a past day; every route
     * intent and expected count uses it.
     */
    private static final LocalDate DAY = LocalDate.now().plusDays(2);

    private static AirOps air() {
        return Screens.server().module(AirOps.class);
    }

    private static int packages(String from, String to) {
        // One package per flight and hotel pair: 4 flights and 5 hotels in the destination give 20
        // rows.
        return air().flights(from, to, DAY).size() * Screens.server().module(HotelOps.class).hotelsIn(to).size();
    }

    private static Intent route(String from, String to) {
        // Carries the keys the search form sends, with both days set to DAY, price "0" and star
        // "0," in the code-and-comma shape the form test shows.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AirOrGsogActivity.class);
        intent.putExtra("Gocity", from);
        intent.putExtra("Tocity", to);
        intent.putExtra("Gotime", DAY.toString());
        intent.putExtra("Totime", DAY.toString());
        intent.putExtra("OldPeople", "1");
        intent.putExtra("price", "0");
        intent.putExtra("star", "0,");
        intent.putExtra("HotelLongitude", "");
        intent.putExtra("HotelLatitude", "");
        return intent;
    }

    /** The screens a test opened: closed after it, so that none of them stays subscribed to later tests' events. */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    private <T extends Activity> T start(Class<T> type, Intent intent) {
        // Recording the controller lets closeScreens run it down; screens built any other way are
        // not closed by it.
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        opened.add(screen);
        return screen.get();
    }

    @After
    public void closeScreens() {
        for (ActivityController<?> screen : opened) {
            // Screens are closed in the order they were opened, and this runs after failing tests
            // too, as JUnit calls After methods either way.
            screen.pause().stop().destroy();
        }
    }

    private AirOrGsogActivity open(Intent intent) {
        AirOrGsogActivity list = start(AirOrGsogActivity.class, intent);
        // Either rows arrive or a toast is shown, which is how a route without packages answers.
        assertTrue(Screens.waitFor(() -> !rows(list).isEmpty() || ShadowToast.getTextOfLatestToast() != null));
        return list;
    }

    private static List<Gettitle> rows(Activity list) {
        // Returns the adapter's data, not the drawn rows.
        return ((AOGAdapter) ((RecyclerView) list.findViewById(R.id.aog_recyclerview)).getAdapter()).getData();
    }

    private static View row(Activity list, int position) {
        RecyclerView rows = list.findViewById(R.id.aog_recyclerview);
        rows.scrollToPosition(position);
        assertTrue(Screens.waitFor(() -> rows.findViewHolderForAdapterPosition(position) != null));
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The newest popup window of an activity. */
    private static View popup(Activity activity) {
        // Lets the click's popup be added before the window manager's views are read; the last
        // view added is taken as the newest popup.
        Screens.waitFor(() -> true);
        List<View> windows = ((ShadowWindowManagerImpl) Shadow.extract(activity.getWindowManager())).getViews();
        return windows.get(windows.size() - 1);
    }

    /** Taps the option with this text in a popup's lists. */
    private static void choose(View popup, String option) {
        // Waits for the option to appear, then clicks the label's parent rather than the label
        // itself.
        assertTrue(option, Screens.waitFor(() -> Screens.findText(popup, option) != null));
        ((View) Screens.findText(popup, option).getParent()).performClick();
        Screens.waitFor(() -> true);
    }

    /** Reloads after a popup's choice and waits until the list holds this many rows. */
    private static void expectRows(Activity list, int count) {
        assertTrue("rows " + count, Screens.waitFor(() -> rows(list).size() == count));
    }

    private static int combo(Gettitle row) {
        // Parses the row's combo price text; anything but an integer raises NumberFormatException.
        return Integer.parseInt(row.getComBoPrice());
    }

    /** The start screen's route and date, the price/star chooser and the swap go into the search. */
    @Test
    public void searchFormHandsRouteDateAndPriceStarOn() {
        SeekTwoActivity form = start(SeekTwoActivity.class, new Intent(RuntimeEnvironment.getApplication(), SeekTwoActivity.class));
        // The form fills its default route and today's date after loading, hence the wait.
        assertTrue(Screens.waitFor(() -> "成都".equals(text(form.getWindow().getDecorView(), R.id.seektwo_departuret))));
        assertEquals("北京", text(form.getWindow().getDecorView(), R.id.seektwo_destinationt));
        assertEquals(LocalDate.now().toString(), text(form.getWindow().getDecorView(), R.id.air_gsog_seek_text));

        form.findViewById(R.id.air_gsog_seek_popup).performClick();
        View popup = popup(form);
        choose(popup, "¥451-600");
        choose(popup, "四星/高档");
        choose(popup, "五星/豪华");
        popup.findViewById(R.id.popup_search_sure).performClick();
        // The label joins the price, two spaces, and each chosen star followed by one space.
        assertEquals("¥451-600  四星/高档 五星/豪华 ", text(form.getWindow().getDecorView(), R.id.air_gsog_seek_xingji));

        // Two quick taps swap and swap back; one more swaps.
        form.findViewById(R.id.change).performClick();
        form.findViewById(R.id.change).performClick();
        // Half a second lets the delayed swaps run; after two taps the start city is back where it
        // began.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals("成都", text(form.getWindow().getDecorView(), R.id.seektwo_departuret));
        form.findViewById(R.id.change).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // After the third tap the search carries the swapped route, today, price code "4" for
        // ¥451-600, and star codes 3 and 4 for the two star choices, each followed by a comma.
        form.findViewById(R.id.seektwo_button).performClick();
        Intent search = shadowOf(form).getNextStartedActivity();
        assertEquals(AirOrGsogActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("北京", search.getStringExtra("Gocity"));
        assertEquals("成都", search.getStringExtra("Tocity"));
        assertEquals(LocalDate.now().toString(), search.getStringExtra("Gotime"));
        assertEquals("4", search.getStringExtra("price"));
        assertEquals("3,4,", search.getStringExtra("star"));
    }

    /** The packages of a route; the sort orders them, the popups narrow them, no match offers a reset. */
    @Test
    public void listSortsNarrowsAndResetsFilters() {
        AirOrGsogActivity list = open(route("成都", "北京"));
        int all = packages("成都", "北京");
        expectRows(list, all);
        assertEquals("共" + all + "个套餐", text(list.getWindow().getDecorView(), R.id.aog_msgcount));
        assertEquals("去" + DAY.format(DateTimeFormatter.ofPattern("MM月dd日")), text(list.getWindow().getDecorView(), R.id.aog_text_go));
        assertEquals(View.VISIBLE, list.findViewById(R.id.aog_dibusaxuanlan).getVisibility());

        // Child 1 of the sort popup is the dearest-first combo sort.
        list.findViewById(R.id.aog_sort).performClick();
        ((android.view.ViewGroup) popup(list).findViewById(R.id.popup_hotspot_anima)).getChildAt(1).performClick();
        // No row may cost more than the one before it, and the first must cost more than the last,
        // so a list of equal prices, where a sort could not be seen, fails; the check is retried
        // until the reload has sorted.
        assertTrue(Screens.waitFor(() -> {
            for (int i = 1; i < all; i++) {
                if (combo(rows(list).get(i - 1)) < combo(rows(list).get(i))) {
                    return false;
                }
            }
            return combo(rows(list).get(0)) > combo(rows(list).get(all - 1));
        }));
        // The drawn first row shows the same combo price as its data.
        assertEquals(rows(list).get(0).getComBoPrice(), text(row(list, 0), R.id.aog_comboprice));

        list.findViewById(R.id.aog_price).performClick();
        View prices = popup(list);
        choose(prices, "五星/豪华");
        prices.findViewById(R.id.popup_price_sure).performClick();
        // Fewer rows than all shows the star filter reloaded the list; each remaining row must be
        // five-star.
        assertTrue(Screens.waitFor(() -> rows(list).size() < all));
        for (Gettitle row : rows(list)) {
            assertEquals(5, row.getHoteStar());
        }

        list.findViewById(R.id.aog_shaixuan).performClick();
        View filter = popup(list);
        choose(filter, "航空公司");
        choose(filter, "四川航空");
        filter.findViewById(R.id.popup_ari_hotel_sure).performClick();
        // The airline filter applies on top of the star filter: the first row is that airline and
        // fewer than half of all packages remain.
        assertTrue(Screens.waitFor(() -> rows(list).size() > 0 && rows(list).get(0).getAirName().equals("四川航空")
                && rows(list).size() < all / 2));

        list.findViewById(R.id.aog_price).performClick();
        View cheap = popup(list);
        // The lowest price band on top of the other filters leaves nothing, which brings up the
        // reset alert.
        choose(cheap, "¥150以下");
        cheap.findViewById(R.id.popup_price_sure).performClick();
        Dialog reset = AccountSteps.waitForAlert("提示");
        assertEquals("没筛选到你想要的数据,重置筛选", AccountSteps.alertText(reset));
        assertTrue(rows(list).isEmpty());
        // Confirming clears every filter, so the full count returns.
        AccountSteps.confirm(reset);
        expectRows(list, all);
    }

    /** A route without packages says so; a date or a keyword picked on a list opened from Home reloads it. */
    @Test
    public void noPackagesSaySoAndADateOrKeywordReloadsAHomePackage() {
        AirOrGsogActivity none = open(route("成都", "西安"));
        assertEquals("没有查到符合条件的数据", ShadowToast.getTextOfLatestToast());
        assertNotNull(Screens.findText(none.getWindow().getDecorView(), "暂无数据"));

        Intent fromHome = new Intent(RuntimeEnvironment.getApplication(), AirOrGsogActivity.class);
        // Opening with only a GUID, as from Home, still lists every package of the route.
        fromHome.putExtra("GUID", (String) Screens.server().module(AirHotelOps.class).cheapest("成都", "上海", DAY).get("GUID"));
        AirOrGsogActivity list = open(fromHome);
        expectRows(list, packages("成都", "上海"));
        assertEquals(DAY.toString(), rows(list).get(0).getCheckTime());
        // The list listens on the default EventBus, so a calendar event posted directly moves the
        // check-in day to DAY plus 3.
        EventBus.getDefault().post(new CaendarEvent(DAY.plusDays(3).toString()));
        assertTrue(Screens.waitFor(() -> DAY.plusDays(3).toString().equals(rows(list).get(0).getCheckTime())));

        String hotel = Screens.server().module(HotelOps.class).hotelsIn("上海").get(1).name;
        // A keyword event naming one hotel leaves one row per flight, all of that hotel.
        EventBus.getDefault().post(new SearchEventI(hotel, "0", "0"));
        assertTrue(Screens.waitFor(() -> rows(list).size() == air().flights("成都", "上海", DAY).size()));
        for (Gettitle row : rows(list)) {
            assertEquals(hotel, row.getHoteName());
        }
        // A name that matches no hotel empties the list and brings the no-data toast.
        EventBus.getDefault().post(new SearchEventI("没有这家酒店", "0", "0"));
        assertTrue(Screens.waitFor(() -> rows(list).isEmpty()));
        assertEquals("没有查到符合条件的数据", ShadowToast.getTextOfLatestToast());
    }

    /** A new room (with its count) and a new cabin reprice the row, each keeping the other's change. */
    @Test
    public void roomAndCabinChangesRepriceTheRow() throws Exception {
        AirOrGsogActivity list = open(route("成都", "北京"));
        expectRows(list, packages("成都", "北京"));
        Gettitle first = rows(list).get(0);
        // fare is the flight's share and total the package price before any change.
        int fare = first.getFare();
        int total = first.getPrice();

        row(list, 0).findViewById(R.id.aog_spaceair1).performClick();
        // The cabin screen was started for a result; its intent both builds that screen and routes
        // the result back.
        ShadowActivity.IntentForResult cabinsAsked = shadowOf(list).getNextStartedActivityForResult();
        AirApaceActivity cabins = start(AirApaceActivity.class, cabinsAsked.intent);
        RecyclerView cabinList = cabins.findViewById(R.id.air_apace_viewpager);
        assertTrue(Screens.waitFor(() -> cabinList.getAdapter() != null && cabinList.getAdapter().getItemCount() > 1));
        Screens.waitFor(() -> true);
        // Position 1 is the business cabin, as the cabin label checked below shows.
        View business = cabinList.findViewHolderForAdapterPosition(1).itemView;
        int businessFare = Integer.parseInt(text(business, R.id.air_apace_seatfare));
        business.findViewById(R.id.airxuanze).performClick();
        // Hands the cabin screen's result code and intent to the list, as Android would when it
        // returns.
        shadowOf(list).receiveResult(cabinsAsked.intent, shadowOf(cabins).getResultCode(), shadowOf(cabins).getResultIntent());
        assertEquals("公务舱", first.getAirLeve());
        // The price changes by the fare difference: a total of 900 with fare 500 and a business
        // fare of 1200 gives 900 - 500 + 1200 = 1600.
        assertEquals(total - fare + businessFare, combo(first));

        row(list, 0).findViewById(R.id.aog_seek_changegsog).performClick();
        ShadowActivity.IntentForResult roomsAsked = shadowOf(list).getNextStartedActivityForResult();
        GrogFormActivity form = start(GrogFormActivity.class, roomsAsked.intent);
        RecyclerView offers = form.findViewById(R.id.grogform_recyclerview);
        assertTrue(Screens.waitFor(() -> offers.getAdapter() != null && offers.getAdapter().getItemCount() > 2));
        // Adding a room raises the room count to 2 before an offer is chosen.
        form.findViewById(R.id.grogform_add).performClick();
        assertTrue(Screens.waitFor(() -> offers.findViewHolderForAdapterPosition(2) != null));
        View offer = offers.findViewHolderForAdapterPosition(2).itemView;
        int room = Integer.parseInt(text(offer, R.id.grogform_pirce));
        String roomType = text(offer, R.id.grogform_roomtype);
        // Room type and bed type differ, so the row's room type check below cannot pass on the bed
        // type.
        assertTrue(!roomType.equals(text(offer, R.id.grogform_bedtype)));
        offer.findViewById(R.id.grogform_chose).performClick();
        shadowOf(list).receiveResult(roomsAsked.intent, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        // The new price keeps the business fare and counts the room twice: 1200 and a room of 300
        // give 1800.
        assertEquals(businessFare + 2 * room, first.getPrice());
        assertEquals(String.valueOf(businessFare + 2 * room), text(row(list, 0), R.id.aog_comboprice));
        assertEquals(roomType, text(row(list, 0), R.id.aog_roomtype));

        String account = OrderSeeds.login();
        row(list, 0).findViewById(R.id.add_shop_airorgsog).performClick();
        AccountSteps.waitForAlert("添加成功");
        row(list, 1).findViewById(R.id.add_shop_airorgsog).performClick();
        // Two packages, each a flight and a hotel item, make four cart items.
        assertTrue(Screens.waitFor(() -> Screens.server().module(Cart.class).of(account).size() == 4));
        List<Cart.Item> items = Screens.server().module(Cart.class).of(account);
        // Item 0 is row 0's flight with cabin code C; item 2 is row 0's hotel, whose total covers
        // both rooms; item 3 is row 1's hotel with one room.
        assertEquals("C", ((Cart.Flight) items.get(0)).CabinCode);
        assertEquals(businessFare + 2 * room, ((Cart.Flight) items.get(0)).fare + items.get(2).total());
        assertEquals(2, items.get(2).quantity());
        assertEquals(1, items.get(3).quantity());
    }

    /** For a flight of economy only, the business and first tab shows no cabin. */
    @Test
    public void cabinTabWithoutSeatsShowsNone() {
        AirOrGsogActivity list = open(route("成都", "北京"));
        expectRows(list, packages("成都", "北京"));
        int economyOnly = 0;
        // Walks the rows until one whose flight has a single cabin, relying on the route having
        // such a flight.
        while (air().flight(rows(list).get(economyOnly).getRoleId()).cabins.size() > 1) {
            economyOnly++;
        }
        row(list, economyOnly).findViewById(R.id.aog_spaceair1).performClick();
        AirApaceActivity cabins = start(AirApaceActivity.class, shadowOf(list).getNextStartedActivityForResult().intent);
        RecyclerView cabinList = cabins.findViewById(R.id.air_apace_viewpager);
        // The lone cabin shows on the opening tab; the other tab must then drop to no rows.
        assertTrue(Screens.waitFor(() -> cabinList.getAdapter() != null && cabinList.getAdapter().getItemCount() == 1));
        Screens.click(cabins.findViewById(R.id.air_apace_first));
        assertTrue(Screens.waitFor(() -> cabinList.getAdapter().getItemCount() == 0));
    }

    /** The cabins of a package of a day gone by fail to load; leaving the screen closes its error dialog. */
    @Test
    public void cabinErrorDialogClosesWithTheScreen() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AirApaceActivity.class);
        intent.putExtra("GoCity", "成都");
        intent.putExtra("ToCity", "北京");
        intent.putExtra("Gotime", LocalDate.now().minusDays(1).toString());
        ActivityController<AirApaceActivity> screen = Robolectric.buildActivity(AirApaceActivity.class, intent).setup();
        // The error dialog is recognised by its type, CustomProgressDialog.
        assertTrue(Screens.waitFor(() -> ShadowDialog.getLatestDialog() instanceof CustomProgressDialog));
        Dialog error = ShadowDialog.getLatestDialog();
        assertTrue(error.isShowing());
        // Destroying the screen must dismiss the dialog it showed.
        screen.pause().stop().destroy();
        assertFalse(error.isShowing());
    }

    /** A hotel picked on the hotel list and a flight picked on the flight list replace the row's and go to the cart. */
    @Test
    public void hotelAndFlightPickedOnTheirListsReplaceTheRow() throws Exception {
        String account = OrderSeeds.login();
        AirOrGsogActivity list = open(route("成都", "北京"));
        expectRows(list, packages("成都", "北京"));
        Gettitle first = rows(list).get(0);

        row(list, 0).findViewById(R.id.aog_seek_changegsog2).performClick();
        // The hotel list is started normally, not for a result; its choice reaches the row without
        // receiveResult.
        GrogActivity hotels = start(GrogActivity.class, shadowOf(list).getNextStartedActivity());
        View hotelRow = item(hotels.findViewById(R.id.grog_recyclerview), 1);
        hotelRow.performClick();
        GrogDetailsActivity details = start(GrogDetailsActivity.class, shadowOf(hotels).getNextStartedActivity());
        RecyclerView plans = details.findViewById(R.id.grog_details_recyclerview);
        // Plan row 0 is tapped first, then the select button of plan row 1.
        item(plans, 0).performClick();
        item(plans, 1).findViewById(R.id.item_grog_details_three_xuanze).performClick();
        HotelOps.Hotel hotel = Screens.server().module(HotelOps.class).hotelsIn("北京").get(1);
        // night is the price of the first plan of the hotel's first room, for one room.
        int night = hotel.rooms.get(0).plans.get(0).price;
        assertEquals(hotel.name, first.getHoteName());
        // The price becomes the row's flight fare plus that night.
        assertEquals(first.getFare() + night, first.getPrice());

        row(list, 0).findViewById(R.id.aog_spaceair2).performClick();
        SeekAirActivity flights = start(SeekAirActivity.class, shadowOf(list).getNextStartedActivity());
        // Position 2 of the flight list is matched to the third flight AirOps returns for this
        // route and day.
        item(flights.findViewById(R.id.air_recyclerview), 2).findViewById(R.id.air_seek_click).performClick();
        AirDetailsActivity cabins = start(AirDetailsActivity.class, shadowOf(flights).getNextStartedActivity());
        item(cabins.findViewById(R.id.air_details_recyclerview), 0).findViewById(R.id.item_air_details_airxuanze).performClick();
        AirOps.Flight flight = air().flights("成都", "北京", DAY).get(2);
        assertEquals(flight.no, first.getAirNumandCo());
        // The first cabin, seat code Y, is chosen, so the price is its fare plus the night.
        assertEquals("Y", first.getSeat());
        assertEquals(flight.cabins.get(0).fare + night, first.getPrice());

        row(list, 0).findViewById(R.id.add_shop_airorgsog).performClick();
        AccountSteps.waitForAlert("添加成功");
        List<Cart.Item> items = Screens.server().module(Cart.class).of(account);
        // Cart item 0 is the new flight and item 1 the new hotel, whose total is one night.
        assertEquals(flight.no, ((Cart.Flight) items.get(0)).FlightNo);
        assertEquals(hotel.name, ((Cart.Hotel) items.get(1)).HotelName);
        assertEquals(night, items.get(1).total());
    }

    /** The row at position of a list, once its screen has loaded it. */
    private static View item(RecyclerView list, int position) {
        // Waits until the screen has loaded enough rows before scrolling, since no holder can
        // exist past the end of the data.
        assertTrue(Screens.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position));
        list.scrollToPosition(position);
        assertTrue(Screens.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null));
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Logged out the row asks for a login; logged in it books the package and opens the reservation. */
    @Test
    public void bookingNeedsALoginAndOpensTheReservation() throws Exception {
        // An empty account name leaves no one logged in, so the first tap hits the login alert.
        OrderSeeds.loginAs("");
        AirOrGsogActivity list = open(route("成都", "上海"));
        row(list, 0).findViewById(R.id.reserve_shop_airorgsog).performClick();
        // Confirming the not-logged-in alert opens the login screen.
        AccountSteps.confirm(AccountSteps.waitForAlert("未登录"));
        assertEquals(LonginActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());

        // After logging in, the same tap books the package.
        String account = OrderSeeds.login();
        row(list, 0).findViewById(R.id.reserve_shop_airorgsog).performClick();
        assertTrue(Screens.waitFor(() -> shadowOf(list).peekNextStartedActivity() != null));
        Intent reservation = shadowOf(list).getNextStartedActivity();
        assertEquals(ReservationActivity.class.getName(), reservation.getComponent().getClassName());
        // shopid must equal Cart.ids of the account's cart, the items the booking added.
        assertEquals(Cart.ids(Screens.server().module(Cart.class).of(account)), reservation.getStringExtra("shopid"));
        assertNotNull(reservation.getStringExtra("shopid"));
    }
}
