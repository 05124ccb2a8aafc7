package velrerex.consumer.utility;

import com.bumptech.glide.request.RequestOptions;

/**
 * Request options type of GlideRequests, in the form Glide's annotation processor generates;
 * no extension adds options, so it is RequestOptions as it stands.
 */
public final class GlideOptions extends RequestOptions implements Cloneable {
}
