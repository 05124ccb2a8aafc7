/*
 * Defines the contact options a ContactInfo can list: a Message with no data, a Call holding a
 * number and an optional title, and an AltChat holding a title, an id and a main flag. Each
 * subclass has its own CREATOR, and its Parcel constructor reads fields in the same order its
 * writeToParcel writes them.
 */
package velrerex.consumer.contact

import android.os.Parcel
import velrerex.utilities.KParcelable
import velrerex.utilities.doReadBoolean
import velrerex.utilities.doWriteBoolean
import velrerex.utilities.parcelableCreator

sealed class ContactItem : KParcelable {

    // Items without fields have nothing to write.
    override fun writeToParcel(dest: Parcel, flags: Int) {
    }

    /**
     * Message keeps the empty base writeToParcel, so its Parcel constructor reads nothing.
     */
    class Message() : ContactItem() {

        constructor(p: Parcel) : this()

        companion object {
            @JvmField
            val CREATOR = parcelableCreator(::Message)
        }
    }

    class Call(
        val number: String,
        val title: String = ""
    ) : ContactItem() {

        constructor(p: Parcel) : this(
            p.readString()!!,
            p.readString()!!
        )

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(number)
            dest.writeString(title)
        }

        companion object {
            @JvmField
            val CREATOR = parcelableCreator(::Call)
        }
    }

    class AltChat(
        val title: String,
        val id: String,
        val main: Boolean = false
    ) : ContactItem() {

        constructor(p: Parcel) : this(
            p.readString()!!,
            p.readString()!!,
            p.doReadBoolean()
        )

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(title)
            dest.writeString(id)
            dest.doWriteBoolean(main)
        }

        companion object {
            @JvmField
            val CREATOR = parcelableCreator(::AltChat)
        }
    }
}
