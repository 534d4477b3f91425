package jzfd.tpfandj.kbdwry.entity;

import org.litepal.crud.LitePalSupport;

public class BookItem extends LitePalSupport {
    public String name;
}
