/*
 * Joins the cancel and confirm dialog callbacks under one payload type T, so implementors supply
 * both.
 */
package com.bm.jszb.listeners;

public interface OnCompetitionRuleClickListener<T> extends IBaseReversibilityConfirmDialogListener<T>, IBaseConfirmDialogListener<T> {
}
