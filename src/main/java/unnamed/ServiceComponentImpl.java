package unnamed;

import android.app.Service;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The service component (Dagger's generated ServiceC, written by hand): a service reads the
 * singletons of the application component through it.
 */
public final class ServiceComponentImpl implements ServiceComponent, PlaybackServiceInjector, GeneratedComponent {
    public final ApplicationComponentImpl singleton;

    public ServiceComponentImpl(ApplicationComponentImpl singleton) {
        this.singleton = singleton;
    }

    /** Hilt's ServiceComponentManager builds the component through this, one per service. */
    public static final class Builder implements ServiceComponentBuilder {
        public final ApplicationComponentImpl singleton;

        public Builder(ApplicationComponentImpl singleton) {
            this.singleton = singleton;
        }

        @Override
        public ServiceComponentBuilder service(Service service) {
            return this;
        }

        @Override
        public ServiceComponent build() {
            return new ServiceComponentImpl(singleton);
        }
    }
}
