/*
 * Robolectric tests of the cart screen. Each test seeds the fake server's cart through OrderSeeds
 * and CartSeeds before calling openCart, then taps the shopping fragment's views and checks the
 * total label, the list, the seeded server objects and the alerts. totalIs and noShopShows poll
 * through Screens.waitFor, so they tolerate a cart that loads after setup. When the logged-out
 * test changes the login, it opens a second activity to see the new state rather than reusing the
 * first.
 */
package com.zenrirel.taocheng.mainshopping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.zenrirel.taocheng.AppTestRunner;
import com.zenrirel.taocheng.OrderSeeds;
import com.zenrirel.taocheng.R;
import com.zenrirel.taocheng.Screens;
import com.zenrirel.taocheng.mainmine.AccountSteps;
import com.zenrirel.taocheng.mainshopping.reservation.ReservationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import server.Cart;

@RunWith(AppTestRunner.class)
public class ShoppingFragmentTest {

    /**
     * Set by openCart; a test that calls it twice drops its references to the first activity.
     */
    private ActivityController<ShoppingActivity> controller;
    private ShoppingActivity activity;
    private View root;
    private RecyclerView list;

    private void openCart() {
        controller = Robolectric.buildActivity(ShoppingActivity.class).setup();
        activity = controller.get();
        // All lookups and text searches go through the fragment's own view, not the activity's.
        root = activity.getSupportFragmentManager().findFragmentById(R.id.shopping_fragment).getView();
        list = root.findViewById(R.id.recyclerview);
    }

    /**
     * Reads the label at once; tests compare it through totalIs, which retries until the text
     * matches.
     */
    private String total() {
        return ((TextView) root.findViewById(R.id.tv_total_price)).getText().toString();
    }

    private boolean totalIs(String text) {
        return Screens.waitFor(() -> text.equals(total()));
    }

    private boolean noShopShows(String text) {
        return Screens.waitFor(() -> Screens.findText(root.findViewById(R.id.fragment_no_shop), text) != null);
    }

    @Test
    public void cartListsItemsAndSelectionSetsTheTotal() throws Exception {
        String account = OrderSeeds.login();
        Cart.Hotel hotel = CartSeeds.hotel(account, 5, 9);
        Cart.Flight flight = CartSeeds.flight(account, 3);
        openCart();
        // Flight and hotel seeded as above total 1850, so the hotel costs 800 and the flight 1050.
        // The first load shows the sum without a decimal, while totals recomputed after taps read
        // like 1050.0.
        assertTrue(totalIs("1850"));
        // Two items give four rows; the hotel's row is position 3 here and position 1 in the
        // hotel-only test below.
        assertEquals(4, list.getAdapter().getItemCount());
        assertNotNull(Screens.findText(root, "国航CA1405"));
        assertNotNull(Screens.findText(root, "三亚湾酒店"));

        // Unticking the hotel leaves only the flight, 1850 − 800 = 1050, and writes the unselected
        // state back to the seeded hotel.
        CartSeeds.row(list, 3, R.id.item_grogshop_cb_check).performClick();
        assertTrue(totalIs("1050.0"));
        assertEquals(Cart.NOT_SELECTED, hotel.ischeck);
        // With one item unticked, select-all ticks every item and gives 1850.0; a second tap
        // clears them all and gives 0.0.
        root.findViewById(R.id.shop_chack_all).performClick();
        assertTrue(totalIs("1850.0"));
        root.findViewById(R.id.shop_chack_all).performClick();
        assertTrue(totalIs("0.0"));
        assertEquals(Cart.NOT_SELECTED, flight.ischeck);

        // Paying with nothing ticked raises an alert instead of leaving the screen.
        root.findViewById(R.id.tv_go_to_pay).performClick();
        AccountSteps.waitForAlert("未勾选机票/酒店");
    }

    @Test
    public void loggedOutOrEmptyShowsTheEmptyPage() throws Exception {
        // Logging in with an empty account name gives the logged-out page, with its login prompt
        // shown and the user-name block hidden.
        OrderSeeds.loginAs("");
        openCart();
        assertTrue(noShopShows("登录后查看购物车"));
        assertEquals(View.GONE, root.findViewById(R.id.shopyouyonghuming).getVisibility());

        // After a real login with nothing seeded, a new activity shows the empty-cart text and
        // hides the bottom bar.
        OrderSeeds.login();
        openCart();
        assertTrue(noShopShows("购物车还是空的，快去挑选吧"));
        assertEquals(View.GONE, root.findViewById(R.id.shopdibu).getVisibility());
    }

    @Test
    public void roomCountStaysInItsBoundsAndDeleteEmptiesTheCart() throws Exception {
        String account = OrderSeeds.login();
        Cart.Hotel hotel = CartSeeds.hotel(account, 5, 9);
        openCart();
        // One room costs 800, and each add or subtract recomputes the total as rooms × 800, so two
        // rooms read 1600.0.
        assertTrue(totalIs("800"));
        CartSeeds.row(list, 1, R.id.item_grogshop_add).performClick();
        assertTrue(totalIs("1600.0"));
        assertEquals(2, hotel.room);
        assertEquals("2", ((TextView) CartSeeds.row(list, 1, R.id.item_grogshop_quantity)).getText().toString());
        CartSeeds.row(list, 1, R.id.item_grogshop_subtract).performClick();
        assertTrue(totalIs("800.0"));
        // At one room the subtract button refuses with a toast, and the server object keeps room =
        // 1.
        CartSeeds.row(list, 1, R.id.item_grogshop_subtract).performClick();
        assertEquals("减不下去了~", ShadowToast.getTextOfLatestToast());
        assertEquals(1, hotel.room);

        // Removing the last item, once the alert is confirmed, deletes it from the server cart and
        // switches the fragment to its empty page.
        CartSeeds.row(list, 1, R.id.item_grogshop_remove).performClick();
        AccountSteps.confirm(AccountSteps.waitForAlert("确定删除"));
        assertTrue(noShopShows("购物车还是空的，快去挑选吧"));
        assertTrue(CartSeeds.cart().of(account).isEmpty());
    }

    /** Leaving the cart while checkout's price check runs: its late reply reaches no screen. */
    @Test
    public void leavingDuringCheckoutDropsTheReply() throws Exception {
        CartSeeds.hotel(OrderSeeds.login(), 5, 9);
        openCart();
        assertTrue(totalIs("800"));
        root.findViewById(R.id.tv_go_to_pay).performClick();
        // The activity is torn down while checkout's request is still in flight.
        controller.pause().stop().destroy();
        // Once OkGo's client has no running calls, the request has finished or been cancelled; the
        // test passes if handling it with the screen destroyed throws nothing.
        assertTrue(Screens.waitFor(() -> OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0));
        Screens.waitFor(() -> true);
    }

    /** Checkout price-checks the items sold under a rule: sold out asks to clear or keep them. */
    @Test
    public void checkoutRunsThePriceCheck() throws Exception {
        String account = OrderSeeds.login();
        Cart.Flight flight = CartSeeds.flight(account, 3);
        // This hotel is seeded with 1 in place of 9. As the steps below show, it passes the price
        // check at one room and is reported sold out at two.
        Cart.Hotel hotel = CartSeeds.hotel(account, 5, 1);
        openCart();
        assertTrue(totalIs("1850"));
        root.findViewById(R.id.tv_go_to_pay).performClick();
        assertTrue(Screens.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ReservationActivity.class.getName(), next.getComponent().getClassName());
        // The ticked items' cart ids travel as one string in list order, joined and ended by
        // commas, together with gouwuche = "1". ReservationActivityTest.open builds the same
        // extras.
        assertEquals(flight.gouwuID + "," + hotel.gouwuID + ",", next.getStringExtra("ID"));
        assertEquals("1", next.getStringExtra("gouwuche"));

        // Two rooms make the total 1050 + 2 × 800 = 2650.0, and the next checkout then fails its
        // price check.
        CartSeeds.row(list, 3, R.id.item_grogshop_add).performClick();
        assertTrue(totalIs("2650.0"));
        root.findViewById(R.id.tv_go_to_pay).performClick();
        Dialog soldOut = AccountSteps.waitForAlert("提示");
        assertEquals("存在已售罄产品", AccountSteps.alertText(soldOut));
        // The cancel button keeps the sold-out hotel but unticks it, so the total drops back to
        // the flight's 1050.
        soldOut.findViewById(cn.pedant.SweetAlert.R.id.cancel_button).performClick();
        AccountSteps.waitForAlert("保留成功");
        assertEquals(Cart.NOT_SELECTED, hotel.ischeck);
        assertTrue(totalIs("1050"));

        CartSeeds.row(list, 3, R.id.item_grogshop_cb_check).performClick();
        assertTrue(totalIs("2650.0"));
        root.findViewById(R.id.tv_go_to_pay).performClick();
        // Confirming instead deletes the sold-out hotel from the server cart, which leaves one
        // item.
        AccountSteps.confirm(AccountSteps.waitForAlert("提示"));
        AccountSteps.waitForAlert("删除成功");
        assertTrue(totalIs("1050"));
        assertEquals(1, CartSeeds.cart().of(account).size());
    }
}
