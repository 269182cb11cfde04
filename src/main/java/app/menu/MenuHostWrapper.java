package app.menu;

/**
 * Base of the menu wrappers: holds the object they wrap.
 */
class MenuHostWrapper {

    final Object wrappedObject;

    MenuHostWrapper(Object wrappedObject) {
        this.wrappedObject = wrappedObject;
    }
}
