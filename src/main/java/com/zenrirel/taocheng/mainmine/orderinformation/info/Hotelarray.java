/*
 * Carries five string values for one entry, each with a plain setter and getter. Nothing is
 * validated or converted, and each field is null until its setter runs. Hotelmsg collects these
 * entries in a list, and the shared OrderItemBean base lets them be handled as that type.
 */
package com.zenrirel.taocheng.mainmine.orderinformation.info;

public class Hotelarray extends OrderItemBean {

    private String jiudianmingcheng;
    private String jiudianquerenzhuangtai;
    private String jiudiandingdanzhuangtai;
    private String jiudianchuangpuleixing;
    private String jiudianrulishijian;

    /**
     * Setters accept any string, including null or empty. Getters hand back the same reference, so
     * display code must handle missing values itself.
     */
    public void setJiudianrulishijian(String jiudianrulishijian) {
        this.jiudianrulishijian = jiudianrulishijian;
    }

    public String getJiudianrulishijian() {
        return jiudianrulishijian;
    }

    public void setJiudianchuangpuleixing(String jiudianchuangpuleixing) {
        this.jiudianchuangpuleixing = jiudianchuangpuleixing;
    }

    public String getJiudianchuangpuleixing() {
        return jiudianchuangpuleixing;
    }

    public void setJiudiandingdanzhuangtai(String jiudiandingdanzhuangtai) {
        this.jiudiandingdanzhuangtai = jiudiandingdanzhuangtai;
    }

    public String getJiudiandingdanzhuangtai() {
        return jiudiandingdanzhuangtai;
    }

    public void setJiudianquerenzhuangtai(String jiudianquerenzhuangtai) {
        this.jiudianquerenzhuangtai = jiudianquerenzhuangtai;
    }

    public String getJiudianquerenzhuangtai() {
        return jiudianquerenzhuangtai;
    }

    public void setJiudianmingcheng(String jiudianmingcheng) {
        this.jiudianmingcheng = jiudianmingcheng;
    }

    public String getJiudianmingcheng() {
        return jiudianmingcheng;
    }
}
