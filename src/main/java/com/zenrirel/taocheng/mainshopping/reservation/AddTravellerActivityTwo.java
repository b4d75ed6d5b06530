/*
 * Lets the user pick a frequent traveller in a TabFragmentOne and hands the chosen ID back to the
 * calling activity. The toolbar subtitle starts as "选择", the fragment's callback overwrites it
 * with the current user ID, and tapping the subtitle then returns that ID with result code 1.
 * initView must run before onClick because the click listener goes on the subtitle view that
 * initView looks up.
 */
package com.zenrirel.taocheng.mainshopping.reservation;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.zenrirel.taocheng.R;
import com.zenrirel.taocheng.basis.BaseAppCompatActivity;
import com.zenrirel.taocheng.mainmine.information.TabFragmentOne;

public class AddTravellerActivityTwo extends BaseAppCompatActivity {

    private TextView subtitle;
    private Button traveller_two_complete,traveller_two_cancle;
    private TabFragmentOne travellerFragment;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getToolbarTitle().setText("选择常旅客");
        initView();
        onClick();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_traveller_two;
    }

    private void initView() {
        subtitle= (TextView) findViewById(R.id.toolbar_subtitle);
        subtitle.setText("选择");
        travellerFragment = (TabFragmentOne) getSupportFragmentManager().findFragmentById(R.id.traveller_two_fragment);
        // Each selection change in the fragment replaces the subtitle text, so the subtitle works
        // as the confirm button once it no longer reads "选择".
        travellerFragment.setCallback(new TabFragmentOne.TravellCallback() {
            @Override
            public void changText(String userID) {
                subtitle.setText(userID);
            }
        });
    }

    private void onClick() {
        subtitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is returned while the subtitle still shows "选择" or the fragment reports
                // a null or empty ID; the tap then simply does nothing.
                if (!AddTravellerActivityTwo.this.subtitle.getText().toString().equals("选择")
                        && AddTravellerActivityTwo.this.travellerFragment.getUserID() !=null
                        &&!AddTravellerActivityTwo.this.travellerFragment.getUserID().equals("")) {
                     Intent intent = new Intent();
                    intent.putExtra("passengers", AddTravellerActivityTwo.this.travellerFragment.getUserID());
                    setResult(1, intent);
                    LogUtils.e( AddTravellerActivityTwo.this.travellerFragment.getUserID());
                    finish();
                }
            }
        });
    }
}
