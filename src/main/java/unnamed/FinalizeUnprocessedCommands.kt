/*
 * Executes commands.first and then commands.second in order, skipping either one when it is null.
 */
package unnamed

internal suspend fun finalizeUnprocessedCommands(commands: CS) {
    commands.first?.execute()
    commands.second?.execute()
}
