/*
 * List entry that orders by item name, ignoring case, so a list of these sorts alphabetically.
 */
package consumer.velrerex.com.consumer_app_android.data;

public class Item extends ListItem implements Comparable<Item>{

	public Item() {

	}

	public Item(String itemCount, String itemName) {
		super(itemCount, itemName);
	}

	@Override
	public int compareTo(Item another) {
		return this.itemName.compareToIgnoreCase(another.itemName);
	}
}
