package ru.syredex.android.profile.organization

import io.reactivex.Flowable
import io.reactivex.Single
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.reactive.asPublisher
import kotlinx.coroutines.rx2.rxSingle
import ru.syredex.android.common.database.Database
import unnamed.AbstractItemSync
import unnamed.OrganizationEntity

/** The stored organizations (the organization table's DAO) as Rx streams, as the organization screen reads them. */
class OrganizationRxDao(private val dao: AbstractItemSync) {

    /** The organization of id; an unknown id fails with NoSuchElementException. */
    fun getById(id: Long): Single<OrganizationEntity> =
        rxSingle { dao.observeById(id).first() ?: throw NoSuchElementException("no organization $id") }

    /** All stored organizations, again on each change. */
    fun observeAll(): Flowable<List<OrganizationEntity>> = Flowable.fromPublisher(dao.observeAll().asPublisher())
}

fun Database.organizationDao() = OrganizationRxDao(getTransportDao())

fun Database.profileDao() = OrganizationRxDao(getTransportDao())
