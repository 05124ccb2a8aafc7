/*
 * Implements the search repository on top of Volley-style clients that build GsonRequest objects.
 * Each request method first builds a VelreRexHttpErrorHandler that forwards error messages to the
 * caller's failure callback. It then asks a client, or carType, for a request whose success
 * listener forwards to the caller's success callback. Last, it hands that request to the handler
 * with setRequest. The eight selection flags are plain booleans, set one at a time through setters
 * or in a cascade through updateDataModelStates, and they are the only state written to a Parcel.
 * A restored instance therefore has null clients and carType until init or init(CarType) runs.
 */
package consumer.velrerex.com.consumer_app_android.searchresult.repository;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.android.volley.Response;

import consumer.velrerex.com.consumer_app_android.ConsumerApplication;
import consumer.velrerex.com.consumer_app_android.data.ConsumerInputData;
import consumer.velrerex.com.consumer_app_android.fragment.ICarFragment;
import consumer.velrerex.com.consumer_app_android.home.repository.cartypes.CarType;
import consumer.velrerex.com.consumer_app_android.json.CarlistSearchListResponse;
import consumer.velrerex.com.consumer_app_android.network.ConsumerSearchClient;
import consumer.velrerex.com.consumer_app_android.network.GsonRequest;
import consumer.velrerex.com.consumer_app_android.network.VelreRexHttpErrorHandler;
import consumer.velrerex.com.consumer_app_android.network.SaveCarClient;
import consumer.velrerex.com.consumer_app_android.network.SaveSearchClient;
import consumer.velrerex.com.consumer_app_android.savesearch.SaveSearchModel;

public class SearchResultRepositoryImpl implements SearchResultRepository {

    /**
     * Used only by the three-argument getSearchResult. It stays null after the no-arg or Parcel
     * constructor unless init(CarType) sets it.
     */
    public CarType carType;
    /**
     * Kept as a String because every pageSize parameter in this class is a String.
     */
    public static final String PAGE_SIZE_WEB_API_CALL = "10";
    private ConsumerSearchClient consumerSearchClient;
    private SaveCarClient saveCarClient;
    private SaveSearchClient saveSearchClient;
    private boolean isMakeSelected;
    private boolean isModelSelected;
    private boolean isVariantSelected;
    private boolean isStateSelected;
    private boolean isAreaSelected;
    private boolean isCitySelected;
    private boolean isBodySelected;
    private boolean isColorSelected;
    /**
     * Rebuilds an instance through the Parcel constructor, so only the selection flags survive the
     * round trip.
     */
    public static final Parcelable.Creator<SearchResultRepositoryImpl> CREATOR = new Parcelable.Creator<SearchResultRepositoryImpl>() {
        public SearchResultRepositoryImpl createFromParcel(Parcel source) {
            return new SearchResultRepositoryImpl(source);
        }

        public SearchResultRepositoryImpl[] newArray(int size) {
            return new SearchResultRepositoryImpl[size];
        }
    };

    public SearchResultRepositoryImpl(CarType carType) {
        this.carType = carType;
        init();
    }

    public SearchResultRepositoryImpl() {
        init();
    }

    /**
     * Reads eight ints in the same order writeToParcel writes them, treating any nonzero value as
     * true. Changing either order swaps flags. init is not called here.
     */
    public SearchResultRepositoryImpl(Parcel in) {
        isMakeSelected = (in.readInt() != 0);
        isModelSelected = (in.readInt() != 0);
        isVariantSelected = (in.readInt() != 0);
        isStateSelected = (in.readInt() != 0);
        isAreaSelected = (in.readInt() != 0);
        isCitySelected = (in.readInt() != 0);
        isBodySelected = (in.readInt() != 0);
        isColorSelected = (in.readInt() != 0);
    }

    /**
     * Creates the three network clients from the application-wide ConsumerApplication.app. carType
     * is left as it is.
     */
    public void init() {
        consumerSearchClient = new ConsumerSearchClient(ConsumerApplication.app);
        saveCarClient = new SaveCarClient(ConsumerApplication.app);
        saveSearchClient = new SaveSearchClient(ConsumerApplication.app);
    }

    /**
     * Does what init() does and also sets carType, which makes an instance restored from a Parcel
     * usable for paged searches.
     */
    public void init(CarType carType) {
        consumerSearchClient = new ConsumerSearchClient(ConsumerApplication.app);
        saveCarClient = new SaveCarClient(ConsumerApplication.app);
        saveSearchClient = new SaveSearchClient(ConsumerApplication.app);
        this.carType = carType;
    }

    @Override
    public void getSearchResult(@NonNull final SearchResultRepository.LoadSearchCallback callback, int pageNumberCounter, String pageSize) {
        // The error handler only knows the failure side. Success is routed separately through the
        // request's listener.
        VelreRexHttpErrorHandler errorHandler = ICarFragment.getErrorListener(new VelreRexHttpErrorHandler.IErrorNotifier() {
            @Override
            public void notifyOnError(String errorMessage) {
                callback.onSearchLoadingFailed(errorMessage);
            }
        });

        // Request building and success delivery are left to CarType, which receives the callback
        // directly. A null carType throws NullPointerException here.
        GsonRequest gsonRequest = carType.loadDataRequest(pageNumberCounter, pageSize, callback);
        // Gives the handler the request it reports errors for. It is set after the request is
        // built, because the handler was already passed to the request.
        errorHandler.setRequest(gsonRequest);
    }


    @Override
    public void getOneSearchResult(@NonNull final SearchResultRepository.LoadSearchCallback callback) {

        VelreRexHttpErrorHandler errorHandler = ICarFragment.getErrorListener(new VelreRexHttpErrorHandler.IErrorNotifier() {
            @Override
            public void notifyOnError(String errorMessage) {
                callback.onSearchLoadingFailed(errorMessage);
            }
        });
        // Asks for page "1" with page size "1", so at most the first match of the shared
        // ConsumerApplication.searchInputData is fetched.
        GsonRequest gsonRequestObject = consumerSearchClient.getSearchList(true, "1", "1", ConsumerApplication.searchInputData, new Response.Listener<CarlistSearchListResponse>() {
            @Override
            public void onResponse(CarlistSearchListResponse response) {
                callback.onSearchLoaded(response);
            }
        }, errorHandler);
        errorHandler.setRequest(gsonRequestObject);
    }


    @Override
    public void getSearchResult(final SearchResultRepository.LoadSearchCallback callback, ConsumerInputData inputData, int pageNumberCounter, String pageSize) {

        VelreRexHttpErrorHandler errorHandler = ICarFragment.getErrorListener(new VelreRexHttpErrorHandler.IErrorNotifier() {
            @Override
            public void notifyOnError(String errorMessage) {
                callback.onSearchLoadingFailed(errorMessage);
            }
        });

        // String concatenation turns the page number into text, for example 3 becomes "3". Unlike
        // getOneSearchResult, the criteria come from inputData rather than the shared search
        // input.
        GsonRequest gsonRequestObject = consumerSearchClient.getSearchList(true, pageNumberCounter + "", pageSize, inputData, new Response.Listener<CarlistSearchListResponse>() {
            @Override
            public void onResponse(CarlistSearchListResponse response) {
                callback.onSearchLoaded(response);
            }
        }, errorHandler);
        errorHandler.setRequest(gsonRequestObject);

    }

    @Override
    public void getSavedCars(@NonNull final SearchResultRepository.LoadSavedCarCallback callback) {
    }

    @Override
    public void deleteSaveSearch(@NonNull final DeleteSaveSearchCallback callback, SaveSearchModel saveSearchModel, String seller_id) {
        VelreRexHttpErrorHandler errorHandler = ICarFragment.getErrorListener(new VelreRexHttpErrorHandler.IErrorNotifier() {
            @Override
            public void notifyOnError(String errorMessage) {
                callback.onSaveSearchDeletionFailed(errorMessage);
            }
        });
        GsonRequest deleteSaveSearchGsonRequest = saveSearchClient.deleteSavedSearch(saveSearchModel, seller_id, new Response.Listener<Object>() {
            @Override
            public void onResponse(Object response) {
                // The response is cast to String, so any other response type throws
                // ClassCastException here instead of reaching the callback.
                callback.onSaveSearchDeleted((String) response);
            }
        }, errorHandler);
        errorHandler.setRequest(deleteSaveSearchGsonRequest);
    }

    // request codes 100..107: make, model, variant, state, area, city, body, color
    public void updateDataModelStates(int requestCode) {
        // Selecting a field clears the fields after it in the chain make, model, variant, state,
        // area, city, and leaves the earlier ones as they are. For example, 102 sets variant and
        // clears state, area and city, while make and model keep their values. Body and color
        // (106, 107) are set independently and never cleared here. Any other code changes nothing.
        switch (requestCode) {
            // Make is the head of the chain, so it resets every location and model flag, but body
            // and color are kept.
            case 100:
                isMakeSelected = true;
                isModelSelected = false;
                isVariantSelected = false;
                isStateSelected = false;
                isAreaSelected = false;
                isCitySelected = false;
                break;
            case 101:
                isModelSelected = true;
                isVariantSelected = false;
                isStateSelected = false;
                isAreaSelected = false;
                isCitySelected = false;
                break;
            case 102:
                isVariantSelected = true;
                isStateSelected = false;
                isAreaSelected = false;
                isCitySelected = false;
                break;

            case 103:
                isStateSelected = true;
                isAreaSelected = false;
                isCitySelected = false;
                break;
            case 104:
                isAreaSelected = true;
                isCitySelected = false;
                break;

            // City is the last link in the chain, so nothing after it is cleared.
            case 105:
                isCitySelected = true;
                break;

            case 106:
                isBodySelected = true;
                break;

            case 107:
                isColorSelected = true;
                break;

            default:
                break;

        }
    }

    @Override
    public boolean isMakeSelected() {
        return isMakeSelected;
    }

    @Override
    public boolean isModelSelected() {
        return isModelSelected;
    }

    @Override
    public boolean isVariantSelected() {
        return isVariantSelected;
    }

    @Override
    public boolean isStateSelected() {
        return isStateSelected;
    }

    @Override
    public boolean isAreaSelected() {
        return isAreaSelected;
    }

    @Override
    public boolean isCitySelected() {
        return isCitySelected;
    }

    @Override
    public boolean isBodySelected() {
        return isBodySelected;
    }

    @Override
    public boolean isColorSelected() {
        return isColorSelected;
    }

    @Override
    public void setMakeSelected(boolean makeSelected) {
        isMakeSelected = makeSelected;
    }

    @Override
    public void setModelSelected(boolean modelSelected) {
        isModelSelected = modelSelected;
    }

    @Override
    public void setVariantSelected(boolean variantSelected) {
        isVariantSelected = variantSelected;
    }

    @Override
    public void setStateSelected(boolean stateSelected) {
        isStateSelected = stateSelected;
    }

    @Override
    public void setAreaSelected(boolean areaSelected) {
        isAreaSelected = areaSelected;
    }

    @Override
    public void setCitySelected(boolean citySelected) {
        isCitySelected = citySelected;
    }

    @Override
    public void setBodySelected(boolean bodySelected) {
        isBodySelected = bodySelected;
    }

    @Override
    public void setColorSelected(boolean colorSelected) {
        isColorSelected = colorSelected;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors, only the eight ints.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in the Parcel constructor. Booleans are stored
        // as 1 or 0.
        dest.writeInt(isMakeSelected ? 1 : 0);
        dest.writeInt(isModelSelected ? 1 : 0);
        dest.writeInt(isVariantSelected ? 1 : 0);
        dest.writeInt(isStateSelected ? 1 : 0);
        dest.writeInt(isAreaSelected ? 1 : 0);
        dest.writeInt(isCitySelected ? 1 : 0);
        dest.writeInt(isBodySelected ? 1 : 0);
        dest.writeInt(isColorSelected ? 1 : 0);
    }
}
