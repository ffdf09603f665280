/*
 * WebAppInterface calls importContactsFromDevice on the main thread when the page asks for it.
 */
package com.q2.app.modules.pridalia_zelle_checkfree_sdk.listeners

interface WebAppInterfaceCallbackListener {
    fun importContactsFromDevice()
}
