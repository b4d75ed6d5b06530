/*
 * Tests the 行程 tab of the main screen against orders seeded on the server through OrderSeeds. Each
 * test sets the login state first, then openJourney builds MainActivity, finds the tab by its page
 * title and keeps the tab fragment's view in root, which every helper reads: trips() counts the
 * header rows of the JourneyAdapter and noDataShown() looks for the empty-page text. The tests
 * cover the logged-out tab, listing and opening orders, paging with the history toggle, the two
 * empty answers, and the retry view after a failed load.
 */
package com.zenrirel.taocheng.mainjourney;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.zenrirel.taocheng.AppTestRunner;
import com.zenrirel.taocheng.MainActivity;
import com.zenrirel.taocheng.OrderSeeds;
import com.zenrirel.taocheng.R;
import com.zenrirel.taocheng.Screens;
import com.zenrirel.taocheng.adapter.TabAdapter;
import com.zenrirel.taocheng.mainhome.seek.grogshop.GrogSeekActivity;
import com.zenrirel.taocheng.mainjourney.adapter.JourneyAdapter;
import com.zenrirel.taocheng.mainjourney.bean.XingChengTou;
import com.zenrirel.taocheng.mainmine.orderinformation.OrderActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import server.Orders;

@RunWith(AppTestRunner.class)
@Config(qualifiers = "h1200dp")
public class JourneyFragmentTest {

    private MainActivity activity;
    private View root;

    /** Starts the app and opens its 行程 tab. */
    private void openJourney() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.main_viewpager);
        TabAdapter tabs = (TabAdapter) pager.getAdapter();
        int tab = 0;
        // The loop has no bound, so it relies on one page being titled 行程.
        while (!"行程".equals(tabs.getPageTitle(tab))) {
            tab++;
        }
        pager.setCurrentItem(tab);
        // Called with a condition that is already true, waitFor serves only as a settle step
        // before the fragment's view is read.
        Screens.waitFor(() -> true);
        root = tabs.getItem(tab).getView();
    }

    private JourneyAdapter adapter() {
        return (JourneyAdapter) ((RecyclerView) root.findViewById(R.id.joueney_recyclerview)).getAdapter();
    }

    private int trips() {
        // Only header rows are counted, so each trip counts once however many item rows follow it.
        int headers = 0;
        for (XingChengTou row : adapter().getData()) {
            headers += row.isHeader ? 1 : 0;
        }
        return headers;
    }

    private boolean noDataShown() {
        return Screens.findText(root, "暂无行程") != null;
    }

    @Test
    public void loggedOutShowsNoDataWithoutAskingAndAddOpensBooking() {
        // With an empty account name the tab shows the no-data page at once, hides the history
        // toggle and leaves the adapter empty.
        OrderSeeds.loginAs("");
        openJourney();
        assertTrue(noDataShown());
        assertEquals(View.GONE, root.findViewById(R.id.journey_history).getVisibility());
        assertEquals(0, adapter().getItemCount());

        root.findViewById(R.id.joueney_adds).performClick();
        // The add button opens a PopupWindow; its 预订酒店 entry must start the hotel search screen.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        Screens.findText(popup, "预订酒店").performClick();
        assertEquals(GrogSeekActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loggedInListsFlightAndHotelTripsAndOpensTheirOrder() throws Exception {
        String account = OrderSeeds.login();
        Orders.Order flight = OrderSeeds.flightOrder(account, 3);
        OrderSeeds.hotelOrder(account, 5);
        openJourney();
        // Both seeded orders have positive second arguments, so both land in the default list as
        // two headers.
        assertTrue(Screens.waitFor(() -> trips() == 2));
        assertFalse(noDataShown());
        assertNotNull(Screens.findText(root, "国航CA1405"));
        assertNotNull(Screens.findText(root, "双流机场"));
        assertNotNull(Screens.findText(root, "三亚湾酒店"));
        // The toggle label names the list it would switch to: while the default list shows, it
        // reads 已出行.
        assertEquals("已出行", ((TextView) root.findViewById(R.id.journey_history_text)).getText().toString());

        RecyclerView list = root.findViewById(R.id.joueney_recyclerview);
        // Position 1 is the first row under the first header; its button opens the order screen
        // with that order's id in the Pss extra, here the flight's.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.joueney_button).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(flight.id, next.getStringExtra("Pss"));
    }

    /** Pull-up appends the next page; the toggle starts the other list at page 0; pull-down reloads page 0. */
    @Test
    public void pagesAppendAndTheToggleStartsOver() throws Exception {
        String account = OrderSeeds.login();
        // Six flight orders with positive arguments make six trips, yet only five arrive on the
        // first load, so a page holds five here.
        for (int i = 1; i <= 6; i++) {
            OrderSeeds.flightOrder(account, i);
        }
        // A negative second argument keeps this order out of the default list; it shows only after
        // the toggle.
        OrderSeeds.hotelOrder(account, -10);
        openJourney();
        assertTrue(Screens.waitFor(() -> trips() == 5));
        TwinklingRefreshLayout refresh = root.findViewById(R.id.journey_refreshLayout);
        refresh.startLoadMore();
        assertTrue(Screens.waitFor(() -> trips() == 6));
        // A second load-more finds no further page, toasts the end message and leaves the six rows
        // in place.
        refresh.startLoadMore();
        assertTrue(Screens.waitFor(() -> "没有更多的数据了".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(6, trips());

        // Toggling starts the other list from its first page, so only the hotel order seeded with
        // -10 remains and the label switches to 未出行.
        root.findViewById(R.id.journey_history).performClick();
        assertTrue(Screens.waitFor(() -> trips() == 1));
        assertNotNull(Screens.findText(root, "三亚湾酒店"));
        TextView label = root.findViewById(R.id.journey_history_text);
        assertEquals("未出行", label.getText().toString());

        // This order is added after the list loaded, so only the pull-down reload of the first
        // page can show it, raising the count from one to two.
        OrderSeeds.hotelOrder(account, -20);
        refresh.startRefresh();
        assertTrue(Screens.waitFor(() -> trips() == 2));
    }

    /** "无行程!!" toasts and shows the no-data page; "0" (an unknown account) shows it silently; neither offers retry. */
    @Test
    public void emptyAnswersShowTheNoDataPage() throws Exception {
        // The fresh account has no orders, so the first load hits the empty answer that toasts.
        OrderSeeds.login();
        ShadowToast.reset();
        openJourney();
        assertTrue(Screens.waitFor(this::noDataShown));
        assertEquals("未查询到行程,赶快去添加吧!", ShadowToast.getTextOfLatestToast());
        assertNull(Screens.findText(root, "点击重试"));
        ShadowToast.reset();
        root.findViewById(R.id.journey_history).performClick();
        // While the toggle's request is pending the add button is hidden; once the answer arrives
        // both the toggle and the add button are visible again.
        assertEquals(View.GONE, root.findViewById(R.id.joueney_adds).getVisibility());
        assertTrue(Screens.waitFor(() -> ShadowToast.getTextOfLatestToast() != null));
        assertTrue(noDataShown());
        assertEquals(View.VISIBLE, root.findViewById(R.id.journey_history).getVisibility());
        assertEquals(View.VISIBLE, root.findViewById(R.id.joueney_adds).getVisibility());

        // An account never created on the server gets the silent empty answer: the toast stays
        // null after the reset.
        OrderSeeds.loginAs("19900000000");
        ShadowToast.reset();
        openJourney();
        assertTrue(Screens.waitFor(this::noDataShown));
        assertNull(ShadowToast.getTextOfLatestToast());
        assertNull(Screens.findText(root, "点击重试"));
    }

    /** Any other failure puts the retry view in the empty list; tapping it asks again. */
    @Test
    public void serverErrorOffersRetry() throws Exception {
        String account = OrderSeeds.login();
        // The two null fields make loading this order fail, so the list shows the retry view
        // instead of the no-data page.
        Orders.Flight broken = new Orders.Flight("国航", "CA1405", "成都", "双流机场", "北京", "首都机场",
                null, null, "经济舱", 1000, 50, 30);
        Orders.Order order = OrderSeeds.order(account, 1, 1, Collections.singletonList(broken),
                Collections.<Orders.Stay>emptyList());
        openJourney();
        assertTrue(Screens.waitFor(() -> Screens.findText(root, "点击重试") != null));
        assertFalse(noDataShown());

        // With the failing order gone and a valid hotel order added, the retry's new request
        // succeeds with one trip.
        OrderSeeds.orders().delete(order.id);
        OrderSeeds.hotelOrder(account, 2);
        View retry = Screens.findText(root, "点击重试");
        ((View) retry.getParent()).performClick();
        assertTrue(Screens.waitFor(() -> trips() == 1));
    }
}
