package jzfd.tpfandj.kbdwry.entity;

/**
 * 等额本金实体计算
 */
public class MortgageEntity {
    /**
     * Amounts are raw doubles; any rounding for display is left to the caller.
     */
    public String date;//日期
    public double benjin;//本金
    public double lixi;//利息
    public double shengyu;//剩余
}
