/*
 * Base fragment for screens hosted by VelreRexActivity. It keeps the host activity, which
 * setTitle, getPixels and setMenuItemPrimary rely on. It also offers helpers: a toolbar-styled
 * menu button whose clicks go to the overridable performMenuItemClick, dp-to-pixel conversion, a
 * factory for HTTP error handlers and a serialization-based deep copy.
 */
package consumer.velrerex.com.consumer_app_android.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import consumer.velrerex.com.consumer_app_android.ConsumerApplication;
import consumer.velrerex.com.consumer_app_android.R;
import consumer.velrerex.com.consumer_app_android.activity.VelreRexActivity;
import consumer.velrerex.com.consumer_app_android.interfaces.INetworkInformer;
import consumer.velrerex.com.consumer_app_android.network.VelreRexHttpClient;
import consumer.velrerex.com.consumer_app_android.network.VelreRexHttpErrorHandler;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public abstract class ICarFragment extends Fragment {


    /**
     * Not assigned in this class; findViewById needs a subclass to set it first.
     */
    protected View mRootView;
    protected VelreRexActivity mActivity;
    private String mTitle;
    /**
     * A no-op informer, so the field is never null.
     */
    @NonNull
    private INetworkInformer mINetworkInformer = new INetworkInformer() {
        @Override
        public void onConnected() {
        }

        @Override
        public void onDisconnected() {
        }
    };

    public String getSaveTitle() {
        return mTitle;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast throws if the host activity is not an VelreRexActivity.
        mActivity = (VelreRexActivity) activity;

    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    public View findViewById(int viewId) {
        return mRootView.findViewById(viewId);
    }


    /**
     * The item must exist in the menu and mActivity must be attached, since both are dereferenced.
     * The button's click goes through getOnMenuItemClickListener to performMenuItemClick for the
     * same item.
     */
    protected void setMenuItemPrimary(Menu menu, int menuItemId, int padding) {

        MenuItem item = menu.findItem(menuItemId);

        Button menuView = new Button(mActivity);
        menuView.setBackgroundColor(Color.TRANSPARENT);
        menuView.setTextColor(ContextCompat.getColor(mActivity, R.color.pricePrimary));
        menuView.setPadding(0, 0, 16, 0);
        menuView.setText(item.getTitle().toString().toUpperCase());
        menuView.setOnClickListener(getOnMenuItemClickListener(item));

        item.setActionView(menuView);
    }

    /**
     * Method to perform MenuItem Clicks
     */
    protected void performMenuItemClick(MenuItem item) {

    }

    public View.OnClickListener getOnMenuItemClickListener(final MenuItem item) {
        View.OnClickListener menuitemClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                performMenuItemClick(item);
            }
        };
        return menuitemClickListener;
    }

    public int getPixels(int value) {

        final float scale = mActivity.getResources().getDisplayMetrics().density;
        // Rounds density-scaled dp to the nearest pixel: 3 dp at density 1.5 gives 3 * 1.5 + 0.5 =
        // 5.0, so 5 pixels.
        int pixels = (int) (value * scale + 0.5f);
        return pixels;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public void setTitle(String title) {
        // Sets the toolbar first, then records the title for getSaveTitle.
        mActivity.setToolbarTitle(title);
        mTitle = title;
    }

    /**
     * Static, so non-fragment code such as the repository can build handlers; each call makes a
     * new client from the application object.
     */
    public static VelreRexHttpErrorHandler getErrorListener(VelreRexHttpErrorHandler.IErrorNotifier notifier)
    {
        VelreRexHttpClient httpClient = new VelreRexHttpClient(ConsumerApplication.app);
        return new VelreRexHttpErrorHandler(httpClient,notifier);
    }

    public void onTop() {
    }

    /**
     * Copies by writing the object to bytes with Java serialization and reading it back, so the
     * whole object graph must be Serializable; any failure prints the trace and returns null.
     */
    public Object deepClone(Object object) {
        try {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            ObjectOutputStream outputStream = new ObjectOutputStream(byteArrayOutputStream);
            outputStream.writeObject(object);
            ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(byteArrayOutputStream.toByteArray());
            ObjectInputStream objectInputStream = new ObjectInputStream(byteArrayInputStream);
            return objectInputStream.readObject();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

}
