/*
 * Describes one catalogue product; a non-empty plans list makes queryProductDetails treat it as a
 * subscription.
 */
package billing

data class ProductPayload(
    val baseId: String,
    val plans: List<String>,
    var consumable: Boolean
)
