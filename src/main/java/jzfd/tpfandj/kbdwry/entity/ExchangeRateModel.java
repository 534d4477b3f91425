/*
 * Row model for a currency list, made of a drawable id, an amount string, a display title and a
 * currency code. getui builds the fixed starting list of four rows, and setJine later replaces
 * each row's amount text.
 */
package jzfd.tpfandj.kbdwry.entity;

import java.util.ArrayList;
import java.util.List;

import jzfd.tpfandj.kbdwry.R;

public class ExchangeRateModel {
    /**
     * 图片
     */
    public Integer img;
    /**
     * 金额
     */
    public String jine;
    /**
     * 描述
     */
    public String miaoshu;

    /**
     * 中文标题
     */
    public String title;

    public Integer getImg() {
        return img;
    }

    public String getJine() {
        return jine;
    }

    public String getMiaoshu() {
        return miaoshu;
    }

    public ExchangeRateModel(Integer img, String jine, String title, String miaoshu) {
        this.img = img;
        this.jine = jine;
        this.title = title;
        this.miaoshu = miaoshu;
    }

    public String getTitle() {
        return title;
    }

    // 初始化 图片 和 描述
    public static List<ExchangeRateModel> getui() {
        List<ExchangeRateModel> list = new ArrayList<>();

         // Each row starts with the amount "0.0"; the constructor order is img, jine, title,
         // miaoshu, so the currency code lands in miaoshu.
         list.add(new ExchangeRateModel( R.drawable.ic_meiyuan,"0.0","美元","USD"));
         list.add(new ExchangeRateModel( R.drawable.ic_aodayuan,"0.0","澳大利亚元","AUD"));
         list.add(new ExchangeRateModel( R.drawable.ic_yingbang,"0.0","英镑","GBP"));
         list.add(new ExchangeRateModel( R.drawable.ic_eluosi,"0.0","俄罗斯卢布","RUB"));

        return list;
    }

    public void setJine(String jine) {
        this.jine = jine;
    }
    public void setTitle(String title) {
        this.title = title;
    }
}
