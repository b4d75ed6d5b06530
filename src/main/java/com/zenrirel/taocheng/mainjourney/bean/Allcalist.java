/*
 * Mirrors the journey query response as nested lists: the top level holds trips, each trip holds
 * header texts and a list of entries, and each entry holds flight and hotel fields side by side.
 * Every class here has getters only, so each value reads null until set from outside. The header
 * fields match the names JourneyAdapter reads from its section headers, and the entry fields match
 * XingChengItem's setters.
 */
package com.zenrirel.taocheng.mainjourney.bean;

import java.util.List;

/**
 * 行程查询的返回：每次行程一项，其中的机票（xingchengbiaoshi "1"）与酒店（"0"）在 xingchengjipiaoshuzu 里
 */
public class Allcalist {

    private List<AllcalistsBean> allcalists;

    public List<AllcalistsBean> getAllcalists() {
        return allcalists;
    }

    /**
     * One trip: its image, departure place, departure time and city head the section, and
     * xingchengjipiaoshuzu supplies the rows beneath it.
     */
    public static class AllcalistsBean {
        private String image;
        private String xingchengchufadi;
        private String xingchengchufatime;
        private String xingchengcityname;
        private List<XingchengjipiaoshuzuBean> xingchengjipiaoshuzu;

        public String getImage() {
            return image;
        }

        public String getXingchengchufadi() {
            return xingchengchufadi;
        }

        public String getXingchengchufatime() {
            return xingchengchufatime;
        }

        public String getXingchengcityname() {
            return xingchengcityname;
        }

        public List<XingchengjipiaoshuzuBean> getXingchengjipiaoshuzu() {
            return xingchengjipiaoshuzu;
        }
    }

    /**
     * One entry of a trip, with a single class carrying both flight and hotel fields; here
     * xingchengbiaoshi tells which kind the entry is, while XingChengItem expresses the same
     * choice with boolean flags.
     */
    public static class XingchengjipiaoshuzuBean {
        private String xingchengbiaoshi;
        private String xingchengchufajichang;
        private String xingchengdaodajichang;
        private String xingchengchufadidi;
        private String xingchengdadaodidi;
        private String xingchengchufatime;
        private String xingchengdaodatime;
        private String xingchenghangkonggongsi;
        private String xingchengjiudianmingcheng;
        private String xingchengjiudiankaitime;
        private String xingchengjiudianjiesutime;
        private String orderid;

        public String getXingchengbiaoshi() {
            return xingchengbiaoshi;
        }

        public String getXingchengchufajichang() {
            return xingchengchufajichang;
        }

        public String getXingchengdaodajichang() {
            return xingchengdaodajichang;
        }

        public String getXingchengchufadidi() {
            return xingchengchufadidi;
        }

        public String getXingchengdadaodidi() {
            return xingchengdadaodidi;
        }

        public String getXingchengchufatime() {
            return xingchengchufatime;
        }

        public String getXingchengdaodatime() {
            return xingchengdaodatime;
        }

        public String getXingchenghangkonggongsi() {
            return xingchenghangkonggongsi;
        }

        public String getXingchengjiudianmingcheng() {
            return xingchengjiudianmingcheng;
        }

        public String getXingchengjiudiankaitime() {
            return xingchengjiudiankaitime;
        }

        public String getXingchengjiudianjiesutime() {
            return xingchengjiudianjiesutime;
        }

        public String getOrderid() {
            return orderid;
        }
    }
}
