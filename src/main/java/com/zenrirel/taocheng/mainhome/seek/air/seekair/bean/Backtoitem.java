/*
 * Plain holder of eighteen String values, with a setter and getter for each and no logic between
 * them.
 */
package com.zenrirel.taocheng.mainhome.seek.air.seekair.bean;

public class Backtoitem {

    /**
     * Every field is a String, including the fee values and percentages, so callers must parse any
     * number they need; with no constructor, each field is null until set.
     */
    private String One;
    private String Two;
    private String Three;
    private String Luggage;
    /**
     * food is the only field whose name starts in lowercase, yet its accessors are still named
     * setFood and getFood.
     */
    private String food;
    private String Canwei;
    private String CanweiValue;
    /**
     * RefundFee and Changefee each have two value fields and two percentage fields side by side;
     * nothing here links a value to its percentage or checks which pair is filled.
     */
    private String RefundFee;
    private String RefundFeeValue;
    private String RefundFeeValue2;
    private String RefundFeePercentage;
    private String RefundFeePercentage2;
    private String Changefee;
    private String ChangefeeValue;
    private String ChangefeeValue2;
    private String ChangefeePercentage;
    private String ChangefeePercentage2;
    private String SpecialInstructions;

    /**
     * Each setter names its parameter exactly like the field, so the this. qualifier is what makes
     * the field, not the parameter, receive the value.
     */
    public void setOne(String One) {
        this.One = One;
    }

    public String getOne() {
        return One;
    }

    public void setTwo(String Two) {
        this.Two = Two;
    }

    public String getTwo() {
        return Two;
    }

    public void setThree(String Three) {
        this.Three = Three;
    }

    public String getThree() {
        return Three;
    }

    public void setLuggage(String Luggage) {
        this.Luggage = Luggage;
    }

    public String getLuggage() {
        return Luggage;
    }

    public void setFood(String food) {
        this.food = food;
    }

    public String getFood() {
        return food;
    }

    public void setCanwei(String Canwei) {
        this.Canwei = Canwei;
    }

    public String getCanwei() {
        return Canwei;
    }

    public void setCanweiValue(String CanweiValue) {
        this.CanweiValue = CanweiValue;
    }

    public String getCanweiValue() {
        return CanweiValue;
    }

    public void setRefundFee(String RefundFee) {
        this.RefundFee = RefundFee;
    }

    public String getRefundFee() {
        return RefundFee;
    }

    public void setRefundFeeValue(String RefundFeeValue) {
        this.RefundFeeValue = RefundFeeValue;
    }

    public String getRefundFeeValue() {
        return RefundFeeValue;
    }

    public void setRefundFeeValue2(String RefundFeeValue2) {
        this.RefundFeeValue2 = RefundFeeValue2;
    }

    public String getRefundFeeValue2() {
        return RefundFeeValue2;
    }

    public void setRefundFeePercentage(String RefundFeePercentage) {
        this.RefundFeePercentage = RefundFeePercentage;
    }

    public String getRefundFeePercentage() {
        return RefundFeePercentage;
    }

    public void setRefundFeePercentage2(String RefundFeePercentage2) {
        this.RefundFeePercentage2 = RefundFeePercentage2;
    }

    public String getRefundFeePercentage2() {
        return RefundFeePercentage2;
    }

    public void setChangefee(String Changefee) {
        this.Changefee = Changefee;
    }

    public String getChangefee() {
        return Changefee;
    }

    public void setChangefeeValue(String ChangefeeValue) {
        this.ChangefeeValue = ChangefeeValue;
    }

    public String getChangefeeValue() {
        return ChangefeeValue;
    }

    public void setChangefeeValue2(String ChangefeeValue2) {
        this.ChangefeeValue2 = ChangefeeValue2;
    }

    public String getChangefeeValue2() {
        return ChangefeeValue2;
    }

    public void setChangefeePercentage(String ChangefeePercentage) {
        this.ChangefeePercentage = ChangefeePercentage;
    }

    public String getChangefeePercentage() {
        return ChangefeePercentage;
    }

    public void setChangefeePercentage2(String ChangefeePercentage2) {
        this.ChangefeePercentage2 = ChangefeePercentage2;
    }

    public String getChangefeePercentage2() {
        return ChangefeePercentage2;
    }

    /**
     * As with every setter here, a null argument is stored as null without any check.
     */
    public void setSpecialInstructions(String SpecialInstructions) {
        this.SpecialInstructions = SpecialInstructions;
    }

    public String getSpecialInstructions() {
        return SpecialInstructions;
    }

}
