/*
 * A row view that inflates item_cost_details into itself and fills its three text views in one
 * setText call.
 */
package com.zenrirel.taocheng.mainmine.orderinformation.cost.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.zenrirel.taocheng.R;
import com.zhy.autolayout.AutoLinearLayout;

public class CostLayout extends AutoLinearLayout {

    private TextView tv1;
    private TextView tv2;
    private TextView tv3;

    public CostLayout(Context context) {
        // Delegates to the two-argument constructor, so both paths inflate the same layout.
        this(context, null);
    }

    public CostLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.item_cost_details, this, true);
        // These lookups must follow the inflate above, because the views exist in this layout only
        // after the inflate attaches them.
        tv1 = findViewById(R.id.item_cost__tv1);
        tv2 = findViewById(R.id.item_cost__tv2);
        tv3 = findViewById(R.id.item_cost__tv3);
    }

    public void setText(String t1, String t2, String t3) {
        tv1.setText(t1);
        tv2.setText(t2);
        tv3.setText(t3);
    }
}
