/*
 * Writes an AdType as its value field, or JSON null when it is absent, and reads one by passing
 * the next string to AdType.from.
 */
package velrerex.consumer.util.icar

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import velrerex.consumer.entity.AdType

class AdTypeAdapter : TypeAdapter<AdType>() {
    override fun write(out: JsonWriter?, adType: AdType?) {
        out?.value(adType?.value).asUnit()
    }

    override fun read(inn: JsonReader?): AdType = AdType.from(inn?.nextString() ?: "")
}
