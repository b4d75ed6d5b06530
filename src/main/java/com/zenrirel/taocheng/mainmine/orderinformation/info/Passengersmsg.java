/*
 * Combines one string value with a list of Passengersarray entries, giving OrderItem one object
 * for its passengersmsg field.
 */
package com.zenrirel.taocheng.mainmine.orderinformation.info;

import java.util.List;

public class Passengersmsg extends OrderItemBean{

    private String jipiaoxinxi;
    private List<Passengersarray> passengersarray;

    public void setJipiaoxinxi(String jipiaoxinxi) {
        this.jipiaoxinxi = jipiaoxinxi;
    }

    public String getJipiaoxinxi() {
        return jipiaoxinxi;
    }

    /**
     * The list is kept by reference, so edits made to it elsewhere are visible here, and a null
     * list stays null.
     */
    public void setPassengersarray(List<Passengersarray> passengersarray) {
        this.passengersarray = passengersarray;
    }

    public List<Passengersarray> getPassengersarray() {
        return passengersarray;
    }
}
