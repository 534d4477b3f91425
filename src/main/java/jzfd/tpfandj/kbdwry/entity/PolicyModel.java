/*
 * Public fields hold a response code, a message and an Obj carrying privContent; the constants
 * name the codes 0, 200 and 1.
 */
package jzfd.tpfandj.kbdwry.entity;

public class PolicyModel {
    public static final int ERRORCODE = 0;

    public static final int SUCCESSCODE = 200;

    public static final int USEREXISTCODE = 1;//用户已注册状态

    public int code;

    public String msg;

    public static class Obj{

        public String privContent;

    }

    public Obj obj;
}
