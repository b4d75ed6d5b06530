package server;

import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * My orders, Site.Indent: SelectOrders (the account's orders, newest first, of the states in
 * OrderState: "0" all, "1" unpaid, "4" to travel, "6,7,8" refunds) and DeleteOrder.
 */
public class IndentOps {
    private static final DateTimeFormatter MINUTE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    private final StandInServer server;

    IndentOps(StandInServer server) {
        this.server = server;
        server.on("Indent", "SelectOrders", this::orders);
        server.on("Indent", "DeleteOrder", this::delete);
    }

    private Object orders(Map<String, String> p) throws StandInServer.Failure {
        String account = server.module(Accounts.class).require(p.get("Account")).phone;
        List<String> states = Arrays.asList(p.getOrDefault("OrderState", "").split(","));
        List<Object> rows = new ArrayList<>();
        List<Orders.Order> orders = server.module(Orders.class).of(account);
        Collections.reverse(orders);
        for (Orders.Order order : orders) {
            if (states.contains("0") || states.contains(order.state)) {
                rows.add(ReservationOps.map("dingdansrtID", order.id,
                        "dingdanfenleibiaoti", order.title(),
                        "dingdanzhifuzhuangtai", order.stateText(),
                        "dingdanzibiaoti", "出行日期：" + order.start(),
                        "dingdanzizibiaoti", "下单时间：" + order.created.format(MINUTE),
                        "dingdanjiaqian", String.valueOf(order.price())));
            }
        }
        return ReservationOps.map("mydingdanarray", rows);
    }

    private Object delete(Map<String, String> p) throws StandInServer.Failure {
        if (!server.module(Orders.class).delete(p.get("orderid"))) {
            throw new StandInServer.Failure("订单不存在");
        }
        return ReservationOps.map("Reason", "删除成功", "Results", true);
    }
}
