/*
 * Wraps a product JSON string: the constructor keeps the text and parses it once, and each getter
 * reads one key with optString, optLong or optInt, so a missing key gives an empty string or 0
 * rather than an error. The offer getters build new wrapper objects on each call and skip array
 * elements that are not objects.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Play Billing library's ProductDetails (com.android.billingclient.api,
 * flattened into the app package by the build; billing is not served). Built from the product
 * JSON as the library does: productId, type, title, name, description,
 * oneTimePurchaseOfferDetails and subscriptionOfferDetails[].pricingPhases.pricingPhaseList.
 */
public final class ProductDetails {
    public final String originalJson;
    public final JSONObject parsedJson;

    public ProductDetails(String json) throws org.json.JSONException {
        this.originalJson = json;
        this.parsedJson = new JSONObject(json);
    }

    public String getProductId() {
        return this.parsedJson.optString("productId");
    }

    public String getProductType() {
        return this.parsedJson.optString("type");
    }

    public String getTitle() {
        return this.parsedJson.optString("title");
    }

    public String getName() {
        return this.parsedJson.optString("name");
    }

    public String getDescription() {
        return this.parsedJson.optString("description");
    }

    /**
     * Null for subscriptions.
     */
    public OneTimePurchaseOfferDetails getOneTimePurchaseOfferDetails() {
        JSONObject offer = this.parsedJson.optJSONObject("oneTimePurchaseOfferDetails");
        return offer == null ? null : new OneTimePurchaseOfferDetails(offer);
    }

    /**
     * Null for one-time products.
     */
    public List<SubscriptionOfferDetails> getSubscriptionOfferDetails() {
        JSONArray offers = this.parsedJson.optJSONArray("subscriptionOfferDetails");
        if (offers == null) {
            return null;
        }
        List<SubscriptionOfferDetails> list = new ArrayList<>();
        for (int i = 0; i < offers.length(); i++) {
            JSONObject offer = offers.optJSONObject(i);
            if (offer != null) {
                list.add(new SubscriptionOfferDetails(offer));
            }
        }
        return list;
    }

    @Override
    public String toString() {
        return "ProductDetails{jsonString='" + this.originalJson + "'}";
    }

    public static final class OneTimePurchaseOfferDetails {
        public final JSONObject json;

        OneTimePurchaseOfferDetails(JSONObject json) {
            this.json = json;
        }

        public String getFormattedPrice() {
            return this.json.optString("formattedPrice");
        }

        public long getPriceAmountMicros() {
            return this.json.optLong("priceAmountMicros");
        }

        public String getPriceCurrencyCode() {
            return this.json.optString("priceCurrencyCode");
        }
    }

    public static final class SubscriptionOfferDetails {
        public final JSONObject json;

        SubscriptionOfferDetails(JSONObject json) {
            this.json = json;
        }

        public String getBasePlanId() {
            return this.json.optString("basePlanId");
        }

        public String getOfferId() {
            return this.json.optString("offerId", null);
        }

        public String getOfferToken() {
            return this.json.optString("offerIdToken");
        }

        public PricingPhases getPricingPhases() {
            return new PricingPhases(this.json.optJSONArray("pricingPhases"));
        }
    }

    public static final class PricingPhases {
        public final List<PricingPhase> list = new ArrayList<>();

        PricingPhases(JSONArray phases) {
            if (phases != null) {
                for (int i = 0; i < phases.length(); i++) {
                    JSONObject phase = phases.optJSONObject(i);
                    if (phase != null) {
                        this.list.add(new PricingPhase(phase));
                    }
                }
            }
        }

        public List<PricingPhase> getPricingPhaseList() {
            return this.list;
        }
    }

    public static final class PricingPhase {
        public final JSONObject json;

        PricingPhase(JSONObject json) {
            this.json = json;
        }

        public String getFormattedPrice() {
            return this.json.optString("formattedPrice");
        }

        public long getPriceAmountMicros() {
            return this.json.optLong("priceAmountMicros");
        }

        public String getPriceCurrencyCode() {
            return this.json.optString("priceCurrencyCode");
        }

        public String getBillingPeriod() {
            return this.json.optString("billingPeriod");
        }

        public int getBillingCycleCount() {
            return this.json.optInt("billingCycleCount");
        }

        public int getRecurrenceMode() {
            return this.json.optInt("recurrenceMode");
        }
    }
}
