/*
 * Root object for an order detail: two plain strings, newpassengers and dingdanzongjiaqians, plus
 * seven section objects, each with a getter and setter. Six of the section types pair a
 * dingdanfenleibiaoti string with a list of rows, so reaching a row takes chained calls such as
 * getAirlists().getAirlist().get(0).
 */
package com.zenrirel.taocheng.mainshopping.reservation.bean.reservations;

/**
 *整体的 Allcalist
 */

public class OderDetailAllcalist {
    /**
     * Any section or string may be null, because no constructor fills them and no getter
     * substitutes a default. Each level must be checked before chaining calls.
     */
    private String newpassengers;
    private Delaylists delaylists;
    private Accidentlists accidentlists;
    /**
     * Stored as text like newpassengers, and nothing here derives it from the sections.
     */
    private String dingdanzongjiaqians;
    private Airlists airlists;
    /**
     * Typed Hotellists, and its accessors are setHotellist and getHotellist.
     */
    private Hotellists hotellist;
    private Passengerslists passengerslists;
    private Contactlists contactlists;
    private Preferentiallists preferentiallists;

    public Delaylists getDelaylists() {
        return delaylists;
    }

    public void setDelaylists(Delaylists delaylists) {
        this.delaylists = delaylists;
    }

    public Accidentlists getAccidentlists() {
        return accidentlists;
    }

    public void setAccidentlists(Accidentlists accidentlists) {
        this.accidentlists = accidentlists;
    }

    public String getNewpassengers() {
        return newpassengers;
    }

    public void setNewpassengers(String newpassengers) {
        this.newpassengers = newpassengers;
    }

    public void setDingdanzongjiaqians(String dingdanzongjiaqians) {
        this.dingdanzongjiaqians = dingdanzongjiaqians;
    }

    public String getDingdanzongjiaqians() {
        return dingdanzongjiaqians;
    }

    public void setAirlists(Airlists airlists) {
        this.airlists = airlists;
    }

    public Airlists getAirlists() {
        return airlists;
    }

    public void setHotellist(Hotellists hotellist) {
        this.hotellist = hotellist;
    }

    public Hotellists getHotellist() {
        return hotellist;
    }

    public void setPassengerslists(Passengerslists passengerslists) {
        this.passengerslists = passengerslists;
    }

    public Passengerslists getPassengerslists() {
        return passengerslists;
    }

    public void setContactlists(Contactlists contactlists) {
        this.contactlists = contactlists;
    }

    public Contactlists getContactlists() {
        return contactlists;
    }

    public void setPreferentiallists(Preferentiallists preferentiallists) {
        this.preferentiallists = preferentiallists;
    }

    public Preferentiallists getPreferentiallists() {
        return preferentiallists;
    }
}
