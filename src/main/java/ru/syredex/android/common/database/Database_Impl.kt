/*
 * Backs each DAO accessor of Database with a lazily built implementation that receives this
 * database, and gives Room the setup it asks for when it opens the file. The setup has four parts:
 * the tables the invalidation tracker watches, the open delegate that handles the schema, the
 * tables cleared by clearAllTables, and the maps of type converters and auto-migrations. The same
 * 28 table names appear in the tracker and in the clear call, and the same 28 DAO types appear
 * both as lazy fields and as type-converter keys. A DAO is built only on the first call to its
 * accessor.
 */
package ru.syredex.android.common.database

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import kotlin.reflect.KClass
import ru.syredex.android.common.database.fine.FineRepositoryImpl
import unnamed.AbstractItemFilter
import unnamed.AbstractItemSync
import unnamed.AsyncDataSource
import unnamed.BatchLoader
import unnamed.CaptureRequestFilter
import unnamed.CardDao
import unnamed.DocPopupDao
import unnamed.DocPopupDao_Impl
import unnamed.DocumentDao2
import unnamed.DocumentStore
import unnamed.DriverLicenseDao
import unnamed.FeatureConfigDao
import unnamed.FeatureConfigRepository
import unnamed.FeedItemStore
import unnamed.FineDao
import unnamed.FineSyncer
import unnamed.HashDao_Impl
import unnamed.ImagePreviewDao
import unnamed.InnDaoImpl
import unnamed.ItemProcessor
import unnamed.ItemRepository
import unnamed.OrderDao
import unnamed.OrganizationDao_Impl
import unnamed.OsagoPolicyDaoImpl
import unnamed.PassportDao_Impl
import unnamed.PolicyDao_Impl
import unnamed.PopupsScreenDao
import unnamed.ProfileDao
import unnamed.ProfileDao_Impl
import unnamed.ProfileDocumentDao
import unnamed.ProfileDocumentDao_Impl
import unnamed.PtsDao
import unnamed.RoadItemSync
import unnamed.SettingsDataSource
import unnamed.SnilsDao_Impl
import unnamed.StoryInteractionDao
import unnamed.StoryInteractionDao_Impl
import unnamed.StsBatchRepository
import unnamed.SyncCleaner
import unnamed.SyncStateDao
import unnamed.SyncStateRepository
import unnamed.TaxDao
import unnamed.TaxDaoImpl
import unnamed.TaxRepository
import unnamed.TimedRequestApi
import unnamed.TollRoadDao
import unnamed.TollRoadDao_Impl
import unnamed.TollRoadItemsLoader
import unnamed.TransportDao
import unnamed.TransportDao2
import unnamed.TransportOwnerDao_Impl
import unnamed.UserRepository
import unnamed.WidgetRepository2
import unnamed.WidgetRepository3
import unnamed.WidgetsByScreenDao
import unnamed.SchemaDelegate

public class Database_Impl : Database() {
    /**
     * Kotlin's lazy is synchronized by default, so even with concurrent callers each DAO is built
     * once per database instance; every accessor then returns that same object.
     */
    private val _settingsDao: Lazy<SettingsDataSource> = lazy {
        UserRepository(this)
    }

    private val _passportDao: Lazy<StsBatchRepository> = lazy {
        OrderDao(this)
    }

    private val _logsDao: Lazy<DocumentDao2> = lazy {
        InnDaoImpl(this)
    }

    private val _dlDao: Lazy<TollRoadItemsLoader> = lazy {
        DriverLicenseDao(this)
    }

    private val _snilsDao: Lazy<FeedItemStore> = lazy {
        TransportDao2(this)
    }

    private val _userDao: Lazy<SyncCleaner> = lazy {
        PolicyDao_Impl(this)
    }

    /**
     * Each implementation gets this database so that its queries run on the connection and
     * transactions Room manages here.
     */
    private val _fineDao: Lazy<FineDao> = lazy {
        FineRepositoryImpl(this)
    }

    private val _stsDao: Lazy<ProfileDocumentDao> = lazy {
        ProfileDocumentDao_Impl(this)
    }

    private val _roadsDao: Lazy<TimedRequestApi> = lazy {
        HashDao_Impl(this)
    }

    private val _roadDao: Lazy<TaxDao> = lazy {
        TaxDaoImpl(this)
    }

    private val _osagoDao: Lazy<RoadItemSync> = lazy {
        TaxRepository(this)
    }

    private val _policyDao: Lazy<ProfileDao> = lazy {
        ProfileDao_Impl(this)
    }

    private val _organizationDao: Lazy<BatchLoader> = lazy {
        TransportDao(this)
    }

    private val _orderDao: Lazy<ItemProcessor> = lazy {
        PassportDao_Impl(this)
    }

    private val _popupDao: Lazy<FineSyncer> = lazy {
        SnilsDao_Impl(this)
    }

    private val _dcDao: Lazy<AbstractItemFilter> = lazy {
        CardDao(this)
    }

    private val _taxDao: Lazy<ImagePreviewDao> = lazy {
        PtsDao(this)
    }

    private val _storyDao: Lazy<CaptureRequestFilter> = lazy {
        TransportOwnerDao_Impl(this)
    }

    private val _documentSyncDao: Lazy<AsyncDataSource> = lazy {
        WidgetRepository2(this)
    }

    private val _transportDao: Lazy<AbstractItemSync> = lazy {
        OrganizationDao_Impl(this)
    }

    private val _documentDao: Lazy<ItemRepository> = lazy {
        PopupsScreenDao(this)
    }

    private val _hashDao: Lazy<StoryInteractionDao> = lazy {
        StoryInteractionDao_Impl(this)
    }

    private val _profileDao: Lazy<DocumentStore> = lazy {
        OsagoPolicyDaoImpl(this)
    }

    private val _widgetsByScreenDao: Lazy<WidgetsByScreenDao> = lazy {
        WidgetRepository3(this)
    }

    private val _taxesUnitedDao: Lazy<FeatureConfigDao> = lazy {
        FeatureConfigRepository(this)
    }

    private val _widgetDao: Lazy<TollRoadDao> = lazy {
        TollRoadDao_Impl(this)
    }

    private val _taxesDao: Lazy<SyncStateDao> = lazy {
        SyncStateRepository(this)
    }

    private val _featureConfigDao: Lazy<DocPopupDao> = lazy {
        DocPopupDao_Impl(this)
    }

    /**
     * Each override simply unwraps its own lazy field. For example, the first getPassportDao()
     * call builds an OrderDao, and every later call returns that same instance.
     */
    public override fun getPassportDao(): StsBatchRepository = _passportDao.value

    public override fun getTransportDao(): AbstractItemSync = _transportDao.value

    public override fun getProfileDao(): DocumentStore = _profileDao.value

    public override fun getOrderDao(): ItemProcessor = _orderDao.value

    public override fun getUserDao(): SyncCleaner = _userDao.value

    public override fun getPolicyDao(): ProfileDao = _policyDao.value

    public override fun getStsDao(): ProfileDocumentDao = _stsDao.value

    public override fun getTaxDao(): ImagePreviewDao = _taxDao.value

    public override fun getWidgetDao(): TollRoadDao = _widgetDao.value

    public override fun getDocumentDao(): ItemRepository = _documentDao.value

    public override fun getPopupDao(): FineSyncer = _popupDao.value

    public override fun getFeatureConfigDao(): DocPopupDao = _featureConfigDao.value

    public override fun getSnilsDao(): FeedItemStore = _snilsDao.value

    public override fun getRoadDao(): TaxDao = _roadDao.value

    public override fun getOsagoDao(): RoadItemSync = _osagoDao.value

    public override fun getOrganizationDao(): BatchLoader = _organizationDao.value

    public override fun getStoryDao(): CaptureRequestFilter = _storyDao.value

    public override fun getSettingsDao(): SettingsDataSource = _settingsDao.value

    public override fun getDocumentSyncDao(): AsyncDataSource = _documentSyncDao.value

    public override fun getWidgetsByScreenDao(): WidgetsByScreenDao = _widgetsByScreenDao.value

    public override fun getDcDao(): AbstractItemFilter = _dcDao.value

    public override fun getDlDao(): TollRoadItemsLoader = _dlDao.value

    public override fun getHashDao(): StoryInteractionDao = _hashDao.value

    public override fun getTaxesDao(): SyncStateDao = _taxesDao.value

    public override fun getTaxesUnitedDao(): FeatureConfigDao = _taxesUnitedDao.value

    public override fun getFineDao(): FineDao = _fineDao.value

    public override fun getRoadsDao(): TimedRequestApi = _roadsDao.value

    public override fun getLogsDao(): DocumentDao2 = _logsDao.value

    /**
     * Room calls this while opening the database, and observable queries are notified when one of
     * these tables changes. A query on a table that is left out of this list cannot be observed.
     */
    override fun createInvalidationTracker(): InvalidationTracker {
        // Both maps are empty: no table has a full-text shadow table, and no database view needs
        // to be mapped to its underlying tables.
        val shadowTablesMap: MutableMap<String, String> = mutableMapOf()
        val viewTables: MutableMap<String, Set<String>> = mutableMapOf()
        return InvalidationTracker(this, shadowTablesMap, viewTables, "user", "orders", "inn",
            "dl", "sts", "policies", "fines", "hash", "taxes", "taxes_united", "profile",
            "transport", "passport", "dc", "pts", "document", "transport_owner", "widgets",
            "organization", "snils", "popups_screen", "popups_doc", "osago_policies",
            "widgets_by_screen", "feature_config", "roads", "story_interaction",
            "document_sync_state")
    }

    /**
     * Room asks for this delegate when it opens the file; the delegate creates, validates and
     * opens the schema. It gets this instance so it can reach initInvalidationTracker.
     */
    override fun createOpenDelegate(): RoomOpenDelegate = SchemaDelegate(this)

    /** Lets the open delegate start the invalidation tracker on the opened connection. */
    public fun initInvalidationTracker(connection: SQLiteConnection) {
        internalInitInvalidationTracker(connection)
    }

    /** Empties the 28 tables, as the tracker lists them. */
    override fun clearAllTables() {
        // The true flag tells Room that this schema has foreign keys, so it handles their checks
        // while it deletes the rows of every listed table.
        super.performClear(true, "user", "orders", "inn", "dl", "sts", "policies", "fines", "hash",
            "taxes", "taxes_united", "profile", "transport", "passport", "dc", "pts", "document",
            "transport_owner", "widgets", "organization", "snils", "popups_screen", "popups_doc",
            "osago_policies", "widgets_by_screen", "feature_config", "roads", "story_interaction",
            "document_sync_state")
    }

    /**
     * Room checks this map when the database is built: for each DAO it lists the converter classes
     * that must be supplied to the builder. Every list here is empty, so no DAO needs one.
     */
    override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
        val tempMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
        tempMap.put(SettingsDataSource::class, emptyList())
        tempMap.put(StsBatchRepository::class, emptyList())
        tempMap.put(DocumentDao2::class, emptyList())
        tempMap.put(TollRoadItemsLoader::class, emptyList())
        tempMap.put(FeedItemStore::class, emptyList())
        tempMap.put(SyncCleaner::class, emptyList())
        tempMap.put(FineDao::class, emptyList())
        tempMap.put(ProfileDocumentDao::class, emptyList())
        tempMap.put(TimedRequestApi::class, emptyList())
        tempMap.put(TaxDao::class, emptyList())
        tempMap.put(RoadItemSync::class, emptyList())
        tempMap.put(ProfileDao::class, emptyList())
        tempMap.put(BatchLoader::class, emptyList())
        tempMap.put(ItemProcessor::class, emptyList())
        tempMap.put(FineSyncer::class, emptyList())
        tempMap.put(AbstractItemFilter::class, emptyList())
        tempMap.put(ImagePreviewDao::class, emptyList())
        tempMap.put(CaptureRequestFilter::class, emptyList())
        tempMap.put(AsyncDataSource::class, emptyList())
        tempMap.put(AbstractItemSync::class, emptyList())
        tempMap.put(ItemRepository::class, emptyList())
        tempMap.put(StoryInteractionDao::class, emptyList())
        tempMap.put(DocumentStore::class, emptyList())
        tempMap.put(WidgetsByScreenDao::class, emptyList())
        tempMap.put(FeatureConfigDao::class, emptyList())
        tempMap.put(TollRoadDao::class, emptyList())
        tempMap.put(SyncStateDao::class, emptyList())
        tempMap.put(DocPopupDao::class, emptyList())
        return tempMap
    }

    /**
     * No auto-migration specs are declared, so the builder has nothing to supply for this.
     */
    override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
        val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
        return _autoMigrationSpecsSet
    }

    /**
     * Returns no migrations, so any schema upgrade depends on the open delegate and on whatever
     * migrations are given to the builder.
     */
    override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
        val _autoMigrations: MutableList<Migration> = mutableListOf()
        return _autoMigrations
    }
}
