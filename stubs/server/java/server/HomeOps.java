package server;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The home page (owner: home area), computed from the catalogues of AirOps (flights), HotelOps
 * (hotels) and AirHotelOps (flight+hotel packages):
 *   Home 2     for a city: the banners and the entry grid of the seed home.json, the cheapest
 *              package to each destination from the city and the cheapest flight to each
 *              destination from it (both over the next DAYS days, cheapest first);
 *   SeekS 31   the hot hotels a city flies to: the most reviewed hotel of each destination that
 *              has packages from the city, most reviewed first, each with the GUID of that
 *              destination's package list.
 * Constructing it registers its operations (again, after a test has replaced one).
 */
public class HomeOps {
    /** Days looked ahead, from tomorrow, for a destination's cheapest package and flight. */
    private static final int DAYS = 7;

    private final StandInServer server;

    public HomeOps(StandInServer server) {
        this.server = server;
        server.on("Home", "2", this::home);
        server.on("SeekS", "31", this::hotHotels);
    }

    private Object home(Map<String, String> params) {
        String city = params.get("city");
        JsonObject seed = server.data("home.json").getAsJsonObject();
        List<Map<String, Object>> packages = new ArrayList<>();
        for (Map<String, Object> row : packagesFrom(city)) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("gu", row.get("GUID"));
            item.put("totalPrice", row.get("ComBoPrice"));
            item.put("img", row.get("HoteImg"));
            item.put("mergeCity", row.get("goandtocity"));
            item.put("packageName", row.get("HoteName"));
            item.put("checkTime", row.get("CheckTime"));
            item.put("outTime", row.get("OutTime"));
            item.put("startCity", row.get("GoCity"));
            item.put("arriveCity", row.get("ToCity"));
            packages.add(item);
        }
        Map<String, AirOps.Flight> cheapest = new LinkedHashMap<>();
        for (int day = 1; day <= DAYS; day++) {
            for (AirOps.Flight flight : server.module(AirOps.class).flights(city, null, LocalDate.now().plusDays(day))) {
                AirOps.Flight best = cheapest.get(flight.to);
                if (best == null || flight.cheapest().fare < best.cheapest().fare) {
                    cheapest.put(flight.to, flight);
                }
            }
        }
        List<AirOps.Flight> flights = new ArrayList<>(cheapest.values());
        flights.sort(Comparator.comparingInt(f -> f.cheapest().fare));
        List<Map<String, Object>> deals = new ArrayList<>();
        for (AirOps.Flight flight : flights) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("gu", flight.key);
            item.put("fare", String.valueOf(flight.cheapest().fare));
            item.put("airUrl", "");
            item.put("fromCityName", flight.from);
            item.put("toCityName", flight.to);
            item.put("cangTime", flight.day.toString());
            item.put("airCo", flight.airlineCode);
            item.put("flightNo", flight.no);
            deals.add(item);
        }
        Map<String, Object> home = new LinkedHashMap<>();
        home.put("phList", seed.get("banners"));
        home.put("navList", seed.get("entries"));
        home.put("planeHotelList", packages);
        home.put("planeAirli", deals);
        return home;
    }

    private Object hotHotels(Map<String, String> params) {
        HotelOps hotels = server.module(HotelOps.class);
        List<HotelOps.Hotel> hot = new ArrayList<>();
        Map<HotelOps.Hotel, Object> guids = new LinkedHashMap<>();
        for (Map<String, Object> row : packagesFrom(params.get("City"))) {
            HotelOps.Hotel hotel = Collections.max(hotels.hotelsIn((String) row.get("ToCity")),
                    Comparator.comparingInt(h -> h.reviews));
            hot.add(hotel);
            guids.put(hotel, row.get("GUID"));
        }
        hot.sort(Comparator.comparingInt((HotelOps.Hotel h) -> h.reviews).reversed());
        List<Map<String, Object>> rows = new ArrayList<>();
        for (HotelOps.Hotel hotel : hot) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("CityName", hotel.city);
            row.put("CityDescribe", hotel.name);
            row.put("HotelPrice", String.valueOf(hotels.cheapest(hotel).price));
            row.put("Gu", guids.get(hotel));
            row.put("imgUrl", hotels.photo(hotel));
            rows.add(row);
        }
        return Collections.singletonMap("Hotel", rows);
    }

    /** The cheapest package to each destination from the city over the next DAYS days, cheapest first. */
    private List<Map<String, Object>> packagesFrom(String city) {
        AirHotelOps packages = server.module(AirHotelOps.class);
        List<Map<String, Object>> found = new ArrayList<>();
        for (String to : server.module(AirOps.class).cities()) {
            Map<String, Object> best = null;
            for (int day = 1; day <= DAYS; day++) {
                Map<String, Object> row = packages.cheapest(city, to, LocalDate.now().plusDays(day));
                if (row != null && (best == null || price(row) < price(best))) {
                    best = row;
                }
            }
            if (best != null) {
                found.add(best);
            }
        }
        found.sort(Comparator.comparingInt(HomeOps::price));
        return found;
    }

    private static int price(Map<String, Object> row) {
        return (Integer) row.get("Price");
    }
}
