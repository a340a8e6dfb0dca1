/*
 * Maps an Sts record to a deferred single that loads the vehicle with the record's transport id
 * and combines it with the record through StsPairingFunction.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import ru.syredex.android.common.entities.Sts;

public final class StsVehicleMapper implements Function1 {

	public final StsRepository repository;

	public StsVehicleMapper(StsRepository repository) {
		this.repository = repository;
	}

	@Override
	public final Object invoke(Object o) {
		Sts sts = (Sts) o;
		sts.getClass();
		long transportId = sts.getTransportId();
		// Only the transport id links the record to a vehicle; the DAO returns a single rather
		// than the loaded row.
		SingleResult vehicle = repository.database.vehicleDao().getById(transportId);
		StsPairingFunction pairing = new StsPairingFunction(sts);
		FunctionAdapter mapper = new FunctionAdapter(pairing);
		// The pairing step runs when the returned single emits, not during this call.
		return new MappedSingle<>(vehicle, mapper);
	}
}
