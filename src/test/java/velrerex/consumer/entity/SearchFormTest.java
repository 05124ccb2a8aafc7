/*
 * Checks SearchForm's Parcel round trip, its clean copy and criteria count, its equality and hash
 * rules, and the default for unset listing ids. Each test starts from its own form built by
 * form(), so no test sees another's changes.
 */
package velrerex.consumer.entity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import velrerex.consumer.FuelType;

@RunWith(RobolectricTestRunner.class)
public class SearchFormTest {

    /**
     * Sets a value for every criterion the tests read, including the VALUE_ALL state that clean
     * drops.
     */
    private static SearchForm form() {
        SearchForm form = new SearchForm();
        form.setMake("Honda");
        form.setHasModelGroup(true);
        form.setModel("Civic");
        form.setState(SearchForm.VALUE_ALL);
        form.setPriceMin("50000");
        form.setPriceMax("90000");
        form.setFuelType(FuelType.TYPE2);
        form.setTransmission(TransmissionType.MANUAL);
        form.setAdType(AdType.CERTIFIED_USED);
        form.setSort(SortType.YEAR_NEW_TO_OLD);
        form.setHotDeal(true);
        form.setAuc(true);
        return form;
    }

    @Test
    public void parcelRoundTripKeepsEveryCriterion() {
        SearchForm form = form();
        Parcel parcel = Parcel.obtain();
        form.writeToParcel(parcel, 0);
        // Rewinds the parcel to the start; without this, createFromParcel would read from where
        // writing ended.
        parcel.setDataPosition(0);

        SearchForm copy = SearchForm.CREATOR.createFromParcel(parcel);

        // Equality ignores sort and the model group flag (see formsEqualApartFromSortHashAlike),
        // so those are checked on their own below.
        assertEquals(form, copy);
        assertEquals(form.getBadges(), copy.getBadges());
        assertEquals(AdType.CERTIFIED_USED, copy.getAdType());
        assertEquals(SortType.YEAR_NEW_TO_OLD, copy.getSort());
        assertTrue(copy.getHasModelGroup());
        assertTrue(copy.isAuc());
    }

    @Test
    public void cleanDropsAllValuesAndCriteriaAreCounted() {
        // clean turns the VALUE_ALL state into an empty string; the other values stay as they
        // were.
        SearchForm clean = form().clean();

        assertEquals("", clean.getState());
        // make, model, both prices, hot deal, AUC (its badge and inspected count apart), type, fuel, transmission
        assertEquals(10, clean.criteriaCount());
        // A minimum price that is set is passed on as it is.
        assertEquals("50000", clean.getPriceMinForParam());
        clean.setSort(SortType.PRICE_LOW_TO_HIGH);
        clean.setPriceMin("");
        // Under PRICE_LOW_TO_HIGH, an empty minimum is sent as "2" rather than left empty.
        assertEquals("2", clean.getPriceMinForParam());
    }

    @Test
    public void formsEqualApartFromSortHashAlike() {
        SearchForm other = form();
        other.setSort(SortType.PRICE_LOW_TO_HIGH);
        other.setHasModelGroup(false);
        // Sort, model group and the search flag all differ from form(), yet equals and hashCode
        // still match.
        other.setSearch(true);

        assertEquals(form(), other);
        assertEquals(form().hashCode(), other.hashCode());
    }

    @Test
    public void unsetListingIdsReadAsAnEmptyList() {
        // An unset list reads as empty rather than null.
        assertEquals(List.of(), new SearchForm().getListingIds());
    }
}
