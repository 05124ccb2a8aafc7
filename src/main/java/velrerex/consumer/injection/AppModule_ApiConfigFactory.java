/*
 * Supplies APIConfiguration to the dependency graph by taking a Context and a Configurations from
 * their providers and handing both to AppModule.apiConfig, with a null check on the result.
 */
package velrerex.consumer.injection;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import velrerex.consumer.Configurations;
import velrerex.consumer.data.network.api.APIConfiguration;

import javax.inject.Provider;

public final class AppModule_ApiConfigFactory implements Factory<APIConfiguration> {

    private final Provider<Context> contextProvider;

    private final Provider<Configurations> configsProvider;

    public AppModule_ApiConfigFactory(
        Provider<Context> contextProvider,
        Provider<Configurations> configsProvider) {
        this.contextProvider = contextProvider;
        this.configsProvider = configsProvider;
    }

    @Override
    public APIConfiguration get() {
        // Resolves both providers on every call, context first, then delegates to the static
        // apiConfig.
        return apiConfig(contextProvider.get(), configsProvider.get());
    }

    public static AppModule_ApiConfigFactory create(Provider<Context> contextProvider,
        Provider<Configurations> configsProvider) {
        return new AppModule_ApiConfigFactory(contextProvider, configsProvider);
    }

    /**
     * Static entry point usable without a factory instance; a null from AppModule.apiConfig
     * becomes a NullPointerException instead of entering the graph.
     */
    public static APIConfiguration apiConfig(Context context, Configurations configs) {
        return Preconditions.checkNotNullFromProvides(AppModule.apiConfig(context, configs));
    }
}
