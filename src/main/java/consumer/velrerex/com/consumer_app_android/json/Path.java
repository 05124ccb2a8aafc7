/*
 * Serializable holder for one image's gallery string, which SearchDetailJson.getResult rewrites
 * into the other size variants.
 */
package consumer.velrerex.com.consumer_app_android.json;

import java.io.Serializable;

public class Path implements Serializable
{
    public String gallery;
}
