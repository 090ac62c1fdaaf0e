package billing

import com.android.billingclient.api.ProductDetails

/**
 * The price map's value type: the store's details of one product.
 */
typealias ProductInfo = ProductDetails
