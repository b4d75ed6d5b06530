/*
 * Builds the main screen: five tab pages in a ViewPager tied to a TabLayout. Pages and titles go
 * into two parallel lists that TabAdapter reads by the same index. Once the pager has been laid
 * out, the activity requests location permission. Both grant and denial call locate(), which
 * starts the city look-up whose result Home receives as a MapLocation event.
 */
package com.zenrirel.taocheng;

import android.Manifest;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.zenrirel.taocheng.adapter.TabAdapter;
import com.zenrirel.taocheng.basis.BaseAppCompatActivity;
import com.zenrirel.taocheng.maindestination.DestinationFragment;
import com.zenrirel.taocheng.mainhome.HomeFragment;
import com.zenrirel.taocheng.mainjourney.JourneyFragment;
import com.zenrirel.taocheng.mainmine.MineFragment;
import com.zenrirel.taocheng.mainshopping.ShoppingFragment;

import java.util.ArrayList;
import java.util.List;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

/**
 * 启动页：底部标签栏与各标签页
 */
public class MainActivity extends BaseAppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The two lists must stay the same length and order, because the title at index i labels
        // fragment i.
        List<Fragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        fragments.add(new HomeFragment());
        titles.add("首页");
        fragments.add(new DestinationFragment());
        titles.add("目的地");
        fragments.add(new JourneyFragment());
        titles.add("行程");
        fragments.add(new ShoppingFragment());
        titles.add("购物车");
        fragments.add(new MineFragment());
        titles.add("我的");
        ViewPager viewPager = findViewById(R.id.main_viewpager);
        // A limit equal to the page count keeps all five pages alive while the user swipes between
        // them.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setAdapter(new TabAdapter(getSupportFragmentManager(), fragments, titles));
        TabLayout tabLayout = findViewById(R.id.main_tabs);
        // Tabs are created from the adapter's getPageTitle values.
        tabLayout.setupWithViewPager(viewPager);
        // Home waits for the location look-up. It is asked for once the pages are laid out, so
        // that Home is there to receive the answer.
        viewPager.post(new Runnable() {
            @Override
            public void run() {
                // Request code 400 ties this request to locate(), which is annotated for both
                // success and failure with the same code.
                PermissionGen.with(MainActivity.this)
                        .addRequestCode(400)
                        .permissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                        .request();
            }
        });
    }

    /** Without the permissions the look-up finds no city, and Home loads its fallback city. */
    @PermissionSuccess(requestCode = 400)
    @PermissionFail(requestCode = 400)
    public void locate() {
        // MapUtils runs on its own thread and posts "" when there is no permission or no city, so
        // this call is made even after a denial.
        new MapUtils().getLocation();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Without this forward, PermissionGen never learns the result and locate() is never
        // invoked.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }
}
