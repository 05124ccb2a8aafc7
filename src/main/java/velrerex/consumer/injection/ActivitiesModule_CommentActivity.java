/*
 * Lets CommentActivity be injected through the class-keyed factory map, where its class selects
 * this factory and create builds a subcomponent for that one instance.
 */
package velrerex.consumer.injection;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import velrerex.consumer.cardetails.comment.CommentActivity;

/**
 * Module for mapping {@link CommentActivity} with {@link CommentActivitySubcomponent}
 */
@Module(subcomponents = ActivitiesModule_CommentActivity.CommentActivitySubcomponent.class)
public abstract class ActivitiesModule_CommentActivity {

    @Binds
    @IntoMap
    @ClassKey(CommentActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CommentActivitySubcomponent.Factory factory);

    @Subcomponent
    public interface CommentActivitySubcomponent extends AndroidInjector<CommentActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<CommentActivity> {
        }
    }

    private ActivitiesModule_CommentActivity() {
    }
}
