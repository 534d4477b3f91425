/*
 * Builds month-by-month repayment schedules for a loan under two schemes: equal total monthly
 * payments and equal monthly principal. Both methods read the loan amount, term count and first
 * date from a TopMortgageEntity. They write the monthly payment, total interest and total amount
 * back into that same object and return one MortgageEntity row per month. resMonthRate turns the
 * annual rate into a monthly one, and calDate builds each row's year/month label.
 */
package jzfd.tpfandj.kbdwry.entity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 还款规则
 */
public class BankRefund {
    /**
     * 等额本息 (每月还款额固定，其中本金逐月递增，利息累计递减)
     * @param lilv 年利率
     * @param mont 期数
     */
    public static List<MortgageEntity> interest(double lilv, TopMortgageEntity mont) {
//      每月月供额=〔贷款本金×月利率×（1＋月利率）＾还款月数〕÷〔（1＋月利率）＾还款月数-1〕
        List<MortgageEntity> list = new ArrayList<>();
        // calDate treats startMonth as a month from 1 to 12, so firstDate.getMonth must return a
        // value in that range for the labels to be right.
        int startYear = mont.firstDate.getYear();
        int startMonth = mont.firstDate.getMonth();

        double benjin;
        double lixi;
        double daikuanJine = mont.daikuanJine;

        double yuelixu = resMonthRate(lilv); // 月利率
        // Annuity formula. Example: 120000 at an annual rate of 0.06 over 12 terms gives a monthly
        // rate of 0.005, (1.005)^12 ≈ 1.061678, so 120000×0.005×1.061678/0.061678 ≈ 10328. A zero
        // rate makes both the top and the bottom zero, so yuegong becomes NaN.
        double yuegong = (daikuanJine * yuelixu * Math.pow((1 + yuelixu), mont.qishu)) / (Math.pow((1 + yuelixu), mont.qishu) - 1);
        mont.yuegong = yuegong;
        for (int i = 0; i < mont.qishu; i++) {
            // 等额本息计算方法
            //每月利息 = 剩余本金 × 贷款月利率
            //每月本金 = 月供 - 每月利息
            lixi = daikuanJine * yuelixu;
            // In the example, month one has interest 120000×0.005 = 600 and principal ≈ 10328−600
            // = 9728; as the balance falls, interest shrinks and principal grows.
            benjin = yuegong - lixi;
            //剩余本金也要减掉
            daikuanJine = daikuanJine - benjin;
            //装实体类
            MortgageEntity entity = new MortgageEntity();
            entity.benjin = benjin;
            entity.lixi = lixi;
            // Remaining balance after this month's principal; because of double rounding, the last
            // row ends near zero rather than exactly zero.
            entity.shengyu = daikuanJine;
            // i + 1 makes the first row carry the start month itself.
            String date = calDate(startYear, startMonth, i + 1);
            entity.date = date;
            list.add(entity);
        }
//        总利息 = 还款月数 × 每月月供额 - 贷款本金
        mont.zonglixi = yuegong * mont.qishu - mont.daikuanJine;
        //总金额 = 月供 × 期数
        mont.zongjine = yuegong * mont.qishu;
        return list;
    }

    /**
     * 计算 每月还款利率
     * @param lilv 年利率
     * @return 月利率
     */
    public static double resMonthRate(double lilv) {
        // Plain division with no compounding, so an annual 0.049 becomes about 0.004083 a month.
        return lilv / 12;
    }


    /**
     * 等额本金 (每月还款额递减，每月还款额中的本金额固定，利息随本金逐月递减)
     * @param mont
     */
    public static List<MortgageEntity> principal(double lilv, TopMortgageEntity mont) {
//        每月月供额=(贷款本金÷还款月数)+(贷款本金-已归还本金累计额)×月利率
//        每月应还本金=贷款本金÷还款月数
//        每月应还利息=剩余本金×月利率=(贷款本金-已归还本金累计额)×月利率
//        每月月供递减额=每月应还本金×月利率=贷款本金÷还款月数×月利率
//        总利息=〔(总贷款额÷还款月数+总贷款额×月利率) +总贷款额÷还款月数×(1+月利率)〕÷2×还款月数-总贷款额
        List<MortgageEntity> list = new ArrayList<>();
        int startYear = mont.firstDate.getYear();
        int startMonth = mont.firstDate.getMonth();

        //每月应还本金
        double yueBenjin = mont.daikuanJine / mont.qishu;
        //每月利息
        double yueLixi;
        //剩余本金 ， 每月应还款本金 等于 贷款金额 - 每月应还款本金 * 期数
        double daikuanJine = mont.daikuanJine;

        double yueLiLv = resMonthRate(lilv); // 月利率
        // The monthly rate is rounded half-up to six decimals, so 0.049/12 = 0.00408333… becomes
        // 0.004083; unlike interest(), every figure in this method uses the rounded rate.
        BigDecimal bRate = new BigDecimal(yueLiLv);
        //只保留到小数点6位
        bRate = bRate.setScale(6, BigDecimal.ROUND_HALF_UP);
        //月利率
        yueLiLv = bRate.doubleValue();

        //总利息
        double allLi = 0;
        //N次 利息总和
        double sum = 0;
        for (int i = 0; i < mont.qishu; i++) {
            //每月利息  = 剩余本金 乘以 贷款月利率
            yueLixi = daikuanJine * yueLiLv;
            // The balance is recomputed from the original amount each month rather than by
            // repeated subtraction, and yueLixi above used the balance before this month's
            // principal came off.
            daikuanJine = mont.daikuanJine - yueBenjin * (i + 1);
            double tempA = mont.daikuanJine - i * yueBenjin;
            // n is this month's full payment: principal plus interest on the balance at the start
            // of month i. It is rounded to cents and the principal taken back off, so sum adds
            // cent-rounded interest. Example: 120000 over 12 terms at 0.005 gives
            // 120000×0.005+10000 = 10600.00 in month 0, adding 600.
            double n = (tempA * yueLiLv + yueBenjin);
            //因为n取了两位小数 所以n=1的时候 会近似等于本金的两倍 减去本金就是当前利息 多出来的部分就变成了误差
            n = new BigDecimal(n).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            sum += (n - yueBenjin);
            if (i == 0) {
                // Only the first payment, the largest one under this scheme, is stored as yuegong.
                mont.yuegong = yueBenjin + yueLixi;
            }
            MortgageEntity entity = new MortgageEntity();
            entity.benjin = yueBenjin;
            entity.lixi = yueLixi;
            entity.shengyu = daikuanJine;
            String date = calDate(startYear, startMonth, i+1);
            entity.date = date;
            list.add(entity);
        }
        allLi = sum;
        // Total interest comes from the cent-rounded sum, so it can differ slightly from the sum
        // of the rows' lixi values.
        mont.zonglixi = allLi;
        mont.zongjine = allLi + mont.daikuanJine;
        return list;
    }

    /**
     * Returns year/MM for the max-th month, with the start month counted as 1.
     */
    public static String calDate(int startYear, int startMonth, int max) {
        int month = startMonth + max - 1;
        if (month > 12) {
            String tempMonth = String.valueOf(month % 12);
            if ("0".equals(tempMonth)) {
                tempMonth = "12";
            } else if (month % 12 > 0 && month % 12 < 10) {
                tempMonth = "0" + tempMonth;
            }

            // Year offset is (month−1)/12 and the month is month%12, with 0 meaning 12. For
            // startYear Y, startMonth 11 and max 14, month is 24, giving offset 1 and remainder 0,
            // so the result is (Y+1)/12.
            String tempYear = (startYear + (month - 1) / 12) + "";
            return tempYear + "/" + tempMonth;
        } else {
            String tempMonth;
            // Months 1 to 9 get a leading zero, keeping the month part two digits.
            if (month > 0 && month < 10) {
                tempMonth = startYear + "/0" + month;
            } else {
                tempMonth = startYear + "/" + month;
            }
            return tempMonth;
        }
    }


}
