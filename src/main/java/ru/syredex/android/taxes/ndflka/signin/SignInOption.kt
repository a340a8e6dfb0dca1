package ru.syredex.android.taxes.ndflka.signin

/**
 * The ways to sign in to the tax service that the sign-in screen offers.
 */
object SignInOption {
    sealed class SignInOptionKind {
        /** With the account password. */
        object PasswordOption : SignInOptionKind()

        /** With a confirmation code. */
        object ConfirmOption : SignInOptionKind()
    }
}
