package jzfd.tpfandj.kbdwry.entity;

import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;

/**
 * 头部计算模型
 */
public class TopMortgageEntity {
    /**
     * An entity whose type is never set falls into case 0.
     */
    public int type = 0;//类型 0 商业 1公积金 2组合(计算方式没一样)
    public double daikuanJine;//贷款金额
    public double zongjine;//总金额
    public double zonglixi;//总利息
    public double yuegong;//月供
    public int qishu;//期数
    public DateEntity firstDate;//首次还款日期
}
