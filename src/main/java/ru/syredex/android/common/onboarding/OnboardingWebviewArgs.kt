/*
 * Parcelable holder for a web page URL and an extra Bundle of onboarding data.
 */
package ru.syredex.android.common.onboarding

import android.os.Bundle
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class OnboardingWebviewArgs(
    val url: String,
    val additionalData: Bundle
) : Parcelable
