/*
 * Holds one record of invoice, company tax, courier, contact, order and consignment data, plus a
 * result flag with a reason and a local checked flag, as a plain mutable bean. Every field is
 * private and reached only through its own getter and setter. These store and return values with
 * no validation or conversion, so parsing dates, amounts or codes is left to callers. Because the
 * class is Serializable, a whole instance can be written out and restored as one object.
 */
package com.zenrirel.taocheng.mainmine.information.inforbean;

import java.io.Serializable;

/**
 * No constructor is declared, so the implicit no-argument one leaves every int at 0, every boolean
 * false and every String null until a setter runs.
 */
public class AddVoucherlist implements Serializable {
    /**
     * Results defaults to false, so an instance whose flag was never set reads the same as one
     * explicitly set to false.
     */
    private boolean Results;
    private String Reason;
    private String AirPsger;
    private String PayDate;
    /**
     * ID and InvoiceId are separate int fields that both default to 0, so a stored 0 cannot be
     * told apart from a value that was never set.
     */
    private int ID;
    private int InvoiceType;
    private String InvoiceNature;
    /**
     * IsHotel and IsUsed are ints rather than booleans, and no range is enforced, so any int
     * passed to their setters, such as 2 or -1, is kept unchanged.
     */
    private int IsHotel;
    private int IsUsed;
    private String InvoiceDetails;
    private String CompanyName;
    private String CompanyAddress;
    private String CompanyPhone;
    private String BankName;
    private String BankAccount;
    /**
     * Kept as a String, so leading zeros and letters survive exactly as given; nothing here checks
     * length or format.
     */
    private String TaxpayerNum;
    private String InvoiceHead;
    private String SignStr;
    private String PrintOne;
    private String CourierCompany;
    private String CourierNumber;
    private String LinkName;
    private String LinkPhone;
    private String AddressInfo;
    private int InvoiceId;
    private String OrderNumber;
    private int AddressId;
    /**
     * DistributionList is a single String, not a collection; any list structure inside it is not
     * parsed by this class.
     */
    private String DistributionList;
    private int FreqInvoiceId;
    private String CourierWay;
    /**
     * CourierFees and TotalOrder are Strings, so a caller doing arithmetic must convert them
     * first, and null or non-numeric text is stored as is.
     */
    private String CourierFees;
    private String TotalOrder;
    private String CreateAccount;
    /**
     * CreateDate, ConsignTime and PayDate are plain Strings with no date format enforced, so
     * ordering or comparing them is up to callers.
     */
    private String CreateDate;
    /**
     * ConsignState is an int that starts at 0 when never set.
     */
    private int ConsignState;
    private String ConsignTime;
    private String Consignor;
    /**
     * isChecked is written by setChecked and read back by isCecked; it starts false.
     */
    private boolean isChecked;

    /**
     * Returns the flag last stored by setChecked, or false if setChecked was never called.
     */
    public boolean isCecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public int getInvoiceId() {
        return InvoiceId;
    }

    public void setInvoiceId(int invoiceId) {
        InvoiceId = invoiceId;
    }

    public String getOrderNumber() {
        return OrderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        OrderNumber = orderNumber;
    }

    public int getAddressId() {
        return AddressId;
    }

    public void setAddressId(int addressId) {
        AddressId = addressId;
    }

    public String getDistributionList() {
        return DistributionList;
    }

    public void setDistributionList(String distributionList) {
        DistributionList = distributionList;
    }

    public int getFreqInvoiceId() {
        return FreqInvoiceId;
    }

    public void setFreqInvoiceId(int freqInvoiceId) {
        FreqInvoiceId = freqInvoiceId;
    }

    public String getCourierWay() {
        return CourierWay;
    }

    public void setCourierWay(String courierWay) {
        CourierWay = courierWay;
    }

    public String getCourierFees() {
        return CourierFees;
    }

    public void setCourierFees(String courierFees) {
        CourierFees = courierFees;
    }

    public String getTotalOrder() {
        return TotalOrder;
    }

    public void setTotalOrder(String totalOrder) {
        TotalOrder = totalOrder;
    }

    public String getCreateAccount() {
        return CreateAccount;
    }

    public void setCreateAccount(String createAccount) {
        CreateAccount = createAccount;
    }

    public String getCreateDate() {
        return CreateDate;
    }

    public void setCreateDate(String createDate) {
        CreateDate = createDate;
    }

    public int getConsignState() {
        return ConsignState;
    }

    public void setConsignState(int consignState) {
        ConsignState = consignState;
    }

    public String getConsignTime() {
        return ConsignTime;
    }

    public void setConsignTime(String consignTime) {
        ConsignTime = consignTime;
    }

    public String getConsignor() {
        return Consignor;
    }

    public void setConsignor(String consignor) {
        Consignor = consignor;
    }

    public String getPrintOne() {
        return PrintOne;
    }

    public void setPrintOne(String printOne) {
        PrintOne = printOne;
    }

    public String getCourierCompany() {
        return CourierCompany;
    }

    public void setCourierCompany(String courierCompany) {
        CourierCompany = courierCompany;
    }

    public String getCourierNumber() {
        return CourierNumber;
    }

    public void setCourierNumber(String courierNumber) {
        CourierNumber = courierNumber;
    }

    public String getLinkName() {
        return LinkName;
    }

    public void setLinkName(String linkName) {
        LinkName = linkName;
    }

    public String getLinkPhone() {
        return LinkPhone;
    }

    public void setLinkPhone(String linkPhone) {
        LinkPhone = linkPhone;
    }

    public String getAddressInfo() {
        return AddressInfo;
    }

    public void setAddressInfo(String addressInfo) {
        AddressInfo = addressInfo;
    }

    public String getSignStr() {
        return SignStr;
    }

    public void setSignStr(String signStr) {
        SignStr = signStr;
    }

    public String getAirPsger() {
        return AirPsger;
    }

    public void setAirPsger(String airPsger) {
        AirPsger = airPsger;
    }

    public String getPayDate() {
        return PayDate;
    }

    public void setPayDate(String payDate) {
        PayDate = payDate;
    }

    public int getID() {
        return ID;
    }

    /**
     * The parameter shares the field's name, so this.ID is needed; a bare ID = ID would only
     * reassign the parameter and leave the field at 0.
     */
    public void setID(int ID) {
        this.ID = ID;
    }

    public int getInvoiceType() {
        return InvoiceType;
    }

    public void setInvoiceType(int invoiceType) {
        InvoiceType = invoiceType;
    }

    public String getInvoiceNature() {
        return InvoiceNature;
    }

    public void setInvoiceNature(String invoiceNature) {
        InvoiceNature = invoiceNature;
    }

    public int getIsUsed() {
        return IsUsed;
    }

    public void setIsUsed(int isUsed) {
        IsUsed = isUsed;
    }

    public String getInvoiceDetails() {
        return InvoiceDetails;
    }

    public void setInvoiceDetails(String invoiceDetails) {
        InvoiceDetails = invoiceDetails;
    }

    public String getInvoiceHead() {
        return InvoiceHead;
    }

    public void setInvoiceHead(String invoiceHead) {
        InvoiceHead = invoiceHead;
    }

    public String getCompanyName() {
        return CompanyName;
    }

    public void setCompanyName(String companyName) {
        CompanyName = companyName;
    }

    public String getCompanyAddress() {
        return CompanyAddress;
    }

    public void setCompanyAddress(String companyAddress) {
        CompanyAddress = companyAddress;
    }

    public String getCompanyPhone() {
        return CompanyPhone;
    }

    public void setCompanyPhone(String companyPhone) {
        CompanyPhone = companyPhone;
    }

    public String getBankName() {
        return BankName;
    }

    public void setBankName(String bankName) {
        BankName = bankName;
    }

    public String getBankAccount() {
        return BankAccount;
    }

    public void setBankAccount(String bankAccount) {
        BankAccount = bankAccount;
    }

    public String getTaxpayerNum() {
        return TaxpayerNum;
    }

    public void setTaxpayerNum(String taxpayerNum) {
        TaxpayerNum = taxpayerNum;
    }

    public int getIsHotel() {
        return IsHotel;
    }

    public void setIsHotel(int isHotel) {
        IsHotel = isHotel;
    }

    /**
     * Boolean getters use the is prefix, so Results is read with isResults, not a get method.
     */
    public boolean isResults() {
        return Results;
    }

    public void setResults(boolean results) {
        Results = results;
    }

    public String getReason() {
        return Reason;
    }

    public void setReason(String reason) {
        Reason = reason;
    }
}
