/*
 * Writes a FuelType as its value field, or JSON null when it is absent, and reads one by passing
 * the next string to FuelType.from.
 */
package velrerex.consumer.util.icar

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import velrerex.consumer.FuelType

class FuelTypeAdapter : TypeAdapter<FuelType>() {
    override fun write(out: JsonWriter?, fuelType: FuelType?) {
        out?.value(fuelType?.value).asUnit()
    }

    override fun read(inn: JsonReader?): FuelType = FuelType.from(inn?.nextString() ?: "")
}
