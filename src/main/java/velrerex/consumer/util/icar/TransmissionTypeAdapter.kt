/*
 * Gson adapter that maps a transmission string to a TransmissionType through its from factory, and
 * writes the enum's value back out.
 */
package velrerex.consumer.util.icar

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

import velrerex.consumer.entity.TransmissionType

/**
 * A [TypeAdapter] that parses transmission string types into corresponding [TransmissionType] enum
 */
class TransmissionTypeAdapter : TypeAdapter<TransmissionType>() {

    override fun write(out: JsonWriter?, transmissionType: TransmissionType?) {
        out?.value(transmissionType?.value).asUnit()
    }

    override fun read(reader: JsonReader?): TransmissionType {
        // The next token is read as a string; with no reader, from receives an empty string and
        // decides the result.
        return TransmissionType.from(reader?.nextString() ?: "")
    }
}
