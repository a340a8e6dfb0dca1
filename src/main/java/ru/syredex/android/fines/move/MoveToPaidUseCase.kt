/*
 * Closes a debt on the backend according to its type, then reloads that debt from the network. The
 * reload's result becomes the call's result. A failed close skips the reload and returns the
 * close's error through the private then extension.
 */
package ru.syredex.android.fines.move

import unnamed.BackendApi
import unnamed.DebtKind
import unnamed.FineRepository
import unnamed.GetTollRoadByIdUseCase
import unnamed.Result2
import unnamed.Result

class MoveToPaidUseCase(
	private val repository: BackendApi,
	private val gateway: FineRepository,
	private val cacheSource: GetTollRoadByIdUseCase
) {
	
	/**
	 * Each value string equals its constant's name.
	 */
	enum class MoveType(val value: String) {
		FINE("FINE"), ORDER("ORDER"), ROAD("ROAD");

		companion object
	}
	
	data class Params(
		val id: Long,
		val type: MoveType
	)
	
	/**
	 * For example, FINE with id 5 calls closeFine(5) and, on success, refreshState for id 5 with
	 * DebtKind.FINE from NETWORK.
	 */
	suspend fun move(params: Params): Result2<Any?> {
		return when (params.type) {
			MoveType.FINE -> repository
				.closeFine(params.id)
				.then {
					gateway.refreshState(
						FineRepository.Params(
							id = params.id,
							type = DebtKind.FINE,
							from = FineRepository.Source.NETWORK
						)
					)
				}
			MoveType.ORDER -> repository
				.closeOrder(params.id)
				.then {
					gateway.refreshState(
						FineRepository.Params(
							id = params.id,
							type = DebtKind.ORDER,
							from = FineRepository.Source.NETWORK
						)
					)
				}
			// Unlike FINE and ORDER, ROAD reloads through cacheSource rather than the gateway.
			MoveType.ROAD ->  {
				repository
					.closeTollRoad(params.id)
					.then {
						val source = GetTollRoadByIdUseCase.Source.NETWORK
						when (source) {
							GetTollRoadByIdUseCase.Source.CACHE -> cacheSource.loadCache(params.id)
							GetTollRoadByIdUseCase.Source.NETWORK -> cacheSource.loadNetwork(params.id)
						}
					}
			}
		}
	}
}

/** Runs the reload when the backend close succeeded; the close's failure is returned as it is. */
private suspend fun <T> Result<Exception, Unit>.then(next: suspend () -> Result2<T>): Result2<T> = when (this) {
	is Result.Success -> next()
	is Result.Failure -> Result2.Failure(error)
}
