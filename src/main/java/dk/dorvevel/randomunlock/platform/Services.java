/*
 * Finds the implementation of each service interface with java.util.ServiceLoader when this class
 * is initialised, so ATTACHMENT and NETWORK stay fixed for the whole run.
 */
package dk.dorvevel.randomunlock.platform;

import dk.dorvevel.randomunlock.Constants;
import dk.dorvevel.randomunlock.platform.services.IAttachmentHelper;
import dk.dorvevel.randomunlock.platform.services.INetworkHelper;

import java.util.ServiceLoader;

/**
 * The platform's implementations of the service interfaces, named in META-INF/services.
 */
public class Services {

    public static final IAttachmentHelper ATTACHMENT = load(IAttachmentHelper.class);
    public static final INetworkHelper NETWORK = load(INetworkHelper.class);

    /**
     * findFirst takes the first provider in the loader's order. With none, it throws
     * IllegalStateException, and thrown from the static fields above, that fails this class's
     * initialisation.
     */
    public static <T> T load(Class<T> clazz) {
        T service = ServiceLoader.load(clazz).findFirst()
                .orElseThrow(() -> new IllegalStateException("No implementation of " + clazz.getName()));
        Constants.LOG.debug("Loaded {} for service {}", service, clazz);
        return service;
    }
}
