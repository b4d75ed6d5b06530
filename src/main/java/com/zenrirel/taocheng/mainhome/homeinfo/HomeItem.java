package com.zenrirel.taocheng.mainhome.homeinfo;

import com.zenrirel.taocheng.mainhome.seek.grogshop.bean.grogseek.Img;

import java.util.List;

/**
 * The home page of one city (Site.Home type 2): banner images, the entry grid, recommended
 * air-plus-hotel packages and cheap flights from the city. The server sends all four lists.
 */
public class HomeItem {

    private List<Img> phList;
    private List<HomeSeekItem> navList;
    private List<HomeRecommendItem> planeHotelList;
    private List<HomeCityItem> planeAirli;

    public List<Img> getPhList() {
        return phList;
    }

    public List<HomeSeekItem> getNavList() {
        return navList;
    }

    public List<HomeRecommendItem> getPlaneHotelList() {
        return planeHotelList;
    }

    public List<HomeCityItem> getPlaneAirli() {
        return planeAirli;
    }
}
