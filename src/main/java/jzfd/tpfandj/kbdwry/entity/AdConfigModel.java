/*
 * Plain mutable holder for an ad configuration reply: an int status code, a message, a
 * string-to-string map payload and two int flags, each read and written only through its getter
 * and setter.
 */
package jzfd.tpfandj.kbdwry.entity;

import java.util.Map;

/**
 * 广告配置类
 */
public class AdConfigModel {

    private int code;

    private String msg;

    private Map<String, String> obj;

    private int vacation;

    private int closeAd;


    public int getCloseAd() {
        return closeAd;
    }

    public void setCloseAd(int closeAd) {
        this.closeAd = closeAd;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Map<String, String> getObj() {
        return obj;
    }

    public int getVacation() {
        return vacation;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setObj(Map<String, String> obj) {
        this.obj = obj;
    }

    public void setVacation(int vacation) {
        this.vacation = vacation;
    }

    /**
     * Status code constants to compare against the code field; nothing in this class checks code
     * against them itself.
     */
    public static final int SUCCESSCODE = 200;

    public static final int ERRORCODE = 0;

    public static final int USEREXISTCODE = 1;
}
