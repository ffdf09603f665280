/*
 * Stand-in for the partner payments SDK's bridge settings (not served from a registry); the app
 * only names the type.
 */
package bridgesettings

class BridgeSettings
