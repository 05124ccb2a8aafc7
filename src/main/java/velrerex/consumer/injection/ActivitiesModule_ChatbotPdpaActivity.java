/*
 * Maps ChatbotPdpaActivity's class to its subcomponent factory in the multibound injector map, so
 * each injection of that activity builds a child graph of the parent's bindings plus the activity.
 */
package velrerex.consumer.injection;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import velrerex.consumer.contact.ChatbotPdpaActivity;

/**
 * Module for mapping {@link ChatbotPdpaActivity} with {@link ChatbotPdpaActivitySubcomponent}
 */
@Module(subcomponents = ActivitiesModule_ChatbotPdpaActivity.ChatbotPdpaActivitySubcomponent.class)
public abstract class ActivitiesModule_ChatbotPdpaActivity {

    @Binds
    @IntoMap
    @ClassKey(ChatbotPdpaActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ChatbotPdpaActivitySubcomponent.Factory factory);

    @Subcomponent
    public interface ChatbotPdpaActivitySubcomponent extends AndroidInjector<ChatbotPdpaActivity> {

        /**
         * create(activity) is inherited from AndroidInjector.Factory; Dagger generates the
         * implementation that returns the subcomponent.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ChatbotPdpaActivity> {
        }
    }

    private ActivitiesModule_ChatbotPdpaActivity() {
    }
}
