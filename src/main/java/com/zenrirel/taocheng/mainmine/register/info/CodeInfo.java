/*
 * Serializable result holder pairing a boolean outcome with a reason text; User extends it as the
 * password reset response's payload type.
 */
package com.zenrirel.taocheng.mainmine.register.info;

import java.io.Serializable;

public class CodeInfo implements Serializable {


    private String Reason;
    private boolean Results;
    public void setResults(boolean Results) {
        this.Results = Results;
    }
    public boolean getResults() {
        return Results;
    }

    public void setReason(String Reason) {
        this.Reason = Reason;
    }
    public String getReason() {
        return Reason;
    }

}
