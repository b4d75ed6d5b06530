/*
 * Robolectric tests of the pay screen. openPay seeds a flight order for a fresh login and opens
 * PayActivity with the order id in the Ps extra. It then waits until the title shows the order
 * number, which marks the order as loaded. The first test runs without a PayTask shadow and checks
 * the summary, the countdown, the payment-method rules and that the order stays unpaid. The second
 * swaps in PaidPayTask and follows both buttons of the success screen.
 */
package com.zenrirel.taocheng.mainshopping.reservation.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.zenrirel.taocheng.AppTestRunner;
import com.zenrirel.taocheng.MainActivity;
import com.zenrirel.taocheng.OrderSeeds;
import com.zenrirel.taocheng.R;
import com.zenrirel.taocheng.Screens;
import com.zenrirel.taocheng.mainmine.indent.IndentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;

import server.Orders;

@RunWith(AppTestRunner.class)
public class PayActivityTest {

    private PayActivity activity;

    private Orders.Order openPay() throws Exception {
        Orders.Order order = OrderSeeds.flightOrder(OrderSeeds.login(), 3);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayActivity.class).putExtra("Ps", order.id);
        activity = Robolectric.buildActivity(PayActivity.class, intent).setup().get();
        TextView title = activity.findViewById(R.id.pay_order_title);
        // The title matches only once the order has loaded, so callers can read the other labels
        // right after this returns.
        assertTrue(Screens.waitFor(() -> ("订单编号:" + order.number).equals(title.getText().toString())));
        return order;
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private boolean toasted(String text) {
        return Screens.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The settlement summary and countdown; paying needs Alipay chosen; the SDK's "not paid" keeps the order unpaid. */
    @Test
    public void payAnswersNotPaidAndTheOrderStaysUnpaid() throws Exception {
        Orders.Order order = openPay();
        assertEquals("1030", text(R.id.pay_order_price));
        assertEquals("出行人数:1", text(R.id.pay_order_people));
        // One second after opening, the countdown reads 29 minutes 59 seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("29", text(R.id.pay_time_minute));
        assertEquals("59", text(R.id.pay_time_second));

        activity.findViewById(R.id.pay_button).performClick();
        // Paying before a method is chosen only shows a toast, and tapping WeChat toasts as well
        // instead of selecting it.
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.pay_weixin_layout).performClick();
        assertEquals("暂不支持微信支付", ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.pay_zhifubao_layout).performClick();
        // Tapping the Alipay row marks it chosen with the x_shopadd icon.
        assertEquals(R.drawable.x_shopadd,
                shadowOf(((ImageView) activity.findViewById(R.id.pay_zhifubao)).getDrawable()).getCreatedFromResId());
        activity.findViewById(R.id.pay_button).performClick();
        // Without a shadow, the SDK's answer ends in this toast, the order stays UNPAID and no
        // next screen starts.
        assertTrue(toasted("中途取消"));
        assertEquals(Orders.UNPAID, order.state);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /** Tests only: the Alipay SDK answering paid. */
    @Implements(PayTask.class)
    public static class PaidPayTask {
        @Implementation
        public Map<String, String> payV2(String orderInfo, boolean showLoading) {
            return Map.of("resultStatus", "9000", "result", "", "memo", "");
        }
    }

    @Test
    @Config(shadows = PaidPayTask.class)
    public void paidAnswerOpensSuccessWhoseButtonsLeave() throws Exception {
        openPay();
        activity.findViewById(R.id.pay_zhifubao_layout).performClick();
        activity.findViewById(R.id.pay_button).performClick();
        assertTrue(toasted("支付成功"));
        // A paid answer starts PaySuccessActivity, and its intent is reused below to build that
        // screen.
        Intent success = shadowOf(activity).getNextStartedActivity();
        assertEquals(PaySuccessActivity.class.getName(), success.getComponent().getClassName());

        PaySuccessActivity done = Robolectric.buildActivity(PaySuccessActivity.class, success).setup().get();
        done.findViewById(R.id.look_order).performClick();
        assertEquals(IndentActivity.class.getName(), shadowOf(done).getNextStartedActivity().getComponent().getClassName());
        assertTrue(done.isFinishing());
        // A second instance is built because the first one finished after its button was tapped.
        done = Robolectric.buildActivity(PaySuccessActivity.class, success).setup().get();
        done.findViewById(R.id.back_home).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(done).getNextStartedActivity().getComponent().getClassName());
        assertTrue(done.isFinishing());
    }
}
