/*
 * Collects the details of a contact picked from the Android contacts provider and passes a built
 * contact record to the view. getContactInformation resets the shared contactDetailsList, then
 * fills it with the contact's email addresses followed by its phone numbers, and returns it.
 * getSelectedContactDisplayName reads the name from the picked row. createContactObject splits a
 * name and classifies a token as email or phone before calling view.onSelectingContactDetails.
 */
package com.q2.app.modules.pridalia_zelle_checkfree_sdk.webview

import android.annotation.SuppressLint
import android.content.ContentResolver
import android.database.Cursor
import android.net.Uri
import android.provider.ContactsContract

class FZCWebViewPresenter(private val view: FZCWebViewContract.ViewDetails) :
    FZCWebViewContract.Presenter {

    /**
     * Replaced with a new list on each getContactInformation call, and both setters append to it;
     * before the first such call it is null, so the safe-call adds do nothing.
     */
    private var contactDetailsList: ArrayList<String>? = null


    // Splits at the first space into first name and the rest.
    private fun getFullNameInSplits(displayName: String?): Array<String?> {
        // "Mary Ann Lee" gives ["Mary", "Ann Lee"] and "Cher" gives ["Cher"]; null or empty input
        // gives a one-element array holding that same value.
        return if (!displayName.isNullOrEmpty()) {
            displayName.split(" ", limit = 2).toTypedArray()
        } else {
            arrayOf(displayName)
        }
    }

    @SuppressLint("Range")
    private fun setPhoneNumberContact(
        contactId: String, contentResolver: ContentResolver
    ) {
        // Selects phone rows whose CONTACT_ID equals contactId, which is bound as a query argument
        // rather than concatenated.
        val cursor = contentResolver.query(
            ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
            null,
            ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
            arrayOf(contactId),
            null
        )
        if (cursor != null) {
            // Every matching row adds its number, so a contact with several phones adds all of
            // them in cursor order.
            while (cursor.moveToNext()) {
                contactDetailsList?.add(
                    cursor.getString(
                        cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)
                    )
                )
            }
            cursor.close()
        }
    }

    override fun getContactInformation(data: Uri?, contentResolver: ContentResolver?): ArrayList<String>? {
        contactDetailsList = ArrayList()
        // The id is the URI's last path segment, so a picked URI ending in "/42" yields "42".
        val contactId: String? = data?.lastPathSegment
        if (contentResolver != null && contactId != null) {
            // Emails are added before phones, so the returned list holds all email addresses
            // first.
            setEmailContact(contactId, contentResolver)
        }
        if (contentResolver != null && contactId != null) {
            setPhoneNumberContact(contactId, contentResolver)
        }
        // Returns an empty list, not null, when the URI or resolver is missing.
        return contactDetailsList
    }

    @SuppressLint("Range")
    override fun getSelectedContactDisplayName(
        data: Uri?, contentResolver: ContentResolver?
    ): String {
        return try {
            if (data != null && contentResolver != null) {
                // Queries the picked URI itself with every column, and reads DISPLAY_NAME only
                // from the first row.
                val cursor: Cursor? = contentResolver.query(
                    data, null, null, null, null
                )
                if (cursor != null) {
                    if (cursor.moveToFirst()) {
                        cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME))
                            .also { cursor.close() }
                    } else {
                        cursor.close()
                        ""
                    }
                } else {
                    ""
                }
            } else {
                ""
            }
        } catch (e: Exception) {
            // Any failure during the query or read is logged and turned into an empty name.
            e.printStackTrace()
            ""
        }
    }

    override fun createContactObject(fullName: String?, tokenValue: String?) {
        val fullNameInSplits = getFullNameInSplits(fullName)
        // getOrElse covers a one-word name, and the elvis operator covers the null element
        // produced by a null name.
        val firstName: String = fullNameInSplits.getOrElse(0) { "" } ?: ""
        val lastName: String = fullNameInSplits.getOrElse(1) { "" } ?: ""
        val tokenType = if (tokenValue?.contains("@") == true) {
            "email"
        } else {
            "phone"
        }
        val contactDetails = ContactInformation(
            firstName = firstName, lastName = lastName, tokenValue = tokenValue ?: "", tokenType = tokenType
        )
        view.onSelectingContactDetails(contactDetails)
    }


    data class ContactInformation(
        val firstName: String?, val lastName: String?, val tokenType: String?, val tokenValue: String?
    )

    @SuppressLint("Range")
    fun setEmailContact(contactId: String, contentResolver: ContentResolver) {
        /**
         * Works like the phone lookup but over Email rows, appending the DATA column of each row.
         */
        val cursor = contentResolver.query(
            ContactsContract.CommonDataKinds.Email.CONTENT_URI,
            null,
            ContactsContract.CommonDataKinds.Email.CONTACT_ID + " = ?",
            arrayOf(contactId),
            null
        )
        if (cursor != null) {
            while (cursor.moveToNext()) {
                contactDetailsList?.add(
                    cursor.getString(
                        cursor.getColumnIndex(ContactsContract.CommonDataKinds.Email.DATA)
                    )
                )
            }
            cursor.close()
        }
    }

    companion object {
        private const val TAG = "RDCCameraPresenter"
    }
}
