/*
 * Reacts to a finished load of story groups in a fixed order: it records an OnScreen analytics
 * event with the data source and group ids, replays any pending story request, notifies the view's
 * listener with public StoryGroup objects, and, for API data only, sends product ids to the
 * product listener.
 */
package com.fentavio.storyly

import com.fentavio.storyly.analytics.AnalyticsEventType
import com.fentavio.storyly.analytics.StoryGroupJsonUtils
import com.fentavio.storyly.data.StoryGroupItem
import com.fentavio.storyly.data.managers.processing.ProcessingManager
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray

/**
 * Called when story groups are loaded: tracks the on-screen event, runs a pending
 * story request and notifies the listeners.
 */
internal class StoryGroupsLoadedLambda(
    private val storylyView: StorylyView, private val processingManager: ProcessingManager
) : Function2<List<StoryGroupItem>, StorylyDataSource, Unit> {
    override fun invoke(groupItems: List<StoryGroupItem>, dataSource: StorylyDataSource) {
        val groupsArray = buildJsonObject {
            put("d_s", dataSource.value)
            putJsonArray("sg_ids") {
                // Groups from the Moments API are tagged as MomentsDefault, and groups from every
                // other source as Default.
                val groupsType = if (dataSource == StorylyDataSource.MomentsAPI) StoryGroupType.MomentsDefault else StoryGroupType.Default
                StoryGroupJsonUtils.storyGroupIdsJson(groupsType, groupItems).forEach {
                    add(it)
                }
            }
        }
        // Only for Moments API data, this takes the momentOid of the first MomentsDefault group,
        // or null when there is none.
        val moments =
            if (dataSource == StorylyDataSource.MomentsAPI) groupItems.firstOrNull { it.groupType == StoryGroupType.MomentsDefault }?.momentOid else null
        storylyView.storylyTracker.trackEvent(
            AnalyticsEventType.OnScreen, null, null, components = groupsArray, momentOid = moments
        )
        // When a pendingAction exists, its group id, story id, parameters and group view go to
        // showStory before the listeners are notified.
        storylyView.pendingAction?.let { pendingAction ->
            storylyView.showStory(
                pendingAction.storyGroupId,
                pendingAction.storyId,
                pendingAction.parameters,
                pendingAction.storyGroupView
            )
        }

        storylyView.storylyListener?.storylyLoaded(
            storylyView = storylyView,
            storyGroupList = groupItems.map { it.toStoryGroup() },
            dataSource = dataSource
        )

        // Hydration runs only for the API source, so Moments API loads skip it; the product ids
        // come from the processing manager's product data.
        if (dataSource == StorylyDataSource.API) {
            storylyView.storylyProductListener?.storylyHydration(storylyView, processingManager.productData().products.map { it.productId })
        }
    }
}
