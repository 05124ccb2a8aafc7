/*
 * Listing detail payload as parsed from JSON; the constructor gives several display fields a
 * default of "-" or "". getResult flattens it into a Result: it copies the listing fields, takes
 * phones and flags from the nested account, and builds an images JSON array in which each gallery
 * string is expanded into six size variants. getCarDetails builds an ordered label-to-value map
 * for display, upper-cases make, model, variant, state, type and color_name in place, and formats
 * modification_date, so any getResult call that follows sees the upper-cased values. The date
 * helpers catch parse and format errors and fall back to the current time or an empty string.
 */
package consumer.velrerex.com.consumer_app_android.json;

import android.util.Log;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchDetailJson implements Serializable {

    public String id;

    public String title;

    public String price;

    public String description;

    public String state;


    public String make;


    public String model;


    public String variant;

    public String year;

    public String color_name;

    public String type;

    public String modification_date;

    public String country;

    /**
     * getResult reads transmission and engine_cc from this object, and getCarDetails copies every
     * non-null entry of it.
     */
    public JsonObject specification;

    public JsonObject equipment;

    public String color;

    public String color_hex_value;

    public String mileage;

    public String vehicle_type;


    public String mileage_range;

    public String vehicle_name;

    public String seller_id;

    public String seller_profile_id;

    /**
     * Each entry's path.gallery must be non-null, because getResult calls replace on it.
     */
    public ArrayList<ListingImages> images;

    public Account account;

    public String registered_year;

    public String previous_price;

    //hot deal
    public boolean hotdeal;
    public String discount_percentage;
    public boolean hide_price;
    public String hotdeal_average_price;

    public String hotdeal_start_date;
    public String hotdeal_expiry_date;

    /**
     * These defaults last only while the parsed payload leaves the fields unset; getCarDetails
     * calls toUpperCase on state, type and color_name whenever they differ from "-", so those
     * three must not end up null.
     */
    public SearchDetailJson() {
        state = "-";
        make = "";
        model = "";
        variant = "";
        color_name = "-";
        type = "-";
    }

    public boolean is_saved;
    public String saved_id;
    public CallMessageInfo saved;

    /**
     * Copies the fields one by one into a new Result, with id becoming listing_id. Preconditions:
     * specification must hold transmission and engine_cc keys, because JsonObject.get returns null
     * for a missing key and the isJsonNull call then throws NullPointerException; account,
     * account.result and images must also be non-null.
     */
    public Result getResult() {
        Result result = new Result();
        result.listing_id = id;
        result.title = title;
        result.country = country;
        result.price = price;
        result.description = description;
        result.state = state;
        result.make = make;
        result.model = model;
        result.variant = variant;
        result.year = year;
        result.color_hex_value = color_hex_value;
        result.color = color;
        result.type = type;
        result.modification_date = modification_date;
        result.mileage = mileage;
        result.mileage_range = mileage_range;
        result.vehicle_name = vehicle_name;
        result.seller_id = seller_id;
        result.seller_profile_id = seller_profile_id;

        // A JSON null becomes a Java null; any other value is stored in its string form.
        result.transmission = specification.get("transmission").isJsonNull()?null:specification.get("transmission").getAsString();
        result.mobile_phone = account.result.mobile_phone;
        result.other_phone = account.result.other_phone;
        result.vehicle_type = vehicle_type;
        result.engine_cc = specification.get("engine_cc").isJsonNull()?null:specification.get("engine_cc").getAsString();
        result.username = account.result.username;
        result.forwarding_number = account.result.forwarding_number;
        result.business_phone = account.result.business_phone;
        result.is_saved = this.is_saved;
        result.saved_id = this.saved_id;
        result.saved = this.saved;
        result.is_verified = account.result.is_verified;
        result.is_trusted = account.result.is_trusted;
        result.featured = account.result.featured;
        result.registered_year = this.registered_year;
        result.hotdeal = this.hotdeal;
        result.discount_percentage = this.discount_percentage;
        result.hide_price = this.hide_price;
        result.hotdeal_average_price = this.hotdeal_average_price;
        result.hotdeal_start_date = this.hotdeal_start_date;
        result.hotdeal_expiry_date = this.hotdeal_expiry_date;
        result.previous_price = this.previous_price;

        // Builds [{path:{gallery, main-l, main-m, main-s, thumb-l, thumb-s, thumb-m}}, ...] with
        // one element per image, in image order.
        JSONArray array = new JSONArray();
        for (int i = 0; i < images.size(); i++) {
            try {
                JSONObject path = new JSONObject();
                JSONObject json = new JSONObject();
                String gallery = images.get(i).path.gallery;
                String galleryString = "gallery";
                String mainLString = "main-l";
                String mainMString = "main-m";
                String mainSString = "main-s";
                String thumbLString = "thumb-l";
                String thumbSString = "thumb-s";
                String thumbMString = "thumb-m";
                json.put(galleryString, gallery);
                // Every variant is the gallery string with each occurrence of gallery replaced, so
                // a/gallery/x.jpg gives a/main-l/x.jpg; if the word gallery does not appear, all
                // seven entries are the same string.
                json.put(mainLString, gallery.replace(galleryString, mainLString));
                json.put(mainMString, gallery.replace(galleryString, mainMString));
                json.put(mainSString, gallery.replace(galleryString, mainSString));
                json.put(thumbLString, gallery.replace(galleryString, thumbLString));
                json.put(thumbSString, gallery.replace(galleryString, thumbSString));
                json.put(thumbMString, gallery.replace(galleryString, thumbMString));
                path.put("path", json);
                // Writing at index i keeps each element at the same position as its source image.
                array.put(i, path);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Stored as the array's JSON text, the form Result.images expects.
        result.images = array.toString();
        return result;
    }

    /**
     * Entries keep insertion order: VEHICLE, then each non-null specification entry, then YEAR,
     * COLOR, LOCATION, TYPE and UPDATED ON. A specification key such as year becomes YEAR; the
     * later put then replaces its value, but the entry stays at the position where the
     * specification loop inserted it.
     */
    public LinkedHashMap<String, String> getCarDetails()
    {
        Log.d("inside", "" + modification_date);
        // A null or unparsable modification_date falls back to the current time in parseDate, so
        // UPDATED ON then shows today's date.
        final Date date = parseDate(modification_date);
        String formatedDate = formatDate(date);

        LinkedHashMap<String, String> carDetailMap = new LinkedHashMap<>();
        // The upper-cased values are written back to the fields and stay after the call.
        if (model != null && !"".equals(model)) {
            model = model.toUpperCase();
        }
        if ((make != null) && (!"".equals(make))) {
            make = make.toUpperCase();
        }
        // A null variant becomes "", so make abc, model xyz and no variant give VEHICLE as "ABC
        // XYZ " with a trailing space; a null make or model would still print as null.
        if ((variant != null) && (!"".equals(variant))) {
            variant = variant.toUpperCase();
        } else {
            variant = "";
        }

        if (!"-".equals(state)) {
            state = state.toUpperCase();
        }
        if (!"-".equals(type)) {
            type = type.toUpperCase();
        }
        if (!"-".equals(color_name)) {
            color_name = color_name.toUpperCase();
        }
        String transmission = "-";
        if (!"-".equals(transmission)) {
            transmission = transmission.toUpperCase();
        }
        carDetailMap.put("VEHICLE", make + " " + model + " " + variant);

        if (specification != null) {
            Set<Map.Entry<String, JsonElement>> entrySet = specification.entrySet();
            for (Map.Entry<String, JsonElement> e : entrySet) {
                // Null values are skipped; each value that is kept must give a string through
                // getAsString, and both the key and the value are upper-cased.
                if (e.getKey() != null && !e.getValue().isJsonNull())
                    carDetailMap.put(e.getKey().toUpperCase(), e.getValue().getAsString().toUpperCase());
            }
        }
        // year may be null; LinkedHashMap stores a null value without complaint.
        carDetailMap.put("YEAR", year);
        carDetailMap.put("COLOR", color_name);
        carDetailMap.put("LOCATION", state);
        carDetailMap.put("TYPE", type);
        carDetailMap.put("UPDATED ON", formatedDate);
        return carDetailMap;
    }
    /**
     * Formats as yyyy-MM-dd; a null date makes format throw, which is caught, and the result is an
     * empty string.
     */
    public String formatDiffDate(final Date obDate) {
        SimpleDateFormat newdateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String displayDate = new String();
        try {
            displayDate = newdateFormat.format(obDate);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return displayDate;
    }
    /**
     * Returns the parsed date, or the current time when parsing fails for any reason, null input
     * included.
     */
    private Date parseDate(final String dateToFormat) {
        SimpleDateFormat newdateFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
        Date obDate = new Date();
        try {
            obDate = newdateFormat.parse(dateToFormat);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return obDate;
    }

    /**
     * Formats as day, abbreviated month and year, with the month text in the default locale; on
     * any error it returns an empty string.
     */
    private String formatDate(final Date obDate) {
        SimpleDateFormat newdateFormat = new SimpleDateFormat("dd-MMM-yyyy");
        String displayDate = new String();
        try {
            displayDate = newdateFormat.format(obDate);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return displayDate;
    }

    /**
     * Prints only part of the fields; hot-deal, saved, seller, color hex and several other fields
     * do not appear.
     */
    @Override
    public String toString() {
        return "SearchDetailJson{" +
                "id='" + id + '\'' +
                ", title='" + title + '\'' +
                ", price='" + price + '\'' +
                ", description='" + description + '\'' +
                ", state='" + state + '\'' +
                ", make='" + make + '\'' +
                ", model='" + model + '\'' +
                ", variant='" + variant + '\'' +
                ", year='" + year + '\'' +
                ", color_name='" + color_name + '\'' +
                ", type='" + type + '\'' +
                ", modification_date='" + modification_date + '\'' +
                ", specification=" + specification +
                ", images=" + images +
                ", account=" + account +
                '}';
    }
}
