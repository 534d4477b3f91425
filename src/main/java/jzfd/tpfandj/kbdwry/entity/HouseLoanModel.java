/*
 * House-loan form values, all kept as strings, so any arithmetic has to parse them first.
 */
package jzfd.tpfandj.kbdwry.entity;

public class HouseLoanModel {
        public String riqi;
        public String lpr;
        public String year;
        public String lilv;
        public String zongjine;
        public String shangyeYear;
        public String shangyeJine;
        public String lprJidian;
        public String zhekou;

}
