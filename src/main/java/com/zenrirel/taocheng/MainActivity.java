package com.zenrirel.taocheng;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.zenrirel.taocheng.adapter.TabAdapter;
import com.zenrirel.taocheng.basis.BaseAppCompatActivity;
import com.zenrirel.taocheng.maindestination.DestinationFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 启动页：底部标签栏与各标签页
 */
public class MainActivity extends BaseAppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<Fragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        fragments.add(new DestinationFragment());
        titles.add("目的地");
        ViewPager viewPager = findViewById(R.id.main_viewpager);
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setAdapter(new TabAdapter(getSupportFragmentManager(), fragments, titles));
        TabLayout tabLayout = findViewById(R.id.main_tabs);
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }
}
