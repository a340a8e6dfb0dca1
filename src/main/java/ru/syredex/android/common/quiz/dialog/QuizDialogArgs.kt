/*
 * Parcelable args naming a quiz by ID, with an optional position that defaults to null.
 */
package ru.syredex.android.common.quiz.dialog

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class QuizDialogArgs(val quizID: String, val position: Int? = null) : Parcelable
