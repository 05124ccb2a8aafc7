package consumer.velrerex.com.consumer_app_android.data;

/**
 * this class is for navigation list items
 */

public class NavigationListItems {

    public int imageResource;
    public String title;
    /**
     * Not set by the constructor, so every new item starts unselected.
     */
    public boolean isSelected;


    public NavigationListItems(int imageResource, String title) {
        this.imageResource = imageResource;
        this.title = title;
    }
}
