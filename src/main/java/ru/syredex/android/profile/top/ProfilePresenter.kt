/*
 * Presents the profile's top screen. On first attach it reads feature flags and requests the bank
 * cards. It then builds one flat list of section titles, document rows, add rows and card rows
 * from the stored profile. The list is kept in cardItems and pushed to ProfileTopView by
 * updateList, with any promo notification items from setIds placed in front of it. The flags must
 * be loaded before loadData runs, since they decide which sections exist, and bankCards is shared
 * state that loadDocuments replaces and that loadData, createCardItem and onItemClick read.
 * Clicks, adds and deletes go to the navigators or the profile API, and a successful delete syncs
 * the profile again and rebuilds the list.
 */
package ru.syredex.android.profile.top

import android.os.Parcel
import android.os.Parcelable
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import moxy.presenterScope
import ru.syredex.android.R
import ru.syredex.android.common.mvp.moxy.coroutine.BaseCoroutinePresenter
import ru.syredex.android.common.notification.NotificationModel
import ru.syredex.android.common.notification.PushNotifier
import ru.syredex.android.common.promo.PromoDataPresenter
import ru.syredex.android.prepay.entity.PaymentRecurringInfoResponse
import ru.syredex.android.profile.entities.Transport
import ru.syredex.android.profile.top.adding.AddingActivity
import ru.syredex.android.support.SupportPresenter
import unnamed.*
import unnamed.Preferences as PreferencesStore

/**
 * setArgs must be called and promoBannersProducer assigned before onFirstViewAttach, because both
 * are read there; a lateinit property read before assignment throws
 * UninitializedPropertyAccessException.
 */
class ProfilePresenter(
        dispatcherProvider: DispatcherProvider,
        val resourceManager: WidgetSyncModel,
        private val stringResources: ResourceFormatter,
        private val settingsRepository: FeatureToggles,
        private val userRepository: ProfileRepository2,
        private val messageShower: EventTracker,
        val accountRepository: PreferenceStore2,
        val documentsRepository: BankCardRepository,
        private val analyticsTracker: ErrorReporter,
        private val cardsMapper: OrganizationDeleter,
        private val navigationHub: Analytics,
        private val notificationsInteractor: NotificationModel,
        private val notificationSettings: PushNotifier,
        private val coroutineLauncher: PreferencesStore) : BaseCoroutinePresenter<ProfileTopView>(dispatcherProvider), DeviceTagStore, NotificationPresenterV2 {

    /**
     * Holds the screen args: setArgs casts the incoming Parcelable to ProfileArgs2, so any other
     * type throws ClassCastException, and getArgs hands the same object back.
     */
    private val viewStateHolder = ArgsHolder2<ProfileArgs2>()
    /**
     * The delayed indicator job started by showProgress; null once a hide has run.
     */
    private var progressJob: Deferred<Unit>? = null
    /**
     * The last card list the server returned; a failed request or a null value leaves it as it
     * was, so loadData can show cards from an earlier request.
     */
    var bankCards: ArrayList<PaymentRecurringInfoResponse.BankCard> = ArrayList()
    private val typeCodes = listOf(10123, 10507)

    /**
     * Filled by loadVisibilityFlags from feature toggles: the first three decide whether loadData
     * adds the DL, organization and SNILS sections, and showHint decides whether the hint branch
     * runs on first attach.
     */
    var showDl = false
    var showOrganization = false
    var showSnilsSection = false
    var showHint = false

    lateinit var promoBannersProducer: PromoDataPresenter
    lateinit var supportPresenter: SupportPresenter

    /**
     * Runs when the first view attaches. Inside one coroutine the flags are read before
     * loadDocuments, which depends on them. The open-count, card-subscription and widget-sync work
     * is launched alongside and does not hold up the list.
     */
    override fun onFirstViewAttach() {
        viewState.setupToolbar()
        if (viewStateHolder.args.isTab) {
            viewState.showDialog()
        }

        val args = viewStateHolder.args

        args.handleNotificationBundle(notificationsInteractor, notificationSettings)
        args.applySourceFromIntent(messageShower)

        presenterScope.launch {
            loadVisibilityFlags()

            presenterScope.launch { IncrementOpenCountCoroutine(this@ProfilePresenter).run() }

            messageShower.trackEventById(R.string.profile_add_menu_click)

            loadDocuments()

            presenterScope.launch { DeleteCardSubscription(this@ProfilePresenter).run() }
            presenterScope.launch { WidgetsSyncCoroutine(this@ProfilePresenter)(this) }

            // showHint holds its real value here only because loadVisibilityFlags finished earlier
            // in this same coroutine.
            if (showHint) {
                messageShower.trackEventById(R.string.analytics_profile_scroll)
                viewState.hideContent()
            }

            promoBannersProducer.loadBanners()
        }
    }

    companion object {
        val skippedIds = setOf<Long>(1L, 2L, 7L)
    }

    /**
     * The whole built screen list (titles, documents, add rows and cards alike); loadData replaces
     * its content in one step.
     */
    val cardItems = ArrayList<Any>()

    /**
     * Items taken from setIds. updateList shows them ahead of cardItems, but only while cardItems
     * has content.
     */
    private val notificationItems = ArrayList<Any>()

    private suspend fun addCardItem(cardId: String) {
        val items = cardItems

        if (bankCards.size != 1) {
            val card = bankCards.firstOrNull {
                it.transactionId == cardId
            }

            if (card != null) {
                items.add(createCardItem(card))
            }
        } else {
            items.addAll(listOf(SectionTitleItem(stringResources.getString(R.string.profile_my_cards))) + createCardItem(bankCards[0]))
        }

        updateList(false)
    }

    /**
     * Card row whose id is transactionId parsed as Long, which throws NumberFormatException for a
     * non-numeric id; onItemClick parses the same way to find the card again. The fifth value is
     * the icon from resolveCardTitle, not text.
     */
    private suspend fun createCardItem(card: PaymentRecurringInfoResponse.BankCard) = TopProfileParams(
            card.transactionId.toLong(),
            ProfileSection.BANK_CARD,
            card.card,
            "",
            resolveCardTitle(card),
            false
    )

    /**
     * Toggle on: the icon is chosen from the bank name; toggle off: from the card number's type.
     */
    private suspend fun resolveCardTitle(card: PaymentRecurringInfoResponse.BankCard) = if (settingsRepository.isEnabled(326)) {
        CardBrands.getBankIcon(card.bankName)
    } else {
        CardBrands.getCardTypeIcon(card.card)
    }

    /**
     * With postProcess set, the view also gets the positions, in the shown list, of every
     * TopProfileParams row and of the add rows for DL, INN, passport and SNILS. Example:
     * [transport title, transport row, transport add, INN title, INN add] gives ids [1, 4]. One
     * notification item in front that matches neither test shifts them to [2, 5].
     */
    fun updateList(postProcess: Boolean) {
        var resultItems: List<Any> = cardItems

        if (resultItems.isNotEmpty()) {
            resultItems = notificationItems + resultItems
        }

        viewState.showItems(resultItems)

        if (postProcess) {
            val allowedTypes = setOf(ProfileSection.DL, ProfileSection.INN, ProfileSection.PASSPORT, ProfileSection.SNILS)

            val result = resultItems.mapIndexed { index, item ->
                index to item
            }.filter { (_, item) ->
                item is DocumentTypeEvent && item.documentType in allowedTypes || item is TopProfileParams
            }

            viewState.showIds(result.map {
                it.first
            })
        }
    }

    /**
     * Must finish before loadData, which reads showDl, showOrganization and showSnilsSection while
     * building sections.
     */
    private suspend fun loadVisibilityFlags() {
        showDl = settingsRepository.isEnabled(301)
        showOrganization = settingsRepository.isEnabled(212)
        showSnilsSection = settingsRepository.isEnabled(290)
        showHint = settingsRepository.isEnabled(12003)
    }

    /**
     * Starts the delayed indicator, requests the cards, then launches loadData instead of calling
     * it. This returns once the card request is answered, while the list is built in a separate
     * coroutine that hides the indicator.
     */
    private suspend fun loadDocuments() {
        showProgress(true, false)

        when (val response = documentsRepository.getBankCards()) {
            is Result2.Success -> {
                // A null response keeps the previous bankCards, and so does a Failure.
                response.value.takeIf {
                    it != null
                }?.let {
                    bankCards = ArrayList(it)
                }
            }
            is Result2.Failure -> {
            }
        }

        presenterScope.launch { loadData() }
    }

    /**
     * The profile's documents, section by section (a title, the documents, then the row that adds
     * one); the sections behind a feature flag only when it is on. Bank cards follow.
     */
    private suspend fun loadData() {
        val profile = userRepository.getProfile()
        val items = ArrayList<Any>()

        fun addSection(type: DocumentType, rows: List<TopProfileParams>) {
            items.add(SectionTitleItem(stringResources.getString(type.labelRes)))
            items.addAll(rows)
            items.add(DocumentTypeEvent(type.toDocumentType()))
        }

        // filterIsInstance drops any transport entry that is not a Transport.
        addSection(DocumentType.TRANSPORT, profile.transportList.filterIsInstance<Transport>().map {
            TopProfileParams(it.id, ProfileSection.TRANSPORT, it.getDisplayName(), it.plateText, 0, true)
        })
        if (showOrganization) {
            addSection(DocumentType.ORGANIZATION, profile.organizationList.map {
                TopProfileParams(it.id, ProfileSection.ORGANIZATION, it.name, it.inn, 0, true)
            })
        }
        if (showDl) {
            addSection(DocumentType.DL, profile.dlList.map {
                TopProfileParams(it.id, ProfileSection.DL, it.number, "", 0, true)
            })
        }
        addSection(DocumentType.INN, profile.innList.map {
            // INN, passport and SNILS rows fall back to the number as their title when displayName
            // is null.
            TopProfileParams(it.id, ProfileSection.INN, it.displayName ?: it.number, it.number, 0, true)
        })
        addSection(DocumentType.PASSPORT, profile.passports.map {
            TopProfileParams(it.id, ProfileSection.PASSPORT, it.displayName ?: it.number, it.number, 0, true)
        })
        if (showSnilsSection) {
            addSection(DocumentType.SNILS, profile.snilses.map {
                TopProfileParams(it.id, ProfileSection.SNILS, it.displayName ?: it.number, it.number, 0, true)
            })
        }

        // Cards come from bankCards as last fetched; this function does not request them.
        if (bankCards.isNotEmpty()) {
            items.add(SectionTitleItem(stringResources.getString(R.string.profile_my_cards)))
            bankCards.forEach { items.add(createCardItem(it)) }
        }

        // cardItems is cleared and refilled only after every section is built, so updateList never
        // reads a half-built list from this function.
        cardItems.clear()
        cardItems.addAll(items)
        showProgress(false, false)
        // Example with the three optional flags off, one transport, no INN or passport, and one
        // card: [transport title, transport row, transport add, INN title, INN add, passport
        // title, passport add, cards title, card row], which updateList reports as ids [1, 4, 6,
        // 8].
        updateList(true)
    }

    /**
     * Each time the screen comes back, the bank cards are requested again (a card deleted on its
     * screen leaves the list) and the stored profile is shown again.
     */
    suspend fun openUserProfile() = loadDocuments()

    /** The widget list is being fetched again: the promo banners are asked again. */
    fun refreshWidgets() = promoBannersProducer.loadBanners()

    /** The header's back arrow: back to where the profile was opened from. */
    fun openVehicleList() = navigationHub.exit()

    /** The empty header adds a transport. */
    fun addTransport() = openDocument(ProfileSection.TRANSPORT, DocumentType.TRANSPORT.labelRes)

    /** Back from the link the view opened (showError's ExternalLinkOpener): the list is shown again. */
    fun onLinkOpenFailed() {
        presenterScope.launch { loadData() }
    }

    /**
     * A document chosen in the delete dialog (onItemSelected) is deleted on the server; the profile is
     * then synced again and the list rebuilt. A failure opens its error screen.
     */
    fun deleteItem(item: Any) {
        // Only TopProfileParams rows can be deleted; any other item is ignored.
        val params = item as? TopProfileParams ?: return
        presenterScope.launch {
            val api = userRepository.api
            // Bank cards and any other section have no delete call here, so the coroutine ends
            // without a request.
            val result = when (params.section) {
                ProfileSection.TRANSPORT -> api.deleteTransport(params.id)
                ProfileSection.ORGANIZATION -> api.deleteOrganization(params.id)
                ProfileSection.DL -> api.deleteDriverLicense(params.id)
                ProfileSection.INN -> api.deleteInn(params.id)
                ProfileSection.PASSPORT -> api.deletePassport(params.id)
                ProfileSection.SNILS -> api.deleteSnils(params.id)
                else -> return@launch
            }
            when (result) {
                is Result.Success -> {
                    // The profile is reloaded before loadData because loadData builds from the
                    // stored profile, which would still contain the deleted document.
                    userRepository.load(ProfileRepository2.LoadStrategy.SYNC_OR_CREATE)
                    loadData()
                }
                is Result.Failure -> viewState.openIntent(result.error.errorToBundle())
            }
        }
    }

    private suspend fun refreshBankCards(cardId: String) {
        when (val response = documentsRepository.getBankCards()) {
            is Result2.Success -> {
                response.value.takeIf {
                    it != null && it.isNotEmpty()
                }?.let {
                    bankCards = ArrayList(it)
                }

                presenterScope.launch { addCardItem(cardId) }
            }
            is Result2.Failure -> {
            }
        }
    }

    /**
     * Showing schedules setLoading(true, full) one second later. Hiding cancels that job and then
     * always sets loading off, so a load that finishes within the second never shows the
     * indicator.
     */
    fun showProgress(show: Boolean, full: Boolean) {
        if (show) {
            presenterScope.launch {
                // A pending indicator is replaced, not left to show after the hide.
                progressJob?.cancel()
                // The progress indicator appears only after a one-second delay.
                progressJob = async {
                    delay(1000)

                    viewState.setLoading(true, full)
                }
            }
        } else {
            progressJob?.cancel()
            progressJob = null

            viewState.setLoading(false, false)
        }
    }

    /**
     * Only the PromoItem whose id equals the first code from getIds is used, and its items replace
     * notificationItems. With no such item the earlier notifications stay and the list is not
     * redrawn.
     */
    override fun setIds(items: ArrayList<*>) {
        val documents = items.filterIsInstance<PromoItem>().firstOrNull {
            it.id == 10123
        }

        if (documents != null) {
            notificationItems.clear()
            notificationItems.addAll(documents.items)
            updateList(true)
        }
    }

    /**
     * The codes handed out through getIds; setIds matches only the first of them.
     */
    override fun getIds() = typeCodes

    override fun setArgs(args: Parcelable) {
        viewStateHolder.args = args as ProfileArgs2
    }

    override fun remove(key: String) = false

    override fun getArgs(): Parcelable = viewStateHolder.args

    override fun isRegistered(key: String) = false

    override fun contains(key: String) = false

    override fun isEnabled(key: String) = false

    fun openDocument(section: ProfileSection, label: Int) {
        val taxDocType = when (section) {
            ProfileSection.INN -> unnamed.DocumentType.INN
            ProfileSection.PASSPORT -> unnamed.DocumentType.PASSPORT
            ProfileSection.SNILS -> unnamed.DocumentType.SNILS
            else -> null
        }

        if (taxDocType != null) {
            val args = AddTaxDocsArgs(
                    addType = taxDocType
            )

            navigationHub.taxNavigator().openAddTaxDocs(args)
        } else {
            val headerTitle = when (section) {
                ProfileSection.DL -> stringResources.getString(label)
                else -> null
            }

            // AddingActivity takes the document type only; the DL header title is not passed on.
            val type = DocumentType.entries.first { it.toDocumentType() == section }
            navigationHub.router().openIntent { context -> AddingActivity.createIntent(context, type) }
        }
    }

    /**
     * A card row is matched back to its full BankCard through the parsed transactionId, and if no
     * card in bankCards matches, nothing opens. Other rows pass their section and id.
     */
    fun onItemClick(args: TopProfileParams) {
        val section = args.section
        val itemId = args.id

        if (section == ProfileSection.BANK_CARD) {
            val card = bankCards.firstOrNull {
                it.transactionId.toLong() == itemId
            }

            if (card != null) {
                navigationHub.profileNavigator().openProfile(ProfileArgs(
                        section,
                        bankCard = card
                ))
            }
        } else {
            navigationHub.profileNavigator().openProfile(ProfileArgs(section, itemId))
        }
    }

    enum class DocumentType(val labelRes: Int) : Parcelable {
        TRANSPORT(R.string.vu_transport_passport_its_title),
        ORGANIZATION(R.string.doc_organization_title),
        DL(R.string.driver_licence),
        INN(R.string.inn_title),
        PASSPORT(R.string.passport),
        SNILS(R.string.snils_title);

        fun toDocumentType() = when (this) {
            TRANSPORT -> ProfileSection.TRANSPORT
            DL -> ProfileSection.DL
            ORGANIZATION -> ProfileSection.ORGANIZATION
            INN -> ProfileSection.INN
            PASSPORT -> ProfileSection.PASSPORT
            SNILS -> ProfileSection.SNILS
        }

        fun toTaxDocType() = when (this) {
            INN -> unnamed.DocumentType.INN
            PASSPORT -> unnamed.DocumentType.PASSPORT
            SNILS -> unnamed.DocumentType.SNILS
            else -> null
        }

        override fun describeContents() = 0

        /**
         * Only the entry name is written, so createFromParcel gets the same entry back through
         * valueOf.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(name)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<DocumentType> {
                override fun createFromParcel(parcel: Parcel): DocumentType {
                    // A null string read back fails at !! with NullPointerException; a name that
                    // matches no entry makes valueOf throw IllegalArgumentException.
                    return valueOf(parcel.readString()!!)
                }

                override fun newArray(size: Int): Array<DocumentType?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
