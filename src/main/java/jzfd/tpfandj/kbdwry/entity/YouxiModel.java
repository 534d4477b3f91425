/*
 * Stores a record of nine public string fields. Extending LitePalSupport lets LitePal save and
 * query instances as database rows.
 */
package jzfd.tpfandj.kbdwry.entity;

import org.litepal.crud.LitePalSupport;

public class YouxiModel extends LitePalSupport {

    public String sysId;
    public String title;
    public String image;
    public String huamian;
    public String biaoqian;
    public String type;
    public String renqi;
    public String score;
    public String yunyingshang;

}
