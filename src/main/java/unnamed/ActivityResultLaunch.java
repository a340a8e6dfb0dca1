/*
 * Launches a request through a shared ResultRegistry. It looks up the request code that the
 * registry's keyToRequestCode map holds for this launcher's key, adds the key to the registry's
 * launchedKeys list, and then passes the code, contract and input to the registry's onLaunch. The
 * key must be in the map before launch is called.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class ActivityResultLaunch extends ResultLauncher<Object> {

	public final ResultContract<Object, Object> contract;
	public final String key;
	public final ResultRegistry registry;

	public ActivityResultLaunch(ResultRegistry resultRegistry, String str, ResultContract<Object, Object> resultContract) {
		this.registry = resultRegistry;
		this.key = str;
		this.contract = resultContract;
	}

	@Override
	public final void launch(Object obj) {
		ResultRegistry resultRegistry = this.registry;
		LinkedHashMap linkedHashMap = resultRegistry.keyToRequestCode;
		ArrayList arrayList = resultRegistry.launchedKeys;
		String str = this.key;
		Object obj2 = linkedHashMap.get(str);
		ResultContract<Object, Object> resultContract = this.contract;
		// When the key has no request code, fail is called with a message naming the contract and
		// the input, and nothing is launched.
		if (obj2 == null) {
			ErrorThrower2.fail("Attempting to launch an unregistered ActivityResultLauncher with contract ", resultContract, " and input ", obj, ". You must ensure the ActivityResultLauncher is registered before calling launch().");
			return;
		}
		int intValue = ((Number) obj2).intValue();
		// The key is added before onLaunch runs. If onLaunch throws, the key is removed again so a
		// failed launch leaves no entry in launchedKeys, and the exception is rethrown.
		arrayList.add(str);
		try {
			resultRegistry.onLaunch(intValue, resultContract, obj);
		} catch (Exception e) {
			arrayList.remove(str);
			throw e;
		}
	}
}
