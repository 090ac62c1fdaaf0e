// Stand-in for Google Play Billing's BillingClient (com.android.billingclient is not served): a store that
// connects, lists the products it holds with their prices and answers unpaid. It holds no purchase
// until a test puts one in with putTestPurchase; every purchase flow ends with USER_CANCELED.
package com.android.billingclient.api

import android.app.Activity
import android.content.Context
import java.util.WeakHashMap

class BillingClient private constructor(
    private val context: Context,
    private val listener: PurchasesUpdatedListener?
) {

    object BillingResponseCode {
        const val SERVICE_DISCONNECTED = -1
        const val OK = 0
        const val USER_CANCELED = 1
        const val ITEM_NOT_OWNED = 8
    }

    object ProductType {
        const val INAPP = "inapp"
        const val SUBS = "subs"
    }

    class Builder(private val context: Context) {
        private var listener: PurchasesUpdatedListener? = null
        fun setListener(listener: PurchasesUpdatedListener) = apply { this.listener = listener }
        fun enablePendingPurchases() = this
        /**
         * build accepts a missing listener and pending purchases left off, while Play Billing's
         * build throws IllegalArgumentException for either.
         */
        fun build() = BillingClient(context.applicationContext ?: context, listener)
    }

    var isReady = false
        private set

    fun startConnection(listener: BillingClientStateListener) {
        isReady = true
        synchronized(lock) { clients[this] = Unit }
        listener.onBillingSetupFinished(BillingResult(BillingResponseCode.OK))
    }

    /**
     * Both queries call the listener at once on the caller's thread, while Play Billing answers
     * later on the main thread.
     */
    fun queryProductDetailsAsync(params: QueryProductDetailsParams, listener: ProductDetailsResponseListener) {
        if (!isReady) return listener.onProductDetailsResponse(disconnected(), emptyList())
        val found = params.productList.mapNotNull { asked ->
            catalogue.firstOrNull { it.productId == asked.productId && it.productType == asked.productType }
        }
        listener.onProductDetailsResponse(BillingResult(BillingResponseCode.OK), found)
    }

    fun queryPurchasesAsync(params: QueryPurchasesParams, listener: PurchasesResponseListener) {
        if (!isReady) return listener.onQueryPurchasesResponse(disconnected(), emptyList())
        val owned = owned().filter { p -> catalogue.any { it.productId in p.products && it.productType == params.productType } }
        listener.onQueryPurchasesResponse(BillingResult(BillingResponseCode.OK), owned)
    }

    /** No payment can be taken here: the flow ends as if the user closed the payment sheet. */
    fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
        if (!isReady) return disconnected()
        listener?.onPurchasesUpdated(BillingResult(BillingResponseCode.USER_CANCELED, "No payment in the store stand-in"), null)
        return BillingResult(BillingResponseCode.OK)
    }

    /**
     * Acknowledge and consume skip the isReady check that the queries make, so they answer even
     * before startConnection.
     */
    fun acknowledgePurchase(params: AcknowledgePurchaseParams, listener: AcknowledgePurchaseResponseListener) {
        val purchase = owned().firstOrNull { it.purchaseToken == params.purchaseToken }
        purchase?.isAcknowledged = true
        listener.onAcknowledgePurchaseResponse(result(purchase != null))
    }

    fun consumeAsync(params: ConsumeParams, listener: ConsumeResponseListener) {
        val removed = synchronized(lock) { purchases[context]?.removeAll { it.purchaseToken == params.purchaseToken } == true }
        listener.onConsumeResponse(result(removed), params.purchaseToken)
    }

    private fun owned(): List<Purchase> = synchronized(lock) { purchases[context].orEmpty().toList() }

    private fun disconnected() = BillingResult(BillingResponseCode.SERVICE_DISCONNECTED, "Not connected")

    private fun result(owned: Boolean) =
        BillingResult(if (owned) BillingResponseCode.OK else BillingResponseCode.ITEM_NOT_OWNED)

    companion object {
        private val lock = Any()
        private val purchases = WeakHashMap<Context, MutableList<Purchase>>()
        private val clients = WeakHashMap<BillingClient, Unit>()

        /** The products the store lists, with the prices it holds. */
        private val catalogue = listOf(
            ProductDetails("prem", ProductType.INAPP, ProductDetails.OneTimePurchaseOfferDetails("4.99$"), null),
            ProductDetails(
                "premsub", ProductType.SUBS, null,
                listOf(ProductDetails.SubscriptionOfferDetails("bases", null, "premsub-bases", "1.99$"))
            )
        )

        @JvmStatic
        fun newBuilder(context: Context) = Builder(context)

        /**
         * For tests only: puts a paid purchase of [productId] into the store of [context]'s application
         * and tells its connected clients, as the store does for a purchase made outside the app.
         */
        @JvmStatic
        fun putTestPurchase(context: Context, productId: String): Purchase {
            val app = context.applicationContext ?: context
            val purchase = Purchase(listOf(productId), "test-$productId-${System.nanoTime()}", Purchase.PurchaseState.PURCHASED)
            val listeners = synchronized(lock) {
                purchases.getOrPut(app) { mutableListOf() }.add(purchase)
                clients.keys.filter { it.context == app && it.isReady }.mapNotNull { it.listener }
            }
            listeners.forEach { it.onPurchasesUpdated(BillingResult(BillingResponseCode.OK), mutableListOf(purchase)) }
            return purchase
        }
    }
}

interface BillingClientStateListener {
    fun onBillingSetupFinished(billingResult: BillingResult)
    fun onBillingServiceDisconnected()
}

fun interface PurchasesUpdatedListener {
    fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?)
}

fun interface ProductDetailsResponseListener {
    fun onProductDetailsResponse(billingResult: BillingResult, productDetailsList: List<ProductDetails>)
}

fun interface PurchasesResponseListener {
    fun onQueryPurchasesResponse(billingResult: BillingResult, purchases: List<Purchase>)
}

fun interface AcknowledgePurchaseResponseListener {
    fun onAcknowledgePurchaseResponse(billingResult: BillingResult)
}

fun interface ConsumeResponseListener {
    fun onConsumeResponse(billingResult: BillingResult, purchaseToken: String)
}
