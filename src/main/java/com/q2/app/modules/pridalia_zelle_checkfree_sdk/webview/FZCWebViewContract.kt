/*
 * Declares the split between the contact-import screen and its presenter: the activity asks the
 * presenter to read a picked contact, and the presenter returns the built object through
 * ViewDetails.
 */
package com.q2.app.modules.pridalia_zelle_checkfree_sdk.webview

import android.content.ContentResolver
import android.net.Uri

interface FZCWebViewContract {

    interface Presenter {
        fun createContactObject(selectedContactDisplayName: String?, cInfo: String?)
        /**
         * A null or empty list makes the activity skip the choice dialog.
         */
        fun getContactInformation(uri: Uri?, contentResolver: ContentResolver?): ArrayList<String>?
        fun getSelectedContactDisplayName(uri: Uri?, contentResolver: ContentResolver?): String?
    }

    interface ViewDetails {
        fun onSelectingContactDetails(contactInformation: FZCWebViewPresenter.ContactInformation)
    }
}
