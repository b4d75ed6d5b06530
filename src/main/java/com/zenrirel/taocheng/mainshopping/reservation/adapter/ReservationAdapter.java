/*
 * Fills one RecyclerView list of mixed booking-form rows, mapping each ReservationItem type to a
 * layout in the constructor and binding that layout's views in convert. Title rows, summary rows
 * with popup triggers, traveller rows, an editable contact row, a switchable invoice section and
 * insurance choices all come from the same item class, each case reading only its own getters.
 * Taps on child views registered with addOnClickListener go to the child-click listener the owning
 * screen sets on the base adapter. State that outlives one row lives in the adapter: the room
 * count from setFangjianshu, the flag from setTaitou, and the contact name and phone typed in the
 * edit row, which are reported through ContactsCallBack and restored on rebind.
 */
package com.zenrirel.taocheng.mainshopping.reservation.adapter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import ch.ielse.view.SwitchView;

import com.apkfuns.logutils.LogUtils;
import com.zenrirel.taocheng.R;
import com.zenrirel.taocheng.basis.Site;
import com.zenrirel.taocheng.mainshopping.reservation.bean.reservations.ReservationItem;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

/**
 * The type Reservation adapter.
 */
public class ReservationAdapter extends BaseMultiItemQuickAdapter<ReservationItem, BaseViewHolder> {

    /**
     * Instantiates a new Reservation adapter.
     *
     * @param data the data
     */
    public ReservationAdapter(List<ReservationItem> data) {
        super(data);
        // Three keys share the ticket-title layout, but RecyclerView pools holders by view type,
        // so an AIR row whose reservation_bottom_view was hidden is never reused for a HOTEL or
        // CONTACT row.
        addItemType(ReservationItem.AIR, R.layout.item_reservation_ticket_title);
        addItemType(ReservationItem.HOTEL, R.layout.item_reservation_ticket_title);
        addItemType(ReservationItem.CONTACT, R.layout.item_reservation_ticket_title);
        addItemType(ReservationItem.AIR_TWO, R.layout.item_reservation_ticket_air_two);
        addItemType(ReservationItem.HOTEL_TWO, R.layout.item_reservation_ticket_gsog);
        addItemType(ReservationItem.PAS, R.layout.item_reservation_ticket_title_three);
        addItemType(ReservationItem.PAS_TWO, R.layout.item_reservation_traveller);
        addItemType(ReservationItem.CON_TWO, R.layout.item_reservation_edt);
        addItemType(ReservationItem.CHEAP_TWO,R.layout.item_reservation_insurance);
        addItemType(ReservationItem.FRE, R.layout.item_reservation_ticket_title_two);
        addItemType(ReservationItem.INSURANCE_TWO, R.layout.item_reservation_insurance1);
        addItemType(ReservationItem.INSURANCE_THREE, R.layout.item_reservation_insurance2);
    }

    /**
     * Adapter-wide and false by default; while false, every FRE row hides reservation_item_baoxiao
     * and skips the invoice-title text.
     */
    private boolean isTaitou;

    /**
     * Sets taitou.
     *
     * @param taitou 发票抬头
     */
    public void setTaitou(boolean taitou) {
        // Only read during binding, so the FRE row shows a new value only after the caller
        // refreshes it, for example with notifyDataSetChanged.
        isTaitou = taitou;
    }


    /**
     * Calls AutoUtils.autoSize on each row only after the base class has run convert for it,
     * whatever its type.
     */
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int positions) {
        super.onBindViewHolder(holder, positions);
        AutoUtils.autoSize(holder.convertView);
    }

    private ContactsCallBack callBack;//联系人
    /**
     * Contact text typed in the CON_TWO row, null until the first edit made while a callback is
     * set; once non-null it wins over the item's own values on every rebind, so typed text
     * survives the row scrolling away and back.
     */
    private String name;
    private String num;
    /**
     * Room count chosen by the screen, where "0" means none: HOTEL_TWO then shows the item's
     * getYudingjianshu with "间" appended, e.g. 1 gives "1间", while setFangjianshu("2") shows a
     * bare "2" with no suffix.
     */
    private String fangjianshu = "0";

    /**
     * Sets fangjianshu.
     *
     * @param fangjianshu the fangjianshu
     */
    public void setFangjianshu(String fangjianshu) {
        this.fangjianshu = fangjianshu;
    }

    /**
     * Runs on every bind, including a recycled holder's, and switches on the holder's view type;
     * CHEAP_TWO and INSURANCE_THREE have no case, so their rows show their layouts as inflated.
     */
    @Override
    protected void convert(BaseViewHolder holder, ReservationItem item) {
        switch (holder.getItemViewType()) {
            case ReservationItem.AIR:
                holder.setText(R.id.reservation_title, item.getDingdanfenleibiaoti());
                holder.setVisible(R.id.reservation_bottom_view, false);
                break;
            case ReservationItem.PAS:
                holder.addOnClickListener(R.id.reservation_title_button_three);
                holder.setText(R.id.reservation_title_three, item.getDingdanfenleibiaoti());
                break;
            case ReservationItem.AIR_TWO:
                holder.addOnClickListener(R.id.reservation_air_popup);
                holder.setText(R.id.jipiaomeirenjiage, item.getJipiaomeirenjiage());
                holder.setText(R.id.reservation_air_time, item.getJipiaoshijian());
                holder.setText(R.id.reservation_air_type, item.getJipiaozibiaopti());//航班
                holder.setText(R.id.reservation_air_backChang, item.getJipiaoshuomingbiaoti());
                break;
            case ReservationItem.HOTEL:
                holder.setText(R.id.reservation_title, item.getDingdanfenleibiaoti());
                break;
            case ReservationItem.HOTEL_TWO:
                holder.addOnClickListener(R.id.reservation_gsog_popup);
                holder.setText(R.id.reservation_gsog_name, item.getJiudianmingcheng());
                holder.setText(R.id.reservation_gsog_describe, item.getJiudianzibiaoti());
                holder.setText(R.id.reservation_gsog_time, item.getJiudianruzhujieshijian());
                holder.setText(R.id.rudianshijian, item.getRuzhushijian());
                holder.setText(R.id.lidianshijian, item.getLidianshijian());
                // For example, getGongjiwan() returning 3 shows "共3晚".
                holder.setText(R.id.gongjiwan, "共" + item.getGongjiwan() + "晚");//共几晚

                // The field is shared by the whole adapter, so a chosen count replaces the item's
                // own count on every HOTEL_TWO row.
                if (!fangjianshu.equals("0")) {
                    holder.setText(R.id.fangjianshu, fangjianshu);
                } else {
                    holder.setText(R.id.fangjianshu, item.getYudingjianshu() + "间");
                }
                holder.addOnClickListener(R.id.xuanzefangjainshu);
                break;
            case ReservationItem.CONTACT:
                holder.setText(R.id.reservation_title, item.getDingdanfenleibiaoti());
                break;
            case ReservationItem.PAS_TWO:
                holder.addOnClickListener(R.id.traveller_delete);
                holder.setText(R.id.traveller_name, item.getLvkexingmeng());
                holder.setText(R.id.traveller_card, item.getLvkeshenfenzhanghao());
                holder.addOnClickListener(R.id.reservation_reservation);
                break;
            case ReservationItem.CON_TWO:
                LogUtils.e(name + "asd" + num);
                // The watchers of this row's last bind (kept in the fields' tags) go first, so
                // neither the texts set here nor an edit reach more than this bind's watchers.
                ((EditText) holder.getView(R.id.login_name)).removeTextChangedListener((TextWatcher) holder.getView(R.id.login_name).getTag());
                ((EditText) holder.getView(R.id.login_mima)).removeTextChangedListener((TextWatcher) holder.getView(R.id.login_mima).getTag());
                // Once the user clears a field, the cached value is "" rather than null, so the
                // empty text stays and the item's default title or phone does not come back.
                if (name != null) {
                    holder.setText(R.id.login_name, name);
                } else {
                    holder.setText(R.id.login_name, item.getLianxirenbiaoti());
                }
                if (num != null) {
                    holder.setText(R.id.login_mima, num);
                } else {
                    holder.setText(R.id.login_mima, item.getLianxirentel());
                }

                holder.addOnClickListener(R.id.__m1);
                EditText editTextName = (EditText) holder.getConvertView().findViewById(R.id.login_name);
                Site.setEditText(editTextName);
                // Parking each new watcher in the field's tag is what lets the next bind of this
                // holder remove it; otherwise watchers from earlier binds would pile up on the
                // recycled field and each keystroke would fire every one of them.
                editTextName.setTag(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Edits made while no callback is set are neither cached nor reported, so
                        // a later rebind shows the previous cached text or the item default again.
                        if (callBack != null) {
                            name = s.toString();
                            callBack.contacts(name);
                        }
                    }
                });
                editTextName.addTextChangedListener((TextWatcher) editTextName.getTag());
                EditText editTextNum = (EditText) holder.getConvertView().findViewById(R.id.login_mima);
                // Same scheme as the name field, caching the phone text in num and reporting it
                // through contactsNum.
                editTextNum.setTag(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        if (callBack != null) {
                            num = s.toString();
                            callBack.contactsNum(num);
                        }
                    }
                });
                editTextNum.addTextChangedListener((TextWatcher) editTextNum.getTag());
                break;
            case ReservationItem.FRE:
                // The visibility of reservation_item_nobaoxiao is only set while isTaitou is true;
                // when it is false, that view keeps whatever state it was last given.
                holder.setVisible(R.id.reservation_item_baoxiao, isTaitou);
                if (isTaitou) {
                    // TextUtils.isEmpty treats null and "" alike; in that case the no-title view
                    // is shown and reservation_item_fapiaoTaitou keeps its previous text.
                    if (TextUtils.isEmpty(item.getFapiaotaitou())) {
                        holder.setVisible(R.id.reservation_item_nobaoxiao, true);
                    } else {
                        holder.setText(R.id.reservation_item_fapiaoTaitou, item.getFapiaotaitou());
                        holder.setVisible(R.id.reservation_item_nobaoxiao, false);
                    }
                }
                holder.setText(R.id.reservation_title_two, item.getDingdanfenleibiaoti());
                holder.addOnClickListener(R.id.reservation_title_switch_two);
                // Traced by value: null leaves the switch and child section as last bound; "0"
                // fills the address block, then the else below opens the switch and shows the
                // child; "1" closes the switch and hides the child; any other value, such as "2",
                // opens it and shows the child without refreshing the address block.
                if (item.getSwitchs() != null) {
                    if (item.getSwitchs().equals("0")) {
                        holder.setVisible(R.id.reservation_title_switch_child, true);
                        // The address block counts as present only when address, phone and person
                        // are all non-empty; one missing value shows the no-data view and leaves
                        // the three texts as they were.
                        if (TextUtils.isEmpty(item.getBaoxiaodizhi())
                                || TextUtils.isEmpty(item.getBaoxiaodianhua())
                                || TextUtils.isEmpty(item.getBaoxiaoren())

                                ) {
                            holder.setVisible(R.id.reservation_item_address_nodata, true);
                        } else {
                            holder.setVisible(R.id.reservation_item_address_nodata, false);
                            holder.setText(R.id.reservation_title_two_site, item.getBaoxiaodizhi());
                            holder.setText(R.id.reservation_title_two_phone, item.getBaoxiaodianhua());
                            holder.setText(R.id.reservation_title_two_name, item.getBaoxiaoren());
                        }
                        holder.setText(R.id.reservation_title_two_fangshi, item.getPeisongfangshi());
                        // These two views are registered for child clicks only when the flag is
                        // "0".
                        holder.addOnClickListener(R.id.reservation_item_baoxiao);
                        holder.addOnClickListener(R.id.reservation_item_address);
                    }
                    if (item.getSwitchs().equals("1")) {
                        holder.setVisible(R.id.reservation_title_switch_child, false);
                        // The switch state is set explicitly on each bind so the SwitchView always
                        // matches getSwitchs, rather than a state left from an earlier bind or a
                        // user toggle.
                        SwitchView switchView = holder.getView(R.id.reservation_title_switch_two);
                        switchView.setOpened(false);
                    } else {
                        holder.setVisible(R.id.reservation_title_switch_child, true);
                        SwitchView switchView = holder.getView(R.id.reservation_title_switch_two);
                        switchView.setOpened(true);
                    }
                }
                break;
            case ReservationItem.INSURANCE_TWO:
                holder.addOnClickListener(R.id.iten_yiwaixian_layout);
                holder.addOnClickListener(R.id.iten_hangyanxian_layout);
                holder.setText(R.id.iten_yiwaixian,item.getInsuranceName());
                holder.setText(R.id.iten_yiwaixian_price,item.getInsurancePirce());
                holder.setText(R.id.iten_hangyanxian,item.getInsuranceName2());
                holder.setText(R.id.iten_hangyanxian_price,item.getInsurancePirce2());
                LogUtils.e(item.getIsInsurance()+"意外险");
                LogUtils.e(item.getIsInsurance2()+"航延险");
                // equals is called on each flag directly, so both must be non-null; "1" shows
                // x_shopadd, and any other value, such as "0", shows x_shopremve.
                if (item.getIsInsurance().equals("1"))
                    holder.setImageResource(R.id.iten_yiwaixian_chose, R.drawable.x_shopadd);
               else
                    holder.setImageResource(R.id.iten_yiwaixian_chose,R.drawable.x_shopremve);
                if (item.getIsInsurance2().equals("1"))
                    holder.setImageResource(R.id.iten_hangyanxian_chose,R.drawable.x_shopadd);
                else
                    holder.setImageResource(R.id.iten_hangyanxian_chose,R.drawable.x_shopremve);
        }
    }

    /**
     * Contacts callback.
     *
     * @param callBack the call back
     */
    public void setCallBack(ContactsCallBack callBack) {
        // The adapter keeps one listener, replacing any earlier one; passing null stops the
        // contact fields from caching and reporting typed text.
        this.callBack = callBack;
    }

    /**
     * The interface Contacts call back.联系人回调
     */
    public interface ContactsCallBack {


        /**
         * Contacts.
         *
         * @param contactName 联系人名字
         */
        void contacts(String contactName);

        /**
         * Contacts num.
         *
         * @param contactNum 联系人电话
         */
        void contactsNum(String contactNum);
    }
}
