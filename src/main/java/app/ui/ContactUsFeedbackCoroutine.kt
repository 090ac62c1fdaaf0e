/*
 * Sends contact-us feedback from a coroutine. It first stores the submission time in shared
 * preferences, then calls FeedbackClient and logs any failure. Back on the main thread, it shows a
 * toast and calls the fragment's submitFeedback. The toast helper looks up a string resource by
 * its name.
 */
package app.ui

import android.content.Context
import androidx.core.content.edit
import android.widget.Toast
import androidx.fragment.app.Fragment
import app.feedback.FeedbackClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import video.stabilization.camera.stabilize.video.stable.video.camera.stabilizer.fragments.ContactUsFragment

suspend fun submitContactUsFeedback(
    fragment: ContactUsFragment,
    email: String,
    feedback: String,
) {


    // The timestamp is written before sending, so it is stored even when the send fails.
    fragment.requireContext().getSharedPreferences("prefs", Context.MODE_PRIVATE)
        .edit {
            putLong("last_feedback", System.currentTimeMillis())
        }

    // Failures are only printed and never rethrown, so the toast and callback below run either
    // way.
    try {
        FeedbackClient().submitFeedback(email, feedback)

    } catch (e: Exception) {

        e.printStackTrace()


    }


    // Toasts and fragment calls must run on the main thread.
    withContext(Dispatchers.Main) {


        toastE(fragment, "contact_us_feedback_might_be_success")

        fragment.submitFeedback()
    }
}

/**
 * A short toast of the string resource named [key].
 */
fun toastE(fragment: Fragment, key: String) {
    val context = fragment.requireContext()
    val id = context.resources.getIdentifier(key, "string", context.packageName)
    Toast.makeText(context, context.getString(id), Toast.LENGTH_SHORT).show()
}
