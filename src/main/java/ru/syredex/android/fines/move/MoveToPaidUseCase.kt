package ru.syredex.android.fines.move

import unnamed.BackendApi
import unnamed.DebtKind
import unnamed.FineRepository
import unnamed.GetTollRoadByIdUseCase
import unnamed.Result2
import unnamed.flatMapSuspend

class MoveToPaidUseCase(
	private val repository: BackendApi,
	private val gateway: FineRepository,
	private val cacheSource: GetTollRoadByIdUseCase
) {
	
	enum class MoveType(val value: String) {
		FINE("FINE"), ORDER("ORDER"), ROAD("ROAD");

		companion object
	}
	
	data class Params(
		val id: Long,
		val type: MoveType
	)
	
	/**
	 * Each branch closes the item on the backend first; the reload runs only if that close
	 * succeeded, and a failure from either step is returned.
	 */
	suspend fun move(params: Params): Result2<Any?> {
		return when (params.type) {
			// Refreshes from the network right after the close, not from a cache.
			MoveType.FINE -> repository
				.closeFine(params.id)
				.flatMapSuspend {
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
				.flatMapSuspend {
					gateway.refreshState(
						FineRepository.Params(
							id = params.id,
							type = DebtKind.ORDER,
							from = FineRepository.Source.NETWORK
						)
					)
				}
			// Roads are reloaded by id through the toll road use case, not the fine repository.
			MoveType.ROAD ->  {
				repository
					.closeTollRoad(params.id)
					.flatMapSuspend {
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
