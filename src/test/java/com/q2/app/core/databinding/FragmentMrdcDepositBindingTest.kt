/*
 * Robolectric checks of the generated binding for the deposit screen layout. inflate() without a
 * parent gives a root that is the mainArea view, holding the submit button, amount field,
 * compliance notice and spinner with the expected types. inflate() with a parent attaches the root
 * only when asked. bind() on a view that lacks the layout's children throws a NullPointerException
 * that names an id.
 */
package com.q2.app.core.databinding

import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.RelativeLayout
import com.github.ybq.android.spinkit.SpinKitView
import com.q2.app.core.R
import com.q2.app.core.views.Q2Button
import com.q2.app.core.views.Q2EditText
import com.q2.q2_ui_components.widgets.compliance_notification.ComplianceNotification
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class FragmentMrdcDepositBindingTest {

    private val app = RuntimeEnvironment.getApplication()
    private val inflater = LayoutInflater.from(app)

    @Test
    fun inflateBindsTheLayoutsViews() {
        val binding = FragmentMrdcDepositBinding.inflate(inflater)
        // The layout's root is itself the mainArea view, so both properties hold the same object.
        assertSame(binding.root, binding.mainArea)
        assertEquals(R.id.mainArea, binding.root.id)
        assertSame(binding.submitButton, binding.root.findViewById<Q2Button>(R.id.submitButton))
        assertTrue(binding.amountSelectionText is Q2EditText && binding.complianceNotification is ComplianceNotification && binding.submitSpinner is SpinKitView)
        assertEquals(app.getString(R.string.mrdc_submit), binding.submitButton.text.toString())

        val parent = FrameLayout(app)
        val attached = FragmentMrdcDepositBinding.inflate(inflater, parent, true)
        assertSame(attached.root, parent.getChildAt(0))
        // With attachToParent false the parent stays empty, giving 0 children.
        assertEquals(0, FrameLayout(app).also { FragmentMrdcDepositBinding.inflate(inflater, it, false) }.childCount)
    }

    @Test
    fun bindNamesTheFirstMissingView() {
        // An empty RelativeLayout has none of the required ids; the expected message shows that
        // accountDisplayTextContainer is the id checked first.
        val thrown = runCatching { FragmentMrdcDepositBinding.bind(RelativeLayout(app)) }.exceptionOrNull()
        assertTrue(thrown is NullPointerException)
        assertEquals("Missing required view with ID: com.q2.app.core:id/accountDisplayTextContainer", thrown!!.message)
    }
}
