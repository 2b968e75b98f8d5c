package unnamed;

import android.app.Activity;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Price helpers of the premium sheet. Prices come from the product details the billing client
 * returned (BillingManager.productDetailsMap, keyed by product id); when the product is unknown
 * (no details yet, or billing unavailable) or its details carry no price (the billing stand-in's)
 * getProductPrice answers null and the sheet shows the
 * default prices from its string resources. Plans are numbered as the sheet numbers them:
 * 5 weekly, 1 monthly, 2 six-monthly, 3 yearly.
 */
public final class PriceFormatter {
    private static final String TAG = "PriceFormatter";
    private static final Pattern CURRENCY = Pattern.compile("[^\\d._,\\s]+");

    private PriceFormatter() {
    }

    /**
     * The recurring (last) pricing phase of the product's base plan, or the one-time offer of an
     * in-app product; null when the product details are not known.
     */
    public static ProductPrice getProductPrice(Activity activity, String productId, String logText) {
        Object entry = productId == null ? null : BillingManager.getInstance().productDetailsMap.get(productId);
        if (!(entry instanceof ProductDetails)) {
            Logger3.log(TAG, logText + "> getProductPrice() \n> no product details for " + productId);
            return null;
        }
        ProductDetails details = (ProductDetails) entry;
        List<ProductDetails.SubscriptionOfferDetails> offers = details.getSubscriptionOfferDetails();
        if (offers != null && !offers.isEmpty()) {
            ProductDetails.SubscriptionOfferDetails basePlan = offers.get(0);
            for (ProductDetails.SubscriptionOfferDetails offer : offers) {
                if (offer.getOfferId() == null) {
                    basePlan = offer;
                    break;
                }
            }
            List<ProductDetails.PricingPhase> phases = basePlan.getPricingPhases().getPricingPhaseList();
            if (phases.isEmpty()) {
                return null;
            }
            return new ProductPrice(phases.get(phases.size() - 1).json);
        }
        ProductDetails.OneTimePurchaseOfferDetails oneTime = details.getOneTimePurchaseOfferDetails();
        return oneTime == null ? null : new ProductPrice(oneTime.json);
    }

    /** The store's formatted price, or the default text when the store gave none. */
    public static String formatPrice(String defaultPrice, String formattedPrice) {
        return formattedPrice != null && !formattedPrice.isEmpty() ? formattedPrice : defaultPrice;
    }

    /** Currency symbol to put before a computed amount: the one in the store's price, else its code, else the default. */
    public static String getPriceText(ProductPrice price, String defaultSymbol) {
        if (price != null) {
            if (price.formattedPrice != null) {
                Matcher matcher = CURRENCY.matcher(price.formattedPrice);
                if (matcher.find()) {
                    return matcher.group();
                }
            }
            if (price.currencyCode != null && !price.currencyCode.isEmpty()) {
                return price.currencyCode;
            }
        }
        return defaultSymbol;
    }

    /**
     * How much cheaper plan is than paying basePlan for the same time, in whole percent (0 when
     * it is not cheaper or a price is missing). Example: weekly 1.00, yearly 26.07 → 50.
     */
    public static int getSavingsPercent(int basePlan, int plan, long basePriceMicros, long planPriceMicros) {
        double sameTimeCost = basePriceMicros * (weeksOf(plan) / weeksOf(basePlan));
        if (sameTimeCost <= 0 || planPriceMicros <= 0 || planPriceMicros >= sameTimeCost) {
            return 0;
        }
        return (int) Math.round((1.0 - planPriceMicros / sameTimeCost) * 100.0);
    }

    /** Weeks in one period of a plan (the sheet's own factors). */
    public static double weeksOf(int plan) {
        switch (plan) {
            case 1:
                return 4.34524;
            case 2:
                return 26.0715;
            case 3:
                return 52.1429;
            default:
                return 1.0;
        }
    }

    /** Whole-unit price shown crossed out (the caller has already rounded up). */
    public static long getRoundedPrice(int price) {
        return Math.max(0, price);
    }

    public static long addPrice(long first, long second) {
        return first + second;
    }
}
