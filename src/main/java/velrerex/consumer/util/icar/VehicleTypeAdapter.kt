/*
 * Gson adapter that reads a vehicle type string through VehicleType.from and writes back the
 * enum's value.
 */
package velrerex.consumer.util.icar

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

import velrerex.consumer.entity.VehicleType

class VehicleTypeAdapter : TypeAdapter<VehicleType>() {

    override fun write(out: JsonWriter?, vehicleType: VehicleType?) {
        out?.value(vehicleType?.value).asUnit()
    }

    override fun read(reader: JsonReader?): VehicleType {
        // With no reader, from is called with an empty string.
        return VehicleType.from(reader?.nextString() ?: "")
    }

}
