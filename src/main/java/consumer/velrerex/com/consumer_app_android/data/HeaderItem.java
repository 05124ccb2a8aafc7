/*
 * List entry sharing ListItem's count and name, with nothing added.
 */
package consumer.velrerex.com.consumer_app_android.data;

public class HeaderItem extends ListItem {

	public HeaderItem() {

	}

	public HeaderItem(String itemCount, String itemName) {
		super(itemCount, itemName);
	}
}
