/*
 * Loads product details in two chained queries. Products with no plans are queried as INAPP first,
 * and the listener for that answer then queries products with plans as SUBS. When the second
 * answer arrives, both lists are merged into one map keyed by productId and published to
 * _productDetails.
 */
package billing

import com.android.billingclient.api.BillingClient.ProductType
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.QueryProductDetailsParams

internal suspend fun BillingManager.queryProductDetails() {
    val subsProducts = getSubsProducts()
    val iapProducts = getIapProducts()
    billingClient.queryProductDetailsAsync(productQuery(iapProducts, ProductType.INAPP), queryProductDetailsIapResponse(iapProducts, subsProducts))
}

private fun BillingManager.getSubsProducts() = productList.filter { it.plans.isNotEmpty() }

private fun BillingManager.getIapProducts() = productList.filter { it.plans.isEmpty() }

private fun productQuery(products: List<ProductPayload>, type: String) = QueryProductDetailsParams.newBuilder()
    .setProductList(products.map { QueryProductDetailsParams.Product.newBuilder().setProductId(it.baseId).setProductType(type).build() })
    .build()

/**
 * Takes the one-time products' details, then queries the subscriptions and publishes both as productDetails.
 */
private fun BillingManager.queryProductDetailsIapResponse(iap: List<ProductPayload>, subs: List<ProductPayload>) =
    ProductDetailsResponseListener { _, iapDetails ->
        billingClient.queryProductDetailsAsync(productQuery(subs, ProductType.SUBS)) { _, subsDetails ->
            _productDetails.value = (iapDetails + subsDetails).associateBy { it.productId }
        }
    }
