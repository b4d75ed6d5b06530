/*
 * Carries one message string, set at construction or replaced later through setMsg.
 */
package com.zenrirel.taocheng.tool.mymenologys.calendar.bean.caendarevent;

public class CaendarEvent {


    private String Msg;

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String msg) {
        Msg = msg;
    }

    public CaendarEvent(String msg) {
        Msg = msg;
    }
}
