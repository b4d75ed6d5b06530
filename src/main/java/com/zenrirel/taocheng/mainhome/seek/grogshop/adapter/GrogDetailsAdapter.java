/*
 * Shows a hotel's rooms as a two-level expandable list. Room rows of type 0 expand or collapse on
 * click to reveal sub-rows of type 1. The constructor maps each view type to its own layout, and
 * convert casts each item by the holder's view type, so every item's type must match its class.
 * Button taps on sub-rows are reported through the base adapter's child click listeners. The SHOP
 * string only decides which of two sub-row views is visible.
 */
package com.zenrirel.taocheng.mainhome.seek.grogshop.adapter;

import android.view.View;

import com.apkfuns.logutils.LogUtils;
import com.zenrirel.taocheng.R;
import com.zenrirel.taocheng.mainhome.seek.grogshop.seekgorg.bean.Jiudianxiangqingarray;
import com.zenrirel.taocheng.mainhome.seek.grogshop.seekgorg.bean.Jiudianxqziarray;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

//查看酒店详情适配器

public class GrogDetailsAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    public static final int TYPE_GROG_ONE = 0;  //  房间
    public static final int TYPE_GROG_TWO = 1;  //  房间子条目

    /**
     * Only checked for null in convert; its content is logged but otherwise unused.
     */
    private String SHOP;
    public GrogDetailsAdapter(List<MultiItemEntity> data,String SHOP) {
        super(data);
        addItemType(TYPE_GROG_ONE,R.layout.item_grog_details_two);   //房间
        addItemType(TYPE_GROG_TWO,R.layout.item_grog_details_three);   //房间、子条目
        this.SHOP=SHOP;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int positions) {
        super.onBindViewHolder(holder, positions);
        AutoUtils.autoSize(holder.convertView);
    }



    @Override
    protected void convert(BaseViewHolder holder, MultiItemEntity item) {
        switch (holder.getItemViewType()) {
            case TYPE_GROG_ONE:
                // Every parity reaches the default branch, so even and odd rows bind the same way.
                switch (holder.getLayoutPosition() % 2) {
                    default:
                        final Jiudianxiangqingarray jiudianxiangqingarray = (Jiudianxiangqingarray) item;
                        holder.setText(R.id.item_grog_details_roomname, jiudianxiangqingarray.getRoomname());
                        holder.setText(R.id.item_grog_details_roomother, jiudianxiangqingarray.getRoomother());
                        holder.setText(R.id.item_grog_details_roomprice, jiudianxiangqingarray.getRoomprice());
                        // A down arrow marks an expanded room and an up arrow a collapsed one,
                        // restored on every bind.
                        holder.setImageResource(R.id.item_grog_arrows, jiudianxiangqingarray.isExpanded() ? R.drawable.arrow_down_gray : R.drawable.arrow_up_gray);
                        holder.itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The position is read at click time rather than captured at bind
                                // time, because expanding or collapsing earlier rows shifts it.
                                int pos = holder.getAdapterPosition();
                                if (jiudianxiangqingarray.isExpanded()) {
                                    collapse(pos);
                                    holder.setImageResource(R.id.item_grog_arrows,R.drawable.arrow_up_gray);
                                } else {
                                    expand(pos);
                                    holder.setImageResource(R.id.item_grog_arrows,R.drawable.arrow_down_gray);
                                }
                            }
                        });
                        break;
                }
                break;
            case TYPE_GROG_TWO:
                // The price, area and bed-width getters are prefixed with "" below, so whatever
                // type they return becomes text.
                final Jiudianxqziarray jiudianxqziarray = (Jiudianxqziarray) item;
                holder.setText(R.id.item_grog_details_jiudianzibiaoti, jiudianxqziarray.getRoomTypeName());
                holder.setText(R.id.item_grog_details_jiudianonebiaoti, jiudianxqziarray.getJiudianonebiaoti());
                holder.setText(R.id.item_grog_details_jiudianyudingmanyidu, jiudianxqziarray.getJiudianyudingmanyidu());
                holder.setText(R.id.item_grog_details_jiudianjiaqian, "" + jiudianxqziarray.getJiudianjiaqian());
                holder.setText(R.id.roommianji, "" + jiudianxqziarray.getRoommianji());
                holder.setText(R.id.bedkuan, "" + jiudianxqziarray.getBedkuan());
                // Registers the three buttons with the base adapter, so their taps reach its item
                // child click listener with this row's position.
                holder.addOnClickListener(R.id.item_grog_details_three_add);
                holder.addOnClickListener(R.id.item_grog_details_three_buy);
                holder.addOnClickListener(R.id.item_grog_details_three_xuanze);
                LogUtils.e(SHOP);
                // A non-null SHOP shows the select button and hides the no-shop view, and null
                // does the reverse. An empty string still counts as non-null here.
                if (SHOP!=null){
                    holder.setVisible(R.id.item_grog_details_three_xuanze,true);
                    holder.setVisible(R.id.item_grog_details_three_noshop,false);
                }else{
                    holder.setVisible(R.id.item_grog_details_three_xuanze,false);
                    holder.setVisible(R.id.item_grog_details_three_noshop,true);
                }
                break;
        }
    }

}
