/*
 * Supplies TrackingRemote objects for dependency injection: get() takes a TimelineAPI from the
 * held provider and passes it to newInstance, which calls the constructor, so each get() call
 * builds a new TrackingRemote.
 */
package velrerex.consumer.data.tracking.repo;

import dagger.internal.Factory;

import velrerex.consumer.data.network.api.TimelineAPI;

import javax.inject.Provider;

public final class TrackingRemote_Factory implements Factory<TrackingRemote> {
  private final Provider<TimelineAPI> timelineAPIProvider;

  public TrackingRemote_Factory(Provider<TimelineAPI> timelineAPIProvider) {
    this.timelineAPIProvider = timelineAPIProvider;
  }

  @Override
  public TrackingRemote get() {
    return newInstance(timelineAPIProvider.get());
  }

  public static TrackingRemote_Factory create(Provider<TimelineAPI> timelineAPIProvider) {
    return new TrackingRemote_Factory(timelineAPIProvider);
  }

  public static TrackingRemote newInstance(TimelineAPI timelineAPI) {
    return new TrackingRemote(timelineAPI);
  }
}
