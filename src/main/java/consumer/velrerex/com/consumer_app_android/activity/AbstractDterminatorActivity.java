/*
 * Base screen for picking one value from a vertical list. onCreate reads the intent, finds the
 * views, sets a vertical layout with dividers and then calls setUpList, so a subclass must build
 * its adapter before calling super.onCreate. An intent action selects the filter mode: with one,
 * filterData comes from the intent's bundle; without one, subclasses work on the app-wide search
 * data. The title label is stored here and pushed to the header view whenever it is set and on
 * each resume.
 */
package consumer.velrerex.com.consumer_app_android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import consumer.velrerex.com.consumer_app_android.R;
import consumer.velrerex.com.consumer_app_android.data.FilterData;
import consumer.velrerex.com.consumer_app_android.utility.FeatureFragmentToolbarUtility;
import consumer.velrerex.com.consumer_app_android.widget.DividerItemDecoration;

/**
 * This activity is used as an abstract activity from which multiple selection
 * activities can inherit from so that they can have set list and also provide
 * the result of the selection as an Item object
 */
public abstract class AbstractDterminatorActivity<T> extends VelreRexActivity {
    private RecyclerView selectionList;
    private RelativeLayout noResults;
    private TextView noResultView;
    private String mTitleLabel;
    private TextView mTitleView;
    protected FilterData filterData;
    protected String action;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_abstract_dterminator;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        if (intent != null) {
            action = intent.getAction();
            // With an action set, the caller must supply a bundle under "extra_key_bundle" holding
            // the filter under "extra_key_filter"; with no action, filterData stays null.
            if (action != null) {
                Bundle bundle = intent.getBundleExtra("extra_key_bundle");
                filterData = bundle.getParcelable("extra_key_filter");
            }
        }
        selectionList = (RecyclerView) findViewById(R.id.list);

        mTitleView = (TextView) findViewById(R.id.lblTitle);
        noResults = (RelativeLayout) findViewById(R.id.noresults);
        noResultView = (TextView) findViewById(R.id.emptyView);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // 1 = vertical list orientation
        selectionList.addItemDecoration(new DividerItemDecoration(this, 1));
        selectionList.setLayoutManager(layoutManager);


        // Called last, so the subclass adapter is attached to a list that already has its layout
        // manager and dividers.
        setUpList(selectionList);

        FeatureFragmentToolbarUtility toolbarUtility = new FeatureFragmentToolbarUtility(AbstractDterminatorActivity.this, (Toolbar) findViewById(R.id.tool_bar));
        toolbarUtility.setTitle(getString(R.string.title_search));
    }

    protected abstract void setUpList(RecyclerView selectionList);

    protected abstract void onItemSelected(T obj);

    @Override
    protected void onResume() {
        super.onResume();
        overridePendingTransition(R.anim.rtl, R.anim.rtl_in);
        updateViews();
    }

    @Override
    public boolean onSupportNavigateUp() {
        //This method is called when the up button is pressed. Just the pop back stack.
        onBackPressed();
        return true;
    }


    /**
     * A null label leaves whatever text the layout gives the title view.
     */
    private void updateViews() {
        if (mTitleLabel != null) {
            mTitleView.setText(mTitleLabel);
        }
    }

    public void showNoResultView() {
        // The screen title is inserted into the no-result message, so a subclass that calls
        // setTitle changes this text.
        String noresultsText = getString(R.string.nosearchcriteria, getTitle());
        noResultView.setText(noresultsText);
        noResults.setVisibility(View.VISIBLE);
    }

    /**
     * Uses the same empty-state view as showNoResultView and differs only in the message.
     */
    public void showNoInternetView() {
        String noresultsText = getString(R.string.constant_no_connection_title_not_available_offline);
        noResultView.setText(noresultsText);
        noResults.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onPause() {
        super.onPause();
        overridePendingTransition(R.anim.ltr, R.anim.ltr_out);
    }

    public String getmTitleLabel() {
        return mTitleLabel;
    }

    /**
     * Needs the title view found in onCreate, so calling it before super.onCreate fails on a null
     * view.
     */
    public void setmTitleLabel(String mTitleLabel) {
        this.mTitleLabel = mTitleLabel;
        updateViews();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_abstract_dterminator, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        item.getItemId();
        return super.onOptionsItemSelected(item);
    }

}
