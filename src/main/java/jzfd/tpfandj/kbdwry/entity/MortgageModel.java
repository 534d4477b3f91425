package jzfd.tpfandj.kbdwry.entity;

/**
 * 等额本息实体
 */
public class MortgageModel {
    /**
     * Every value is a String, so figures must be parsed before any arithmetic.
     */
    public String date;//日期时间
    public String yuegong;//月供
    public String benjin;//本金
    public String lixi;//利息
    public String shengyu;//剩余
}
