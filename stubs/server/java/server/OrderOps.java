package server;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The journey and order-detail operations, all computed from the order records of {@link Orders}:
 * Site.JouenryOne SelectItinerary (the account's itineraries, upcoming or past, paged), Site.Order
 * OrderMsg (one order), Site.AirNumber AirNumInfo (ticket numbers of a leg) and CostInfo (the cost
 * breakdown), Site.AirRefund RefChangeInfo (refund and change rules of a leg).
 */
public class OrderOps {
    static final int PAGE = 5;
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("MM-dd HH:mm");
    private static final DateTimeFormatter MINUTE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    private final StandInServer server;

    OrderOps(StandInServer server) {
        this.server = server;
        server.on("JouenryOne", "SelectItinerary", this::itineraries);
        server.on("Order", "OrderMsg", this::order);
        server.on("AirNumber", "AirNumInfo", this::tickets);
        server.on("AirNumber", "CostInfo", this::costs);
        server.on("AirRefund", "RefChangeInfo", this::refundRules);
    }

    private Orders orders() {
        return server.module(Orders.class);
    }

    /**
     * TimeType 1: trips not yet over (last day today or later), soonest first; 2: trips over, latest
     * first. OrderState "0" or empty takes every state, else a comma list of states. Failures: "0"
     * for an unknown account, "无行程!!" when it has no such trip, "未能查询到数据!!" past the last page.
     */
    private Object itineraries(Map<String, String> p) throws StandInServer.Failure {
        String account = p.get("Account");
        if (server.module(Accounts.class).find(account) == null) {
            throw new StandInServer.Failure("0");
        }
        boolean upcoming = !"2".equals(p.get("TimeType"));
        String states = p.getOrDefault("OrderState", "0");
        LocalDate today = LocalDate.now();
        List<Orders.Order> trips = new ArrayList<>();
        for (Orders.Order order : orders().of(account)) {
            boolean inState = states.isEmpty() || states.equals("0")
                    || Arrays.asList(states.split(",")).contains(order.state);
            if (inState && order.end().isBefore(today) != upcoming) {
                trips.add(order);
            }
        }
        Comparator<Orders.Order> byStart = Comparator.comparing(Orders.Order::start);
        trips.sort(upcoming ? byStart : byStart.reversed());
        int page = Integer.parseInt(p.getOrDefault("IndexPage", "0"));
        if (trips.isEmpty() && page == 0) {
            throw new StandInServer.Failure("无行程!!");
        }
        if (page * PAGE >= trips.size()) {
            throw new StandInServer.Failure("未能查询到数据!!");
        }
        List<Object> list = new ArrayList<>();
        for (Orders.Order order : trips.subList(page * PAGE, Math.min(trips.size(), (page + 1) * PAGE))) {
            list.add(itinerary(order));
        }
        return map("allcalists", list);
    }

    private Map<String, Object> itinerary(Orders.Order order) {
        List<Object> rows = new ArrayList<>();
        for (Orders.Flight f : order.flights) {
            rows.add(map("xingchengbiaoshi", "1", "orderid", order.id,
                    "xingchengchufajichang", f.fromAirport, "xingchengdaodajichang", f.toAirport,
                    "xingchengchufadidi", f.fromCity, "xingchengdadaodidi", f.toCity,
                    "xingchengchufatime", f.departure.format(TIME), "xingchengdaodatime", f.arrival.format(TIME),
                    "xingchenghangkonggongsi", f.airline + f.flightNo));
        }
        for (Orders.Stay s : order.stays) {
            rows.add(map("xingchengbiaoshi", "0", "orderid", order.id,
                    "xingchengjiudianmingcheng", s.hotel,
                    "xingchengjiudiankaitime", s.checkIn.format(DAY), "xingchengjiudianjiesutime", s.checkOut.format(DAY)));
        }
        Orders.Flight first = order.flights.isEmpty() ? null : order.flights.get(0);
        Orders.Stay stay = order.stays.isEmpty() ? null : order.stays.get(0);
        return map("image", stay == null ? "" : stay.image,
                "xingchengchufadi", first == null ? stay.city : first.fromCity,
                "xingchengchufatime", order.start().format(DAY),
                "xingchengcityname", first == null ? stay.city : first.toCity,
                "xingchengjipiaoshuzu", rows);
    }

    private Object order(Map<String, String> p) throws StandInServer.Failure {
        Orders.Order order = find(p.get("orderid"));
        Map<String, Object> msg = map("dingdanbianhao", order.number, "jiaqian", "¥" + order.price(),
                "xiadanshijian", order.created.format(MINUTE), "dingdanzhuangtai", order.stateText(),
                "dingdanxinxi", order.title());
        if (!order.flights.isEmpty()) {
            List<Object> legs = new ArrayList<>();
            for (int i = 0; i < order.flights.size(); i++) {
                Orders.Flight f = order.flights.get(i);
                legs.add(map("dijichengbiaoti", legTitle(i), "ordernum", order.number, "airnum", String.valueOf(i + 1),
                        "chupiaozuangtai", f.tickets.isEmpty() ? "未出票" : "已出票", "gaiqianzhuangtai", "未改签",
                        "piaohao", String.join(",", f.tickets), "hangkonggongsi", f.airline + f.flightNo,
                        "chufariqi", f.departure.format(DAY) + " " + f.fromCity + "-" + f.toCity,
                        "chufashijian", f.departure.format(TIME), "dandashijian", f.arrival.format(TIME),
                        "chufajichang", f.departure.format(TIME) + " " + f.fromAirport,
                        "dadaojichang", f.arrival.format(TIME) + " " + f.toAirport));
            }
            msg.put("airmsg", map("airarray", legs));
        }
        if (!order.stays.isEmpty()) {
            List<Object> stays = new ArrayList<>();
            for (Orders.Stay s : order.stays) {
                stays.add(map("jiudianmingcheng", s.hotel,
                        "jiudianrulishijian", s.checkIn.format(DAY) + "至" + s.checkOut.format(DAY) + " 共" + s.nights() + "晚",
                        "jiudianchuangpuleixing", s.room + " " + s.rooms + "间",
                        "jiudianquerenzhuangtai", order.paid() ? "已确认" : "待确认",
                        "jiudiandingdanzhuangtai", order.stateText()));
            }
            msg.put("hotelmsg", map("hotelarray", stays));
        }
        if (!order.passengers.isEmpty()) {
            List<Object> people = new ArrayList<>();
            for (Orders.Passenger passenger : order.passengers) {
                people.add(map("username", passenger.name, "usertel", passenger.phone));
            }
            msg.put("passengersmsg", map("passengersarray", people));
        }
        if (!order.contacts.isEmpty()) {
            List<Object> links = new ArrayList<>();
            for (Orders.Contact contact : order.contacts) {
                links.add(map("linkname", contact.name, "linktel", contact.phone));
            }
            msg.put("linksmsg", map("linkarray", links));
        }
        return msg;
    }

    private Object tickets(Map<String, String> p) throws StandInServer.Failure {
        Orders.Order order = find(p.get("orderid"));
        int leg = leg(order, p.get("airnum"));
        Orders.Flight f = order.flights.get(leg);
        List<Object> rows = new ArrayList<>();
        for (int i = 0; i < order.passengers.size(); i++) {
            Orders.Passenger passenger = order.passengers.get(i);
            boolean issued = i < f.tickets.size();
            rows.add(map("lianrenID", String.valueOf(i + 1), "xingming", passenger.name,
                    "shengfenzhenghao", passenger.idCard, "piaohao", issued ? f.tickets.get(i) : "未出票",
                    "zhuangtai", issued ? "已出票" : "未出票"));
        }
        return map("dabiaoti", legTitle(leg) + " " + f.airline + f.flightNo + " " + f.departure.format(MINUTE),
                "chuxingren", "出行人数：" + order.passengers.size() + "人", "piaohaorenarray", rows);
    }

    private Object refundRules(Map<String, String> p) throws StandInServer.Failure {
        Orders.Order order = find(p.get("orderid"));
        int leg = leg(order, p.get("airnum"));
        Orders.Flight f = order.flights.get(leg);
        // The catalogue's class of the cabin, as the cabin rules screen (AirDetails 6) shows it.
        JsonObject kind = server.module(AirOps.class).cabinClass(f.cabin);
        int[] refunds = AirOps.percents(kind, "refund");
        int[] changes = AirOps.percents(kind, "change");
        boolean flown = !f.departure.isAfter(LocalDateTime.now());
        String refund = "<b>退票规定</b><br>" + (flown ? "航班已起飞，不可退票" : fees(refunds, f.fare));
        String change = "<b>改期规定</b><br>" + (flown ? "航班已起飞，不可改期" : fees(changes, f.fare));
        String baggage = "<b>行李规定</b><br>" + f.cabin + kind.get("luggage").getAsString() + "，手提行李5公斤";
        String endorse = "<b>签转规定</b><br>" + (changes[0] == 10 ? "不得签转" : "可签转至其他航空公司");
        return map("biaotistr", legTitle(leg) + " " + f.fromCity + "-" + f.toCity + " " + f.airline + f.flightNo + " " + f.cabin,
                "tgsmarray", List.of(map("TuiGaitextstr", refund, "GengGaitextstr", change,
                        "XingLitextstr", baggage, "CStextstr", endorse)));
    }

    /** Fees in percent of the fare, up to / later than 2 hours before take-off, as the rules' HTML lines. */
    private static String fees(int[] percents, int fare) {
        return "起飞前2小时以前：收取票面价" + percents[0] + "%，¥" + fare * percents[0] / 100 + "/人<br>"
                + "起飞前2小时以内：收取票面价" + percents[1] + "%，¥" + fare * percents[1] / 100 + "/人";
    }

    private Object costs(Map<String, String> p) throws StandInServer.Failure {
        Orders.Order order = find(p.get("orderid"));
        int n = order.passengers.size();
        Map<String, Object> all = map("OrdersoriginalpriceBT", "订单原价", "Ordersoriginalprice", "¥" + order.total(),
                "OrdersknockBT", "优惠金额", "Ordersknock", "-¥" + order.discount,
                "SettlementpriceBT", "结算价格", "Settlementprice", "¥" + order.price());
        List<Object> air = new ArrayList<>();
        for (int i = 0; i < order.flights.size(); i++) {
            Orders.Flight f = order.flights.get(i);
            air.add(map("jipiaodabiaoti", legTitle(i) + " " + f.fromCity + "-" + f.toCity,
                    "jipiaochengrenBT", "成人票 ¥" + f.fare + "×" + n, "jipiaochengren", "¥" + f.fare * n,
                    "jijianshaoyouBT", "机建+燃油 ¥" + f.tax + "×" + n, "jijianshaoyou", "¥" + f.tax * n,
                    "hangkongyiwaixianBT", "航空意外险 ¥" + f.insurance + "×" + n, "hangkongyiwaixian", "¥" + f.insurance * n));
        }
        List<Object> hotels = new ArrayList<>();
        for (Orders.Stay s : order.stays) {
            hotels.add(map("jiudianname", s.hotel,
                    "jiudianchuangBT", s.room + " ¥" + s.pricePerNight + "×" + s.nights() + "晚×" + s.rooms + "间",
                    "jiudianprice", "¥" + s.cost()));
        }
        return map("allCostInfoLists", map("allcostInfoList", List.of(all)),
                "airCostInfoLists", map("aircostInfoList", air),
                "hotelCostInfoLists", map("hotelcostInfoList", hotels));
    }

    private Orders.Order find(String idOrNumber) throws StandInServer.Failure {
        Orders.Order order = idOrNumber == null ? null : orders().find(idOrNumber);
        if (order == null) {
            throw new StandInServer.Failure("订单不存在");
        }
        return order;
    }

    private static int leg(Orders.Order order, String airnum) throws StandInServer.Failure {
        try {
            int leg = Integer.parseInt(airnum) - 1;
            if (leg >= 0 && leg < order.flights.size()) {
                return leg;
            }
        } catch (NumberFormatException e) {
            // falls through to the failure
        }
        throw new StandInServer.Failure("航段不存在");
    }

    private static String legTitle(int leg) {
        return "第" + (leg + 1) + "程";
    }

    private static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }
}
