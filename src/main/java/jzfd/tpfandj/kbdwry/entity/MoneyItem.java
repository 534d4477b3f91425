package jzfd.tpfandj.kbdwry.entity;

import org.litepal.crud.LitePalSupport;

/**
 * One earning or cost in an account book.
 */
public class MoneyItem extends LitePalSupport {
    public static final int EARN = 0;
    public static final int COST = 1;

    public long bookId;
    public String description;
    public double money;
    public int type;
    /** When it was entered, in milliseconds. */
    public long time;
}
