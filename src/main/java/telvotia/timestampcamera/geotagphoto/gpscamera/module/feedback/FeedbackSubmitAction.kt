package telvotia.timestampcamera.geotagphoto.gpscamera.module.feedback

/**
 * The submit handler's names for [SubmitFeedbackAction]: the "got it" sheet shown for the activity
 * once the mail has been handed off.
 */
typealias FeedBackPopupWindow = SubmitFeedbackAction
typealias FeedbackSubmitAction = SubmitFeedbackAction
