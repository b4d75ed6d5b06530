/*
 * Holds a list of Personallist items through a getter and setter, with no other behaviour.
 */
package com.zenrirel.taocheng.mainmine.register.info;

import java.util.List;

public class MyDateList {

    private List<Personallist> Personallist;
    public void setPersonallist(List<Personallist> Personallist) {
        this.Personallist = Personallist;
    }
    public List<Personallist> getPersonallist() {
        return Personallist;
    }

}
