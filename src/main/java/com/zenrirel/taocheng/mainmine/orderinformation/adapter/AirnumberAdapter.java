package com.zenrirel.taocheng.mainmine.orderinformation.adapter;

import com.zenrirel.taocheng.R;
import com.zenrirel.taocheng.mainmine.orderinformation.cost.bean.airnumber.Piaohaorenarray;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 订单机票号适配器
 */

public class AirnumberAdapter extends BaseQuickAdapter<Piaohaorenarray,BaseViewHolder>
{
    public AirnumberAdapter(int layoutResId, List<Piaohaorenarray> data)
    {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, Piaohaorenarray piaohaorenarray)
    {
        holder.setText(R.id.item_air_number_name,piaohaorenarray.getXingming());
        holder.setText(R.id.item_air_number_card,piaohaorenarray.getShengfenzhenghao());
        holder.setText(R.id.item_air_number_ticket,piaohaorenarray.getPiaohao());
        // The last element of the adapter's data is matched by reference, so only the object that
        // is the list's final entry hides its dashed divider line; a reused row shows it again.
        if (piaohaorenarray == getData().get(getData().size()-1)) {
            holder.setVisible(R.id.item_air_number_DashView,false);
        } else {
            holder.setVisible(R.id.item_air_number_DashView,true);
        }

    }
}
