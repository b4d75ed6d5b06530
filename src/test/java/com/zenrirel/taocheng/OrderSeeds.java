package com.zenrirel.taocheng;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import server.Accounts;
import server.Orders;

/** Test data: accounts with orders on the server stand-in, and the app logged in as one of them. */
public final class OrderSeeds {

    private OrderSeeds() {
    }

    public static Orders orders() {
        return Screens.server().module(Orders.class);
    }

    /** A new account on the server, logged in on the app (prefs "User"/"UserName"). */
    public static String login() throws Exception {
        Accounts accounts = Screens.server().module(Accounts.class);
        String phone;
        do {
            phone = String.format("137%08d", (int) (Math.random() * 1e8));
        } while (accounts.find(phone) != null);
        accounts.create(phone, "abc123");
        loginAs(phone);
        return phone;
    }

    public static void loginAs(String userName) {
        RuntimeEnvironment.getApplication().getSharedPreferences("User", Context.MODE_PRIVATE)
                .edit().putString("UserName", userName).commit();
    }

    /** 成都→北京 (国航CA1405, 经济舱, fare 1000 + tax 50 + insurance 30) leaving in days days at 08:00. */
    public static Orders.Flight flight(int days) {
        LocalDateTime departure = LocalDate.now().plusDays(days).atTime(8, 0);
        return new Orders.Flight("国航", "CA1405", "成都", "双流机场", "北京", "首都机场",
                departure, departure.plusHours(2).plusMinutes(30), "经济舱", 1000, 50, 30);
    }

    /** Two nights at 三亚湾酒店 (大床房, 400 a night, one room) from days days on. */
    public static Orders.Stay stay(int days) {
        LocalDate checkIn = LocalDate.now().plusDays(days);
        return new Orders.Stay("三亚湾酒店", "三亚", "大床房", checkIn, checkIn.plusDays(2), 400, 1, "");
    }

    /** An order of the account with that many passengers and contacts, 50 off. */
    public static Orders.Order order(String account, int passengers, int contacts,
                                     List<Orders.Flight> flights, List<Orders.Stay> stays) {
        List<Orders.Passenger> people = new ArrayList<>();
        for (int i = 1; i <= passengers; i++) {
            people.add(new Orders.Passenger("旅客" + i, "1500000000" + i, "51010119900101000" + i));
        }
        List<Orders.Contact> links = new ArrayList<>();
        for (int i = 1; i <= contacts; i++) {
            links.add(new Orders.Contact("联系人" + i, "1860000000" + i));
        }
        return orders().create(account, people, links, flights, stays, 50);
    }

    public static Orders.Order flightOrder(String account, int days) {
        return order(account, 1, 1, Collections.singletonList(flight(days)), Collections.<Orders.Stay>emptyList());
    }

    public static Orders.Order hotelOrder(String account, int days) {
        return order(account, 1, 1, Collections.<Orders.Flight>emptyList(), Collections.singletonList(stay(days)));
    }
}
