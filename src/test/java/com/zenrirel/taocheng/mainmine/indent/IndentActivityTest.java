/*
 * Tests the order list screen against a flight order and a hotel order seeded for a logged-in
 * account, the hotel one paid through the orders module. listed polls until the adapter's order
 * ids match the given ones in that order, and tap clicks a view inside a row through CartSeeds.row
 * and returns the intent that click started. The single test walks the state tabs, then pay,
 * details and delete on the unpaid order.
 */
package com.zenrirel.taocheng.mainmine.indent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zenrirel.taocheng.AppTestRunner;
import com.zenrirel.taocheng.OrderSeeds;
import com.zenrirel.taocheng.R;
import com.zenrirel.taocheng.Screens;
import com.zenrirel.taocheng.mainmine.AccountSteps;
import com.zenrirel.taocheng.mainmine.indent.indentadapter.IndentAdapter;
import com.zenrirel.taocheng.mainmine.orderinformation.OrderActivity;
import com.zenrirel.taocheng.mainshopping.CartSeeds;
import com.zenrirel.taocheng.mainshopping.reservation.pay.PayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import server.Orders;

@RunWith(AppTestRunner.class)
public class IndentActivityTest {

    private IndentActivity activity;
    private RecyclerView list;

    private IndentAdapter adapter() {
        return (IndentAdapter) list.getAdapter();
    }

    /**
     * No ids waits for an empty adapter; order matters, so the same ids in another order never
     * match.
     */
    private boolean listed(String... ids) {
        return Screens.waitFor(() -> {
            if (adapter().getData().size() != ids.length) {
                return false;
            }
            for (int i = 0; i < ids.length; i++) {
                if (!ids[i].equals(adapter().getData().get(i).dingdansrtID)) {
                    return false;
                }
            }
            return true;
        });
    }

    private Intent tap(int position, int id) {
        CartSeeds.row(list, position, id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    /** All orders on opening, the state tabs, then pay, details and delete of an unpaid order. */
    @Test
    public void ordersListedByStateThenPaidDetailedOrDeleted() throws Exception {
        String account = OrderSeeds.login();
        Orders.Order unpaid = OrderSeeds.flightOrder(account, 3);
        Orders.Order paid = OrderSeeds.hotelOrder(account, 5);
        OrderSeeds.orders().pay(paid);
        activity = Robolectric.buildActivity(IndentActivity.class).setup().get();
        list = activity.findViewById(R.id.indent_recyclerview);
        // On opening both orders show, the paid one first, and only the unpaid row's pay button is
        // visible.
        assertTrue(listed(paid.id, unpaid.id));
        assertEquals(View.INVISIBLE, CartSeeds.row(list, 0, R.id.indent_pay).getVisibility());
        assertEquals(View.VISIBLE, CartSeeds.row(list, 1, R.id.indent_pay).getVisibility());

        TabLayout tabs = activity.findViewById(R.id.add_indent_tablayout);
        // Tab 2 lists only the paid order, tab 3 neither of the two, and tab 1 only the unpaid
        // one.
        tabs.getTabAt(2).select();
        assertTrue(listed(paid.id));
        tabs.getTabAt(3).select();
        assertTrue(listed());
        tabs.getTabAt(1).select();
        assertTrue(listed(unpaid.id));

        // After tab 1 the unpaid order is row 0, so every tap below acts on it; pay passes its id
        // in Ps, details in Pss.
        Intent pay = tap(0, R.id.indent_pay);
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(unpaid.id, pay.getStringExtra("Ps"));
        Intent details = tap(0, R.id.xiangqing);
        assertEquals(OrderActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(unpaid.id, details.getStringExtra("Pss"));

        // Delete only asks first; the order goes once the 是否要删除 dialog is confirmed.
        tap(0, R.id.indent_delete);
        AccountSteps.confirm(AccountSteps.waitForAlert("是否要删除"));
        assertTrue(listed());
        // The order is gone from the server as well as from the list.
        assertNull(OrderSeeds.orders().find(unpaid.id));
    }
}
