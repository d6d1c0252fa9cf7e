// Stand-in for the analytics SDK (com.zoho.apptics.*), compiled into the app from stubs/.
// The feedback form, its views built in code: a message, an e-mail for a guest, logs and
// diagnostics to include, and Send, which stores the feedback and queues it for sending.
package com.zoho.apptics.feedback.ui

import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.util.Patterns
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.zoho.apptics.common.AppticsSettings
import com.zoho.apptics.feedback.AppticsFeedback
import com.zoho.apptics.feedback.getUserIdOrgIdPair

/**
 * onCreate builds the form from the launching intent: its attachment URIs, default message, type,
 * orientation and source. send rejects an empty message, and rejects a malformed typed mail only
 * when AppticsFeedback.allowOnlyValidEmailAddresses is set. It then passes everything to
 * AppticsFeedback.formatAndEnqueue and closes the screen. A missing type is sent as "1" and a
 * missing source as "0", and a missing orientation falls back to the device's current one.
 */
class IZAFeedbackActivity : AppCompatActivity() {

    private lateinit var message: EditText
    private lateinit var email: EditText
    private lateinit var includeLogs: CheckBox
    private lateinit var includeDiagnostics: CheckBox
    private val attachments = ArrayList<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        if (AppticsSettings.feedbackTheme != 0) setTheme(AppticsSettings.feedbackTheme)
        super.onCreate(savedInstanceState)
        intent.getStringArrayListExtra(ATTACHMENTS)?.let { attachments.addAll(it) }
        title = if (extra("type") == "0") "Report a bug" else "Feedback"

        message = EditText(this).apply {
            hint = "Tell us what you think"
            minLines = 5
            gravity = Gravity.TOP or Gravity.START
            filters = arrayOf(InputFilter.LengthFilter(MESSAGE_LIMIT))
            setText(intent.getStringExtra("defaultFeedbackMessage"))
        }
        email = EditText(this).apply {
            hint = "Your e-mail (optional)"
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
            // A signed-in user's feedback carries the user; only a guest gives a mail.
            visibility = if (getUserIdOrgIdPair(null, false) == null) View.VISIBLE else View.GONE
        }
        includeLogs = CheckBox(this).apply { text = "Include logs" }
        includeDiagnostics = CheckBox(this).apply { text = "Include diagnostics" }
        val attached = TextView(this).apply {
            text = "Attachments: ${attachments.size}"
            visibility = if (attachments.isEmpty()) View.GONE else View.VISIBLE
        }
        val send = Button(this).apply {
            text = "Send"
            setOnClickListener { send() }
        }
        val padding = (16 * resources.displayMetrics.density).toInt()
        val form = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
            listOf(message, email, includeLogs, includeDiagnostics, attached, send).forEach { addView(it) }
        }
        setContentView(ScrollView(this).apply { addView(form) })
    }

    private fun send() {
        val text = message.text.toString().trim()
        if (text.isEmpty()) {
            message.error = "Type your feedback first"
            return
        }
        val guestMail = email.text.toString().trim().ifEmpty { null }
        if (guestMail != null && AppticsFeedback.allowOnlyValidEmailAddresses &&
            !Patterns.EMAIL_ADDRESS.matcher(guestMail).matches()
        ) {
            email.error = "Enter a valid e-mail address"
            return
        }
        val ids = getUserIdOrgIdPair(guestMail, false)
        AppticsFeedback.formatAndEnqueue(
            feedbackMessage = text, userId = ids?.first, orgId = ids?.second, guestMailId = guestMail,
            orientation = extra("orientation")
                ?: AppticsFeedback.feedbackModule.getDeviceMetaInfo().orientation.value.toString(),
            screenName = intent.getStringExtra("previousScreenName") ?: "",
            type = extra("type") ?: "1",
            source = extra("source") ?: "0",
            includeLogs = includeLogs.isChecked, includeDiagnostics = includeDiagnostics.isChecked,
            attachmentsUri = attachments, isFromOurUi = true
        )
        finish()
    }

    /** openFeedback puts these extras as strings, the bug reporter as ints: either is read as text. */
    @Suppress("DEPRECATION")
    private fun extra(key: String): String? = intent.extras?.get(key)?.toString()

    companion object {
        internal const val ATTACHMENTS = "attachments"
        private const val MESSAGE_LIMIT = 2000
    }
}
