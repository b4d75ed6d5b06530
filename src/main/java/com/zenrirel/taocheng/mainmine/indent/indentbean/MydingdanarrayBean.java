/*
 * Holds one row of the order list as thirteen public String fields. IndentAdapter reads six of
 * them into the row's text views. IndentActivity uses dingdansrtID as the key it passes to the
 * detail and pay screens and sends as orderid when deleting. The other fields are read only by
 * toString, which prints all thirteen in declaration order.
 */
package com.zenrirel.taocheng.mainmine.indent.indentbean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class MydingdanarrayBean implements MultiItemEntity {

    public String chupiaowanchengtype;
    public String dingdanwangfashtubaioshi;
    public String dingdandibushutubiaoshi;
    public String dingdansrtID;
    public String dingdanjiaqian;
    public String dingdanzizibiaoti;
    public String dingdanzibiaoti;
    public String dingdanjipiaojiantouurl;
    public String dingdanjipiaomudidi;
    public String dingdanjipiaochufadi;
    public String dingdanzhifuzhuangtai;
    public String dingdanfenleiimageurl;
    public String dingdanfenleibiaoti;
    @Override
    public int getItemType() {
        // Every instance returns 0, so all rows share a single item type.
        return 0;
    }

    @Override
    public String toString() {
        return "MydingdanarrayBean{" +
                "chupiaowanchengtype='" + chupiaowanchengtype + '\'' +
                ", dingdanwangfashtubaioshi='" + dingdanwangfashtubaioshi + '\'' +
                ", dingdandibushutubiaoshi='" + dingdandibushutubiaoshi + '\'' +
                ", dingdansrtID='" + dingdansrtID + '\'' +
                ", dingdanjiaqian='" + dingdanjiaqian + '\'' +
                ", dingdanzizibiaoti='" + dingdanzizibiaoti + '\'' +
                ", dingdanzibiaoti='" + dingdanzibiaoti + '\'' +
                ", dingdanjipiaojiantouurl='" + dingdanjipiaojiantouurl + '\'' +
                ", dingdanjipiaomudidi='" + dingdanjipiaomudidi + '\'' +
                ", dingdanjipiaochufadi='" + dingdanjipiaochufadi + '\'' +
                ", dingdanzhifuzhuangtai='" + dingdanzhifuzhuangtai + '\'' +
                ", dingdanfenleiimageurl='" + dingdanfenleiimageurl + '\'' +
                ", dingdanfenleibiaoti='" + dingdanfenleibiaoti + '\'' +
                '}';
    }
}
