/*
 * Two callbacks, one for losing connectivity and one for regaining it.
 */
package consumer.velrerex.com.consumer_app_android.interfaces;

public interface INetworkInformer
{
    void onDisconnected();

    void onConnected();
}
