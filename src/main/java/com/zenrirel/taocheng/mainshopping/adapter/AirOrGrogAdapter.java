/*
 * Binds a mixed shopping-cart list to a RecyclerView through the BRVAH multi-type adapter. The
 * constructor maps each AirOrGrogItem type constant to a row layout. The base class then picks the
 * layout from getItemType and calls convert, which fills a group title, a flight row or a hotel
 * row. For flight and hotel rows, convert also registers child-click ids so that clicks reach the
 * adapter's item-child listener. bindAirState or bindGrogState then sets the selection image and
 * visibility, and onBindViewHolder rescales the finished row with AutoLayout.
 */
package com.zenrirel.taocheng.mainshopping.adapter;

import com.zenrirel.taocheng.R;
import com.zenrirel.taocheng.mainshopping.info.Air;
import com.zenrirel.taocheng.mainshopping.info.AirOrGrogItem;
import com.zenrirel.taocheng.mainshopping.info.Hote;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

/**
 * @name AirOrGrogAdapter
 * @class 购物车适配器
 */
public class AirOrGrogAdapter extends BaseMultiItemQuickAdapter<AirOrGrogItem, BaseViewHolder> {

    /**
     * 自动布局适配大小
     * @param positions
     */
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int positions) {
        // The base binding runs convert first, so the scaling below applies to a row whose content
        // is already set.
        super.onBindViewHolder(holder, positions);
        // Applies AutoLayout's size scaling to the row's root view on every bind, recycled rows
        // included.
        AutoUtils.autoSize(holder.convertView);
    }

    /**
     * 购物车适配器
     * @param data  data
     */
    public AirOrGrogAdapter(List<AirOrGrogItem> data) {
        // The list goes to the base adapter, which shows its items in list order.
        super(data);
        // Every value that an item's getItemType can return must be registered here so that the
        // base class can find the layout to inflate.
        addItemType(AirOrGrogItem.SHOP_AIR, R.layout.item_shopcart_product_two);
        addItemType(AirOrGrogItem.SHOP_GROG, R.layout.item_shopcart_grogshop);
        addItemType(AirOrGrogItem.SHOP_TITLE, R.layout.item_shopcart_group);

    }


    @Override
    protected void convert(BaseViewHolder helper, AirOrGrogItem item) {
        // The view type equals the item's getItemType value, so each case matches a constant
        // registered in the constructor; any other type falls through with nothing bound.
        switch (helper.getItemViewType()) {
            case AirOrGrogItem.SHOP_TITLE:
                // getTiTleImage is passed as a drawable resource id, so title items must set it to
                // a valid one.
                helper.setText(R.id.item_shop_title_text, item.getTitleName())
                        .setImageResource(R.id.item_shop_title_image, item.getTiTleImage());
                break;
            //购物车机票
            case AirOrGrogItem.SHOP_AIR:
                // These ids only become child-click targets; what the check, change and remove
                // views do is decided by whatever item-child listener the caller sets.
                helper.addOnClickListener(R.id.item_aircraft_cb_check_two)
                        .addOnClickListener(R.id.item_aircraft_change)
                        .addOnClickListener(R.id.item_aircraft_remove)
                        .addOnClickListener(R.id.item_aircraft_genghuanjipiao);
                // The cast requires every SHOP_AIR item to carry an Air as its ShopBase; any other
                // subclass throws ClassCastException here.
                Air air = (Air) item.getShopBase();
                // Appending an empty string turns each value into text, so int fields such as the
                // passenger count and price are shown as numbers rather than read as string
                // resource ids, and a null String field is shown as the word null.
                helper.setText(R.id.item_aircraft_cabin, air.getCabin() + "")
                        .setText(R.id.item_aircraft_name_two, air.getAirCode() + "")
                        .setText(R.id.item_aircraft_quantity, air.getOldpeople() + "")
                        .setText(R.id.item_shop_product_arrairport, air.getArrAirport() + "")
                        .setText(R.id.item_shop_product_depairport, air.getDepAirport() + "")
                        .setText(R.id.item_shop_product_date, air.getAirDate() + "")
                        .setText(R.id.item_shop_product_start, air.getAirDepTime() + "")
                        .setText(R.id.item_shop_product_end, air.getAirArrTime() + "")
                        .setText(R.id.item_shop_product_price, air.getAirpirce() + "");
                // Runs after the text so the selection image and layout visibility follow this
                // item and overwrite any state left from a recycled row.
                bindAirState(helper, item);
                break;
            // 购物车酒店
            case AirOrGrogItem.SHOP_GROG:
                // Besides check, remove and change, the add and subtract views are registered so
                // that a handler can change the room count shown below.
                helper.addOnClickListener(R.id.item_grogshop_cb_check)
                        .addOnClickListener(R.id.item_grogshop_remove)
                        .addOnClickListener(R.id.item_grogshop_change)
                        .addOnClickListener(R.id.item_grogshop_genghuanjiudian)
                        .addOnClickListener(R.id.item_grogshop_add)
                        .addOnClickListener(R.id.item_grogshop_subtract);
                // Every SHOP_GROG item must carry a Hote, for the same reason as the Air cast
                // above.
                Hote hote = (Hote) item.getShopBase();
                helper.setText(R.id.item_grogshop_quantity, hote.getRoom() + "")
                        .setText(R.id.item_grogshop_roomyypename, hote.getRoomTypeName() + "")
                        .setText(R.id.item_grogshop_productname, hote.getProductname() + "")
                        .setText(R.id.item_grogshop_checkout, hote.getCheckOut() + "")
                        .setText(R.id.item_grogshop_checkin, hote.getCheckIn() + "")
                        .setText(R.id.item_grogshop_name, hote.getHotelName() + "")
                        .setText(R.id.item_grogshop_price, hote.getHotepirce() + "");
                bindGrogState(helper, item);
                break;

        }

    }

    //购物车机票选中状态与显示
    private void bindAirState(BaseViewHolder helper, AirOrGrogItem item) {
        // Only the exact string "1" shows x_shopadd; any other value, such as "0", shows
        // x_shopremve. check must be non-null because equals is called on it.
        if (item.getCheck().equals("1")) {
            helper.setImageResource(R.id.item_aircraft_cb_check_two, R.drawable.x_shopadd);
        } else {
            helper.setImageResource(R.id.item_aircraft_cb_check_two, R.drawable.x_shopremve);
        }
        // AirVisiBle follows the same rule: "1" shows item_aircraft_layout, anything else hides
        // it, and it too must be non-null.
        if (item.getAirVisiBle().equals("1")) {
            helper.setVisible(R.id.item_aircraft_layout, true);
        } else {
            helper.setVisible(R.id.item_aircraft_layout, false);
        }
    }

    //购物车酒店选中与失效
    private void bindGrogState(BaseViewHolder helper, AirOrGrogItem item) {
        // The hotel's own Invalid flag, not a field of the item, decides which check view is
        // visible.
        Hote hote = (Hote) item.getShopBase();
        if (item.getCheck().equals("1")) {
            helper.setImageResource(R.id.item_grogshop_cb_check, R.drawable.x_shopadd);
        } else {
            helper.setImageResource(R.id.item_grogshop_cb_check, R.drawable.x_shopremve);
        }
        // An invalid hotel swaps item_grogshop_cb_check for item_grogshop_cb_checks, so the image
        // set above stays hidden; Invalid must be non-null.
        if (hote.getInvalid().equals("1")) {
            helper.setVisible(R.id.item_grogshop_cb_check, false);
            helper.setVisible(R.id.item_grogshop_cb_checks, true);
        } else {
            helper.setVisible(R.id.item_grogshop_cb_check, true);
            helper.setVisible(R.id.item_grogshop_cb_checks, false);
        }
    }

}
