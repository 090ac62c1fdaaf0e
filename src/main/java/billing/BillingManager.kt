/*
 * Wraps a Play Billing client and exposes its state as flows. Building the object starts a
 * connection, and once setup succeeds it loads owned subscriptions and one-time purchases and
 * fetches product details for the configured products. Callers read productDetails, purchases and
 * isPurchased, start buys through launchPurchaseFlow, which sends each product to a one-time or
 * subscription flow by its type, and call restorePurchases to check ownership. Play reports the
 * result of each launched flow to onPurchasesUpdated, which republishes purchased items and
 * acknowledges them. Failed setups and disconnects call startConnection again on the IO scope,
 * limited by a shared counter.
 */
package billing

import android.app.Activity
import android.content.Context
import android.util.Log
import app.billing.PreferenceStore
import app.billing.ReplacementRequestBuilder
import app.billing.logIfEnabled
import billingutil.findPlanByOffer
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * Entries in productList with a non-empty plans list are queried as subscriptions and the rest as
 * one-time products, each looked up by its baseId.
 */
class BillingManager(
    context: Context,
    val productList: List<ProductPayload>
) : PurchasesUpdatedListener {


    /**
     * SupervisorJob keeps one failing child coroutine from cancelling the others, so a crashed
     * retry or query leaves later launches on this scope working.
     */
    internal val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())


    internal val logger = PreferenceStore(context)

    //internal product details flow
    internal val _productDetails = MutableStateFlow(mapOf<String, ProductDetails>())
    /**
     * Keyed by productId and replaced as a whole map after each details query, so collectors
     * always get a complete snapshot and never a partial one.
     */
    val productDetails = _productDetails.asStateFlow()
    /**
     * The same flow object as productDetails under a second name, not a separate copy.
     */
    val prices = productDetails


    //internal purchases flow
    internal val _purchases = MutableStateFlow(listOf<Purchase>())
    val purchases = _purchases.asStateFlow()
    /**
     * Emits true whenever the purchases list holds at least one item.
     */
    val isPurchased = purchases.map { it.isNotEmpty() }


    //internal billing status flow
    internal val _status = MutableStateFlow(Pair("", BillingResponseCode.OK))
    private val status = _status.asStateFlow()

    //internal flow for billing result
    internal val _ready = MutableStateFlow(false)
    val ready = _ready.asStateFlow()




    /**
     * Registering this class as the listener routes the result of every launched billing flow to
     * onPurchasesUpdated; the library needs enablePendingPurchases to handle pending transactions.
     */
    internal val billingClient = BillingClient.newBuilder(context)
        .setListener(this)
        .enablePendingPurchases()
        .build()

    private val flowParamsFactory = ReplacementRequestBuilder()

    /**
     * Each startConnection call that gets past the ready check uses one unit. It runs while the
     * value is 0 or more before the decrement, so starting at 6 allows seven attempts (6 down to
     * 0) before later calls return at -1.
     */
    private var retryCount = 6


    private var initialized = true

    init {
        // The connection starts while the object is being built, so context and productList must
        // already be usable at that point.
        startConnection()
    }

    /*
    * Initial query for product details
    * */
    private suspend fun queryProductDetails() {

        logIfEnabled("Query product details...")

        // Products are split into subscriptions and one-time items by whether they have plans,
        // because Play takes one product type per details query.
        val skus = productList.filter {
            it.plans.isNotEmpty()
        }
        val skusOneTime = productList.filter {
            it.plans.isEmpty()
        }

        logIfEnabled("Skus subs : $skus")
        logIfEnabled("Skus one times : $skusOneTime")

        // Each await suspends until Play's callback completes the deferred, so the two queries run
        // one after the other. A null list from either query is skipped, so the other query's
        // results are still published.
        val r1 = queryProductDetailsSync(skus, BillingClient.ProductType.SUBS).await()
        val r2 = queryProductDetailsSync(skusOneTime, BillingClient.ProductType.INAPP).await()
        val r = mutableListOf<ProductDetails>().apply {
            r1?.let { addAll(it) }
            r2?.let { addAll(it) }
        }


        Log.i("EraBilling", "queryProductDetailsAsync")
        logIfEnabled("queryProductDetailsAsync")

        // If the same productId appears twice, the later entry overwrites the earlier one. The new
        // map replaces the old one entirely, so a product missing from this response drops out of
        // the cache.
        val productDetailsMap = mutableMapOf<String, ProductDetails>()
        r.map { pr ->
            productDetailsMap[pr.productId] = pr
        }
        logIfEnabled("Product details is ok, $productDetailsMap")
        _productDetails.value = productDetailsMap
    }

    /*
    * Function to launch purchase of one time or subs products
    * */
    fun launchPurchaseFlow(activity: Activity, productId: String, base: String, offerId: String = "") {

        Log.i("EraBilling", "laucnPurchaseFlow...")
        logIfEnabled("Launch purchase flow productId=$productId base=$base, offerId=$offerId")
        // Starts a reconnect if needed but does not wait for it; the launch goes ahead against the
        // client in its current state.
        if (!billingClient.isReady) {
            Log.e("EraBilling", "queryPurchases: BillingClient is not ready")
            startConnection()
        }
        // The refresh runs in the background and this call does not wait for it, so the lookup
        // below still sees the old map.
        if (_productDetails.value[productId] == null) {
            scope.launch {
                queryProductDetails()
            }

        }
        Log.i("EraBilling", "laucnPurchaseFlow...isReady..")
        Log.i("EraBilling", "laucnPurchaseFlow...isReady.. :$productId |  $base | $offerId")
        try {

            // If details are still missing, the non-null assertion throws. The exception is caught
            // below and printed, so no flow launches and the caller has to try again after details
            // arrive.
            _productDetails.value[productId]!!.let {
                logIfEnabled("Product details: $it")
                // For one-time products the base argument, not productId, is what
                // launchOneTimePurchase looks up, so base must also be a cached productId.
                if (it.productType == BillingClient.ProductType.INAPP) {
                    launchOneTimePurchase(activity, base)
                } else
                    launchSubPurchase(activity, productId, base, offerId)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


    /*
    * Purchase updated listener
    * On Response on purchase
    * */
    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        purchases: MutableList<Purchase>?
    ) {

        logIfEnabled("On Purchases updated")

        // The state changes only for an OK result with at least one purchase. An OK result with a
        // null or empty list falls through to the final error log.
        if (
            billingResult.responseCode == BillingResponseCode.OK
            && purchases != null
            && purchases.isNotEmpty()
        ) {
            logIfEnabled("Purchases found : ${purchases.size}")
            // Only PURCHASED items are published, so a pending purchase leaves isPurchased false
            // until a later update reports it completed.
            _purchases.value = purchases.filter {
                it.purchaseState == Purchase.PurchaseState.PURCHASED
            }
            for (purchase in purchases) {
                logIfEnabled("Purchase found status : ${purchase.purchaseState}")
                if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) {
                    continue
                }
                logIfEnabled("Acknowledge purchase")
                // Play Billing refunds purchases that are not acknowledged in time. The result of
                // this call is ignored, so a failed acknowledgement is not retried here.
                if (!purchase.isAcknowledged) {
                    logIfEnabled("Acknowledging... purchase")
                    val acknowledgePurchaseParams =
                        AcknowledgePurchaseParams.newBuilder()
                            .setPurchaseToken(purchase.purchaseToken)
                            .build()

                    billingClient.acknowledgePurchase(acknowledgePurchaseParams) {
                        //feedback on acknowledge purchase
                    }
                }
            }

        } else if (billingResult.responseCode == BillingResponseCode.USER_CANCELED) {
            Log.e("EraBilling", "User has cancelled")
            logIfEnabled("User has cancelled purchase flow")
        } else {
            logIfEnabled("Some purchase error :${billingResult.debugMessage}/${billingResult.responseCode}")
        }

    }

    /*
    * Query product details sync function
    * */
    private fun queryProductDetailsSync(
        productList: List<ProductPayload>,
        productType: String
    ): Deferred<List<ProductDetails>?> {
        // Turns the callback API into a Deferred so queryProductDetails can await each product
        // type in turn.
        val deferred = CompletableDeferred<List<ProductDetails>?>()
        logIfEnabled("Skus : $productList | $productType")

        val queryProductDetails = productList.map { product ->
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(product.baseId)
                .setProductType(productType)
                .build()
        }

        val r = QueryProductDetailsParams.newBuilder()
            .setProductList(queryProductDetails)
            .build()
        Log.i("EraBilling", "queryProductDetailsAsyncSYNC")
        // The BillingResult is ignored, and the deferred completes with whatever list the callback
        // delivers.
        billingClient.queryProductDetailsAsync(r
        ) { _, productDetailsList ->
            deferred.complete(productDetailsList)
        }

        return deferred
    }


    /*
    *
    * Starts the billing connection, retrying a limited number of times
    * */
    private fun startConnection() {

        // Returns at once when already connected, so the frequent calls from launch and restore
        // paths cost nothing then.
        if (billingClient.isReady) {
            return
        }
        if (retryCount < 0) {
            return
        }
        // The counter drops before the attempt, so retries from failures and disconnects all draw
        // from the same budget.
        retryCount--

        logIfEnabled("starting connection")


        billingClient.startConnection(object : BillingClientStateListener {
            //On connection finish
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                logIfEnabled("Billing finished: ${billingResult.responseCode}")

                if (billingResult.responseCode == BillingResponseCode.OK) {
                    Log.d("EraBilling", "Billing response OK")
                    logIfEnabled("Billing response is ok")
                    scope.launch {
                        logIfEnabled("query purchases: ${billingClient.isReady}")
                        // The client can drop between setup and this coroutine running, so its
                        // state is checked again; the reconnect is not awaited.
                        if (!billingClient.isReady) {
                            Log.e("EraBilling", "queryPurchases: BillingClient is not ready")
                            startConnection()
                        }
                        logIfEnabled("querying subs")
                        // Each purchase query passes its list and this manager to a continuation
                        // in a new coroutine. Neither query is awaited, so the product details
                        // query below starts before the purchase queries finish.
                        billingClient.queryPurchasesAsync(
                            QueryPurchasesParams
                                .newBuilder()
                                .setProductType(BillingClient.ProductType.SUBS)
                                .build()
                        ) { _, subs ->
                            scope.launch { queryCompletedPurchasesSubContinuation(this@BillingManager, subs) }


                        }
                        logIfEnabled("querying iap's")
                        billingClient.queryPurchasesAsync(
                            QueryPurchasesParams
                                .newBuilder()
                                .setProductType(BillingClient.ProductType.INAPP)
                                .build()
                        ) { _, iap ->
                            scope.launch { queryCompletedPurchasesIapContinuation(this@BillingManager, iap) }

                        }

                        queryProductDetails()

                    }

                } else {
                    logIfEnabled("Billing result is not ok, ${billingResult.debugMessage}")
                    Log.e("EraBilling", billingResult.debugMessage)

                    // A failed setup retries on the scope, and each retry uses one unit of
                    // retryCount.
                    scope.launch {
                        startConnection()
                    }
                }
            }

            //On service disconnected - try to establish a connection
            override fun onBillingServiceDisconnected() {
                logIfEnabled("Billing disconnected")
                Log.i("EraBilling", "Billing connection disconnected")
                // A disconnect reconnects through the same bounded path. Once the counter is
                // spent, startConnection returns without connecting.
                scope.launch {
                    startConnection()
                }
            }
        })
    }

    /*
    * Launch one time purchase
    * */
    private fun launchOneTimePurchase(activity: Activity, productId: String) {
        logIfEnabled("Billing flow for one time $productId")
        try {
            if (_productDetails.value[productId] == null) {
                scope.launch {
                    queryProductDetails()
                }
            }

            // As in launchPurchaseFlow, missing details end in a caught exception, and nothing
            // launches.
            _productDetails.value[productId]!!.let {
                logIfEnabled("Billing flow for one time product detial: $it")
                var flowParams: BillingFlowParams? = null

                // flowParams is set only when the product has one-time offer details. Otherwise it
                // stays null and no flow launches.
                it.oneTimePurchaseOfferDetails?.let { offer ->


                    val productDetailsParamsList =
                        listOf(
                            BillingFlowParams.ProductDetailsParams
                                .newBuilder()
                                .setProductDetails(it)
                                .build()
                        )

                    flowParams =
                        BillingFlowParams.newBuilder()
                            .setProductDetailsParamsList(productDetailsParamsList).build()

                }
                logIfEnabled("Billing params: $flowParams")
                flowParams?.let {
                    logIfEnabled("Launching billing flow for $productId")
                    billingClient.launchBillingFlow(activity, it)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


    /*
    * Launch sub purchase >>>>
    * */
    private fun launchSubPurchase(
        activity: Activity,
        productId: String,
        offerType: String,
        offerId: String
    ) {
        logIfEnabled("Purchase flow subs $productId/$offerId")
        try {
            if (_productDetails.value[productId] == null) {
                scope.launch {
                    queryProductDetails()
                }

            }

            _productDetails.value[productId]!!.let {

                logIfEnabled("Product details sub purchase: $it")

                /*
                * Logic to get the offer token
                * */
                val selectedOfferToken = it.subscriptionOfferDetails
                    ?.firstOrNull {
                        it.basePlanId == offerType && it.offerId == null
                    }

                val offer =
                    it.findPlanByOffer(offerType, offerId) //base plan type

                // If offerId is "base", the plain base-plan token is used. Any other value,
                // including the default "", uses the token from findPlanByOffer. A null token
                // means nothing launches.
                val offerToken =
                    if (offerId == "base") selectedOfferToken?.offerToken else offer?.offerToken


                var flowParams: BillingFlowParams? = null


                // With exactly one current purchase, the new plan is built as a replacement that
                // carries the old purchase token. With none, it is a fresh purchase. With more
                // than one, the method only logs.
                if (purchases.value.isNotEmpty() && purchases.value.size == 1) {
                    /*
                    * Downgrade sub purchase
                    * */
                    logIfEnabled("Downgrade purchase")
                    val oldPurchase = purchases.value.first()
                    val oldPurchaseToken = oldPurchase.purchaseToken
                    if (offerToken != null)
                        // The replacement request is built by flowParamsFactory from the product
                        // details, the chosen offer token and the token of the purchase being
                        // replaced.
                        flowParams = flowParamsFactory.buildRequest(
                            productDetails = it,
                            offerToken = offerToken,
                            oldPurchaseToken = oldPurchaseToken
                        )
                    if (flowParams != null)
                        billingClient.launchBillingFlow(activity, flowParams!!)
                } else if (purchases.value.isEmpty()) {
                    /*
                    * Purchase
                    * */
                    logIfEnabled("Normal purchase for $offerToken")
                    var flowParams: BillingFlowParams? = null

                    // Subscription purchases need an offer token, so without one no params are
                    // built and no flow launches.
                    if (offerToken != null) {
                        val productDetailsParamsList =
                            listOf(
                                BillingFlowParams.ProductDetailsParams
                                    .newBuilder()
                                    .setProductDetails(it!!)
                                    .setOfferToken(offerToken) // only sub
                                    .build()
                            )

                        flowParams =
                            BillingFlowParams.newBuilder()
                                .setProductDetailsParamsList(productDetailsParamsList)
                                .build()
                    }

                    if (flowParams != null) {
                        logIfEnabled("Launching sub billing flow")
                        billingClient.launchBillingFlow(activity, flowParams)
                    }

                } else if (purchases.value.size > 1) {
                    logIfEnabled("More than max purchases. ${purchases.value.size}")
                    //more than max purchases
                    Log.d("EraBilling", "User has more than 1 current purchase.")
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /*
    * Query purchases async
    * Used to query purchase async
    * */
    private fun queryPurchasesAsync(productType: String): Deferred<Boolean> {
        // Completes true when the query returns at least one PURCHASED item; pending items do not
        // count. The BillingResult is ignored, so a failed query reports an empty list.
        val deferredObject = CompletableDeferred<Boolean>()
        logIfEnabled("query purchases async")
        billingClient.queryPurchasesAsync(
            QueryPurchasesParams
                .newBuilder()
                .setProductType(productType)
                .build()
        ) { _, r ->
            val purchases = r.filter {
                it.purchaseState == Purchase.PurchaseState.PURCHASED
            }
            deferredObject.complete(purchases.isNotEmpty())
        }
        return deferredObject
    }

    /*
    * Restore purchases across devices >>>>> >>>
    *
    * */
    suspend fun restorePurchases(): Boolean {
        logIfEnabled("Restore purchases")
        // Starts a reconnect without waiting, so the queries below run against the client in its
        // current state.
        if (!billingClient.isReady) {
            logIfEnabled("queryPurchasesRestore Purchases: BillingClient is not ready")

            Log.e("EraBilling", "queryPurchases: BillingClient is not ready")
            startConnection()
        }

        //query purchases async for subs
        val hasSubs = queryPurchasesAsync(BillingClient.ProductType.SUBS).await()
        //query purchases async for iaps
        val hasIaps = queryPurchasesAsync(BillingClient.ProductType.INAPP).await()
        logIfEnabled("Has subs:$hasSubs, has one times: $hasIaps")

        // Returns true if the user owns any active subscription or completed one-time purchase.
        // The purchases flow is left unchanged.
        return hasSubs || hasIaps

    }

}
