/*
 * Feeds isValidatedAllIdCard valid 18- and 15-digit numbers, then numbers that fail on the check
 * digit, date, region, length, emptiness or null, and expects a plain true or false each time.
 */
package com.bm.jszb.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The ID-number check of the offline competition application. */
@RunWith(RobolectricTestRunner.class)
public class IdCardValidatorTest {

    @Test
    public void acceptsValidNumbersOfBothLengths() {
        assertTrue(IdCardValidator.isValidatedAllIdCard("440306199003071232"));
        assertTrue(IdCardValidator.isValidatedAllIdCard("11010519491231002X"));
        // A lower-case x is accepted as the check character, like the upper-case one.
        assertTrue(IdCardValidator.isValidatedAllIdCard("11010519491231002x"));
        // The 15-digit form carries no check digit, so only its other parts can fail.
        assertTrue(IdCardValidator.isValidatedAllIdCard("110105491231002"));
    }

    @Test
    public void rejectsWrongCheckDigitDateRegionOrLength() {
        assertFalse(IdCardValidator.isValidatedAllIdCard("440306199003071231"));
        // 30 February: the check digit is right, the date is not
        assertFalse(IdCardValidator.isValidatedAllIdCard("440306199002301235"));
        assertFalse(IdCardValidator.isValidatedAllIdCard("99030619900307123X"));
        assertFalse(IdCardValidator.isValidatedAllIdCard("110105491331002"));
        // Sixteen digits fit neither form.
        assertFalse(IdCardValidator.isValidatedAllIdCard("4403061990030712"));
        // Empty and null input give false rather than throwing.
        assertFalse(IdCardValidator.isValidatedAllIdCard(""));
        assertFalse(IdCardValidator.isValidatedAllIdCard(null));
    }
}
