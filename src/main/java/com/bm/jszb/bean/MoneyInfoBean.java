/*
 * Carries three money amounts, changes, showBean and showCash, as BigDecimal, so decimal values
 * keep their exact digits. Each stays null until set, and the setters store the given object with
 * no rounding or scale change.
 */
package com.bm.jszb.bean;

import java.math.BigDecimal;

public class MoneyInfoBean extends Bean{


    /**
     * changes : 0
     * showBean : 0
     * showCash : 0
     */

    private BigDecimal changes;
    private BigDecimal showBean;
    private BigDecimal showCash;

    public BigDecimal getChanges() {
        return changes;
    }

    public void setChanges(BigDecimal changes) {
        this.changes = changes;
    }

    public BigDecimal getShowBean() {
        return showBean;
    }

    public void setShowBean(BigDecimal showBean) {
        this.showBean = showBean;
    }

    public BigDecimal getShowCash() {
        return showCash;
    }

    public void setShowCash(BigDecimal showCash) {
        this.showCash = showCash;
    }
}
