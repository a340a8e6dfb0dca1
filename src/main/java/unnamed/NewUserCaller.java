/*
 * Wraps a two-argument function reference that calls BackendApi.registerNewUser in a KeyedCache
 * keyed by String, passing 2000 as the cache's second constructor argument.
 */
package unnamed;

import ru.syredex.android.common.network.response.AuthResponse;

public final class NewUserCaller {

    public final KeyedCache<String, AuthResponse> newUserCall;

    public NewUserCaller(BackendApi backendApi) {
        newUserCall = new KeyedCache<>(new NewUserFunction(2, backendApi, BackendApi.class, "newUser", "newUser(Ljava/lang/String;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0), 2000);
    }

}
