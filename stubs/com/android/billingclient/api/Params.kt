// Stand-in for Google Play Billing's request parameter builders (com.android.billingclient is not
// served): each builder holds what the app sets and nothing else.
package com.android.billingclient.api

class BillingFlowParams private constructor(
    val productDetailsParamsList: List<ProductDetailsParams>,
    val subscriptionUpdateParams: SubscriptionUpdateParams?
) {
    class Builder {
        private var list = emptyList<ProductDetailsParams>()
        private var update: SubscriptionUpdateParams? = null
        fun setProductDetailsParamsList(list: List<ProductDetailsParams>) = apply { this.list = list }
        fun setSubscriptionUpdateParams(update: SubscriptionUpdateParams) = apply { this.update = update }
        /**
         * An empty product list is accepted here, while Play Billing's build throws when no
         * product details are given.
         */
        fun build() = BillingFlowParams(list, update)
    }

    class ProductDetailsParams private constructor(val productDetails: ProductDetails, val offerToken: String?) {
        class Builder {
            private var details: ProductDetails? = null
            private var offerToken: String? = null
            fun setProductDetails(details: ProductDetails) = apply { this.details = details }
            fun setOfferToken(offerToken: String) = apply { this.offerToken = offerToken }
            fun build() = ProductDetailsParams(requireNotNull(details) { "ProductDetails is required" }, offerToken)
        }

        companion object {
            @JvmStatic
            fun newBuilder() = Builder()
        }
    }

    class SubscriptionUpdateParams private constructor(val oldPurchaseToken: String) {
        class Builder {
            private var token: String? = null
            fun setOldPurchaseToken(token: String) = apply { this.token = token }
            fun build() = SubscriptionUpdateParams(requireNotNull(token) { "Old purchase token must be set" })
        }

        companion object {
            @JvmStatic
            fun newBuilder() = Builder()
        }
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}

class QueryProductDetailsParams private constructor(val productList: List<Product>) {
    class Builder {
        private var list = emptyList<Product>()
        fun setProductList(list: List<Product>) = apply { this.list = list }
        /**
         * An empty product list is accepted here, while Play Billing's build throws for an empty
         * list.
         */
        fun build() = QueryProductDetailsParams(list)
    }

    class Product private constructor(val productId: String, val productType: String) {
        class Builder {
            private var id = ""
            private var type = ""
            fun setProductId(id: String) = apply { this.id = id }
            fun setProductType(type: String) = apply { this.type = type }
            /**
             * An unset id or type becomes an empty string here, while Play Billing's build throws
             * when either is missing.
             */
            fun build() = Product(id, type)
        }

        companion object {
            @JvmStatic
            fun newBuilder() = Builder()
        }
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}

class QueryPurchasesParams private constructor(val productType: String) {
    class Builder {
        private var type = ""
        fun setProductType(type: String) = apply { this.type = type }
        /**
         * An unset product type becomes an empty string here, while Play Billing's build throws.
         */
        fun build() = QueryPurchasesParams(type)
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}

class AcknowledgePurchaseParams private constructor(val purchaseToken: String) {
    class Builder {
        private var token: String? = null
        fun setPurchaseToken(token: String) = apply { this.token = token }
        fun build() = AcknowledgePurchaseParams(requireNotNull(token) { "Purchase token must be set" })
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}

class ConsumeParams private constructor(val purchaseToken: String) {
    class Builder {
        private var token: String? = null
        fun setPurchaseToken(token: String) = apply { this.token = token }
        fun build() = ConsumeParams(requireNotNull(token) { "Purchase token must be set" })
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}
