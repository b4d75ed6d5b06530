package com.zenrirel.taocheng;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;

import com.zenrirel.taocheng.basis.QTCApplication;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * Locates the device's city: the newest last known location of the framework's LocationManager,
 * turned into a city name by the Geocoder. The look-up runs in the background and posts a
 * MapLocation with the city ("北京" for "北京市"), or "" when there is no location, no permission
 * or no name for it.
 */
public class MapUtils {

    public void getLocation() {
        final Context context = QTCApplication.getContext();
        new Thread(new Runnable() {
            @Override
            public void run() {
                EventBus.getDefault().post(new MapLocation(city(context)));
            }
        }).start();
    }

    private String city(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location newest = null;
        try {
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (newest == null || location.getTime() > newest.getTime())) {
                    newest = location;
                }
            }
        } catch (SecurityException e) {
            return "";
        }
        if (newest == null || !Geocoder.isPresent()) {
            return "";
        }
        try {
            List<Address> addresses = new Geocoder(context, Locale.CHINA)
                    .getFromLocation(newest.getLatitude(), newest.getLongitude(), 1);
            String city = addresses == null || addresses.isEmpty() ? null : addresses.get(0).getLocality();
            if (city == null) {
                return "";
            }
            return city.endsWith("市") ? city.substring(0, city.length() - 1) : city;
        } catch (IOException e) {
            return "";
        }
    }
}
