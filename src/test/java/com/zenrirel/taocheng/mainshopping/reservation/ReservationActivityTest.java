/*
 * Robolectric tests of the order-fill screen that the cart opens on checkout. open passes cart ids
 * in the same form the cart uses. Each test seeds a login, travellers and cart items, then taps
 * rows of the screen's multi-type RecyclerView, its popups and its dialogs, and checks the price
 * label, the seeded server objects and the intent started on submit. row finds a row by adapter
 * view type and popup reads the newest PopupWindow. Most checks poll through Screens.waitFor, and
 * the activity is destroyed after each test.
 */
package com.zenrirel.taocheng.mainshopping.reservation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.zenrirel.taocheng.AppTestRunner;
import com.zenrirel.taocheng.OrderSeeds;
import com.zenrirel.taocheng.R;
import com.zenrirel.taocheng.Screens;
import com.zenrirel.taocheng.mainmine.AccountSteps;
import com.zenrirel.taocheng.mainshopping.CartSeeds;
import com.zenrirel.taocheng.mainshopping.reservation.adapter.ReservationAdapter;
import com.zenrirel.taocheng.mainshopping.reservation.bean.OrderFillBean;
import com.zenrirel.taocheng.mainshopping.reservation.pay.PayActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import server.Accounts;
import server.Cart;
import server.Orders;

/** On a tall screen, so that the order's rows all show at once. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "h1600dp")
public class ReservationActivityTest {

    /**
     * Reassigned by open; every test here calls open, so destroy always has a controller to
     * destroy.
     */
    private ActivityController<ReservationActivity> controller;
    private ReservationActivity activity;
    private RecyclerView list;

    /** Gone from EventBus, so the next test's order events reach only its own screen. */
    @After
    public void destroy() {
        controller.destroy();
    }

    private void open(Cart.Item... items) {
        StringBuilder ids = new StringBuilder();
        for (Cart.Item item : items) {
            // Each id is followed by a comma, the last one included, so two items give "id1,id2,".
            ids.append(item.gouwuID).append(',');
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReservationActivity.class)
                .putExtra("ID", ids.toString()).putExtra("gouwuche", "1");
        controller = Robolectric.buildActivity(ReservationActivity.class, intent).setup();
        activity = controller.get();
        // All row lookups and text searches go through this order list.
        list = activity.findViewById(R.id.reservation_recyclerview_one);
    }

    private boolean priceIs(String text) {
        TextView price = activity.findViewById(R.id.reservation_price);
        return Screens.waitFor(() -> text.equals(price.getText().toString()));
    }

    private boolean listShows(String text) {
        return Screens.waitFor(() -> {
            // Each poll also advances the main looper by 20 ms, so delayed posts that rebuild the
            // list run before the text search.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return Screens.findText(list, text) != null;
        });
    }

    /** The view with this id in the first row of that ReservationItem type. */
    private View row(int type, int id) {
        Screens.waitFor(() -> true);
        // Only the data list's size is used. The adapter gives each position's view type, and the
        // first match wins, so a later row of the same type is never returned.
        java.util.List<?> rows = ((ReservationAdapter) list.getAdapter()).getData();
        for (int i = 0; i < rows.size(); i++) {
            if (((ReservationAdapter) list.getAdapter()).getItemViewType(i) == type) {
                return CartSeeds.row(list, i, id);
            }
        }
        // A missing type fails the test at once instead of returning null.
        throw new AssertionError("no row of type " + type);
    }

    private View popup() {
        // The newest PopupWindow the application has shown, so each test reads it right after the
        // tap that opens its popup.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    private int chosenIcon(int id) {
        // The resource id that the icon's drawable was created from, in the first type-10 row. The
        // tests expect x_shopadd on the chosen option and x_shopremve on the other.
        return shadowOf(((ImageView) row(10, id)).getDrawable()).getCreatedFromResId();
    }

    /**
     * The flight's popup, travellers from their popup, accident insurance, fee details, contact,
     * then submit opens the pay screen.
     */
    @Test
    public void fillOrderAndSubmitOpensPay() throws Exception {
        String account = OrderSeeds.login();
        CartSeeds.traveller(account, account + "A", "张三");
        Cart.Flight flight = CartSeeds.flight(account, 3);
        Cart.Hotel hotel = CartSeeds.hotel(account, 5, 9);
        open(flight, hotel);
        // The flight's 1050 plus one hotel room at 800.
        assertTrue(priceIs("¥1850"));
        row(2, R.id.reservation_air_popup).performClick();
        assertNotNull(Screens.findText(popup(), "成都 - 北京"));

        // Choosing an insurance adds 30 (1850 → 1880) and swaps the two icons.
        row(10, R.id.iten_yiwaixian_layout).performClick();
        assertTrue(priceIs("¥1880"));
        assertEquals(R.drawable.x_shopadd, chosenIcon(R.id.iten_yiwaixian_chose));
        assertEquals(R.drawable.x_shopremve, chosenIcon(R.id.iten_hangyanxian_chose));

        row(5, R.id.reservation_title_button_three).performClick();
        // Advances the looper 200 ms before the traveller popup's list is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        RecyclerView travellers = popup().findViewById(R.id.popup_traveller_RecyclerView);
        assertTrue(Screens.waitFor(() -> travellers.getAdapter().getItemCount() == 1));
        CartSeeds.row(travellers, 0, R.id.chose_layout).performClick();
        popup().findViewById(R.id.popup_travller_suer).performClick();
        // Picking the traveller rebuilds the list, and the price and the chosen insurance icon
        // must survive that rebuild.
        assertTrue(listShows("张三"));
        assertTrue(priceIs("¥1880"));
        assertEquals(R.drawable.x_shopadd, chosenIcon(R.id.iten_yiwaixian_chose));

        ((EditText) row(8, R.id.login_name)).setText("李四");
        activity.findViewById(R.id.reservation_particulars).performClick();
        assertTrue(Screens.waitFor(() -> Screens.findText(popup(), "航空意外险") != null));
        // The fee popup shows the flight together with its insurance, 1050 + 30 = 1080.
        assertNotNull(Screens.findText(popup(), "¥1080"));

        activity.findViewById(R.id.reservation_next).performClick();
        assertTrue(Screens.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null));
        Intent pay = shadowOf(activity).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        // Submitting creates one server order for this account and passes its id as the Ps extra.
        // That order holds the insurance, the picked traveller and the typed contact, and the cart
        // is emptied.
        Orders.Order order = OrderSeeds.orders().of(account).get(0);
        assertEquals(order.id, pay.getStringExtra("Ps"));
        assertEquals(1880, order.price());
        assertEquals(30, order.flights.get(0).insurance);
        assertEquals("张三", order.passengers.get(0).name);
        assertEquals("李四", order.contacts.get(0).name);
        assertTrue(CartSeeds.cart().of(account).isEmpty());
    }

    /** The hotel's popup; submit needs travellers and a contact; the room pick is shown and priced. */
    @Test
    public void submitNeedsTravellersAndContactAndRoomsArePicked() throws Exception {
        String account = OrderSeeds.login();
        CartSeeds.traveller(account, account + "A", "张三");
        Cart.Hotel hotel = CartSeeds.hotel(account, 5, 9);
        open(hotel);
        assertTrue(priceIs("¥800"));
        row(4, R.id.reservation_gsog_popup).performClick();
        assertNotNull(Screens.findText(popup(), "三亚湾酒店"));
        activity.findViewById(R.id.reservation_next).performClick();
        // Submitting with no traveller shows an error alert and creates no order; the alert is
        // dismissed before the test goes on.
        assertEquals("请添加旅客", AccountSteps.alertText(AccountSteps.waitForAlert("错误信息")));
        ShadowDialog.getLatestDialog().dismiss();

        row(4, R.id.xuanzefangjainshu).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        ((NumberPicker) find(picker.getWindow().getDecorView(), NumberPicker.class)).setValue(2);
        Screens.findText(picker.getWindow().getDecorView(), "确定").performClick();
        assertTrue(priceIs("¥2400"));
        assertEquals(3, hotel.room);
        assertEquals("3 间", ((TextView) row(4, R.id.fangjianshu)).getText().toString());

        // Posting an OrderFillBean on the default EventBus, with the traveller id in the same
        // comma-ended form, adds the traveller without opening the popup.
        EventBus.getDefault().post(new OrderFillBean(account + "A,", "选择旅客"));
        assertTrue(listShows("张三"));
        activity.findViewById(R.id.reservation_next).performClick();
        // With a traveller but no contact, submit fails again and still no order exists.
        assertEquals("请添加联系人信息", AccountSteps.alertText(AccountSteps.waitForAlert("错误信息")));
        assertTrue(OrderSeeds.orders().of(account).isEmpty());
    }

    /** The invoice switch shows the delivery block; its address comes from the address popup. */
    @Test
    public void invoiceSwitchTakesTheAddressChosenInThePopup() throws Exception {
        String account = OrderSeeds.login();
        Accounts.Address address = new Accounts.Address();
        address.AddressId = 4001;
        address.Name = "王五";
        address.Phone = "13911112222";
        address.Provice = "四川省";
        address.City = "成都市";
        address.Country = "武侯区";
        address.AddressDetails = "天府大道1号";
        // The address goes straight onto the fake server's account, so the address popup has
        // exactly one entry.
        Screens.server().module(Accounts.class).find(account).addresses.add(address);
        open(CartSeeds.hotel(account, 5, 9));
        assertTrue(priceIs("¥800"));
        // Before the switch is tapped, the delivery block is INVISIBLE rather than GONE.
        assertEquals(View.INVISIBLE, row(9, R.id.reservation_title_switch_child).getVisibility());

        row(9, R.id.reservation_title_switch_two).performClick();
        assertTrue(Screens.waitFor(() -> row(9, R.id.reservation_title_switch_child).getVisibility() == View.VISIBLE));
        // While no address is chosen, the empty-address view shows.
        assertEquals(View.VISIBLE, row(9, R.id.reservation_item_address_nodata).getVisibility());

        row(9, R.id.reservation_item_address).performClick();
        RecyclerView addresses = popup().findViewById(R.id.popup_address_recyclerview);
        assertTrue(Screens.waitFor(() -> addresses.getAdapter().getItemCount() == 1));
        CartSeeds.row(addresses, 0, R.id.item_info_layout).performClick();
        assertTrue(listShows("王五"));
        // Choosing the address marks it USED on the server. The row then shows the name and the
        // province, city, district and detail joined without spaces.
        assertEquals(Accounts.USED, address.IsUsed);
        assertNotNull(Screens.findText(list, "四川省成都市武侯区天府大道1号"));

        // Tapping reservation_item_baoxiao starts AddVoucherActivityTwo.
        row(9, R.id.reservation_item_baoxiao).performClick();
        assertEquals(AddVoucherActivityTwo.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Depth-first search of the view tree, root first, for the first view of the given class;
     * returns null when none matches.
     */
    private static View find(View root, Class<?> type) {
        if (type.isInstance(root)) {
            return root;
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
