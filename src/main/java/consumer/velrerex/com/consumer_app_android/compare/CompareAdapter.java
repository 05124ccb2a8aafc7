/*
 * Shows a side-by-side comparison of two cars in a RecyclerView, one row per CarCompareModel
 * holding the left value, the row title and the right value. Rows whose model is a
 * CarCompareModelWithColor get a layout with two colour swatches as well. The model's class picks
 * the view type, the holder is built to match, and binding fills the shared text fields first and
 * then the swatches. Car values pass through the current country's getCarType before display. The
 * list is held by reference, so the adapter must be notified after the list changes.
 */
package consumer.velrerex.com.consumer_app_android.compare;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import consumer.velrerex.com.consumer_app_android.ConsumerApplication;
import consumer.velrerex.com.consumer_app_android.R;

import java.util.List;

public class CompareAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    /**
     * View-type codes returned by getItemViewType and read back in onCreateViewHolder to choose
     * the row layout.
     */
    private static final int COMPARE_MODEL = 0;
    private static final int COMPARE_MODEL_WITH_COLOR = 1;
    private List<CarCompareModel> compareModels;

    public static class CarCompareModel
    {
        public String mCar1Data;
        public String mCarTitle;
        public String mCar2Data;

        public CarCompareModel(String car1Data, String carTitle, String car2Data)
        {
            mCar1Data = car1Data;
            mCarTitle = carTitle;
            mCar2Data = car2Data;
        }
    }

    /**
     * Adds a hex colour string for each car. A null or empty value hides that car's swatch, and
     * "0" is shown as black.
     */
    public static class CarCompareModelWithColor extends CarCompareModel
    {
        public String mCar1Color;
        public String mCar2Color;

        public CarCompareModelWithColor(String car1Data, String carTitle, String car2Data, String car1Color, String car2Color)
        {
            super(car1Data, carTitle, car2Data);
            mCar1Color = car1Color;
            mCar2Color = car2Color;
        }
    }

    public CompareAdapter(List<CarCompareModel> compareModels)
    {
        this.compareModels = compareModels;

    }

    @Override
    public int getItemViewType(int position)
    {
        // The subclass check decides the layout, so a plain model never gets swatch views and a
        // coloured one always does.
        return compareModels.get(position) instanceof CarCompareModelWithColor ? COMPARE_MODEL_WITH_COLOR : COMPARE_MODEL;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {

        if (viewType == COMPARE_MODEL_WITH_COLOR)
        {
            return new CompareWithColorHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.row_compare_with_color, parent, false));
        }
        else
        {
            return new CompareHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.row_compare, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        CarCompareModel compareModel = compareModels.get(position);
        // This cast holds for both view types because the colour holder extends the plain one.
        CompareHolder compareHolder = (CompareHolder) holder;
        compareHolder.mCar1TextView.setText(compareModel.mCar1Data);
        compareHolder.mCarTitleTextView.setText(compareModel.mCarTitle);
        compareHolder.mCar2TextView.setText(compareModel.mCar2Data);
        // The raw value set above is replaced by the country's car-type mapping whenever it is
        // non-null, so a null value leaves the text empty.
        if (compareModel.mCar1Data != null)
        {
            compareHolder.mCar1TextView.setText(ConsumerApplication.getCountry().getCarType(compareModel.mCar1Data));
        }
        if (compareModel.mCar2Data != null)
        {
            compareHolder.mCar2TextView.setText(ConsumerApplication.getCountry().getCarType(compareModel.mCar2Data));
        }
        // Re-derives the type from the model, which matches how the holder was created, so the
        // second cast holds.
        if (getItemViewType(position) == COMPARE_MODEL_WITH_COLOR)
        {

            rowWithColor((CarCompareModelWithColor) compareModel, (CompareWithColorHolder) compareHolder);
        }
    }

    /**
     * Handles each side on its own: a non-empty colour shows the swatch and tints its background,
     * and otherwise the swatch is hidden.
     */
    private void rowWithColor(CarCompareModelWithColor compareModel, CompareWithColorHolder compareHolder)
    {
        if (compareModel.mCar1Color != null && !compareModel.mCar1Color.isEmpty())
        {
            compareHolder.mCar1ColorImageView.setVisibility(View.VISIBLE);
            // mutate() gives this view its own drawable state, so tinting one swatch does not
            // recolour others that share the same background resource. The background must be a
            // GradientDrawable, or the cast fails.
            GradientDrawable drawable = (GradientDrawable) compareHolder.mCar1ColorImageView.getBackground().mutate();
            if("0".equals(compareModel.mCar1Color))
            {
                drawable.setColor(Color.BLACK);
            }else {
                // For example, "FF0000" becomes "#FF0000" and parses to red. A string that
                // Color.parseColor cannot read throws IllegalArgumentException.
                drawable.setColor(Color.parseColor("#" + compareModel.mCar1Color));
            }
        }
        else
        {
            // A hidden swatch is set back to VISIBLE when a recycled holder is bound to a row with
            // a colour.
            compareHolder.mCar1ColorImageView.setVisibility(View.GONE);
        }
        if (compareModel.mCar2Color != null && !compareModel.mCar2Color.isEmpty())
        {
            compareHolder.mCar2ColorImageView.setVisibility(View.VISIBLE);
            GradientDrawable drawable = (GradientDrawable) compareHolder.mCar2ColorImageView.getBackground().mutate();
            if("0".equals(compareModel.mCar2Color))
            {
                drawable.setColor(Color.BLACK);
            }else {
                drawable.setColor(Color.parseColor("#" + compareModel.mCar2Color));
            }
        }
        else
        {
            compareHolder.mCar2ColorImageView.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount()
    {
        return compareModels.size();
    }


    /**
     * Inner holder that finds the three text views once per inflated row, so binding does no view
     * lookups.
     */
    private class CompareHolder extends RecyclerView.ViewHolder
    {
        public TextView mCar1TextView;
        public TextView mCarTitleTextView;
        public TextView mCar2TextView;

        public CompareHolder(View itemView)
        {
            super(itemView);
            mCar1TextView = (TextView) itemView.findViewById(R.id.compareCarLeftTextView);
            mCarTitleTextView = (TextView) itemView.findViewById(R.id.compareCarTitleTextView);
            mCar2TextView = (TextView) itemView.findViewById(R.id.compareCarRightTextView);
        }

    }

    /**
     * Adds the two swatch image views; only rows inflated from the colour layout get this holder.
     */
    private class CompareWithColorHolder extends CompareHolder
    {
        public ImageView mCar1ColorImageView;
        public ImageView mCar2ColorImageView;

        public CompareWithColorHolder(View itemView)
        {
            super(itemView);
            mCar1ColorImageView = (ImageView) itemView.findViewById(R.id.compareCarLeftImageView);
            mCar2ColorImageView = (ImageView) itemView.findViewById(R.id.compareCarRightImageView);
        }

    }
}
