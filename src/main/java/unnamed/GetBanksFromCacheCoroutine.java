/*
 * Loads the cached list of SBP banks from shared preferences as a coroutine body that finishes
 * without suspending. create copies the use case into a new instance, and invoke runs that
 * instance's invokeSuspend. The result is the parsed list when the cache is present and unexpired,
 * an empty list if parsing yields null, and null otherwise.
 */
package unnamed;

import android.content.SharedPreferences;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.syredex.android.common.network.response.Bank;
import com.squareup.moshi.Types;
import com.squareup.moshi.internal.Util;
import java.lang.reflect.ParameterizedType;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.collections.EmptyList;

@DebugMetadata(
   c = "ru.syredex.android.payment.error.usecase.GetAllSbpBanksUseCase$getBanksFromCache$2",
   f = "GetAllSbpBanksUseCase.kt",
   l = {},
   m = "invokeSuspend",
   v = 2
)
public final class GetBanksFromCacheCoroutine extends SuspendLambda implements Function2 {
   public final SbpBanksLoader useCase;

   public GetBanksFromCacheCoroutine(SbpBanksLoader useCase, Continuation<? super GetBanksFromCacheCoroutine> completion) {
      super(2, (Continuation) completion);
      this.useCase = useCase;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      return (Continuation<Unit>) (Continuation) new GetBanksFromCacheCoroutine(this.useCase, (Continuation) completion);
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      return ((GetBanksFromCacheCoroutine) (Object) this.create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      long currentTimeMillis = System.currentTimeMillis();
      SbpBanksLoader useCase = this.useCase;
      BankPreferences bankMapper = useCase.bankMapper;
      SharedPreferences preferences = bankMapper.preferences;
      // A null or empty stored string both collapse to null, so one check below covers "nothing
      // cached".
      String data = "";
      String stored = preferences.getString("pref_banks_key", "");
      if (stored != null) {
         data = stored;
      }
      if (data.length() <= 0) {
         data = null;
      }

      // The cache is used only strictly before the stored expiry time. With an expiry of 1000 ms,
      // a read at 999 parses the JSON, while a read at 1000 returns null.
      long expiredDate = bankMapper.getLong("pref_banks_expired_date_key");
      if (data != null && currentTimeMillis < expiredDate) {
         JsonMapper scheduler = useCase.scheduler;
         // The Moshi adapter is built for List<Bank> with no annotations, so each JSON array
         // element is decoded as a Bank.
         ParameterizedType type = Types.newParameterizedType(List.class, Bank.class);
         List list = (List) scheduler.adapter(type, Util.NO_ANNOTATIONS).fromJson(data);
         return list == null ? EmptyList.INSTANCE : list;
      }

      return null;
   }
}
