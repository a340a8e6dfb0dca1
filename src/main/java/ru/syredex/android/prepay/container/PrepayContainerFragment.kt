/*
 * Acts as an entry point of the prepay flow that only routes onward. Its presenter receives the
 * fragment's arguments and calls one of two navigation methods, leading to either the web prepay
 * screen or the prepay screen. Both routes pass the same arguments on unchanged.
 */
package ru.syredex.android.prepay.container

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions

import databinding.PrepayContainerBinding

import unnamed.BaseMvpFragment

import moxy.ktx.moxyPresenter

import prepay.PrepayContainerView

import ru.syredex.android.R
import ru.syredex.android.common.app.App

class PrepayContainerFragment : BaseMvpFragment<PrepayContainerBinding>(), PrepayContainerView {

    private val presenter: PrepayContainerPresenter by moxyPresenter {
        App.AppComponent.get().getPrepayContainerPresenter().apply {
            setArguments(arguments)
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): PrepayContainerBinding =
        PrepayContainerBinding.inflate(inflater, container, false)

    override fun navigateToWeb() {
        findNavController().navigate(
            R.id.action_prepayContainerFragment_to_prepayWebFragment,
            arguments,
            navOptions {
                // Pops the back stack up to and including the nav_prepay entry before navigating,
                // so going back does not return to this routing screen.
                popUpTo(R.id.nav_prepay) {
                    inclusive = true
                }
            }
        )
    }

    override fun navigateToPrepay() {
        findNavController().navigate(
            R.id.action_prepayContainerFragment_to_prepayFragment,
            arguments,
            navOptions {
                popUpTo(R.id.nav_prepay) {
                    inclusive = true
                }
            }
        )
    }
}
