package unnamed

/**
 * An STS number as the certificate prints it: the series in two pairs, then the number, e.g.
 * "77АВ123456" gives "77 АВ 123456". A number of another length is returned as it is.
 */
fun formatStsNumber(number: String): String =
    if (number.length == 10) "${number.substring(0, 2)} ${number.substring(2, 4)} ${number.substring(4)}" else number
