// Stand-in for the analytics SDK (com.zoho.apptics.*), compiled into the app from stubs/.
package com.zoho.apptics.core.feedback

/** The outcome of sending one feedback. */
sealed class FeedbackSyncStatus

class FeedbackSyncSuccess : FeedbackSyncStatus()

class FeedbackSyncFailure : FeedbackSyncStatus()
