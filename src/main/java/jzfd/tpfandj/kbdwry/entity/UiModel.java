/*
 * Describes one row for a multi-type list adapter. getItemType returns the type field, and the
 * adapter uses that value to pick the row's view type. getui builds a preset list of four currency
 * rows.
 */
package jzfd.tpfandj.kbdwry.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

public class UiModel implements MultiItemEntity {

    /**
     * This field is public and also reachable through getType and setType. Changing it after a row
     * is built changes what getItemType reports.
     */
    public int type;
    public Integer img;
    public String jine;
    public String title;
    public String miaoshu;

    public UiModel(int type,Integer img, String jine, String title, String miaoshu) {
        this.type=type;
        this.img = img;
        this.jine = jine;
        this.title = title;
        this.miaoshu = miaoshu;
    }

    public Integer getImg() {
        return img;
    }

    public void setImg(Integer img) {
        this.img = img;
    }

    public String getJine() {
        return jine;
    }

    public void setJine(String jine) {
        this.jine = jine;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMiaoshu() {
        return miaoshu;
    }

    public void setMiaoshu(String miaoshu) {
        this.miaoshu = miaoshu;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int getItemType() {
        return this.type;
    }

    /**
     * Builds a new list on each call. Every preset row has type 2, an Integer image value, amount
     * text "0.0", a currency name as title, and a fixed rate line in miaoshu. The rates are
     * literal strings and are not computed here.
     */
    public static List<UiModel> getui() {
        List<UiModel> mlist = new ArrayList<>();

        mlist.add(new UiModel(2,2131492969, "0.0","美元", "1CNY = 0.1568 USD 汇率 = 0.1568"));
        mlist.add(new UiModel(2,2131492965, "0.0","欧元", "1CNY = 0.1385 EUR 汇率 = 0.1385"));
        mlist.add(new UiModel(2,2131492966, "0.0","港币", "1CNY = 1.2211 HKD 汇率 = 1.2211"));
        mlist.add(new UiModel(2,2131492962, "0.0","澳门币", "1CNY = 1.257 MOP 汇率 = 1.257"));

        return mlist;
    }
}
