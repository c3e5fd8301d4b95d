/*
 * Immutable holder of five Strings set together by the constructor and read through getters, with
 * no setters. jine is a String as well, so any numeric parsing falls to the reader.
 */
package com.bm.jszb.easeuidemo.bean;

public class DepositEvent{
    String type;
    String jine;
    String name;
    String bankCard;
    String bankId;

    /**
     * All five arguments are positional Strings, so passing two of them in swapped order still
     * compiles.
     */
    public DepositEvent(String type,String jine,String name,String bankCard,String bankId) {
        this.type=type;
        this.jine=jine;
        this.name=name;
        this.bankCard=bankCard;
        this.bankId=bankId;
    }

    public String getType() {
        return type;
    }

    public String getJine() {
        return jine;
    }

    public String getName() {
        return name;
    }

    public String getBankCard() {
        return bankCard;
    }

    public String getBankId() {
        return bankId;
    }
}
