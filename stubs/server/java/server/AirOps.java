package server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Flights (owner: air area). The seed catalogue (cities.json, flights.json: timetables by route with
 * airlines, airports, times, punctuality, cabin classes and full fares) becomes the flights of every
 * day from today on for horizonDays days; each day's fares and seats left are worked out from the
 * flight, the day and the cabin. Operations of the flight screens:
 *   AirSeek SelectAirTicket (search hub), ClickSelectAirTicket (flights of a route and day, filters,
 *   sorts); AirDetails 5 (a flight's cabins), 6 (a cabin's refund/change rules); Calendar
 *   AirTicketCalendar / AirTicketCalendars (lowest fare per day); Shopping 11 (a flight cabin into
 *   the account's cart, or booked) and 12 (a flight+hotel package into the cart, or booked).
 *
 * Public API for other modules (reach it with server.module(AirOps.class)):
 *   List&lt;String&gt; cities()                          the seed cities, in seed order
 *   List&lt;Flight&gt; flights(String from, String to, LocalDate day)
 *       the flights of a day in take-off order; from or to null = any; empty outside today..horizon
 *   Flight flight(String key)    a flight by its key (the RuleId the app sends back), or null
 *   Cabin cabin(String id)       a cabin of a flight by its id (the PlyID the app sends back), or null
 *   Cart.Flight cartFlight(Cabin cabin)   a cart item for one seat of that cabin, at that day's fare
 *   JsonObject cabinClass(String cabin)   the catalogue class a cabin name (经济舱/公务舱/头等舱) names
 *   static int[] percents(JsonObject kind, String name)   its "refund" or "change" percents
 *   void setPackageHook(PackageHook hook) for the package flow (see PackageHook)
 * Flight: key, no, airlineCode, airline, from, to, depAirport, depTerminal, arrAirport, arrTerminal,
 *   day, take and arrive (HH:mm), arriveDay, plane, punctuality (percent), tax and fuel (yuan per
 *   passenger), cabins (cheapest first: economy Y, business C, first F); duration(), cheapest().
 * Cabin: flight, code, level (经济舱/公务舱/头等舱), fullFare, fare (that day), left (seats),
 *   refund and change (percent of the fare, up to / later than 2 hours before take-off), luggage,
 *   food; id(), percent() (fare / fullFare), discount() ("4.5折" or "全价").
 */
public class AirOps {

    /** The failure text the flight list shows as "未查询到机票". */
    static final String NONE = "没有查到符合条件的数据";

    /**
     * Hook for the flight+hotel package senders of Shopping type 12 (AirOrGsogActivity, whose
     * operations are AirHotelOps', and the package row of the flight list). The operation builds
     * the two cart items from the request (params: UserAccount, typee, AirInfo, HotelInfo,
     * Airprice, Hotelprice, goandtocity, City, RuleId, PlyID, FcXmlInfo, saleruleid, StartDate,
     * EndDate; from AirOrGsogActivity also HotelID, RoomTypeId, RoomNumber, PlyInfo): the flight
     * from this catalogue when PlyID is a cabin id of it, else from AirInfo with Airprice as fare;
     * the hotel from HotelInfo with Hotelprice as the price of a room and night, City as its city
     * and RoomNumber rooms. The hook then may correct both (prices, seats, rooms left) or refuse
     * with a Failure, before they go into the cart.
     */
    public interface PackageHook {
        void prepare(Map<String, String> params, Cart.Flight flight, Cart.Hotel hotel) throws StandInServer.Failure;
    }

    public static final class Flight {
        public String key;
        public String no;
        public String airlineCode;
        public String airline;
        public String from;
        public String to;
        public String depAirport;
        public String depTerminal;
        public String arrAirport;
        public String arrTerminal;
        public LocalDate day;
        public String take;
        public String arrive;
        public LocalDate arriveDay;
        public String plane;
        public int punctuality;
        public int tax;
        public int fuel;
        public final List<Cabin> cabins = new ArrayList<>();

        public String duration() {
            long minutes = (arriveDay.toEpochDay() - day.toEpochDay()) * 1440
                    + (LocalTime.parse(arrive).toSecondOfDay() - LocalTime.parse(take).toSecondOfDay()) / 60;
            return minutes / 60 + "小时" + minutes % 60 + "分";
        }

        public Cabin cheapest() {
            return Collections.min(cabins, Comparator.comparingInt(c -> c.fare));
        }
    }

    public static final class Cabin {
        public Flight flight;
        public String code;
        public String level;
        public int fullFare;
        public int fare;
        public int left;
        public int[] refund;
        public int[] change;
        public String luggage;
        public String food;

        public String id() {
            return flight.key + "#" + code;
        }

        public int percent() {
            return Math.round(fare * 100f / fullFare);
        }

        public String discount() {
            int percent = percent();
            return percent >= 100 ? "全价" : (percent % 10 == 0 ? String.valueOf(percent / 10) : percent / 10.0) + "折";
        }
    }

    private final StandInServer server;
    private final Gson gson = new Gson();
    private final List<String> cities = new ArrayList<>();
    private final List<JsonObject> timetable = new ArrayList<>();
    private final JsonObject seed;
    private PackageHook packageHook;

    AirOps(StandInServer server) {
        this.server = server;
        for (JsonElement city : server.data("cities.json").getAsJsonArray()) {
            cities.add(city.getAsJsonObject().get("name").getAsString());
        }
        seed = server.data("flights.json").getAsJsonObject();
        for (JsonElement flight : seed.getAsJsonArray("flights")) {
            timetable.add(flight.getAsJsonObject());
        }
        server.on("AirSeek", "SelectAirTicket", this::searchHub);
        server.on("AirSeek", "ClickSelectAirTicket", this::flightList);
        server.on("AirDetails", "5", this::details);
        server.on("AirDetails", "6", this::rules);
        server.on("Calendar", "AirTicketCalendar", this::calendar);
        server.on("Calendar", "AirTicketCalendars", this::calendar);
        server.on("Shopping", "11", this::addFlight);
        server.on("Shopping", "12", this::addPackage);
    }

    // ---------------------------------------------------------------- catalogue

    public List<String> cities() {
        return Collections.unmodifiableList(cities);
    }

    public void setPackageHook(PackageHook hook) {
        packageHook = hook;
    }

    public List<Flight> flights(String from, String to, LocalDate day) {
        List<Flight> found = new ArrayList<>();
        LocalDate today = LocalDate.now();
        if (day == null || day.isBefore(today) || !day.isBefore(today.plusDays(seed.get("horizonDays").getAsInt()))) {
            return found;
        }
        for (JsonObject row : timetable) {
            if ((from == null || from.equals(text(row, "from"))) && (to == null || to.equals(text(row, "to")))
                    && text(row, "days").contains(String.valueOf(day.getDayOfWeek().getValue()))) {
                found.add(build(row, day));
            }
        }
        found.sort(Comparator.comparing(f -> f.take));
        return found;
    }

    public Flight flight(String key) {
        int at = key == null ? -1 : key.indexOf('@');
        if (at < 0) {
            return null;
        }
        try {
            LocalDate day = LocalDate.parse(key.substring(at + 1));
            for (Flight flight : flights(null, null, day)) {
                if (flight.no.equals(key.substring(0, at))) {
                    return flight;
                }
            }
        } catch (RuntimeException e) {
            return null;
        }
        return null;
    }

    public Cabin cabin(String id) {
        int hash = id == null ? -1 : id.indexOf('#');
        Flight flight = hash < 0 ? null : flight(id.substring(0, hash));
        if (flight != null) {
            for (Cabin cabin : flight.cabins) {
                if (cabin.code.equals(id.substring(hash + 1))) {
                    return cabin;
                }
            }
        }
        return null;
    }

    public Cart.Flight cartFlight(Cabin cabin) {
        Flight flight = cabin.flight;
        Cart.Flight item = new Cart.Flight();
        item.AirCo = flight.airlineCode;
        item.FlightNo = flight.no;
        item.AirCode = flight.airline + flight.no;
        item.GoCity = flight.from;
        item.ToCity = flight.to;
        item.DepAirport = flight.depAirport;
        item.Depterminal = flight.depTerminal;
        item.ArrAirport = flight.arrAirport;
        item.Arrterminal = flight.arrTerminal;
        item.AirDate = flight.day.toString();
        item.AirDepTime = flight.take;
        item.AirArrTime = flight.arrive;
        item.AirType = flight.plane;
        item.Hours = flight.duration();
        item.Cabin = cabin.level;
        item.CabinCode = cabin.code;
        item.CapitalPrice = String.valueOf(flight.tax);
        item.FuelPrice = String.valueOf(flight.fuel);
        item.ChildPrice = "";
        item.IsAirFood = cabin.food;
        item.PlyAdder = "0";
        item.PolicyId = cabin.id();
        item.PolicyStand = cabin.percent();
        item.Rebate = String.valueOf(cabin.percent() / 100.0);
        item.fare = cabin.fare;
        item.tax = flight.tax + flight.fuel;
        item.left = cabin.left;
        return item;
    }

    private Flight build(JsonObject row, LocalDate day) {
        Flight flight = new Flight();
        flight.no = text(row, "no");
        flight.key = flight.no + "@" + day;
        flight.airlineCode = flight.no.substring(0, 2);
        flight.airline = seed.getAsJsonObject("airlines").get(flight.airlineCode).getAsString();
        flight.from = text(row, "from");
        flight.to = text(row, "to");
        flight.depAirport = text(row, "dep");
        flight.depTerminal = text(row, "depT");
        flight.arrAirport = text(row, "arr");
        flight.arrTerminal = text(row, "arrT");
        flight.day = day;
        flight.take = text(row, "take");
        flight.arrive = text(row, "arrive");
        flight.arriveDay = flight.arrive.compareTo(flight.take) < 0 ? day.plusDays(1) : day;
        flight.plane = text(row, "plane");
        flight.punctuality = row.get("punctuality").getAsInt();
        flight.tax = seed.get("tax").getAsInt();
        flight.fuel = seed.get("fuel").getAsInt();
        for (char code : text(row, "classes").toCharArray()) {
            JsonObject kind = seed.getAsJsonObject("classes").getAsJsonObject(String.valueOf(code));
            Cabin cabin = new Cabin();
            cabin.flight = flight;
            cabin.code = String.valueOf(code);
            cabin.level = text(kind, "level");
            cabin.fullFare = tens(row.get("fare").getAsInt() * kind.get("times").getAsDouble());
            // The day's fare: economy sells at 40% to full fare, the upper classes at 90% or full.
            int spread = Math.floorMod(cabin.id().hashCode(), 13);
            double rate = code == 'Y' ? 0.40 + 0.05 * spread : (spread % 3 == 0 ? 0.9 : 1.0);
            cabin.fare = tens(cabin.fullFare * rate);
            cabin.left = 1 + Math.floorMod((cabin.id() + "left").hashCode(), 20);
            cabin.refund = percents(kind, "refund");
            cabin.change = percents(kind, "change");
            cabin.luggage = text(kind, "luggage");
            cabin.food = text(kind, "food");
            flight.cabins.add(cabin);
        }
        return flight;
    }

    /** The catalogue's class (flights.json "classes") whose level the cabin's name holds; economy when none does. */
    JsonObject cabinClass(String cabin) {
        JsonObject classes = seed.getAsJsonObject("classes");
        for (String code : classes.keySet()) {
            if (cabin.contains(text(classes.getAsJsonObject(code), "level"))) {
                return classes.getAsJsonObject(code);
            }
        }
        return classes.getAsJsonObject("Y");
    }

    /** A class's refund or change fees in percent of the fare: up to / later than 2 hours before take-off. */
    static int[] percents(JsonObject kind, String name) {
        return new int[]{kind.getAsJsonArray(name).get(0).getAsInt(), kind.getAsJsonArray(name).get(1).getAsInt()};
    }

    private static int tens(double yuan) {
        return (int) Math.round(yuan / 10) * 10;
    }

    private static String text(JsonObject object, String name) {
        return object.get(name).getAsString();
    }

    private static LocalDate day(String text) {
        try {
            return LocalDate.parse(text.trim());
        } catch (RuntimeException e) {
            return null;
        }
    }

    // ---------------------------------------------------------------- search

    /** The search hub: banners and the default route (the first one from the given city) for today. */
    private Object searchHub(Map<String, String> params) {
        String from = cities.contains(params.get("city")) ? params.get("city") : cities.get(0);
        String to = "";
        for (JsonObject row : timetable) {
            if (from.equals(text(row, "from"))) {
                to = text(row, "to");
                break;
            }
        }
        Map<String, Object> hub = new LinkedHashMap<>();
        hub.put("jipiaoguanggaolanarray", seed.get("banners"));
        hub.put("chufaidi", from);
        hub.put("mudidi", to);
        hub.put("chufariqi", LocalDate.now().toString());
        return hub;
    }

    /**
     * The flights of a route on GoTime (TimeType "1" the day before it, "2" the day after), narrowed
     * by the filters (comma lists of option titles), sorted, with the filter options of the day.
     */
    private Object flightList(Map<String, String> params) throws StandInServer.Failure {
        LocalDate day = day(or(params.get("GoTime"), ""));
        day = day == null ? LocalDate.now() : day;
        day = day.plusDays("1".equals(params.get("TimeType")) ? -1 : "2".equals(params.get("TimeType")) ? 1 : 0);
        String from = params.get("SCity");
        String to = params.get("ECity");
        List<Flight> all = from == null || to == null ? new ArrayList<>() : flights(from, to, day);
        List<String> periods = titles(params.get("timeperiod"));
        List<String> airlines = titles(params.get("airco"));
        List<String> levels = titles(params.get("aircabin"));
        List<String> depAirports = titles(params.get("airportsta"));
        List<String> arrAirports = titles(params.get("airportend"));
        List<Flight> shown = new ArrayList<>();
        for (Flight flight : all) {
            if (inPeriods(flight.take, periods) && (airlines.isEmpty() || airlines.contains(flight.airline))
                    && (depAirports.isEmpty() || depAirports.contains(flight.depAirport))
                    && (arrAirports.isEmpty() || arrAirports.contains(flight.arrAirport))
                    && lowest(flight, levels) != null) {
                shown.add(flight);
            }
        }
        if (shown.isEmpty()) {
            throw new StandInServer.Failure(NONE);
        }
        // Stable sorts, the fare last so that it leads when several are asked for.
        sort(shown, params.get("selectpunctuality"), Comparator.comparingInt(f -> -f.punctuality));
        sort(shown, params.get("selecttime"), Comparator.comparing(f -> f.take));
        sort(shown, params.get("selectfare"), Comparator.comparingInt(f -> lowest(f, levels).fare));

        List<Map<String, Object>> rows = new ArrayList<>();
        for (Flight flight : shown) {
            Cabin cabin = lowest(flight, levels);
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("jipiaochaxunchufashijian", flight.take);
            row.put("jipiaochaxundaodashijian", flight.arrive);
            row.put("jipiaochaxunchufajichang", flight.depAirport + flight.depTerminal);
            row.put("jipiaochaxundaodajichang", flight.arrAirport + flight.arrTerminal);
            row.put("jipiaochaxunzibiaoti", flight.airline + flight.no + " | " + flight.plane);
            row.put("jipiaochaxunjiaqian", "¥" + cabin.fare);
            row.put("jipiaochaxundazhe", cabin.level + cabin.discount());
            row.put("shifoukuatian", flight.arriveDay.equals(flight.day) ? "" : "+1天");
            row.put("jipiaoshuliang", cabin.left < 10 ? "仅剩" + cabin.left + "张" : "0");
            row.put("aircoimg", "");
            row.put("AirCo", flight.airlineCode);
            row.put("AirNo", flight.no);
            rows.add(row);
        }
        Map<String, Object> list = new LinkedHashMap<>();
        list.put("dajipiaochufariqi", day.toString());
        list.put("dajipiaoqianyitianbiaoti", "前一天 " + day.minusDays(1).toString().substring(5));
        list.put("dajipiaohouyitianbiaoti", "后一天 " + day.plusDays(1).toString().substring(5));
        list.put("dajipiaochufadabiaoti", from);
        list.put("dajipiaomudibiaoti", to);
        list.put("nengbunengtiaozhuan", day.isAfter(LocalDate.now()) ? "1" : "0");
        list.put("jipiaoarray", rows);
        list.put("jijiajiutaocanarray", packageRow(from, to, day));
        list.put("selectinfo", options(all));
        return list;
    }

    /** The cheapest flight+hotel package of the route and day (AirHotelOps) as the list's package row, or null. */
    private Object packageRow(String from, String to, LocalDate day) {
        AirHotelOps packages = server.module(AirHotelOps.class);
        Map<String, Object> row = packages == null ? null : packages.cheapest(from, to, day);
        if (row == null) {
            return null;
        }
        row.putIfAbsent("Time", row.get("Take") + "-" + row.get("Arrive"));
        return Collections.singletonList(Collections.singletonMap("getairhotel", row));
    }

    /** The filter options of a day's flights; each group starts with "不限". */
    private Map<String, Object> options(List<Flight> flights) {
        List<String> airlines = new ArrayList<>();
        List<String> levels = new ArrayList<>();
        List<String> depAirports = new ArrayList<>();
        List<String> arrAirports = new ArrayList<>();
        for (Flight flight : flights) {
            addOnce(airlines, flight.airline);
            addOnce(depAirports, flight.depAirport);
            addOnce(arrAirports, flight.arrAirport);
            for (Cabin cabin : flight.cabins) {
                addOnce(levels, cabin.level);
            }
        }
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("taketime", group("taketimeList", Arrays.asList("00:00-06:00", "06:00-12:00", "12:00-18:00", "18:00-24:00")));
        info.put("airlines", group("aircoList", airlines));
        info.put("cabin", group("cabinlist", levels));
        info.put("takeon", group("takeonList", depAirports));
        info.put("takeoff", group("takeoffList", arrAirports));
        return info;
    }

    private static Map<String, Object> group(String listName, List<String> titles) {
        List<Map<String, String>> list = new ArrayList<>();
        list.add(Collections.singletonMap("Airlines", "不限"));
        for (String title : titles) {
            list.add(Collections.singletonMap("Airlines", title));
        }
        return Collections.singletonMap(listName, list);
    }

    private static void addOnce(List<String> list, String value) {
        if (!list.contains(value)) {
            list.add(value);
        }
    }

    static List<String> titles(String commaList) {
        List<String> titles = new ArrayList<>();
        for (String title : or(commaList, "").split(",")) {
            if (!title.trim().isEmpty() && !title.trim().equals("不限")) {
                titles.add(title.trim());
            }
        }
        return titles;
    }

    static boolean inPeriods(String take, List<String> periods) {
        for (String period : periods) {
            String[] ends = period.split("-");
            if (take.compareTo(ends[0]) >= 0 && take.compareTo(ends[1]) < 0) {
                return true;
            }
        }
        return periods.isEmpty();
    }

    /** The cheapest cabin of one of the levels (any level when none is given), or null. */
    private static Cabin lowest(Flight flight, List<String> levels) {
        Cabin lowest = null;
        for (Cabin cabin : flight.cabins) {
            if ((levels.isEmpty() || levels.contains(cabin.level)) && (lowest == null || cabin.fare < lowest.fare)) {
                lowest = cabin;
            }
        }
        return lowest;
    }

    /** "1" sorts by the order given, "2" the other way round, anything else leaves the list. */
    private static void sort(List<Flight> flights, String how, Comparator<Flight> order) {
        if ("1".equals(how)) {
            flights.sort(order);
        } else if ("2".equals(how)) {
            flights.sort(order.reversed());
        }
    }

    private static String or(String value, String otherwise) {
        return value == null ? otherwise : value;
    }

    // ---------------------------------------------------------------- details

    /** One flight (More) and its cabins (All): every cabin for typee "0", business and first for "1". */
    private Object details(Map<String, String> params) throws StandInServer.Failure {
        Flight flight = flight(params.get("FlightNo") + "@" + params.get("time"));
        if (flight == null) {
            throw new StandInServer.Failure(NONE);
        }
        Cabin cheapest = flight.cheapest();
        Map<String, Object> more = new LinkedHashMap<>();
        more.put("stateY", flight.day.toString());
        more.put("overY", flight.arriveDay.toString());
        more.put("Airport", flight.depAirport + flight.depTerminal);
        more.put("AirportTo", flight.arrAirport + flight.arrTerminal);
        more.put("Take", flight.take);
        more.put("Arrive", flight.arrive);
        more.put("AirCoandNum", flight.airline + flight.no);
        more.put("Punctuality", "准点率" + flight.punctuality + "%");
        more.put("AirImg", "");
        more.put("AdaptDate", flight.day.toString());
        more.put("AirNumandCo", flight.no);
        more.put("AirType", flight.plane);
        more.put("Houre", flight.duration());
        more.put("STerminal", flight.depTerminal);
        more.put("ETerminal", flight.arrTerminal);
        more.put("Seatl", cheapest.code);
        more.put("GoCity", flight.from);
        more.put("HoteCity", flight.to);
        more.put("AirName", flight.airline);
        more.put("AllTime", flight.day + " " + flight.take);
        more.put("AirCo", flight.airlineCode);
        more.put("RuleId", flight.key);
        more.put("goandtocity", flight.from + "-" + flight.to);
        more.put("AirLeve", cheapest.level);
        List<Map<String, Object>> cabins = new ArrayList<>();
        for (Cabin cabin : flight.cabins) {
            if ("1".equals(params.get("typee")) && cabin.code.equals("Y")) {
                continue;
            }
            Map<String, Object> all = new LinkedHashMap<>();
            all.put("PoicyStandard", cabin.level + "(" + cabin.code + ")");
            all.put("SandN", "退改签说明");
            all.put("SeatFare", cabin.fare);
            all.put("Discount", cabin.discount());
            all.put("jj", String.valueOf(flight.tax));
            all.put("ry", String.valueOf(flight.fuel));
            all.put("SeatLevel", cabin.level);
            all.put("Rebate", cabin.percent() / 100.0);
            all.put("PolicyStand", cabin.percent());
            all.put("PlyAdder", "0");
            all.put("Fare", cabin.fullFare);
            all.put("Seatl", cabin.code);
            all.put("PlyID", cabin.id());
            all.put("PlyInfo", "退票收取票面价" + cabin.refund[0] + "%-" + cabin.refund[1] + "%,改期收取"
                    + cabin.change[0] + "%-" + cabin.change[1] + "%");
            all.put("AirDisVal", String.valueOf(cabin.percent()));
            cabins.add(all);
        }
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("More", Collections.singletonList(more));
        item.put("All", cabins);
        return item;
    }

    /** The refund, change, luggage and meal rules of one cabin (the app's Backtoitem). */
    private Object rules(Map<String, String> params) throws StandInServer.Failure {
        Cabin cabin = cabin(params.get("PlyID"));
        if (cabin == null) {
            throw new StandInServer.Failure(NONE);
        }
        Map<String, Object> rules = new LinkedHashMap<>();
        rules.put("One", "起飞时间");
        rules.put("Two", "起飞前2小时(含)以前");
        rules.put("Three", "起飞前2小时以后");
        rules.put("Luggage", cabin.luggage);
        rules.put("food", cabin.food);
        rules.put("Canwei", "舱位");
        rules.put("CanweiValue", cabin.level + "(" + cabin.code + ")");
        rules.put("RefundFee", "退票费");
        rules.put("RefundFeeValue", "¥" + cabin.fare * cabin.refund[0] / 100 + "/人");
        rules.put("RefundFeeValue2", "¥" + cabin.fare * cabin.refund[1] / 100 + "/人");
        rules.put("RefundFeePercentage", "票面价" + cabin.refund[0] + "%");
        rules.put("RefundFeePercentage2", "票面价" + cabin.refund[1] + "%");
        rules.put("Changefee", "同舱改期费");
        rules.put("ChangefeeValue", "¥" + cabin.fare * cabin.change[0] / 100 + "/人");
        rules.put("ChangefeeValue2", "¥" + cabin.fare * cabin.change[1] / 100 + "/人");
        rules.put("ChangefeePercentage", "票面价" + cabin.change[0] + "%");
        rules.put("ChangefeePercentage2", "票面价" + cabin.change[1] + "%");
        rules.put("SpecialInstructions", cabin.flight.airline + cabin.flight.no + " " + cabin.flight.day + " " + cabin.flight.take
                + "起飞;退改费用按票面价计算,机建燃油不收取手续费。");
        return rules;
    }

    // ---------------------------------------------------------------- calendar

    /**
     * Months from this one to the end of the sale horizon; each starts with blank cells up to its
     * first weekday (Sunday first), days before today are past, today is marked, and each day
     * carries the lowest fare of all its flights.
     */
    private Object calendar(Map<String, String> params) {
        LocalDate today = LocalDate.now();
        LocalDate last = today.plusDays(seed.get("horizonDays").getAsInt() - 1);
        List<Map<String, Object>> months = new ArrayList<>();
        for (LocalDate first = today.withDayOfMonth(1); !first.isAfter(last); first = first.plusMonths(1)) {
            List<Map<String, String>> days = new ArrayList<>();
            for (int pad = first.getDayOfWeek().getValue() % 7; pad > 0; pad--) {
                days.add(calendarDay("", "0", "0", "", ""));
            }
            for (LocalDate day = first; day.getMonth() == first.getMonth(); day = day.plusDays(1)) {
                int lowest = Integer.MAX_VALUE;
                for (Flight flight : flights(null, null, day)) {
                    lowest = Math.min(lowest, flight.cheapest().fare);
                }
                days.add(calendarDay(String.valueOf(day.getDayOfMonth()), day.isBefore(today) ? "1" : "0",
                        day.equals(today) ? "1" : "0", day.toString(), lowest == Integer.MAX_VALUE ? "" : "¥" + lowest));
            }
            Map<String, Object> month = new LinkedHashMap<>();
            month.put("guolubiaoshi", "0");
            month.put("hdate", first.getYear() + "年" + first.getMonthValue() + "月");
            month.put("daydata", days);
            months.add(month);
        }
        return Collections.singletonMap("moondata", months);
    }

    private static Map<String, String> calendarDay(String day, String past, String today, String date, String fare) {
        Map<String, String> cell = new LinkedHashMap<>();
        cell.put("day", day);
        cell.put("guoqi", past);
        cell.put("huoqibiaoshiriqi", today);
        cell.put("nianyuerizhou", date);
        cell.put("sellMoney", fare);
        return cell;
    }

    // ---------------------------------------------------------------- cart

    /**
     * A flight cabin (PlyID) into the account's cart, replacing the item shopid when given; typee
     * "2" books it, that is the client goes on to fill an order for the returned cart id.
     */
    private Object addFlight(Map<String, String> params) throws StandInServer.Failure {
        String account = server.module(Accounts.class).require(params.get("UserAccount")).phone;
        Cabin cabin = cabin(params.get("PlyID"));
        if (cabin == null) {
            throw new StandInServer.Failure(NONE);
        }
        Cart.Flight item = server.module(Cart.class).addFlight(account, cartFlight(cabin), "", params.get("shopid"));
        return Collections.singletonMap("idone", Cart.ids(Collections.singletonList(item)));
    }

    /** A flight+hotel package into the account's cart (both senders; see PackageHook). */
    private Object addPackage(Map<String, String> params) throws StandInServer.Failure {
        String account = server.module(Accounts.class).require(params.get("UserAccount")).phone;
        Cabin cabin = cabin(params.get("PlyID"));
        Cart.Flight flight;
        if (cabin != null) {
            flight = cartFlight(cabin);
        } else {
            flight = gson.fromJson(or(params.get("AirInfo"), "{}"), Cart.Flight.class);
            String[] route = or(params.get("goandtocity"), "-").split("-", 2);
            flight.GoCity = route[0];
            flight.ToCity = route.length > 1 ? route[1] : "";
            flight.fare = number(params.get("Airprice"), 0);
        }
        Cart.Hotel hotel = gson.fromJson(or(params.get("HotelInfo"), "{}"), Cart.Hotel.class);
        hotel.HotelCityName = params.get("City");
        hotel.CheckIn = or(hotel.CheckIn, params.get("StartDate"));
        hotel.CheckOut = or(hotel.CheckOut, params.get("EndDate"));
        hotel.room = number(params.get("RoomNumber"), 1);
        hotel.pricePerNight = number(params.get("Hotelprice"), 0);
        if (packageHook != null) {
            packageHook.prepare(params, flight, hotel);
        }
        List<Cart.Item> items = server.module(Cart.class).addPackage(account, flight, hotel, or(params.get("saleruleid"), ""));
        return Collections.singletonMap("idone", Cart.ids(items));
    }

    private static int number(String text, int otherwise) {
        try {
            return Integer.parseInt(text.trim());
        } catch (RuntimeException e) {
            return otherwise;
        }
    }
}
