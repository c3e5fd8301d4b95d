/*
 * Getter-and-setter holder, extending Bean, for withdrawal account data. It holds charge and
 * conversion figures, a fixed amount, pay and cash values, an accrued cash total, a user name and
 * an account string.
 */
package com.bm.jszb.bean;

public class WithDrawUserInfoBean extends Bean {

    private int alipayCharge;
    /**
     * alipayDepositCharge and depositdivide are doubles while alipayCharge and coinToMoney are
     * ints, so only the doubles can carry fractions such as 0.5.
     */
    private double alipayDepositCharge;
    private int coinToMoney;
    private double depositdivide;
    private int fixedAmount;
    private int isPay;
    private int showCash;
    private String userName;
    private String zPayAccount;

    public int getAlipayCharge() {
        return alipayCharge;
    }

    public void setAlipayCharge(int alipayCharge) {
        this.alipayCharge = alipayCharge;
    }

    public double getAlipayDepositCharge() {
        return alipayDepositCharge;
    }

    public void setAlipayDepositCharge(double alipayDepositCharge) {
        this.alipayDepositCharge = alipayDepositCharge;
    }

    public int getCoinToMoney() {
        return coinToMoney;
    }

    public void setCoinToMoney(int coinToMoney) {
        this.coinToMoney = coinToMoney;
    }

    public double getDepositdivide() {
        return depositdivide;
    }

    public void setDepositdivide(double depositdivide) {
        this.depositdivide = depositdivide;
    }

    public int getFixedAmount() {
        return fixedAmount;
    }

    public void setFixedAmount(int fixedAmount) {
        this.fixedAmount = fixedAmount;
    }

    public int getIsPay() {
        return isPay;
    }

    public void setIsPay(int isPay) {
        this.isPay = isPay;
    }

    public int getShowCash() {
        return showCash;
    }

    public void setShowCash(int showCash) {
        this.showCash = showCash;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Both getZPayAccount and getzPayAccount read the one zPayAccount field, and both setters
     * write it, so a value set through either spelling is seen by both getters.
     */
    public String getZPayAccount() {
        return zPayAccount;
    }

    public void setZPayAccount(String zPayAccount) {
        this.zPayAccount = zPayAccount;
    }

    public String getzPayAccount() {
        return zPayAccount;
    }

    public void setzPayAccount(String zPayAccount) {
        this.zPayAccount = zPayAccount;
    }

    /**
     * Backed by accruedShowCash, declared at the bottom of the class; where a field sits in the
     * source does not affect access, and it stays 0 until set.
     */
    public int getAccruedShowCash() {
        return accruedShowCash;
    }

    public void setAccruedShowCash(int accruedShowCash) {
        this.accruedShowCash = accruedShowCash;
    }

    private int accruedShowCash;
}
