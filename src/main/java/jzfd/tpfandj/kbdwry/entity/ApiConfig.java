/*
 * Constant base URL plus two relative API paths, which have no leading slash because the base
 * already ends with one.
 */
package jzfd.tpfandj.kbdwry.entity;

public class ApiConfig {
    public static final String baseUrl = "http://ads.example/m/";

    public static final String getPolicyInfo = "api/getPolicyInfo";

    public static final String queryConfigByKey = "api/queryConfigByKey";
}
