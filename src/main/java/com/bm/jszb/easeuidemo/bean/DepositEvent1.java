/*
 * Same fields, constructor and getters as DepositEvent, but a separate type. Code that matches on
 * one class does not receive instances of the other.
 */
package com.bm.jszb.easeuidemo.bean;

public class DepositEvent1 {
    String type;
    String jine;
    String name;
    String bankCard;
    String bankId;

    /**
     * All five arguments are positional Strings, so passing two of them in swapped order still
     * compiles.
     */
    public DepositEvent1(String type,String jine,String name,String bankCard,String bankId) {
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
