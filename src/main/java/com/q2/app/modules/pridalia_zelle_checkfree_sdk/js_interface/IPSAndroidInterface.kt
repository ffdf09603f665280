/*
 * WebAppInterface implements this for the page and forwards each call to a hosting context that
 * implements it too.
 */
package com.q2.app.modules.pridalia_zelle_checkfree_sdk.js_interface

/**
 * What the payments page asks of the app.
 */
interface IPSAndroidInterface {
    fun OpenZelleSDK(oAuthToken: String?, customer_id: String?, distributor_id: String?, app_id: String?)
}
