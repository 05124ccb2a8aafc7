package com.fentavio.storyly.storylypresenter

/**
 * Callable action that refreshes the opening group's header, but only while the presenter is
 * started.
 */
internal class HeaderRefreshAction(
    private val presenter: StorylyPresenter
) : () -> Unit {
    // Only touches the header while the presenter is started
    override fun invoke() {
        with(presenter) {
            if (state == StorylyPresenter.PresenterState.Started) {
                openingGroupView.headerView.refresh()
            }
        }
    }
}
