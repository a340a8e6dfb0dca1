package unnamed;

import java.util.List;

public interface ItemRepository {
    Object findAll(List customization, FetchLambda fetch);

    Object findByName(String id, RefreshContinuation list);

    Object findByQuery(String query, DefScreenPopUpsFetch sc);

    Object observeAll(List customizations, SuspendBlock sl);
}
