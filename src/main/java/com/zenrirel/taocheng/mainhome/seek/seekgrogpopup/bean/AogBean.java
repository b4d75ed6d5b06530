package com.zenrirel.taocheng.mainhome.seek.seekgrogpopup.bean;

import java.util.List;

/**
 * Holds the flight filter's five option groups: airlines (Sclim), cabins (Sclim2), departure
 * airports (Sclim3), arrival airports (Sclim4) and departure times (Sclim5); each option carries
 * one Airlines string. A list stays null until its setter runs.
 */
public class AogBean {

    private List<AirlineOption> Sclim;
    private List<CabinOption> Sclim2;
    private List<DepartureAirportOption> Sclim3;
    private List<ArrivalAirportOption> Sclim4;
    private List<DepartureTimeOption> Sclim5;

    public void setSclim(List<AirlineOption> Sclim) {
        this.Sclim = Sclim;
    }

    public List<AirlineOption> getSclim() {
        return Sclim;
    }

    public void setSclim2(List<CabinOption> Sclim2) {
        this.Sclim2 = Sclim2;
    }

    public List<CabinOption> getSclim2() {
        return Sclim2;
    }

    public void setSclim3(List<DepartureAirportOption> Sclim3) {
        this.Sclim3 = Sclim3;
    }

    public List<DepartureAirportOption> getSclim3() {
        return Sclim3;
    }

    public void setSclim4(List<ArrivalAirportOption> Sclim4) {
        this.Sclim4 = Sclim4;
    }

    public List<ArrivalAirportOption> getSclim4() {
        return Sclim4;
    }

    public void setSclim5(List<DepartureTimeOption> Sclim5) {
        this.Sclim5 = Sclim5;
    }

    public List<DepartureTimeOption> getSclim5() {
        return Sclim5;
    }
}
