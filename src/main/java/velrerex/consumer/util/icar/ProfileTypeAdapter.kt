/*
 * Writes a ProfileType as its value field, or JSON null when it is absent, and reads one by
 * passing the next string to ProfileType.from.
 */
package velrerex.consumer.util.icar

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import velrerex.consumer.entity.ProfileType

class ProfileTypeAdapter : TypeAdapter<ProfileType>() {
    override fun write(out: JsonWriter?, profileType: ProfileType?) {
        out?.value(profileType?.value).asUnit()
    }

    override fun read(inn: JsonReader?): ProfileType = ProfileType.from(inn?.nextString() ?: "")
}
