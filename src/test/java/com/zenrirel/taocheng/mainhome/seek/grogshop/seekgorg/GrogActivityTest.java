/*
 * Checks the hotel list screen against the data served through StandInServer. The tests cover
 * paging and refresh, opening a hotel, and filters and sort chosen in popups. They also cover the
 * no-match dialog, retry after a failed call, a date from the price calendar, and keyword and
 * place searches. Every test opens the screen through open, which passes city "成都" and the stay IN
 * to OUT and waits for the first rows. rows reads the adapter's backing list and names maps it to
 * hotel names, so assertions need no layout. Popups are reached through popup and tap. Tests that
 * replace a server operation build a new HotelOps(server) in finally, so the calls after them get
 * normal answers.
 */
package com.zenrirel.taocheng.mainhome.seek.grogshop.seekgorg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.zenrirel.taocheng.AppTestRunner;
import com.zenrirel.taocheng.R;
import com.zenrirel.taocheng.Screens;
import com.zenrirel.taocheng.basis.Site;
import com.zenrirel.taocheng.mainhome.seek.grogshop.bean.groglist.More;
import com.zenrirel.taocheng.tool.mymenologys.calendar.MyCalendarActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import cn.pedant.SweetAlert.SweetAlertDialog;
import server.HotelOps;
import server.StandInServer;

@RunWith(AppTestRunner.class)
public class GrogActivityTest {
    /**
     * The stay is five to seven days ahead, two nights. Because the dates are fixed relative to
     * today, the calendar test can see the check-in change away from IN.
     */
    private static final String IN = LocalDate.now().plusDays(5).toString();
    private static final String OUT = LocalDate.now().plusDays(7).toString();

    /**
     * The hotels of the city for the stay, most reviewed first, a page at a time (a refresh
     * starts again at the first); a row opens its details.
     */
    @Test
    public void listShowsPagesAndOpensAHotel() {
        GrogActivity list = open(null);
        // The first page holds four hotels, and a refresh must bring back exactly this list.
        String first = "[蓉城锦江大酒店, 东站便捷酒店, 太古里云栖酒店, 宽窄巷子文化酒店]";
        assertEquals(first, names(list).toString());
        assertEquals(View.VISIBLE, list.findViewById(R.id.grog_dibusaxuanlan).getVisibility());
        TwinklingRefreshLayout refresh = list.findViewById(R.id.grog_refreshLayout);
        // Loading more appends the second page: two more rows for six in all, with the first four
        // kept in place.
        refresh.startLoadMore();
        assertTrue(Screens.waitFor(() -> rows(list).size() == 6));
        assertEquals("[蓉城锦江大酒店, 东站便捷酒店, 太古里云栖酒店, 宽窄巷子文化酒店, 双流空港酒店, 武侯祠川西客栈]", names(list).toString());
        // A refresh starts again from page one, so the six rows shrink back to the first four.
        refresh.startRefresh();
        assertTrue(Screens.waitFor(() -> first.equals(names(list).toString())));

        // rowView lays the list out first, so a view holder exists for row 0.
        rowView(list, 0).performClick();
        Intent details = shadowOf(list).getNextStartedActivity();
        assertEquals(GrogDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The row passes its hotel id together with the same stay dates the list was opened with.
        assertEquals("1001", details.getStringExtra("id"));
        assertEquals(IN, details.getStringExtra("starttime"));
        assertEquals(OUT, details.getStringExtra("endtime"));
    }

    /** Breakfast, price/star, sort and facility choices narrow and reorder the list, from its first page. */
    @Test
    public void filtersNarrowAndSortReorders() {
        GrogActivity list = open(null);
        assertEquals(880, rows(list).get(0).getHotelPirce());
        ((TwinklingRefreshLayout) list.findViewById(R.id.grog_refreshLayout)).startLoadMore();
        // The second page is loaded first, so the filter can be seen to reload from page one. Six
        // rows become four, and the first of them now costs 940 instead of 880.
        assertTrue(Screens.waitFor(() -> rows(list).size() == 6));
        list.findViewById(R.id.grog_breakfast).performClick();
        assertTrue(Screens.waitFor(() -> rows(list).size() == 4 && rows(list).get(0).getHotelPirce() == 940));

        list.findViewById(R.id.grog_price).performClick();
        // popup is called again for each tap because it re-reads the latest popup window.
        tap(popup(), "四星/高档");
        tap(popup(), "确定");
        // The star choice is applied on top of breakfast, leaving two hotels.
        assertTrue(Screens.waitFor(() -> rows(list).size() == 2));
        assertEquals("[宽窄巷子文化酒店, 双流空港酒店]", names(list).toString());

        list.findViewById(R.id.grog_popularity).performClick();
        tap(popup(), "价格低→高");
        // Sorting by price, low to high, puts 双流空港酒店 first at 520.
        assertTrue(Screens.waitFor(() -> names(list).get(0).equals("双流空港酒店")));
        assertEquals(520, rows(list).get(0).getHotelPirce());

        list.findViewById(R.id.grog_shaixuan).performClick();
        tap(popup(), "机场接送");
        tap(popup(), "确定");
        // The facility choice narrows the two remaining hotels to one.
        assertTrue(Screens.waitFor(() -> rows(list).size() == 1));
        assertEquals("双流空港酒店", names(list).get(0));
    }

    /** A choice that no hotel fits answers "没筛选到你想要的数据"; confirming the dialog resets the choices. */
    @Test
    public void unmatchedFilterOffersAReset() {
        GrogActivity list = open(null);
        list.findViewById(R.id.grog_price).performClick();
        // No hotel fits a price below 150.
        tap(popup(), "¥150以下");
        tap(popup(), "确定");
        // The wait needs both conditions: the SweetAlertDialog is shown and the list is empty.
        assertTrue(Screens.waitFor(() -> ShadowDialog.getLatestDialog() instanceof SweetAlertDialog && rows(list).isEmpty()));
        SweetAlertDialog dialog = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(Screens.findText(dialog.getWindow().getDecorView(), "没筛选到你想要的数据,重置筛选"));
        // Confirming the dialog clears the choices, and the list reloads its first page of four.
        dialog.findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        assertTrue(Screens.waitFor(() -> rows(list).size() == 4));
    }

    /** When the list's first call fails after a place pick, the progress dialog closes and the failure layout retries. */
    @Test
    public void failedFirstCallOffersARetry() {
        GrogActivity list = open(null);
        StandInServer server = Screens.server();
        // Every call of this operation now throws, so the list's next load fails.
        server.on("GrogItem", "23", params -> {
            throw new IllegalStateException("down");
        });
        try {
            Screens.click(list.findViewById(R.id.grog_go_grogsearch));
            GrogSearchActivity search = search(list);
            RecyclerView places = search.findViewById(R.id.grog_recyclerview);
            assertTrue(Screens.waitFor(() -> Screens.findText(places, "春熙路") != null));
            ((View) Screens.findText(places, "春熙路").getParent()).performClick();
            assertTrue(Screens.waitFor(() -> rows(list).isEmpty()));
            // The progress dialog opened for the load must be closed again after the failure.
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        } finally {
            // The normal handlers are restored before the retry below, so the retry can succeed.
            new HotelOps(server);
        }
        ((View) Screens.findText(rowView(list, 0), "点击重试").getParent()).performClick();
        // The retry repeats the place search, giving the same four rows, without 双流空港酒店, that
        // picking 春熙路 gives in the keyword test.
        assertTrue(Screens.waitFor(() -> rows(list).size() == 4 && !names(list).contains("双流空港酒店")));
    }

    /** A date from the price calendar is a stay of one night from that day. */
    @Test
    public void calendarDateGivesAOneNightStay() {
        GrogActivity list = open(null);
        list.findViewById(R.id.grog_text_time).performClick();
        Intent intent = shadowOf(list).getNextStartedActivity();
        // The price calendar is built from the intent the list queued, so it receives what the
        // list sent.
        MyCalendarActivity calendar = Robolectric.buildActivity(MyCalendarActivity.class, intent).setup().get();
        List<View> days = new ArrayList<>();
        // collect appends on every poll, so days may hold repeats. The loop below stops at the
        // first match, so repeats do not change which day is clicked.
        assertTrue(Screens.waitFor(() -> collect(calendar.getWindow().getDecorView(), R.id.day_item, days).size() > 1));
        for (View day : days) {
            // The first day whose number is drawn in the colour 0xFF333333 is the one clicked.
            if (((TextView) day.findViewById(R.id.calen_day)).getCurrentTextColor() == 0xFF333333) {
                day.performClick();
                break;
            }
        }
        // The list has reloaded once its first row's check-in differs from IN.
        assertTrue(Screens.waitFor(() -> !rows(list).isEmpty() && !IN.equals(rows(list).get(0).getCheckTime())));
        String day = rows(list).get(0).getCheckTime();
        assertEquals("去" + Site.getTime(day), ((TextView) list.findViewById(R.id.grog_text_go)).getText().toString());
        // The stay is one night: a picked day d gives check-out d + 1.
        assertEquals(LocalDate.parse(day).plusDays(1).toString(), rows(list).get(0).getOutTime());
    }

    /** A keyword from the start screen, a place or a typed keyword from the search screen narrow the list. */
    @Test
    public void keywordAndPlaceSearchesFeedTheList() {
        // The keyword "空港", sent with coordinates "0", leaves one hotel.
        GrogActivity list = open("空港");
        assertEquals("[双流空港酒店]", names(list).toString());

        Screens.click(list.findViewById(R.id.grog_go_grogsearch));
        GrogSearchActivity search = search(list);
        RecyclerView places = search.findViewById(R.id.grog_recyclerview);
        assertTrue(Screens.waitFor(() -> Screens.findText(places, "春熙路") != null));
        ((View) Screens.findText(places, "春熙路").getParent()).performClick();
        // Picking a place finishes the search screen.
        assertTrue(search.isFinishing());
        assertTrue(Screens.waitFor(() -> rows(list).size() == 4 && !names(list).contains("双流空港酒店")));
        // The search field on the list then shows the picked place.
        assertEquals("春熙路", ((TextView) list.findViewById(R.id.grog_go_grogsearch)).getText().toString());

        Screens.click(list.findViewById(R.id.grog_go_grogsearch));
        GrogSearchActivity typed = search(list);
        // Tapping the field opens a popup with its own edit box and search button, and the typed
        // keyword is sent from there.
        typed.findViewById(R.id.grog_search_edt).performClick();
        View popup = popup();
        ((EditText) popup.findViewById(R.id.grog_search_edts)).setText("东站");
        popup.findViewById(R.id.grog_search_search).performClick();
        assertTrue(Screens.waitFor(() -> names(list).toString().equals("[东站便捷酒店]")));

        Screens.click(list.findViewById(R.id.grog_go_grogsearch));
        // peekNextStartedActivityForResult leaves the intent queued, so search(list) can still
        // take it. The saved copy is used to deliver the result by hand.
        Intent asked = shadowOf(list).peekNextStartedActivityForResult().intent;
        GrogSearchActivity plain = search(list);
        plain.findViewById(R.id.grog_search_search).performClick();
        // The search screen's result is passed back to the list through receiveResult, as the
        // system would do on return. Searching with nothing typed brings back all four rows.
        shadowOf(list).receiveResult(asked, shadowOf(plain).getResultCode(), shadowOf(plain).getResultIntent());
        assertTrue(Screens.waitFor(() -> rows(list).size() == 4));
    }

    private static GrogActivity open(String keyword) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GrogActivity.class)
                .putExtra("City", "成都").putExtra("StateTime", IN).putExtra("EndTime", OUT)
                .putExtra("price", "").putExtra("star", "").putExtra("MSG", keyword)
                .putExtra("HotelLongitude", keyword == null ? "" : "0").putExtra("HotelLatitude", keyword == null ? "" : "0");
        GrogActivity list = Robolectric.buildActivity(GrogActivity.class, intent).setup().get();
        // Returns only after the first page has arrived, so every test starts from loaded rows.
        assertTrue(Screens.waitFor(() -> !rows(list).isEmpty()));
        return list;
    }

    private static GrogSearchActivity search(Activity list) {
        // The list starts the search screen for a result, so the intent is taken from the
        // for-result queue and removed from it.
        Intent started = shadowOf(list).getNextStartedActivityForResult().intent;
        assertEquals(GrogSearchActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(GrogSearchActivity.class, started).setup().get();
    }

    private static List<More> rows(GrogActivity list) {
        RecyclerView view = list.findViewById(R.id.grog_recyclerview);
        // Reads the adapter's data list directly, so counts and fields can be checked without
        // laying out any rows.
        return ((com.chad.library.adapter.base.BaseQuickAdapter<More, ?>) view.getAdapter()).getData();
    }

    private static List<String> names(GrogActivity list) {
        List<String> names = new ArrayList<>();
        for (More more : rows(list)) {
            names.add(more.getHoteName());
        }
        return names;
    }

    private static View rowView(GrogActivity list, int position) {
        RecyclerView view = list.findViewById(R.id.grog_recyclerview);
        // Without a layout pass the RecyclerView has no view holders, and
        // findViewHolderForAdapterPosition returns null.
        view.measure(480, 2000);
        view.layout(0, 0, 480, 2000);
        return view.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The content of the popup shown last, laid out. */
    static View popup() {
        // The latest popup is read through the application shadow on every call, so after a tap
        // this may return a newer popup.
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View content = window.getContentView();
        // The popup is measured exactly at 480 by 800 and laid out, so the views inside can be
        // found and clicked.
        content.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        content.layout(0, 0, 480, 800);
        return content;
    }

    /** Taps the text, or the nearest clickable view around it. */
    static void tap(View root, String text) {
        View view = Screens.findText(root, text);
        // findText returns the text view, but the click handler often sits on a parent, so the
        // walk climbs to the first view that has one.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        Screens.waitFor(() -> true);
    }

    static List<View> collect(View view, int id, List<View> found) {
        // A matching clickable view is added and its children are not searched. found is returned
        // so the call can sit inside a waitFor condition.
        if (view.getId() == id && view.hasOnClickListeners()) {
            found.add(view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), id, found);
            }
        }
        return found;
    }
}
