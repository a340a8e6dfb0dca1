/*
 * Lists profile sections, each with a lowercase string value; TRANSPORT maps to "car" and
 * TRANSPORT_POLICY to "car_policy".
 */
package ru.syredex.android.profile.top

enum class ProfileSection(val value: String) {

    TRANSPORT("car"),

    STS("sts"),

    DL("dl"),

    INN("inn"),

    PTS("pts"),

    DC("dc"),

    POLICY("policy"),

    ORGANIZATION("organization"),

    PASSPORT("passport"),

    SNILS("snils"),

    BANK_CARD("bank_card"),

    TRANSPORT_POLICY("car_policy");

    companion object
}
