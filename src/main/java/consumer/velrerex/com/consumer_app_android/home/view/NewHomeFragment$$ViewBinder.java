/*
 * Binds the home fragment's RecyclerView and SwipeRefreshLayout from its inflated layout and
 * clears them on unbind. NewHomeFragment.onCreateView runs bind through ButterKnife after
 * inflating, so those fields are non-null from then on.
 */
package consumer.velrerex.com.consumer_app_android.home.view;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import consumer.velrerex.com.consumer_app_android.R;

public class NewHomeFragment$$ViewBinder<T extends NewHomeFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is absent from the layout; the quoted field name is
        // used in that error message.
        view = (View) finder.findRequiredView(source, R.id.HomeFragment_recycler_view, "field 'recyclerView'");
        // castView converts the found View to the field's type, using the same id and field label
        // for any error it reports.
        target.recyclerView = (RecyclerView) finder.castView(view, R.id.HomeFragment_recycler_view, "field 'recyclerView'");
        view = (View) finder.findRequiredView(source, R.id.HomeFragment_swipe_refresh_layout, "field 'swipeRefreshLayout'");
        target.swipeRefreshLayout = (SwipeRefreshLayout) finder.castView(view, R.id.HomeFragment_swipe_refresh_layout, "field 'swipeRefreshLayout'");
    }

    @Override
    public void unbind(final T target) {
        // Clearing the fields keeps the fragment from holding views after unbind.
        target.recyclerView = null;
        target.swipeRefreshLayout = null;
    }
}
