package com.q2.q2_ui_components.widgets.compliance_notification

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A compliance notice shown under a form.
 */
class ComplianceNotification(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs)
