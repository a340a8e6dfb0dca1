/*
 * A fragment with no logic that only shows fragment_stub_layout.
 */
package unnamed

class StubLayoutFragment : BaseFragment(R.layout.fragment_stub_layout)
