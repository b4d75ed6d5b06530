/*
 * Shows four saved-information list pages in a ViewPager under a fixed TabLayout: frequent
 * travellers, addresses, contacts and reimbursement vouchers. onCreate registers the activity with
 * AppManager, sets the toolbar title and back button, then builds the tabs. onDestroy removes the
 * activity from AppManager again.
 */
package com.zenrirel.taocheng.mainmine.information;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.zenrirel.taocheng.R;
import com.zenrirel.taocheng.adapter.TabAdapter;
import com.zenrirel.taocheng.basis.AppManager;
import com.zenrirel.taocheng.basis.BaseAppCompatActivity;

import java.util.ArrayList;
import java.util.List;

/**
 *  描   述:  常用信息界面
 */

public class InforActivity extends BaseAppCompatActivity {

    /**
     * Tab strip that TabView binds to informViewPager, so tapping a tab and swiping a page stay in
     * step.
     */
    private TabLayout informTabLayout;
    private ViewPager informViewPager;
    private FragmentPagerAdapter fAdapter;
    private TabFragmentOne tabOne;
    private TabFragmentTwo tabTwo;
    private TabFragmentThree tabThree;
    private TabFragmentFour tabFour;
    /**
     * Pages and their titles. A fragment's index in listFragment matches its title's index in
     * listTitle, and TabAdapter receives both lists.
     */
    private List<Fragment> listFragment;
    private List<String> listTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
        getToolbarTitle().setText("常用信息");
        isShowBacking();
        initView();
        Click();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_infor;
    }

    /**
     * The views must be looked up before TabView runs, because TabView calls methods on both
     * fields and would throw on null.
     */
    private void initView() {

        informTabLayout = (TabLayout) findViewById(R.id.tl);
        informViewPager = (ViewPager) findViewById(R.id.viewpager);
        TabView();
    }

    private void Click() {

    }

    private void TabView() {
        tabOne = new TabFragmentOne();
        tabTwo = new TabFragmentTwo();
        tabThree = new TabFragmentThree();
        tabFour = new TabFragmentFour();

        listFragment = new ArrayList<>();
        listFragment.add(tabOne);
        listFragment.add(tabTwo);
        listFragment.add(tabThree);
        listFragment.add(tabFour);

        listTitle = new ArrayList<>();
        listTitle.add("常旅客");
        listTitle.add("地址");
        listTitle.add("联系人");
        listTitle.add("报销凭证");

        // MODE_FIXED spreads the four tabs across the full width instead of letting them scroll.
        informTabLayout.setTabMode(TabLayout.MODE_FIXED);
        informTabLayout.addTab(informTabLayout.newTab().setText(listTitle.get(0)));
        informTabLayout.addTab(informTabLayout.newTab().setText(listTitle.get(1)));
        informTabLayout.addTab(informTabLayout.newTab().setText(listTitle.get(2)));
        informTabLayout.addTab(informTabLayout.newTab().setText(listTitle.get(3)));
        fAdapter = new TabAdapter(getSupportFragmentManager(), listFragment, listTitle);

        // Keeps one page on each side of the current one alive. Switching to a neighbouring tab
        // does not rebuild its fragment, but a tab two or more pages away may be rebuilt.
        informViewPager.setOffscreenPageLimit(1);
        informViewPager.setAdapter(fAdapter);

        // Runs after setAdapter so the tabs can follow the adapter's pages; selecting a tab then
        // changes the page, and swiping changes the selected tab.
        informTabLayout.setupWithViewPager(informViewPager);

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        AppManager.getAppManager().finishActivity();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.getAppManager().finishActivity(this);
    }
}
