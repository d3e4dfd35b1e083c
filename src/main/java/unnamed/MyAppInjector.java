package unnamed;

/**
 * Marks the application component as the injector of MyApp (Hilt's MyApp_GeneratedInjector). MyApp
 * reads appComponentsProvider itself, so there is nothing else to call.
 */
public interface MyAppInjector {
}
