/*
 * A titled section view: it inflates item_cost_details_parent into itself, routes single-argument
 * addView children into an inner container, and shows the title when setTilte fills it.
 */
package com.zenrirel.taocheng.mainmine.orderinformation.cost.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zenrirel.taocheng.R;
import com.zhy.autolayout.AutoLinearLayout;

public class CostLayoutParent extends AutoLinearLayout {

    private TextView tilteText;
    private AutoLinearLayout linearLayout;

    public CostLayoutParent(Context context) {
        this(context, null);
    }

    public CostLayoutParent(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.item_cost_details_parent, this, true);
        tilteText = findViewById(R.id.item_cost__title);
        linearLayout = findViewById(R.id.item_cost_content);

    }

    // Children added from outside go into the inner content container
    @Override
    public void addView(View child) {
        // Only this overload is redirected; addView calls with an index or with layout parameters
        // still attach to this layout itself.
        linearLayout.addView(child);
    }

    public void setTilte(String t) {
        // Shows the title on every call, whatever its visibility was before.
        tilteText.setVisibility(VISIBLE);
        tilteText.setText(t);
    }
}
