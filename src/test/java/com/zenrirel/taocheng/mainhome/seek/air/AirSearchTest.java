/*
 * Drives the flight search forms, the hub's one-way and round-trip pages, the bargain-fare screen
 * and the reminder screens, through their city and calendar pickers, and checks the values they
 * show and the search intents they send. Its package-private static helpers are shared with
 * AirListTest: launch builds an activity from an intent, next takes the activity a screen started,
 * and pickCity and pickDay launch a picker from that intent and tap an entry. Because next
 * consumes the started intent, pickers must be opened in the order the screen started them, and a
 * peek beforehand leaves the intent queued for next.
 */
package com.zenrirel.taocheng.mainhome.seek.air;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.zenrirel.taocheng.AppTestRunner;
import com.zenrirel.taocheng.R;
import com.zenrirel.taocheng.Screens;
import com.zenrirel.taocheng.mainhome.seek.air.airs.AirBargainActivity;
import com.zenrirel.taocheng.mainhome.seek.air.airs.AirRemindActivity;
import com.zenrirel.taocheng.mainhome.seek.air.airs.AirRemindsActivity;
import com.zenrirel.taocheng.mainhome.seek.air.seekair.SeekAirActivity;
import com.zenrirel.taocheng.mainhome.seek.air.seekair.SeekAirActivityTwo;
import com.zenrirel.taocheng.mainmine.AccountSteps;
import com.zenrirel.taocheng.tool.city.CityActivity;
import com.zenrirel.taocheng.tool.mymenologys.CalendarListviewTwo;
import com.zenrirel.taocheng.tool.mymenologys.calendar.MyCalendarActivity;
import com.zenrirel.taocheng.tool.mymenologys.calendar.bean.Moondata;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalDate;
import java.util.List;

/** The flight search forms: hub, one-way, round trip, bargain fares, reminders, and their pickers. */
@RunWith(AppTestRunner.class)
public class AirSearchTest {

    /**
     * setup runs the activity through create, start, post-create, resume and becoming visible, so
     * its views exist when it returns.
     */
    static <T extends Activity> T launch(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static Intent next(Activity activity, Class<?> expected) {
        // Peeking leaves the intent queued; getNextStartedActivity then removes it, so each
        // started screen is handed out once.
        Screens.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull("started " + expected.getSimpleName(), intent);
        // Compared by class name, which is what the intent's component holds.
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    static String text(Activity activity, int id) {
        // Throws ClassCastException if the view with this id is not a TextView.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static void idle(long millis) {
        // Moves the main looper's clock forward by millis and runs the tasks falling due in that
        // time, such as delayed swaps.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The shown row of a list at position, scrolled into view. */
    static View row(RecyclerView list, int position) {
        // A RecyclerView only has holders for laid-out positions, so the row is scrolled in first
        // and its holder awaited; no holder in time fails the assertion.
        list.scrollToPosition(position);
        assertTrue(Screens.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null));
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Opens the city picker the screen started and taps a city. */
    static CityActivity pickCity(Activity from, String city) {
        // Launching from the started intent hands the picker the same extras, such as type.
        CityActivity picker = launch(CityActivity.class, next(from, CityActivity.class));
        ListView list = picker.findViewById(R.id.city_list);
        for (int i = 0; i < list.getCount(); i++) {
            // Every row whose item equals the city is clicked; with no match nothing is clicked
            // and the finishing check below fails.
            if (city.equals(list.getItemAtPosition(i))) {
                list.performItemClick(null, i, i);
            }
        }
        Screens.waitFor(() -> true);
        assertTrue(picker.isFinishing());
        return picker;
    }

    /** Opens the price calendar the screen started, checks its days, and taps the day. */
    static void pickDay(Activity from, LocalDate day) {
        Intent intent = next(from, MyCalendarActivity.class);
        // The calendar must have been asked for type "0".
        assertEquals("0", intent.getStringExtra("type"));
        MyCalendarActivity calendar = launch(MyCalendarActivity.class, intent);
        RecyclerView grid = calendar.findViewById(R.id.calen_recycler);
        // The adapter only appears once the calendar has loaded its days.
        assertTrue(Screens.waitFor(() -> grid.getAdapter() != null));
        @SuppressWarnings("unchecked")
        List<Moondata> cells = ((com.chad.library.adapter.base.BaseQuickAdapter<Moondata, ?>) grid.getAdapter()).getData();
        int target = -1;
        for (int i = 0; i < cells.size(); i++) {
            Moondata cell = cells.get(i);
            // Header cells are ruled out first, so t is only read for day cells; if several cells
            // match, the last one wins.
            if (!cell.isHeader && cell.t.getNianyuerizhou().equals(day.toString())) {
                target = i;
            }
            // Yesterday's cell, when the calendar holds one, must carry the past flag "1".
            if (!cell.isHeader && cell.t.getNianyuerizhou().equals(LocalDate.now().minusDays(1).toString())) {
                assertEquals("yesterday is past", "1", cell.t.getGuoqi());
            }
        }
        // The chosen day's cell must show a price starting with the yuan sign.
        assertTrue(cells.get(target).t.getSellMoney().startsWith("¥"));
        row(grid, target).findViewById(R.id.day_item).performClick();
        Screens.waitFor(() -> true);
        assertTrue(calendar.isFinishing());
    }

    @Test
    public void hubFillsTheOneWayFormWhichPicksAndSearches() {
        // With an empty intent the hub fills its own defaults after its first load, hence the wait
        // on the start city.
        AirSeekActivity hub = launch(AirSeekActivity.class, new Intent());
        View root = hub.getWindow().getDecorView();
        assertNotNull(Screens.findText(root, "单程"));
        assertNotNull(Screens.findText(root, "往返"));
        assertTrue(Screens.waitFor(() -> "成都".equals(text(hub, R.id.start))));
        assertEquals("北京", text(hub, R.id.end));
        assertEquals(LocalDate.now().toString(), text(hub, R.id.air_seek_text));
        ViewGroup banner = hub.findViewById(R.id.seekair_convenientBanner);
        // The banner's first child is its ViewPager, expected to hold three pages.
        assertEquals(3, ((ViewPager) banner.getChildAt(0)).getAdapter().getCount());

        hub.findViewById(R.id.start).performClick();
        // Peeking checks the type before pickCity takes the intent: "0" for the start city here,
        // "1" for the end city below.
        assertEquals("0", shadowOf(hub).peekNextStartedActivity().getStringExtra("type"));
        pickCity(hub, "上海");
        hub.findViewById(R.id.end).performClick();
        assertEquals("1", shadowOf(hub).peekNextStartedActivity().getStringExtra("type"));
        pickCity(hub, "广州");
        assertEquals("上海", text(hub, R.id.start));
        assertEquals("广州", text(hub, R.id.end));

        LocalDate day = LocalDate.now().plusDays(2);
        hub.findViewById(R.id.air_seek_text).performClick();
        pickDay(hub, day);
        assertEquals(day.toString(), text(hub, R.id.air_seek_text));

        hub.findViewById(R.id.change).performClick();
        // The swap completes only after a delay; 600 ms lets it run before the texts are read.
        idle(600);
        assertEquals("广州", text(hub, R.id.start));
        assertEquals("上海", text(hub, R.id.end));

        hub.findViewById(R.id.airseek_button).performClick();
        // The search carries the swapped cities and the picked day, not the defaults.
        Intent search = next(hub, SeekAirActivity.class);
        assertEquals("广州", search.getStringExtra("SCity"));
        assertEquals("上海", search.getStringExtra("ECity"));
        assertEquals(day.toString(), search.getStringExtra("GoTime"));
    }

    /** A second tap on the swap before the first has turned puts the cities back. */
    @Test
    public void twoQuickSwapsPutTheCitiesBack() {
        AirSeekActivity hub = launch(AirSeekActivity.class, new Intent());
        assertTrue(Screens.waitFor(() -> "成都".equals(text(hub, R.id.start))));
        // Both taps land before the first swap's delay has run.
        hub.findViewById(R.id.change).performClick();
        hub.findViewById(R.id.change).performClick();
        idle(600);
        assertEquals("成都", text(hub, R.id.start));
        assertEquals("北京", text(hub, R.id.end));
    }

    /** Taps the day cell of the range picker's month that holds it. */
    private static void tapRangeDay(CalendarListviewTwo picker, LocalDate day) {
        RecyclerView months = picker.findViewById(R.id.pickerView_two);
        LocalDate now = LocalDate.now();
        // Row 0 is taken to be the current month, and each later month is one row on: today in
        // November and a day in February of the next year give 1 * 12 + 2 - 11 = 3.
        int month = (day.getYear() - now.getYear()) * 12 + day.getMonthValue() - now.getMonthValue();
        // Clicks a view whose text is the day of month, found within that month's row only.
        Screens.findText(row(months, month), String.valueOf(day.getDayOfMonth())).performClick();
        Screens.waitFor(() -> true);
    }

    @Test
    public void roundTripTakesCitiesAndARangeAndListsBothWays() {
        // The controller is kept so the hub can be paused and stopped while the picker is in front
        // and brought back after, as when returning from another screen.
        ActivityController<AirSeekActivity> form = Robolectric.buildActivity(AirSeekActivity.class).setup();
        AirSeekActivity hub = form.get();
        ((ViewPager) hub.findViewById(R.id.air_viewpager)).setCurrentItem(1);
        assertTrue(Screens.waitFor(() -> hub.findViewById(R.id.airseekTwo_start) != null));
        hub.findViewById(R.id.airseekTwo_start).performClick();
        pickCity(hub, "成都");
        hub.findViewById(R.id.airseekTwo_end).performClick();
        pickCity(hub, "北京");

        LocalDate go = LocalDate.now().plusDays(3);
        LocalDate back = go.plusDays(4);
        hub.findViewById(R.id.airseekTwo_time).performClick();
        // The hub goes to the background here; the restart, start and resume below let it show the
        // chosen range.
        form.pause().stop();
        CalendarListviewTwo picker = launch(CalendarListviewTwo.class, next(hub, CalendarListviewTwo.class));
        tapRangeDay(picker, go);
        // A return day equal to the departure day is refused with a toast and the picker stays
        // open.
        tapRangeDay(picker, go);
        assertEquals("离店时间不能小于等于入住时间,请重新选择", ShadowToast.getTextOfLatestToast());
        assertFalse(picker.isFinishing());
        // The departure day is tapped again before the return day, four days later, and that pair
        // closes the picker.
        tapRangeDay(picker, go);
        tapRangeDay(picker, back);
        assertTrue(picker.isFinishing());
        form.restart().start().resume();
        assertEquals(go.toString(), text(hub, R.id.airseekTwo_text));
        assertEquals(back.toString(), text(hub, R.id.airseekTwoTwo_text));

        hub.findViewById(R.id.airseekTwo_button).performClick();
        Intent search = next(hub, SeekAirActivityTwo.class);
        SeekAirActivityTwo results = launch(SeekAirActivityTwo.class, search);
        RecyclerView outbound = results.findViewById(R.id.seek_air_two_go_recyclerview);
        RecyclerView inbound = results.findViewById(R.id.seek_air_two_back_recyclerview);
        // Waiting for the return title shows the second leg has loaded before either list is
        // counted.
        assertTrue(Screens.waitFor(() -> text(results, R.id.seek_air_two_back_title).contains(back.toString())));
        assertTrue(text(results, R.id.seek_air_two_go_title).contains("成都→北京  " + go));
        // The exact title is the label, two spaces, the reversed route, two spaces and the ISO
        // day.
        assertEquals("返程  北京→成都  " + back, text(results, R.id.seek_air_two_back_title));
        // Four flights out and three back are expected for this route and these days.
        assertEquals(4, outbound.getAdapter().getItemCount());
        assertEquals(3, inbound.getAdapter().getItemCount());
    }

    @Test
    public void bargainAndReminderFormsShowTheirPicks() {
        ActivityController<AirBargainActivity> screen = Robolectric.buildActivity(AirBargainActivity.class).setup();
        AirBargainActivity bargain = screen.get();
        assertEquals(30, ((RecyclerView) bargain.findViewById(R.id.airbargain_recyclerview)).getAdapter().getItemCount());
        // Swapping while no destination is set raises an error alert instead of swapping.
        bargain.findViewById(R.id.airbargain_change).performClick();
        assertEquals("错误信息", AccountSteps.alertTitle());
        assertEquals("请选择目的地", AccountSteps.alertText(AccountSteps.waitForAlert("错误信息")));

        bargain.findViewById(R.id.airbargain_start).performClick();
        Intent picker = shadowOf(bargain).peekNextStartedActivity();
        // Unlike the hub, this screen starts the city picker with no type extra.
        assertNull(picker.getStringExtra("type"));
        pickCity(bargain, "西安");
        // The pick shows only after a pause and resume, so the screen takes it up on resume.
        screen.pause().resume();
        assertEquals("西安", text(bargain, R.id.airbargain_start));
        bargain.findViewById(R.id.airbargain_end).performClick();
        pickCity(bargain, "北京");
        screen.pause().resume();
        // Picking the end city leaves the start city unchanged.
        assertEquals("西安", text(bargain, R.id.airbargain_start));
        assertEquals("北京", text(bargain, R.id.airbargain_end));

        AirRemindActivity reminders = launch(AirRemindActivity.class, new Intent());
        assertEquals(20, ((RecyclerView) reminders.findViewById(R.id.air_remind_recyclerview)).getAdapter().getItemCount());
        reminders.findViewById(R.id.air_remind_add).performClick();
        // A controller is kept so the add screen can be paused and resumed after each picker
        // closes.
        ActivityController<AirRemindsActivity> add = Robolectric.buildActivity(AirRemindsActivity.class,
                next(reminders, AirRemindsActivity.class)).setup();
        add.get().findViewById(R.id.air_reminds_end).performClick();
        pickCity(add.get(), "昆明");
        add.pause().resume();
        assertEquals("昆明", text(add.get(), R.id.air_reminds_end));
        // Only the end city was picked, so the start stays empty.
        assertEquals("", text(add.get(), R.id.air_reminds_start));
        add.get().findViewById(R.id.air_reminds_time).performClick();
        CalendarListviewTwo range = launch(CalendarListviewTwo.class, next(add.get(), CalendarListviewTwo.class));
        LocalDate from = LocalDate.now().plusDays(1);
        tapRangeDay(range, from);
        // A two-day range starting tomorrow.
        tapRangeDay(range, from.plusDays(2));
        add.pause().resume();
        assertEquals(from.toString(), text(add.get(), R.id.air_reminds_onset));
        assertEquals(from.plusDays(2).toString(), text(add.get(), R.id.air_reminds_over));
    }
}
