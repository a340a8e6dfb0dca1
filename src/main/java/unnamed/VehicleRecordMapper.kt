/*
 * Acts as a one-argument function whose behaviour is fixed by kind at construction: kind 0 turns
 * an rx9 connection into a list of PtsRecord rows, kind 1 rebuilds a uc6 from a three-element
 * list, and any other kind only casts its argument to a Lottie Marker. The argument type must
 * match the kind, or the cast in the chosen branch throws ClassCastException.
 */
package unnamed

import com.airbnb.lottie.model.Marker

class VehicleRecordMapper(val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            // Reads every row of the pts table.
            0 -> {
                val connection = p1 as rx9
                val statement = connection.E1("SELECT * FROM pts")
                val records = mutableListOf<PtsRecord>()
                try {
                    // Each column name goes through fy9.d once, before the loop, and that result
                    // is reused for every row read below.
                    val idIndex = fy9.d(statement, "_id")
                    val transportIdIndex = fy9.d(statement, "transport_id")
                    val numberIndex = fy9.d(statement, "number")
                    val issueDateIndex = fy9.d(statement, "issue_date")
                    val engineModelIndex = fy9.d(statement, "engine_model")
                    val engineNumberIndex = fy9.d(statement, "engine_number")
                    val engineVolumeIndex = fy9.d(statement, "engine_volume")
                    val colorIndex = fy9.d(statement, "color")
                    val grossWeightIndex = fy9.d(statement, "gross_weight")
                    val unladenWeightIndex = fy9.d(statement, "unladen_weight")
                    // Rows are appended in the order the statement yields them; if there are no
                    // rows the loop never runs and an empty list is returned.
                    while (statement.w1()) {
                        val id = statement.getLong(idIndex)
                        val transportId = statement.getLong(transportIdIndex)
                        val number = statement.M0(numberIndex)
                        val issueDate = statement.M0(issueDateIndex)
                        val engineModel = statement.M0(engineModelIndex)
                        val engineNumber = statement.M0(engineNumberIndex)
                        // engine_volume, gross_weight and unladen_weight are nullable, so isNull
                        // is checked first and an SQL NULL becomes a Kotlin null instead of being
                        // read with getDouble.
                        val engineVolume = if (statement.isNull(engineVolumeIndex)) null else statement.getDouble(engineVolumeIndex)
                        val color = statement.M0(colorIndex)
                        val grossWeight = if (statement.isNull(grossWeightIndex)) null else statement.getDouble(grossWeightIndex)
                        val unladenWeight = if (statement.isNull(unladenWeightIndex)) null else statement.getDouble(unladenWeightIndex)
                        records.add(PtsRecord(id, transportId, number, issueDate, engineModel, engineNumber, engineVolume, color, grossWeight, unladenWeight))
                    }
                } finally {
                    // Runs whether the loop ends normally or throws, so the statement is closed
                    // before any exception leaves this branch.
                    statement.close()
                }
                records
            }

            // Restores the three parts from a saved list.
            1 -> {
                val resolvedArgs = p1 as List<*>
                // The list needs at least three elements and each must be non-null, or indexing or
                // !! throws; elements 0, 1 and 2 go through c2a.B, c2a.C and c2a.D and are cast to
                // uc6.a, uc6.c and uc6.b.
                val first = c2a.B.b.invoke(resolvedArgs[0]!!) as uc6.a
                val second = c2a.C.b.invoke(resolvedArgs[1]!!) as uc6.c
                val third = c2a.D.b.invoke(resolvedArgs[2]!!) as uc6.b

                // Only the a field of each restored part is passed on, in the order first, second,
                // third.
                return uc6(first.a, second.a, third.a)
            }

            else -> {
                // Every kind other than 0 or 1 lands here; the cast throws unless p1 is a Marker,
                // and the result is Unit.
                val m = p1 as Marker
                return Unit
            }
        }
    }
}
