package com.zenrirel.taocheng.mainhome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.zenrirel.taocheng.MainActivity;
import com.zenrirel.taocheng.R;
import com.zenrirel.taocheng.Screens;
import com.zenrirel.taocheng.AppTestRunner;
import com.zenrirel.taocheng.basis.QTCApplication;
import com.zenrirel.taocheng.mainhome.homeinfo.HomeCityItem;
import com.zenrirel.taocheng.mainhome.homeinfo.HomeRecommendItem;
import com.zenrirel.taocheng.mainhome.homeinfo.homesearch.Hotel;
import com.zenrirel.taocheng.mainhome.seek.air.AirSeekActivity;
import com.zenrirel.taocheng.mainhome.seek.air.seekair.AirDetailsActivity;
import com.zenrirel.taocheng.mainhome.seek.airorgrog.SeekTwoActivity;
import com.zenrirel.taocheng.mainhome.seek.airorgrog.inquire.AirOrGsogActivity;
import com.zenrirel.taocheng.mainhome.seek.grogshop.GrogSeekActivity;
import com.zenrirel.taocheng.tool.city.CityActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;

import server.HomeOps;
import server.StandInServer;

/**
 * Registering the shadow here applies CityGeocoder to every test of this class.
 */
@RunWith(AppTestRunner.class)
@Config(shadows = HomeFragmentTest.CityGeocoder.class)
public class HomeFragmentTest {

    /** The device's geocoder: every location lies in the city set here. */
    @Implements(Geocoder.class)
    public static class CityGeocoder {
        /**
         * Static because Robolectric creates the shadow instances itself, so tests can reach it
         * only through the class; null yields an address without a locality.
         */
        static String locality;

        @Implementation
        protected static boolean isPresent() {
            return true;
        }

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address address = new Address(Locale.CHINA);
            address.setLocality(locality);
            return Collections.singletonList(address);
        }
    }

    private ActivityController<MainActivity> main;
    private View home;

    @Before
    public void noLocation() {
        // Without this reset, a city set by an earlier test would carry over into the next.
        CityGeocoder.locality = null;
    }

    @After
    public void closeMain() {
        // Building HomeOps on the server puts back the normal Home answers after a test has
        // replaced them with failures, as errorViewRetries does again near its end.
        new HomeOps(Screens.server());
        if (main != null) {
            // main is null when the test has already destroyed the activity itself, so it is not
            // taken down twice.
            main.pause().stop().destroy();
        }
    }

    /** The device is at a place of the city (the geocoder's name, "成都市" style). */
    private static void locateIn(String city) {
        CityGeocoder.locality = city;
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(30.66);
        location.setLongitude(104.06);
        // A current timestamp makes the last known fix look fresh rather than stale.
        location.setTime(System.currentTimeMillis());
        // The provider must be enabled, or the last known location may be ignored.
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
    }

    private static void allowLocation() {
        // With these permissions already granted, no permission request is made; errorViewRetries
        // skips this step on purpose so that a request happens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.CHANGE_WIFI_STATE);
    }

    private MainActivity start() {
        // setup() runs create, start and resume, so Home starts loading at once.
        main = Robolectric.buildActivity(MainActivity.class).setup();
        // The window's root is used so that findViewById and findText reach every view of the Home
        // fragment.
        home = main.get().findViewById(R.id.home_scrollview).getRootView();
        return main.get();
    }

    private String city() {
        return ((TextView) home.findViewById(R.id.dingweichengshi)).getText().toString();
    }

    @SuppressWarnings("unchecked")
    private <T> List<T> rows(int list) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) home.findViewById(list)).getAdapter();
        return adapter == null ? Collections.<T>emptyList() : ((BaseQuickAdapter<T, ?>) adapter).getData();
    }

    /** Home shows the city's content: the deals of home_city all leave from it. */
    private boolean shows(String city) {
        // Example: a location given as "成都市" must appear as "成都" in the label and as the first
        // deal's departure city, with the empty view gone.
        List<HomeCityItem> deals = rows(R.id.home_city);
        return city.equals(city()) && !deals.isEmpty() && city.equals(deals.get(0).getFromCityName())
                && home.findViewById(R.id.EmptyRecyclerView).getVisibility() == View.GONE;
    }

    private static View row(RecyclerView list, int position) {
        // The holder may not be laid out yet, so the loop idles up to 50 frames of 20 ms (about
        // one second); if it is still missing, the next line throws.
        for (int frame = 0; frame < 50 && list.findViewHolderForAdapterPosition(position) == null; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static Intent next(Activity from, Class<? extends Activity> type) {
        // getNextStartedActivity also removes the intent from the queue, so each call checks the
        // next screen opened.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void homeIsTheFirstTabAndLoadsTheLocatedCity() {
        locateIn("成都市");
        allowLocation();
        start();
        TabLayout tabs = main.get().findViewById(R.id.main_tabs);
        assertEquals("首页", tabs.getTabAt(0).getText().toString());
        assertTrue(Screens.waitFor(() -> shows("成都")));
        // The application keeps the city without the "市" suffix that the geocoder returned.
        assertEquals("成都", ((QTCApplication) RuntimeEnvironment.getApplication()).getCity());
        ViewGroup banner = home.findViewById(R.id.convenientBanner);
        // The banner's first child is its pager, which holds three pages.
        assertEquals(3, ((ViewPager) banner.getChildAt(0)).getAdapter().getCount());
        assertNotNull(Screens.findText(home, "机票"));
        assertNotNull(Screens.findText(home, "酒店"));
        assertNotNull(Screens.findText(home, "机+酒"));
        List<HomeRecommendItem> packages = rows(R.id.home_recommend);
        assertTrue(packages.size() > 2);
        // The first package has item type 0 and the ones after it type 1.
        assertEquals(0, packages.get(0).getItemType());
        assertEquals(1, packages.get(1).getItemType());
        for (HomeRecommendItem item : packages) {
            assertTrue(item.getMergeCity().startsWith("成都-"));
        }
        // The prices are compared as numbers, so the first package costs no more than the second.
        assertTrue(Integer.parseInt(packages.get(0).getTotalPrice()) <= Integer.parseInt(packages.get(1).getTotalPrice()));
    }

    /** No located city: Home loads 北京; a pull to refresh looks for the city again. */
    @Test
    public void withoutALocationHomeLoadsBeijingAndRefreshLocatesAgain() {
        allowLocation();
        start();
        // No last known location exists here, so Home falls back to 北京, and the application's city
        // stays empty.
        assertTrue(Screens.waitFor(() -> shows("北京")));
        assertEquals("", ((QTCApplication) RuntimeEnvironment.getApplication()).getCity());

        locateIn("上海市");
        // The refresh is started on the UI thread, as the layout's other calls are, and it locates
        // the device again, now in 上海.
        main.get().runOnUiThread(() -> ((com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout) home.findViewById(R.id.refreshLayout)).startRefresh());
        assertTrue(Screens.waitFor(() -> shows("上海")));
    }

    @Test
    public void entriesRecommendationsAndDealsOpenTheirScreens() {
        // A name without the "市" suffix also works, because the label shows the same "成都".
        locateIn("成都");
        allowLocation();
        MainActivity activity = start();
        assertTrue(Screens.waitFor(() -> shows("成都")));
        Screens.waitFor(() -> true);
        String[] entries = {"机票", "酒店", "机+酒"};
        Class<?>[] screens = {AirSeekActivity.class, GrogSeekActivity.class, SeekTwoActivity.class};
        for (int i = 0; i < entries.length; i++) {
            ((View) Screens.findText(home, entries[i]).getParent()).performClick();
            next(activity, screens[i].asSubclass(Activity.class));
        }

        List<HomeRecommendItem> packages = rows(R.id.home_recommend);
        row(home.findViewById(R.id.home_recommend), 1).performClick();
        // The recommendation in position 1 passes its own getGu value on as the GUID extra.
        assertEquals(packages.get(1).getGu(), next(activity, AirOrGsogActivity.class).getStringExtra("GUID"));

        // The deal is read before the tap, so the extras can be compared with the row that was
        // tapped.
        HomeCityItem deal = this.<HomeCityItem>rows(R.id.home_city).get(0);
        row(home.findViewById(R.id.home_city), 0).performClick();
        Intent details = next(activity, AirDetailsActivity.class);
        assertEquals("成都", details.getStringExtra("GoCity"));
        assertEquals(deal.getToCityName(), details.getStringExtra("ToCity"));
        assertEquals(deal.getCangTime(), details.getStringExtra("time"));
        assertEquals(deal.getAirCo(), details.getStringExtra("AirCo"));
        // The intent Home built must be enough for the details screen to load that flight, which
        // it shows by its flight number.
        AirDetailsActivity flight = Robolectric.buildActivity(AirDetailsActivity.class, details).setup().get();
        assertTrue(Screens.waitFor(() -> ((TextView) flight.findViewById(R.id.aircoandnum)).getText().toString()
                .contains(deal.getFlightNo())));
    }

    /** Only the city picked from Home's own city label changes the Home city. */
    @Test
    public void cityPickedFromHomeReloadsItOthersDoNot() {
        locateIn("成都");
        allowLocation();
        MainActivity activity = start();
        assertTrue(Screens.waitFor(() -> shows("成都")));
        home.findViewById(R.id.home_chengshi).performClick();
        Intent pick = next(activity, CityActivity.class);
        // Type "0" tells CityActivity which kind of pick this is; the second half of this test
        // reuses the same type.
        assertEquals("0", pick.getStringExtra("type"));
        pickCity(pick, "广州");
        // Pausing and resuming makes Home read the picked city the way it would after returning
        // from the picker.
        main.pause().resume();
        assertTrue(Screens.waitFor(() -> shows("广州")));

        // A departure city picked on another screen (same type "0") leaves Home alone.
        pickCity(new Intent(activity, CityActivity.class).putExtra("type", "0"), "上海");
        Screens.waitFor(() -> true);
        assertEquals("广州", city());
        assertEquals("广州", ((QTCApplication) RuntimeEnvironment.getApplication()).getCity());
    }

    private static void pickCity(Intent intent, String city) {
        CityActivity picker = Robolectric.buildActivity(CityActivity.class, intent).setup().get();
        ListView list = picker.findViewById(R.id.city_list);
        for (int i = 0; i < list.getCount(); i++) {
            // Every row equal to the name is tapped, and the picker is expected to finish after a
            // match.
            if (city.equals(list.getItemAtPosition(i))) {
                list.performItemClick(null, i, i);
            }
        }
        assertTrue(picker.isFinishing());
    }

    /**
     * A refused answer shows the error view alone, no answer also the no-network toast; tapping the
     * error view with no city asks for the location again (here refused: Home loads 北京).
     */
    @Test
    public void errorViewRetries() {
        StandInServer server = Screens.server();
        // A Failure is a refusal with a reason, while another exception thrown below means no
        // answer at all; only the latter leads to the no-network toast.
        server.on("Home", "2", params -> {
            throw new StandInServer.Failure("维护中");
        });
        // Location is not granted, so starting Home requests the permission.
        MainActivity activity = start();
        // The user refuses the location: Home loads without a city.
        assertTrue(Screens.waitFor(() -> shadowOf(activity).getLastRequestedPermission() != null));
        answerLastPermissionRequest(activity, PackageManager.PERMISSION_DENIED);
        assertTrue(Screens.waitFor(() -> Screens.findText(home, "点击重试") != null));
        // With the location refused, Home falls back to 北京 even though its load failed.
        assertEquals("北京", city());
        assertNull(ShadowToast.getTextOfLatestToast());

        server.on("Home", "2", params -> {
            throw new IllegalStateException("down");
        });
        View retry = (View) Screens.findText(home, "点击重试").getParent();
        retry.performClick();
        // With no city known, the retry asks for the location again; refusing gives the permission
        // toast first, and the network toast follows once the load fails.
        answerLastPermissionRequest(activity, PackageManager.PERMISSION_DENIED);
        assertEquals("申请权限失败，请前往设置更改权限!", ShadowToast.getTextOfLatestToast());
        assertTrue(Screens.waitFor(() -> "没有连接到网络!".equals(ShadowToast.getTextOfLatestToast())));
        assertNotNull(Screens.findText(home, "点击重试"));

        new HomeOps(server);
        // The retry view was tapped only moments ago, so Screens.click moves the clock on;
        // otherwise this tap would not count.
        Screens.click(retry);
        answerLastPermissionRequest(activity, PackageManager.PERMISSION_DENIED);
        assertTrue(Screens.waitFor(() -> shows("北京")));
    }

    /** The app closed while Home's load is under way: the late answer (here a failure) no longer reaches Home. */
    @Test
    public void closingWhileLoadingLeavesTheAnswerUnread() {
        // asked signals that Home's request has reached the server; answer keeps the server's
        // reply waiting until the activity is gone.
        CountDownLatch asked = new CountDownLatch(1);
        CountDownLatch answer = new CountDownLatch(1);
        Screens.server().on("Home", "2", params -> {
            asked.countDown();
            try {
                answer.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            throw new IllegalStateException("down");
        });
        allowLocation();
        start();
        assertTrue(Screens.waitFor(() -> asked.getCount() == 0));
        main.pause().stop().destroy();
        main = null;
        answer.countDown();
        // Once OkHttp's dispatcher has no running calls, the late failure has been delivered; the
        // idle after it runs anything that failure posted.
        assertTrue(Screens.waitFor(() -> OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0));
        Screens.waitFor(() -> true);
        // No toast means the failure never reached the destroyed Home.
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    /** The system's answer to the last permission request, handed back as the framework does. */
    private static void answerLastPermissionRequest(Activity activity, int result) {
        org.robolectric.shadows.ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Every requested permission gets the same result, and it is handed to the activity
        // directly, with the request code it asked with.
        int[] results = new int[request.requestedPermissions.length];
        java.util.Arrays.fill(results, result);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
    }

    /** The search page lists the hot hotels the current city flies to; a hotel opens its packages. */
    @Test
    public void searchPageShowsTagsAndHotHotelsOfTheCity() {
        locateIn("上海");
        allowLocation();
        MainActivity activity = start();
        assertTrue(Screens.waitFor(() -> shows("上海")));
        home.findViewById(R.id.search_layout).performClick();
        HomeSearchActivity search = Robolectric.buildActivity(HomeSearchActivity.class,
                next(activity, HomeSearchActivity.class)).setup().get();
        View page = search.getWindow().getDecorView();
        Screens.findText(page, "美图秀秀").performClick();
        assertEquals("美图秀秀", ShadowToast.getTextOfLatestToast());
        // The "+" tag gives its own toast rather than its label.
        Screens.findText(page, "+").performClick();
        assertEquals("最后一个", ShadowToast.getTextOfLatestToast());

        RecyclerView list = search.findViewById(R.id.search_RecyclerView);
        // More than one hotel must load so that row 1 exists.
        assertTrue(Screens.waitFor(() -> list.getAdapter().getItemCount() > 1));
        @SuppressWarnings("unchecked")
        List<Hotel> hotels = ((BaseQuickAdapter<Hotel, ?>) list.getAdapter()).getData();
        row(list, 1).performClick();
        String guid = next(search, AirOrGsogActivity.class).getStringExtra("GUID");
        assertEquals(hotels.get(1).getGu(), guid);
        // The GUID combines the current city, the hotel's city and the text after "@".
        assertTrue(guid.startsWith("上海-" + hotels.get(1).getCityName() + "@"));
    }
}
