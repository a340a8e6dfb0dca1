package ru.syredex.android.common.database

import kotlin.reflect.KClass
import ru.syredex.android.common.database.fine.FineDaoImpl
import unnamed.AutoMigrationSpec
import unnamed.DatabaseCallback
import unnamed.DcDao
import unnamed.DcDaoImpl
import unnamed.DocumentDao
import unnamed.DocumentDaoImpl
import unnamed.DocumentSyncDao
import unnamed.DocumentSyncDaoImpl
import unnamed.DriverLicenseDao
import unnamed.DriverLicenseDaoImpl
import unnamed.FeatureConfigDao
import unnamed.FeatureConfigDaoImpl
import unnamed.FineDao
import unnamed.HashDao
import unnamed.HashDaoImpl
import unnamed.InvalidationTrackerHolder
import unnamed.LogsDao
import unnamed.LogsDaoImpl
import unnamed.Migration
import unnamed.OrderDao
import unnamed.OrderDaoImpl
import unnamed.OrganizationDao
import unnamed.OrganizationDaoImpl
import unnamed.OsagoDao
import unnamed.OsagoDaoImpl
import unnamed.PassportDao
import unnamed.PassportDaoImpl
import unnamed.PolicyDao
import unnamed.PolicyDaoImpl
import unnamed.PopupDao
import unnamed.PopupDaoImpl
import unnamed.ProfileDao
import unnamed.ProfileDaoImpl
import unnamed.RoadDao
import unnamed.RoadDaoImpl
import unnamed.RoadsDao
import unnamed.RoadsDaoImpl
import unnamed.SchemaDelegate
import unnamed.SettingsDao
import unnamed.SettingsDaoImpl
import unnamed.SnilsDao
import unnamed.SnilsDaoImpl
import unnamed.StoryDao
import unnamed.StoryDaoImpl
import unnamed.StsDao
import unnamed.StsDaoImpl
import unnamed.TaxDao
import unnamed.TaxDaoImpl
import unnamed.TaxesDao
import unnamed.TaxesDaoImpl
import unnamed.TaxesUnitedDao
import unnamed.TaxesUnitedDaoImpl
import unnamed.TransportDao
import unnamed.TransportDaoImpl
import unnamed.UserDao
import unnamed.UserDaoImpl
import unnamed.WidgetDao
import unnamed.WidgetDaoImpl
import unnamed.WidgetsByScreenDao
import unnamed.WidgetsByScreenDaoImpl

/**
 * Each DAO is built on first access through Kotlin lazy. Its default mode is synchronized, so
 * concurrent first calls still get a single instance per database object. DAOs that are never
 * requested are never constructed.
 */
public class Database_Impl : Database() {
    private val _settingsDao: Lazy<SettingsDao> = lazy {
        SettingsDaoImpl(this)
    }

    private val _passportDao: Lazy<PassportDao> = lazy {
        PassportDaoImpl(this)
    }

    private val _logsDao: Lazy<LogsDao> = lazy {
        LogsDaoImpl(this)
    }

    private val _dlDao: Lazy<DriverLicenseDao> = lazy {
        DriverLicenseDaoImpl(this)
    }

    private val _snilsDao: Lazy<SnilsDao> = lazy {
        SnilsDaoImpl(this)
    }

    private val _userDao: Lazy<UserDao> = lazy {
        UserDaoImpl(this)
    }

    private val _fineDao: Lazy<FineDao> = lazy {
        FineDaoImpl(this)
    }

    private val _stsDao: Lazy<StsDao> = lazy {
        StsDaoImpl(this)
    }

    private val _roadsDao: Lazy<RoadsDao> = lazy {
        RoadsDaoImpl(this)
    }

    private val _roadDao: Lazy<RoadDao> = lazy {
        RoadDaoImpl(this)
    }

    private val _osagoDao: Lazy<OsagoDao> = lazy {
        OsagoDaoImpl(this)
    }

    private val _policyDao: Lazy<PolicyDao> = lazy {
        PolicyDaoImpl(this)
    }

    private val _organizationDao: Lazy<OrganizationDao> = lazy {
        OrganizationDaoImpl(this)
    }

    private val _orderDao: Lazy<OrderDao> = lazy {
        OrderDaoImpl(this)
    }

    private val _popupDao: Lazy<PopupDao> = lazy {
        PopupDaoImpl(this)
    }

    private val _dcDao: Lazy<DcDao> = lazy {
        DcDaoImpl(this)
    }

    private val _taxDao: Lazy<TaxDao> = lazy {
        TaxDaoImpl(this)
    }

    private val _storyDao: Lazy<StoryDao> = lazy {
        StoryDaoImpl(this)
    }

    private val _documentSyncDao: Lazy<DocumentSyncDao> = lazy {
        DocumentSyncDaoImpl(this)
    }

    private val _transportDao: Lazy<TransportDao> = lazy {
        TransportDaoImpl(this)
    }

    private val _documentDao: Lazy<DocumentDao> = lazy {
        DocumentDaoImpl(this)
    }

    private val _hashDao: Lazy<HashDao> = lazy {
        HashDaoImpl(this)
    }

    private val _profileDao: Lazy<ProfileDao> = lazy {
        ProfileDaoImpl(this)
    }

    private val _widgetsByScreenDao: Lazy<WidgetsByScreenDao> = lazy {
        WidgetsByScreenDaoImpl(this)
    }

    private val _taxesUnitedDao: Lazy<TaxesUnitedDao> = lazy {
        TaxesUnitedDaoImpl(this)
    }

    private val _widgetDao: Lazy<WidgetDao> = lazy {
        WidgetDaoImpl(this)
    }

    private val _taxesDao: Lazy<TaxesDao> = lazy {
        TaxesDaoImpl(this)
    }

    private val _featureConfigDao: Lazy<FeatureConfigDao> = lazy {
        FeatureConfigDaoImpl(this)
    }

    /**
     * Every getter returns the cached instance, so repeated calls on one database object give the
     * same DAO.
     */
    public override fun getPassportDao(): PassportDao = _passportDao.value

    public override fun getTransportDao(): TransportDao = _transportDao.value

    public override fun getProfileDao(): ProfileDao = _profileDao.value

    public override fun getOrderDao(): OrderDao = _orderDao.value

    public override fun getUserDao(): UserDao = _userDao.value

    public override fun getPolicyDao(): PolicyDao = _policyDao.value

    public override fun getStsDao(): StsDao = _stsDao.value

    public override fun getTaxDao(): TaxDao = _taxDao.value

    public override fun getWidgetDao(): WidgetDao = _widgetDao.value

    public override fun getDocumentDao(): DocumentDao = _documentDao.value

    public override fun getPopupDao(): PopupDao = _popupDao.value

    public override fun getFeatureConfigDao(): FeatureConfigDao = _featureConfigDao.value

    public override fun getSnilsDao(): SnilsDao = _snilsDao.value

    public override fun getRoadDao(): RoadDao = _roadDao.value

    public override fun getOsagoDao(): OsagoDao = _osagoDao.value

    public override fun getOrganizationDao(): OrganizationDao = _organizationDao.value

    public override fun getStoryDao(): StoryDao = _storyDao.value

    public override fun getSettingsDao(): SettingsDao = _settingsDao.value

    public override fun getDocumentSyncDao(): DocumentSyncDao = _documentSyncDao.value

    public override fun getWidgetsByScreenDao(): WidgetsByScreenDao = _widgetsByScreenDao.value

    public override fun getDcDao(): DcDao = _dcDao.value

    public override fun getDlDao(): DriverLicenseDao = _dlDao.value

    public override fun getHashDao(): HashDao = _hashDao.value

    public override fun getTaxesDao(): TaxesDao = _taxesDao.value

    public override fun getTaxesUnitedDao(): TaxesUnitedDao = _taxesUnitedDao.value

    public override fun getFineDao(): FineDao = _fineDao.value

    public override fun getRoadsDao(): RoadsDao = _roadsDao.value

    public override fun getLogsDao(): LogsDao = _logsDao.value

    /**
     * The list names 28 tables. Both the shadow-table map and the view-table map are empty, so no
     * views are tracked. The logs table is not in this list even though LogsDao is exposed here.
     * Only LogDatabase_Impl tracks logs.
     */
    public override fun createInvalidationTracker(): InvalidationTrackerHolder {
        val shadowTablesMap: MutableMap<String, String> = mutableMapOf()
        val viewTables: MutableMap<String, Set<String>> = mutableMapOf()
        return InvalidationTrackerHolder(this, shadowTablesMap, viewTables, "user", "orders", "inn",
            "dl", "sts", "policies", "fines", "hash", "taxes", "taxes_united", "profile",
            "transport", "passport", "dc", "pts", "document", "transport_owner", "widgets",
            "organization", "snils", "popups_screen", "popups_doc", "osago_policies",
            "widgets_by_screen", "feature_config", "roads", "story_interaction",
            "document_sync_state")
    }

    public override fun createOpenDelegate(): DatabaseCallback = SchemaDelegate(this)

    /**
     * There is one key per DAO, 28 in all, each mapped to an empty list, so no DAO declares a
     * required type converter. A DAO missing from this map is left out of the result.
     */
    public override fun getRequiredTypeConverterClasses(): MutableMap<KClass<*>, List<KClass<*>>> {
        val tempMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
        tempMap.put(SettingsDao::class, emptyList())
        tempMap.put(PassportDao::class, emptyList())
        tempMap.put(LogsDao::class, emptyList())
        tempMap.put(DriverLicenseDao::class, emptyList())
        tempMap.put(SnilsDao::class, emptyList())
        tempMap.put(UserDao::class, emptyList())
        tempMap.put(FineDao::class, emptyList())
        tempMap.put(StsDao::class, emptyList())
        tempMap.put(RoadsDao::class, emptyList())
        tempMap.put(RoadDao::class, emptyList())
        tempMap.put(OsagoDao::class, emptyList())
        tempMap.put(PolicyDao::class, emptyList())
        tempMap.put(OrganizationDao::class, emptyList())
        tempMap.put(OrderDao::class, emptyList())
        tempMap.put(PopupDao::class, emptyList())
        tempMap.put(DcDao::class, emptyList())
        tempMap.put(TaxDao::class, emptyList())
        tempMap.put(StoryDao::class, emptyList())
        tempMap.put(DocumentSyncDao::class, emptyList())
        tempMap.put(TransportDao::class, emptyList())
        tempMap.put(DocumentDao::class, emptyList())
        tempMap.put(HashDao::class, emptyList())
        tempMap.put(ProfileDao::class, emptyList())
        tempMap.put(WidgetsByScreenDao::class, emptyList())
        tempMap.put(TaxesUnitedDao::class, emptyList())
        tempMap.put(WidgetDao::class, emptyList())
        tempMap.put(TaxesDao::class, emptyList())
        tempMap.put(FeatureConfigDao::class, emptyList())
        return tempMap
    }

    /**
     * This returns an empty set, so this database declares no auto-migration specs.
     */
    public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
        val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
        return _autoMigrationSpecsSet
    }

    /**
     * This returns an empty list, so there are no auto-migrations. The autoMigrationSpecs argument
     * is not read.
     */
    public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
        val _autoMigrations: MutableList<Migration> = mutableListOf()
        return _autoMigrations
    }
}
