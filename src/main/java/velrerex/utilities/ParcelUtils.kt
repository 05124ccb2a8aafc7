/*
 * Helpers for writing Parcelable classes in Kotlin: Parcelable.Creator factories that call a given
 * read function, and helpers that write booleans and enums as plain numbers. Values must be read
 * back in the order they were written, using the matching helpers, since a Parcel carries no field
 * names. The @JvmName functions give Java callers the same operations, with the Parcel as the
 * first argument.
 */
package velrerex.utilities

import android.os.Parcel
import android.os.Parcelable

/**
 * [Parcelable] for Kotlin classes: describeContents is always 0, so an implementation only writes
 * its fields and reads them back in a Parcel constructor.
 */
interface KParcelable : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int)

    companion object {
        /**
         * Same as [parcelableCreator], reachable as KParcelable.creator { Item(it) }.
         */
        inline fun <reified T> creator(crossinline create: (Parcel) -> T): Parcelable.Creator<T> =
            parcelableCreator(create)
    }
}

/**
 * Creator that builds each item with [create], usually the Parcel constructor, e.g.
 * parcelableCreator(::Item); arrays are filled with nulls.
 */
inline fun <reified T> parcelableCreator(crossinline create: (Parcel) -> T): Parcelable.Creator<T> =
    object : Parcelable.Creator<T> {
        override fun createFromParcel(source: Parcel): T = create(source)
        // The reified T lets arrayOfNulls build an array of the real element type, which is why
        // these creator builders are inline.
        override fun newArray(size: Int): Array<T?> = arrayOfNulls(size)
    }

/**
 * Same as [parcelableCreator].
 */
inline fun <reified T> kotlinParcelable(crossinline create: (Parcel) -> T): Parcelable.Creator<T> =
    parcelableCreator(create)

/**
 * Creator where the caller also says how to make the array, e.g. { size -> arrayOfNulls(size) }.
 */
fun <T> kParcelable(create: (Parcel) -> T, newArray: (Int) -> Array<T?>): Parcelable.Creator<T> =
    object : Parcelable.Creator<T> {
        override fun createFromParcel(source: Parcel): T = create(source)
        override fun newArray(size: Int): Array<T?> = newArray(size)
    }

/**
 * Parcel.writeBoolean only exists from API 29, so a boolean goes in as one byte: 1 for true, 0
 * for false. Read it back with [doReadBoolean].
 */
fun Parcel.doWriteBoolean(value: Boolean) = writeByte(if (value) 1 else 0)

/**
 * Any non-zero byte reads as true.
 */
fun Parcel.doReadBoolean(): Boolean = readByte() != 0.toByte()

/**
 * The extension above already compiles to a static doWriteBoolean(Parcel, boolean), so this plain
 * function would clash with it on the JVM without its own JVM name.
 */
@JvmName("doWriteBooleanTo")
fun doWriteBoolean(dest: Parcel, value: Boolean) = dest.doWriteBoolean(value)

@JvmName("doReadBooleanFrom")
fun doReadBoolean(source: Parcel): Boolean = source.doReadBoolean()

/**
 * Writes the ordinal, so reordering the enum's constants breaks parcels already written.
 */
fun Parcel.writeEnum(value: Enum<*>) = writeInt(value.ordinal)

/**
 * Renamed on the JVM for the same reason as doWriteBooleanTo, since it has the same signature as
 * the writeEnum extension.
 */
@JvmName("writeEnumTo")
fun writeEnum(dest: Parcel, value: Enum<*>) = dest.writeEnum(value)

/**
 * Reads an ordinal written by [writeEnum]; the enum type comes from where the value goes.
 */
inline fun <reified T : Enum<T>> Parcel.readEnum(): T = enumValues<T>()[readInt()]
