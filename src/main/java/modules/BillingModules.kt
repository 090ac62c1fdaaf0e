/*
 * Registers one BillingManager singleton in Koin, built from the Android context and two product
 * payloads.
 */
package modules

import billing.BillingManager
import billing.ProductPayload
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

object BillingModules {

    val billingModule = module {
        single { BillingManager(androidContext(), listOf(ProductPayload("prem", emptyList(), false), ProductPayload("premsub", listOf("bases"), false))) }
    }

}
