/*
 * Flat listing record used by list and detail screens, whose fields are mostly strings taken
 * straight from JSON. It can turn itself into a ContentValues row holding listing_id and a Gson
 * JSON blob of the whole object, and createFromCursor rebuilds it from such a row, so both methods
 * must agree on the column names listing_id and result. Java serialization is customised: neither
 * Account nor Gson's JsonObject implements Serializable, so both fields are written as JSON
 * strings after the default fields. isHotDeal combines the hotdeal flag with a start and expiry
 * window checked against the device time in UTC.
 */
package consumer.velrerex.com.consumer_app_android.json;

import android.content.ContentValues;
import android.database.Cursor;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import consumer.velrerex.com.consumer_app_android.home.utility.HotDealPrettyTimeUtility;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import org.joda.time.DateTime;
import org.joda.time.DateTimeComparator;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class Result implements Serializable {

    public String listing_id;

    public String country;

    public String type;

    public String title;

    public String price;

    public String make;

    public String model;

    public String variant;

    public String year;

    public String mileage;

    public String description;

    public String mileage_range;

    public String modification_date;

    public String transmission;

    public String vehicle_name;

    public String vehicle_type;

    public String state;


    public String color;

    public String color_hex_value;

    public String seller_id;

    public String seller_profile_id;

    /**
     * Holds JSON array text rather than a list; SearchDetailJson.getResult fills it with one path
     * object per image.
     */
    public String images;

    public String mobile_phone;

    public String username;

    public String forwarding_number;
    public String profile_phone_number;

    public String other_phone;

    public boolean is_verified;

    public boolean is_trusted;

    public boolean featured;

    public String registered_year;

    public String business_phone;

    public String engine_cc;

    /**
     * Binds the JSON key specification to specs and keeps it as a raw JsonObject, so every
     * specification key is kept whatever it is.
     */
    @SerializedName("specification")
    public JsonObject specs;

    public boolean is_saved;
    public String saved_id;
    public CallMessageInfo saved;

    public Account account;
    //hot deal
    public boolean hotdeal;
    public String discount_percentage;
    public boolean hide_price;
    public String hotdeal_average_price;

    /**
     * When hotdeal is true, both bounds must be in the yyyy-MM-dd HH:mm:ss form, because isHotDeal
     * parses them without a guard.
     */
    public String hotdeal_start_date;
    public String hotdeal_expiry_date;
    public String previous_price;

    /**
     * Prints only part of the fields; variant, phone, seller, hot-deal and saved fields do not
     * appear.
     */
    @Override
    public String toString() {
        return "Result{" +
                "listing_id='" + listing_id + '\'' +
                ", country='" + country + '\'' +
                ", type='" + type + '\'' +
                ", title='" + title + '\'' +
                ", price='" + price + '\'' +
                ", make='" + make + '\'' +
                ", model='" + model + '\'' +
                ", year='" + year + '\'' +
                ", description='" + description + '\'' +
                ", mileage='" + mileage + '\'' +
                ", mileage_range='" + mileage_range + '\'' +
                ", modification_date='" + modification_date + '\'' +
                ", is_verified=" + is_verified +
                ", is_trusted=" + is_trusted +
                ", featured=" + featured +
                ", images='" + images + '\'' +
                ", specs=" + specs +
                ", account=" + account +
                '}';
    }

    /**
     * Writes listing_id into its own column and the whole object, as Gson JSON in default-charset
     * bytes, into the result column; createFromCursor reads back exactly these two names.
     */
    public ContentValues createContentValue() {
        Gson gson = new Gson();
        ContentValues values = new ContentValues();
        values.put("listing_id", listing_id);
        // The blob also holds listing_id, so the id is stored in two places.
        values.put("result", gson.toJson(this).getBytes());

        return values;
    }

    /**
     * Reverses createContentValue: it decodes the result blob with the default charset, parses it
     * with Gson, then sets listing_id from its column. getColumnIndex gives -1 for a missing
     * column, so the cursor must include both columns.
     */
    public static Result createFromCursor(Cursor cursor) {
        byte[] blob = cursor.getBlob(cursor.getColumnIndex("result"));
        Gson gson = new Gson();
        Result result = gson.fromJson(new String(blob), Result.class);

        // The column value replaces any listing_id that came from the blob.
        result.listing_id = cursor.getString(cursor.getColumnIndex("listing_id"));

        return result;
    }

    /**
     * Nulls specs and account before defaultWriteObject so the default write skips these
     * non-Serializable fields; the finally block puts them back even if the write throws.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        JsonObject specsValue = specs;
        Account accountValue = account;
        specs = null;
        account = null;
        try {
            out.defaultWriteObject();
        } finally {
            specs = specsValue;
            account = accountValue;
        }
        // After the default fields come two extra objects in a fixed order: the specs JSON text,
        // then the account as Gson JSON, each written as null when its field was null.
        Gson gson = new Gson();
        out.writeObject(specsValue == null ? null : specsValue.toString());
        out.writeObject(accountValue == null ? null : gson.toJson(accountValue));
    }

    /**
     * Must mirror writeObject: default fields first, then the specs string, then the account
     * string, and each is turned back into its object or left null.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        Gson gson = new Gson();
        String specsJson = (String) in.readObject();
        String accountJson = (String) in.readObject();
        specs = specsJson == null ? null : gson.fromJson(specsJson, JsonObject.class);
        account = accountJson == null ? null : gson.fromJson(accountJson, Account.class);
    }

    /**
     * True only when hotdeal is set and the current UTC time lies strictly inside the window. For
     * example, with a start one hour ago and an expiry tomorrow, the comparisons give -1 and 1, so
     * the result is true; a current time equal to either bound gives 0, so the result is false.
     */
    public boolean isHotDeal() {
        boolean hotDeal = false;
        if (this.hotdeal) {
            DateTimeFormatter dtf = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss");
            DateTime startDate = dtf.parseDateTime(this.hotdeal_start_date);
            DateTime expiryDate = dtf.parseDateTime(this.hotdeal_expiry_date);
            // The helper's time string is parsed with the same formatter, so it must follow the
            // same pattern or parsing throws.
            DateTime currentDate = dtf.parseDateTime(HotDealPrettyTimeUtility.getDeviceTimeInUTC());
            DateTimeComparator dtc = DateTimeComparator.getInstance();
            int resultOfStartAndCurrentDate = dtc.compare(startDate, currentDate);
            // The operands are expiry then current, the reverse of the start comparison, so 1 here
            // means the expiry is still ahead.
            int resultOfCurrentAndExpiryDate = dtc.compare(expiryDate, currentDate);
            //'-1' for the start date means it lies before the current date
            //'1' for the expiry date means it lies after the current date
            if ((resultOfStartAndCurrentDate == -1) && (resultOfCurrentAndExpiryDate == 1)) {
                hotDeal = true;
            }
        }
        return hotDeal;
    }
}
