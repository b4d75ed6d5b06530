/*
 * Holds the reply of the update check that Gson fills in UpdateConfig: a success flag, a reason
 * string and a CheckResultRepository whose list of versions is read. JSON keys must match these
 * field names.
 */
package com.zenrirel.taocheng.basis.newapp.bean;

public class UpResponse {
    private CheckResultRepository Allcalist;
    private boolean Results;
    private String Reason;

    public CheckResultRepository getAllcalist() {
        return Allcalist;
    }

    public void setAllcalist(CheckResultRepository allcalist) {
        Allcalist = allcalist;
    }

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
