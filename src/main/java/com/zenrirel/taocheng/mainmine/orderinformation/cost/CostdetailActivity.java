/*
 * Builds the cost breakdown of one order as a stack of sections created at runtime. onCreate reads
 * "orderid", binds the views, makes the close button finish the screen, and calls Data. Data posts
 * type "CostInfo" with the order id to Site.AirNumber. onSuccess walks three lists in a fixed
 * order (order totals, then flights, then hotels), builds one CostLayoutParent section of
 * CostLayout rows per entry, and appends each to cost_details_layout, so the sections appear in
 * that order from top to bottom. The activity registers with AppManager on creation and is
 * finished through it in onDestroy.
 */
package com.zenrirel.taocheng.mainmine.orderinformation.cost;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ScrollView;

import com.zenrirel.taocheng.CallBack.DialogCallback;
import com.zenrirel.taocheng.CallBack.UserAppResponse;
import com.zenrirel.taocheng.R;
import com.zenrirel.taocheng.basis.AppManager;
import com.zenrirel.taocheng.basis.BaseAppCompatActivity;
import com.zenrirel.taocheng.basis.Site;
import com.zenrirel.taocheng.mainmine.orderinformation.cost.bean.costdetail.CostdetailItem;
import com.zenrirel.taocheng.mainmine.orderinformation.cost.layout.CostLayout;
import com.zenrirel.taocheng.mainmine.orderinformation.cost.layout.CostLayoutParent;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.HttpParams;
import com.zhy.autolayout.AutoLinearLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import okhttp3.Call;
import okhttp3.Response;

public class CostdetailActivity extends BaseAppCompatActivity {
    private ScrollView cost_details_scollview;
    /**
     * Sections are only ever appended here by onSuccess; nothing in this class removes them.
     */
    private AutoLinearLayout cost_details_layout;
    private CircleImageView cost_details_close;
    private Intent intent;
    /**
     * The only extra this screen reads; no flight number is sent with the request.
     */
    private String orderid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
        getToolbarTitle().setText("费用明细");
        intent = getIntent();
        orderid = intent.getStringExtra("orderid");
        initView();
        onClick();
        Data();
    }

    private void initView() {
        cost_details_scollview = findViewById(R.id.cost_details_scollview);
        cost_details_layout = findViewById(R.id.cost_details_layout);
        cost_details_close = (CircleImageView) findViewById(R.id.cost_details_close);
    }

    private void onClick() {
        cost_details_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // finish() ends the screen; the AppManager bookkeeping then runs in onDestroy.
                finish();
            }
        });
    }

    private void Data() {

        HttpParams params = new HttpParams();
        // Only the type and the order id are sent; all three lists come back in one response.
        params.put("type", "CostInfo");
        params.put("orderid", orderid);
        OkGo.post(Site.AirNumber)
                .tag(this)
                .params(params)
                .cacheTime(0)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new DialogCallback<UserAppResponse<CostdetailItem>>(this) {

                    @Override
                    public void onSuccess(UserAppResponse<CostdetailItem> costdetailItemUserAppResponse, Call call, Response response) {
                        // Each list has its own null check; a null list skips its sections and an
                        // empty list adds none.
                        if (costdetailItemUserAppResponse.getAllcalist().getAllCostInfoLists().getAllcostInfoList() != null) {
                            for (int i = 0; i < costdetailItemUserAppResponse.getAllcalist().getAllCostInfoLists().getAllcostInfoList().size(); i++) {

                                // Order-total sections get no title, unlike the flight and hotel
                                // sections below.
                                CostLayoutParent orderSection = new CostLayoutParent(CostdetailActivity.this);

                                // Each row receives the ...BT string first and the matching value
                                // second; every row here passes an empty third argument.
                                CostLayout originalPriceRow = new CostLayout(CostdetailActivity.this);
                                String ordersoriginalpriceBT = costdetailItemUserAppResponse.getAllcalist().getAllCostInfoLists().getAllcostInfoList().get(i).getOrdersoriginalpriceBT();
                                String ordersoriginalprice = costdetailItemUserAppResponse.getAllcalist().getAllCostInfoLists().getAllcostInfoList().get(i).getOrdersoriginalprice();
                                originalPriceRow.setText(ordersoriginalpriceBT, ordersoriginalprice, "");
                                orderSection.addView(originalPriceRow);

                                CostLayout discountRow = new CostLayout(CostdetailActivity.this);
                                String ordersknockBT = costdetailItemUserAppResponse.getAllcalist().getAllCostInfoLists().getAllcostInfoList().get(i).getOrdersknockBT();
                                String ordersknock = costdetailItemUserAppResponse.getAllcalist().getAllCostInfoLists().getAllcostInfoList().get(i).getOrdersknock();
                                discountRow.setText(ordersknockBT, ordersknock, "");
                                // Rows are added in a fixed order (original price, knock,
                                // settlement), which is the order they appear in the section.
                                orderSection.addView(discountRow);

                                CostLayout settlementRow = new CostLayout(CostdetailActivity.this);
                                String settlementpriceBT = costdetailItemUserAppResponse.getAllcalist().getAllCostInfoLists().getAllcostInfoList().get(i).getSettlementpriceBT();
                                String settlementprice = costdetailItemUserAppResponse.getAllcalist().getAllCostInfoLists().getAllcostInfoList().get(i).getSettlementprice();
                                settlementRow.setText(settlementpriceBT, settlementprice, "");
                                orderSection.addView(settlementRow);

                                // A section is attached only after all of its rows exist, so it
                                // enters the container complete.
                                cost_details_layout.addView(orderSection);

                            }

                        }
                        // Example: 2 order entries, 1 flight and 2 hotels give 5 sections: two
                        // untitled sections of 3 rows, one flight section of 3 rows titled by
                        // getJipiaodabiaoti, and two hotel sections of 1 row each.
                        if (costdetailItemUserAppResponse.getAllcalist().getAirCostInfoLists().getAircostInfoList() != null) {

                            for (int i = 0; i < costdetailItemUserAppResponse.getAllcalist().getAirCostInfoLists().getAircostInfoList().size(); i++) {
                                CostLayoutParent flightSection = new CostLayoutParent(CostdetailActivity.this);
                                // setTilte gives the flight section its heading from
                                // getJipiaodabiaoti before any rows are added.
                                flightSection.setTilte(costdetailItemUserAppResponse.getAllcalist().getAirCostInfoLists().getAircostInfoList().get(i).getJipiaodabiaoti());

                                CostLayout ticketRow = new CostLayout(CostdetailActivity.this);
                                String jipiaochengrenBT = costdetailItemUserAppResponse.getAllcalist().getAirCostInfoLists().getAircostInfoList().get(i).getJipiaochengrenBT();
                                String jipiaochengren = costdetailItemUserAppResponse.getAllcalist().getAirCostInfoLists().getAircostInfoList().get(i).getJipiaochengren();
                                ticketRow.setText(jipiaochengrenBT, jipiaochengren, "");
                                flightSection.addView(ticketRow);

                                CostLayout feesRow = new CostLayout(CostdetailActivity.this);
                                String jijianshaoyouBT = costdetailItemUserAppResponse.getAllcalist().getAirCostInfoLists().getAircostInfoList().get(i).getJijianshaoyouBT();
                                String jijianshaoyou = costdetailItemUserAppResponse.getAllcalist().getAirCostInfoLists().getAircostInfoList().get(i).getJijianshaoyou();
                                feesRow.setText(jijianshaoyouBT, jijianshaoyou, "");
                                flightSection.addView(feesRow);

                                CostLayout insuranceRow = new CostLayout(CostdetailActivity.this);
                                String hangkongyiwaixianBT = costdetailItemUserAppResponse.getAllcalist().getAirCostInfoLists().getAircostInfoList().get(i).getHangkongyiwaixianBT();
                                String hangkongyiwaixian = costdetailItemUserAppResponse.getAllcalist().getAirCostInfoLists().getAircostInfoList().get(i).getHangkongyiwaixian();
                                insuranceRow.setText(hangkongyiwaixianBT, hangkongyiwaixian, "");
                                flightSection.addView(insuranceRow);
                                // The flight section holds three rows: getJipiaochengren,
                                // getJijianshaoyou and getHangkongyiwaixian, each after its ...BT
                                // label.
                                cost_details_layout.addView(flightSection);
                            }
                        }
                        if (costdetailItemUserAppResponse.getAllcalist().getHotelCostInfoLists().getHotelcostInfoList() != null) {

                            for (int i = 0; i < costdetailItemUserAppResponse.getAllcalist().getHotelCostInfoLists().getHotelcostInfoList().size(); i++) {
                                CostLayoutParent hotelSection = new CostLayoutParent(CostdetailActivity.this);
                                // Hotel sections are titled with getJiudianname and get one row
                                // that pairs getJiudianchuangBT with getJiudianprice.
                                hotelSection.setTilte(costdetailItemUserAppResponse.getAllcalist().getHotelCostInfoLists().getHotelcostInfoList().get(i).getJiudianname());

                                CostLayout roomRow = new CostLayout(CostdetailActivity.this);
                                String jiudianchuangBT = costdetailItemUserAppResponse.getAllcalist().getHotelCostInfoLists().getHotelcostInfoList().get(i).getJiudianchuangBT();
                                String jiudianprice = costdetailItemUserAppResponse.getAllcalist().getHotelCostInfoLists().getHotelcostInfoList().get(i).getJiudianprice();
                                roomRow.setText(jiudianchuangBT, jiudianprice, "");
                                hotelSection.addView(roomRow);
                                cost_details_layout.addView(hotelSection);
                            }
                        }

                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cost_details;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after any finish, including the close button, so AppManager is told about every
        // exit from this screen.
        AppManager.getAppManager().finishActivity(this);

    }
}
