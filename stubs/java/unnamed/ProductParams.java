package unnamed;

/**
 * Stand-in for the Play Billing library's QueryProductDetailsParams (flattened into the app
 * package by the build; billing is not served): the products a details query asks for.
 */
public final class ProductParams {

    public static final class Product {
        public final String productId;
        public final String productType;

        Product(Builder builder) {
            this.productId = builder.productId;
            this.productType = builder.productType;
        }

        public String getProductId() {
            return this.productId;
        }

        public String getProductType() {
            return this.productType;
        }

        public static final class Builder {
            public String productId;
            public String productType;

            public Builder setProductId(String productId) {
                this.productId = productId;
                return this;
            }

            public Builder setProductType(String productType) {
                this.productType = productType;
                return this;
            }

            /**
             * Both the id and the type ("inapp" or "subs") are required, as in the library.
             */
            public Product build() {
                if (this.productId == null) {
                    throw new IllegalArgumentException("Product id must be provided.");
                }
                if (this.productType == null) {
                    throw new IllegalArgumentException("Product type must be provided.");
                }
                return new Product(this);
            }
        }
    }
}
