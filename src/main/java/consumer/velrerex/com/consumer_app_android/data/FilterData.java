/*
 * Extends the search criteria with per-field lock flags and uses them when filters are reset.
 * Unlocking a broader field unlocks the narrower ones under it, and locking does not spread.
 * clearFilterData empties each field whose lock is off, tells the SearchResultRepositoryImpl which
 * selections were removed, and always resets body, colour, mileage, transmission, listing and
 * seller options. The extra flags are parcelled after all the parent's fields, and FilterBuilder
 * copies criteria from a ConsumerInputData into an existing FilterData.
 */
package consumer.velrerex.com.consumer_app_android.data;

import android.os.Parcel;

import consumer.velrerex.com.consumer_app_android.searchresult.repository.SearchResultRepositoryImpl;

public class FilterData extends ConsumerInputData {

    /**
     * A lock that is true keeps its field through clearFilterData.
     */
    private boolean makeLock;
    private boolean modelLock;
    private boolean variantLock;
    private boolean stateLock;
    private boolean areaLock;
    private boolean cityLock;
    /**
     * These two flags work the other way round from the locks in name only: prices and years are
     * kept while the flag is true and reset when it is false.
     */
    private boolean priceUnlock;
    private boolean yearUnlock;

    /**
     * Every flag starts true, so by default clearFilterData keeps every location, model and
     * price/year field.
     */
    public FilterData() {
        this.setMakeLock(true);
        this.setModelLock(true);
        this.setVariantLock(true);
        this.setStateLock(true);
        this.setAreaLock(true);
        this.setCityLock(true);
        this.setPriceUnlock(true);
        this.setYearUnlock(true);
    }

    /**
     * Parent fields come first, then eight ints in the same order writeToParcel writes the flags;
     * the orders must stay matched.
     */
    public FilterData(Parcel parcel) {
        super(parcel);
        this.makeLock = parcel.readInt() != 0;
        this.modelLock = parcel.readInt() != 0;
        this.variantLock = parcel.readInt() != 0;
        this.stateLock = parcel.readInt() != 0;
        this.areaLock = parcel.readInt() != 0;
        this.cityLock = parcel.readInt() != 0;
        this.priceUnlock = parcel.readInt() != 0;
        this.yearUnlock = parcel.readInt() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.makeLock ? 1 : 0);
        dest.writeInt(this.modelLock ? 1 : 0);
        dest.writeInt(this.variantLock ? 1 : 0);
        dest.writeInt(this.stateLock ? 1 : 0);
        dest.writeInt(this.areaLock ? 1 : 0);
        dest.writeInt(this.cityLock ? 1 : 0);
        dest.writeInt(this.priceUnlock ? 1 : 0);
        dest.writeInt(this.yearUnlock ? 1 : 0);
    }

    public void setMakeLock(boolean isMakeLocked) {
        this.makeLock = isMakeLocked;
        // Only unlocking spreads: setMakeLock(false) also unlocks model and variant, while
        // setMakeLock(true) leaves them as they are.
        if (!isMakeLocked) {
            this.setModelLock(isMakeLocked);
            this.setVariantLock(isMakeLocked);
        }
    }

    public void setModelLock(boolean modelLock) {
        this.modelLock = modelLock;
        // Unlocking model also unlocks variant.
        if (!this.isModelLock())
            this.setVariantLock(modelLock);
    }

    public void setVariantLock(boolean variantLock) {
        this.variantLock = variantLock;
    }

    public void setStateLock(boolean stateLock) {
        this.stateLock = stateLock;
        // Unlocking state also unlocks area and city.
        if (!this.isStateLock()) {
            this.setAreaLock(stateLock);
            this.setCityLock(stateLock);
        }
    }

    public void setAreaLock(boolean areaLock) {
        this.areaLock = areaLock;
        // Unlocking area also unlocks city.
        if (!this.isAreaLock())
            this.setCityLock(areaLock);
    }

    public void setPriceUnlock(boolean priceUnlock) {
        this.priceUnlock = priceUnlock;
    }

    public void setYearUnlock(boolean yearUnlock){
        this.yearUnlock = yearUnlock;
    }

    public void setCityLock(boolean cityLock) {
        this.cityLock = cityLock;
    }

    public boolean isModelLock() {
        return this.modelLock;
    }

    public boolean isVariantLock() {
        return this.variantLock;
    }

    public boolean isStateLock() {
        return this.stateLock;
    }

    public boolean isAreaLock() {
        return this.areaLock;
    }

    public boolean isCityLock() {
        return this.cityLock;
    }

    public boolean isMakeLock() {
        return this.makeLock;
    }

    public boolean isYearUnlock() {
        return yearUnlock;
    }

    public boolean isPriceUnlock() {
        return priceUnlock;
    }

    /**
     * Each unlocked field is emptied and its repository selection flag cleared; model unlock
     * clears modelGroup as well. Price falls back to "1" and "", matching the parent defaults that
     * isEmpty expects.
     */
    public void clearFilterData(SearchResultRepositoryImpl searchResultRepository) {
        if (!this.isMakeLock()) {
            this.make = "";
            searchResultRepository.setMakeSelected(false);
        }
        if (!this.isModelLock()) {
            this.model = "";
            this.modelGroup = "";
            searchResultRepository.setModelSelected(false);
        }
        if (!this.isVariantLock()) {
            this.variant = "";
            searchResultRepository.setVariantSelected(false);
        }
        if (!this.isStateLock()) {
            this.state = "";
            searchResultRepository.setStateSelected(false);
        }
        if (!this.isAreaLock()) {
            this.area = "";
            searchResultRepository.setAreaSelected(false);
        }
        if (!this.isCityLock()) {
            this.city = "";
            searchResultRepository.setCitySelected(false);
        }
        if(!this.isPriceUnlock()) {
            this.priceMin = "1";
            this.priceMax = "";
        }
        if(!this.isYearUnlock()){
            this.yearMin = "";
            this.yearMax = "";
        }
        // Everything from here on is reset regardless of any lock. Keyword, sort, nickname and
        // hotdeal are left untouched.
        this.body = "";
        searchResultRepository.setBodySelected(false);
        this.color = "";
        searchResultRepository.setColorSelected(false);
        this.mileageMin = "0";
        this.mileageMax = "";
        this.isNewType = false;
        this.isUsedType = false;
        this.transmission = "";
        this.listingType = "";
        this.seller_type = "";
        this.isAuto = false;
        this.isManual = false;
        this.isPrivate = false;
        this.isDealer = false;
    }

    /**
     * Replaces the parent's CREATOR so that unparcelling yields a FilterData with its lock flags.
     */
    public static final Creator CREATOR = new Creator() {
        public FilterData createFromParcel(Parcel source) {
            return new FilterData(source);
        }

        public FilterData[] newArray(int size) {
            return new FilterData[size];
        }
    };

    @Override
    public int describeContents() {
        return super.describeContents();
    }

    public static class FilterBuilder {

        private ConsumerInputData inputData;
        private FilterData filterData;

        /**
         * Writes into the given FilterData rather than a new one, so its lock flags are kept.
         */
        public FilterBuilder(ConsumerInputData consumerInputData, FilterData filterData) {
            this.inputData = consumerInputData;
            this.filterData = filterData;
        }

        /**
         * keyword, minRegisteredYear and maxRegisteredYear are not copied, so filterData keeps its
         * own values for them.
         */
        public FilterData build() {
            this.filterData.make = this.inputData.make;
            this.filterData.model = this.inputData.model;
            this.filterData.modelGroup = this.inputData.modelGroup;
            this.filterData.variant = this.inputData.variant;
            this.filterData.state = this.inputData.state;
            this.filterData.area = this.inputData.area;
            this.filterData.city = this.inputData.city;
            this.filterData.priceMin = this.inputData.priceMin;
            this.filterData.priceMax = this.inputData.priceMax;
            this.filterData.yearMin = this.inputData.yearMin;
            this.filterData.yearMax = this.inputData.yearMax;
            this.filterData.mileageMax = this.inputData.mileageMax;
            this.filterData.mileageMin = this.inputData.mileageMin;
            this.filterData.seller_type = this.inputData.seller_type;
            this.filterData.listingType = this.inputData.listingType;
            this.filterData.transmission = this.inputData.transmission;
            this.filterData.isManual = this.inputData.isManual;
            this.filterData.isAuto = this.inputData.isAuto;
            this.filterData.isUsedType = this.inputData.isUsedType;
            this.filterData.isNewType = this.inputData.isNewType;
            this.filterData.isPrivate = this.inputData.isPrivate;
            this.filterData.isDealer = this.inputData.isDealer;
            this.filterData.sort = this.inputData.sort;
            this.filterData.nickname = this.inputData.nickname;
            this.filterData.body = this.inputData.body;
            this.filterData.color = this.inputData.color;
            this.filterData.hotdeal = this.inputData.hotdeal;
            return this.filterData;
        }
    }
}
