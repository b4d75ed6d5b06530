/*
 * Binds a flat list of OrderItem rows, each tagged with one of eight view types, into an order
 * detail list. The constructor maps each type to a layout; the library then picks a layout per row
 * and calls convert. convert switches on the holder's view type, casts the item's bean to the
 * class that type carries and fills the row's text views. Flight, hotel, contact, insurance and
 * passenger rows also set the visibility of an arrow and a section body from string flags on the
 * item. Rows register child click ids, so taps reach whatever child click listener the screen
 * attaches, and every bind ends by rescaling the row with AutoUtils.
 */
package com.zenrirel.taocheng.mainmine.orderinformation.adapter;

import com.zenrirel.taocheng.R;
import com.zenrirel.taocheng.mainmine.orderinformation.info.Airarray;
import com.zenrirel.taocheng.mainmine.orderinformation.info.Hotelarray;
import com.zenrirel.taocheng.mainmine.orderinformation.info.Linkarray;
import com.zenrirel.taocheng.mainmine.orderinformation.info.OrderItem;
import com.zenrirel.taocheng.mainmine.orderinformation.info.Passengersarray;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

/**
 * 订单适配器
 */

public class OrderAdapter extends BaseMultiItemQuickAdapter<OrderItem, BaseViewHolder> {

    /**
     * Each addItemType pairs a type constant from OrderItem with a layout, so a new type must be
     * registered here for its layout to be used and must also get a case in convert to have
     * anything bound.
     */
    public OrderAdapter(List<OrderItem> data) {
        super(data);
        addItemType(OrderItem.ORDER_TITLE_ALL, R.layout.item_order_title_all);
        addItemType(OrderItem.ORDER_TITLE, R.layout.item_order_title_air);
        addItemType(OrderItem.ORDER_AIR, R.layout.item_order_air);
        addItemType(OrderItem.ORDER_GSOG, R.layout.item_order_gosg);
        addItemType(OrderItem.ORDER_HANDER, R.layout.item_order_hander);
        addItemType(OrderItem.ORDER_CONTACTS, R.layout.item_order_contacts);
        addItemType(OrderItem.ORDER_INSURANCE, R.layout.item_order_insurance);
        addItemType(OrderItem.ORDER_PASSENGER, R.layout.item_order_passenger);
    }
    /**
     * Overrides the library's bind only to add a rescaling step after it.
     */
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int positions) {
        // The library's own binding, which calls convert, runs first. AutoUtils.autoSize then
        // rescales the finished convertView, so sizing applies after text and visibility are set,
        // and it runs again on every recycled row.
        super.onBindViewHolder(holder, positions);
        //自动适配
        AutoUtils.autoSize(holder.convertView);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, OrderItem orderItem) {
        // The case comes from the holder's view type, not from the bean's class, so each cast
        // below relies on items of that type always carrying the matching bean class. Any other
        // bean class throws a ClassCastException during binding.
        switch (baseViewHolder.getItemViewType()) {
            // Both title types only set text from getItemTiTle and never read a bean, so these
            // items can be built without one.
            case OrderItem.ORDER_TITLE_ALL:
                baseViewHolder.setText(R.id.item_order_titleall_name, orderItem.getItemTiTle());
                break;
            case OrderItem.ORDER_TITLE:
                baseViewHolder.setText(R.id.item_order_titleair_name, orderItem.getItemTiTle());
                break;
            case OrderItem.ORDER_AIR:
                // Flight rows must carry an Airarray bean.
                Airarray airarray= (Airarray) orderItem.getOrderItemBean();

                // The two Airarray values share one text view, joined by two spaces; for example,
                // "A" and "B" display as "A  B".
                baseViewHolder.setText(R.id.dijichengbiaoti,airarray.getDijichengbiaoti()+"  "+airarray.getChupiaozuangtai());
                baseViewHolder.setText(R.id.chufariqi,airarray.getChufariqi());
                baseViewHolder.setText(R.id.chufajichang,airarray.getChufajichang());
                baseViewHolder.setText(R.id.dadaojichang,airarray.getDadaojichang());
                //机票号点击事件
                baseViewHolder.addOnClickListener(R.id.airnumber);
                //机票状态信息点击事件
                baseViewHolder.addOnClickListener(R.id.item_order_titleair_status);

                //机票箭头状态
                if (orderItem.getItemAirJT()=="1" && orderItem.getItemAirJT()!=null){
                    baseViewHolder.setVisible(R.id.item_order_air_jiantou,true);
                }
                if (orderItem.getItemAirJT()=="0" && orderItem.getItemAirJT()!=null){
                    baseViewHolder.setVisible(R.id.item_order_air_jiantou,false);
                }
                //机票显示状态
                if (orderItem.getItemAirS()=="1"){
                    baseViewHolder.setVisible(R.id.item_order_air,true);
                }
                if (orderItem.getItemAirS()=="0"){
                    baseViewHolder.setVisible(R.id.item_order_air,false);
                }
                //机票点击事件
                baseViewHolder.addOnClickListener(R.id.item_order_air_jiantou);
                break;
            case OrderItem.ORDER_GSOG:
                // Hotel rows must carry a Hotelarray bean, and its four strings go straight into
                // the matching text views.
                Hotelarray hotelarray = (Hotelarray) orderItem.getOrderItemBean();
                baseViewHolder.setText(R.id.jiudianmingcheng,hotelarray.getJiudianmingcheng());
                baseViewHolder.setText(R.id.jiudianrulishijian,hotelarray.getJiudianrulishijian());
                baseViewHolder.setText(R.id.jiudianchuangpuleixing,hotelarray.getJiudianchuangpuleixing());
                baseViewHolder.setText(R.id.jiudianquerenzhuangtai,hotelarray.getJiudianquerenzhuangtai());
                //箭头状态
                if (orderItem.getItemGsogJT()=="1" && orderItem.getItemGsogJT()!=null){
                    baseViewHolder.setVisible(R.id.item_order_gsog_jiantou,true);
                }
                if (orderItem.getItemGsogJT()=="0" && orderItem.getItemGsogJT()!=null){
                    baseViewHolder.setVisible(R.id.item_order_gsog_jiantou,false);
                }
                //显示状态
                if (orderItem.getItemGsogS()=="1"){
                    baseViewHolder.setVisible(R.id.item_order_gsog,true);
                }
                if (orderItem.getItemGsogS()=="0"){
                    baseViewHolder.setVisible(R.id.item_order_gsog,false);
                }
                //点击事件
                baseViewHolder.addOnClickListener(R.id.item_order_gsog_jiantou);
                break;
            case OrderItem.ORDER_HANDER:
                // Header rows carry another OrderItem as their bean; that inner item supplies
                // dingdanbianhao, jiaqian and xiadanshijian, while the outer item only selects
                // this layout.
                OrderItem order = (OrderItem) orderItem.getOrderItemBean();
                //状态信息点击事件
                baseViewHolder.addOnClickListener(R.id.item_order_hander_status);

                baseViewHolder.setText(R.id.dingdanbianhao,order.getDingdanbianhao());
                baseViewHolder.setText(R.id.jiaqian,order.getJiaqian());
                baseViewHolder.setText(R.id.xiadanshijian,order.getXiadanshijian());

                // Both the status view and vostdetail are registered, so the screen's child click
                // listener receives taps on either and must tell them apart by view id.
                baseViewHolder.addOnClickListener(R.id.vostdetail);
                break;
            case OrderItem.ORDER_CONTACTS:
                // Contact rows must carry a Linkarray bean, and its name and phone fill the two
                // text views.
                Linkarray linkarray = (Linkarray) orderItem.getOrderItemBean();
                baseViewHolder.setText(R.id.linkname,linkarray.getLinkname());
                baseViewHolder.setText(R.id.linktel,linkarray.getLinktel());
                //联系人箭头状态
                if (orderItem.getItemContactsJT()=="1" && orderItem.getItemContactsJT()!=null){
                    baseViewHolder.setVisible(R.id.item_order_contacts_jiantou,true);
                }
                if (orderItem.getItemContactsJT()=="0" && orderItem.getItemContactsJT()!=null){
                    baseViewHolder.setVisible(R.id.item_order_contacts_jiantou,false);
                }
                //显示状态
                if (orderItem.getItemContactsS()=="1"){
                    baseViewHolder.setVisible(R.id.item_order_contacts,true);
                }
                if (orderItem.getItemContactsS()=="0"){
                    baseViewHolder.setVisible(R.id.item_order_contacts,false);
                }
                //点击事件
                baseViewHolder.addOnClickListener(R.id.item_order_contacts_jiantou);
                break;
            // Insurance rows read no bean; only the arrow and body visibility and the arrow click
            // are set, so the rest of the row shows whatever its layout holds.
            case OrderItem.ORDER_INSURANCE:
                //保险箭头状态
                if (orderItem.getItemInsuranceJT()=="1" && orderItem.getItemInsuranceJT()!=null){
                    baseViewHolder.setVisible(R.id.item_order_insurance_jiantou,true);
                }
                if (orderItem.getItemInsuranceJT()=="0" && orderItem.getItemInsuranceJT()!=null){
                    baseViewHolder.setVisible(R.id.item_order_insurance_jiantou,false);
                }
                //显示状态
                if (orderItem.getItemInsuranceS()=="1"){
                    baseViewHolder.setVisible(R.id.item_order_insurance,true);
                }
                if (orderItem.getItemInsuranceS()=="0"){
                    baseViewHolder.setVisible(R.id.item_order_insurance,false);
                }
                //点击事件
                baseViewHolder.addOnClickListener(R.id.item_order_insurance_jiantou);
                break;
            case OrderItem.ORDER_PASSENGER:
                // Passenger rows must carry a Passengersarray bean, and its username and phone
                // fill the two text views.
                Passengersarray passengersarray = (Passengersarray) orderItem.getOrderItemBean();
                baseViewHolder.setText(R.id.sjrxingming,passengersarray.getUsername());
                baseViewHolder.setText(R.id.sjrtel,passengersarray.getUsertel());
                //箭头状态
                if (orderItem.getItemPassbngerJT()=="1" && orderItem.getItemPassbngerJT()!=null){
                    baseViewHolder.setVisible(R.id.item_order_passenger_jiantou,true);
                }
                if (orderItem.getItemPassbngerJT()=="0" && orderItem.getItemPassbngerJT()!=null){
                    baseViewHolder.setVisible(R.id.item_order_passenger_jiantou,false);
                }
                //显示状态
                if (orderItem.getItemPassbngerS()=="1"){
                    baseViewHolder.setVisible(R.id.item_order_passenger,true);
                }
                if (orderItem.getItemPassbngerS()=="0"){
                    baseViewHolder.setVisible(R.id.item_order_passenger,false);
                }
                //点击事件
                baseViewHolder.addOnClickListener(R.id.item_order_passenger_jiantou);
                break;
            // A type with no case here gets nothing bound, but onBindViewHolder still rescales the
            // row.
            default:
                break;
        }
    }
}
