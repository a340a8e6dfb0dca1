/*
 * Registration screen fragment that passes its layout resource to BaseLayoutFragment.
 */
package ru.syredex.android.registration

import ru.syredex.android.R
import unnamed.BaseLayoutFragment

class RegistrationFragment : BaseLayoutFragment(R.layout.fragment_registration)
