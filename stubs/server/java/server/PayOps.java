package server;

import java.time.format.DateTimeFormatter;
import java.util.Map;

/**
 * The pay screen, Site.Pay: Settlement (the summary of an unpaid order) and PayOrder (the order
 * string handed to the payment SDK). The SDK's stand-in never reports a payment back, so paying
 * leaves the order as it is.
 */
public class PayOps {
    private static final DateTimeFormatter MINUTE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    private final StandInServer server;

    PayOps(StandInServer server) {
        this.server = server;
        server.on("Pay", "Settlement", this::settlement);
        server.on("Pay", "PayOrder", this::payOrder);
    }

    private Orders.Order unpaid(String orderId) throws StandInServer.Failure {
        Orders.Order order = server.module(Orders.class).find(orderId);
        if (order == null) {
            throw new StandInServer.Failure("订单不存在");
        }
        if (order.paid()) {
            throw new StandInServer.Failure("订单已支付");
        }
        return order;
    }

    private Object settlement(Map<String, String> p) throws StandInServer.Failure {
        Orders.Order order = unpaid(p.get("orderid"));
        return ReservationOps.map("dingdanbianhao", order.number,
                "xiadantime", order.created.format(MINUTE),
                "renshu", String.valueOf(order.passengers.size()),
                "jine", String.valueOf(order.price()),
                "dabiaoti", order.title());
    }

    private Object payOrder(Map<String, String> p) throws StandInServer.Failure {
        Orders.Order order = unpaid(p.get("orderid"));
        return ReservationOps.map("idone", "out_trade_no=" + order.number + "&total_amount=" + order.price()
                + "&subject=" + order.title());
    }
}
