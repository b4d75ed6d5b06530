/*
 * Entry type shared by Delaylists and Accidentlists, holding four strings: InsuranceName,
 * InsuranceCode, InsurancePirce and isInsurance.
 */
package com.zenrirel.taocheng.mainshopping.reservation.bean.reservations;

/**
 *保险的bean
 */

public class Delayinfo {
    /**
     * Three fields start with a capital letter, so their setters assign them without "this.".
     * isInsurance, whose parameter has the same name, needs "this." to reach the field.
     */
    private String InsuranceName;
    private String InsuranceCode;
    private String InsurancePirce;
    private String isInsurance;

    public String getInsuranceName() {
        return InsuranceName;
    }

    public void setInsuranceName(String insuranceName) {
        InsuranceName = insuranceName;
    }

    public String getInsuranceCode() {
        return InsuranceCode;
    }

    public void setInsuranceCode(String insuranceCode) {
        InsuranceCode = insuranceCode;
    }

    public String getInsurancePirce() {
        return InsurancePirce;
    }

    public void setInsurancePirce(String insurancePirce) {
        InsurancePirce = insurancePirce;
    }

    public String getIsInsurance() {
        return isInsurance;
    }

    public void setIsInsurance(String isInsurance) {
        this.isInsurance = isInsurance;
    }
}
