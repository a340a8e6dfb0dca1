/*
 * Lists the outcome of a check made while adding an STS or registering. Each value is made
 * Parcelable by writing only its constant name, which ParcelCreator turns back into the constant.
 */
package ru.syredex.android.registration.inner.car.sts.check

import android.os.Parcel
import android.os.Parcelable

/**
 * Результат проверки при выполнении операции: добавление СТС или регистрация
 */
enum class CheckResult constructor() : Parcelable {
    /**
     * Проверено положительно
     */
    CORRECT,

    /**
     * Проверено отрицательно
     */
    INCORRECT,

    /**
     * Не требуется проверка
     */
    SKIP,
    ;

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        out: Parcel,
        flags: Int,
    ) = with(out) {
        writeString(name)
    }

    class ParcelCreator : Parcelable.Creator<CheckResult> {

        /**
         * Throws if the string names no constant, and the !! throws if a null string is read.
         */
        override fun createFromParcel(source: Parcel) = valueOf(source.readString()!!)

        override fun newArray(size: Int) = arrayOfNulls<CheckResult>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CheckResult> = ParcelCreator()
    }
}
