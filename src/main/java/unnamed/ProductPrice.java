/*
 * Reads the currency code, formatted price and price in micros from a JSON offer object; missing
 * keys give empty text or 0.
 */
package unnamed;

import org.json.JSONObject;

public final class ProductPrice {
    public final String currencyCode;
    public final String formattedPrice;
    public final long priceMicros;

    public ProductPrice(JSONObject offerDetails) {
        offerDetails.optString("billingPeriod");
        currencyCode = offerDetails.optString("priceCurrencyCode");
        formattedPrice = offerDetails.optString("formattedPrice");
        // Micros are millionths of the currency unit, so 1990000 means 1.99.
        priceMicros = offerDetails.optLong("priceAmountMicros");
        offerDetails.optInt("recurrenceMode");
        offerDetails.optInt("billingCycleCount");
    }
}
