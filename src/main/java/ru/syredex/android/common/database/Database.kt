package ru.syredex.android.common.database

import unnamed.DcDao
import unnamed.DocumentDao
import unnamed.DocumentSyncDao
import unnamed.DriverLicenseDao
import unnamed.FeatureConfigDao
import unnamed.FineDao
import unnamed.HashDao
import unnamed.LogsDao
import unnamed.OrderDao
import unnamed.OrganizationDao
import unnamed.OsagoDao
import unnamed.PassportDao
import unnamed.PolicyDao
import unnamed.PopupDao
import unnamed.ProfileDao
import unnamed.RoadDao
import unnamed.RoadsDao
import unnamed.RoomDatabase
import unnamed.SettingsDao
import unnamed.SnilsDao
import unnamed.StoryDao
import unnamed.StsDao
import unnamed.TaxDao
import unnamed.TaxesDao
import unnamed.TaxesUnitedDao
import unnamed.TransportDao
import unnamed.UserDao
import unnamed.WidgetDao
import unnamed.WidgetsByScreenDao

/**
 * Each accessor exposes one DAO. Database_Impl backs every accessor with a lazy field. A DAO added
 * here also needs an override and a type-converter entry there.
 */
abstract class Database : RoomDatabase() {

    abstract fun getUserDao(): UserDao
    abstract fun getOrderDao(): OrderDao
    abstract fun getDlDao(): DriverLicenseDao
    abstract fun getStsDao(): StsDao
    abstract fun getPolicyDao(): PolicyDao
    abstract fun getFineDao(): FineDao
    abstract fun getHashDao(): HashDao
    abstract fun getTaxesDao(): TaxesDao
    abstract fun getTaxesUnitedDao(): TaxesUnitedDao
    abstract fun getSettingsDao(): SettingsDao

    abstract fun getTransportDao(): TransportDao
    abstract fun getOrganizationDao(): OrganizationDao
    abstract fun getDcDao(): DcDao
    abstract fun getPassportDao(): PassportDao
    abstract fun getDocumentDao(): DocumentDao
    abstract fun getSnilsDao(): SnilsDao
    abstract fun getPopupDao(): PopupDao
    abstract fun getWidgetDao(): WidgetDao
    abstract fun getWidgetsByScreenDao(): WidgetsByScreenDao
    abstract fun getFeatureConfigDao(): FeatureConfigDao
    abstract fun getRoadDao(): RoadDao
    abstract fun getStoryDao(): StoryDao
    abstract fun getDocumentSyncDao(): DocumentSyncDao
    abstract fun getProfileDao(): ProfileDao

    /**
     * RoadsDao and RoadDao are separate types with separate accessors. So are TaxDao, TaxesDao and
     * TaxesUnitedDao.
     */
    abstract fun getRoadsDao(): RoadsDao
    abstract fun getLogsDao(): LogsDao
    abstract fun getTaxDao(): TaxDao
    abstract fun getOsagoDao(): OsagoDao
}
