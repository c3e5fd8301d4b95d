/*
 * Builds PayResult from hand-made maps shaped like the one payV2 returns. In a successful answer,
 * the trade number, merchant order number and amount are read out of the JSON text held under
 * "result" into a ServiceBean. A cancelled answer with an empty result yields no ServiceBean.
 */
package com.bm.jszb.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

/** Reading Alipay's payV2 answer, which PayUtil turns into the order the server confirms. */
@RunWith(RobolectricTestRunner.class)
public class PayResultTest {

    @Test
    public void readsStatusAndTheTradeOfTheResult() {
        Map<String, String> raw = new HashMap<>();
        raw.put("resultStatus", "9000");
        raw.put("memo", "");
        // The result is JSON held as text inside the map; only fields under
        // alipay_trade_app_pay_response reach the trade, and the amount stays the string "9.90".
        raw.put("result", "{\"alipay_trade_app_pay_response\":{\"code\":\"10000\",\"trade_no\":\"2026121722001\","
                + "\"out_trade_no\":\"SJ1001\",\"total_amount\":\"9.90\"},\"sign\":\"x\"}");
        PayResult result = new PayResult(raw);
        assertEquals("9000", result.getResultStatus());
        PayResult.ServiceBean trade = result.getServiceBean();
        assertEquals("2026121722001", trade.aliOrder);
        assertEquals("SJ1001", trade.out_order);
        assertEquals("9.90", trade.amount);
    }

    @Test
    public void aCancelledPaymentHasNoTrade() {
        Map<String, String> raw = new HashMap<>();
        raw.put("resultStatus", "6001");
        // With an empty result string the status is still read, and the trade is null instead of
        // an exception.
        raw.put("result", "");
        PayResult result = new PayResult(raw);
        assertEquals("6001", result.getResultStatus());
        assertNull(result.getServiceBean());
    }
}
