/*
 * Drives the hotel start screen through a full search under Robolectric. It checks the defaults,
 * picks a city from the city list and a stay in the calendar, then takes a keyword from the search
 * screen. Last, it checks the extras of the intent that the search button starts. Each sub-screen
 * is built by hand through open, which takes the next intent the start screen queued. The clicks
 * and the open calls must therefore come in the same order. collectDays walks the calendar's view
 * tree to find its tappable day cells.
 */
package com.zenrirel.taocheng.mainhome.seek.grogshop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.zenrirel.taocheng.AppTestRunner;
import com.zenrirel.taocheng.R;
import com.zenrirel.taocheng.Screens;
import com.zenrirel.taocheng.mainhome.seek.grogshop.seekgorg.GrogActivity;
import com.zenrirel.taocheng.mainhome.seek.grogshop.seekgorg.GrogSearchActivity;
import com.zenrirel.taocheng.tool.city.CityActivity;
import com.zenrirel.taocheng.tool.mymenologys.CalendarListviewTwo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(AppTestRunner.class)
public class GrogSeekActivityTest {

    /** The start screen takes a city, a stay (never zero nights) and a keyword, and searches with them. */
    @Test
    public void startScreenSearchesWithCityStayAndKeyword() {
        ActivityController<GrogSeekActivity> controller = Robolectric.buildActivity(GrogSeekActivity.class).setup();
        GrogSeekActivity seek = controller.get();
        TextView city = seek.findViewById(R.id.gsog_city);
        // The city text is polled with Screens.waitFor rather than asserted at once, so the check
        // waits until the default "成都" is shown.
        assertTrue(Screens.waitFor(() -> "成都".equals(city.getText().toString())));
        assertEquals(LocalDate.now().toString(), text(seek, R.id.gsog_stat));
        // The default stay is one night, checking in today.
        assertEquals("1", text(seek, R.id.gsog_result));

        city.performClick();
        CityActivity cities = open(seek, CityActivity.class);
        ListView list = cities.findViewById(R.id.city_list);
        // The position of "北京" is looked up in the resource array, so the click does not depend on
        // the array's order. getView builds that row so performItemClick goes through the list's
        // normal item-click path.
        int beijing = Arrays.asList(cities.getResources().getStringArray(R.array.city_names)).indexOf("北京");
        list.performItemClick(list.getAdapter().getView(beijing, null, list), beijing, beijing);
        // The start screen's city text changes even though the test delivers no result to it.
        assertEquals("北京", city.getText().toString());

        seek.findViewById(R.id.gsog_time).performClick();
        CalendarListviewTwo calendar = open(seek, CalendarListviewTwo.class);
        List<TextView> days = new ArrayList<>();
        collectDays(calendar.getWindow().getDecorView(), days);
        // collectDays keeps screen order with today first, so index 1 is tomorrow. Tapping it as
        // both check-in and check-out is a zero-night stay.
        days.get(1).performClick();
        days.get(1).performClick();
        assertEquals("离店时间不能小于等于入住时间,请重新选择", ShadowToast.getTextOfLatestToast());
        // The refused choice leaves the calendar open for a new pick.
        assertTrue(!calendar.isFinishing());
        days.get(1).performClick();
        // Index 1 is tomorrow and index 3 is three days from today, so the stay is 3 - 1 = 2
        // nights.
        days.get(3).performClick();
        assertTrue(calendar.isFinishing());
        // The start screen shows the calendar's choice only after a pause and resume, as when the
        // user comes back from the calendar.
        controller.pause().resume();
        assertEquals(LocalDate.now().plusDays(1).toString(), text(seek, R.id.gsog_stat));
        assertEquals(LocalDate.now().plusDays(3).toString(), text(seek, R.id.gsog_end));
        assertEquals("2", text(seek, R.id.gsog_result));

        seek.findViewById(R.id.gsog_guanjianzi).performClick();
        GrogSearchActivity search = open(seek, GrogSearchActivity.class);
        assertTrue(Screens.waitFor(() -> Screens.findText(search.findViewById(R.id.grog_recyclerview), "王府井") != null));
        ((View) Screens.findText(search.findViewById(R.id.grog_recyclerview), "王府井").getParent()).performClick();
        assertEquals("王府井", text(seek, R.id.gsog_guanjianzit));

        seek.findViewById(R.id.gsog_button).performClick();
        // Earlier intents were all taken by open, so this is the one the search button started.
        Intent started = shadowOf(seek).getNextStartedActivity();
        assertEquals(GrogActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("北京", started.getStringExtra("City"));
        assertEquals(LocalDate.now().plusDays(1).toString(), started.getStringExtra("StateTime"));
        assertEquals(LocalDate.now().plusDays(3).toString(), started.getStringExtra("EndTime"));
        assertEquals("王府井", started.getStringExtra("MSG"));
        // The latitude comes from the place picked on the search screen, not from anything typed.
        assertEquals("39.914", started.getStringExtra("HotelLatitude"));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Starts the screen that the activity asked for, as the system would. */
    static <T extends Activity> T open(Activity from, Class<T> type) {
        // getNextStartedActivity removes the intent from the queue, so each call takes the next
        // screen started. The assertion fails if a different screen was started.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // setup runs create, start and resume, so the returned activity is ready for clicks.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The calendar's tappable days in order: today first. */
    private static void collectDays(View view, List<TextView> days) {
        // A clickable TextView counts as a day and its children are not searched. The walk is
        // depth-first in child order, so the list follows the on-screen order.
        if (view instanceof TextView && view.hasOnClickListeners()) {
            days.add((TextView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectDays(((ViewGroup) view).getChildAt(i), days);
            }
        }
    }
}
