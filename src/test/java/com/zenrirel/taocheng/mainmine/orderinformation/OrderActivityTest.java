/*
 * Drives the order details screen and the three screens it opens (ticket numbers, refund rules,
 * cost breakdown) against a freshly seeded order of one flight and one hotel stay. Each test
 * launches a screen with the extra it reads, waits through Screens.waitFor until the asynchronous
 * load has filled the views, then checks texts, visibility or the intent a tap starts. The helpers
 * build on each other: launch builds and sets up an activity, details also waits until every row
 * is laid out, row finds a view inside one row, and tap clicks that view and takes the intent the
 * shadow recorded.
 */
package com.zenrirel.taocheng.mainmine.orderinformation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zenrirel.taocheng.AppTestRunner;
import com.zenrirel.taocheng.CallBack.CustomProgressDialog;
import com.zenrirel.taocheng.OrderSeeds;
import com.zenrirel.taocheng.R;
import com.zenrirel.taocheng.Screens;
import com.zenrirel.taocheng.mainmine.orderinformation.cost.AirNumberActivity;
import com.zenrirel.taocheng.mainmine.orderinformation.cost.AirRefundDetailsActivity;
import com.zenrirel.taocheng.mainmine.orderinformation.cost.CostdetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.Collections;

import server.Orders;

/**
 * The tall h2000dp screen lets all twelve rows of this order be laid out at once, which the wait
 * in details needs; on a shorter screen, rows past the bottom would have no holder and row would
 * fail.
 */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "h2000dp")
public class OrderActivityTest {

    /** 成都→北京 and two nights at 三亚湾酒店 for three passengers with two contacts. */
    private static Orders.Order order() throws Exception {
        // The counts 3 and 2 produce the three passenger rows and two contact rows that every row
        // position in these tests depends on; changing them shifts those positions.
        return OrderSeeds.order(OrderSeeds.login(), 3, 2, Collections.singletonList(OrderSeeds.flight(3)),
                Collections.singletonList(OrderSeeds.stay(3)));
    }

    private static <T extends Activity> T launch(Class<T> screen, Intent intent) {
        // setClass names the screen as the explicit target, so callers can pass an intent that
        // carries only extras; setup takes the activity through create, start and resume.
        T activity = Robolectric.buildActivity(screen, intent.setClass(org.robolectric.RuntimeEnvironment.getApplication(), screen))
                .setup().get();
        Screens.waitFor(() -> true);
        return activity;
    }

    private static OrderActivity details(Orders.Order order) {
        // The details screen reads order.id under "Pss", while the screens it opens are given
        // order.number as "orderid"; the two values are not interchangeable.
        OrderActivity activity = launch(OrderActivity.class, new Intent().putExtra("Pss", order.id));
        RecyclerView list = activity.findViewById(R.id.order_recyclerview);
        // Waits until the adapter is set and every item has a child view, so all rows are bound
        // and row can reach any position without scrolling; the assert fails the test if the load
        // never finishes.
        assertTrue(Screens.waitFor(() -> list.getAdapter() != null && list.getChildCount() == list.getAdapter().getItemCount()));
        return activity;
    }

    /** The view with this id in the row at this position. */
    private static View row(Activity activity, int position, int id) {
        RecyclerView list = activity.findViewById(R.id.order_recyclerview);
        // findViewHolderForAdapterPosition returns null for a position with no laid-out row, so
        // this throws for such a position instead of returning null.
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    private static Intent tap(Activity activity, int position, int id) {
        row(activity, position, id).performClick();
        // getNextStartedActivity removes the intent it returns, so each tap is paired with the
        // intent that tap started; the result is null if the click started nothing.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void detailsShowEverySectionAndLeadToItsScreens() throws Exception {
        Orders.Order order = order();
        OrderActivity activity = details(order);
        View root = activity.findViewById(R.id.order_recyclerview);
        for (String text : new String[] {order.number, "¥" + order.price(), "机票信息", "第1程  未出票", "酒店信息",
                "三亚湾酒店", "大床房 1间", "乘机人信息", "旅客1", "联系人信息", "联系人2"}) {
            // The text is passed as the message, so a failure names the missing string.
            assertNotNull(text, Screens.findText(root, text));
        }
        // rows: 0 summary, 1 机票信息, 2 flight, 3 酒店信息, 4 hotel, 5 乘机人信息, 6-8 passengers, 9 联系人信息, 10-11 contacts
        Intent tickets = tap(activity, 2, R.id.airnumber);
        // The ticket-number link on the first flight row carries the order number and the leg
        // number as the string "1".
        assertEquals(AirNumberActivity.class.getName(), tickets.getComponent().getClassName());
        assertEquals(order.number, tickets.getStringExtra("orderid"));
        assertEquals("1", tickets.getStringExtra("airnum"));
        // Tapping the status text on the same flight row opens the refund rules for that leg.
        Intent rules = tap(activity, 2, R.id.item_order_titleair_status);
        assertEquals(AirRefundDetailsActivity.class.getName(), rules.getComponent().getClassName());
        assertEquals("1", rules.getStringExtra("airnum"));
        // The cost link is in the summary row at position 0.
        Intent costs = tap(activity, 0, R.id.vostdetail);
        assertEquals(CostdetailActivity.class.getName(), costs.getComponent().getClassName());
        assertEquals(order.number, costs.getStringExtra("orderid"));
    }

    /** Three passengers start with the third folded and the arrow on the second; two contacts get no arrow. */
    @Test
    public void sectionsExpandAndCollapseWithTheirArrow() throws Exception {
        OrderActivity activity = details(order());
        int arrow = R.id.item_order_passenger_jiantou;
        // Among passenger rows 6 to 8, the arrow sits on row 7 and row 8 starts folded.
        assertEquals(View.VISIBLE, row(activity, 7, arrow).getVisibility());
        assertFalse(row(activity, 8, R.id.item_order_passenger).isShown());

        // Unfolding moves the arrow from row 7 to the newly shown row 8.
        row(activity, 7, arrow).performClick();
        Screens.waitFor(() -> row(activity, 8, R.id.item_order_passenger).isShown());
        assertTrue(row(activity, 8, R.id.item_order_passenger).isShown());
        assertTrue(row(activity, 8, arrow).isShown());
        assertFalse(row(activity, 7, arrow).isShown());

        // Folding again hides row 8 and puts the arrow back on row 7.
        row(activity, 8, arrow).performClick();
        Screens.waitFor(() -> !row(activity, 8, R.id.item_order_passenger).isShown());
        assertFalse(row(activity, 8, R.id.item_order_passenger).isShown());
        assertTrue(row(activity, 7, arrow).isShown());

        // With only two contacts, rows 10 and 11 are both shown and neither has an arrow.
        assertFalse(row(activity, 11, R.id.item_order_contacts_jiantou).isShown());
        assertTrue(row(activity, 11, R.id.item_order_contacts).isShown());
    }

    @Test
    public void ticketNumbersListEachPassenger() throws Exception {
        Orders.Order order = order();
        // The order is paid before launch so that its flight has tickets; the third ticket is
        // checked at the end.
        OrderSeeds.orders().pay(order);
        AirNumberActivity activity = launch(AirNumberActivity.class,
                new Intent().putExtra("orderid", order.number).putExtra("airnum", "1"));
        RecyclerView list = activity.findViewById(R.id.ari_number_recyclerView);
        // One row per passenger: three rows.
        assertTrue(Screens.waitFor(() -> list.getChildCount() == 3));
        assertTrue(((TextView) activity.findViewById(R.id.ari_number_title)).getText().toString().startsWith("第1程 国航CA1405"));
        assertEquals("出行人数：3人", ((TextView) activity.findViewById(R.id.ari_number_people)).getText().toString());
        assertNotNull(Screens.findText(list, "旅客3"));
        assertNotNull(Screens.findText(list, "510101199001010003"));
        assertNotNull(Screens.findText(list, order.flights.get(0).tickets.get(2)));
    }

    /** A refused request shows the retry dialog; a successful retry closes it and shows the rules. */
    @Test
    public void refundRulesRetryAfterAnError() throws Exception {
        Orders.Order order = order();
        // The order has one leg, so asking for leg "2" makes the first request fail with "航段不存在".
        AirRefundDetailsActivity activity = launch(AirRefundDetailsActivity.class,
                new Intent().putExtra("orderid", order.number).putExtra("airnum", "2"));
        // The error appears in a showing CustomProgressDialog, the same dialog that offers the
        // retry.
        assertTrue(Screens.waitFor(() -> ShadowDialog.getLatestDialog() instanceof CustomProgressDialog
                && ShadowDialog.getLatestDialog().isShowing()));
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("航段不存在", ((TextView) dialog.findViewById(R.id.dialog_text)).getText().toString());

        // Appending a second leg before the retry makes leg 2 exist, so the retried request
        // succeeds.
        order.flights.add(OrderSeeds.flight(5));
        dialog.findViewById(R.id.dialog_retry).performClick();
        TextView title = activity.findViewById(R.id.ari_refund_title);
        assertTrue(Screens.waitFor(() -> title.getText().length() > 0));
        // A successful retry dismisses the error dialog.
        assertFalse(dialog.isShowing());
        assertEquals("第2程 成都-北京 国航CA1405 经济舱", title.getText().toString());
        String refund = ((TextView) activity.findViewById(R.id.ari_refund_tv1)).getText().toString();
        // An economy leg shows the ¥200 per person refund charge.
        assertTrue(refund, refund.startsWith("退票规定") && refund.contains("¥200/人"));

        // a business-class leg shows the catalogue's 公务舱 rules: refund 5%, change free, 30KG luggage
        LocalDateTime departure = LocalDate.now().plusDays(6).atTime(9, 0);
        // This is the order's third leg, hence airnum "3"; with a fare of 2000, the 5% refund
        // charge works out to 2000 × 5% = ¥100 per person.
        order.flights.add(new Orders.Flight("国航", "CA1406", "北京", "首都机场", "成都", "双流机场",
                departure, departure.plusHours(3), "公务舱", 2000, 50, 30));
        AirRefundDetailsActivity business = launch(AirRefundDetailsActivity.class,
                new Intent().putExtra("orderid", order.number).putExtra("airnum", "3"));
        TextView refundText = business.findViewById(R.id.ari_refund_tv1);
        assertTrue(Screens.waitFor(() -> refundText.getText().length() > 0));
        assertTrue(refundText.getText().toString().contains("票面价5%，¥100/人"));
        assertTrue(((TextView) business.findViewById(R.id.ari_refund_tv2)).getText().toString().contains("票面价0%，¥0/人"));
        assertTrue(((TextView) business.findViewById(R.id.ari_refund_tv3)).getText().toString().contains("公务舱免费托运行李30KG"));
    }

    @Test
    public void costBreakdownSumsFlightsAndStays() throws Exception {
        Orders.Order order = order();
        // The cost screen is keyed by order.number under "orderid".
        CostdetailActivity activity = launch(CostdetailActivity.class, new Intent().putExtra("orderid", order.number));
        View root = activity.findViewById(R.id.cost_details_layout);
        // 3 × (1000 + 50 + 30) + 2 nights × 400 = 4040, less 50
        assertTrue(Screens.waitFor(() -> Screens.findText(root, "¥4040") != null));
        // Each line traces to the seed: fare 1000 × 3 = 3000, tax 50 × 3 = 150, room 400 × 2
        // nights × 1 = 800, and the total 4040 minus the -¥50 line gives ¥3990.
        for (String text : new String[] {"订单原价", "-¥50", "¥3990", "第1程 成都-北京", "成人票 ¥1000×3", "¥3000",
                "机建+燃油 ¥50×3", "¥150", "三亚湾酒店", "大床房 ¥400×2晚×1间", "¥800"}) {
            assertNotNull(text, Screens.findText(root, text));
        }
        // The close button finishes the screen.
        activity.findViewById(R.id.cost_details_close).performClick();
        assertTrue(activity.isFinishing());
    }
}
