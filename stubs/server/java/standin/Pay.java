package standin;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;

/**
 * Billing stand-in: the Alipay hosts the served Alipay SDK calls (*.alipay.com, *.alipaydev.com) and WeChat pay's
 * (api.mch.weixin.qq.com) take no payment: every request is answered 503, so the SDK reports the order unpaid.
 * Orders live in the store's "orders" list as {"orderId", "orderTradeStatus": "WAIT_BUYER_PAY" | "TRADE_SUCCESS", ...};
 * only a test's own POST /standin/pay?orderId=... marks one paid (TRADE_SUCCESS, payTs now).
 */
final class Pay implements Route {

    private final Store mStore;

    Pay(Store store) {
        mStore = store;
    }

    @Override
    public Reply handle(Request r) {
        if (r.host.endsWith(".alipay.com") || r.host.endsWith(".alipaydev.com") || r.host.equals("api.mch.weixin.qq.com")) {
            return new Reply(503, "text/plain", "unpaid: this stand-in takes no payment".getBytes(StandardCharsets.UTF_8));
        }
        if (!"/standin/pay".equals(r.path) || !"POST".equals(r.method)) {
            return null;
        }
        synchronized (mStore) {
            JsonObject order = Backend.find(mStore.list("orders"), "orderId", r.query.get("orderId"));
            if (order == null) {
                return Reply.notFound();
            }
            order.addProperty("orderTradeStatus", "TRADE_SUCCESS");
            order.addProperty("payTs", System.currentTimeMillis());
            return Reply.json(order.toString());
        }
    }
}
