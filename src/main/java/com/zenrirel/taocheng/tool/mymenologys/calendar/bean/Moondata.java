/*
 * Is one entry in the sectioned calendar list. The header constructor marks a section header,
 * while the Daydata constructor wraps a single day in the inherited t field.
 */
package com.zenrirel.taocheng.tool.mymenologys.calendar.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

import java.util.List;

public class Moondata extends SectionEntity<Daydata> {

    private String guolubiaoshi;
    private String hdate;




    /**
     * Is separate from the wrapped t, and the adapter reads t rather than this list.
     */
    private List<Daydata> daydata;

    public Moondata(boolean isHeader, String header) {

        // The adapter shows hdate rather than this header text, so setHdate must also be called.
        super(isHeader, header);
    }

    public Moondata( Daydata  daydata) {

        super(daydata);

    }

    public void setGuolubiaoshi(String guolubiaoshi) {
        this.guolubiaoshi = guolubiaoshi;
    }
    public String getGuolubiaoshi() {
        return guolubiaoshi;
    }
    public void setHdate(String hdate) {
        this.hdate = hdate;
    }
    public String getHdate() {
        return hdate;
    }
    public void setDaydata(List<Daydata> daydata){
        this.daydata = daydata;
    }
    public List<Daydata> getDaydata() {
        return daydata;
    }

}
