/*
 * Stand-in for the partner payments SDK's bridge configuration (not served from a registry).
 */
package bridgeconfig

open class BridgeConfig(val moduleDetails: Map<String, String>)
