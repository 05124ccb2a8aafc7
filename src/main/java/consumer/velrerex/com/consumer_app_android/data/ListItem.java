/*
 * Count-and-name pair. equals looks only at the name, ignoring case, and casts its argument to
 * ListItem.
 */
package consumer.velrerex.com.consumer_app_android.data;

public class ListItem {
	public String itemCount;
	public String itemName;

	public ListItem() {

	}

	public ListItem(String itemCount, String itemName) {
			this.itemCount = itemCount;
			this.itemName = itemName;
	}

	@Override
	public boolean equals(Object obj) {
		return this.itemName.equalsIgnoreCase(((ListItem) obj).itemName);
	}
}
