package unnamed

/**
 * Room DAO of the story_interaction table (when each story item was opened);
 * StoryInteractionDao_Impl implements it.
 */
abstract class StoryInteractionDao {

    abstract suspend fun save(vararg interactions: StoryInteractionEntity)

    abstract suspend fun getAll(): List<StoryInteractionEntity>
}
