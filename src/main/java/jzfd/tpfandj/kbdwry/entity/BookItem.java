package jzfd.tpfandj.kbdwry.entity;

import org.litepal.crud.LitePalSupport;

/**
 * An account book; its money items refer to it by id.
 */
public class BookItem extends LitePalSupport {
    public String name;
}
