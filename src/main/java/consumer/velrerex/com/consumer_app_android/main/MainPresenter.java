/*
 * Turns a search click into a call on the view to open search. The constructor requires both the
 * view and the repo, and init has an empty body.
 */
package consumer.velrerex.com.consumer_app_android.main;

import com.google.common.base.Preconditions;

import consumer.velrerex.com.consumer_app_android.main.repository.MainRepo;

public class MainPresenter implements MainContract.UserActions {

    private final MainContract.View view;
    private final MainRepo repo;

    public MainPresenter(MainContract.View view, MainRepo repo) {
        // checkNotNull throws NullPointerException at construction if the view or the repo is
        // null.
        this.view = Preconditions.checkNotNull(view);
        this.repo = Preconditions.checkNotNull(repo);
    }

    @Override
    public void init() {

    }

    @Override
    public void searchClicked() {
        // The presenter doesn't start the activity itself; the view decides how search opens.
        view.startSearchActivity();
    }
}
