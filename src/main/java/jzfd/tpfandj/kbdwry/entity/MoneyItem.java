package jzfd.tpfandj.kbdwry.entity;

import org.litepal.crud.LitePalSupport;

public class MoneyItem extends LitePalSupport {
    public long bookId;
}
