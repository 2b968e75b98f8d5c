package unnamed;

/**
 * The price part of stored product details, used to compare a stored price with a new one.
 */
public final class SkuPriceInfo {
    public final long priceAmountMicros;
    public final String formattedPrice;
    public final String priceCurrencyCode;

    public SkuPriceInfo(long priceAmountMicros, String formattedPrice, String priceCurrencyCode) {
        this.priceAmountMicros = priceAmountMicros;
        this.formattedPrice = formattedPrice;
        this.priceCurrencyCode = priceCurrencyCode;
    }

    public long getPriceAmountMicros() {
        return this.priceAmountMicros;
    }

    public String getFormattedPrice() {
        return this.formattedPrice;
    }

    public String getPriceCurrencyCode() {
        return this.priceCurrencyCode;
    }
}
