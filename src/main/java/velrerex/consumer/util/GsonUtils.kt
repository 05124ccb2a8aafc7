/*
 * Builds one shared Gson instance with custom adapters for the app's enum-like types and for
 * strings, booleans and ints. It also provides extensions that parse a JsonElement or String into
 * an object and turn any value back into JSON. Every helper goes through GSON, so the Retrofit
 * builder and the preference helpers follow the same adapter rules.
 */
package velrerex.consumer.util

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import velrerex.consumer.FuelType
import velrerex.consumer.entity.AdType
import velrerex.consumer.entity.ProfileType
import velrerex.consumer.entity.SortType
import velrerex.consumer.entity.TransmissionType
import velrerex.consumer.entity.VehicleType
import velrerex.consumer.util.icar.AdTypeAdapter
import velrerex.consumer.util.icar.BooleanAdapter
import velrerex.consumer.util.icar.FuelTypeAdapter
import velrerex.consumer.util.icar.IntAdapter
import velrerex.consumer.util.icar.ProfileTypeAdapter
import velrerex.consumer.util.icar.SortTypeAdapter
import velrerex.consumer.util.icar.StringAdapter
import velrerex.consumer.util.icar.TransmissionTypeAdapter
import velrerex.consumer.util.icar.VehicleTypeAdapter

@PublishedApi
internal val GSON: Gson = GsonBuilder()
    .registerTypeAdapter(AdType::class.java, AdTypeAdapter())
    .registerTypeAdapter(VehicleType::class.java, VehicleTypeAdapter())
    .registerTypeAdapter(TransmissionType::class.java, TransmissionTypeAdapter())
    .registerTypeAdapter(ProfileType::class.java, ProfileTypeAdapter())
    .registerTypeAdapter(FuelType::class.java, FuelTypeAdapter())
    .registerTypeAdapter(SortType::class.java, SortTypeAdapter())
    .registerTypeAdapter(String::class.java, StringAdapter())
    .registerTypeAdapter(Boolean::class.java, BooleanAdapter())
    .registerTypeAdapter(Int::class.java, IntAdapter())
    .create()

/**
 * Useful extensions for JsonElement to parse json
 */
fun <R> JsonElement.fromJson(cls: Class<R>): R = GSON.fromJson(this, cls)
/**
 * R::class.java drops type arguments, so for List<Foo> Gson would not know the element type;
 * fromJsonTyped handles that case.
 */
inline fun <reified R> JsonElement.fromJson(): R = GSON.fromJson(this, R::class.java)
/**
 * The anonymous TypeToken subclass captures the full reified type, for example List<Foo>, so Gson
 * builds typed elements.
 */
inline fun <reified R> JsonElement.fromJsonTyped(): R = GSON.fromJson(this,
    object : TypeToken<R>(){}.type)

fun <R> String.fromJson(cls: Class<R>): R = GSON.fromJson(this, cls)
inline fun <reified R> String.fromJson(): R = GSON.fromJson(this, R::class.java)
inline fun <reified R> String.fromJsonTyped(): R = GSON.fromJson(this,
    object : TypeToken<R>(){}.type)

/**
 * Extensions for conversion between object and Json
 */
fun <T> T.toJson(): String = GSON.toJson(this)
