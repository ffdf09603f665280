package com.q2.q2_ui_components.theme

/**
 * The app's colours, each as a "#RRGGBB" string.
 */
class AppColors(
    val themePrimary: String,
    val headerBackgroundColor: String,
    val headerTextColor: String,
    val contentTextColor: String,
    val negativeButtonColor: String,
    val negativeButtonTextColor: String,
    val negativeButtonHighlightColor: String,
    val submitButtonColor: String,
    val submitButtonTextColor: String,
    val submitButtonHighlightColor: String,
    val submitButtonDisabledColor: String
)
