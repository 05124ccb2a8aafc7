package com.fentavio.storyly

import com.fentavio.storyly.data.StoryGroupItem

/**
 * Hands a group item and its ad group item to the presenter's group view.
 */
internal class AdGroupItemsLambda(private val storylyView: StorylyView) :
    Function2<StoryGroupItem, StoryGroupItem, Unit> {
    override fun invoke(groupItem: StoryGroupItem, adGroupItem: StoryGroupItem) {
        // If the presenter or its group view is null, the ad group is silently not inserted.
        storylyView.storylyPresenter?.storyGroupsView()?.insertAdGroup(groupItem, adGroupItem)
    }
}
