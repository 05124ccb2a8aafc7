/*
 * Paged search response: total count, page number and size, the listings on this page and their
 * facets.
 */
package consumer.velrerex.com.consumer_app_android.json;

import java.util.List;

public class CarlistSearchListResponse {

	public int count;

	public int page_number;

	public int page_size;

	public List<Result> result;

	public Facets facets;

}
