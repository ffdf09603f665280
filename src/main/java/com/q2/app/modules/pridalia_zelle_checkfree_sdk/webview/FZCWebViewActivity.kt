/*
 * Shows web content passed in the launch intent (a URL or raw markup) in a WebView with a
 * JavaScript bridge, and handles two requests from the page: importing a device contact and
 * opening the Zelle SDK. onCreate themes the status bar, then initData reads and rewrites the
 * extra, and then initViews loads it, so initData must run first. A contact import goes through a
 * permission check, an optional disclosure dialog and the system contact picker. The presenter
 * then turns the picked contact into an object, and the activity returns it to the page as
 * JavaScript. A denial is kept in shared preferences, so the disclosure is not offered again.
 */
package com.q2.app.modules.pridalia_zelle_checkfree_sdk.webview

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.provider.ContactsContract
import android.view.View
import android.view.WindowManager
import android.webkit.WebView
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.PermissionChecker
import androidx.core.graphics.ColorUtils
import androidx.fragment.app.DialogFragment
import com.pridalia.dps.mobile.sdk.bridge.controller.BridgeViewFactory
import com.pridalia.dps.mobile.sdk.bridge.view.BridgeView
import com.q2.app.modules.pridalia_zelle_checkfree_sdk.R
import com.q2.app.modules.pridalia_zelle_checkfree_sdk.js_interface.IPSAndroidInterface
import com.q2.app.modules.pridalia_zelle_checkfree_sdk.js_interface.WebAppInterface
import com.q2.app.modules.pridalia_zelle_checkfree_sdk.listeners.WebAppInterfaceCallbackListener
import com.q2.app.modules.pridalia_zelle_checkfree_sdk.webview_client_support.FZCWebViewChromeClient
import com.q2.app.modules.pridalia_zelle_checkfree_sdk.webview_client_support.FZCWebViewClient
import com.q2.q2_ui_components.theme.AppColors
import com.q2.q2_ui_components.theme.Theme
import com.q2.q2_ui_components.utils.ButtonTheme
import com.q2.q2_ui_components.utils.ColorParser
import org.json.JSONObject
import zelle.ZelleConfig

class FZCWebViewActivity : AppCompatActivity(), FZCWebViewContract.ViewDetails, WebAppInterfaceCallbackListener,
    IPSAndroidInterface {

    /**
     * The presenter receives this activity as its view, so it can call back into
     * onSelectingContactDetails once a contact object is built.
     */
    private var presenter: FZCWebViewContract.Presenter = FZCWebViewPresenter(this)
    private lateinit var webView: WebView
    private var htmlData: String? = null

    companion object {
        /**
         * The disclosure dialog uses this request code when it asks for the permission, and
         * onRequestPermissionsResult matches on it.
         */
        private const val READ_CONTACTS_PERMISSIONS_REQUEST = 1
        /**
         * Request code for the contact picker, matched in onActivityResult.
         */
        private const val PICK_CONTACT = 12345
        private const val TAG = "FZCWebViewActivity"
        /**
         * Shared-preference key that stays true once the user declines, which suppresses the
         * disclosure dialog from then on.
         */
        private const val USER_DENIED_CONTACTS =
            "com.q2.app.modules.pridalia_zelle_checkfree_sdk.webview.userdeniedcontacts"
        private const val PREFS_NAME =
            "com.q2.app.modules.pridalia_zelle_checkfree_sdk.webview.FZCWebViewActivity"
        /**
         * Extra key written by getIntent and read by initData.
         */
        private const val HTML_DATA = "com.q2.sso.overbrowser.html"

        lateinit var view: FZCWebViewContract
        /**
         * Lives in the companion, so all instances share it; each onCreate overwrites it through
         * initData.
         */
        var signOutUrlRead: String = ""

        @JvmStatic
        fun getIntent(context: Context?, html: String?): Intent {
            val intent = Intent(context, FZCWebViewActivity::class.java)
            intent.putExtra(HTML_DATA, html)
            return intent
        }
    }

    /**
     * Setting the status bar theme color.
     */
    private fun fiserveZelleCheckFreeStatusBarTheme() {
        // draw the system bar background so the status bar color applies:
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

        // Color.parseColor throws IllegalArgumentException if the theme's header color string
        // cannot be parsed.
        window.statusBarColor = Color.parseColor(Theme.getThemeColors(this).headerBackgroundColor)
    }

    /**
     * Returns false until setUserDeniedContacts has stored true; nothing in this class clears the
     * flag.
     */
    private fun hasUserDeniedContacts(): Boolean {
        val sharedPref =
            applicationContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        return sharedPref.getBoolean(USER_DENIED_CONTACTS, false)
    }

    private fun initData() {
        try {
            htmlData = intent.getStringExtra(HTML_DATA)
            // A null extra gives an empty string; any non-null extra goes through signOutData.
            signOutUrlRead = htmlData?.let { signOutData(it) } ?: ""
            // Markup containing "webview" has every occurrence rewritten to "webview_android", so
            // ".../webview/x" becomes ".../webview_android/x". Content that already contains
            // "webview_android" is left as it is, even if it also holds a plain "webview".
            if (htmlData != null && htmlData!!.length > 0) {
                if (htmlData!!.contains("webview_android")) {
                    // do nothing
                    // already android version
                } else if (htmlData!!.contains("webview")) {
                    htmlData = htmlData?.replace("webview", "webview_android")
                }
            }
        } catch (e: Exception) {
            // Failures are only printed, and htmlData keeps whatever was assigned before the
            // exception.
            e.printStackTrace()
        }
    }

    /**
     * Launches the Pridalia Zelle SDK with the provided credentials.
     */
    private fun initPridaliaZelleSdkNow(
        oAuthToken: String?, customer_id: String?, distributor_id: String?,
        app_id: String?
    ) {
        // Disclosure title and message for each permission the SDK may request, keyed by the names
        // the config receives.
        val permissionDisclosures: Map<String, Map<String, Any>> = mapOf(
            "pd_contact" to (mapOf(
                "title" to getString(R.string.pridalia_zelle_sdk_pd_title_contacts),
                "message" to getString(R.string.pridalia_zelle_sdk_pd_message_contacts)
            )),
            "pd_camera" to (mapOf(
                "title" to getString(R.string.pridalia_zelle_sdk_pd_title_camera),
                "message" to getString(R.string.pridalia_zelle_sdk_pd_message_camera)
            )),
            "pd_gallery" to (mapOf(
                "title" to getString(R.string.pridalia_zelle_sdk_pd_title_photos),
                "message" to getString(R.string.pridalia_zelle_sdk_pd_message_photos)
            )),
        )

        // The flow type is always BillPay, whatever the page requested.
        val zelleConfig = ZelleConfig(
            oauthToken = oAuthToken,
            customerId = customer_id,
            distributorId = distributor_id,
            appId = app_id,
            permissionDisclosures = permissionDisclosures,
            moduleDetails = mapOf<String, String>("flowtype" to "BillPay")
        )
        // The factory is built on first access, which is the createView call below.
        val bridge by lazy {
            BridgeViewFactory(
                activity = this,
                config = zelleConfig
            )
        }
        // The config is enabled before the view is created from it.
        zelleConfig.setEnabled(true)
        // The transaction places the BridgeView fragment in the same container id that initViews
        // looked up as the WebView; commit runs asynchronously.
        val view: BridgeView = bridge.createView()
        // Add BridgeView as a fragment to the activity
        supportFragmentManager.beginTransaction()
            .replace(R.id.fzcWebView, view)
            .commit()
    }

    private fun initViews() {
        // The layout set in onCreate must contain this id.
        webView = findViewById(R.id.fzcWebView)
        fiserveZelleCheckFreeStatusBarTheme()
        webView.settings.apply {
            javaScriptEnabled = true
            javaScriptCanOpenWindowsAutomatically = true
        }
        webView.webViewClient = FZCWebViewClient(this)
        webView.webChromeClient = FZCWebViewChromeClient(this)
        val wai = WebAppInterface(this)
        wai.setImportContactCallbackListener(this)
        // Page scripts reach WebAppInterface under this name, and contact-import requests come
        // back to this activity through the listener set above.
        webView.addJavascriptInterface(wai, "IPSAndroidInterface")

        if (htmlData!!.matches("^(http|https)://.*\$".toRegex())) {
            webView.loadUrl(htmlData!!)

        } else {
            webView.loadDataWithBaseURL(
                null,
                htmlData!!,
                "text/html",
                "utf-8",
                null
            )
        }

    }

    /**
     * The write goes through apply, which updates memory at once and persists in the background.
     */
    private fun setUserDeniedContacts() {
        val sharedPref =
            applicationContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        with(sharedPref.edit()) {
            putBoolean(USER_DENIED_CONTACTS, true)
            apply()
        }
    }

    /**
     * The picker's result arrives in onActivityResult with the PICK_CONTACT code.
     */
    private fun showDeviceContacts() {
        // show contacts options
        val contactIntent = Intent(Intent.ACTION_PICK)
        contactIntent.type = ContactsContract.Contacts.CONTENT_TYPE
        startActivityForResult(contactIntent, PICK_CONTACT)
    }

    /**
     * The capture group can only hold the literal /mock/login, and the fallback is the same
     * literal, so any input returns /mock/login.
     */
    private fun signOutData(data: String?): String? {
        val regex = Regex("\"signOutUrl\":\\[\"(/mock/login)\"\\]")
        val matchResult = data?.let { regex.find(it)?.groupValues?.getOrNull(1) }
        return matchResult ?: "/mock/login"
    }

    /**
     * The code compares white text against the header color. Above 1.5 the default light icons
     * stay; a black header gives 21 and keeps them. At 1.5 or below, dark icons are requested; a
     * white header gives 1.0.
     */
    private fun themeStatusBar(appTheme: AppColors) {
        val decor = window.decorView
        val luminance = ColorUtils.calculateContrast(
            Color.WHITE, Color.parseColor(appTheme.headerBackgroundColor)
        )
        window.statusBarColor = Color.parseColor(appTheme.headerBackgroundColor)
        if (luminance > 1.5) {
            decor.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
        } else {
            decor.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
    }

    //region IPSAndroidInterface
    override fun OpenZelleSDK(
        oAuthToken: String?,
        customer_id: String?,
        distributor_id: String?,
        app_id: String?
    ) {
        // The SDK opens only when all four values are present; a call with any null does nothing.
        if (oAuthToken != null && customer_id != null && distributor_id != null && app_id != null) {
            initPridaliaZelleSdkNow(oAuthToken, customer_id, distributor_id, app_id)
        }
    }
    //endregion

    /**
     * If we do not have permission to read the user's contacts, though the user
     * has not 'denied' permissions in the past, display a disclosure dialog.
     */
    fun getPermissionToReadUserContacts() {
        // 1) Use the support library version ContextCompat.checkSelfPermission(...) to avoid
        // checking the build version since Context.checkSelfPermission(...) is only available
        // in Marshmallow
        // 2) Always check for permission (even if permission has already been granted)
        // since the user can revoke permissions at any time through Settings
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.READ_CONTACTS
            ) == PermissionChecker.PERMISSION_GRANTED
        ) {
            // The permission is already granted.
            // Show the device's contacts.
            showDeviceContacts()
        } else {
            // Once the user has declined, this path neither shows the dialog nor opens the picker.
            if (!hasUserDeniedContacts()) {
                // Explain to the user that this app needs to read data and display a
                // disclosure dialog.
                ContactsPermissionsDisclosureDialogFragment()
                    .show(
                        supportFragmentManager,
                        TAG
                    )
            }
        }
    }

    /**
     * Uses the same path as Back, so the activity finishes with RESULT_OK.
     */
    fun handleWebViewData() {
        onBackPressed()
    }

    /**
     * Called from the page through WebAppInterface when it asks to import a contact.
     */
    override fun importContactsFromDevice() {
        getPermissionToReadUserContacts()
    }

    /**
     * Only a successful PICK_CONTACT result is handled; other codes and cancellations are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Check which request we're responding to
        if (requestCode == PICK_CONTACT) {
            // Make sure the request was successful
            if (resultCode == Activity.RESULT_OK) {
                try {
                    val uri: Uri? = data?.data
                    if (uri != null) {
                        // The presenter resolves the display name and the candidate detail strings
                        // from the picked contact's URI.
                        val selectedContactDisplayName = presenter.getSelectedContactDisplayName(uri, contentResolver)
                        val items: ArrayList<String>? = presenter.getContactInformation(uri, contentResolver)
                        // With one or more entries, the user picks one and that string goes to the
                        // presenter. With none, the presenter gets null as the detail.
                        if (!items.isNullOrEmpty()) {
                            val builder: AlertDialog.Builder = AlertDialog.Builder(this)
                            builder.setTitle(R.string.pridalia_zelle_sdk_choose_one)
                            builder.setItems(items.toTypedArray<CharSequence>()) { _, which ->
                                presenter.createContactObject(selectedContactDisplayName, items[which])
                            }
                            builder.create().show()
                        } else {
                            presenter.createContactObject(selectedContactDisplayName, null)
                        }
                    } else {
                        // A missing URI is thrown only so the catch below prints it; no dialog or
                        // callback follows.
                        throw RuntimeException("Contact URI is null")
                    }
                } catch (e: RuntimeException) {
                    e.printStackTrace()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    override fun onBackPressed() {
        // Every exit path returns RESULT_OK with an empty intent.
        webView.removeAllViews()
        val returnIntent = Intent()
        setResult(RESULT_OK, returnIntent)
        // Close the activity
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout supplies the R.id.fzcWebView view that initViews and the SDK fragment both
        // use.
        setContentView(R.layout.activity_pridalia_zelle_checkfree_sdk)
        val appTheme: AppColors = Theme.getThemeColors(this)
        // The status bar color is set again to the same header color in initViews.
        themeStatusBar(appTheme)
        initData()
        initViews()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // pauseTimers affects every WebView in the process, which is why it is paired with
        // resumeTimers in onResume.
        webView.pauseTimers()
    }

    /**
     * Anything other than a single granted result, including a cancelled request with empty
     * arrays, stores the permanent denial.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        when (requestCode) {
            READ_CONTACTS_PERMISSIONS_REQUEST -> {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.size == 1
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED
                ) {
                    showDeviceContacts()
                } else {
                    setUserDeniedContacts()
                }
            }
            else ->
                // Ignore all other requests.
                super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    override fun onResume() {
        super.onResume()
        webView.resumeTimers()
    }

    /**
     * Sends a JavaScript call to the web page with selected contact information.
     * @param contactInformation The selected contact's information to be passed back to the web page.
     */
    override fun onSelectingContactDetails(contactInformation: FZCWebViewPresenter.ContactInformation) {
        // Pass the value as an escaped string literal so quotes in contact data cannot break the script
        webView.evaluateJavascript(
            "handleSelectedContact(${JSONObject.quote(contactInformation.toString())})", null
        )
    }

    /**
     * A Dialog Fragment which is shown to disclose that the app will be requesting contacts permissions
     */
    class ContactsPermissionsDisclosureDialogFragment : DialogFragment() {
        /**
         * Decline stores the denial on the host activity. Accept asks for READ_CONTACTS with the
         * activity's request code, so the answer lands in
         * FZCWebViewActivity.onRequestPermissionsResult.
         */
        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            val builder: AlertDialog.Builder =
                AlertDialog.Builder(activity, R.style.DialogRoundedCornersBackground)
            val inflater = requireActivity().layoutInflater
            val dialogView: View =
                inflater.inflate(R.layout.dialog_request_contacts_disclosure_rxp, null)
            // The inflated layout must contain both button ids.
            val declinePermissionsBttn = dialogView.findViewById<Button>(R.id.rxp_zelle_permissions_negative_bttn)
            val acceptPermissionsBttn = dialogView.findViewById<Button>(R.id.rxp_zelle_permissions_positive_bttn)

            // Set listener for the decline button.  Declining request for permission here will
            // set this Activity's state to user denied contacts, so next time,
            // this Activity no longer needs to ask for contacts permission (our dialog won't display)
            declinePermissionsBttn.setOnClickListener {
                (activity as FZCWebViewActivity).setUserDeniedContacts()
                dismiss()
            }
            acceptPermissionsBttn.setOnClickListener {
                // The permission request is sent from the host activity, not from the fragment, so
                // the fragment never receives the result.
                activity!!.requestPermissions(
                    arrayOf(
                        Manifest.permission.READ_CONTACTS
                    ), READ_CONTACTS_PERMISSIONS_REQUEST
                )
                dismiss()
            }

            val appTheme = Theme.getThemeColors(context)
            declinePermissionsBttn.setTextColor(
                ColorParser.getColorFromColorString(appTheme.negativeButtonTextColor)
            )
            // The negative button's normal color is reused as its disabled color.
            ButtonTheme.themeButton(
                context, declinePermissionsBttn,
                appTheme.negativeButtonColor, appTheme.negativeButtonTextColor,
                appTheme.negativeButtonHighlightColor, appTheme.negativeButtonColor
            )
            acceptPermissionsBttn.setTextColor(
                ColorParser.getColorFromColorString(appTheme.submitButtonTextColor)
            )
            ButtonTheme.themeButton(
                context, acceptPermissionsBttn, appTheme.submitButtonColor,
                appTheme.submitButtonTextColor, appTheme.submitButtonHighlightColor,
                appTheme.submitButtonDisabledColor
            )
            // The custom view replaces the builder's own title and buttons.
            builder.setView(dialogView)
            return builder.create()
        }
    }
}
