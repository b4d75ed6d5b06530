package server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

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
 * The hotel operations, computed from the seed catalogue stubs/server/data/hotels.json (hotels of
 * several cities with rooms, sale plans and prices per night; places of each city):
 * Site.GrogSeek 9 (start screen), Site.SeekS 27 (keywords and places of a city), Site.GrogItem 23
 * (catalogue check) and 10 (hotel list: filters, sort, paging), Site.GrogDetails HotelMsg (a hotel
 * with its rooms for a stay), Site.AirGrogImage HotelImg (photos by kind), Site.Shopping 17 (a room
 * plan into the account's cart, through {@link Cart}).
 *
 * Public API for other modules (reach it with server.module(HotelOps.class)):
 *   List&lt;Hotel&gt; hotelsIn(String city)   the hotels of a city, most reviewed first (empty if none)
 *   Hotel hotel(int id)                      a hotel by its HotelID, or null
 *   Plan cheapest(Hotel hotel)               its cheapest sale plan (price per night: plan.price)
 *   Room roomOf(Hotel hotel, Plan plan)      the room a plan belongs to
 *   String photo(Hotel hotel)                URL of its first outside photo
 *   Cart.Hotel cartItem(Hotel, Room, Plan, String checkIn, String checkOut, int rooms)
 *                                            a cart item for a stay (dates yyyy-MM-dd), priced per night
 * Hotel fields: id, city, name, english, district, address, phone, star (2..5), grade, reviews, lat,
 * lon, checkin, checkout, intro, facilities, photos (kinds), rooms; Room: id, name, bed, area, width,
 * plans; Plan: id (the sale rule), name, breakfast (portions), cancel, instant, pay, price.
 */
public class HotelOps {
    /** Hotels per page of the list; page n answers the hotels of that page alone. */
    static final int PAGE = 4;
    /** A place search takes the hotels within this distance, in km. */
    static final double NEAR_KM = 5;
    static final String NO_MATCH = "没筛选到你想要的数据";
    /** Bed types of RoomPopup by index (0 any), facilities likewise. */
    private static final List<String> BEDS = Arrays.asList("不限", "单人房", "双人房", "大床房");
    private static final List<String> FACILITIES = Arrays.asList("不限", "宽带上网", "机场接送", "餐厅服务", "游泳池", "停车场");
    /** Price ranges of PricePopup by index: low and high bound per night. */
    private static final int[][] PRICES = {{0, Integer.MAX_VALUE}, {0, 149}, {150, 300}, {301, 450}, {451, 600}, {601, 1000}, {1001, Integer.MAX_VALUE}};
    /** Photo kinds by the app's imgtype: 2 room, 3 outside, 4 lobby, 5 other (1 all). */
    private static final List<String> KINDS = Arrays.asList("", "", "房型", "外观", "大厅", "其他");
    private static final DateTimeFormatter SHOWN = DateTimeFormatter.ofPattern("MM月dd日");

    public static class Hotel {
        public int id;
        public String city;
        public String name;
        public String english;
        public String district;
        public String address;
        public String phone;
        public int star;
        public double grade;
        public int reviews;
        public double lat;
        public double lon;
        public String checkin;
        public String checkout;
        public String intro;
        public List<String> facilities;
        public List<String> photos;
        public List<Room> rooms;
    }

    public static class Room {
        public int id;
        public String name;
        public String bed;
        public String area;
        public String width;
        public List<Plan> plans;
    }

    public static class Plan {
        public String id;
        public String name;
        public int breakfast;
        public boolean cancel;
        public boolean instant;
        public String pay;
        public int price;
    }

    static class Place {
        String name;
        double lat;
        double lon;
    }

    static class Group {
        String title;
        List<Place> places;
    }

    private final StandInServer server;
    private final List<Hotel> hotels;
    private final Map<String, List<Group>> places;

    public HotelOps(StandInServer server) {
        this.server = server;
        JsonObject seed = server.data("hotels.json").getAsJsonObject();
        Gson gson = new Gson();
        hotels = gson.fromJson(seed.get("hotels"), new TypeToken<List<Hotel>>() { }.getType());
        places = gson.fromJson(seed.get("cities"), new TypeToken<Map<String, List<Group>>>() { }.getType());
        hotels.sort(Comparator.comparingInt((Hotel h) -> h.reviews).reversed());
        server.on("GrogSeek", "9", this::start);
        server.on("SeekS", "27", this::keywords);
        server.on("GrogItem", "23", this::check);
        server.on("GrogItem", "10", this::list);
        server.on("GrogDetails", "HotelMsg", this::details);
        server.on("AirGrogImage", "HotelImg", this::images);
        server.on("Shopping", "17", this::toCart);
    }

    public List<Hotel> hotelsIn(String city) {
        List<Hotel> found = new ArrayList<>();
        for (Hotel hotel : hotels) {
            if (hotel.city.equals(city)) {
                found.add(hotel);
            }
        }
        return found;
    }

    public Hotel hotel(int id) {
        for (Hotel hotel : hotels) {
            if (hotel.id == id) {
                return hotel;
            }
        }
        return null;
    }

    public Plan cheapest(Hotel hotel) {
        Plan best = null;
        for (Room room : hotel.rooms) {
            for (Plan plan : room.plans) {
                best = best == null || plan.price < best.price ? plan : best;
            }
        }
        return best;
    }

    public Room roomOf(Hotel hotel, Plan plan) {
        for (Room room : hotel.rooms) {
            if (room.plans.contains(plan)) {
                return room;
            }
        }
        return null;
    }

    public String photo(Hotel hotel) {
        return image(hotel, hotel.photos.indexOf("外观"));
    }

    public Cart.Hotel cartItem(Hotel hotel, Room room, Plan plan, String checkIn, String checkOut, int rooms) {
        Cart.Hotel item = new Cart.Hotel();
        item.HotelID = String.valueOf(hotel.id);
        item.HotelName = hotel.name;
        item.EnglishHotelName = hotel.english;
        item.HotelCityName = hotel.city;
        item.Address = hotel.address;
        item.Start = String.valueOf(hotel.star);
        item.Specialities = String.join(",", hotel.facilities);
        item.RoomTypeId = String.valueOf(room.id);
        item.RoomTypeName = room.name;
        item.Productname = plan.name;
        item.PlanId = plan.id;
        item.IsFood = plan.breakfast > 0 ? "含早" : "无早";
        item.BreakFirstNum = String.valueOf(plan.breakfast);
        item.Paymenttype = plan.pay;
        item.CheckIn = checkIn;
        item.CheckOut = checkOut;
        item.Url = photo(hotel);
        item.room = rooms;
        item.pricePerNight = plan.price;
        return item;
    }

    /** Photo n of a hotel (n counts the hotel's photos, then one per room). */
    private String image(Hotel hotel, int n) {
        return server.url() + "/img/hotel-" + hotel.id + "-" + n + ".png";
    }

    /** A stay: check-in as given (today if missing), check-out at least one night later. */
    private static LocalDate[] stay(String start, String end) {
        LocalDate in = Cart.day(start == null ? "" : start);
        in = in == null ? LocalDate.now() : in;
        LocalDate out = Cart.day(end == null ? "" : end);
        return new LocalDate[]{in, out == null || !out.isAfter(in) ? in.plusDays(1) : out};
    }

    private static String statLevel(int star) {
        return star >= 5 ? "五星级/豪华" : star == 4 ? "四星级/高档" : star == 3 ? "三星级/舒适" : "经济型";
    }

    /** Index of a hotel's class in the star choice of PricePopup: 1 economy .. 4 five stars. */
    private static int starIndex(int star) {
        return Math.max(1, star - 1);
    }

    static List<Integer> indexes(String list) {
        List<Integer> found = new ArrayList<>();
        for (String part : (list == null ? "" : list).split(",")) {
            if (part.trim().matches("\\d+")) {
                found.add(Integer.parseInt(part.trim()));
            }
        }
        return found;
    }

    private static double coordinate(String text) {
        try {
            return Double.parseDouble(text);
        } catch (RuntimeException e) {
            return 0;
        }
    }

    static double km(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** Start screen: the city's outside photos as banners and a one-night stay from today. */
    private Object start(Map<String, String> p) {
        String city = p.getOrDefault("city", "");
        List<Map<String, String>> banners = new ArrayList<>();
        for (Hotel hotel : hotelsIn(city)) {
            banners.add(Collections.singletonMap("imageurl", photo(hotel)));
        }
        LocalDate[] stay = stay(null, null);
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("img", banners);
        answer.put("ToCity", city);
        answer.put("Gotime", stay[0].toString());
        answer.put("Totime", stay[1].toString());
        answer.put("OldPeople", (int) (stay[1].toEpochDay() - stay[0].toEpochDay()));
        return answer;
    }

    /**
     * Keywords of a city: its place groups of the seed, then its districts (at the middle of their
     * hotels) and its hotels, each with a position.
     */
    private Object keywords(Map<String, String> p) {
        String city = p.getOrDefault("City", "");
        List<Map<String, Object>> groups = new ArrayList<>();
        for (Group group : places.getOrDefault(city, Collections.<Group>emptyList())) {
            List<Map<String, Object>> entries = new ArrayList<>();
            for (Place place : group.places) {
                entries.add(keyword(place.name, place.lat, place.lon));
            }
            groups.add(group(group.title, entries));
        }
        Map<String, double[]> districts = new LinkedHashMap<>();
        List<Map<String, Object>> names = new ArrayList<>();
        for (Hotel hotel : hotelsIn(city)) {
            double[] sum = districts.computeIfAbsent(hotel.district, d -> new double[3]);
            sum[0] += hotel.lat;
            sum[1] += hotel.lon;
            sum[2]++;
            names.add(keyword(hotel.name, hotel.lat, hotel.lon));
        }
        if (!names.isEmpty()) {
            List<Map<String, Object>> entries = new ArrayList<>();
            for (Map.Entry<String, double[]> district : districts.entrySet()) {
                double[] sum = district.getValue();
                entries.add(keyword(district.getKey(), sum[0] / sum[2], sum[1] / sum[2]));
            }
            groups.add(group("行政区", entries));
            groups.add(group("酒店", names));
        }
        return Collections.singletonMap("infoHotelfaFilitiesTwo", groups);
    }

    private Map<String, Object> group(String title, List<Map<String, Object>> entries) {
        Map<String, Object> group = new LinkedHashMap<>();
        group.put("Title", title);
        group.put("TitleImg", server.url() + "/img/keyword-" + title + ".png");
        group.put("infoHotelfaFilitiesOne", entries);
        return group;
    }

    private static Map<String, Object> keyword(String name, double lat, double lon) {
        Map<String, Object> entry = new LinkedHashMap<>();
        entry.put("Name", name);
        entry.put("HotelLongitude", lon);
        entry.put("HotelLatitude", lat);
        return entry;
    }

    /** The list's first call: answers whether the hotel catalogue can be searched. */
    private Object check(Map<String, String> p) throws StandInServer.Failure {
        if (hotels.isEmpty()) {
            throw new StandInServer.Failure("酒店数据暂不可用");
        }
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("Results", true);
        info.put("Reason", "共" + hotels.size() + "家酒店");
        return info;
    }

    /** Whether a plan of a room passes the list's breakfast ("1,") and free cancellation ("2,") choice. */
    private static boolean planFits(Plan plan, List<Integer> terms) {
        return (!terms.contains(1) || plan.breakfast > 0) && (!terms.contains(2) || plan.cancel);
    }

    /**
     * The hotels of a city for a stay. A hotel is listed at its cheapest plan that fits the
     * breakfast/cancellation and bed choices; the price range, stars, facilities (all of them), a
     * place (within NEAR_KM) or else a keyword (name, address, district) narrow the list; orderbyp
     * 1 sorts by price up, 2 down, else by reviews. Page count answers that page alone.
     */
    private Object list(Map<String, String> p) throws StandInServer.Failure {
        List<Hotel> inCity = hotelsIn(p.getOrDefault("City", ""));
        LocalDate[] stay = stay(p.get("StateTime"), p.get("EndTime"));
        List<Integer> terms = indexes(p.get("breakfast"));
        int bed = indexes(p.get("BedType")).isEmpty() ? 0 : indexes(p.get("BedType")).get(0);
        List<Integer> facilities = indexes(p.get("Facility"));
        facilities.remove(Integer.valueOf(0));
        List<Integer> priceIndex = indexes(p.get("pircexu"));
        int[] range = PRICES[priceIndex.isEmpty() || priceIndex.get(0) >= PRICES.length ? 0 : priceIndex.get(0)];
        List<Integer> stars = indexes(p.get("HotelStarP"));
        stars.remove(Integer.valueOf(0));
        double lat = coordinate(p.get("HotelLatitude"));
        double lon = coordinate(p.get("HotelLongitude"));
        String keyword = p.getOrDefault("LikeSelect", "").trim();
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Hotel hotel : inCity) {
            Plan best = null;
            Room bestRoom = null;
            for (Room room : hotel.rooms) {
                for (Plan plan : room.plans) {
                    if (planFits(plan, terms) && (bed <= 0 || bed >= BEDS.size() || BEDS.get(bed).equals(room.bed))
                            && (best == null || plan.price < best.price)) {
                        best = plan;
                        bestRoom = room;
                    }
                }
            }
            boolean fits = best != null && best.price >= range[0] && best.price <= range[1]
                    && (stars.isEmpty() || stars.contains(starIndex(hotel.star)));
            for (int facility : facilities) {
                fits &= facility < FACILITIES.size() && hotel.facilities.contains(FACILITIES.get(facility));
            }
            if (lat != 0 || lon != 0) {
                fits &= km(lat, lon, hotel.lat, hotel.lon) <= NEAR_KM;
            } else if (!keyword.isEmpty()) {
                fits &= (hotel.name + hotel.english + hotel.address + hotel.district).contains(keyword);
            }
            if (fits) {
                rows.add(row(hotel, bestRoom, best, stay));
            }
        }
        if (rows.isEmpty() && !inCity.isEmpty()) {
            throw new StandInServer.Failure(NO_MATCH);
        }
        String order = p.getOrDefault("orderbyp", "");
        if (order.equals("1") || order.equals("2")) {
            Comparator<Map<String, Object>> byPrice = Comparator.comparingInt(row -> (Integer) row.get("hotelPirce"));
            rows.sort(order.equals("1") ? byPrice : byPrice.reversed());
        }
        int pages = indexes(p.get("count")).isEmpty() ? 1 : Math.max(1, indexes(p.get("count")).get(0));
        return Collections.singletonMap("More", rows.subList(Math.min(rows.size(), (pages - 1) * PAGE), Math.min(rows.size(), pages * PAGE)));
    }

    private Map<String, Object> row(Hotel hotel, Room room, Plan plan, LocalDate[] stay) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("HotelID", hotel.id);
        row.put("hotelPirce", plan.price);
        row.put("statlevel", statLevel(hotel.star));
        row.put("grade", hotel.grade + "分");
        row.put("HoteName", hotel.name);
        row.put("HoteImg", photo(hotel));
        row.put("HoteNameEnglish", hotel.english);
        row.put("Address", hotel.address);
        row.put("RoomType", room.name);
        row.put("BadName", room.bed);
        row.put("Isfood", plan.breakfast > 0 ? "含早" : "无早");
        row.put("BreakFirstNum", plan.breakfast);
        row.put("Paymenttype", plan.pay);
        row.put("CheckTime", stay[0].toString());
        row.put("OutTime", stay[1].toString());
        row.put("SaleRuleID", plan.id);
        row.put("RoomTypeId", room.id);
        return row;
    }

    private Hotel requireHotel(String id) throws StandInServer.Failure {
        Hotel hotel = hotel((int) coordinate(id));
        if (hotel == null) {
            throw new StandInServer.Failure("酒店不存在");
        }
        return hotel;
    }

    /**
     * A hotel with its rooms for the stay: each room lists the plans that pass the choices
     * Breakfast, Immediately (instant confirmation) and Freecancel ("1" on), at its lowest price.
     */
    private Object details(Map<String, String> p) throws StandInServer.Failure {
        Hotel hotel = requireHotel(p.get("id"));
        LocalDate[] stay = stay(p.get("starttime"), p.get("endtime"));
        if (stay[0].isBefore(LocalDate.now())) {
            throw new StandInServer.Failure("入住日期不能早于今天");
        }
        List<Map<String, Object>> rooms = new ArrayList<>();
        for (Room room : hotel.rooms) {
            List<Map<String, Object>> plans = new ArrayList<>();
            int lowest = Integer.MAX_VALUE;
            for (Plan plan : room.plans) {
                if ((!"1".equals(p.get("Breakfast")) || plan.breakfast > 0) && (!"1".equals(p.get("Immediately")) || plan.instant)
                        && (!"1".equals(p.get("Freecancel")) || plan.cancel)) {
                    plans.add(plan(hotel, room, plan, stay));
                    lowest = Math.min(lowest, plan.price);
                }
            }
            if (!plans.isEmpty()) {
                Map<String, Object> entry = new LinkedHashMap<>();
                entry.put("roomname", room.name);
                entry.put("roomother", room.area + " " + room.bed + " " + room.width);
                entry.put("roomprice", lowest + "起");
                entry.put("jiudianxqziarray", plans);
                rooms.add(entry);
            }
        }
        List<String> facilityImages = new ArrayList<>();
        for (String facility : hotel.facilities) {
            facilityImages.add(server.url() + "/img/facility-" + facility + ".png");
        }
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("hotelname", hotel.name);
        item.put("touimageurl", photo(hotel));
        item.put("otherimg1", image(hotel, hotel.photos.indexOf("大厅")));
        item.put("otherimg2", image(hotel, hotel.photos.size()));
        item.put("toupingfenshu", hotel.grade + "分");
        item.put("toupinglunshu", hotel.reviews + "条点评");
        item.put("jiudiandizhi", hotel.address);
        item.put("jiudiandianhua", hotel.phone);
        item.put("STime", stay[0].format(SHOWN));
        item.put("ETime", stay[1].format(SHOWN));
        item.put("days", String.valueOf(stay[1].toEpochDay() - stay[0].toEpochDay()));
        item.put("ruzhushijian", hotel.checkin);
        item.put("lidianshijian", hotel.checkout);
        item.put("jiudianmiaoshu", hotel.intro);
        item.put("Imgname", hotel.facilities);
        item.put("facilitiesimg", facilityImages);
        item.put("jiudianxiangqingarray", rooms);
        return item;
    }

    private Map<String, Object> plan(Hotel hotel, Room room, Plan plan, LocalDate[] stay) {
        Map<String, Object> entry = new LinkedHashMap<>();
        entry.put("RoomTypeName", room.name + "(" + plan.name + ")");
        entry.put("jiudianonebiaoti", (plan.breakfast > 0 ? "含" + plan.breakfast + "份早餐" : "不含早餐")
                + (plan.cancel ? " 免费取消" : " 不可取消") + (plan.instant ? " 立即确认 " : " ") + plan.pay);
        entry.put("jiudianyudingmanyidu", "预订满意度" + Math.round(hotel.grade * 20) + "%");
        entry.put("jiudianjiaqian", plan.price);
        entry.put("roommianji", room.area);
        entry.put("bedkuan", room.bed + room.width);
        entry.put("HotelID", hotel.id);
        entry.put("HotelName", hotel.name);
        entry.put("EnglishHotelName", hotel.english);
        entry.put("Start", hotel.star);
        entry.put("Specialities", String.join(",", hotel.facilities));
        entry.put("Address", hotel.address);
        entry.put("Productname", plan.name);
        entry.put("IsFood", plan.breakfast > 0 ? "含早" : "无早");
        entry.put("BreakFirstNum", plan.breakfast);
        entry.put("Paymenttype", plan.pay);
        entry.put("CheckIn", stay[0].toString());
        entry.put("CheckOut", stay[1].toString());
        entry.put("Url", photo(hotel));
        entry.put("SaleRuleID", plan.id);
        entry.put("RoomTypeId", String.valueOf(room.id));
        entry.put("BedCode", room.bed);
        entry.put("HotelDisVal", 0);
        entry.put("FcList", "");
        entry.put("HotelCity", hotel.city);
        entry.put("preferprice", 0);
        return entry;
    }

    /** Photos of a hotel by kind: the hotel's own photos, then one per room (kind 房型). */
    private Object images(Map<String, String> p) throws StandInServer.Failure {
        Hotel hotel = requireHotel(p.get("id"));
        int kind = indexes(p.get("imgtype")).isEmpty() ? 1 : indexes(p.get("imgtype")).get(0);
        List<String> kinds = new ArrayList<>(hotel.photos);
        kinds.addAll(Collections.nCopies(hotel.rooms.size(), "房型"));
        List<Map<String, String>> photos = new ArrayList<>();
        for (int n = 0; n < kinds.size(); n++) {
            if (kind <= 1 || kind >= KINDS.size() || KINDS.get(kind).equals(kinds.get(n))) {
                Map<String, String> photo = new LinkedHashMap<>();
                photo.put("imgtype", String.valueOf(KINDS.indexOf(kinds.get(n))));
                photo.put("GU", hotel.id + "-" + n);
                photo.put("IMAGEURL", image(hotel, n));
                photos.add(photo);
            }
        }
        return Collections.singletonMap("hotelinfoImgList", photos);
    }

    /**
     * A room plan into the account's cart for a stay (typee 1 add, 2 book now: both answer the
     * cart id in idone); shopid names a cart item it replaces. The price is the catalogue's.
     */
    private Object toCart(Map<String, String> p) throws StandInServer.Failure {
        String account = server.module(Accounts.class).require(p.get("UserAccount")).phone;
        Hotel hotel = requireHotel(p.get("HotelID"));
        for (Room room : hotel.rooms) {
            for (Plan plan : room.plans) {
                if (String.valueOf(room.id).equals(p.get("RoomTypeId")) && plan.id.equals(p.get("saleruleid"))) {
                    LocalDate[] stay = stay(p.get("StartDate"), p.get("EndDate"));
                    if (stay[0].isBefore(LocalDate.now())) {
                        throw new StandInServer.Failure("入住日期不能早于今天");
                    }
                    int rooms = indexes(p.get("RoomNumber")).isEmpty() ? 1 : Math.max(1, indexes(p.get("RoomNumber")).get(0));
                    Cart.Hotel item = cartItem(hotel, room, plan, stay[0].toString(), stay[1].toString(), rooms);
                    item = server.module(Cart.class).addHotel(account, item, p.getOrDefault("RuleId", ""), p.get("shopid"));
                    return Collections.singletonMap("idone", Cart.ids(Collections.singletonList(item)));
                }
            }
        }
        throw new StandInServer.Failure("该房型已不可预订");
    }
}
