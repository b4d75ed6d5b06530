/*
 * Drives the one-way flight list screen for a route and day and checks what it shows after day
 * steps, the fare and time sorts, the airline and take-off filters, and on a day without flights.
 * Each test opens the screen through open, which keeps it in the list field, so flights,
 * waitForDay and sortBy all act on that screen. Expected orders are worked out from the AirOps
 * module of Screens.server(). The popup helpers read the latest popup window the application
 * shadow recorded, so each must run right after the click that opened that popup.
 */
package com.zenrirel.taocheng.mainhome.seek.air;

import static com.zenrirel.taocheng.mainhome.seek.air.AirSearchTest.idle;
import static com.zenrirel.taocheng.mainhome.seek.air.AirSearchTest.launch;
import static com.zenrirel.taocheng.mainhome.seek.air.AirSearchTest.row;
import static com.zenrirel.taocheng.mainhome.seek.air.AirSearchTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenrirel.taocheng.AppTestRunner;
import com.zenrirel.taocheng.R;
import com.zenrirel.taocheng.Screens;
import com.zenrirel.taocheng.mainhome.seek.air.seekair.SeekAirActivity;
import com.zenrirel.taocheng.mainhome.seek.air.seekair.adapter.AirItemAdapter;
import com.zenrirel.taocheng.mainhome.seek.air.seekair.bean.airitem.AirItem;
import com.zenrirel.taocheng.mainhome.seek.air.seekair.bean.airitem.Jipiaoarray;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.AirOps;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/** The flight list of a route and day: day switch, sorts, filters and the empty day. */
@RunWith(AppTestRunner.class)
public class AirListTest {

    private SeekAirActivity list;

    /**
     * Puts the route and the ISO day text into SCity, ECity and GoTime, launches through setup and
     * keeps the activity in the field; this must run before any other helper here.
     */
    private SeekAirActivity open(String from, String to, LocalDate day) {
        Intent intent = new Intent();
        intent.putExtra("SCity", from);
        intent.putExtra("ECity", to);
        intent.putExtra("GoTime", day.toString());
        list = launch(SeekAirActivity.class, intent);
        return list;
    }

    /** The flights shown, without the package row. */
    private List<Jipiaoarray> flights() {
        List<Jipiaoarray> flights = new ArrayList<>();
        // Reads the adapter's data rather than the drawn rows, so flights scrolled out of view
        // still count.
        for (AirItem item : ((AirItemAdapter) ((RecyclerView) list.findViewById(R.id.air_recyclerview)).getAdapter()).getData()) {
            // Type 0 marks a flight row; other rows, such as the package row, are skipped, so
            // their beans are never cast to Jipiaoarray.
            if (item.getItemType() == 0) {
                flights.add((Jipiaoarray) item.getAirItemBean());
            }
        }
        return flights;
    }

    /** Waits for the list to show this day with some flights. */
    private void waitForDay(LocalDate day) {
        // Both conditions must hold together, since the day label can change before that day's
        // rows have arrived.
        assertTrue(Screens.waitFor(() -> day.toString().equals(text(list, R.id.air_dajipiaochufariqi)) && !flights().isEmpty()));
        // The condition is true at once and the result is ignored; the call is made only for the
        // settling the wait itself does.
        Screens.waitFor(() -> true);
    }

    /** Waits until the list's loading dialog is gone again. */
    private static void reloaded() {
        // Only the latest dialog is checked, so this relies on the reload having shown its loading
        // dialog by the time of the call.
        assertTrue(Screens.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing()));
    }

    /** Picks row index of the sort popup the button opens. */
    private void sortBy(int button, int index) {
        // Index counts children of the popup's row layout from 0; for the price button index 1 is
        // dearest first, and for the time button index 1 is latest take-off first, as the sort
        // test checks.
        list.findViewById(button).performClick();
        ((ViewGroup) popup().findViewById(R.id.popup_hotspot_anima)).getChildAt(index).performClick();
        reloaded();
    }

    /** The content of the popup shown last. */
    private static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** Taps row position of a popup list (the filter popup's groups and options). */
    private static void tapRow(int listId, int position) {
        row(popup().findViewById(listId), position).findViewById(R.id.item_district_layout).performClick();
        Screens.waitFor(() -> true);
    }

    private static int fare(Jipiaoarray flight) {
        // Drops the first character, the currency sign, and parses the rest: "¥650" gives 650; any
        // other shape raises NumberFormatException.
        return Integer.parseInt(flight.getJipiaochaxunjiaqian().substring(1));
    }

    @Test
    public void listShowsTheDayAndStepsADayAtATime() {
        LocalDate today = LocalDate.now();
        open("成都", "北京", today);
        waitForDay(today);
        assertEquals("成都", text(list, R.id.air_dajipiaomudibiaoti));
        assertEquals("北京", text(list, R.id.air_dajipiaochufadabiaoti));
        assertEquals(4, flights().size());
        assertEquals(View.VISIBLE, list.findViewById(R.id.air_dibusaxuanlan).getVisibility());
        // Today is the earliest day, so stepping back stays disabled until the list has moved
        // forward.
        assertFalse("no day before today", list.findViewById(R.id.air_front).isClickable());

        list.findViewById(R.id.air_rear).performClick();
        waitForDay(today.plusDays(1));
        assertTrue(list.findViewById(R.id.air_front).isClickable());
        // A later reload stays on the day shown.
        sortBy(R.id.air_time, 0);
        assertEquals(today.plusDays(1).toString(), text(list, R.id.air_dajipiaochufariqi));

        list.findViewById(R.id.air_front).performClick();
        // Stepping back from tomorrow returns the list to today with its flights.
        waitForDay(today);
    }

    /**
     * Builds the expected order of flight numbers for the 北京 to 上海 route on that day straight from
     * the AirOps module, sorted with the given comparator.
     */
    private static List<String> order(LocalDate day, Comparator<AirOps.Flight> comparator) {
        List<String> numbers = new ArrayList<>();
        List<AirOps.Flight> flights = Screens.server().module(AirOps.class).flights("北京", "上海", day);
        flights.sort(comparator);
        for (AirOps.Flight flight : flights) {
            numbers.add(flight.no);
        }
        return numbers;
    }

    @Test
    public void sortsOrderTheFlightsOneAtATime() {
        // A day on which the dearest-first order is not the latest-first one.
        LocalDate day = LocalDate.now().plusDays(1);
        // Moves a day forward while dearest-first and latest-take-off-first agree, so the
        // time-sort check cannot pass just because the fare order is still in place; negating the
        // fare turns the ascending comparingInt into a descending one.
        while (order(day, Comparator.comparingInt(f -> -f.cheapest().fare))
                .equals(order(day, Comparator.comparing((AirOps.Flight f) -> f.take).reversed()))) {
            day = day.plusDays(1);
        }
        open("北京", "上海", day);
        waitForDay(day);

        sortBy(R.id.air_price, 1);
        List<Jipiaoarray> byFare = flights();
        // Ties in fare are allowed, hence the greater-or-equal check; a list of zero or one flight
        // passes trivially.
        for (int i = 1; i < byFare.size(); i++) {
            assertTrue("fares high to low", fare(byFare.get(i - 1)) >= fare(byFare.get(i)));
        }

        // The time sort replaces the fare sort: latest take-off first.
        sortBy(R.id.air_time, 1);
        List<Jipiaoarray> byTime = flights();
        // Take-off times are compared as strings and must strictly fall, so two flights leaving at
        // the same time would fail this check.
        for (int i = 1; i < byTime.size(); i++) {
            assertTrue("take-off late to early",
                    byTime.get(i - 1).getJipiaochaxunchufashijian().compareTo(byTime.get(i).getJipiaochaxunchufashijian()) > 0);
        }
    }

    @Test
    public void filtersNarrowTheListDownToNoTickets() {
        LocalDate day = LocalDate.now().plusDays(4);
        open("成都", "北京", day);
        waitForDay(day);

        list.findViewById(R.id.air_shaixuan).performClick();
        // Group 1 of the filter's left list holds the airlines; its options are then shown in the
        // right list.
        tapRow(R.id.ari_hotel_left_RecyclerView, 1);
        RecyclerView options = popup().findViewById(R.id.ari_hotel_right_RecyclerView);
        int sichuan = -1;
        // Scans every option and keeps the last index whose title matches; it stays -1 if none
        // does.
        for (int i = 0; i < options.getAdapter().getItemCount(); i++) {
            TextView title = row(options, i).findViewById(R.id.item_district_tv);
            sichuan = "四川航空".equals(title.getText().toString()) ? i : sichuan;
        }
        tapRow(R.id.ari_hotel_right_RecyclerView, sichuan);
        popup().findViewById(R.id.popup_ari_hotel_sure).performClick();
        reloaded();
        // Two of this route's flights that day belong to the chosen airline.
        assertEquals(2, flights().size());
        for (Jipiaoarray flight : flights()) {
            assertTrue(flight.getJipiaochaxunzibiaoti().startsWith("四川航空"));
        }
        assertEquals(0xFF7FE5CD, ((TextView) list.findViewById(R.id.air_shaixuanTV)).getCurrentTextColor());

        // No 四川航空 flight leaves before 06:00: nothing matches.
        idle(1000);
        list.findViewById(R.id.air_shaixuan).performClick();
        // Group 0, option 1 picks a take-off slot; the airline choice stays in force, so both
        // filters apply together.
        tapRow(R.id.ari_hotel_left_RecyclerView, 0);
        tapRow(R.id.ari_hotel_right_RecyclerView, 1);
        popup().findViewById(R.id.popup_ari_hotel_sure).performClick();
        reloaded();
        assertTrue(flights().isEmpty());
        // The no-tickets text is drawn inside the list view while its data holds no flight rows.
        assertNotNull(Screens.findText(list.findViewById(R.id.air_recyclerview), "未查询到机票"));
    }

    @Test
    public void aDayWithoutFlightsShowsNoTickets() {
        LocalDate day = LocalDate.now().plusDays(1);
        // Starts from tomorrow and walks to the next Tuesday, so the day is 1 to 7 days ahead: a
        // Monday today gives tomorrow, a Tuesday today gives a week ahead. The test relies on this
        // route having no flights on Tuesdays.
        while (day.getDayOfWeek() != DayOfWeek.TUESDAY) {
            day = day.plusDays(1);
        }
        open("成都", "三亚", day);
        // Waits for the empty text instead of using waitForDay, which needs flights to be present.
        assertTrue(Screens.waitFor(() -> Screens.findText(list.findViewById(R.id.air_recyclerview), "未查询到机票") != null));
        assertTrue(flights().isEmpty());
    }
}
