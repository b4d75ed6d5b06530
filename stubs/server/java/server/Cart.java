package server;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The shared shopping cart of the server stand-in (owner: shopping area). Every account has one
 * cart of flight and hotel items; a flight+hotel package is one flight item and one hotel item
 * sharing the package's sale rule. Other modules reach it with {@code server.module(Cart.class)}.
 * Public API:
 * <pre>
 *   Flight addFlight(String account, Flight flight, String ruleId, String replaceId)
 *   Hotel  addHotel(String account, Hotel hotel, String ruleId, String replaceId)
 *   List&lt;Item&gt; addPackage(String account, Flight flight, Hotel hotel, String ruleId)
 *       put an item (or a package's two items) in the account's cart, selected, and return it with
 *       its cart id (gouwuID). replaceId (the request's "shopid", may be null or "") names an item
 *       of the same account and kind that the new one replaces in place, keeping its cart id.
 *       ruleId is the sale rule the price was given under ("" for none); items with a rule go
 *       through the price check before checkout.
 *   String ids(List&lt;Item&gt; items)   "id1,id2," as the app sends and expects id lists (AOGyuding.idone)
 *   List&lt;Item&gt; of(String account)      the account's items, flights first, in the order added
 *   List&lt;Item&gt; resolve(String ids)     the items of a comma list of cart ids (unknown ids skipped)
 *   void remove(Item item)
 * Filling a Flight: its public fields are the keys of the app's Air bean (and of the AirJson the
 *   app posts, so Gson can read that JSON straight into it): AirCo, FlightNo, AirCode (the shown
 *   flight name), GoCity, ToCity, DepAirport, ArrAirport, AirDate (yyyy-MM-dd), AirDepTime and
 *   AirArrTime (HH:mm), Cabin, CabinCode, ...; set fare (ticket per passenger) and tax (airport fee
 *   + fuel per passenger) in whole yuan. oldpeople (passengers) defaults to 1.
 * Filling a Hotel: the keys of the app's Hote bean (and of GsogJson): HotelID, HotelName,
 *   HotelCityName, RoomTypeId, RoomTypeName, Productname, CheckIn and CheckOut (yyyy-MM-dd), Url,
 *   ...; set pricePerNight (one room, whole yuan). room (rooms) defaults to 1.
 * Either may set left: the seats or rooms still for sale; more wanted than left makes the item
 *   sold out at the price check. Items whose day has passed are expired and cannot be selected.
 * </pre>
 */
public class Cart {

    public static final int SELECTED = 1;
    public static final int NOT_SELECTED = 2;

    /** What flight and hotel items share. Transient fields are not sent to the app. */
    public abstract static class Item {
        public String gouwuID;
        public int ischeck = SELECTED;
        public transient String account;
        public transient String ruleId = "";
        public transient int left = Integer.MAX_VALUE;

        /** Passengers of a flight, rooms of a hotel. */
        public abstract int quantity();

        public abstract void setQuantity(int quantity);

        /** The item's price for its quantity. */
        public abstract int total();

        /** The day of the flight or of the check-in has passed. */
        public abstract boolean expired();

        public boolean soldOut() {
            return quantity() > left;
        }

        public boolean selected() {
            return ischeck == SELECTED && !expired();
        }

        /** Fills the fields the app reads from the current state. */
        abstract void refresh();
    }

    /** A flight cabin; field names are those of the app's Air bean. */
    public static class Flight extends Item {
        public String AirArrTime;
        public String AirCode;
        public String AirDate;
        public String AirDepTime;
        public String AirType;
        public String ArrAirport;
        public String Arrterminal;
        public String Cabin;
        public String CabinCode;
        public String CapitalPrice;
        public String ChildPrice;
        public String DepAirport;
        public String Depterminal;
        public String FuelPrice;
        public String Hours;
        public String IsAirFood;
        public String PlyAdder;
        public String PolicyId;
        public int PolicyStand;
        public String Rebate;
        public String AirCo;
        public String FlightNo;
        public String GoCity;
        public String ToCity;
        public String type = "1";
        public int oldpeople = 1;
        public int Maxpeople = 9;
        public int airpirce;
        public int isdelete = 2;
        public int isshixiao = 2;
        public transient int fare;
        public transient int tax;

        @Override
        public int quantity() {
            return oldpeople;
        }

        @Override
        public void setQuantity(int quantity) {
            oldpeople = quantity;
        }

        @Override
        public int total() {
            return (fare + tax) * oldpeople;
        }

        @Override
        public boolean expired() {
            LocalDate day = day(AirDate);
            return day != null && day.isBefore(LocalDate.now());
        }

        @Override
        void refresh() {
            airpirce = total();
            isshixiao = expired() ? 1 : 2;
            ischeck = expired() ? NOT_SELECTED : ischeck;
        }
    }

    /** A hotel room plan for a stay; field names are those of the app's Hote bean. */
    public static class Hotel extends Item {
        public String Address;
        public String BreakFirstNum;
        public String CheckIn;
        public String CheckOut;
        public String EnglishHotelName;
        public String HotelID;
        public String HotelName;
        public String IsFood;
        public String Paymenttype;
        public String PlanId;
        public String Productname;
        public String RoomTypeId;
        public String RoomTypeName;
        public String Specialities;
        public String Start;
        public String Url;
        public String HotelCityName;
        public String said = "";
        public int room = 1;
        public int hotepirce;
        public String Invalid = "0";
        public transient int pricePerNight;

        public int nights() {
            LocalDate in = day(CheckIn);
            LocalDate out = day(CheckOut);
            return in == null || out == null ? 1 : (int) Math.max(1, out.toEpochDay() - in.toEpochDay());
        }

        @Override
        public int quantity() {
            return room;
        }

        @Override
        public void setQuantity(int quantity) {
            room = quantity;
        }

        @Override
        public int total() {
            return pricePerNight * nights() * room;
        }

        @Override
        public boolean expired() {
            LocalDate day = day(CheckIn);
            return day != null && day.isBefore(LocalDate.now());
        }

        @Override
        void refresh() {
            said = ruleId;
            hotepirce = total();
            Invalid = expired() ? "1" : "0";
            ischeck = expired() ? NOT_SELECTED : ischeck;
        }
    }

    private final List<Item> items = new ArrayList<>();
    private int nextId = 5001;

    public synchronized Flight addFlight(String account, Flight flight, String ruleId, String replaceId) {
        return put(account, flight, ruleId, replaceId);
    }

    public synchronized Hotel addHotel(String account, Hotel hotel, String ruleId, String replaceId) {
        return put(account, hotel, ruleId, replaceId);
    }

    public synchronized List<Item> addPackage(String account, Flight flight, Hotel hotel, String ruleId) {
        List<Item> added = new ArrayList<>();
        added.add(put(account, flight, ruleId, null));
        added.add(put(account, hotel, ruleId, null));
        return added;
    }

    public static String ids(List<? extends Item> list) {
        StringBuilder ids = new StringBuilder();
        for (Item item : list) {
            ids.append(item.gouwuID).append(',');
        }
        return ids.toString();
    }

    public synchronized List<Item> of(String account) {
        List<Item> mine = new ArrayList<>();
        for (int pass = 0; pass < 2; pass++) {
            for (Item item : items) {
                if (item.account.equals(account) && (item instanceof Flight) == (pass == 0)) {
                    item.refresh();
                    mine.add(item);
                }
            }
        }
        return mine;
    }

    public synchronized List<Item> resolve(String ids) {
        Set<String> wanted = new LinkedHashSet<>();
        for (String id : (ids == null ? "" : ids).split(",")) {
            if (!id.trim().isEmpty()) {
                wanted.add(id.trim());
            }
        }
        List<Item> found = new ArrayList<>();
        for (String id : wanted) {
            Item item = find(id);
            if (item != null) {
                item.refresh();
                found.add(item);
            }
        }
        return found;
    }

    public synchronized void remove(Item item) {
        items.remove(item);
    }

    private Item find(String id) {
        for (Item item : items) {
            if (item.gouwuID.equals(id)) {
                return item;
            }
        }
        return null;
    }

    private <T extends Item> T put(String account, T item, String ruleId, String replaceId) {
        item.account = account;
        item.ruleId = ruleId == null ? "" : ruleId;
        Item old = replaceId == null ? null : find(replaceId);
        if (old != null && old.account.equals(account) && old.getClass() == item.getClass()) {
            item.gouwuID = old.gouwuID;
            items.set(items.indexOf(old), item);
        } else {
            item.gouwuID = String.valueOf(nextId++);
            items.add(item);
        }
        item.refresh();
        return item;
    }

    static LocalDate day(String text) {
        try {
            return LocalDate.parse(text.trim().substring(0, 10));
        } catch (RuntimeException e) {
            return null;
        }
    }
}
