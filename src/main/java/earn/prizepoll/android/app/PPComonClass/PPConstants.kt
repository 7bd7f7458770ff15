package earn.prizepoll.android.app.PPComonClass

/**
 * Fixed texts shared by the screens.
 */
object PPConstants {
    // shown on the scan-and-pay receipt when a payment fails
    const val PP_TRNSACTIONSTATUS_FAILED = "Transaction Failed"
}
