/*
 * Top-level popup data: a youhuijia string plus a Feiyongmingxiarray holding the air and hotel
 * groups. It can be built whole through the two-argument constructor, or built empty and filled by
 * setters.
 */
package com.zenrirel.taocheng.mainshopping.reservation.bean.popup;

public class PopupAllcalist {
    private String youhuijia;
    private Feiyongmingxiarray feiyongmingxiarray;

    public PopupAllcalist(String youhuijia, Feiyongmingxiarray feiyongmingxiarray) {
        this.youhuijia = youhuijia;
        this.feiyongmingxiarray = feiyongmingxiarray;
    }

    /**
     * Leaves both fields null.
     */
    public PopupAllcalist() {
    }

    public void setYouhuijia(String youhuijia) {
        this.youhuijia = youhuijia;
    }

    public String getYouhuijia() {
        return youhuijia;
    }

    public void setFeiyongmingxiarray(Feiyongmingxiarray feiyongmingxiarray) {
        this.feiyongmingxiarray = feiyongmingxiarray;
    }

    public Feiyongmingxiarray getFeiyongmingxiarray() {
        return feiyongmingxiarray;
    }
}
