package server;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The cart screen's operations on {@link Cart}, Site.Shopping: 13 (the account's cart), 14 (remove
 * an item), 15 (select or unselect items), 19 (price check before checkout), 21 / 22 (remove or
 * keep the sold-out items that check found), 30 (rooms of a hotel item). Types 11, 12 and 17 (items
 * into the cart) are the flight, package and hotel modules'.
 */
public class ShoppingOps {
    static final String EMPTY = "购物车为空";
    static final String SOLD_OUT = "存在已售罄产品";

    private final StandInServer server;
    /** The sold-out items the last failed price check found; 21 and 22 act on them. */
    private List<Cart.Item> soldOut = new ArrayList<>();

    ShoppingOps(StandInServer server) {
        this.server = server;
        server.on("Shopping", "13", this::cart);
        server.on("Shopping", "14", this::remove);
        server.on("Shopping", "15", this::select);
        server.on("Shopping", "19", this::priceCheck);
        server.on("Shopping", "21", p -> resolveSoldOut(true, "删除成功"));
        server.on("Shopping", "22", p -> resolveSoldOut(false, "保留成功"));
        server.on("Shopping", "30", this::rooms);
    }

    private Cart cart() {
        return server.module(Cart.class);
    }

    private String account(Map<String, String> p) throws StandInServer.Failure {
        return server.module(Accounts.class).require(p.get("UserAccount")).phone;
    }

    /** The cart: totals of the selected items, then the flights ("air") and hotels ("hote"). */
    private Object cart(Map<String, String> p) throws StandInServer.Failure {
        List<Cart.Item> items = cart().of(account(p));
        if (items.isEmpty()) {
            throw new StandInServer.Failure(EMPTY);
        }
        List<Cart.Item> air = new ArrayList<>();
        List<Cart.Item> hote = new ArrayList<>();
        for (Cart.Item item : items) {
            (item instanceof Cart.Flight ? air : hote).add(item);
        }
        Map<String, Object> totals = totals(items);
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("Pirce", String.valueOf(((Double) totals.get("TotalPirce")).intValue()));
        answer.put("Concessional", String.valueOf(totals.get("DiscountPirce")));
        answer.put("DiscountPirce", String.valueOf(totals.get("DiscountPirce")));
        answer.put("AllCheck", String.valueOf(totals.get("AllCheck")));
        answer.put("yanjia", totals.get("yanjia"));
        answer.put("Pingjieid", totals.get("Pingjieid"));
        answer.put("air", air);
        answer.put("hote", hote);
        return answer;
    }

    /**
     * What the cart's footer shows (the app's AHDete): the total of the selected items, the
     * discount (no promotion runs: 0), their ids (Pingjieid), the ids of those sold under a sale
     * rule that checkout must price-check (yanjia), their count and whether all selectable items
     * are selected (AllCheck 1, else 2).
     */
    private static Map<String, Object> totals(List<Cart.Item> items) {
        int total = 0;
        int selectable = 0;
        List<Cart.Item> selected = new ArrayList<>();
        List<Cart.Item> ruled = new ArrayList<>();
        for (Cart.Item item : items) {
            selectable += item.expired() ? 0 : 1;
            if (item.selected()) {
                total += item.total();
                selected.add(item);
                if (!item.ruleId.isEmpty()) {
                    ruled.add(item);
                }
            }
        }
        Map<String, Object> totals = new LinkedHashMap<>();
        totals.put("TotalPirce", (double) total);
        totals.put("DiscountPirce", 0);
        totals.put("yanjia", Cart.ids(ruled));
        totals.put("Pingjieid", Cart.ids(selected));
        totals.put("CheckCount", selected.size());
        totals.put("AllCheck", selectable > 0 && selected.size() == selectable ? 1 : 2);
        return totals;
    }

    private List<Cart.Item> own(String account, String ids) throws StandInServer.Failure {
        List<Cart.Item> items = new ArrayList<>();
        for (Cart.Item item : cart().resolve(ids)) {
            if (item.account.equals(account)) {
                items.add(item);
            }
        }
        if (items.isEmpty()) {
            throw new StandInServer.Failure("产品不存在");
        }
        return items;
    }

    private Object remove(Map<String, String> p) throws StandInServer.Failure {
        List<Cart.Item> items = cart().resolve(p.get("shopid"));
        if (items.isEmpty()) {
            throw new StandInServer.Failure("产品不存在");
        }
        for (Cart.Item item : items) {
            cart().remove(item);
        }
        return totals(cart().of(items.get(0).account));
    }

    /** ischeck 1 selects, 2 unselects the items of shopid (one id or "id1,id2,"); expired stay out. */
    private Object select(Map<String, String> p) throws StandInServer.Failure {
        String account = account(p);
        String check = p.get("ischeck");
        if (!"1".equals(check) && !"2".equals(check)) {
            throw new StandInServer.Failure("参数错误");
        }
        for (Cart.Item item : own(account, p.get("shopid"))) {
            item.ischeck = item.expired() ? Cart.NOT_SELECTED : Integer.parseInt(check);
        }
        return totals(cart().of(account));
    }

    /** RoomNum rooms (1 to 9) for a hotel item. */
    private Object rooms(Map<String, String> p) throws StandInServer.Failure {
        String account = account(p);
        Cart.Item item = own(account, p.get("shopid")).get(0);
        int rooms;
        try {
            rooms = Integer.parseInt(p.get("RoomNum"));
        } catch (NumberFormatException e) {
            rooms = 0;
        }
        if (!(item instanceof Cart.Hotel) || rooms < 1 || rooms > 9) {
            throw new StandInServer.Failure("房间数只能是1到9间");
        }
        item.setQuantity(rooms);
        return totals(cart().of(account));
    }

    /** saleruleid: the yanjia ids of the cart; refused while any of them is sold out. */
    private synchronized Object priceCheck(Map<String, String> p) throws StandInServer.Failure {
        List<Cart.Item> items = cart().resolve(p.get("saleruleid"));
        if (items.isEmpty()) {
            throw new StandInServer.Failure(EMPTY);
        }
        List<Cart.Item> found = new ArrayList<>();
        for (Cart.Item item : items) {
            if (item.soldOut()) {
                found.add(item);
            }
        }
        if (!found.isEmpty()) {
            soldOut = found;
            throw new StandInServer.Failure(SOLD_OUT);
        }
        return new LinkedHashMap<>();
    }

    /** Removes the sold-out items, or keeps them in the cart but out of the selection. */
    private synchronized Object resolveSoldOut(boolean remove, String reason) throws StandInServer.Failure {
        if (soldOut.isEmpty()) {
            throw new StandInServer.Failure("没有已售罄产品");
        }
        for (Cart.Item item : soldOut) {
            if (remove) {
                cart().remove(item);
            } else {
                item.ischeck = Cart.NOT_SELECTED;
            }
        }
        soldOut = new ArrayList<>();
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("Reason", reason);
        info.put("Results", true);
        return info;
    }

    static List<String> split(String ids) {
        List<String> list = new ArrayList<>();
        for (String id : Arrays.asList((ids == null ? "" : ids).split(","))) {
            if (!id.trim().isEmpty()) {
                list.add(id.trim());
            }
        }
        return list;
    }
}
