/*
 * Stand-in for the partner payments SDK's configuration of its payments flows (not served from a
 * registry): it holds what the app gives it.
 */
package zelle

import bridgeconfig.BridgeConfig

class ZelleConfig(
    val oauthToken: String?,
    val customerId: String?,
    val distributorId: String?,
    val appId: String?,
    val permissionDisclosures: Map<String, Map<String, Any>>,
    moduleDetails: Map<String, String>
) : BridgeConfig(moduleDetails) {

    private var enabled = false
    val isEnabled get() = enabled

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }
}
