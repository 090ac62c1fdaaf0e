/*
 * Starting the purchase flow here consists only of refreshing product details through
 * queryProductDetails.
 */
package billing

internal suspend fun BillingManager.startPurchaseFlowContinuation() =
    queryProductDetails()
