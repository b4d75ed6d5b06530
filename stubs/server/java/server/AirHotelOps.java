package server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.lang.reflect.Field;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Flight+hotel packages (owner: airhotel area). A package is a flight of AirOps' catalogue (at its
 * cheapest cabin) and a stay at a hotel of HotelOps' catalogue in the flight's destination (at its
 * cheapest room plan), from the flight's day for the nights asked (at least one). Operations:
 * SeekTwo 7 (package start screen), AirOrGsog 1 (packages of a route and day: keyword or place,
 * filters, sort) and 24 (filter options), GrogItem 3 (the room plans of a package's hotel for its
 * stay), AirApace 18 (the cabins of a package's flight); Shopping 12 is AirOps', whose package hook
 * this module sets: the cart gets the catalogue's flight cabin and room plan that the request names.
 *
 * Public API (reach it with server.module(AirHotelOps.class)):
 *   Map&lt;String, Object&gt; cheapest(String from, String to, LocalDate day)
 *       the cheapest one-night package of a route and day as a package list row (the app's
 *       Gettitle keys: ComBoPrice, HoteName, HoteImg, CheckTime, OutTime, GoCity, ToCity, ...) with
 *       its "GUID", which AirOrGsog 1 takes in place of the cities and date; null when there is none
 *
 * The row's Seat is its cabin's id (flight key and cabin code): AirApace 18 is sent no flight
 * number, so the Seat names the flight whose cabins it shows.
 */
public class AirHotelOps {
    static final String NONE = "没有查到符合条件的数据";
    static final String NO_MATCH = "没筛选到你想要的数据";
    /** Nightly price ranges of PricePopup by index (0 any). */
    private static final int[][] PRICES = {{0, Integer.MAX_VALUE}, {0, 149}, {150, 300}, {301, 450}, {451, 600}, {601, 1000}, {1001, Integer.MAX_VALUE}};
    private static final List<String> PERIODS = Arrays.asList("00:00-06:00", "06:00-12:00", "12:00-18:00", "18:00-24:00");
    private static final DateTimeFormatter SHOWN = DateTimeFormatter.ofPattern("MM月dd日");

    /** One package: a cabin of a flight and a room plan of a hotel for a stay. */
    private static final class Package {
        AirOps.Cabin cabin;
        HotelOps.Hotel hotel;
        HotelOps.Room room;
        HotelOps.Plan plan;
        LocalDate in;
        LocalDate out;

        int nights() {
            return (int) (out.toEpochDay() - in.toEpochDay());
        }

        /** One room for the whole stay. */
        int stayPrice() {
            return plan.price * nights();
        }

        int total() {
            return cabin.fare + stayPrice();
        }
    }

    private final StandInServer server;

    AirHotelOps(StandInServer server) {
        this.server = server;
        server.on("SeekTwo", "7", this::start);
        server.on("AirOrGsog", "1", this::list);
        server.on("AirOrGsog", "24", this::options);
        server.on("GrogItem", "3", this::rooms);
        server.on("AirApace", "18", this::cabins);
        air().setPackageHook(this::prepare);
    }

    private AirOps air() {
        return server.module(AirOps.class);
    }

    private HotelOps hotels() {
        return server.module(HotelOps.class);
    }

    // ---------------------------------------------------------------- packages

    public Map<String, Object> cheapest(String from, String to, LocalDate day) {
        Package best = null;
        for (Package p : packages(from, to, day, null, Collections.<String>emptyList())) {
            best = best == null || p.total() < best.total() ? p : best;
        }
        if (best == null) {
            return null;
        }
        Map<String, Object> row = row(best);
        row.put("GUID", from + "-" + to + "@" + day);
        return row;
    }

    /** Every flight of the route and day (at its cheapest cabin of the levels) with every hotel there. */
    private List<Package> packages(String from, String to, LocalDate day, LocalDate out, List<String> levels) {
        List<Package> found = new ArrayList<>();
        if (from == null || to == null || day == null) {
            return found;
        }
        LocalDate end = out == null || !out.isAfter(day) ? day.plusDays(1) : out;
        for (AirOps.Flight flight : air().flights(from, to, day)) {
            AirOps.Cabin cabin = lowest(flight, levels);
            for (HotelOps.Hotel hotel : hotels().hotelsIn(to)) {
                if (cabin != null) {
                    Package p = new Package();
                    p.cabin = cabin;
                    p.hotel = hotel;
                    p.plan = hotels().cheapest(hotel);
                    p.room = hotels().roomOf(hotel, p.plan);
                    p.in = day;
                    p.out = end;
                    found.add(p);
                }
            }
        }
        return found;
    }

    /** The cheapest cabin of one of the levels (any level when none is given), or null. */
    private static AirOps.Cabin lowest(AirOps.Flight flight, List<String> levels) {
        AirOps.Cabin lowest = null;
        for (AirOps.Cabin cabin : flight.cabins) {
            if ((levels.isEmpty() || levels.contains(cabin.level)) && (lowest == null || cabin.fare < lowest.fare)) {
                lowest = cabin;
            }
        }
        return lowest;
    }

    /** A package as the app's Gettitle row. */
    private Map<String, Object> row(Package p) {
        AirOps.Flight flight = p.cabin.flight;
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("Type", "0");
        row.put("GoCity", flight.from);
        row.put("ToCity", flight.to);
        row.put("goandtocity", flight.from + "-" + flight.to);
        row.put("Price", p.total());
        row.put("ComBoPricetwo", p.total());
        row.put("ComBoPrice", String.valueOf(p.total()));
        row.put("FavProce", 0);
        row.put("FavProcetwo", "0");
        // flight
        row.put("FlightNo", flight.no);
        row.put("AirNumandCo", flight.no);
        row.put("AirCoandNum", flight.airline + flight.no);
        row.put("AirName", flight.airline);
        row.put("AirCo", flight.airlineCode);
        row.put("AirType", flight.plane);
        row.put("AdaptDate", flight.day.toString());
        row.put("stateY", flight.day.format(SHOWN));
        row.put("overY", flight.arriveDay.format(SHOWN));
        row.put("Take", flight.take);
        row.put("Arrive", flight.arrive);
        row.put("Houre", flight.duration());
        row.put("Airport", flight.depAirport);
        row.put("AirportTo", flight.arrAirport);
        // The app sends STerminal as the arrival terminal and ETerminal as the departure one.
        row.put("STerminal", flight.arrTerminal);
        row.put("ETerminal", flight.depTerminal);
        row.put("AirLeve", p.cabin.level);
        row.put("Seat", p.cabin.id());
        row.put("PlyID", p.cabin.id());
        row.put("RoleId", flight.key);
        row.put("Fare", p.cabin.fare);
        row.put("AirPicer", p.cabin.fare);
        row.put("SeatFare", p.cabin.fullFare);
        row.put("PolicyStand", p.cabin.percent());
        row.put("Rebate", p.cabin.percent() / 100.0);
        row.put("AirDisVal", p.cabin.percent());
        row.put("PlyAdder", "0");
        row.put("PlyInfo", "退票收取票面价" + p.cabin.refund[0] + "%-" + p.cabin.refund[1] + "%,改期收取"
                + p.cabin.change[0] + "%-" + p.cabin.change[1] + "%");
        // hotel
        row.put("HotelID", p.hotel.id);
        row.put("HoteName", p.hotel.name);
        row.put("HoteNameEnglish", p.hotel.english);
        row.put("HoteStar", p.hotel.star);
        row.put("HoteImg", hotels().photo(p.hotel));
        row.put("Address", p.hotel.address);
        row.put("HoteCity", p.hotel.city);
        row.put("RoomType", p.room.name);
        row.put("RoomTypeId", String.valueOf(p.room.id));
        row.put("BadName", p.room.bed);
        row.put("BedCode", p.room.bed);
        row.put("SaleRuleID", p.plan.id);
        row.put("FcXmlInfo", p.plan.name);
        row.put("Isfood", p.plan.breakfast > 0 ? "含早" : "无早");
        row.put("BreakFirstNum", p.plan.breakfast);
        row.put("Paymenttype", p.plan.pay);
        row.put("CheckTime", p.in.toString());
        row.put("OutTime", p.out.toString());
        row.put("CheckMin", "共" + p.nights() + "晚");
        row.put("yuanPrice", p.stayPrice());
        row.put("CheckPrice", p.stayPrice());
        row.put("HotelDisVal", "0");
        row.put("MaxRoom", "9");
        return row;
    }

    // ---------------------------------------------------------------- start screen

    /** The start screen: the city, the first destination it has packages to, today, and that destination's hotel photos. */
    private Object start(Map<String, String> params) {
        String from = air().cities().contains(params.get("city")) ? params.get("city") : air().cities().get(0);
        LocalDate today = LocalDate.now();
        String to = "";
        for (String city : air().cities()) {
            if (!packages(from, city, today, null, Collections.<String>emptyList()).isEmpty()) {
                to = city;
                break;
            }
        }
        List<Map<String, String>> images = new ArrayList<>();
        for (HotelOps.Hotel hotel : hotels().hotelsIn(to)) {
            images.add(Collections.singletonMap("imageurl", hotels().photo(hotel)));
        }
        Map<String, Object> start = new LinkedHashMap<>();
        start.put("img", images);
        start.put("GoCity", from);
        start.put("ToCity", to);
        start.put("Gotime", today.toString());
        return start;
    }

    // ---------------------------------------------------------------- package list

    /**
     * The packages of a route and day (GUID "from-to@day", or Gocity, Tocity and Gotime; a Gotime
     * given with a GUID moves it to that day; Totime later than the day sets the check-out). A place
     * (HotelLatitude/HotelLongitude) keeps the hotels within HotelOps.NEAR_KM of it, else a keyword
     * (LikeSelect) those whose name, address or district holds it: nothing left is NONE. The filters
     * then narrow them (nothing left is NO_MATCH): take-off periods AirTime, airlines Airhansi,
     * cabin levels Aircanwei (the package takes the cheapest cabin of them), airports AirGo and
     * AirTo (comma lists of titles), the hotel's nightly price range pircexu and star classes
     * HotelStarP (indexes of PricePopup). orderbyp 1 sorts by package price up, 2 down.
     */
    private Object list(Map<String, String> params) throws StandInServer.Failure {
        String from = params.get("Gocity");
        String to = params.get("Tocity");
        LocalDate day = day(params.get("Gotime"));
        String guid = params.get("GUID");
        if (guid != null && guid.matches(".+-.+@.+")) {
            from = guid.substring(0, guid.indexOf('-'));
            to = guid.substring(guid.indexOf('-') + 1, guid.lastIndexOf('@'));
            day = day == null ? day(guid.substring(guid.lastIndexOf('@') + 1)) : day;
        }
        List<String> levels = AirOps.titles(params.get("Aircanwei"));
        double lat = number(params.get("HotelLatitude"));
        double lon = number(params.get("HotelLongitude"));
        String keyword = params.getOrDefault("LikeSelect", "").trim();
        List<Package> found = new ArrayList<>();
        for (Package p : packages(from, to, day, day(params.get("Totime")), Collections.<String>emptyList())) {
            if (lat != 0 || lon != 0 ? HotelOps.km(lat, lon, p.hotel.lat, p.hotel.lon) <= HotelOps.NEAR_KM
                    : (p.hotel.name + p.hotel.english + p.hotel.address + p.hotel.district).contains(keyword)) {
                found.add(p);
            }
        }
        if (found.isEmpty()) {
            throw new StandInServer.Failure(NONE);
        }
        List<String> periods = AirOps.titles(params.get("AirTime"));
        List<String> airlines = AirOps.titles(params.get("Airhansi"));
        List<String> depAirports = AirOps.titles(params.get("AirGo"));
        List<String> arrAirports = AirOps.titles(params.get("AirTo"));
        List<Integer> priceIndex = HotelOps.indexes(params.get("pircexu"));
        int[] range = PRICES[priceIndex.isEmpty() || priceIndex.get(0) >= PRICES.length ? 0 : priceIndex.get(0)];
        List<Integer> stars = HotelOps.indexes(params.get("HotelStarP"));
        stars.remove(Integer.valueOf(0));
        List<Package> shown = new ArrayList<>();
        for (Package p : found) {
            AirOps.Flight flight = p.cabin.flight;
            p.cabin = lowest(flight, levels);
            if (p.cabin != null && AirOps.inPeriods(flight.take, periods)
                    && (airlines.isEmpty() || airlines.contains(flight.airline))
                    && (depAirports.isEmpty() || depAirports.contains(flight.depAirport))
                    && (arrAirports.isEmpty() || arrAirports.contains(flight.arrAirport))
                    && p.plan.price >= range[0] && p.plan.price <= range[1]
                    && (stars.isEmpty() || stars.contains(Math.max(1, p.hotel.star - 1)))) {
                shown.add(p);
            }
        }
        if (shown.isEmpty()) {
            throw new StandInServer.Failure(NO_MATCH);
        }
        String order = params.getOrDefault("orderbyp", "");
        if (order.equals("1") || order.equals("2")) {
            Comparator<Package> byPrice = Comparator.comparingInt(Package::total);
            shown.sort(order.equals("1") ? byPrice : byPrice.reversed());
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Package p : shown) {
            rows.add(row(p));
        }
        Map<String, Object> group = new LinkedHashMap<>();
        group.put("CityMeg", from + " - " + to);
        group.put("Msgcount", "共" + rows.size() + "个套餐");
        group.put("GoTime", day.format(SHOWN) + "出发");
        group.put("Gettitle", rows);
        return Collections.singletonMap("GetairHotelList", Collections.singletonList(group));
    }

    /** The filter options of the catalogue's flights; each group starts with "不限". */
    private Object options(Map<String, String> params) {
        List<String> airlines = new ArrayList<>();
        List<String> levels = new ArrayList<>();
        List<String> depAirports = new ArrayList<>();
        List<String> arrAirports = new ArrayList<>();
        for (AirOps.Flight flight : air().flights(null, null, LocalDate.now())) {
            addOnce(airlines, flight.airline);
            addOnce(depAirports, flight.depAirport);
            addOnce(arrAirports, flight.arrAirport);
            for (AirOps.Cabin cabin : flight.cabins) {
                addOnce(levels, cabin.level);
            }
        }
        Map<String, Object> options = new LinkedHashMap<>();
        options.put("Sclim5", group(PERIODS));
        options.put("Sclim", group(airlines));
        options.put("Sclim2", group(levels));
        options.put("Sclim3", group(depAirports));
        options.put("Sclim4", group(arrAirports));
        return options;
    }

    private static List<Map<String, String>> group(List<String> titles) {
        List<Map<String, String>> group = new ArrayList<>();
        group.add(Collections.singletonMap("Airlines", "不限"));
        for (String title : titles) {
            group.add(Collections.singletonMap("Airlines", title));
        }
        return group;
    }

    // ---------------------------------------------------------------- changes

    /** The room plans of a package's hotel (HoteId) for its stay (StateTime to EndTime), priced for the stay. */
    private Object rooms(Map<String, String> params) throws StandInServer.Failure {
        HotelOps.Hotel hotel = hotels().hotel((int) number(params.get("HoteId")));
        if (hotel == null) {
            throw new StandInServer.Failure("酒店不存在");
        }
        LocalDate in = day(params.get("StateTime"));
        in = in == null ? LocalDate.now() : in;
        if (in.isBefore(LocalDate.now())) {
            throw new StandInServer.Failure("入住日期不能早于今天");
        }
        LocalDate out = day(params.get("EndTime"));
        out = out == null || !out.isAfter(in) ? in.plusDays(1) : out;
        long nights = out.toEpochDay() - in.toEpochDay();
        List<Map<String, Object>> offers = new ArrayList<>();
        for (HotelOps.Room room : hotel.rooms) {
            for (HotelOps.Plan plan : room.plans) {
                Map<String, Object> offer = new LinkedHashMap<>();
                offer.put("HotelID", hotel.id);
                offer.put("productId", String.valueOf(room.id));
                offer.put("roomtypeid", String.valueOf(room.id));
                offer.put("property", plan.id);
                offer.put("RoomType", room.name);
                offer.put("BedType", room.bed);
                offer.put("SaleRuleName", plan.name);
                offer.put("Img", hotels().photo(hotel));
                offer.put("pirce", (int) (plan.price * nights));
                offer.put("Favorable", "0");
                offers.add(offer);
            }
        }
        Map<String, Object> stay = new LinkedHashMap<>();
        stay.put("checkTime", in.toString());
        stay.put("OutTime", out.toString());
        stay.put("late", "共" + nights + "晚");
        stay.put("Room", 1);
        stay.put("GoCity", params.get("City1"));
        stay.put("ToCity", hotel.city);
        stay.put("Allcallist", offers);
        Map<String, Object> center = new LinkedHashMap<>();
        center.put("pingF", hotel.grade + "分");
        center.put("pingCount", hotel.reviews + "条点评");
        center.put("StarLevel", hotel.star + "星级");
        center.put("Img", hotels().photo(hotel));
        center.put("Centter", Collections.singletonList(stay));
        return Collections.singletonMap("Center", center);
    }

    /**
     * The cabins of a package's flight: the one whose cabin id the row's Seat is, else the first
     * flight of GoCity to ToCity on Gotime; every cabin for typee "0", business and first for "1".
     */
    private Object cabins(Map<String, String> params) throws StandInServer.Failure {
        AirOps.Cabin seat = air().cabin(params.get("Seat"));
        AirOps.Flight flight = seat == null ? null : seat.flight;
        if (flight == null) {
            List<AirOps.Flight> flights = air().flights(params.get("GoCity"), params.get("ToCity"), day(params.get("Gotime")));
            flight = flights.isEmpty() ? null : flights.get(0);
        }
        if (flight == null) {
            throw new StandInServer.Failure(NONE);
        }
        Map<String, Object> more = new LinkedHashMap<>();
        more.put("stateY", flight.day.format(SHOWN));
        more.put("overY", flight.arriveDay.format(SHOWN));
        more.put("Houre", flight.duration());
        more.put("AirPrice", flight.depAirport + flight.depTerminal);
        more.put("AirportTo", flight.arrAirport + flight.arrTerminal);
        more.put("Take", flight.take);
        more.put("Arrive", flight.arrive);
        more.put("AirPicer", flight.airline);
        more.put("AirCoandNum", flight.no + " " + flight.plane);
        List<Map<String, Object>> all = new ArrayList<>();
        for (AirOps.Cabin cabin : flight.cabins) {
            if ("1".equals(params.get("typee")) && cabin.code.equals("Y")) {
                continue;
            }
            Map<String, Object> entry = new LinkedHashMap<>();
            entry.put("SeatFare", cabin.fare);
            entry.put("PoicyStandard", cabin.level + "(" + cabin.code + ")");
            entry.put("SandN", "退改签说明");
            entry.put("Discount", cabin.discount());
            entry.put("PlyID", cabin.id());
            entry.put("PolicyStand", String.valueOf(cabin.percent()));
            entry.put("Seatl", cabin.id());
            entry.put("SeatLevel", cabin.level);
            entry.put("Rebate", String.valueOf(cabin.percent() / 100.0));
            entry.put("PlyAdder", "0");
            all.add(entry);
        }
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("More", Collections.singletonList(more));
        item.put("All", all);
        return item;
    }

    // ---------------------------------------------------------------- cart

    /**
     * Shopping 12's package hook: the flight becomes the catalogue cabin that AirInfo names (its
     * flight number AirCode, day AirDate and level Cabin; a flight changed on the list keeps the old
     * PlyID), and the hotel the catalogue room plan of HotelInfo (HotelID, RoomTypeId, PlanId) for
     * its stay and rooms, at the catalogue's prices.
     */
    private void prepare(Map<String, String> params, Cart.Flight flight, Cart.Hotel hotel) throws StandInServer.Failure {
        JsonObject airInfo;
        try {
            airInfo = JsonParser.parseString(params.getOrDefault("AirInfo", "{}")).getAsJsonObject();
        } catch (RuntimeException e) {
            airInfo = new JsonObject();
        }
        AirOps.Flight chosen = air().flight(text(airInfo, "AirCode") + "@" + text(airInfo, "AirDate"));
        for (AirOps.Cabin cabin : chosen == null ? Collections.<AirOps.Cabin>emptyList() : chosen.cabins) {
            if (cabin.level.equals(text(airInfo, "Cabin"))) {
                copy(air().cartFlight(cabin), flight);
            }
        }
        HotelOps.Hotel stay = hotels().hotel((int) number(hotel.HotelID));
        HotelOps.Room room = null;
        HotelOps.Plan plan = null;
        for (HotelOps.Room r : stay == null ? Collections.<HotelOps.Room>emptyList() : stay.rooms) {
            for (HotelOps.Plan p : r.plans) {
                if (String.valueOf(r.id).equals(hotel.RoomTypeId) && p.id.equals(hotel.PlanId)) {
                    room = r;
                    plan = p;
                }
            }
        }
        if (plan == null) {
            throw new StandInServer.Failure("该房型已不可预订");
        }
        LocalDate in = day(hotel.CheckIn);
        if (in == null || in.isBefore(LocalDate.now())) {
            throw new StandInServer.Failure("入住日期不能早于今天");
        }
        LocalDate out = day(hotel.CheckOut);
        out = out == null || !out.isAfter(in) ? in.plusDays(1) : out;
        copy(hotels().cartItem(stay, room, plan, in.toString(), out.toString(), Math.max(1, hotel.room)), hotel);
    }

    /** Puts every public field of one cart item into another of the same kind. */
    private static void copy(Object from, Object to) {
        try {
            for (Field field : from.getClass().getFields()) {
                field.set(to, field.get(from));
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---------------------------------------------------------------- helpers

    private static String text(JsonObject object, String name) {
        return object.has(name) && !object.get(name).isJsonNull() ? object.get(name).getAsString() : "";
    }

    private static LocalDate day(String text) {
        return text == null ? null : Cart.day(text);
    }

    private static double number(String text) {
        try {
            return Double.parseDouble(text.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static void addOnce(List<String> list, String value) {
        if (!list.contains(value)) {
            list.add(value);
        }
    }
}
