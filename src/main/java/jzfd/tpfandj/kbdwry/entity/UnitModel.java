/*
 * Pairs a UnitConverter.UnitType with a BigDecimal value. The constructor sets only the type, so
 * getBm returns null until setBm is called.
 */
package jzfd.tpfandj.kbdwry.entity;

import java.math.BigDecimal;

import app.util.UnitConverter;

public class UnitModel {
    private UnitConverter.UnitType name;
    private BigDecimal bm;

    public UnitModel(UnitConverter.UnitType name) {
        this.name = name;
    }

    public UnitConverter.UnitType getName() {
        return name;
    }

    public void setName(UnitConverter.UnitType name) {
        this.name = name;
    }
    public BigDecimal getBm() {
        return bm;
    }

    public void setBm(BigDecimal bm) {
        this.bm = bm;
    }

}
