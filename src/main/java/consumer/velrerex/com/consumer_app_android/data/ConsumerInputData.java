/*
 * Holds one set of car-search criteria as mostly string fields. Gson can map it to JSON, and it
 * can travel between Android components as a Parcelable. The setters clear dependent fields in a
 * chain (make, then model, then variant, then state, area and city), so a narrower choice never
 * outlives the broader one it was made under. equals compares search fields without regard to case
 * and first normalizes empty minimum price and mileage. isEmpty tests whether every field it
 * checks is still at its default. SaveSearchBuilder and the Parcel methods copy the fields.
 */
package consumer.velrerex.com.consumer_app_android.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.google.gson.annotations.SerializedName;

import consumer.velrerex.com.consumer_app_android.ConsumerApplication;

import java.io.Serializable;

public class ConsumerInputData implements Parcelable, Serializable {

    /**
     * Text fields start as empty strings, and equals, isEmpty and the setters call methods on them
     * directly, so an empty string is the "unset" value rather than null.
     */
    public String make = "";
    public String state = "";
    public String area = "";
    public String city = "";
    public String model = "";
    public String variant = "";
    public String nickname = "";
    public String keyword = "";
    public String transmission = "";
    @SerializedName("min_price")
    public String priceMin = "1";
    @SerializedName("max_price")
    public String priceMax = "";
    @SerializedName("min_year")
    public String yearMin = "";
    @SerializedName("max_year")
    public String yearMax = "";
    @SerializedName("type")
    public String listingType = "";
    @SerializedName("profile_type")
    public String seller_type = "";
    public String sort = "";
    @SerializedName("max_mileage")
    public String mileageMax = "";
    @SerializedName("min_mileage")
    public String mileageMin = "0";
    @SerializedName("model_group")
    public String modelGroup = "";
    @SerializedName("min_registered_year")
    public String minRegisteredYear = "";
    @SerializedName("max_registered_year")
    public String maxRegisteredYear = "";
    /**
     * body and color are set to "" only by the no-argument constructor; the long field-list
     * constructor leaves them null.
     */
    public String body;
    public String color;
    public boolean isUsedType;
    public boolean isNewType;
    public boolean isDealer;
    public boolean isPrivate;
    public boolean isAuto;
    public boolean isManual;
    public String hotdeal = "";
    protected int criteriaVariable = 0;


    public ConsumerInputData() {
        body = "";
        color = "";
        hotdeal = "";
    }

    /**
     * Must read values in exactly the order writeToParcel writes them: 21 strings, then six ints
     * for the booleans (nonzero means true), then body, color and hotdeal.
     */
    public ConsumerInputData(Parcel source) {
        this.make = source.readString();
        this.state = source.readString();
        this.area = source.readString();
        this.city = source.readString();
        this.variant = source.readString();
        this.nickname = source.readString();
        this.seller_type = source.readString();
        this.sort = source.readString();
        this.model = source.readString();
        this.keyword = source.readString();
        this.transmission = source.readString();
        this.priceMin = source.readString();
        this.priceMax = source.readString();
        this.mileageMax = source.readString();
        this.mileageMin = source.readString();
        this.yearMin = source.readString();
        this.yearMax = source.readString();
        this.listingType = source.readString();
        this.modelGroup = source.readString();
        this.maxRegisteredYear = source.readString();
        this.minRegisteredYear = source.readString();
        this.isDealer = source.readInt() != 0;
        this.isPrivate = source.readInt() != 0;
        this.isNewType = source.readInt() != 0;
        this.isUsedType = source.readInt() != 0;
        this.isAuto = source.readInt() != 0;
        this.isManual = source.readInt() != 0;
        this.body = source.readString();
        this.color = source.readString();
        this.hotdeal = source.readString();
    }

    /**
     * Sets only these 21 string fields; the boolean flags stay false, body and color stay null,
     * and hotdeal keeps its initial "".
     */
    public ConsumerInputData(String make, String state, String area, String city, String variant, String nickname, String seller_type, String sort, String model,
                             String keyword, String transmission, String priceMin, String priceMax, String mileageMax, String mileageMin,
                             String yearMin, String yearMax, String listingType, String modelGroup, String minRegisteredYear, String maxRegisteredYear) {
        this.make = make;
        this.state = state;
        this.area = area;
        this.city = city;
        this.variant = variant;
        this.nickname = nickname;
        this.seller_type = seller_type;

        this.sort = sort;
        this.model = model;
        this.keyword = keyword;
        this.transmission = transmission;
        this.priceMin = priceMin;
        this.priceMax = priceMax;
        this.mileageMax = mileageMax;
        this.mileageMin = mileageMin;
        this.yearMin = yearMin;
        this.yearMax = yearMax;
        this.listingType = listingType;
        this.modelGroup = modelGroup;
        this.minRegisteredYear = minRegisteredYear;
        this.maxRegisteredYear = maxRegisteredYear;

    }


    /**
     * Android uses this CREATOR to rebuild instances from a Parcel through the Parcel constructor.
     */
    public static final Creator CREATOR = new Creator() {
        public ConsumerInputData createFromParcel(Parcel source) {
            return new ConsumerInputData(source);
        }

        public ConsumerInputData[] newArray(int size) {
            return new ConsumerInputData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes maxRegisteredYear before minRegisteredYear; the Parcel constructor reads them in that
     * same order, so the two must be changed together.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeString(this.make);
        dest.writeString(this.state);
        dest.writeString(this.area);
        dest.writeString(this.city);
        dest.writeString(this.variant);
        dest.writeString(this.nickname);
        dest.writeString(this.seller_type);
        dest.writeString(this.sort);
        dest.writeString(this.model);
        dest.writeString(this.keyword);
        dest.writeString(this.transmission);
        dest.writeString(this.priceMin);
        dest.writeString(this.priceMax);
        dest.writeString(this.mileageMax);
        dest.writeString(this.mileageMin);
        dest.writeString(this.yearMin);
        dest.writeString(this.yearMax);
        dest.writeString(this.listingType);
        dest.writeString(this.modelGroup);
        dest.writeString(this.maxRegisteredYear);
        dest.writeString(this.minRegisteredYear);
        dest.writeInt(this.isDealer ? 1 : 0);
        dest.writeInt(this.isPrivate ? 1 : 0);
        dest.writeInt(this.isNewType ? 1 : 0);
        dest.writeInt(this.isUsedType ? 1 : 0);
        dest.writeInt(this.isAuto ? 1 : 0);
        dest.writeInt(this.isManual ? 1 : 0);
        dest.writeString(this.body);
        dest.writeString(this.color);
        dest.writeString(this.hotdeal);
    }

    /**
     * obj is cast without a type check, so it must be a ConsumerInputData, and its string fields
     * are dereferenced.
     */
    @Override
    public boolean equals(Object obj) {
        boolean isEqual = true;

        if (obj != this) {
            ConsumerInputData compareData = (ConsumerInputData) obj;
            // Normalizes both objects in place before comparing. For example, priceMin "" on one
            // side and "1" on the other compare equal, and both sides hold "1" afterwards.
            if (compareData.priceMin.equalsIgnoreCase("")) compareData.priceMin = "1";
            if (compareData.mileageMin.equalsIgnoreCase("")) compareData.mileageMin = "0";

            if (this.priceMin.equalsIgnoreCase("")) this.priceMin = "1";
            if (this.mileageMin.equalsIgnoreCase("")) this.mileageMin = "0";

            // Compares these fields without regard to case. keyword, nickname, sort, transmission,
            // mileage, body, color, hotdeal and the boolean flags do not affect the result. Seller
            // type goes through getSellerType, which may rewrite it.
            if (!this.make.equalsIgnoreCase(compareData.make)
                    || !this.model.equalsIgnoreCase(compareData.model)
                    || !this.modelGroup.equalsIgnoreCase(compareData.modelGroup)
                    || !this.variant.equalsIgnoreCase(compareData.variant)
                    || !this.priceMin.equalsIgnoreCase(compareData.priceMin)
                    || !this.priceMax.equalsIgnoreCase(compareData.priceMax)
                    || !this.state.equalsIgnoreCase(compareData.state)
                    || !this.area.equalsIgnoreCase(compareData.area)
                    || !this.city.equalsIgnoreCase(compareData.city)
                    || !this.yearMin.equalsIgnoreCase(compareData.yearMin)
                    || !this.yearMax.equalsIgnoreCase(compareData.yearMax)
                    || !getSellerType(compareData)
                    || !this.maxRegisteredYear.equalsIgnoreCase(compareData.maxRegisteredYear)
                    || !this.minRegisteredYear.equalsIgnoreCase(compareData.minRegisteredYear)
                    || !this.listingType.equalsIgnoreCase(compareData.listingType)
                    ) {

                isEqual = false;
            }
        }
        return isEqual;
    }

    /**
     * Besides comparing, rewrites a space-separated dealer value to the PROFILE_DEALER form on each
     * side so both spellings compare equal; both sides may be rewritten in one call.
     */
    private boolean getSellerType(ConsumerInputData compareData) {
        // The rewrite runs only when either side's seller_type already matches the dealer value
        // with '+' turned into spaces.
        if (isDealer() || compareData.isDealer()) {
            if (this.seller_type.equalsIgnoreCase(ConsumerApplication.PROFILE_DEALER.replace("+", " ")))
                this.seller_type = ConsumerApplication.PROFILE_DEALER;
            if (compareData.seller_type.equalsIgnoreCase(ConsumerApplication.PROFILE_DEALER.replace("+", " ")))
                compareData.seller_type = ConsumerApplication.PROFILE_DEALER;
        }
        return this.seller_type.equalsIgnoreCase(compareData.seller_type);
    }

    /**
     * Same as equals plus a keyword match without regard to case. Keyword is checked only after
     * equals succeeds.
     */
    public boolean equalsSavedSearch(Object obj) {
        ConsumerInputData compareData = (ConsumerInputData) obj;
        boolean equalSavedSearch = this.equals(compareData);
        if (equalSavedSearch)
            equalSavedSearch = this.keyword.equalsIgnoreCase(compareData.keyword);
        return equalSavedSearch;
    }

    /**
     * Requires the defaults exactly, so priceMin must be "1"; an empty priceMin makes this false.
     * Transmission, mileage, nickname, sort, body and color are not checked.
     */
    public boolean isEmpty() {
        return this.make.equalsIgnoreCase("")
                && this.model.equalsIgnoreCase("")
                && this.modelGroup.equalsIgnoreCase("")
                && this.variant.equalsIgnoreCase("")
                && this.priceMin.equalsIgnoreCase("1")
                && this.priceMax.equalsIgnoreCase("")
                && this.state.equalsIgnoreCase("")
                && this.area.equalsIgnoreCase("")
                && this.city.equalsIgnoreCase("")
                && this.yearMin.equalsIgnoreCase("")
                && this.yearMax.equalsIgnoreCase("")
                && this.seller_type.equalsIgnoreCase("")
                && this.keyword.equalsIgnoreCase("")
                && this.minRegisteredYear.equalsIgnoreCase("")
                && this.maxRegisteredYear.equalsIgnoreCase("")
                && this.listingType.equalsIgnoreCase("");
    }

    /**
     * Both values are logged on each call. Matches the exact string ["private"] or "private" in
     * any letter case.
     */
    public boolean isPrivate() {
        Log.d("seller_type", this.seller_type);
        Log.d("seller_type", "[\"private\"]");
        return this.seller_type.equals("[\"private\"]") || this.seller_type.equalsIgnoreCase("private");
    }

    public boolean isDealer() {
        // Derived from seller_type, not from the isDealer field. The match is against
        // PROFILE_DEALER with '+' replaced by spaces, and letter case must match.
        return this.seller_type.equals(ConsumerApplication.PROFILE_DEALER.replace("+", " "));
    }

    /**
     * Updates when the value differs or the current make is empty, then clears modelGroup, model
     * and state, and through them variant, nickname, area and city. Passing "" always runs the
     * update, because either the current value differs or it is empty.
     */
    public void setMake(String make) {

        if (!make.equals(this.make) || "".equals(this.make)) {
            this.make = make;
            setModelGroup("");
            setModel("");
            setState("");
        }
    }

    /**
     * Clears variant and nickname directly, then clears state, which in turn clears area and city.
     */
    public void setModelGroup(String modelGroup) {
        if (!modelGroup.equals(this.modelGroup) || "".equals(this.modelGroup)) {
            this.modelGroup = modelGroup;
            this.variant = "";
            this.nickname = "";
            setState("");
        }
    }

    /**
     * Clears state, and through setState the area and city, whenever the variant is set or re-set
     * on an empty one.
     */
    public void setVariant(String variant) {
        if (!variant.equals(this.variant) || "".equals(this.variant)) {
            this.variant = variant;
            setState("");
        }
    }

    /**
     * setVariant("") always runs, so a nickname change also clears variant, state, area and city.
     */
    public void setNickname(String nickname) {
        if (!nickname.equals(this.nickname) || "".equals(this.nickname)) {
            this.nickname = nickname;
            setVariant("");
        }
    }

    /**
     * Same cascade as setModelGroup: variant and nickname are cleared directly, then state, area
     * and city.
     */
    public void setModel(String model) {
        if (!model.equals(this.model) || "".equals(this.model)) {
            this.model = model;
            this.variant = "";
            this.nickname = "";
            setState("");
        }
    }

    /**
     * Clears area, and through setArea the city.
     */
    public void setState(String state) {
        if (!state.equals(this.state) || "".equals(this.state)) {
            this.state = state;
            setArea("");
        }
    }

    /**
     * Clears only city; nothing below it depends on area.
     */
    public void setArea(String area) {
        if (!area.equals(this.area) || "".equals(this.area)) {
            this.area = area;
            this.city = "";
        }
    }

    /**
     * Each build call makes a fresh ConsumerInputData and also keeps it in inputData.
     * Transmission, mileage, body, color, isAuto and isManual are not copied, so they keep the
     * no-argument constructor's defaults.
     */
    public static class SaveSearchBuilder {

        ConsumerInputData inputData;

        public ConsumerInputData build(ConsumerInputData inputObject) {

            inputData = new ConsumerInputData();
            inputData.make = inputObject.make;
            inputData.state = inputObject.state;
            inputData.area = inputObject.area;
            inputData.city = inputObject.city;
            inputData.variant = inputObject.variant;
            inputData.nickname = inputObject.nickname;
            inputData.seller_type = inputObject.seller_type;
            inputData.sort = inputObject.sort;
            inputData.model = inputObject.model;
            inputData.keyword = inputObject.keyword;
            inputData.priceMin = inputObject.priceMin;
            inputData.priceMax = inputObject.priceMax;
            inputData.yearMin = inputObject.yearMin;
            inputData.yearMax = inputObject.yearMax;
            inputData.listingType = inputObject.listingType;
            inputData.modelGroup = inputObject.modelGroup;
            inputData.minRegisteredYear = inputObject.minRegisteredYear;
            inputData.maxRegisteredYear = inputObject.maxRegisteredYear;
            inputData.hotdeal = inputObject.hotdeal;
            inputData.isUsedType = inputObject.isUsedType;
            inputData.isNewType = inputObject.isNewType;
            inputData.isDealer = inputObject.isDealer;
            inputData.isPrivate = inputObject.isPrivate;
            return inputData;
        }

    }

}
