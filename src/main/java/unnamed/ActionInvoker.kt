/*
 * Routes a clicked item and its Bundle of arguments to the presenter of the fragment it was built
 * with, choosing the handler by kind: 0 selects the tax-documents fragment, and any other value
 * selects the profile fragment. Each handler branches on the item's runtime type. Tax items pass a
 * key to onKeyClicked or open a screen named in the bundle. Profile items open documents,
 * navigate, mark items for deletion, or fall through to promo banner handling. The target must
 * match kind, because it is cast without a check.
 */
package unnamed

import android.os.Bundle
import ru.syredex.android.R
import ru.syredex.android.profile.top.ProfileFragment
import ru.syredex.android.profile.top.ProfilePresenter
import ru.syredex.android.profile.top.ProfileSection
import ru.syredex.android.taxes.add.v1.AddTaxDocsV1Presenter
import ru.syredex.android.taxes.add.v1.viewholders.TextButtonVO

class ActionInvoker(@JvmField val target: BaseMvpFragment2, @JvmField val kind: Int) : Function2<Any, Any, Any> {
	/**
	 * The casts throw ClassCastException if args is not a Bundle or target is not the fragment
	 * type that kind implies. Either overload yields Unit.
	 */
	override fun invoke(item: Any, args: Any): Any = if (kind == 0) invoke(item, args as Bundle, target as AddTaxDocsFragment2) else invoke(item, args as Bundle, target as ProfileFragment)
	private operator fun invoke(item: Any, args: Bundle, fragment: AddTaxDocsFragment2) {
		val presenter: AddTaxDocsV1Presenter = fragment.presenter
		item.toString()
		AppUtils.numberFormat
		// Items of any other type are ignored.
		when (item) {
			is ItemButtonWithIconVO -> presenter.onKeyClicked(item.tagForClick)
			is IconTextListItem -> presenter.onKeyClicked(item.itemId)
			is TextButtonVO -> presenter.onKeyClicked(item.id)
			is ArgsEvent -> {
				// ArgsEvent carries no key of its own, so the screen key comes from "args_key" in
				// the bundle, and a missing key makes the click do nothing.
				val key = args.getString("args_key")
				if (key != null) {
					presenter.router.navigator().openScreen(key)
				}
			}
		}
		return
	}
	private operator fun invoke(item: Any, args: Bundle, fragment: ProfileFragment) {
		val presenter: ProfilePresenter = fragment.getPresenter10()
		val navigationHub = presenter.navigationHub
		when {
			item is DocumentTypeEvent -> {
				val documentType = item.documentType
				presenter.openDocument(documentType, R.string.profile_add_processing_hint)
				val stringResources = presenter.stringResources
				// Maps six supported sections to a label for the analytics event. Any other
				// section reports a failure and returns before the event is sent, after
				// openDocument has already run.
				val label = when (documentType) {
					ProfileSection.TRANSPORT -> stringResources.getString(R.string.profile_document_select_transport)
					ProfileSection.DL -> stringResources.getString(R.string.profile_document_select_dl)
					ProfileSection.INN -> stringResources.getString(R.string.profile_document_select_inn)
					ProfileSection.ORGANIZATION -> stringResources.getString(R.string.profile_document_select_organization)
					ProfileSection.PASSPORT -> stringResources.getString(R.string.profile_document_select_passport)
					ProfileSection.SNILS -> stringResources.getString(R.string.profile_document_select_snils)
					else -> {
						Preconditions5.fail("Unsupported DocumentType")
						return
					}
				}
				presenter.messageShower.send(paramsOf("label" to label), R.string.metrica_event_by_section)
				return
			}
			item is TopProfileParams -> {
				// A bundle with no action type is handled like OPEN, so a plain tap opens the
				// item. DELETE instead asks the view to select the item in its section.
				when (ActionType.Companion.fromBundle(args)) {
					null -> presenter.onItemClick(item)
					ActionType.OPEN -> presenter.onItemClick(item)
					ActionType.DELETE -> (presenter.viewState as ProfileTopView).onItemSelected(item.section, item)
					else -> {
						ErrorReporter2.noBranchMatched()
						return
					}
				}

				return
			}
			item is ProfileItem2 -> {
				when (ActionType.Companion.fromBundle(args)) {
					// ProfileItem2 entries are always treated as TRANSPORT, so navigation and
					// selection use that section with the item's id.
					null -> navigationHub.navigator().navigateTo(ProfileArgs(ProfileSection.TRANSPORT, item.id))
					ActionType.OPEN -> navigationHub.navigator().navigateTo(ProfileArgs(ProfileSection.TRANSPORT, item.id))
					ActionType.DELETE -> (presenter.viewState as ProfileTopView).onItemSelected(ProfileSection.TRANSPORT, item)
					else -> {
						ErrorReporter2.noBranchMatched()
						return
					}
				}

				return
			}
			item is ItemModel -> {
				when (ActionType.Companion.fromBundle(args)) {
					// Same handling as ProfileItem2, but in the ORGANIZATION section.
					null -> navigationHub.navigator().navigateTo(ProfileArgs(ProfileSection.ORGANIZATION, item.id))
					ActionType.OPEN -> navigationHub.navigator().navigateTo(ProfileArgs(ProfileSection.ORGANIZATION, item.id))
					ActionType.DELETE -> (presenter.viewState as ProfileTopView).onItemSelected(ProfileSection.ORGANIZATION, item)
					else -> {
						ErrorReporter2.noBranchMatched()
						return
					}
				}

				return
			}
			else -> {
				// Anything not matched above goes, with its bundle, to the promo banner producer.
				presenter.promoBannersProducer.handleWidgetAction(args, item)

				return
			}
		}
	}
}
