/*
 * Holds a Play product's id, texts and price as Gson-serializable fields, filled from billing
 * ProductDetails. A one-time product takes its price from the one-time offer; a subscription takes
 * its price from a pricing phase found by ErrorHandler.getPricingPhase and its offer token from
 * the first subscription offer. Both setters copy the shared fields first, then the price fields,
 * and ignore a null input.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Price details of one Play product as the app stores them (JSON in AppPreferences). For a
 * subscription the price is its recurring base-plan phase, the last pricing phase of the first
 * offer.
 */
public class CoreProductDetails implements Serializable {
    /**
     * JSON keys are the snake_case names; the empty defaults stay in place wherever a setter finds
     * no value to copy.
     */
    @SerializedName("product_id")
    @Expose
    public String productId = "";
    @SerializedName("product_type")
    @Expose
    public String productType = "";
    @SerializedName("title")
    @Expose
    public String title = "";
    @SerializedName("description")
    @Expose
    public String description = "";
    @SerializedName("formatted_price")
    @Expose
    public String formattedPrice = "";
    /**
     * Price in millionths of the currency unit, e.g. 1,990,000 stands for 1.99.
     */
    @SerializedName("price_amount_micros")
    @Expose
    public long priceAmountMicros = 0L;
    @SerializedName("price_currency_code")
    @Expose
    public String priceCurrencyCode = "";
    /**
     * Set only by setAllValuesForSubs; it stays empty for one-time products.
     */
    @SerializedName("billing_period")
    @Expose
    public String billingPeriod = "";
    @SerializedName("offer_token")
    @Expose
    public String offerToken = "";

    /**
     * A null input leaves every field unchanged; with no one-time offer, only the id, type, title
     * and description are updated.
     */
    public void setAllValuesForInApp(ProductDetails productDetails) {
        if (productDetails == null) {
            return;
        }
        setCommonValues(productDetails);
        ProductDetails.OneTimePurchaseOfferDetails offer = productDetails.getOneTimePurchaseOfferDetails();
        if (offer != null) {
            this.formattedPrice = offer.getFormattedPrice();
            this.priceAmountMicros = offer.getPriceAmountMicros();
            this.priceCurrencyCode = offer.getPriceCurrencyCode();
        }
    }

    public void setAllValuesForSubs(ProductDetails productDetails) {
        if (productDetails == null) {
            return;
        }
        setCommonValues(productDetails);
        // The token and the price come from separate lookups; an empty or null offer list keeps
        // the previous token while the price may still be set.
        List<ProductDetails.SubscriptionOfferDetails> offers = productDetails.getSubscriptionOfferDetails();
        if (offers != null && !offers.isEmpty()) {
            this.offerToken = offers.get(0).getOfferToken();
        }
        ProductDetails.PricingPhase phase = ErrorHandler.getPricingPhase(productDetails);
        if (phase != null) {
            this.formattedPrice = phase.getFormattedPrice();
            this.priceAmountMicros = phase.getPriceAmountMicros();
            this.priceCurrencyCode = phase.getPriceCurrencyCode();
            this.billingPeriod = phase.getBillingPeriod();
        }
    }

    /**
     * Runs before the price lookups, so a non-null product always refreshes id, type, title and
     * description.
     */
    private void setCommonValues(ProductDetails productDetails) {
        this.productId = productDetails.getProductId();
        this.productType = productDetails.getProductType();
        this.title = productDetails.getTitle();
        this.description = productDetails.getDescription();
    }

    public String getProductId() {
        return this.productId;
    }

    public String getFormattedPrice() {
        return this.formattedPrice;
    }

    public long getPriceAmountMicros() {
        return this.priceAmountMicros;
    }

    public String getPriceCurrencyCode() {
        return this.priceCurrencyCode;
    }

    @Override
    public String toString() {
        // Leaves out title, description and offerToken.
        return "CoreProductDetails{productId='" + this.productId + "', productType='" + this.productType
                + "', formattedPrice='" + this.formattedPrice + "', priceAmountMicros=" + this.priceAmountMicros
                + ", priceCurrencyCode='" + this.priceCurrencyCode + "', billingPeriod='" + this.billingPeriod + "'}";
    }
}
