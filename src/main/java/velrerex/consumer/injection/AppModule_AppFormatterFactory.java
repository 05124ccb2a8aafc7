/*
 * Provides AppFormatter by taking a MyFormatter from its provider and passing it to
 * AppModule.appFormatter, rejecting a null result.
 */
package velrerex.consumer.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import velrerex.consumer.country.MyFormatter;
import velrerex.consumer.utility.icar.AppFormatter;

import javax.inject.Provider;

public final class AppModule_AppFormatterFactory implements Factory<AppFormatter> {

    private final Provider<MyFormatter> formatterProvider;

    public AppModule_AppFormatterFactory(Provider<MyFormatter> formatterProvider) {
        this.formatterProvider = formatterProvider;
    }

    @Override
    public AppFormatter get() {
        // Queries formatterProvider again on each get().
        return appFormatter(formatterProvider.get());
    }

    public static AppModule_AppFormatterFactory create(Provider<MyFormatter> formatterProvider) {
        return new AppModule_AppFormatterFactory(formatterProvider);
    }

    /**
     * Static form for callers that already hold the formatter; a null from AppModule.appFormatter
     * throws NullPointerException.
     */
    public static AppFormatter appFormatter(MyFormatter formatter) {
        return Preconditions.checkNotNullFromProvides(AppModule.appFormatter(formatter));
    }
}
