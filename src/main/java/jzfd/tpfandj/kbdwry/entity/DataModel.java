/*
 * LitePal-backed record holding a title and an image string.
 */
package jzfd.tpfandj.kbdwry.entity;

import org.litepal.crud.LitePalSupport;

public class DataModel extends LitePalSupport {
    public String title;
    public String image;
}
