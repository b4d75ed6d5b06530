package com.zenrirel.taocheng.mainshopping;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zenrirel.taocheng.Screens;

import java.time.Duration;
import java.time.LocalDate;

import server.Accounts;
import server.Cart;

/**
 * Test data of the cart and order tests (items in an account's cart and its travellers, on the
 * server stand-in) and a view of a list row.
 */
public final class CartSeeds {

    private CartSeeds() {
    }

    public static Cart cart() {
        return Screens.server().module(Cart.class);
    }

    /** 国航CA1405 成都→北京 in days days, fare 1000 + tax 50. */
    public static Cart.Flight flight(String account, int days) {
        Cart.Flight flight = new Cart.Flight();
        flight.AirCo = "CA";
        flight.FlightNo = "CA1405";
        flight.AirCode = "国航CA1405";
        flight.GoCity = "成都";
        flight.ToCity = "北京";
        flight.DepAirport = "双流机场";
        flight.ArrAirport = "首都机场";
        flight.AirDate = LocalDate.now().plusDays(days).toString();
        flight.AirDepTime = "08:00";
        flight.AirArrTime = "10:30";
        flight.Cabin = "经济舱";
        flight.fare = 1000;
        flight.tax = 50;
        return cart().addFlight(account, flight, "", null);
    }

    /** Two nights at 三亚湾酒店 from days days on, 400 a room and night, sold under a sale rule. */
    public static Cart.Hotel hotel(String account, int days, int roomsLeft) {
        Cart.Hotel hotel = new Cart.Hotel();
        hotel.HotelID = "H1";
        hotel.HotelName = "三亚湾酒店";
        hotel.HotelCityName = "三亚";
        hotel.RoomTypeName = "大床房";
        hotel.Productname = "含早";
        hotel.CheckIn = LocalDate.now().plusDays(days).toString();
        hotel.CheckOut = LocalDate.now().plusDays(days + 2).toString();
        hotel.pricePerNight = 400;
        hotel.left = roomsLeft;
        return cart().addHotel(account, hotel, "SR1", null);
    }

    /** A frequent traveller of the account. */
    public static Accounts.Traveller traveller(String account, String id, String name) {
        Accounts.Traveller traveller = new Accounts.Traveller();
        traveller.UserID = id;
        traveller.Name = name;
        traveller.Phone = "13900000001";
        traveller.CodeType = "身份证";
        traveller.CodeId = "510101199001010001";
        Accounts.Account owner = Screens.server().module(Accounts.class).find(account);
        synchronized (owner) {
            owner.travellers.add(traveller);
        }
        return traveller;
    }

    /** The view with this id in the list's row at position, once the list has laid the row out. */
    public static View row(RecyclerView list, int position, int id) {
        Screens.waitFor(() -> true);
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }
}
