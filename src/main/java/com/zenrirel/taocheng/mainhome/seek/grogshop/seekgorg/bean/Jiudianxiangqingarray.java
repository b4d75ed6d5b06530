/*
 * Serializable group row for an expandable multi-type list. It reports item type 0 at level 0, and
 * its children are Jiudianxqziarray rows of type 1. Alongside its several strings it carries a
 * separate list field of Jiudianxqziarray. All values are stored as given, with prices kept as
 * text.
 */
package com.zenrirel.taocheng.mainhome.seek.grogshop.seekgorg.bean;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

public class  Jiudianxiangqingarray extends AbstractExpandableItem<Jiudianxqziarray> implements MultiItemEntity, Serializable {

    private String jiudianruzhushijian;
    /**
     * This list is separate from the base class's sub-item list, which is what the adapter
     * expands; setting this field alone adds no children to the expanded row.
     */
    private  List<Jiudianxqziarray>   jiudianxqziarray;
    private  String   fangxingId;
    private String    roomimage;//房间图片路径
    private String    roomname;//房间名称
    private String    roomprice;//房间价格
    private String    roomother;
    private String   openbiaoshi;//是否开启标识
    /**
     * strid ends in a lowercase d here, unlike strID in Jiudianxqziarray, so the accessor names
     * differ between the two classes.
     */
    private String    strid;
    public void setStrid(String strid) {
        this.strid = strid;
    }
    public String getStrid() {
        return strid;
    }
    public void setOpenbiaoshi(String openbiaoshi) {
        this.openbiaoshi = openbiaoshi;
    }
    public String getOpenbiaoshi() {
        return openbiaoshi;
    }
    public void setJiudianruzhushijian(String jiudianruzhushijian) {
        this.jiudianruzhushijian = jiudianruzhushijian;
    }
    public String getJiudianruzhushijian() {
        return jiudianruzhushijian;
    }

    public void setJiudianxqziarray(List<Jiudianxqziarray> jiudianxqziarray) {
        this.jiudianxqziarray = jiudianxqziarray;
    }
    public List<Jiudianxqziarray> getJiudianxqziarray() {
        return jiudianxqziarray;
    }

    public void setFangxingId(String fangxingId) {
        this.fangxingId = fangxingId;
    }
    public String getFangxingId() {
        return fangxingId;
    }

    public void setRoomimage(String roomimage) {
        this.roomimage = roomimage;
    }
    public String getRoomimage() {
        return roomimage;
    }

    public void setRoomname(String roomname) {
        this.roomname = roomname;
    }
    public String getRoomname() {
        return roomname;
    }

    public void setRoomprice(String roomprice) {
        this.roomprice = roomprice;
    }
    public String getRoomprice() {
        return roomprice;
    }

    public void setRoomother(String roomother) {
        this.roomother = roomother;
    }
    public String getRoomother() {
        return roomother;
    }

    @Override
    public int getItemType() {
        // Type 0 at level 0 marks this as the top row; it must stay different from the child's
        // type 1 so the two can be told apart by type.
        return 0;
    }

    @Override
    public int getLevel() {
        return 0;
    }
}
