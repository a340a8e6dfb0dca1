package ru.syredex.android.common.database

import androidx.room.RoomDatabase
import unnamed.AbstractItemFilter
import unnamed.AbstractItemSync
import unnamed.AsyncDataSource
import unnamed.BatchLoader
import unnamed.CaptureRequestFilter
import unnamed.DocPopupDao
import unnamed.DocumentDao2
import unnamed.DocumentStore
import unnamed.FeatureConfigDao
import unnamed.FeedItemStore
import unnamed.FineDao
import unnamed.FineSyncer
import unnamed.ImagePreviewDao
import unnamed.ItemProcessor
import unnamed.ItemRepository
import unnamed.ProfileDao
import unnamed.ProfileDocumentDao
import unnamed.RoadItemSync
import unnamed.SettingsDataSource
import unnamed.StoryInteractionDao
import unnamed.StsBatchRepository
import unnamed.SyncCleaner
import unnamed.SyncStateDao
import unnamed.TaxDao
import unnamed.TimedRequestApi
import unnamed.TollRoadDao
import unnamed.TollRoadItemsLoader
import unnamed.WidgetsByScreenDao

/**
 * Each accessor exposes one DAO. Database_Impl backs every accessor with a lazy field. A DAO added
 * here also needs an override and a type-converter entry there. The accessor names do not follow
 * the tables (the table of each is noted).
 */
abstract class Database : RoomDatabase() {

    /** policies */
    abstract fun getUserDao(): SyncCleaner
    /** passport */
    abstract fun getOrderDao(): ItemProcessor
    abstract fun getDlDao(): TollRoadItemsLoader
    /** document */
    abstract fun getStsDao(): ProfileDocumentDao
    /** profile */
    abstract fun getPolicyDao(): ProfileDao
    abstract fun getFineDao(): FineDao
    /** story_interaction */
    abstract fun getHashDao(): StoryInteractionDao
    /** document_sync_state */
    abstract fun getTaxesDao(): SyncStateDao
    /** feature_config */
    abstract fun getTaxesUnitedDao(): FeatureConfigDao
    /** user */
    abstract fun getSettingsDao(): SettingsDataSource

    /** organization */
    abstract fun getTransportDao(): AbstractItemSync
    /** transport */
    abstract fun getOrganizationDao(): BatchLoader
    abstract fun getDcDao(): AbstractItemFilter
    /** orders */
    abstract fun getPassportDao(): StsBatchRepository
    /** popups_screen */
    abstract fun getDocumentDao(): ItemRepository
    /** sts */
    abstract fun getSnilsDao(): FeedItemStore
    /** snils */
    abstract fun getPopupDao(): FineSyncer
    /** roads */
    abstract fun getWidgetDao(): TollRoadDao
    abstract fun getWidgetsByScreenDao(): WidgetsByScreenDao
    /** popups_doc */
    abstract fun getFeatureConfigDao(): DocPopupDao
    /** taxes */
    abstract fun getRoadDao(): TaxDao
    /** transport_owner */
    abstract fun getStoryDao(): CaptureRequestFilter
    /** widgets */
    abstract fun getDocumentSyncDao(): AsyncDataSource
    /** osago_policies */
    abstract fun getProfileDao(): DocumentStore

    /**
     * RoadsDao and RoadDao are separate types with separate accessors. So are TaxDao, TaxesDao and
     * TaxesUnitedDao.
     */
    /** hash */
    abstract fun getRoadsDao(): TimedRequestApi
    /** inn */
    abstract fun getLogsDao(): DocumentDao2
    /** pts */
    abstract fun getTaxDao(): ImagePreviewDao
    /** taxes_united */
    abstract fun getOsagoDao(): RoadItemSync
}
