/*
 * Maps this module's data-binding layouts to their binding classes, and variable ids to their
 * names, for the data-binding library. A layout resource id is first turned into a small local
 * constant through INTERNAL_LAYOUT_ID_LOOKUP. The root view's tag, of the form "layout/<name>_0",
 * then confirms which layout was inflated before the matching BindingImpl is built. Layouts not
 * listed give null, so the lookup moves on to the mappers returned by collectDependencies.
 */
package velrerex.consumer;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import java.lang.IllegalArgumentException;
import java.lang.Integer;
import java.lang.Object;
import java.lang.Override;
import java.lang.RuntimeException;
import java.lang.String;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import velrerex.consumer.databinding.FragmentCheckPriceBindingImpl;
import velrerex.consumer.databinding.FragmentMyGarageBindingImpl;
import velrerex.consumer.databinding.FragmentProfileDetailsBindingImpl;
import velrerex.consumer.databinding.FragmentTermsBindingImpl;
import velrerex.consumer.databinding.FragmentTermsListBindingImpl;
import velrerex.consumer.databinding.RowTermsBindingImpl;

/**
 * The local constants 1..6 are private to this class and have no tie to the R.layout values.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_FRAGMENTCHECKPRICE = 1;

  private static final int LAYOUT_FRAGMENTMYGARAGE = 2;

  private static final int LAYOUT_FRAGMENTPROFILEDETAILS = 3;

  private static final int LAYOUT_FRAGMENTTERMS = 4;

  private static final int LAYOUT_FRAGMENTTERMSLIST = 5;

  private static final int LAYOUT_ROWTERMS = 6;

  /**
   * SparseIntArray.get returns 0 for a missing key, which is why the local constants start at 1.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(velrerex.consumer.R.layout.fragment_check_price, LAYOUT_FRAGMENTCHECKPRICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(velrerex.consumer.R.layout.fragment_my_garage, LAYOUT_FRAGMENTMYGARAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(velrerex.consumer.R.layout.fragment_profile_details, LAYOUT_FRAGMENTPROFILEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(velrerex.consumer.R.layout.fragment_terms, LAYOUT_FRAGMENTTERMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(velrerex.consumer.R.layout.fragment_terms_list, LAYOUT_FRAGMENTTERMSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(velrerex.consumer.R.layout.row_terms, LAYOUT_ROWTERMS);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // E.g. R.layout.row_terms gives 6; any other layout id gives 0 and falls through to return
    // null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Roots of binding layouts carry a tag, so a missing tag means the view did not come from
      // one of these layouts, and the method throws rather than guess.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTCHECKPRICE: {
          // Only the _0 tag is accepted, so a tag from any other layout throws instead of building
          // the wrong binding.
          if ("layout/fragment_check_price_0".equals(tag)) {
            return new FragmentCheckPriceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_check_price is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYGARAGE: {
          if ("layout/fragment_my_garage_0".equals(tag)) {
            return new FragmentMyGarageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_garage is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFILEDETAILS: {
          if ("layout/fragment_profile_details_0".equals(tag)) {
            return new FragmentProfileDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTERMS: {
          if ("layout/fragment_terms_0".equals(tag)) {
            return new FragmentTermsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_terms is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTERMSLIST: {
          if ("layout/fragment_terms_list_0".equals(tag)) {
            return new FragmentTermsListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_terms_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWTERMS: {
          if ("layout/row_terms_0".equals(tag)) {
            return new RowTermsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_terms is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The multi-view form is for layouts with several root views; none are listed here, so after
    // the tag check it always returns null.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Reverse of the tag check: "layout/row_terms_0" gives R.layout.row_terms, while a null or
    // unknown tag gives 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids outside 0..3 give null, as SparseArray.get does for missing keys.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Adds the base adapters library's mapper, so bindings that library provides are found through
    // this one.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Must stay in step with BR's constants, key for key.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "callback");
      sKeys.put(2, "item");
      sKeys.put(3, "presenter");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Keys are exactly the tags the binding checks accept, so getLayoutId and getDataBinder agree.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

    static {
      sKeys.put("layout/fragment_check_price_0", velrerex.consumer.R.layout.fragment_check_price);
      sKeys.put("layout/fragment_my_garage_0", velrerex.consumer.R.layout.fragment_my_garage);
      sKeys.put("layout/fragment_profile_details_0", velrerex.consumer.R.layout.fragment_profile_details);
      sKeys.put("layout/fragment_terms_0", velrerex.consumer.R.layout.fragment_terms);
      sKeys.put("layout/fragment_terms_list_0", velrerex.consumer.R.layout.fragment_terms_list);
      sKeys.put("layout/row_terms_0", velrerex.consumer.R.layout.row_terms);
    }
  }
}
