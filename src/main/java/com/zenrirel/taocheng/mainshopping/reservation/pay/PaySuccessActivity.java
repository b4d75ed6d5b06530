/*
 * Confirmation screen opened after a payment returns status 9000, offering two ways out: the order
 * list in IndentActivity or MainActivity. onCreate looks up the price, method and number labels
 * and the two buttons, then attaches the button listeners. Date has an empty body, so the labels
 * keep whatever text the layout gives them.
 */
package com.zenrirel.taocheng.mainshopping.reservation.pay;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zenrirel.taocheng.MainActivity;
import com.zenrirel.taocheng.R;
import com.zenrirel.taocheng.basis.BaseAppCompatActivity;
import com.zenrirel.taocheng.mainmine.indent.IndentActivity;

public class PaySuccessActivity extends BaseAppCompatActivity{
    /**
     * Success
     */
    private TextView payPrice, payWay, payNumber;
    private Button look_order, back_home;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getToolbarTitle().setText("支付成功");
        initView();
        Date();
        onClick();
    }

    private void initView() {
        payPrice = (TextView) findViewById(R.id.pay_success_price);
        payWay = (TextView) findViewById(R.id.pay_way);
        payNumber = (TextView) findViewById(R.id.pay_number);
        look_order = (Button) findViewById(R.id.look_order);
        back_home = (Button) findViewById(R.id.back_home);
    }

    private void Date() {

    }

    /**
     * Each button starts its target screen and then calls finish, so pressing back from there does
     * not return to this confirmation.
     */
    private void onClick() {
        look_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(PaySuccessActivity.this, IndentActivity.class));
                finish();
            }
        });
        back_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PaySuccessActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_success;
    }

}
