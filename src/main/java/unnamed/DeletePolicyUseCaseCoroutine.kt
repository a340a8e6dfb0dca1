/*
 * Extension invoke that passes the policy id to getItem on the database's sync cleaner.
 */
package unnamed

suspend fun DeletePolicyUseCase.invoke(policyId: Long) {
    database.getSyncCleaner().getItem(policyId)
}
