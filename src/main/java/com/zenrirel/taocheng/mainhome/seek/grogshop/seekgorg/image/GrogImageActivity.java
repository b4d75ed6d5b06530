/*
 * Shows hotel images in a swipeable banner, opening at a given index and showing a position label
 * next to a "/total" label. onCreate reads the Images list and the pason index from the launching
 * intent, then iniView binds the views and attaches the page listener, and Date writes the total
 * and hands the list to the banner. The position label is only written in onPageSelected. The
 * activity registers itself with AppManager in onCreate and passes itself to AppManager's
 * finishActivity on back and on destroy.
 */
package com.zenrirel.taocheng.mainhome.seek.grogshop.seekgorg.image;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.zenrirel.taocheng.R;
import com.zenrirel.taocheng.basis.AppManager;
import com.zenrirel.taocheng.basis.BaseAppCompatActivity;
import com.zenrirel.taocheng.mainhome.seek.grogshop.seekgorg.image.adapter.LocalImage;
import com.zenrirel.taocheng.mainhome.seek.grogshop.seekgorg.image.bean.HotelinfoImgList;
import com.zenrirel.taocheng.mainhome.seek.grogshop.seekgorg.image.bean.ImageItem;

import java.util.List;

public class GrogImageActivity extends BaseAppCompatActivity {
    private ConvenientBanner convenientBanner;
    private TextView grogImageAt, grogImageSum;
    private List<ImageItem> imageItems;
    private ImageItem imageItem;
    private List<HotelinfoImgList> hotelinfoImgLists;
    private ViewPager viewPager;
    private int startPage;
    private LocalImage localImage;
    private Intent intent;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_grog_image;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
        getToolbarTitle().setText(" ");
        getToolbar().setBackgroundColor(ContextCompat.getColor(this, R.color.TouMing));
        intent = getIntent();
        // GrogImageListActivity sends its current list of HotelinfoImgList under this key; the
        // unchecked cast relies on the sender using that type.
        hotelinfoImgLists = (List<HotelinfoImgList>) intent.getSerializableExtra("Images");
        // Zero-based index of the image to open, 0 when the extra is absent; the list activity
        // sends the tapped grid position.
        startPage = intent.getIntExtra("pason", 0);
        isShowBacking();
        iniView();
        Date();
    }

    private void iniView() {
        convenientBanner = (ConvenientBanner) findViewById(R.id.grog_convenientBanner);
        grogImageAt = (TextView) findViewById(R.id.grog_image_at);
        grogImageSum = (TextView) findViewById(R.id.grog_image_sum);
        Click();
    }

    private void Click() {
        convenientBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Banner positions are zero-based, so position 2 shows as "3", reading "3" beside
                // "/5" for the third of five images.
                grogImageAt.setText("" + (position + 1));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void Date() {
        // The leading slash makes the pair read as position/total, e.g. "/5" for five images.
        grogImageSum.setText("/" + hotelinfoImgLists.size() + "");
        Banner(hotelinfoImgLists);
        convenientBanner.notifyDataSetChanged();
    }

    /**
     * Each element of the list becomes one page, shown through a new LocalImage holder from the
     * creator below; the dot view is hidden and pages can be swiped by hand.
     */
    private void Banner(List list) {
        convenientBanner.setPages(
                new CBViewHolderCreator() {
                    @Override
                    public LocalImage createHolder() {
                        return new LocalImage();
                    }
                }, list)
                .setPointViewVisible(false)
                .setPageIndicator(new int[]{R.drawable.enablefalse, R.drawable.enabletrue})
                //设置指示器的方向
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT)
                //设置可以手动滑动
                .setManualPageable(true);
        // Runs after setPages, since the banner has no pages to select before the list is set.
        convenientBanner.setcurrentitem(startPage);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Passes this activity to AppManager's finishActivity, pairing with the addActivity call
        // in onCreate; onDestroy does the same.
        AppManager.getAppManager().finishActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.getAppManager().finishActivity(this);
    }
}
