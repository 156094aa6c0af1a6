/*
 * Parsing happens once, in the constructor, which throws JSONException for text that is not a JSON
 * object; handleActivityResult reports that as a bad response. The raw JSON and signature are kept
 * unchanged for signature checks and error messages.
 */
package app.payment.market.iab;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One purchase as the market reports it: the signed JSON and its signature, with the order id,
 * product id (sku) and purchase token read from the JSON.
 */
public final class Purchase {
    public final String originalJson;
    public final String signature;
    public final String orderId;
    public final String sku;
    public final String token;

    public Purchase(String purchaseData, String signature) throws JSONException {
        this.originalJson = purchaseData;
        this.signature = signature;
        JSONObject json = new JSONObject(purchaseData);
        this.orderId = json.optString("orderId");
        this.sku = json.optString("productId");
        // optString gives "" for a missing key, so the token comes from "token", else from
        // "purchaseToken", else is empty.
        this.token = json.optString("token", json.optString("purchaseToken"));
    }

    public String getOrderId() {
        return orderId;
    }

    public String getSku() {
        return sku;
    }

    public String getToken() {
        return token;
    }
}
