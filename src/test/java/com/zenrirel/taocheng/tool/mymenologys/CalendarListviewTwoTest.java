/*
 * Robolectric test of the range date picker. A valid range is stored in ACache under timeOnset,
 * timeOver and timeSize, and the picker then finishes. cell maps a date to its month's position in
 * the picker's RecyclerView and returns the view showing that day number, and tap clicks it.
 */
package com.zenrirel.taocheng.tool.mymenologys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.zenrirel.taocheng.AppTestRunner;
import com.zenrirel.taocheng.R;
import com.zenrirel.taocheng.Screens;
import com.zenrirel.taocheng.basis.ACache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

@RunWith(AppTestRunner.class)
public class CalendarListviewTwoTest {

    /** The day's cell in the picker's month that holds it. */
    private static TextView cell(CalendarListviewTwo picker, LocalDate day) {
        RecyclerView months = picker.findViewById(R.id.pickerView_two);
        LocalDate now = LocalDate.now();
        // Month offsets count from the current month at position 0. A January day seen from
        // November of the year before gives 12 + 1 − 11 = 2.
        int month = (day.getYear() - now.getYear()) * 12 + day.getMonthValue() - now.getMonthValue();
        months.scrollToPosition(month);
        // The month's view holder exists only once scrolling has laid it out.
        Screens.waitFor(() -> months.findViewHolderForAdapterPosition(month) != null);
        return Screens.findText(months.findViewHolderForAdapterPosition(month).itemView, String.valueOf(day.getDayOfMonth()));
    }

    private static void tap(CalendarListviewTwo picker, LocalDate day) {
        cell(picker, day).performClick();
        Screens.waitFor(() -> true);
    }

    /**
     * Past days can't be picked; a one-day range or an end before the start stores nothing and keeps
     * the picker open; a range stores its first and last day and its length, and closes it.
     */
    @Test
    public void onlyARangeOfSeveralDaysIsStored() {
        ACache cache = ACache.get(RuntimeEnvironment.getApplication());
        cache.put("times", "0");
        CalendarListviewTwo picker = Robolectric.buildActivity(CalendarListviewTwo.class).setup().get();
        LocalDate today = LocalDate.now();
        // Yesterday lies in the shown months only when today isn't the 1st; on the 1st it would
        // fall at month −1.
        if (today.getDayOfMonth() > 1) {
            assertFalse(cell(picker, today.minusDays(1)).hasOnClickListeners());
        }
        LocalDate start = today.plusDays(2);
        tap(picker, start);
        tap(picker, start);
        assertEquals("离店时间不能小于等于入住时间,请重新选择", ShadowToast.getTextOfLatestToast());
        assertNull(cache.getAsString("timeOnset"));
        assertFalse(picker.isFinishing());

        tap(picker, start);
        // An end before the start is rejected, and the earlier start is kept, as the stored range
        // below shows.
        tap(picker, start.minusDays(1));
        assertNull(cache.getAsString("timeOver"));
        assertFalse(picker.isFinishing());
        tap(picker, start.plusDays(3));
        assertEquals(start.toString(), cache.getAsString("timeOnset"));
        assertEquals(start.plusDays(3).toString(), cache.getAsString("timeOver"));
        // Both end days are counted, so start to start + 3 gives 4.
        assertEquals("4", cache.getAsString("timeSize"));
        assertTrue(picker.isFinishing());
    }
}
