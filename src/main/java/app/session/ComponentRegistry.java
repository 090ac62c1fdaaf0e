/*
 * Builds one static registry when the class loads. It maps three classes to singleton instances
 * and passes it two copied maps and a fallback defaults object.
 */
package app.session;

import java.util.HashMap;
import java.util.Map;

public abstract class ComponentRegistry {

    public static final encoding.RuntimeRegistry REGISTRY;

    static {
        Map init = new HashMap<>();
        Map uninit = new HashMap<>();

        encoding.RuntimeDefaults fallback = encoding.RuntimeDefaults.INSTANCE;

        init.put(ComponentRegistry.class, SessionComponent.INSTANCE);
        uninit.remove(ComponentRegistry.class);

        init.put(model.Controller.class, ComponentBinding.INSTANCE);
        uninit.remove(model.Controller.class);

        init.put(model.Presenter.class, SessionHelper.INSTANCE);
        uninit.remove(model.Presenter.class);

        // Both maps are copied into fresh HashMaps before the registry receives them.
        REGISTRY = new encoding.RuntimeRegistry(new HashMap<>(init), new HashMap<>(uninit), fallback);
    }

    public abstract model.Controller getController();
}
