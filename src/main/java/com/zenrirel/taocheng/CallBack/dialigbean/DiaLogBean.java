/*
 * Holds a boolean flag and a text. The constructor sets both, and setters can replace them;
 * neither value is checked.
 */
package com.zenrirel.taocheng.CallBack.dialigbean;

public class DiaLogBean {
    private boolean Msg;
    private String Text;
    public String getText() {
        return Text;
    }

    public void setText(String text) {
        Text = text;
    }

    public boolean isMsg() {
        return Msg;
    }

    public void setMsg(boolean msg) {
        Msg = msg;
    }

    public DiaLogBean(boolean msg, String text) {
        Msg = msg;
        Text = text;
    }
}
