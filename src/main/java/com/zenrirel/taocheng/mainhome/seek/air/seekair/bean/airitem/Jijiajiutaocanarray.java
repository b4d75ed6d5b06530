/*
 * Holds one entry as a set of string fields plus a nested Getairhotel, each reached through a
 * plain setter and getter with no logic. All scalar values, including times and amounts, are kept
 * as Strings, so any parsing or arithmetic happens in the calling code. The class extends
 * AirItemBean, and AirItem keeps a list of these entries. The nested Getairhotel is stored by
 * reference, so changes made through either holder are seen by both.
 */
package com.zenrirel.taocheng.mainhome.seek.air.seekair.bean.airitem;

public class Jijiajiutaocanarray extends AirItemBean {


    /**
     * Starts null like the other String fields here; the setter stores the argument unchanged and
     * accepts null or empty text.
     */
    private String hidsvewtype;
    public void setHidsvewtype(String hidsvewtype)
    {
        this.hidsvewtype  = hidsvewtype   ;
    }
    public String getHidsvewtype()
    {
        return hidsvewtype   ;
    }

    /**
     * Kept as text; no uniqueness or format check is made when it is set.
     */
    private String jijiajiuID   ;
    public void setJijiajiuID(String jijiajiuID)
    {
        this.jijiajiuID  = jijiajiuID   ;
    }
    public String getJijiajiuID()
    {
        return jijiajiuID   ;
    }

    private String jiujiajiujipiaowangfanhkgs   ;
    public void setJiujiajiujipiaowangfanhkgs(String jiujiajiujipiaowangfanhkgs)
    {
        this.jiujiajiujipiaowangfanhkgs  = jiujiajiujipiaowangfanhkgs   ;
    }
    public String getJiujiajiujipiaowangfanhkgs()
    {
        return jiujiajiujipiaowangfanhkgs   ;
    }

    //机票出发的几公使
    private String jijiajiujipiaochufahkgs   ;
    /**
     * The outbound and return time fields are independent strings; setting one does not fill in or
     * check the others, so an arrival earlier than a departure is not rejected.
     */
    public void setJijiajiujipiaochufahkgs(String jijiajiujipiaochufahkgs)
    {
        this.jijiajiujipiaochufahkgs  = jijiajiujipiaochufahkgs   ;
    }
    public String getJijiajiujipiaochufahkgs()
    {
        return jijiajiujipiaochufahkgs   ;
    }


    //机票返程，到达时间
    private String jijiajiuwangfandadaoshijian   ;
    public void setJijiajiuwangfandadaoshijian(String jijiajiuwangfandadaoshijian)
    {
        this.jijiajiuwangfandadaoshijian  = jijiajiuwangfandadaoshijian   ;
    }
    public String getJijiajiuwangfandadaoshijian()
    {
        return jijiajiuwangfandadaoshijian   ;
    }


    //机票返程，出发时间
    private String jijiajiuwangfanchufashijian   ;
    public void setJijiajiuwangfanchufashijian(String jijiajiuwangfanchufashijian)
    {
        this.jijiajiuwangfanchufashijian  = jijiajiuwangfanchufashijian   ;
    }
    public String getJijiajiuwangfanchufashijian()
    {
        return jijiajiuwangfanchufashijian   ;
    }


    //机票到达时间
    private String jijiajiujipiaodaodashijian   ;
    public void setJijiajiujipiaodaodashijian(String jijiajiujipiaodaodashijian)
    {
        this.jijiajiujipiaodaodashijian  = jijiajiujipiaodaodashijian   ;
    }
    public String getJijiajiujipiaodaodashijian()
    {
        return jijiajiujipiaodaodashijian   ;
    }


    //机票出发时间
    private String jijiajiujipiaochufashijian   ;
    public void setJijiajiujipiaochufashijian(String jijiajiujipiaochufashijian)
    {
        this.jijiajiujipiaochufashijian  = jijiajiujipiaochufashijian   ;
    }
    public String getJijiajiujipiaochufashijian()
    {
        return jijiajiujipiaochufashijian   ;
    }




    //酒店评论分数
    private String jijiajiujiudianxiaobiaoti   ;
    public void setJijiajiujiudianxiaobiaoti(String jijiajiujiudianxiaobiaoti)
    {
        this.jijiajiujiudianxiaobiaoti  = jijiajiujiudianxiaobiaoti   ;
    }
    public String getJijiajiujiudianxiaobiaoti()
    {
        return jijiajiujiudianxiaobiaoti   ;
    }




    //酒店周围大标题
    private String jijiajiujiudiandabiaoti   ;
    public void setJijiajiujiudiandabiaoti(String jijiajiujiudiandabiaoti)
    {
        this.jijiajiujiudiandabiaoti  = jijiajiujiudiandabiaoti   ;
    }
    public String getJijiajiujiudiandabiaoti()
    {
        return jijiajiujiudiandabiaoti   ;
    }



    /**
     * The name and title fields are separate strings, and each setter writes only its own field.
     */
    private String jijiajiujiudianmingcheng   ;
    public void setJijiajiujiudianmingcheng(String jijiajiujiudianmingcheng)
    {
        this.jijiajiujiudianmingcheng  = jijiajiujiudianmingcheng   ;
    }
    public String getJijiajiujiudianmingcheng()
    {
        return jijiajiujiudianmingcheng   ;
    }



    /**
     * Amount fields such as this one and jijiajiuzongjia are Strings, so "1200" + "300"
     * concatenates to "1200300"; parse them before adding.
     */
    private String jijiajiuyishengjia   ;
    public void setJijiajiuyishengjia(String jijiajiuyishengjia)
    {
        this.jijiajiuyishengjia  = jijiajiuyishengjia   ;
    }
    public String getJijiajiuyishengjia()
    {
        return jijiajiuyishengjia   ;
    }


    //酒店总价
    private String jijiajiuzongjia   ;
    public void setJijiajiuzongjia(String jijiajiuzongjia)
    {
        this.jijiajiuzongjia  = jijiajiuzongjia   ;
    }
    public String getJijiajiuzongjia()
    {
        return jijiajiuzongjia   ;
    }


    //机票差价
    private String jijiajiujiaqian   ;
    public void setJijiajiujiaqian(String jijiajiujiaqian)
    {
        this.jijiajiujiaqian  = jijiajiujiaqian   ;
    }
    public String getJijiajiujiaqian()
    {
        return jijiajiujiaqian   ;
    }


    //机票加酒点
    private String jijiajiujipiaojiajiudian   ;
    public void setJijiajiujipiaojiajiudian(String jijiajiujipiaojiajiudian)
    {
        this.jijiajiujipiaojiajiudian  = jijiajiujipiaojiajiudian   ;
    }
    public String getJijiajiujipiaojiajiudian()
    {
        return jijiajiujipiaojiajiudian   ;
    }


    //目的地
    private String jijiajiumudidi   ;
    /**
     * Independent of the nested Getairhotel's own city fields; setting one does not update the
     * other.
     */
    public void setJijiajiumudidi(String jijiajiumudidi)
    {
        this.jijiajiumudidi  = jijiajiumudidi   ;
    }
    public String getJijiajiumudidi()
    {
        return jijiajiumudidi   ;
    }


    //出发地
    private String jijiajiuchufadi   ;
    public void setJijiajiuchufadi(String jijiajiuchufadi)
    {
        this.jijiajiuchufadi  = jijiajiuchufadi   ;
    }
    public String getJijiajiuchufadi()
    {
        return jijiajiuchufadi   ;
    }


    /**
     * Holds the image reference as plain text with no format check.
     */
    private String imageurl   ;
    public void setImageurl(String imageurl)
    {
        this.imageurl  = imageurl   ;
    }
    public String getImageurl()
    {
        return imageurl   ;
    }



    /**
     * 积极加酒机票对象
     */
    private Getairhotel getairhotel;
    /**
     * Stores the given Getairhotel reference without copying, so changes made through
     * getGetairhotel alter that same object; null is accepted.
     */
    public void  setGetairhotel(Getairhotel getairhotel)
    {
        this.getairhotel = getairhotel ;
    }
    /**
     * Returns null until setGetairhotel is called, so code that reads nested fields needs that
     * call made first.
     */
    public Getairhotel getGetairhotel()
    {
        return getairhotel  ;
    }


}
