package com.fentavio.storyly

import com.fentavio.storyly.data.StoryGroupItem

/**
 * Passes updated group items to the view's list.
 */
internal class UpdateListGroupsLambda(private val storylyView: StorylyView) :
    Function1<List<StoryGroupItem>, Unit> {
    override fun invoke(groupItems: List<StoryGroupItem>) {
        // The list is handed over as given, with no copy or filtering here.
        storylyView.updateListGroups(groupItems)
    }
}
