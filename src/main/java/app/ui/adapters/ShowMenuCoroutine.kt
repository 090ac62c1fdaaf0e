package app.ui.adapters

class ShowMenuCoroutine(private val adapter: RecordAdapter) {

    /**
     * Passed as the rewarded-ad callback; does nothing.
     */
    object ShowMenuEmptyAction : () -> Unit {
        override fun invoke() = Unit
    }

    suspend operator fun invoke() {
        adapter.adLazy.value.showRewardedAd(adapter.activity, ShowMenuEmptyAction)
    }
}
