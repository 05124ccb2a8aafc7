/*
 * Callbacks a host implements so an action mode can end, complete, refresh data and update its
 * selected count.
 */
package consumer.velrerex.com.consumer_app_android.interfaces;

public interface IActionModeListener {
	void setShowSaveSearchEmpty();

	void setExpandableAdapter();

	void refreshData();

	void actionModeFinish();

	void actionModeCompleted();

	void updateTitle(int count);
}
