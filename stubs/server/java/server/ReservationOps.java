package server;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The order-filling screen, Site.Reservation type ToGenerateOrders. Each account has one order in
 * the making (a draft): its cart items (shopid), its travellers (passengers), its insurance
 * (accident, delay: "1" bought, "2" not) and, once picked, its rooms (fangjianshu). Operations:
 * 1 the order without travellers, 2 with them, 5 without deletepassenger, 4 the fee details of the
 * draft (cart orders send shopid "no"), 3 submit: the order is recorded in {@link Orders}, its items
 * leave the cart and its id is answered in dingdanzongjiaqians (PayActivity's "Ps").
 * Insurance products come from the seed file insurance.json; they are sold per traveller and flight.
 */
public class ReservationOps {

    private final StandInServer server;
    private final Map<String, Draft> drafts = new ConcurrentHashMap<>();

    private static class Draft {
        List<Cart.Item> items = new ArrayList<>();
        List<Accounts.Traveller> travellers = new ArrayList<>();
        String accident = "2";
        String delay = "2";
    }

    ReservationOps(StandInServer server) {
        this.server = server;
        server.on("Reservation", "ToGenerateOrders", this::run);
    }

    private Object run(Map<String, String> p) throws StandInServer.Failure {
        Accounts.Account account = server.module(Accounts.class).require(p.get("account"));
        String operation = p.getOrDefault("operation", "");
        Draft draft = drafts.computeIfAbsent(account.phone, a -> new Draft());
        synchronized (draft) {
            if (!"no".equals(p.get("shopid"))) {
                draft.items = new ArrayList<>();
                for (Cart.Item item : server.module(Cart.class).resolve(p.get("shopid"))) {
                    if (item.account.equals(account.phone)) {
                        draft.items.add(item);
                    }
                }
            }
            if (draft.items.isEmpty()) {
                throw new StandInServer.Failure("订单产品不存在");
            }
            List<String> ids = new ArrayList<>(ShoppingOps.split(p.get("passengers")));
            if (operation.equals("5")) {
                ids.remove(p.get("deletepassenger"));
            }
            draft.travellers = travellers(account, ids);
            draft.accident = p.getOrDefault("accident", draft.accident);
            draft.delay = p.getOrDefault("delay", draft.delay);
            for (Cart.Item item : draft.items) {
                if (item instanceof Cart.Flight) {
                    item.setQuantity(Math.max(1, draft.travellers.size()));
                } else if (leadingNumber(p.get("fangjianshu")) > 0) {
                    item.setQuantity(leadingNumber(p.get("fangjianshu")));
                }
            }
            switch (operation) {
                case "3":
                    return submit(account, draft, p);
                case "4":
                    return fees(draft);
                default:
                    return order(account, draft, p);
            }
        }
    }

    private static List<Accounts.Traveller> travellers(Accounts.Account account, List<String> ids) {
        List<Accounts.Traveller> chosen = new ArrayList<>();
        synchronized (account) {
            for (String id : ids) {
                for (Accounts.Traveller traveller : account.travellers) {
                    if (traveller.UserID.equals(id)) {
                        chosen.add(traveller);
                    }
                }
            }
        }
        return chosen;
    }

    // ---------------------------------------------------------------- money

    private JsonObject insurance(String kind) {
        return server.data("insurance.json").getAsJsonObject().getAsJsonObject(kind);
    }

    /** What the draft's insurance costs per traveller and flight. */
    private int insurancePerSeat(Draft draft) {
        int price = 0;
        if ("1".equals(draft.accident)) {
            price += insurance("accident").get("InsurancePirce").getAsInt();
        }
        if ("1".equals(draft.delay)) {
            price += insurance("delay").get("InsurancePirce").getAsInt();
        }
        return price;
    }

    private int total(Draft draft) {
        int total = 0;
        for (Cart.Item item : draft.items) {
            total += item.total();
            if (item instanceof Cart.Flight) {
                total += insurancePerSeat(draft) * item.quantity();
            }
        }
        return total;
    }

    // ---------------------------------------------------------------- operations 1, 2, 5

    private Object order(Accounts.Account account, Draft draft, Map<String, String> p) {
        List<Object> air = new ArrayList<>();
        List<Object> hotels = new ArrayList<>();
        for (Cart.Item item : draft.items) {
            if (item instanceof Cart.Flight) {
                Cart.Flight f = (Cart.Flight) item;
                air.add(map("chanpinID", f.gouwuID,
                        "jipiaoshijian", f.AirDate + " " + f.AirDepTime + "-" + f.AirArrTime,
                        "jipiaozibiaopti", f.AirCode + " " + f.Cabin,
                        "jipiaomeirenjiage", "¥" + (f.fare + f.tax) + "/人",
                        "jipiaoshuomingbiaoti", "航班详情",
                        "jipiaotanchuangtou", f.GoCity + " - " + f.ToCity,
                        "jipiaotanchuangmsg", "票价 ¥" + f.fare + "，机建燃油 ¥" + f.tax + "，机型 " + f.AirType,
                        "jipiaocoimg", "",
                        "chufashijian", f.AirDepTime,
                        "daodashijian", f.AirArrTime,
                        "chufajichang", text(f.DepAirport) + text(f.Depterminal),
                        "daodajichang", text(f.ArrAirport) + text(f.Arrterminal)));
            } else {
                Cart.Hotel h = (Cart.Hotel) item;
                hotels.add(map("chanpinID", h.gouwuID,
                        "jiudianmingcheng", h.HotelName,
                        "jiudianruzhujieshijian", h.CheckIn + " 至 " + h.CheckOut,
                        "jiudianzibiaoti", text(h.RoomTypeName) + " " + text(h.Productname),
                        "yudingjianshu", String.valueOf(h.room),
                        "jiudiantoutu", h.Url,
                        "jiudianxiangqing", text(h.Address) + " ¥" + h.pricePerNight + "/间夜",
                        "ruzhushijian", h.CheckIn,
                        "lidianshijian", h.CheckOut,
                        "gongjiwan", String.valueOf(h.nights()),
                        "jiudiansheshi", new ArrayList<>()));
            }
        }
        List<Object> passengers = new ArrayList<>();
        StringBuilder ids = new StringBuilder();
        for (Accounts.Traveller t : draft.travellers) {
            passengers.add(map("lvkexingmeng", t.Name, "lvkeshenfenzhanghao", t.CodeType + " " + t.CodeId,
                    "useridnum", t.UserID, "userphonenum", t.Phone, "xingbie", t.Gender,
                    "zhengjianleixing", t.CodeType, "shengri", t.Birthday, "useridcardnum", t.CodeId));
            ids.append(t.UserID).append(',');
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("dingdanzongjiaqians", String.valueOf(total(draft)));
        answer.put("newpassengers", ids.toString());
        answer.put("airlists", air.isEmpty() ? null : map("dingdanfenleibiaoti", "机票", "airlist", air));
        answer.put("hotellist", hotels.isEmpty() ? null : map("dingdanfenleibiaoti", "酒店", "hotellist", hotels));
        answer.put("passengerslists", map("dingdanfenleibiaoti", "旅客信息", "passengerslist", passengers));
        answer.put("contactlists", map("dingdanfenleibiaoti", "联系人信息", "contactlist", list(
                map("lianxirenbiaoti", p.getOrDefault("contacts", ""), "lianxirentel", p.getOrDefault("contactsphone", "")))));
        answer.put("accidentlists", insuranceList(air.isEmpty(), "accident", draft.accident, "accidentinfo"));
        answer.put("delaylists", insuranceList(air.isEmpty(), "delay", draft.delay, "delayinfo"));
        answer.put("preferentiallists", map("dingdanfenleibiaoti", "报销凭证", "preferentiallist",
                list(reimbursement(account))));
        return answer;
    }

    /** The insurance of a kind on offer (none without flights), with isInsurance as chosen. */
    private Object insuranceList(boolean noFlights, String kind, String chosen, String listKey) {
        List<Object> offers = new ArrayList<>();
        if (!noFlights) {
            JsonObject product = insurance(kind);
            offers.add(map("InsuranceName", product.get("InsuranceName").getAsString(),
                    "InsuranceCode", product.get("InsuranceCode").getAsString(),
                    "InsurancePirce", product.get("InsurancePirce").getAsString(),
                    "isInsurance", "1".equals(chosen) ? "1" : "2"));
        }
        return map("dingdanfenleibiaoti", product(kind), listKey, offers);
    }

    private String product(String kind) {
        return insurance(kind).get("InsuranceName").getAsString();
    }

    /** The invoice title and the delivery address: the account's default invoice and address. */
    private static Map<String, Object> reimbursement(Accounts.Account account) {
        Accounts.Invoice invoice = account.defaultInvoice();
        Accounts.Address address = account.defaultAddress();
        String head = invoice == null ? "" : text(invoice.InvoiceHead).isEmpty() ? text(invoice.CompanyName) : invoice.InvoiceHead;
        return map("fapiaotaitou", head,
                "baoxiaodizhi", address == null ? "" : text(address.Provice) + text(address.City) + text(address.Country)
                        + text(address.AddressDetails),
                "baoxiaodianhua", address == null ? "" : text(address.Phone),
                "baoxiaoren", address == null ? "" : text(address.Name),
                "peosongneisong", "发票",
                "peisongfangshi", "快递");
    }

    // ---------------------------------------------------------------- operation 4

    private Object fees(Draft draft) {
        List<Object> airRows = new ArrayList<>();
        List<Object> hotelRows = new ArrayList<>();
        int airTotal = 0;
        int hotelTotal = 0;
        int seatInsurance = insurancePerSeat(draft);
        for (Cart.Item item : draft.items) {
            int n = item.quantity();
            if (item instanceof Cart.Flight) {
                Cart.Flight f = (Cart.Flight) item;
                airRows.add(fee(f.AirCode + " 成人票", "¥" + f.fare + " x " + n, "1", f.gouwuID));
                airRows.add(fee("机建+燃油", "¥" + f.tax + " x " + n, "2", f.gouwuID));
                if ("1".equals(draft.accident)) {
                    airRows.add(fee(product("accident"), "¥" + insurance("accident").get("InsurancePirce").getAsString() + " x " + n, "3", f.gouwuID));
                }
                if ("1".equals(draft.delay)) {
                    airRows.add(fee(product("delay"), "¥" + insurance("delay").get("InsurancePirce").getAsString() + " x " + n, "3", f.gouwuID));
                }
                airTotal += f.total() + seatInsurance * n;
            } else {
                Cart.Hotel h = (Cart.Hotel) item;
                hotelRows.add(fee(h.HotelName + " " + h.RoomTypeName,
                        "¥" + h.pricePerNight + " x " + h.nights() + "晚 x " + n + "间", "1", h.gouwuID));
                hotelTotal += h.total();
            }
        }
        return map("youhuijia", "0", "feiyongmingxiarray", map(
                "airArray", map("secbiati", "机票", "zj", "¥" + airTotal, "airmingxiziarray", airRows),
                "hotelArray", map("secbiati", "酒店", "zj", "¥" + hotelTotal, "hotelmingxiziarray", hotelRows)));
    }

    private static Object fee(String name, String amount, String type, String id) {
        return map("dabiaoti", name, "xiaobiaoti", amount, "type", type, "strID", id);
    }

    // ---------------------------------------------------------------- operation 3

    private Object submit(Accounts.Account account, Draft draft, Map<String, String> p) throws StandInServer.Failure {
        if (draft.travellers.isEmpty()) {
            throw new StandInServer.Failure("请添加旅客");
        }
        String contact = p.getOrDefault("contacts", "");
        String phone = p.getOrDefault("contactsphone", "");
        if (contact.isEmpty() || phone.isEmpty()) {
            throw new StandInServer.Failure("请添加联系人信息");
        }
        List<Orders.Passenger> passengers = new ArrayList<>();
        for (Accounts.Traveller t : draft.travellers) {
            passengers.add(new Orders.Passenger(t.Name, t.Phone, t.CodeId));
        }
        List<Orders.Flight> flights = new ArrayList<>();
        List<Orders.Stay> stays = new ArrayList<>();
        for (Cart.Item item : draft.items) {
            if (item.expired()) {
                throw new StandInServer.Failure("存在已失效产品");
            }
            if (item.soldOut()) {
                throw new StandInServer.Failure(ShoppingOps.SOLD_OUT);
            }
            if (item instanceof Cart.Flight) {
                Cart.Flight f = (Cart.Flight) item;
                LocalDateTime departure = at(f.AirDate, f.AirDepTime);
                LocalDateTime arrival = at(f.AirDate, f.AirArrTime);
                if (arrival.isBefore(departure)) {
                    arrival = arrival.plusDays(1);
                }
                String airline = f.AirCode != null && f.FlightNo != null && f.AirCode.endsWith(f.FlightNo)
                        ? f.AirCode.substring(0, f.AirCode.length() - f.FlightNo.length()) : f.AirCo;
                flights.add(new Orders.Flight(airline, f.FlightNo, f.GoCity, f.DepAirport, f.ToCity, f.ArrAirport,
                        departure, arrival, f.Cabin, f.fare, f.tax, insurancePerSeat(draft)));
            } else {
                Cart.Hotel h = (Cart.Hotel) item;
                LocalDate in = Cart.day(h.CheckIn);
                stays.add(new Orders.Stay(h.HotelName, h.HotelCityName, h.RoomTypeName, in, in.plusDays(h.nights()),
                        h.pricePerNight, h.room, h.Url));
            }
        }
        Orders.Order order = server.module(Orders.class).create(account.phone, passengers,
                Collections.singletonList(new Orders.Contact(contact, phone)), flights, stays, 0);
        for (Cart.Item item : draft.items) {
            server.module(Cart.class).remove(item);
        }
        drafts.remove(account.phone);
        return map("dingdanzongjiaqians", order.id);
    }

    private static LocalDateTime at(String day, String time) {
        LocalDate date = Cart.day(day);
        try {
            return date.atTime(LocalTime.parse(time.trim()));
        } catch (RuntimeException e) {
            return date.atStartOfDay();
        }
    }

    // ---------------------------------------------------------------- helpers

    private static int leadingNumber(String text) {
        String digits = text == null ? "" : text.trim().replaceAll("^(\\d*).*$", "$1");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }

    private static String text(String value) {
        return value == null ? "" : value;
    }

    /** A list that the answer's JSON writer can take (it can't build the JDK's immutable ones). */
    static List<Object> list(Object... values) {
        return new ArrayList<>(Arrays.asList(values));
    }

    static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }
}
