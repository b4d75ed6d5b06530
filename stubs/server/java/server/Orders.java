package server;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The shared order records of the server stand-in (owner: journey area). Other modules reach them
 * with {@code server.module(Orders.class)}. Public API:
 * <pre>
 *   Order create(String account, List&lt;Passenger&gt; passengers, List&lt;Contact&gt; contacts,
 *                List&lt;Flight&gt; flights, List&lt;Stay&gt; stays, int discount)
 *       records a new unpaid order (state "1", 待付款) of the account and returns it;
 *       it books at least one flight or stay; money is in whole yuan, discount is taken off the total.
 *   Order find(String idOrNumber)     an order by its id (order.id) or order number (order.number), or null
 *   List&lt;Order&gt; of(String account)   the account's orders, oldest first
 *   void pay(Order order)              marks it paid (state "4", 待出行): tickets issued, hotels confirmed
 *   boolean delete(String idOrNumber)  removes an order
 * Values: new Passenger(name, phone, idCard), new Contact(name, phone),
 *   new Flight(airline, flightNo, fromCity, fromAirport, toCity, toAirport, departure, arrival, cabin,
 *              fare, tax, insurance)   fare / tax (airport fee + fuel) / insurance per passenger,
 *   new Stay(hotel, city, room, checkIn, checkOut, pricePerNight, rooms, image).
 * An Order reads: id, number, account, created, state, stateText(), title(), total(), price(),
 *   start(), end(), and its lists passengers, contacts, flights, stays.
 * </pre>
 */
public class Orders {

    public static final String UNPAID = "1";
    public static final String PAID = "4";
    private static final Map<String, String> STATE_TEXTS = new LinkedHashMap<>();

    static {
        STATE_TEXTS.put(UNPAID, "待付款");
        STATE_TEXTS.put(PAID, "待出行");
    }

    private static final DateTimeFormatter NUMBER_DATE = DateTimeFormatter.ofPattern("yyyyMMdd");

    private final List<Order> orders = new ArrayList<>();
    private int nextId = 1001;

    public synchronized Order create(String account, List<Passenger> passengers, List<Contact> contacts,
                                     List<Flight> flights, List<Stay> stays, int discount) {
        Order order = new Order();
        order.id = String.valueOf(nextId++);
        order.created = LocalDateTime.now().withNano(0);
        order.number = "TC" + order.created.format(NUMBER_DATE) + order.id;
        order.account = account;
        order.state = UNPAID;
        order.passengers = new ArrayList<>(passengers);
        order.contacts = new ArrayList<>(contacts);
        order.flights = new ArrayList<>(flights);
        order.stays = new ArrayList<>(stays);
        order.discount = discount;
        orders.add(order);
        StandInServer.log("order " + order.number + " of " + account + ": " + order.title() + " ¥" + order.price());
        return order;
    }

    public synchronized Order find(String idOrNumber) {
        for (Order order : orders) {
            if (order.id.equals(idOrNumber) || order.number.equals(idOrNumber)) {
                return order;
            }
        }
        return null;
    }

    public synchronized List<Order> of(String account) {
        List<Order> mine = new ArrayList<>();
        for (Order order : orders) {
            if (order.account.equals(account)) {
                mine.add(order);
            }
        }
        return mine;
    }

    public synchronized void pay(Order order) {
        order.state = PAID;
        for (int leg = 0; leg < order.flights.size(); leg++) {
            Flight flight = order.flights.get(leg);
            flight.tickets.clear();
            for (int p = 0; p < order.passengers.size(); p++) {
                flight.tickets.add(String.format("999-%s%d%02d", order.id, leg + 1, p + 1));
            }
        }
    }

    public synchronized boolean delete(String idOrNumber) {
        return orders.remove(find(idOrNumber));
    }

    /** One order: who travels, how to reach them, what was booked and what it costs. */
    public static class Order {
        public String id;
        public String number;
        public String account;
        public LocalDateTime created;
        public String state;
        public int discount;
        public List<Passenger> passengers;
        public List<Contact> contacts;
        public List<Flight> flights;
        public List<Stay> stays;

        public String stateText() {
            String text = STATE_TEXTS.get(state);
            return text == null ? state : text;
        }

        public boolean paid() {
            return PAID.equals(state);
        }

        /** "成都-北京 机票", "北京 酒店" or "成都-北京 机票+酒店". */
        public String title() {
            String what = flights.isEmpty() ? "酒店" : stays.isEmpty() ? "机票" : "机票+酒店";
            String where = flights.isEmpty() ? stays.get(0).city
                    : flights.get(0).fromCity + "-" + flights.get(0).toCity;
            return where + " " + what;
        }

        /** The sum of all legs for all passengers and of all stays, before the discount. */
        public int total() {
            int sum = 0;
            for (Flight flight : flights) {
                sum += flight.perPassenger() * passengers.size();
            }
            for (Stay stay : stays) {
                sum += stay.cost();
            }
            return sum;
        }

        /** What is to be paid: the total less the discount. */
        public int price() {
            return Math.max(0, total() - discount);
        }

        /** The first day of the trip: the first departure or check-in. */
        public LocalDate start() {
            LocalDate start = null;
            for (Flight flight : flights) {
                start = min(start, flight.departure.toLocalDate());
            }
            for (Stay stay : stays) {
                start = min(start, stay.checkIn);
            }
            return start;
        }

        /** The last day of the trip: the last arrival or check-out. */
        public LocalDate end() {
            LocalDate end = null;
            for (Flight flight : flights) {
                end = max(end, flight.arrival.toLocalDate());
            }
            for (Stay stay : stays) {
                end = max(end, stay.checkOut);
            }
            return end;
        }

        private static LocalDate min(LocalDate a, LocalDate b) {
            return a == null || b.isBefore(a) ? b : a;
        }

        private static LocalDate max(LocalDate a, LocalDate b) {
            return a == null || b.isAfter(a) ? b : a;
        }
    }

    public static class Passenger {
        public final String name;
        public final String phone;
        public final String idCard;

        public Passenger(String name, String phone, String idCard) {
            this.name = name;
            this.phone = phone;
            this.idCard = idCard;
        }
    }

    public static class Contact {
        public final String name;
        public final String phone;

        public Contact(String name, String phone) {
            this.name = name;
            this.phone = phone;
        }
    }

    /** One flight leg of an order; prices per passenger. Tickets are issued when the order is paid. */
    public static class Flight {
        public final String airline;
        public final String flightNo;
        public final String fromCity;
        public final String fromAirport;
        public final String toCity;
        public final String toAirport;
        public final LocalDateTime departure;
        public final LocalDateTime arrival;
        public final String cabin;
        public final int fare;
        public final int tax;
        public final int insurance;
        /** Ticket numbers, one per passenger in order, once issued. */
        public final List<String> tickets = new ArrayList<>();

        public Flight(String airline, String flightNo, String fromCity, String fromAirport, String toCity,
                      String toAirport, LocalDateTime departure, LocalDateTime arrival, String cabin,
                      int fare, int tax, int insurance) {
            this.airline = airline;
            this.flightNo = flightNo;
            this.fromCity = fromCity;
            this.fromAirport = fromAirport;
            this.toCity = toCity;
            this.toAirport = toAirport;
            this.departure = departure;
            this.arrival = arrival;
            this.cabin = cabin;
            this.fare = fare;
            this.tax = tax;
            this.insurance = insurance;
        }

        public int perPassenger() {
            return fare + tax + insurance;
        }
    }

    /** One hotel stay of an order. */
    public static class Stay {
        public final String hotel;
        public final String city;
        public final String room;
        public final LocalDate checkIn;
        public final LocalDate checkOut;
        public final int pricePerNight;
        public final int rooms;
        public final String image;

        public Stay(String hotel, String city, String room, LocalDate checkIn, LocalDate checkOut,
                    int pricePerNight, int rooms, String image) {
            this.hotel = hotel;
            this.city = city;
            this.room = room;
            this.checkIn = checkIn;
            this.checkOut = checkOut;
            this.pricePerNight = pricePerNight;
            this.rooms = rooms;
            this.image = image;
        }

        public int nights() {
            return (int) (checkOut.toEpochDay() - checkIn.toEpochDay());
        }

        public int cost() {
            return pricePerNight * nights() * rooms;
        }
    }
}
