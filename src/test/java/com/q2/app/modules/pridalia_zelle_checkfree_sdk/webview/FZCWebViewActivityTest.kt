/*
 * Robolectric tests of the partner payments web view screen, each launched on a given page with a
 * test Contacts provider in place of the device's. The tests reach the screen through the web
 * view's JavaScript interface registered as IPSAndroidInterface. They then read back, through
 * shadows, what the activity did: the HTML or URL it loaded, the dialogs and fragments it added,
 * the activities it started for a result, and the last JavaScript it evaluated. The contact import
 * tests run in order from the disclosure dialog, through the READ_CONTACTS request and the contact
 * picker, to the chooser of e-mails and phones and the call into the page. setUp must register the
 * provider before launch, and tearDown ends only the controller that launch made last.
 */
package com.q2.app.modules.pridalia_zelle_checkfree_sdk.webview

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Color
import android.net.Uri
import android.provider.ContactsContract
import android.webkit.ConsoleMessage
import android.webkit.WebView
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.pridalia.dps.mobile.sdk.bridge.view.BridgeView
import com.q2.app.modules.pridalia_zelle_checkfree_sdk.R
import com.q2.app.modules.pridalia_zelle_checkfree_sdk.js_interface.WebAppInterface
import com.q2.app.modules.pridalia_zelle_checkfree_sdk.webview_client_support.FZCWebViewChromeClient
import com.q2.app.modules.pridalia_zelle_checkfree_sdk.webview_client_support.FZCWebViewClient
import com.q2.app.core.awaitMain
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLog
import zelle.ZelleConfig

@RunWith(RobolectricTestRunner::class)
class FZCWebViewActivityTest {

    /** The device's contacts: id to display name, e-mails and phones. */
    class Contacts : ContentProvider() {
        override fun onCreate() = true

        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sortOrder: String?): Cursor {
            val id = args?.first() ?: uri.lastPathSegment!!
            val (name, emails, phones) = PEOPLE.getValue(id)
            // Email and phone data URIs give one row per value, so a contact with none gives an
            // empty cursor; any other URI, such as the picked contact's, gives the display name.
            return when (uri) {
                ContactsContract.CommonDataKinds.Email.CONTENT_URI -> rows(ContactsContract.CommonDataKinds.Email.DATA, emails)
                ContactsContract.CommonDataKinds.Phone.CONTENT_URI -> rows(ContactsContract.CommonDataKinds.Phone.NUMBER, phones)
                else -> rows(ContactsContract.Contacts.DISPLAY_NAME, listOf(name))
            }
        }

        private fun rows(column: String, values: List<String>) = MatrixCursor(arrayOf(column)).apply { values.forEach { addRow(arrayOf(it)) } }

        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    companion object {
        /**
         * Contact 7 has a three-word name and one value of each kind; contact 8 has a one-word
         * name and no values, for the empty case.
         */
        val PEOPLE = mapOf(
            "7" to Triple("Ann Marie Lee", listOf("ann@example.com"), listOf("555-0100")),
            "8" to Triple("Cher", emptyList(), emptyList())
        )
    }

    private val app = RuntimeEnvironment.getApplication()
    private lateinit var controller: org.robolectric.android.controller.ActivityController<FZCWebViewActivity>
    private val activity get() = controller.get()
    private val webView get() = activity.findViewById<WebView>(R.id.fzcWebView)
    private val bridge get() = shadowOf(webView).getJavascriptInterface("IPSAndroidInterface") as WebAppInterface

    private fun launch(page: String) {
        // This replaces controller, so a test that launches twice must end the first controller
        // itself, because tearDown only ends the last one.
        controller = Robolectric.buildActivity(FZCWebViewActivity::class.java, FZCWebViewActivity.getIntent(app, page)).setup()
    }

    @Before
    fun setUp() {
        Robolectric.setupContentProvider(Contacts::class.java, ContactsContract.AUTHORITY)
        launch("<html><body>webview page</body></html>")
    }

    @After
    fun tearDown() {
        controller.pause().stop().destroy()
    }

    /**
     * Returns the disclosure dialog, found by its tag, or null when the activity showed none; the
     * tests read null as the import going straight on or as a refusal remembered earlier.
     */
    private fun importContacts(): DialogFragment? {
        bridge.importContactsFromDevice()
        awaitMain()
        return activity.supportFragmentManager.findFragmentByTag("FZCWebViewActivity") as DialogFragment?
    }

    private fun pick(contactId: String) {
        val picker = shadowOf(activity).nextStartedActivityForResult
        // The picker must be an ACTION_PICK with request code 12345; the fake result then carries
        // the contact URI, whose last segment is the id.
        assertEquals(listOf(Intent.ACTION_PICK, 12345), listOf(picker.intent.action, picker.requestCode))
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, contactId)))
    }

    private fun sentToPage() = shadowOf(webView).lastEvaluatedJavascript

    /**
     * For example, page("Cher", "", "phone", "") gives
     * handleSelectedContact("ContactInformation(firstName=Cher, lastName=, tokenType=phone,
     * tokenValue=)"), with the argument quoted and escaped by JSONObject.quote.
     */
    private fun page(first: String, last: String, type: String, value: String) =
        "handleSelectedContact(${JSONObject.quote("ContactInformation(firstName=$first, lastName=$last, tokenType=$type, tokenValue=$value)")})"

    @Test
    fun pageLoadsThemedAndBackEndsTheScreen() {
        val shadow = shadowOf(webView)
        // The activity loads the given HTML with webview turned into webview_android; the URL case
        // below expects the same change.
        assertEquals("<html><body>webview_android page</body></html>", shadow.lastLoadDataWithBaseURL.data)
        assertTrue(shadow.webViewClient is FZCWebViewClient && shadow.webChromeClient is FZCWebViewChromeClient)
        assertEquals(Color.parseColor("#0D47A1"), activity.window.statusBarColor)
        // Back gives RESULT_OK and finishes the screen.
        activity.onBackPressed()
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(activity.isFinishing)

        // The first controller is ended here because launch overwrites it.
        tearDown()
        launch("https://pay.example.com/webview")
        assertEquals("https://pay.example.com/webview_android", shadowOf(webView).lastLoadedUrl)
        // A page start at this login URL finishes the activity.
        shadowOf(webView).webViewClient.onPageStarted(webView, "https://pay.example.com/mock/login", null)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun contactImportAsksThenSendsTheChosenValue() {
        val dialog = importContacts()!!.dialog!!
        val allow = dialog.findViewById<Button>(R.id.rxp_zelle_permissions_positive_bttn)
        assertEquals(Color.WHITE, allow.currentTextColor)
        allow.performClick()
        // Allowing asks for READ_CONTACTS and nothing else.
        assertEquals(Manifest.permission.READ_CONTACTS, shadowOf(activity).lastRequestedPermission.requestedPermissions.single())
        // The grant is made on the app and also reported through the callback with request code 1,
        // so both a permission check and the result path see it.
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS)
        activity.onRequestPermissionsResult(1, arrayOf(Manifest.permission.READ_CONTACTS), intArrayOf(PackageManager.PERMISSION_GRANTED))

        pick("7")
        val choices = shadowOf(ShadowAlertDialog.getLatestAlertDialog() as AlertDialog)
        // E-mails are listed before phones, so item 1 is the phone and sends tokenType phone.
        assertEquals(listOf("ann@example.com", "555-0100"), choices.items.map { it.toString() })
        choices.clickOnItem(1)
        // The name splits at the first space: Ann is the first name and Marie Lee the last.
        assertEquals(page("Ann", "Marie Lee", "phone", "555-0100"), sentToPage())

        // The permission is held now, so no dialog comes up and the picker starts at once; item 0
        // is the e-mail.
        importContacts()
        pick("7")
        shadowOf(ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).clickOnItem(0)
        assertEquals(page("Ann", "Marie Lee", "email", "ann@example.com"), sentToPage())
    }

    @Test
    fun contactWithNoValueAndNoSpaceReachesThePageEmpty() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS)
        // With the permission granted beforehand, no disclosure dialog is shown.
        assertNull(importContacts())
        pick("8")
        // Cher has no space, so the last name is empty; with no e-mail or phone no chooser is
        // shown, and the page gets tokenType phone with an empty value.
        assertEquals(page("Cher", "", "phone", ""), sentToPage())
    }

    @Test
    fun declinedOrRefusedPermissionIsNotAskedAgain() {
        importContacts()!!.dialog!!.findViewById<Button>(R.id.rxp_zelle_permissions_negative_bttn).performClick()
        // After Decline, no dialog comes up again.
        assertNull(importContacts())

        // Clearing the preferences file named after the activity brings the dialog back, which
        // shows that the decline is stored there.
        app.getSharedPreferences("com.q2.app.modules.pridalia_zelle_checkfree_sdk.webview.FZCWebViewActivity", 0).edit().clear().commit()
        importContacts()!!.dialog!!.findViewById<Button>(R.id.rxp_zelle_permissions_positive_bttn).performClick()
        activity.onRequestPermissionsResult(1, arrayOf(Manifest.permission.READ_CONTACTS), intArrayOf(PackageManager.PERMISSION_DENIED))
        // Dismissing a DialogFragment removes it in a later transaction, so running the pending
        // ones keeps the old dialog from being found by its tag.
        activity.supportFragmentManager.executePendingTransactions()
        assertNull(importContacts())
        // Drains every activity started for a result until null and checks that none was a contact
        // pick.
        assertTrue(generateSequence { shadowOf(activity).nextStartedActivityForResult }.none { it.intent.action == Intent.ACTION_PICK })
    }

    @Test
    fun openZelleSdkShowsThePartnerViewOnlyWithAllValues() {
        // A null distributor id adds no partner fragment to the web view's container.
        bridge.OpenZelleSDK("token", "customer", null, "app")
        awaitMain()
        assertNull(activity.supportFragmentManager.findFragmentById(R.id.fzcWebView))

        bridge.OpenZelleSDK("token", "customer", "distributor", "app")
        // Here the wait is given the condition that the fragment is present.
        awaitMain { activity.supportFragmentManager.findFragmentById(R.id.fzcWebView) != null }
        val view = activity.supportFragmentManager.findFragmentById(R.id.fzcWebView) as BridgeView
        val config = view.config as ZelleConfig
        // The config handed to the partner view is enabled and carries the four values in order,
        // along with disclosure texts taken from the app's strings, as the pd_gallery title shows.
        assertTrue(config.isEnabled)
        assertEquals(listOf("token", "customer", "distributor", "app"), listOf(config.oauthToken, config.customerId, config.distributorId, config.appId))
        assertEquals(app.getString(R.string.pridalia_zelle_sdk_pd_title_photos), config.permissionDisclosures.getValue("pd_gallery")["title"])
        assertTrue((view.view as TextView).text.contains("BillPay"))
    }

    @Test
    fun chromeClientLogsEachCallbackAndKeepsTheDefault() {
        val client = FZCWebViewChromeClient(activity)
        // onConsoleMessage returns false and onJsTimeout returns true, as the WebChromeClient
        // defaults do, while each call logs under the FZCWebViewChromeClient tag.
        assertFalse(client.onConsoleMessage(ConsoleMessage("hi", "page.js", 1, ConsoleMessage.MessageLevel.LOG)))
        assertTrue(client.onJsTimeout())
        // The progress is logged together with the URL the client sees, which is null here.
        client.onProgressChanged(webView, 40)
        val logged = ShadowLog.getLogsForTag("FZCWebViewChromeClient").map { it.msg }
        // The default of the newer console callback calls the older one, which logs too.
        assertEquals(listOf("onConsoleMessage", "onConsoleMessage", "onJsTimeout", "onProgressChanged: 40 url here is: null"), logged)
    }
}
