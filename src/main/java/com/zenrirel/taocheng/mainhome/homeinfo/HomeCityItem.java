/*
 * Plain holder for one cheap-flight entry: eight String fields, each with a getter and setter and
 * no checks, so any field can be null and the setters accept any value. Fare and date are kept as
 * text, so parsing or formatting them is left to the code that reads them.
 */
package com.zenrirel.taocheng.mainhome.homeinfo;

/** One cheap flight on the home page: route, date (cangTime), fare, airline logo and flight. */
public class HomeCityItem {
    private String gu;
    /**
     * Stored as text such as "680" rather than as a number, so no arithmetic happens in this
     * class.
     */
    private String fare;
    private String airUrl;
    private String fromCityName;
    private String toCityName;
    private String cangTime;
    private String airCo;
    private String flightNo;

    public String getGu() {
        return gu;
    }

    public void setGu(String gu) {
        this.gu = gu;
    }

    public String getFare() {
        return fare;
    }

    public void setFare(String fare) {
        this.fare = fare;
    }

    public String getAirUrl() {
        return airUrl;
    }

    public void setAirUrl(String airUrl) {
        this.airUrl = airUrl;
    }

    public String getFromCityName() {
        return fromCityName;
    }

    public void setFromCityName(String fromCityName) {
        this.fromCityName = fromCityName;
    }

    public String getToCityName() {
        return toCityName;
    }

    public void setToCityName(String toCityName) {
        this.toCityName = toCityName;
    }

    public String getCangTime() {
        return cangTime;
    }

    public void setCangTime(String cangTime) {
        this.cangTime = cangTime;
    }

    public String getAirCo() {
        return airCo;
    }

    public void setAirCo(String airCo) {
        this.airCo = airCo;
    }

    public String getFlightNo() {
        return flightNo;
    }

    public void setFlightNo(String flightNo) {
        this.flightNo = flightNo;
    }
}
